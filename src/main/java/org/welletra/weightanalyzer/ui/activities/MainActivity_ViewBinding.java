/*
 * Binds seven views of MainActivity from a source view and clears them in unbind: the floating
 * action button, navigation view, drawer, toolbar, tab layout, coordinator and bottom navigation.
 * Every lookup is required, so a layout without one of these ids fails during construction with an
 * error naming the field. The binding holds the activity until unbind, which clears all seven
 * fields and then refuses further calls.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // main_coordinator uses findRequiredView with no class check, so the field receives a plain
    // View.
    target.main_coordinator = Utils.findRequiredView(source, R.id.main_coordinator, "field 'main_coordinator'");
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.navigationView = null;
    target.drawer = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.main_coordinator = null;
    target.navigation = null;
  }
}
