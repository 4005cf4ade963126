/*
 * Connects the user row holder's name text, remove button and both avatar containers to their
 * views by id when built, and nulls them all on unbind. Each lookup fails at construction if the
 * layout lacks the id, and only the name is checked to be a TextView.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.welletra.weightanalyzer.R;

public class ChooseUserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private ChooseUserAdapter.UserViewHolder target;

  public ChooseUserAdapter$UserViewHolder_ViewBinding(ChooseUserAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.listitem_user = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_user, "field 'listitem_user'", TextView.class);
    target.listitem_btn_product_remove = butterknife.internal.Utils.findRequiredView(source, R.id.listitem_btn_product_remove, "field 'listitem_btn_product_remove'");
    target.boy_avatar = butterknife.internal.Utils.findRequiredView(source, R.id.boy_avatar, "field 'boy_avatar'");
    target.girl_avatar = butterknife.internal.Utils.findRequiredView(source, R.id.girl_avatar, "field 'girl_avatar'");
  }

  @Override
  public void unbind() {
    ChooseUserAdapter.UserViewHolder target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_user = null;
    target.listitem_btn_product_remove = null;
    target.boy_avatar = null;
    target.girl_avatar = null;
  }
}
