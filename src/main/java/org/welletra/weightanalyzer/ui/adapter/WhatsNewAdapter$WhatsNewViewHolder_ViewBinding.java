/*
 * Binds the date, version and description text views of a changelog row into a
 * WhatsNewAdapter.WhatsNewViewHolder and clears them again on unbind.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class WhatsNewAdapter$WhatsNewViewHolder_ViewBinding implements Unbinder {
  private WhatsNewAdapter.WhatsNewViewHolder target;

  public WhatsNewAdapter$WhatsNewViewHolder_ViewBinding(WhatsNewAdapter.WhatsNewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, quoting the field
    // name in the error.
    target.listitem_whats_new_date = Utils.findRequiredViewAsType(source, R.id.listitem_whats_new_date, "field 'listitem_whats_new_date'", TextView.class);
    target.listitem_whats_new_version = Utils.findRequiredViewAsType(source, R.id.listitem_whats_new_version, "field 'listitem_whats_new_version'", TextView.class);
    target.listitem_whats_new_description = Utils.findRequiredViewAsType(source, R.id.listitem_whats_new_description, "field 'listitem_whats_new_description'", TextView.class);
  }

  @Override
  public void unbind() {
    WhatsNewAdapter.WhatsNewViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.listitem_whats_new_date = null;
    target.listitem_whats_new_version = null;
    target.listitem_whats_new_description = null;
  }
}
