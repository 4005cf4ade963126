/*
 * Binds WaterSettingsActivity's four wheel containers by resource id, each required to be a
 * LinearLayout, and nulls them in unbind. A missing id or wrong class throws at construction, and
 * a second unbind throws.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WaterSettingsActivity_ViewBinding implements Unbinder {
    private WaterSettingsActivity target;

    public WaterSettingsActivity_ViewBinding(WaterSettingsActivity waterSettingsActivity, View view) {
        this.target = waterSettingsActivity;
        // Each id differs from its field only by the _layout suffix. LinearLayout is the container
        // type the activity hands to its wheel controllers.
        waterSettingsActivity.wheel_water_setting_one_layout = Utils.findRequiredViewAsType(view, R.id.wheel_water_setting_one, "field 'wheel_water_setting_one_layout'", LinearLayout.class);
        waterSettingsActivity.wheel_water_setting_min_layout = Utils.findRequiredViewAsType(view, R.id.wheel_water_setting_min, "field 'wheel_water_setting_min_layout'", LinearLayout.class);
        waterSettingsActivity.wheel_water_setting_max_layout = Utils.findRequiredViewAsType(view, R.id.wheel_water_setting_max, "field 'wheel_water_setting_max_layout'", LinearLayout.class);
        waterSettingsActivity.wheel_water_setting_activity_layout = Utils.findRequiredViewAsType(view, R.id.wheel_water_setting_activity, "field 'wheel_water_setting_activity_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaterSettingsActivity target = this.target;
        // this.target is cleared on the first call, so a repeat lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheel_water_setting_one_layout = null;
        target.wheel_water_setting_min_layout = null;
        target.wheel_water_setting_max_layout = null;
        target.wheel_water_setting_activity_layout = null;
    }
}
