/*
 * Binds the one TextView of an ExportHolder by its listitem_export_param id and clears it in
 * unbind, which throws if called a second time.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ExportParamAdapter$ExportHolder_ViewBinding implements Unbinder {
  private ExportParamAdapter.ExportHolder target;

  public ExportParamAdapter$ExportHolder_ViewBinding(ExportParamAdapter.ExportHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup fail when the binding is
    // constructed.
    target.listitem_export_param = Utils.findRequiredViewAsType(source, R.id.listitem_export_param, "field 'listitem_export_param'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportParamAdapter.ExportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_export_param = null;
  }
}
