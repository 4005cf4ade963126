/*
 * Connects SleepAddActivity's annotated view fields to the views under a given root. The
 * constructor looks each one up by id and assigns it, and unbind later drops every reference. An
 * instance binds one activity once; after unbind it cannot be used again.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class SleepAddActivity_ViewBinding implements Unbinder {
  private SleepAddActivity target;

  /**
   * Each lookup throws when the id is absent from source, and the AsType calls also check the
   * view's class; the quoted text names the field in that error message.
   */
  public SleepAddActivity_ViewBinding(SleepAddActivity target, View source) {
    this.target = target;

    target.txt_add_sleep_night = Utils.findRequiredViewAsType(source, R.id.txt_add_sleep_night, "field 'txt_add_sleep_night'", TextView.class);
    target.txt_add_sleep_day = Utils.findRequiredViewAsType(source, R.id.txt_add_sleep_day, "field 'txt_add_sleep_day'", TextView.class);
    // Containers that are only clicked, or shown and hidden, are bound as plain View without a
    // type check.
    target.layout_add_sleep_date = Utils.findRequiredView(source, R.id.layout_add_sleep_date, "field 'layout_add_sleep_date'");
    target.txt_add_sleep_date = Utils.findRequiredViewAsType(source, R.id.txt_add_sleep_date, "field 'txt_add_sleep_date'", TextView.class);
    target.layout_add_sleep_start_time = Utils.findRequiredView(source, R.id.layout_add_sleep_start_time, "field 'layout_add_sleep_start_time'");
    target.txt_add_water_start_time = Utils.findRequiredViewAsType(source, R.id.txt_add_water_start_time, "field 'txt_add_water_start_time'", TextView.class);
    target.layout_add_sleep_end_time = Utils.findRequiredView(source, R.id.layout_add_sleep_end_time, "field 'layout_add_sleep_end_time'");
    target.txt_add_sleep_end_time = Utils.findRequiredViewAsType(source, R.id.txt_add_sleep_end_time, "field 'txt_add_sleep_end_time'", TextView.class);
    target.txt_add_sleep_add_comment = Utils.findRequiredViewAsType(source, R.id.txt_add_sleep_add_comment, "field 'txt_add_sleep_add_comment'", EditText.class);
    target.layout_sleep_remove = Utils.findRequiredView(source, R.id.layout_sleep_remove, "field 'layout_sleep_remove'");
    target.btn_remove = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove'");
  }


  @Override
  @CallSuper
  public void unbind() {
    SleepAddActivity target = this.target;
    // A second unbind finds target already null and throws, so clearing happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first; the activity's fields are then nulled so it holds no views after unbind.
    this.target = null;

    target.txt_add_sleep_night = null;
    target.txt_add_sleep_day = null;
    target.layout_add_sleep_date = null;
    target.txt_add_sleep_date = null;
    target.layout_add_sleep_start_time = null;
    target.txt_add_water_start_time = null;
    target.layout_add_sleep_end_time = null;
    target.txt_add_sleep_end_time = null;
    target.txt_add_sleep_add_comment = null;
    target.layout_sleep_remove = null;
    target.btn_remove = null;
  }
}
