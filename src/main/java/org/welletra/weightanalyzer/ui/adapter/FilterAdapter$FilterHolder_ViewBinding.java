/*
 * Binds the title text and check-mark view of a FilterHolder and nulls both on unbind, which may
 * run only once.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FilterAdapter$FilterHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterHolder target;

  public FilterAdapter$FilterHolder_ViewBinding(FilterAdapter.FilterHolder target, View source) {
    this.target = target;

    // The field names differ from the ids: listitem_support_title takes listitem_filter_title and
    // listitem_sorting_check takes listitem_filter_check. The check mark is looked up untyped
    // because only its visibility is used.
    target.listitem_support_title = Utils.findRequiredViewAsType(source, R.id.listitem_filter_title, "field 'listitem_support_title'", TextView.class);
    target.listitem_sorting_check = Utils.findRequiredView(source, R.id.listitem_filter_check, "field 'listitem_sorting_check'");
  }

  @Override
  public void unbind() {
    FilterAdapter.FilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_support_title = null;
    target.listitem_sorting_check = null;
  }
}
