/*
 * Binds the empty-state layout, its text view and the pager of MyMeasuresFragment by id, and
 * unbind sets those fields back to null. unbind clears its own target reference first, so a second
 * call throws IllegalStateException instead of running twice.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MyMeasuresFragment_ViewBinding implements Unbinder {
  private MyMeasuresFragment target;

  public MyMeasuresFragment_ViewBinding(MyMeasuresFragment target, View source) {
    this.target = target;

    target.layout_main_empty_list = Utils.findRequiredView(source, R.id.layout_main_empty_list, "field 'layout_main_empty_list'");
    target.txt_main_empty_list = Utils.findRequiredViewAsType(source, R.id.txt_main_empty_list, "field 'txt_main_empty_list'", TextView.class);
    // The layout id container is bound to the mViewPager field and must be a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMeasuresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_empty_list = null;
    target.txt_main_empty_list = null;
    target.mViewPager = null;
  }
}
