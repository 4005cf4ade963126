/*
 * Shows a waist calculator with a gender choice, an integer height wheel and a waist wheel created
 * with the Float value type. Every input goes to WaistPresenter, and results come back through the
 * WaistListener callbacks. updateWaist fills in the waist value, a description picked by BMI
 * category and a styled text. The presenter also calls updateSex, updateTitleHeight and the two
 * wheel item setters. The wheels are created only in setupViews, so item updates need it to have
 * run first. A lock overlay covers the calculator until checkFullVersion reports the full version,
 * and its buy button opens FullVersionActivity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.presenter2.WaistPresenter;
import org.welletra.weightanalyzer.events2.WaistListener;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class CalculatorsWaistFragment extends BaseTouchFragment implements WaistListener, WheelPickerController.OnValueChangedListener {

    /**
     * Called without a null check on activation, on each gender tap and on each wheel change, so
     * it must be set before any of those happen.
     */
    WaistPresenter presenter;

    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;
    @BindView(R.id.txt_lock)
    TextView txt_lock;
    @BindView(R.id.calc_layout)
    View calc_layout;
    @BindView(R.id.btn_buy)
    View btn_buy;

    @BindView(R.id.calc_analysis_max_weight_title)
    TextView calc_analysis_max_weight_title;
    @BindView(R.id.calc_analysis_waist_value)
    TextView calc_analysis_waist_value;
    @BindView(R.id.calc_analysis_waist_description)
    TextView calc_analysis_waist_description;
    @BindView(R.id.calc_analysis_waist_need)
    TextView calc_analysis_waist_need;

    @BindView(R.id.txt_calc_sex)
    TextView txt_calc_sex;
    @BindView(R.id.img_calc_female)
    AppCompatImageView img_calc_female;
    @BindView(R.id.img_calc_male)
    AppCompatImageView img_calc_male;

    @BindView(R.id.wheel_waist)
    LinearLayout wheel_waist_layout;
    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;

    @BindView(R.id.txt_title_height)
    TextView txt_title_height;
    @BindView(R.id.txt_waist_height)
    TextView txt_waist_height;

    private WheelPickerController heightWheel;
    private WheelPickerController waistWheel;

    /**
     * Indexed by Gender.ordinal() in updateSex, so it needs one entry for every Gender constant,
     * in declaration order.
     */
    private final String[] sexLabels = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_sex);
    /**
     * Indexed by BmiCategory.ordinal() in updateWaist, so array_waist needs one entry for every
     * BmiCategory constant, in declaration order.
     */
    private final String[] waistLabels = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_waist);

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        //Set listeners
        btn_buy.setOnClickListener(this);
        img_calc_female.setOnClickListener(this);
        img_calc_male.setOnClickListener(this);

        //Setup wheels
        waistWheel = new WheelPickerController(wheel_waist_layout, WheelPickerController.ValueType.Float);
        // Although created as Float, this wheel reports through the int-valued onValueChanged,
        // which widens the value to float.
        waistWheel.setListener(this);

        heightWheel = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightWheel.setListener(this);

        // The listener makes the overlay clickable, so it absorbs taps; with no case in
        // handleClick, those taps do nothing instead of reaching the calculator below.
        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_waist);
        setLogTag(CalculatorsWaistFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onActivated() {
        // Re-checks the lock on every activation instead of once at setup.
        presenter.showLockScreen();
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            // The cast requires the host to be MainActivity; opens FullVersionActivity with a
            // slide-left enter animation.
            case R.id.btn_buy:
                ((MainActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;
            case R.id.img_calc_female:
                // Passes the tapped gender to setChartType; the images change only when the
                // presenter calls updateSex.
                presenter.setChartType(EnumLookup.Gender.Female);
                break;
            case R.id.img_calc_male:
                presenter.setChartType(EnumLookup.Gender.Male);
                break;
        }
    }

    @Override
    public void checkFullVersion(boolean checked, int warningMessage) {
        // warningMessage is a string resource id; checked true removes the overlay with GONE, and
        // false shows it.
        txt_lock.setText(warningMessage);
        layout_calc_lock.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateWaist(final String waist, final EnumLookup.BmiCategory bmiCategory, final SpannableString needToWaist) {
        calc_analysis_waist_value.setText(waist);
        // The category picks its label by position: the constant at ordinal n shows
        // waistLabels[n].
        calc_analysis_waist_description.setText(waistLabels[bmiCategory.ordinal()]);
        // needToWaist is a SpannableString, so its styling spans carry through setText.
        calc_analysis_waist_need.setText(needToWaist);
    }

    @Override
    public void updateHeightValue(final List<String> heightValue, final int position) {
        // Replaces the height wheel's items and selects position; heightWheel is null until
        // setupViews has run.
        heightWheel.setItems(heightValue, position, 0);
    }

    @Override
    public void updateWaistValue(final List<String> waistValue, final int position) {
        waistWheel.setItems(waistValue, position, 0);
    }

    @Override
    public void updateSex(final EnumLookup.Gender gender) {
        txt_calc_sex.setText(sexLabels[gender.ordinal()]);
        // The chosen image keeps alpha 1.0 and the colorPrimary tint, and the other drops to 0.1
        // and black. For example, Female dims the male image.
        img_calc_female.setAlpha((gender == EnumLookup.Gender.Male) ? 0.1F : 1.0F);
        img_calc_male.setAlpha((gender == EnumLookup.Gender.Female) ? 0.1F : 1.0F);
        img_calc_female.setColorFilter(MyApplication.getAppComponent().getResources().getColor((gender == EnumLookup.Gender.Male) ? R.color.colorBlack : R.color.colorPrimary));
        img_calc_male.setColorFilter(MyApplication.getAppComponent().getResources().getColor((gender == EnumLookup.Gender.Female) ? R.color.colorBlack : R.color.colorPrimary));
    }

    @Override
    public void updateTitleHeight(final String titleHeight, final String txtWaistHeight) {
        // Sets both height labels in one call, so they always change together.
        txt_title_height.setText(titleHeight);
        txt_waist_height.setText(txtWaistHeight);
    }

    @Override
    public void onValueChanged(WheelPickerController wheelPickerController, int i, WheelPickerController.ValueType valueType) {
        // Any wheel other than heightWheel is treated as the waist wheel, and its int value is
        // widened to float for setWaist. Height changes go to onWeightSelected.
        if (wheelPickerController == heightWheel)
            presenter.onWeightSelected(i);
        else {
            presenter.setWaist((float)i);
        }
    }
}
