/*
 * Connects the FoodHolder's weight label and remove button to views by id. The super constructor
 * has already bound the inherited product fields through
 * ProductsAdapter$ProductHolder_ViewBinding. unbind clears these two fields first and then lets
 * the parent clear its own.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAdapter$FoodHolder_ViewBinding extends ProductsAdapter$ProductHolder_ViewBinding {
  private FoodAdapter.FoodHolder target;

  public FoodAdapter$FoodHolder_ViewBinding(FoodAdapter.FoodHolder target, View source) {
    super(target, source);
    this.target = target;

    target.listitem_product_weight = Utils.findRequiredViewAsType(source, R.id.listitem_product_weight, "field 'listitem_product_weight'", TextView.class);
    // findRequiredView is used without a type check because the field is a plain View.
    target.listitem_btn_product_remove = Utils.findRequiredView(source, R.id.listitem_btn_product_remove, "field 'listitem_btn_product_remove'");
  }

  @Override
  public void unbind() {
    FoodAdapter.FoodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_product_weight = null;
    target.listitem_btn_product_remove = null;

    super.unbind();
  }
}
