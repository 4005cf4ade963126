/*
 * Binds PinSettingsActivity's four rows, its fingerprint switch and its four dividers from the
 * source view, and clears them in unbind. All but the switch use findRequiredView without a class
 * check, so they land in plain View fields; the switch must be a SwitchCompat. A missing id throws
 * during construction, and unbind throws IllegalStateException if the bindings are already
 * cleared.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class PinSettingsActivity_ViewBinding implements Unbinder {
  private PinSettingsActivity target;

  public PinSettingsActivity_ViewBinding(PinSettingsActivity target, View source) {
    this.target = target;

    target.btn_create_pin_code = Utils.findRequiredView(source, R.id.btn_create_pin_code, "field 'btn_create_pin_code'");
    target.btn_change_pin_code = Utils.findRequiredView(source, R.id.btn_change_pin_code, "field 'btn_change_pin_code'");
    target.btn_remove_pin_code = Utils.findRequiredView(source, R.id.btn_remove_pin_code, "field 'btn_remove_pin_code'");
    target.btn_fingerprint = Utils.findRequiredView(source, R.id.btn_fingerprint, "field 'btn_fingerprint'");
    // This is the only lookup with a class check; a view of another class under this id fails
    // here.
    target.switch_fingerprint = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint, "field 'switch_fingerprint'", SwitchCompat.class);
    target.hr_create_pin_code = Utils.findRequiredView(source, R.id.hr_create_pin_code, "field 'hr_create_pin_code'");
    target.hr_change_pin_code = Utils.findRequiredView(source, R.id.hr_change_pin_code, "field 'hr_change_pin_code'");
    target.hr_remove_pin_code = Utils.findRequiredView(source, R.id.hr_remove_pin_code, "field 'hr_remove_pin_code'");
    target.hr_fingerprint = Utils.findRequiredView(source, R.id.hr_fingerprint, "field 'hr_fingerprint'");
  }

  @Override
  public void unbind() {
    PinSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.btn_create_pin_code = null;
    target.btn_change_pin_code = null;
    target.btn_remove_pin_code = null;
    target.btn_fingerprint = null;
    target.switch_fingerprint = null;
    target.hr_create_pin_code = null;
    target.hr_change_pin_code = null;
    target.hr_remove_pin_code = null;
    target.hr_fingerprint = null;
  }
}
