/*
 * Butterknife view binding for AddHealthActivity. The constructor looks up each view by id in the
 * given source view and stores it in the activity's matching field. unbind later nulls them all.
 * Utils.findRequiredView throws when an id is missing from the layout, and the AsType variant also
 * checks the view's class, so a layout change can break binding at startup.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AddHealthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings as cleared.
   */
  private AddHealthActivity activity;

  public AddHealthActivity_ViewBinding(AddHealthActivity activity, View source) {
    this.activity = activity;

    // The quoted field name only labels the error raised when the id is absent.
    activity.btn_remove = Utils.findRequiredView(source, R.id.btn_remove, "field 'btn_remove'");
    activity.layout_add_measure_add_date = Utils.findRequiredView(source, R.id.layout_add_measure_add_date, "field 'layout_add_measure_add_date'");
    activity.layout_add_measure_2 = Utils.findRequiredView(source, R.id.layout_add_measure_2, "field 'layout_add_measure_2'");
    activity.txt_add_measure_date = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_date, "field 'txt_add_measure_date'", TextView.class);
    activity.txt_add_measure_value = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_value, "field 'txt_add_measure_value'", TextView.class);
    // The field and id names differ here (txt_add_measure_value_2 is bound to txt_add_measure_2),
    // as with the two wheel layouts below.
    activity.txt_add_measure_value_2 = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_2, "field 'txt_add_measure_value_2'", TextView.class);
    activity.layout_add_measure_add_time = Utils.findRequiredView(source, R.id.layout_add_measure_add_time, "field 'layout_add_measure_add_time'");
    activity.txt_add_measure_time = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_time, "field 'txt_add_measure_time'", TextView.class);
    activity.wheel_add_measure_layout = Utils.findRequiredViewAsType(source, R.id.wheel_add_measure_1, "field 'wheel_add_measure_layout'", LinearLayout.class);
    activity.wheel_add_measure_layout_2 = Utils.findRequiredViewAsType(source, R.id.wheel_add_measure_2, "field 'wheel_add_measure_layout_2'", LinearLayout.class);
    activity.txt_add_measure_add_comment = Utils.findRequiredViewAsType(source, R.id.txt_add_measure_add_comment, "field 'txt_add_measure_add_comment'", TextView.class);
    // Only views are bound here; the activity attaches click listeners itself in initViews.
    activity.btn_sugar = Utils.findRequiredView(source, R.id.btn_sugar, "field 'btn_sugar'");
    activity.check_sugar = Utils.findRequiredView(source, R.id.check_sugar, "field 'check_sugar'");
    activity.btn_temperature = Utils.findRequiredView(source, R.id.btn_temperature, "field 'btn_temperature'");
    activity.check_temperature = Utils.findRequiredView(source, R.id.check_temperature, "field 'check_temperature'");
    activity.btn_cholesterol = Utils.findRequiredView(source, R.id.btn_cholesterol, "field 'btn_cholesterol'");
    activity.check_cholesterol = Utils.findRequiredView(source, R.id.check_cholesterol, "field 'check_cholesterol'");
    activity.btn_bp = Utils.findRequiredView(source, R.id.btn_bp, "field 'btn_bp'");
    activity.check_bp = Utils.findRequiredView(source, R.id.check_bp, "field 'check_bp'");
    activity.btn_pulse = Utils.findRequiredView(source, R.id.btn_pulse, "field 'btn_pulse'");
    activity.check_pulse = Utils.findRequiredView(source, R.id.check_pulse, "field 'check_pulse'");
  }

  @Override
  public void unbind() {
    AddHealthActivity activity = this.activity;
    // A second unbind call throws instead of repeating the clearing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this every bound field is null, so later access to these views from the activity
    // raises NullPointerException.
    activity.btn_remove = null;
    activity.layout_add_measure_add_date = null;
    activity.layout_add_measure_2 = null;
    activity.txt_add_measure_date = null;
    activity.txt_add_measure_value = null;
    activity.txt_add_measure_value_2 = null;
    activity.layout_add_measure_add_time = null;
    activity.txt_add_measure_time = null;
    activity.wheel_add_measure_layout = null;
    activity.wheel_add_measure_layout_2 = null;
    activity.txt_add_measure_add_comment = null;
    activity.btn_sugar = null;
    activity.check_sugar = null;
    activity.btn_temperature = null;
    activity.check_temperature = null;
    activity.btn_cholesterol = null;
    activity.check_cholesterol = null;
    activity.btn_bp = null;
    activity.check_bp = null;
    activity.btn_pulse = null;
    activity.check_pulse = null;
  }
}
