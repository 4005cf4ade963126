/*
 * Shows a maximum-weight calculator with a gender choice and two integer wheels, age and height.
 * Every input goes to MaxWeightPresenter, and results come back through the MaxWeightListener
 * callbacks. Taps on the gender images and wheel changes flow one way to the presenter. The
 * presenter answers through updateSex, updateMaxWeight or unavailableMaxWeight, updateTitleHeight
 * and the two wheel item setters. The wheels exist only after setupViews, so item updates need it
 * to have run. A lock overlay covers the calculator until checkFullVersion reports the full
 * version, and its buy button opens FullVersionActivity.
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
import org.welletra.weightanalyzer.presenter2.MaxWeightPresenter;
import org.welletra.weightanalyzer.events2.MaxWeightListener;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class CalculatorsMaxWeightFragment extends BaseTouchFragment implements MaxWeightListener, WheelPickerController.OnValueChangedListener {
    /**
     * Must be non-null before onActivated, a click or a wheel change arrives, since each of those
     * calls it without a check.
     */
    MaxWeightPresenter presenter;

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
    @BindView(R.id.txt_title_height)
    TextView txt_title_height;
    @BindView(R.id.calc_analysis_max_weight_value)
    TextView calc_analysis_max_weight_value;

    @BindView(R.id.txt_calc_sex)
    TextView txt_calc_sex;
    @BindView(R.id.img_calc_female)
    AppCompatImageView img_calc_female;
    @BindView(R.id.img_calc_male)
    AppCompatImageView img_calc_male;

    @BindView(R.id.wheel_age)
    LinearLayout wheel_age_layout;
    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;

    private WheelPickerController heightWheel;
    private WheelPickerController ageWheel;

    /**
     * Loaded once per instance from app resources and indexed by Gender.ordinal() in updateSex, so
     * the array needs one entry for every Gender constant, in declaration order.
     */
    private final String[] sexLabels = MyApplication.getAppComponent().getResources().getStringArray(R.array.array_sex);

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        //Set listeners
        btn_buy.setOnClickListener(this);
        img_calc_female.setOnClickListener(this);
        img_calc_male.setOnClickListener(this);

        //Setup wheels
        ageWheel = new WheelPickerController(wheel_age_layout, WheelPickerController.ValueType.Int);
        // Both wheels report to this fragment's onValueChanged, which tells them apart by
        // reference.
        ageWheel.setListener(this);

        heightWheel = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightWheel.setListener(this);

        // Setting a listener makes the overlay clickable, so it consumes taps; handleClick has no
        // case for it, so those taps do nothing instead of reaching the calculator underneath.
        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_max_weight);
        setLogTag(CalculatorsMaxWeightFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onActivated() {
        // Runs on every activation, so the lock state is re-evaluated each time the fragment
        // becomes active rather than once at setup.
        presenter.showLockedState();
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            // Casts the host to MainActivity, so this fragment must live in that activity; opens
            // FullVersionActivity with a slide-left enter animation.
            case R.id.btn_buy:
                ((MainActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;
            case R.id.img_calc_female:
                // The images are not changed here; the highlight changes only when the presenter
                // calls updateSex.
                presenter.setGender(EnumLookup.Gender.Female);
                break;
            case R.id.img_calc_male:
                presenter.setGender(EnumLookup.Gender.Male);
                break;
        }
    }

    @Override
    public void checkFullVersion(boolean checked, int warningMessage) {
        // warningMessage is a string resource id, resolved by setText(int). checked true removes
        // the overlay with GONE so it takes no space; false shows it over the calculator.
        txt_lock.setText(warningMessage);
        layout_calc_lock.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateMaxWeight(final String maxWeight) {
        calc_analysis_max_weight_title.setText(R.string.txt_analysis_maximum_weight);
        // Shown again here because unavailableMaxWeight hides it.
        calc_analysis_max_weight_value.setVisibility(View.VISIBLE);
        calc_analysis_max_weight_value.setText(maxWeight);
    }

    @Override
    public void unavailableMaxWeight() {
        calc_analysis_max_weight_title.setText(R.string.txt_analysis_max_weight_unavailable);
        // INVISIBLE rather than GONE keeps the value's space in the layout, so the title does not
        // shift when a result comes back.
        calc_analysis_max_weight_value.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateTitleHeight(final String titleHeight) {
        txt_title_height.setText(titleHeight);
    }

    @Override
    public void updateHeightValue(final List<String> heightValue, final int position) {
        // Replaces the wheel's items and selects position; heightWheel stays null until setupViews
        // has run.
        heightWheel.setItems(heightValue, position, 0);
    }

    @Override
    public void updateAgeValue(final List<String> ageValue, final int position) {
        ageWheel.setItems(ageValue, position, 0);
    }

    @Override
    public void updateSex(final EnumLookup.Gender gender) {
        txt_calc_sex.setText(sexLabels[gender.ordinal()]);
        // The chosen image keeps alpha 1.0 and the colorPrimary tint, and the other drops to 0.1
        // and black. For example, Male gives the female image 0.1 and black, and the male image
        // 1.0 and colorPrimary.
        img_calc_female.setAlpha((gender == EnumLookup.Gender.Male) ? 0.1F : 1.0F);
        img_calc_male.setAlpha((gender == EnumLookup.Gender.Female) ? 0.1F : 1.0F);
        img_calc_female.setColorFilter(MyApplication.getAppComponent().getResources().getColor((gender == EnumLookup.Gender.Male) ? R.color.colorBlack : R.color.colorPrimary));
        img_calc_male.setColorFilter(MyApplication.getAppComponent().getResources().getColor((gender == EnumLookup.Gender.Female) ? R.color.colorBlack : R.color.colorPrimary));
    }

    @Override
    public void onValueChanged(WheelPickerController wheelPickerController, int value, WheelPickerController.ValueType valueType) {
        // Compared by reference; a value from any other wheel is ignored.
        if (wheelPickerController == heightWheel)
            presenter.setHeight(value);
        else if (wheelPickerController == ageWheel)
            presenter.setAge(value);
    }
}
