/*
 * Connects CalculatorsMaxWeightFragment's view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each view by id in source, casting wherever the field type
 * is narrower than View. unbind sets each of those same fields back to null. The binding holds the
 * fragment in target from construction until unbind, and unbind may run only once.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsMaxWeightFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private CalculatorsMaxWeightFragment target;

  public CalculatorsMaxWeightFragment_ViewBinding(CalculatorsMaxWeightFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent, so the
    // layout must contain every one of these ids.
    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    // The typed lookup also casts the found view, failing if it is not a TextView.
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.calc_layout = Utils.findRequiredView(source, R.id.calc_layout, "field 'calc_layout'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.calc_analysis_max_weight_title = Utils.findRequiredViewAsType(source, R.id.calc_analysis_max_weight_title, "field 'calc_analysis_max_weight_title'", TextView.class);
    target.calc_analysis_max_weight_value = Utils.findRequiredViewAsType(source, R.id.calc_analysis_max_weight_value, "field 'calc_analysis_max_weight_value'", TextView.class);
    target.txt_calc_sex = Utils.findRequiredViewAsType(source, R.id.txt_calc_sex, "field 'txt_calc_sex'", TextView.class);
    target.img_calc_female = Utils.findRequiredViewAsType(source, R.id.img_calc_female, "field 'img_calc_female'", AppCompatImageView.class);
    target.img_calc_male = Utils.findRequiredViewAsType(source, R.id.img_calc_male, "field 'img_calc_male'", AppCompatImageView.class);
    target.wheel_age_layout = Utils.findRequiredViewAsType(source, R.id.wheel_age, "field 'wheel_age_layout'", LinearLayout.class);
    target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
    target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
  }

  @Override
  public void unbind() {
    CalculatorsMaxWeightFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view hierarchy.
    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.calc_layout = null;
    target.btn_buy = null;
    target.calc_analysis_max_weight_title = null;
    target.calc_analysis_max_weight_value = null;
    target.txt_calc_sex = null;
    target.img_calc_female = null;
    target.img_calc_male = null;
    target.wheel_age_layout = null;
    target.wheel_height_layout = null;
    target.txt_title_height = null;
  }
}
