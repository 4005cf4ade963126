/*
 * Binds FoodNewProductActivity's name field and four wheel layouts from a source view by id, and
 * unbind later clears those same fields.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodNewProductActivity_ViewBinding implements Unbinder {
  private FoodNewProductActivity target;

  /**
   * Each lookup casts the found view to the field's type; the quoted field name is what the
   * lookup's error reports when the view is missing.
   */
  public FoodNewProductActivity_ViewBinding(FoodNewProductActivity target, View source) {
    this.target = target;

    target.et_product_name = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'et_product_name'", EditText.class);
    target.wheel_calories_layout = Utils.findRequiredViewAsType(source, R.id.wheel_calories, "field 'wheel_calories_layout'", LinearLayout.class);
    target.wheel_proteins_layout = Utils.findRequiredViewAsType(source, R.id.wheel_proteins, "field 'wheel_proteins_layout'", LinearLayout.class);
    target.wheel_fats_layout = Utils.findRequiredViewAsType(source, R.id.wheel_fats, "field 'wheel_fats_layout'", LinearLayout.class);
    target.wheel_carbohydrates_layout = Utils.findRequiredViewAsType(source, R.id.wheel_carbohydrates, "field 'wheel_carbohydrates_layout'", LinearLayout.class);
  }

  /**
   * Clears the target first, so a second unbind throws instead of nulling fields again; the
   * activity's bound views are null afterwards.
   */
  @Override
  public void unbind() {
    FoodNewProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_product_name = null;
    target.wheel_calories_layout = null;
    target.wheel_proteins_layout = null;
    target.wheel_fats_layout = null;
    target.wheel_carbohydrates_layout = null;
  }
}
