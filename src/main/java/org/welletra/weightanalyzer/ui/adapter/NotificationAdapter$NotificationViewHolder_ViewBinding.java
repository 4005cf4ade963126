/*
 * Binds the notification row holder. The constructor looks up the title and text TextViews and the
 * on/off switch by id, checks the type of each, and stores them on the holder. unbind clears the
 * three fields and the target reference.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationViewHolder target;

  public NotificationAdapter$NotificationViewHolder_ViewBinding(
      NotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.listitem_notification_title = Utils.findRequiredViewAsType(source, R.id.listitem_notification_title, "field 'listitem_notification_title'", TextView.class);
    target.listitem_notification_text = Utils.findRequiredViewAsType(source, R.id.listitem_notification_text, "field 'listitem_notification_text'", TextView.class);
    // The switch is fetched as SwitchCompat so the adapter can set its checked state and its
    // change listener.
    target.listitem_notification_seek = Utils.findRequiredViewAsType(source, R.id.listitem_notification_seek, "field 'listitem_notification_seek'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_notification_title = null;
    target.listitem_notification_text = null;
    target.listitem_notification_seek = null;
  }
}
