/*
 * Binds MyDiariesFragment's ViewPager from the inflated layout and nulls it on unbind. Binding
 * throws if the container view is missing or is not a ViewPager, and a second unbind throws.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import org.welletra.weightanalyzer.R;

public class MyDiariesFragment_ViewBinding implements Unbinder {
  private MyDiariesFragment target;

  public MyDiariesFragment_ViewBinding(MyDiariesFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDiariesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
