/*
 * Wires the five views of an edit-measure row into the fields of an EditMeasureHolder and releases
 * them again. The constructor looks up each view by id under the given source view and casts it to
 * the field's type. unbind nulls every field and drops the holder, so it may run only once per
 * binding.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class EditMeasureAdapter$EditMeasureHolder_ViewBinding implements Unbinder {
  private EditMeasureAdapter.EditMeasureHolder target;

  public EditMeasureAdapter$EditMeasureHolder_ViewBinding(EditMeasureAdapter.EditMeasureHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view has another type, rather than leaving the field null.
    target.listitem_measure_checkbox = Utils.findRequiredViewAsType(source, R.id.listitem_measure_checkbox, "field 'listitem_measure_checkbox'", AppCompatCheckBox.class);
    target.listitem_measure_icon = Utils.findRequiredViewAsType(source, R.id.listitem_measure_icon, "field 'listitem_measure_icon'", AppCompatImageView.class);
    target.litistem_measure_date = Utils.findRequiredViewAsType(source, R.id.litistem_measure_date, "field 'litistem_measure_date'", TextView.class);
    target.litistem_measure_value = Utils.findRequiredViewAsType(source, R.id.litistem_measure_value, "field 'litistem_measure_value'", TextView.class);
    target.litistem_measure_diff = Utils.findRequiredViewAsType(source, R.id.litistem_measure_diff, "field 'litistem_measure_diff'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMeasureAdapter.EditMeasureHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_measure_checkbox = null;
    target.listitem_measure_icon = null;
    target.litistem_measure_date = null;
    target.litistem_measure_value = null;
    target.litistem_measure_diff = null;
  }
}
