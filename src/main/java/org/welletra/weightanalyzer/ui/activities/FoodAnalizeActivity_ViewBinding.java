/*
 * Looks up the pager and tab views by id in the inflated layout, stores them in the activity's
 * fields, and clears them on unbind.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAnalizeActivity_ViewBinding implements Unbinder {
  private FoodAnalizeActivity target;

  public FoodAnalizeActivity_ViewBinding(FoodAnalizeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FoodAnalizeActivity target = this.target;
    // The reference is cleared first, so unbinding the same object twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabs = null;
  }
}
