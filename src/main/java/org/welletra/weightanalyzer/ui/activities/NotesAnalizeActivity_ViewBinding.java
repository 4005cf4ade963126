/*
 * Looks up the pager (id container) and the tab layout in the source view and assigns them to
 * NotesAnalizeActivity's fields, throwing if either is missing or of the wrong class. unbind
 * clears both fields once and throws IllegalStateException on any later call.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class NotesAnalizeActivity_ViewBinding implements Unbinder {
  private NotesAnalizeActivity target;

  public NotesAnalizeActivity_ViewBinding(NotesAnalizeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NotesAnalizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabs = null;
  }
}
