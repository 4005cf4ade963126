/*
 * Finds the month label and value TextViews of a FoodAnalizeAdapter.HeaderHolder by id in the
 * given row view and stores them in the holder. unbind clears both fields and the holder
 * reference, and a second call throws.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAnalizeAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private FoodAnalizeAdapter.HeaderHolder target;

  public FoodAnalizeAdapter$HeaderHolder_ViewBinding(FoodAnalizeAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the listitem_food_header layout as TextViews, or construction
    // throws.
    target.listitem_food_header_month = Utils.findRequiredViewAsType(source, R.id.listitem_food_header_month, "field 'listitem_food_header_month'", TextView.class);
    target.listitem_food_header_value = Utils.findRequiredViewAsType(source, R.id.listitem_food_header_value, "field 'listitem_food_header_value'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAnalizeAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_food_header_month = null;
    target.listitem_food_header_value = null;
  }
}
