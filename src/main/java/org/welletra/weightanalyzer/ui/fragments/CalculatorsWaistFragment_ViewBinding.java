/*
 * Connects CalculatorsWaistFragment's view fields to views in its inflated layout, and clears them
 * again. The constructor finds each view by id in source, casting where the field type is narrower
 * than View, and unbind nulls each of those same fields. Two ids differ from their field names:
 * wheel_waist binds to wheel_waist_layout and wheel_height binds to wheel_height_layout. The
 * binding keeps the fragment in target until unbind, which may run only once.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class CalculatorsWaistFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private CalculatorsWaistFragment target;

  public CalculatorsWaistFragment_ViewBinding(CalculatorsWaistFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing, so
    // fragment_calc_waist must contain all fifteen of these ids.
    target.layout_calc_lock = Utils.findRequiredView(source, R.id.layout_calc_lock, "field 'layout_calc_lock'");
    // The typed lookup also casts the view, failing if the view with that id has a different type.
    target.txt_lock = Utils.findRequiredViewAsType(source, R.id.txt_lock, "field 'txt_lock'", TextView.class);
    target.calc_layout = Utils.findRequiredView(source, R.id.calc_layout, "field 'calc_layout'");
    target.btn_buy = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.calc_analysis_max_weight_title = Utils.findRequiredViewAsType(source, R.id.calc_analysis_max_weight_title, "field 'calc_analysis_max_weight_title'", TextView.class);
    target.calc_analysis_waist_value = Utils.findRequiredViewAsType(source, R.id.calc_analysis_waist_value, "field 'calc_analysis_waist_value'", TextView.class);
    target.calc_analysis_waist_description = Utils.findRequiredViewAsType(source, R.id.calc_analysis_waist_description, "field 'calc_analysis_waist_description'", TextView.class);
    target.calc_analysis_waist_need = Utils.findRequiredViewAsType(source, R.id.calc_analysis_waist_need, "field 'calc_analysis_waist_need'", TextView.class);
    target.txt_calc_sex = Utils.findRequiredViewAsType(source, R.id.txt_calc_sex, "field 'txt_calc_sex'", TextView.class);
    target.img_calc_female = Utils.findRequiredViewAsType(source, R.id.img_calc_female, "field 'img_calc_female'", AppCompatImageView.class);
    target.img_calc_male = Utils.findRequiredViewAsType(source, R.id.img_calc_male, "field 'img_calc_male'", AppCompatImageView.class);
    // Here the id and field names differ, so renaming either one must keep the fragment's
    // @BindView annotation and this lookup matched.
    target.wheel_waist_layout = Utils.findRequiredViewAsType(source, R.id.wheel_waist, "field 'wheel_waist_layout'", LinearLayout.class);
    target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
    target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
    target.txt_waist_height = Utils.findRequiredViewAsType(source, R.id.txt_waist_height, "field 'txt_waist_height'", TextView.class);
  }

  @Override
  public void unbind() {
    CalculatorsWaistFragment target = this.target;
    // A repeated call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment release the old view hierarchy once its view is gone.
    target.layout_calc_lock = null;
    target.txt_lock = null;
    target.calc_layout = null;
    target.btn_buy = null;
    target.calc_analysis_max_weight_title = null;
    target.calc_analysis_waist_value = null;
    target.calc_analysis_waist_description = null;
    target.calc_analysis_waist_need = null;
    target.txt_calc_sex = null;
    target.img_calc_female = null;
    target.img_calc_male = null;
    target.wheel_waist_layout = null;
    target.wheel_height_layout = null;
    target.txt_title_height = null;
    target.txt_waist_height = null;
  }
}
