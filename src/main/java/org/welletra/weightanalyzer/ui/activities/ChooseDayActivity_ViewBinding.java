/*
 * Binds ChooseDayActivity's four radio buttons and seven day check boxes to their layout views and
 * clears them again, as the ButterKnife Unbinder for that activity. All eleven lookups are typed,
 * so each id must name a RadioButton or CheckBox respectively, or the constructor throws
 * IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ChooseDayActivity_ViewBinding implements Unbinder {
  private ChooseDayActivity target;

  /**
   * Writes directly into the activity's fields; if one lookup throws, the fields assigned before
   * it stay set.
   */
  public ChooseDayActivity_ViewBinding(ChooseDayActivity target, View source) {
    this.target = target;

    target.btn_radio_1 = Utils.findRequiredViewAsType(source, R.id.btn_radio_1, "field 'btn_radio_1'", RadioButton.class);
    target.btn_radio_2 = Utils.findRequiredViewAsType(source, R.id.btn_radio_2, "field 'btn_radio_2'", RadioButton.class);
    target.btn_radio_3 = Utils.findRequiredViewAsType(source, R.id.btn_radio_3, "field 'btn_radio_3'", RadioButton.class);
    target.btn_radio_4 = Utils.findRequiredViewAsType(source, R.id.btn_radio_4, "field 'btn_radio_4'", RadioButton.class);
    target.day_1 = Utils.findRequiredViewAsType(source, R.id.day_1, "field 'day_1'", CheckBox.class);
    target.day_2 = Utils.findRequiredViewAsType(source, R.id.day_2, "field 'day_2'", CheckBox.class);
    target.day_3 = Utils.findRequiredViewAsType(source, R.id.day_3, "field 'day_3'", CheckBox.class);
    target.day_4 = Utils.findRequiredViewAsType(source, R.id.day_4, "field 'day_4'", CheckBox.class);
    target.day_5 = Utils.findRequiredViewAsType(source, R.id.day_5, "field 'day_5'", CheckBox.class);
    target.day_6 = Utils.findRequiredViewAsType(source, R.id.day_6, "field 'day_6'", CheckBox.class);
    target.day_7 = Utils.findRequiredViewAsType(source, R.id.day_7, "field 'day_7'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChooseDayActivity target = this.target;
    // A second unbind finds target already null and throws, so it may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eleven fields the constructor set, so the activity no longer holds these
    // views; the radioButtons and dayCheckBoxes arrays are not touched here.
    target.btn_radio_1 = null;
    target.btn_radio_2 = null;
    target.btn_radio_3 = null;
    target.btn_radio_4 = null;
    target.day_1 = null;
    target.day_2 = null;
    target.day_3 = null;
    target.day_4 = null;
    target.day_5 = null;
    target.day_6 = null;
    target.day_7 = null;
  }
}
