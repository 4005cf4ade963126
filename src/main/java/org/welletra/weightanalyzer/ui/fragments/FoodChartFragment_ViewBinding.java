/*
 * Binds FoodChartFragment's lock, measure selector, date and filter views by id on top of the base
 * chart binding, and clears them on unbind.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class FoodChartFragment_ViewBinding extends ChartBarFragment_ViewBinding {
  private FoodChartFragment target;

  /**
   * All twelve lookups are required and the TextView fields are type-checked, so a layout lacking
   * any of these ids fails when binding.
   */
  public FoodChartFragment_ViewBinding(FoodChartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.layout_food_chart = Utils.findRequiredView(source, R.id.layout_food_chart, "field 'layout_food_chart'");
    target.btn_food_graph_parametr = Utils.findRequiredView(source, R.id.btn_food_graph_parametr, "field 'btn_food_graph_parametr'");
    target.txt_food_graph_parametr = Utils.findRequiredViewAsType(source, R.id.txt_food_graph_parametr, "field 'txt_food_graph_parametr'", TextView.class);
    target.space_food_graph_choose_measure = Utils.findRequiredView(source, R.id.space_food_graph_choose_measure, "field 'space_food_graph_choose_measure'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.layout_graph_dates = Utils.findRequiredView(source, R.id.layout_graph_dates, "field 'layout_graph_dates'");
    target.txt_graph_dates = Utils.findRequiredViewAsType(source, R.id.txt_graph_dates, "field 'txt_graph_dates'", TextView.class);
    target.layout_graph_filter = Utils.findRequiredView(source, R.id.layout_graph_filter, "field 'layout_graph_filter'");
    target.txt_graph_filter = Utils.findRequiredViewAsType(source, R.id.txt_graph_filter, "field 'txt_graph_filter'", TextView.class);
    target.space_graph_choose_filter = Utils.findRequiredView(source, R.id.space_graph_choose_filter, "field 'space_graph_choose_filter'");
  }

  /**
   * The target is read before super.unbind runs. The base unbind runs first, then this class drops
   * its own reference and nulls its twelve fields on the fragment.
   */
  @Override
  public void unbind() {
    FoodChartFragment target = this.target;
    super.unbind();
    this.target = null;

    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.layout_food_chart = null;
    target.btn_food_graph_parametr = null;
    target.txt_food_graph_parametr = null;
    target.space_food_graph_choose_measure = null;
    target.btn_buy = null;
    target.layout_graph_dates = null;
    target.txt_graph_dates = null;
    target.layout_graph_filter = null;
    target.txt_graph_filter = null;
    target.space_graph_choose_filter = null;
  }
}
