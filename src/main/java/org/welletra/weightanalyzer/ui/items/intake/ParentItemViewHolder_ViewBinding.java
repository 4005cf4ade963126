package org.welletra.weightanalyzer.ui.items.intake;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import org.welletra.weightanalyzer.R;

/**
 * Fills the nine fields of the target from the source by id. The offset, item and arrow lookups
 * pass no class because those fields are plain View. The name strings must match the field names.
 */
public class ParentItemViewHolder_ViewBinding implements Unbinder {
  private ParentItemViewHolder target;

  public ParentItemViewHolder_ViewBinding(ParentItemViewHolder target, View source) {
    this.target = target;

    target.listitem_layout_offset = a_2.a(source, R.id.listitem_layout_offset, "field 'listitem_layout_offset'");
    target.listitem_layout_item = a_2.a(source, R.id.listitem_layout_item, "field 'listitem_layout_item'");
    target.listitem_intake_title = a_2.a(source, R.id.listitem_intake_title, "field 'listitem_intake_title'", TextView.class);
    target.listitem_intake_weight = a_2.a(source, R.id.listitem_intake_weight, "field 'listitem_intake_weight'", TextView.class);
    target.listitem_intake_arrow = a_2.a(source, R.id.listitem_intake_arrow, "field 'listitem_intake_arrow'");
    target.listitem_product_calories = a_2.a(source, R.id.listitem_product_calories, "field 'listitem_product_calories'", TextView.class);
    target.listitem_product_proteins = a_2.a(source, R.id.listitem_product_proteins, "field 'listitem_product_proteins'", TextView.class);
    target.listitem_product_fats = a_2.a(source, R.id.listitem_product_fats, "field 'listitem_product_fats'", TextView.class);
    target.listitem_product_carbohydrates = a_2.a(source, R.id.listitem_product_carbohydrates, "field 'listitem_product_carbohydrates'", TextView.class);
  }
}
