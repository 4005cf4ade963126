/*
 * Connects a ProfileFragment to its view. The constructor looks up each of the eleven bound views
 * by id and stores it in the matching fragment field, and unbind nulls them all once. Fields
 * declared as plain View use findRequiredView, and typed fields use findRequiredViewAsType, which
 * also checks the view's class.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if txt_profile_sex is missing or is not a TextView. The same rule
    // holds for every typed lookup below.
    target.txt_profile_sex = Utils.findRequiredViewAsType(source, R.id.txt_profile_sex, "field 'txt_profile_sex'", TextView.class);
    target.img_profile_female = Utils.findRequiredViewAsType(source, R.id.img_profile_female, "field 'img_profile_female'", AppCompatImageView.class);
    target.img_profile_male = Utils.findRequiredViewAsType(source, R.id.img_profile_male, "field 'img_profile_male'", AppCompatImageView.class);
    // The field name and the id differ here: wheel_age_layout is bound from R.id.wheel_age, and
    // the next line binds wheel_height_layout from R.id.wheel_height.
    target.wheel_age_layout = Utils.findRequiredViewAsType(source, R.id.wheel_age, "field 'wheel_age_layout'", LinearLayout.class);
    target.wheel_height_layout = Utils.findRequiredViewAsType(source, R.id.wheel_height, "field 'wheel_height_layout'", LinearLayout.class);
    // btn_units is declared as View, so only its presence is required and any view type is
    // accepted. The two arrow views below work the same way.
    target.btn_units = Utils.findRequiredView(source, R.id.btn_units, "field 'btn_units'");
    target.txt_profile_body_type = Utils.findRequiredViewAsType(source, R.id.txt_profile_body_type, "field 'txt_profile_body_type'", TextView.class);
    target.img_profile_arrow_left = Utils.findRequiredView(source, R.id.img_profile_arrow_left, "field 'img_profile_arrow_left'");
    target.img_profile_arrow_right = Utils.findRequiredView(source, R.id.img_profile_arrow_right, "field 'img_profile_arrow_right'");
    target.txt_units = Utils.findRequiredViewAsType(source, R.id.txt_units, "field 'txt_units'", TextView.class);
    target.txt_title_height = Utils.findRequiredViewAsType(source, R.id.txt_title_height, "field 'txt_title_height'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target acts as the once-only flag. A second unbind throws because it is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no reference to the
    // released view tree.
    target.txt_profile_sex = null;
    target.img_profile_female = null;
    target.img_profile_male = null;
    target.wheel_age_layout = null;
    target.wheel_height_layout = null;
    target.btn_units = null;
    target.txt_profile_body_type = null;
    target.img_profile_arrow_left = null;
    target.img_profile_arrow_right = null;
    target.txt_units = null;
    target.txt_title_height = null;
  }
}
