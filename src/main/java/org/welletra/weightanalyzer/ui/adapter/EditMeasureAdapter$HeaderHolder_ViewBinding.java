/*
 * Binds the single header TextView of a HeaderHolder, found by the listitem_header id, and nulls
 * it on unbind; unbinding twice throws.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class EditMeasureAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private EditMeasureAdapter.HeaderHolder target;

  public EditMeasureAdapter$HeaderHolder_ViewBinding(EditMeasureAdapter.HeaderHolder target, View source) {
    this.target = target;

    // The id is listitem_header while the field keeps the litistem_measure_header name, the same
    // pairing the holder's own annotation declares.
    target.litistem_measure_header = Utils.findRequiredViewAsType(source, R.id.listitem_header, "field 'litistem_measure_header'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMeasureAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.litistem_measure_header = null;
  }
}
