/*
 * Finds each view the activity marks with @BindView in the inflated layout and stores it in that
 * field, then clears the fields again on unbind. Utils.findRequiredViewAsType throws when an id is
 * absent from the layout or the view has another type, and the field name in its message
 * identifies which binding failed.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodAddProductActivity_ViewBinding implements Unbinder {
  private FoodAddProductActivity target;

  public FoodAddProductActivity_ViewBinding(FoodAddProductActivity target, View source) {
    // Kept so unbind can clear the same activity's fields.
    this.target = target;

    target.txt_product_name = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
    target.wheel_weight_layout = Utils.findRequiredViewAsType(source, R.id.wheel_weight, "field 'wheel_weight_layout'", LinearLayout.class);
    target.txt_product_calories = Utils.findRequiredViewAsType(source, R.id.txt_product_calories, "field 'txt_product_calories'", TextView.class);
    target.txt_product_proteins = Utils.findRequiredViewAsType(source, R.id.txt_product_proteins, "field 'txt_product_proteins'", TextView.class);
    target.txt_product_fats = Utils.findRequiredViewAsType(source, R.id.txt_product_fats, "field 'txt_product_fats'", TextView.class);
    target.txt_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.txt_product_carbohydrates, "field 'txt_product_carbohydrates'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodAddProductActivity target = this.target;
    // The reference is nulled before the fields, so a second unbind on this object throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the activity from holding views after they are no longer
    // needed.
    target.txt_product_name = null;
    target.btn_add = null;
    target.wheel_weight_layout = null;
    target.txt_product_calories = null;
    target.txt_product_proteins = null;
    target.txt_product_fats = null;
    target.txt_product_carbohydrates = null;
  }
}
