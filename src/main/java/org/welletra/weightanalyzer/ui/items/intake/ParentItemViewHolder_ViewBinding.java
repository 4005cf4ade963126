/*
 * Finds the views of a meal row by id and stores them in the ParentItemViewHolder fields, and
 * unbind clears them again. The two layouts and the arrow use untyped lookups, and the text fields
 * use typed ones.
 */
package org.welletra.weightanalyzer.ui.items.intake;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ParentItemViewHolder_ViewBinding implements Unbinder {
  private ParentItemViewHolder target;

  public ParentItemViewHolder_ViewBinding(ParentItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row, and the typed variant used for the
    // text fields also throws when the view is not a TextView.
    target.listitem_layout_offset = Utils.findRequiredView(source, R.id.listitem_layout_offset, "field 'listitem_layout_offset'");
    target.listitem_layout_item = Utils.findRequiredView(source, R.id.listitem_layout_item, "field 'listitem_layout_item'");
    target.listitem_intake_title = Utils.findRequiredViewAsType(source, R.id.listitem_intake_title, "field 'listitem_intake_title'", TextView.class);
    target.listitem_intake_weight = Utils.findRequiredViewAsType(source, R.id.listitem_intake_weight, "field 'listitem_intake_weight'", TextView.class);
    target.listitem_intake_arrow = Utils.findRequiredView(source, R.id.listitem_intake_arrow, "field 'listitem_intake_arrow'");
    target.listitem_product_calories = Utils.findRequiredViewAsType(source, R.id.listitem_product_calories, "field 'listitem_product_calories'", TextView.class);
    target.listitem_product_proteins = Utils.findRequiredViewAsType(source, R.id.listitem_product_proteins, "field 'listitem_product_proteins'", TextView.class);
    target.listitem_product_fats = Utils.findRequiredViewAsType(source, R.id.listitem_product_fats, "field 'listitem_product_fats'", TextView.class);
    target.listitem_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.listitem_product_carbohydrates, "field 'listitem_product_carbohydrates'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentItemViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.listitem_layout_offset = null;
    target.listitem_layout_item = null;
    target.listitem_intake_title = null;
    target.listitem_intake_weight = null;
    target.listitem_intake_arrow = null;
    target.listitem_product_calories = null;
    target.listitem_product_proteins = null;
    target.listitem_product_fats = null;
    target.listitem_product_carbohydrates = null;
  }
}
