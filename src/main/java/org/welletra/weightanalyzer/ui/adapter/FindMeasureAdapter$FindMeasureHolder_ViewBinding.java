/*
 * Connects the two TextView fields of a FindMeasureHolder to the views with matching ids under the
 * given root view, and clears them again on unbind. The constructor performs the lookups. unbind
 * can be called only once, and afterwards both holder fields are null.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FindMeasureAdapter$FindMeasureHolder_ViewBinding implements Unbinder {
  private FindMeasureAdapter.FindMeasureHolder target;

  public FindMeasureAdapter$FindMeasureHolder_ViewBinding(FindMeasureAdapter.FindMeasureHolder target,
      View source) {
    this.target = target;

    // If the id is absent or the view is not a TextView, findRequiredViewAsType throws an
    // exception that names the field.
    target.listitem_find_measure = Utils.findRequiredViewAsType(source, R.id.listitem_find_measure, "field 'listitem_find_measure'", TextView.class);
    target.listitem_find_measure_date = Utils.findRequiredViewAsType(source, R.id.listitem_find_measure_date, "field 'listitem_find_measure_date'", TextView.class);
  }

  @Override
  public void unbind() {
    FindMeasureAdapter.FindMeasureHolder target = this.target;
    // The first unbind nulls this.target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_find_measure = null;
    target.listitem_find_measure_date = null;
  }
}
