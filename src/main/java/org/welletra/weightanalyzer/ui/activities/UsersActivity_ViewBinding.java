/*
 * Assigns UsersActivity's recycler view and add button by id from the given root, checking each
 * view's class. unbind clears both once and throws IllegalStateException on a second call.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.annotation.CallSuper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class UsersActivity_ViewBinding implements Unbinder {
  private UsersActivity target;

  public UsersActivity_ViewBinding(UsersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    UsersActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fab = null;
  }
}
