/*
 * Finds the six TextViews of a FoodAnalizeAdapter.FoodHolder by id inside the given row view and
 * stores them in the holder's fields. They are the meal title, the weight column, and the calorie,
 * protein, fat and carbohydrate columns. unbind nulls all six and drops the holder reference, so
 * it can be called only once.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAnalizeAdapter$FoodHolder_ViewBinding implements Unbinder {
  private FoodAnalizeAdapter.FoodHolder target;

  public FoodAnalizeAdapter$FoodHolder_ViewBinding(FoodAnalizeAdapter.FoodHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView. So the
    // listitem_food_analize_item layout that the adapter inflates must contain all six ids.
    target.listitem_intake_title = Utils.findRequiredViewAsType(source, R.id.listitem_intake_title, "field 'listitem_intake_title'", TextView.class);
    target.listitem_product_weight = Utils.findRequiredViewAsType(source, R.id.listitem_product_weight, "field 'listitem_product_weight'", TextView.class);
    target.listitem_product_calories = Utils.findRequiredViewAsType(source, R.id.listitem_product_calories, "field 'listitem_product_calories'", TextView.class);
    target.listitem_product_proteins = Utils.findRequiredViewAsType(source, R.id.listitem_product_proteins, "field 'listitem_product_proteins'", TextView.class);
    target.listitem_product_fats = Utils.findRequiredViewAsType(source, R.id.listitem_product_fats, "field 'listitem_product_fats'", TextView.class);
    target.listitem_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.listitem_product_carbohydrates, "field 'listitem_product_carbohydrates'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAnalizeAdapter.FoodHolder target = this.target;
    // Nulling this.target before clearing the fields makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_intake_title = null;
    target.listitem_product_weight = null;
    target.listitem_product_calories = null;
    target.listitem_product_proteins = null;
    target.listitem_product_fats = null;
    target.listitem_product_carbohydrates = null;
  }
}
