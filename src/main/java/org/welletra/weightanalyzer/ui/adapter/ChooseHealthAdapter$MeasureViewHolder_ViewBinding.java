/*
 * Connects the label view of a vital-sign row to ChooseHealthAdapter.MeasureViewHolder and
 * detaches it again. The constructor fails at once if the row lacks the id or the view is not a
 * TextView, and unbind clears the field and throws if it is called a second time.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ChooseHealthAdapter$MeasureViewHolder_ViewBinding implements Unbinder {
  private ChooseHealthAdapter.MeasureViewHolder target;

  public ChooseHealthAdapter$MeasureViewHolder_ViewBinding(
      ChooseHealthAdapter.MeasureViewHolder target, View source) {
    this.target = target;

    target.listitem_choose_measure = Utils.findRequiredViewAsType(source, R.id.listitem_choose_measure, "field 'listitem_choose_measure'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseHealthAdapter.MeasureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_choose_measure = null;
  }

}
