/*
 * Binds WaterAnalizeActivity's pager and tab views by id, checking each one's class, and nulls
 * both in unbind. unbind throws when called a second time.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WaterAnalizeActivity_ViewBinding implements Unbinder {
    private WaterAnalizeActivity target;

    public WaterAnalizeActivity_ViewBinding(WaterAnalizeActivity waterAnalizeActivity, View view) {
        this.target = waterAnalizeActivity;
        // The pager is found under the id container, not under its field name.
        waterAnalizeActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.container, "field 'mViewPager'", ViewPager.class);
        waterAnalizeActivity.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        WaterAnalizeActivity target = this.target;
        // A repeated unbind is caught here because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabs = null;
    }
}
