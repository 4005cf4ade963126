/*
 * Fills EnterPinActivity's bound fields: the four digit text slots, the four placeholder views,
 * the error label and the number keyboard. Each lookup by id in the source view is required. A
 * missing view, or for the typed lookups a view of the wrong class, makes binding fail with a
 * message naming the field. initViews copies the slot fields into its arrays, so these fields need
 * to be bound before it runs.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.NumberKeyboard;

public class EnterPinActivity_ViewBinding implements Unbinder {
  private EnterPinActivity target;

  /**
   * Keeps the target so that unbind knows which activity to clear.
   */
  public EnterPinActivity_ViewBinding(EnterPinActivity target, View source) {
    this.target = target;

    target.txt_pin_code_1 = Utils.findRequiredViewAsType(source, R.id.txt_pin_code_1, "field 'txt_pin_code_1'", TextView.class);
    target.txt_pin_code_2 = Utils.findRequiredViewAsType(source, R.id.txt_pin_code_2, "field 'txt_pin_code_2'", TextView.class);
    target.txt_pin_code_3 = Utils.findRequiredViewAsType(source, R.id.txt_pin_code_3, "field 'txt_pin_code_3'", TextView.class);
    target.txt_pin_code_4 = Utils.findRequiredViewAsType(source, R.id.txt_pin_code_4, "field 'txt_pin_code_4'", TextView.class);
    target.img_pin_code_1 = Utils.findRequiredView(source, R.id.img_pin_code_1, "field 'img_pin_code_1'");
    target.img_pin_code_2 = Utils.findRequiredView(source, R.id.img_pin_code_2, "field 'img_pin_code_2'");
    target.img_pin_code_3 = Utils.findRequiredView(source, R.id.img_pin_code_3, "field 'img_pin_code_3'");
    target.img_pin_code_4 = Utils.findRequiredView(source, R.id.img_pin_code_4, "field 'img_pin_code_4'");
    target.txt_error_message = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txt_error_message'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumberKeyboard.class);
  }

  @Override
  public void unbind() {
    EnterPinActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten fields so the activity no longer holds the views.
    target.txt_pin_code_1 = null;
    target.txt_pin_code_2 = null;
    target.txt_pin_code_3 = null;
    target.txt_pin_code_4 = null;
    target.img_pin_code_1 = null;
    target.img_pin_code_2 = null;
    target.img_pin_code_3 = null;
    target.img_pin_code_4 = null;
    target.txt_error_message = null;
    target.keyboard = null;
  }
}
