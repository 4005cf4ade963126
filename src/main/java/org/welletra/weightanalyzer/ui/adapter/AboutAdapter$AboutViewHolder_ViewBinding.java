/*
 * Connects the icon, badge and title views of an About list row to the matching fields of an
 * AboutAdapter.AboutViewHolder, and detaches them again. The constructor finds each view by id
 * inside the row view and fails at once if one is absent or has another type, and unbind clears
 * the fields.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AboutAdapter$AboutViewHolder_ViewBinding implements Unbinder {
  private AboutAdapter.AboutViewHolder target;

  public AboutAdapter$AboutViewHolder_ViewBinding(AboutAdapter.AboutViewHolder target,
      View source) {
    this.target = target;

    target.listitem_about_icon = Utils.findRequiredViewAsType(source, R.id.listitem_about_icon, "field 'listitem_about_icon'", AppCompatImageView.class);
    target.listitem_about_new = Utils.findRequiredViewAsType(source, R.id.listitem_about_new, "field 'listitem_about_new'", AppCompatImageView.class);
    target.listitem_about_title = Utils.findRequiredViewAsType(source, R.id.listitem_about_title, "field 'listitem_about_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAdapter.AboutViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_about_icon = null;
    target.listitem_about_new = null;
    target.listitem_about_title = null;
  }

}
