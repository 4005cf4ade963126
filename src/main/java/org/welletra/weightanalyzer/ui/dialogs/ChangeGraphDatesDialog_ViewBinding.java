/*
 * Wires ChangeGraphDatesDialog's annotated view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id once and assigns it to the matching field. unbind
 * nulls those fields and may run only once per binding.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ChangeGraphDatesDialog_ViewBinding implements Unbinder {
    private ChangeGraphDatesDialog target;

    /**
     * Every lookup is a required one; if any id is missing from the view, or has the wrong type,
     * construction throws instead of leaving a field null.
     */
    public ChangeGraphDatesDialog_ViewBinding(ChangeGraphDatesDialog target, View view) {
        this.target = target;

        target.btn_cancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        target.btn_change = Utils.findRequiredViewAsType(view, R.id.btn_change, "field 'btn_change'", TextView.class);
        target.txt_dates_from = Utils.findRequiredViewAsType(view, R.id.txt_dates_from, "field 'txt_dates_from'", TextView.class);
        target.txt_dates_to = Utils.findRequiredViewAsType(view, R.id.txt_dates_to, "field 'txt_dates_to'", TextView.class);
        // The two layout containers are plain View fields, so no type check is requested for them.
        target.layout_dates_from = Utils.findRequiredView(view, R.id.layout_dates_from, "field 'layout_dates_from'");
        target.layout_dates_to = Utils.findRequiredView(view, R.id.layout_dates_to, "field 'layout_dates_to'");
        target.radio_date_1 = Utils.findRequiredViewAsType(view, R.id.radio_date_1, "field 'radio_date_1'", RadioButton.class);
        target.radio_date_2 = Utils.findRequiredViewAsType(view, R.id.radio_date_2, "field 'radio_date_2'", RadioButton.class);
        target.radio_date_3 = Utils.findRequiredViewAsType(view, R.id.radio_date_3, "field 'radio_date_3'", RadioButton.class);
        target.radio_date_4 = Utils.findRequiredViewAsType(view, R.id.radio_date_4, "field 'radio_date_4'", RadioButton.class);
        target.radio_date_5 = Utils.findRequiredViewAsType(view, R.id.radio_date_5, "field 'radio_date_5'", RadioButton.class);
        target.radio_date_6 = Utils.findRequiredViewAsType(view, R.id.radio_date_6, "field 'radio_date_6'", RadioButton.class);
        target.radio_date_7 = Utils.findRequiredViewAsType(view, R.id.radio_date_7, "field 'radio_date_7'", RadioButton.class);
        target.radio_date_8 = Utils.findRequiredViewAsType(view, R.id.radio_date_8, "field 'radio_date_8'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ChangeGraphDatesDialog target = this.target;
        // Clearing target first makes a second unbind fail here instead of quietly repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the dialog's references to the layout's views after unbinding.
        target.btn_cancel = null;
        target.btn_change = null;
        target.txt_dates_from = null;
        target.txt_dates_to = null;
        target.layout_dates_from = null;
        target.layout_dates_to = null;
        target.radio_date_1 = null;
        target.radio_date_2 = null;
        target.radio_date_3 = null;
        target.radio_date_4 = null;
        target.radio_date_5 = null;
        target.radio_date_6 = null;
        target.radio_date_7 = null;
        target.radio_date_8 = null;
    }
}
