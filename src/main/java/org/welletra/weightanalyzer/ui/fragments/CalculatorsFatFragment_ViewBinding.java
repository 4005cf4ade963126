/*
 * Binds CalculatorsFatFragment's @BindView fields by looking up each id in the source view and
 * casting the result to the field's type. ButterKnife's Utils lookups throw when an id is missing
 * or has another type, and the quoted field name appears in the message. Every one of these views
 * must therefore exist in the inflated layout before setupViews uses them.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsFatFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields the constructor fills.
     */
    private CalculatorsFatFragment target;

    /**
     * Writes each view field the fragment declares. The wheel fields come from ids without the
     * _layout suffix, e.g. R.id.wheel_waist fills wheel_waist_layout.
     */
    public CalculatorsFatFragment_ViewBinding(CalculatorsFatFragment target, View source) {
        this.target = target;

        target.calc_analysis_fat_value = Utils.findRequiredViewAsType(source, R.id.calc_analysis_fat_value, "field 'calc_analysis_fat_value'", TextView.class);
        target.calc_analysis_fat_description = Utils.findRequiredViewAsType(source, R.id.calc_analysis_fat_description, "field 'calc_analysis_fat_description'", TextView.class);
        // layout_hips is a plain View, so the lookup only checks that it exists, not its type.
        target.layout_hips = Utils.findRequiredView(source, R.id.layout_hips, "field 'layout_hips'");
        target.txt_calc_sex = Utils.findRequiredViewAsType(source, R.id.txt_calc_sex, "field 'txt_calc_sex'", TextView.class);
        target.img_calc_female = Utils.findRequiredViewAsType(source, R.id.img_calc_female, "field 'img_calc_female'", AppCompatImageView.class);
        target.img_calc_male = Utils.findRequiredViewAsType(source, R.id.img_calc_male, "field 'img_calc_male'", AppCompatImageView.class);
        target.wheel_waist_layout = Utils.findRequiredViewAsType(source, R.id.wheel_waist, "field 'wheel_waist_layout'", LinearLayout.class);
        target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
        target.wheel_neck_layout = Utils.findRequiredViewAsType(source, R.id.wheel_neck, "field 'wheel_neck_layout'", LinearLayout.class);
        target.wheel_hips_layout = Utils.findRequiredViewAsType(source, R.id.wheel_hips, "field 'wheel_hips_layout'", LinearLayout.class);
        target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
        target.txt_title_waist = Utils.findRequiredViewAsType(source, R.id.txt_title_waist, "field 'txt_title_waist'", TextView.class);
        target.txt_title_neck = Utils.findRequiredViewAsType(source, R.id.txt_title_neck, "field 'txt_title_neck'", TextView.class);
        target.txt_title_hips = Utils.findRequiredViewAsType(source, R.id.txt_title_hips, "field 'txt_title_hips'", TextView.class);
    }

    /**
     * Leaves the target and all of its fields as they are.
     */
    @Override
    public void unbind() {
    }
}
