/*
 * Edits the user profile: sex, body frame size, age, height and units. Clicks and wheel changes go
 * straight to HeightWeightPickerPresenter, and the presenter's results come back through the
 * ProfileView setters. Those setters update labels, icon tint, arrow visibility and wheel
 * contents. setupViews must run before any of these setters, because it creates the two
 * WheelPickerControllers that setAgeValue and setHeightValue use. The host activity must be a
 * MainActivity, since setProfile casts to it. The two name arrays are read once, when the fragment
 * is constructed, and are indexed by enum ordinal.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.presenter2.HeightWeightPickerPresenter;
import org.welletra.weightanalyzer.events2.ProfileView;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.views.ExportDropdown;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.ui.views.WheelPickerController.OnValueChangedListener;
import org.welletra.weightanalyzer.ui.views.WheelPickerController.ValueType;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

public class ProfileFragment extends BaseTouchFragment implements
    ProfileView,
    OnValueChangedListener {
  HeightWeightPickerPresenter presenter;

  @BindView(R.id.img_profile_female) AppCompatImageView img_profile_female;
  @BindView(R.id.img_profile_male) AppCompatImageView img_profile_male;
  @BindView(R.id.txt_profile_sex) TextView txt_profile_sex;
  @BindView(R.id.txt_profile_body_type) TextView txt_profile_body_type;
  @BindView(R.id.wheel_age) LinearLayout wheel_age_layout;
  @BindView(R.id.wheel_height) LinearLayout wheel_height_layout;
  @BindView(R.id.btn_units) View btn_units;
  @BindView(R.id.img_profile_arrow_left) View img_profile_arrow_left;
  @BindView(R.id.img_profile_arrow_right) View img_profile_arrow_right;
  @BindView(R.id.txt_units) TextView txt_units;
  @BindView(R.id.txt_title_height) TextView txt_title_height;

  private WheelPickerController ageWheel;
  private WheelPickerController heightWheel;

  /**
   * Read while the fragment is being constructed, so MyApplication.getInstance() must already
   * return a live instance. The array order must follow the Gender ordinal order.
   */
  private final String[] sexNames = MyApplication.getInstance().getResourceHelper().getStringArray(R.array.array_sex);
  /**
   * Indexed by BodyType ordinal in setProfile, so the array needs at least as many entries as
   * BodyType has values.
   */
  private final String[] bodyTypeNames = MyApplication.getInstance().getResourceHelper().getStringArray(R.array.array_body_type);

  /* BaseTouchFragment */

  @Override
  protected void initialize() {
    setLayoutId(R.layout.fragment_profile);
    setLogTag(ProfileFragment.class.getSimpleName());
  }

  @Override
  protected void setupViews(View root, Bundle savedInstanceState) {
    // This fragment is the click listener for all five views. handleClick tells them apart by view
    // id.
    img_profile_female.setOnClickListener(this);
    img_profile_male.setOnClickListener(this);
    img_profile_arrow_left.setOnClickListener(this);
    img_profile_arrow_right.setOnClickListener(this);
    btn_units.setOnClickListener(this);
    // The wheels are created here, not in the constructor, because they wrap layouts that exist
    // only once the views are bound.
    ageWheel = new WheelPickerController(wheel_age_layout, ValueType.Int);
    ageWheel.setListener(this);
    heightWheel = new WheelPickerController(wheel_height_layout, ValueType.Int);
    heightWheel.setListener(this);
  }

  @Override
  protected void onDeactivated() {
    hideKeyboard();
  }

  @Override
  public void onActivated() {
  }

  /**
   * Only asks the presenter to load. The results arrive later through setProfile and the value
   * setters.
   */
  public void refreshData() {
    presenter.loadProfile();
  }

  @Override
  protected void handleClick(View view) {
    // Each case passes one user action to the presenter. The arrows step the frame size down or
    // up, and the units button starts the units flow, which ends in setUnitArray.
    switch (view.getId()) {
      case R.id.img_profile_female:
        presenter.setGender(Gender.Female);
        break;
      case R.id.img_profile_male:
        presenter.setGender(Gender.Male);
        break;
      case R.id.img_profile_arrow_left:
        presenter.previousFrameSize();
        break;
      case R.id.img_profile_arrow_right:
        presenter.nextFrameSize();
        break;
      case R.id.btn_units:
        presenter.showDimensions();
        break;
    }
  }

  /**
   * The success toast is shown as soon as presenter.saveProfile returns, whatever that call did.
   */
  public void saveProfile() {
    presenter.saveProfile();
    showToast(R.string.msg_save_profile_success);
  }

  @Override
  public void setProfile(Gender sex, BodyType bodyType) {
    // ordinal() picks the label. For example, the value with ordinal 1 shows sexNames[1].
    txt_profile_sex.setText(sexNames[sex.ordinal()]);
    // The icon of the other sex is dimmed to alpha 0.1 and tinted black, and the selected one
    // keeps full alpha and the primary colour. If sex is neither Male nor Female, both stay at
    // full alpha with the primary tint.
    img_profile_female.setAlpha(sex == Gender.Male ? 0.1f : 1f);
    img_profile_male.setAlpha(sex == Gender.Female ? 0.1f : 1f);
    img_profile_female.setColorFilter(
        MyApplication.getInstance().getResourceHelper().getColor(
            sex == Gender.Male ? R.color.colorBlack : R.color.colorPrimary));
    img_profile_male.setColorFilter(
        MyApplication.getInstance().getResourceHelper().getColor(
            sex == Gender.Female ? R.color.colorBlack : R.color.colorPrimary));
    txt_profile_body_type.setText(bodyTypeNames[bodyType.ordinal()]);
    // The arrows are hidden at the ends of the frame-size range: left at Lean and right at Large.
    // INVISIBLE keeps their space, so the label does not shift.
    img_profile_arrow_left.setVisibility(bodyType == BodyType.Lean ? View.INVISIBLE : View.VISIBLE);
    img_profile_arrow_right.setVisibility(
        bodyType == BodyType.Large ? View.INVISIBLE : View.VISIBLE);
    ((MainActivity) getActivity()).onProfileChanged();
  }

  @Override
  public void setAgeValue(List<String> items, int value) {
    // Replaces the age wheel contents and selects value. The wheel must already exist from
    // setupViews.
    ageWheel.setItems(items, value, 0);
  }

  @Override
  public void setHeightValue(List<String> items, int value) {
    heightWheel.setItems(items, value, 0);
  }

  @Override
  public void setUnit(String unit) {
    txt_units.setText(unit);
  }

  @Override
  public void setUnitArray(String[] items) {
    // The units list opens as a drop-down anchored on the units button.
    showUnitsDropDown(btn_units, items);
  }

  @Override
  public void setTitleHeight(String value) {
    txt_title_height.setText(value);
  }

  private void showUnitsDropDown(View parent, String[] items) {
    // final so the lambda below can pass this same dropdown on to be dismissed.
    final ExportDropdown dropdown = new ExportDropdown();
    dropdown.setup(
        getActivity(), items, index -> onUnitPicked(dropdown, index));
    dropdown.showAsDropDown(parent);
  }

  private void onUnitPicked(ExportDropdown dropdown, int index) {
    // The picked index goes to the presenter first, and only then does the drop-down close.
    presenter.setUnitIndex(index);
    dropdown.dismiss();
  }

  @Override
  public void onValueChanged(WheelPickerController wheel, int val, ValueType type) {
    // The wheels are told apart by reference. A change from any other controller is ignored.
    if (wheel == ageWheel) {
      presenter.setAge(val);
    } else if (wheel == heightWheel) {
      // The height wheel uses ValueType.Int, so the int value is widened to float for the
      // presenter. For example, 180 becomes 180.0f.
      presenter.setHeight((float) val);
    }
  }
}
