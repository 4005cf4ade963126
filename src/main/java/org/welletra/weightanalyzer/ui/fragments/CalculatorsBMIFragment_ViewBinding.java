/*
 * Binds CalculatorsBMIFragment's seven view fields by id from a root view and nulls them again on
 * unbind. Every lookup is a required, typed lookup, so a missing id or a view of another type
 * makes binding throw before setupViews can use the fields.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.BMIView;

public class CalculatorsBMIFragment_ViewBinding implements Unbinder {
    private CalculatorsBMIFragment target;

    public CalculatorsBMIFragment_ViewBinding(CalculatorsBMIFragment target, View source) {
        this.target = target;

        target.calc_analysis_bmi_value = Utils.findRequiredViewAsType(source, R.id.calc_analysis_bmi_value, "field 'calc_analysis_bmi_value'", TextView.class);
        target.calc_analysis_bmi_description = Utils.findRequiredViewAsType(source, R.id.calc_analysis_bmi_description, "field 'calc_analysis_bmi_description'", TextView.class);
        target.calc_analysis_bmi = Utils.findRequiredViewAsType(source, R.id.calc_analysis_bmi, "field 'calc_analysis_bmi'", BMIView.class);
        // The layout id wheel_weight feeds the field wheel_weight_layout, and wheel_height feeds
        // wheel_height_layout, so ids and field names differ here.
        target.wheel_weight_layout = Utils.findRequiredViewAsType(source, R.id.wheel_weight, "field 'wheel_weight_layout'", LinearLayout.class);
        target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
        target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
        target.txt_title_weight = Utils.findRequiredViewAsType(source, R.id.txt_title_weight, "field 'txt_title_weight'", TextView.class);
    }

    @Override
    public void unbind() {
        CalculatorsBMIFragment target = this.target;
        // A repeated unbind returns here, because target was nulled by the first call.
        if (target == null) {
            return;
        }
        this.target = null;

        // Once these fields are cleared, the presenter must not call showProgress or the other
        // view callbacks.
        target.calc_analysis_bmi_value = null;
        target.calc_analysis_bmi_description = null;
        target.calc_analysis_bmi = null;
        target.wheel_weight_layout = null;
        target.wheel_height_layout = null;
        target.txt_title_height = null;
        target.txt_title_weight = null;
    }
}
