/*
 * Looks up SleepAnalizeActivity's pager and tab strip by id in the given root and assigns them,
 * checking each class. unbind clears both once, and a second call throws IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepAnalizeActivity_ViewBinding implements Unbinder {
  private SleepAnalizeActivity target;

  public SleepAnalizeActivity_ViewBinding(SleepAnalizeActivity target, View source) {
    this.target = target;

    // The field is mViewPager, but its view id is container.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    SleepAnalizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabs = null;
  }
}
