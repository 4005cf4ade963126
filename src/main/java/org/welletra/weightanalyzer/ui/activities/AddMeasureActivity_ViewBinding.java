/*
 * Binds the add-measure screen's views: the constructor looks up each id in the inflated source
 * view and stores the result in the activity's package-private fields, and unbind clears them
 * again. findRequiredView and findRequiredViewAsType throw when a view is missing or of the wrong
 * type, so every id must exist in the layout. Unbind may run once; the target reference is dropped
 * first so that a second call fails fast. No click listeners are bound here; the activity
 * registers them itself in initViews.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AddMeasureActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private AddMeasureActivity target;

    /**
     * Must run before the activity's initViews, which dereferences all of these fields.
     */
    public AddMeasureActivity_ViewBinding(AddMeasureActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the error message when the id is not found.
        target.btn_remove = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove'");
        target.layout_add_measure_add_date = Utils.findRequiredView(source, R.id.layout_add_measure_add_date, "field 'layout_add_measure_add_date'");
        // The AsType variant also checks the view's class, so a layout change to a non-TextView
        // fails here with a clear message.
        target.txt_add_measure_date = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_date, "field 'txt_add_measure_date'", TextView.class);
        target.txt_add_measure_value = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_value, "field 'txt_add_measure_value'", TextView.class);
        target.layout_add_measure_add_time = Utils.findRequiredView(source, R.id.layout_add_measure_add_time, "field 'layout_add_measure_add_time'");
        target.txt_add_measure_time = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_time, "field 'txt_add_measure_time'", TextView.class);
        // The id is wheel_add_measure while the field is wheel_add_measure_layout; both names must
        // change together with the layout.
        target.wheel_add_measure_layout = Utils.findRequiredViewAsType(source, R.id.wheel_add_measure, "field 'wheel_add_measure_layout'", LinearLayout.class);
        target.txt_add_measure_add_comment = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_add_comment, "field 'txt_add_measure_add_comment'", TextView.class);
        target.btn_weight = Utils.findRequiredView(source, R.id.btn_weight, "field 'btn_weight'");
        target.btn_bone = Utils.findRequiredView(source, R.id.btn_bone, "field 'btn_bone'");
        target.btn_water = Utils.findRequiredView(source, R.id.btn_water, "field 'btn_water'");
        target.btn_fat = Utils.findRequiredView(source, R.id.btn_fat, "field 'btn_fat'");
        target.btn_muscle = Utils.findRequiredView(source, R.id.btn_muscle, "field 'btn_muscle'");
        target.btn_waist_circumference = Utils.findRequiredView(source, R.id.btn_waist_circumference, "field 'btn_waist_circumference'");
        target.btn_chest_circumference = Utils.findRequiredView(source, R.id.btn_chest_circumference, "field 'btn_chest_circumference'");
        target.btn_hip_circumference = Utils.findRequiredView(source, R.id.btn_hip_circumference, "field 'btn_hip_circumference'");

        // Each check id must pair with the button of the same parameter, since the activity
        // indexes both arrays alike.
        target.check_weight = Utils.findRequiredView(source, R.id.check_weight, "field 'check_weight'");
        target.check_bone = Utils.findRequiredView(source, R.id.check_bone, "field 'check_bone'");
        target.check_water = Utils.findRequiredView(source, R.id.check_water, "field 'check_water'");
        target.check_fat = Utils.findRequiredView(source, R.id.check_fat, "field 'check_fat'");
        target.check_muscle = Utils.findRequiredView(source, R.id.check_muscle, "field 'check_muscle'");
        target.check_waist_circumference = Utils.findRequiredView(source, R.id.check_waist_circumference, "field 'check_waist_circumference'");
        target.check_chest_circumference = Utils.findRequiredView(source, R.id.check_chest_circumference, "field 'check_chest_circumference'");
        target.check_hip_circumference = Utils.findRequiredView(source, R.id.check_hip_circumference, "field 'check_hip_circumference'");

    }

    @Override
    public void unbind() {
        AddMeasureActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any repeat call hits the check above.
        this.target = null;

        // Nulling every field drops the activity's references to the view hierarchy after
        // unbinding.
        target.btn_remove = null;
        target.layout_add_measure_add_date = null;
        target.txt_add_measure_date = null;
        target.txt_add_measure_value = null;
        target.layout_add_measure_add_time = null;
        target.txt_add_measure_time = null;
        target.wheel_add_measure_layout = null;
        target.txt_add_measure_add_comment = null;
        target.btn_weight = null;
        target.btn_bone = null;
        target.btn_water = null;
        target.btn_fat = null;
        target.btn_muscle = null;
        target.btn_waist_circumference = null;
        target.btn_chest_circumference = null;
        target.btn_hip_circumference = null;
        target.check_weight = null;
        target.check_bone = null;
        target.check_water = null;
        target.check_fat = null;
        target.check_muscle = null;
        target.check_waist_circumference = null;
        target.check_chest_circumference = null;
        target.check_hip_circumference = null;
    }
}
