/*
 * Binds WaterAddActivity's five view fields by resource id inside the given root view and clears
 * them all in unbind. A lookup throws with the field name if the id is absent or the view is the
 * wrong widget class. unbind throws if it has already run.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WaterAddActivity_ViewBinding implements Unbinder {
    private WaterAddActivity target;

    public WaterAddActivity_ViewBinding(WaterAddActivity waterAddActivity, View view) {
        this.target = waterAddActivity;
        waterAddActivity.layout_add_water_add_date = Utils.findRequiredView(view, R.id.layout_add_water_add_date, "field 'layout_add_water_add_date'");
        waterAddActivity.txt_add_water_date = Utils.findRequiredViewAsType(view, R.id.txt_add_water_date, "field 'txt_add_water_date'", TextView.class);
        waterAddActivity.txt_add_water_value_drink = Utils.findRequiredViewAsType(view, R.id.txt_add_water_value_drink, "field 'txt_add_water_value_drink'", TextView.class);
        // The id wheel_water_consumption feeds the field wheel_water_consumption_layout, the
        // container the activity wraps in its wheel controller.
        waterAddActivity.wheel_water_consumption_layout = Utils.findRequiredViewAsType(view, R.id.wheel_water_consumption, "field 'wheel_water_consumption_layout'", LinearLayout.class);
        waterAddActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before nulling the fields is what makes a second unbind throw.
        WaterAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_add_water_add_date = null;
        target.txt_add_water_date = null;
        target.txt_add_water_value_drink = null;
        target.wheel_water_consumption_layout = null;
        target.recyclerView = null;
    }
}
