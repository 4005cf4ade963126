/*
 * Connects the measure row holder's text field to its view by id when built, and disconnects it on
 * unbind. The lookup fails at construction if the layout lacks that id or the view there is not a
 * TextView.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import org.welletra.weightanalyzer.R;

public class ChooseMeasureAdapter$MeasureViewHolder_ViewBinding implements Unbinder {
  private ChooseMeasureAdapter.MeasureViewHolder target;

  public ChooseMeasureAdapter$MeasureViewHolder_ViewBinding(ChooseMeasureAdapter.MeasureViewHolder target,
      View source) {
    this.target = target;

    target.listitem_choose_measure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listitem_choose_measure, "field 'listitem_choose_measure'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseMeasureAdapter.MeasureViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_choose_measure = null;
  }
}
