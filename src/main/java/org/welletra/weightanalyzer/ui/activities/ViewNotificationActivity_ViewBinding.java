/*
 * Connects the view fields of ViewNotificationActivity to layout views by id, and releases them on
 * unbind. Each lookup fails when its id is missing, and the typed lookups also cast to TextView.
 * unbind works once and then nulls every field.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ViewNotificationActivity_ViewBinding implements Unbinder {

  /**
   * Non-null while bound; unbind clears it.
   */
  private ViewNotificationActivity target;

  public ViewNotificationActivity_ViewBinding(ViewNotificationActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error thrown when the id is missing or the view is
    // not a TextView.
    target.txt_notification_title = Utils.findRequiredViewAsType(source, R.id.txt_notification_title, "field 'txt_notification_title'", TextView.class);
    target.txt_notification_time = Utils.findRequiredViewAsType(source, R.id.txt_notification_time, "field 'txt_notification_time'", TextView.class);
    target.txt_notification_repeat = Utils.findRequiredViewAsType(source, R.id.txt_notification_repeat, "field 'txt_notification_repeat'", TextView.class);
    target.btn_notification_change_title = Utils.findRequiredView(source, R.id.btn_notification_change_title, "field 'btn_notification_change_title'");
    target.btn_notification_time = Utils.findRequiredView(source, R.id.btn_notification_time, "field 'btn_notification_time'");
    target.btn_notification_repeat = Utils.findRequiredView(source, R.id.btn_notification_repeat, "field 'btn_notification_repeat'");
    target.btn_remove = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove'");
    target.layout_notification_remove = Utils.findRequiredView(source, R.id.layout_notification_remove, "field 'layout_notification_remove'");
  }

  @Override
  public void unbind() {
    ViewNotificationActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.txt_notification_title = null;
    target.txt_notification_time = null;
    target.txt_notification_repeat = null;
    target.btn_notification_change_title = null;
    target.btn_notification_time = null;
    target.btn_notification_repeat = null;
    target.btn_remove = null;
    target.layout_notification_remove = null;
  }
}
