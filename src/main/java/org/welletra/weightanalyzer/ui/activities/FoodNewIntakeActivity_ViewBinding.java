/*
 * Looks up each view the activity marks with @BindView in the inflated layout, stores it in that
 * field, and clears all of them on unbind. Fields declared as plain View use
 * Utils.findRequiredView, which needs no cast, while typed fields use
 * Utils.findRequiredViewAsType, which also checks the class. Either lookup throws when the id is
 * absent, naming the field in its message.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodNewIntakeActivity_ViewBinding implements Unbinder {
  private FoodNewIntakeActivity target;

  public FoodNewIntakeActivity_ViewBinding(FoodNewIntakeActivity target, View source) {
    // Kept so unbind clears the same activity it filled.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // layout_main_empty_list is a plain View field, so no type check or cast is needed.
    target.layout_main_empty_list = Utils.findRequiredView(source, R.id.layout_main_empty_list, "field 'layout_main_empty_list'");
    target.txt_main_empty_list = Utils.findRequiredViewAsType(source, R.id.txt_main_empty_list, "field 'txt_main_empty_list'", TextView.class);
    target.btn_intake_type = Utils.findRequiredView(source, R.id.btn_intake_type, "field 'btn_intake_type'");
    target.txt_intake_type = Utils.findRequiredViewAsType(source, R.id.txt_intake_type, "field 'txt_intake_type'", TextView.class);
    target.btn_add_intake_time = Utils.findRequiredView(source, R.id.btn_add_intake_time, "field 'btn_add_intake_time'");
    target.txt_intake_time_value = Utils.findRequiredViewAsType(source, R.id.txt_intake_time_value, "field 'txt_intake_time_value'", TextView.class);
    target.layout_intake_cpfc = Utils.findRequiredView(source, R.id.layout_intake_cpfc, "field 'layout_intake_cpfc'");
    target.hr_intake_cpfc = Utils.findRequiredView(source, R.id.hr_intake_cpfc, "field 'hr_intake_cpfc'");
    target.txt_product_calories = Utils.findRequiredViewAsType(source, R.id.txt_product_calories, "field 'txt_product_calories'", TextView.class);
    target.txt_product_proteins = Utils.findRequiredViewAsType(source, R.id.txt_product_proteins, "field 'txt_product_proteins'", TextView.class);
    target.txt_product_fats = Utils.findRequiredViewAsType(source, R.id.txt_product_fats, "field 'txt_product_fats'", TextView.class);
    target.txt_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.txt_product_carbohydrates, "field 'txt_product_carbohydrates'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FoodNewIntakeActivity target = this.target;
    // The reference is nulled first, so a second unbind on this object throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so the activity no longer holds views
    // once unbound.
    target.recyclerView = null;
    target.layout_main_empty_list = null;
    target.txt_main_empty_list = null;
    target.btn_intake_type = null;
    target.txt_intake_type = null;
    target.btn_add_intake_time = null;
    target.txt_intake_time_value = null;
    target.layout_intake_cpfc = null;
    target.hr_intake_cpfc = null;
    target.txt_product_calories = null;
    target.txt_product_proteins = null;
    target.txt_product_fats = null;
    target.txt_product_carbohydrates = null;
    target.fab = null;
  }
}
