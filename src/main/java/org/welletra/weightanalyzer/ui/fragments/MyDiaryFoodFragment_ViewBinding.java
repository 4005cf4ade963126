/*
 * Binds MyDiaryFoodFragment's date buttons, date label, four nutrient total labels and intake
 * RecyclerView, and releases them in unbind. Each lookup throws during binding if its id is
 * missing. The typed lookups also throw if the view is not a TextView or RecyclerView. After
 * unbind the fragment's fields are null, so presenter callbacks that write to them, such as
 * updateCpfc or updateItems, must not arrive after that.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import org.welletra.weightanalyzer.R;

public class MyDiaryFoodFragment_ViewBinding implements Unbinder {
  private MyDiaryFoodFragment target;

  public MyDiaryFoodFragment_ViewBinding(MyDiaryFoodFragment target, View source) {
    this.target = target;

    target.btn_diary_food_day = Utils.findRequiredView(source, R.id.btn_diary_food_day, "field 'btn_diary_food_day'");
    target.btn_date_left = Utils.findRequiredView(source, R.id.btn_date_left, "field 'btn_date_left'");
    target.btn_date_right = Utils.findRequiredView(source, R.id.btn_date_right, "field 'btn_date_right'");
    target.txt_diary_food_day = Utils.findRequiredViewAsType(source, R.id.txt_diary_food_day, "field 'txt_diary_food_day'", TextView.class);
    target.txt_product_calories = Utils.findRequiredViewAsType(source, R.id.txt_product_calories, "field 'txt_product_calories'", TextView.class);
    target.txt_product_proteins = Utils.findRequiredViewAsType(source, R.id.txt_product_proteins, "field 'txt_product_proteins'", TextView.class);
    target.txt_product_fats = Utils.findRequiredViewAsType(source, R.id.txt_product_fats, "field 'txt_product_fats'", TextView.class);
    target.txt_product_carbohydrates = Utils.findRequiredViewAsType(source, R.id.txt_product_carbohydrates, "field 'txt_product_carbohydrates'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDiaryFoodFragment target = this.target;
    // Only one unbind is allowed: the target is nulled first, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_diary_food_day = null;
    target.btn_date_left = null;
    target.btn_date_right = null;
    target.txt_diary_food_day = null;
    target.txt_product_calories = null;
    target.txt_product_proteins = null;
    target.txt_product_fats = null;
    target.txt_product_carbohydrates = null;
    target.recyclerView = null;
  }
}
