/*
 * Connects a UsersAdapter.UserViewHolder to the name TextView, the remove button and the two
 * avatar views of a user row, and disconnects them later. The constructor finds each view by id
 * within the row, and only the name is type-checked as a TextView. unbind nulls the four fields
 * once and throws on repeat calls.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class UsersAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UsersAdapter.UserViewHolder target;

  public UsersAdapter$UserViewHolder_ViewBinding(UsersAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing, and the quoted string names the field in the error.
    target.listitem_user = Utils.findRequiredViewAsType(source, R.id.listitem_user, "field 'listitem_user'", TextView.class);
    target.listitem_btn_product_remove = Utils.findRequiredView(source, R.id.listitem_btn_product_remove, "field 'listitem_btn_product_remove'");
    target.boy_avatar = Utils.findRequiredView(source, R.id.boy_avatar, "field 'boy_avatar'");
    target.girl_avatar = Utils.findRequiredView(source, R.id.girl_avatar, "field 'girl_avatar'");
  }

  @Override
  public void unbind() {
    UsersAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_user = null;
    target.listitem_btn_product_remove = null;
    target.boy_avatar = null;
    target.girl_avatar = null;
  }
}
