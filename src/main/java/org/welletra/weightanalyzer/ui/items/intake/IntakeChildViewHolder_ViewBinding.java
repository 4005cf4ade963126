/*
 * Finds each TextView of a child row by id and stores it in the matching IntakeChildViewHolder
 * field, and unbind later clears those fields again.
 */
package org.welletra.weightanalyzer.ui.items.intake;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class IntakeChildViewHolder_ViewBinding implements Unbinder {
  private IntakeChildViewHolder target;

  public IntakeChildViewHolder_ViewBinding(IntakeChildViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view found is not a
    // TextView, so the layout and the fields must agree.
    target.listitem_product_name = Utils.findRequiredViewAsType(source, R.id.listitem_product_name, "field 'listitem_product_name'", TextView.class);
    target.listitem_product_weight = Utils.findRequiredViewAsType(source, R.id.listitem_product_weight, "field 'listitem_product_weight'", TextView.class);
    target.listitem_product_calories = Utils.findRequiredViewAsType(source, R.id.listitem_product_calories, "field 'listitem_product_calories'", TextView.class);
    target.listitem_product_proteins = Utils.findRequiredViewAsType(source, R.id.listitem_product_proteins, "field 'listitem_product_proteins'", TextView.class);
    target.listitem_product_fats = Utils.findRequiredViewAsType(source, R.id.listitem_product_fats, "field 'listitem_product_fats'", TextView.class);
    target.listitem_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.listitem_product_carbohydrates, "field 'listitem_product_carbohydrates'", TextView.class);
  }

  @Override
  public void unbind() {
    IntakeChildViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.listitem_product_name = null;
    target.listitem_product_weight = null;
    target.listitem_product_calories = null;
    target.listitem_product_proteins = null;
    target.listitem_product_fats = null;
    target.listitem_product_carbohydrates = null;
  }
}
