/*
 * Binds the ideal-weight row holder. The constructor finds the arrow image and the two text views
 * in the row by id, checks each against its expected class, and stores them on the holder. unbind
 * nulls those three fields and the target, and can run only once.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class IdealWeightAdapter$IdealViewHolder_ViewBinding implements Unbinder {
  private IdealWeightAdapter.IdealViewHolder target;

  public IdealWeightAdapter$IdealViewHolder_ViewBinding(IdealWeightAdapter.IdealViewHolder target,
      View source) {
    this.target = target;

    // The arrow is fetched as AppCompatImageView so the adapter can change its image resource as
    // well as its visibility.
    target.listitem_ideal_weight_arrow = Utils.findRequiredViewAsType(source, R.id.listitem_ideal_weight_arrow, "field 'listitem_ideal_weight_arrow'", AppCompatImageView.class);
    target.listitem_ideal_weight_index = Utils.findRequiredViewAsType(source, R.id.listitem_ideal_weight_index, "field 'listitem_ideal_weight_index'", TextView.class);
    target.listitem_ideal_weight_value = Utils.findRequiredViewAsType(source, R.id.listitem_ideal_weight_value, "field 'listitem_ideal_weight_value'", TextView.class);
  }

  @Override
  public void unbind() {
    IdealWeightAdapter.IdealViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_ideal_weight_arrow = null;
    target.listitem_ideal_weight_index = null;
    target.listitem_ideal_weight_value = null;
  }
}
