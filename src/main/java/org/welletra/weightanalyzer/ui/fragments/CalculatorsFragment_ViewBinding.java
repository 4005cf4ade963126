/*
 * Binds CalculatorsFragment's ViewPager (id container) and TabLayout from the given root view; a
 * missing or mistyped id makes the lookup throw with the quoted field name.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsFragment_ViewBinding implements Unbinder {
    private CalculatorsFragment target;

    public CalculatorsFragment_ViewBinding(CalculatorsFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
        target.calculators_tabs = Utils.findRequiredViewAsType(source, R.id.calculators_tabs, "field 'calculators_tabs'", TabLayout.class);
    }

    /**
     * Leaves both fields set.
     */
    @Override
    public void unbind() {
    }
}
