/*
 * The lock overlay is refreshed from the presenter through checkFullVersion each time the page
 * becomes active. The five activity buttons are kept in an array indexed by ActivityLevel ordinal,
 * so the chosen level can be highlighted by position. Sex labels come from a string array indexed
 * by Gender ordinal. All input flows one way into the presenter, and all display flows back
 * through the view interface.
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
import org.welletra.weightanalyzer.presenter2.CalculatorPresenter;
import org.welletra.weightanalyzer.events2.CaloriesCalculatorView;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Calorie calculator: gender, activity level and the weight, age and height wheels feed
 * CalculatorPresenter, and results return through CaloriesCalculatorView. An overlay covers it unless the
 * full version is reported.
 */
public class CalculatorsCalloriesFragment extends BaseTouchFragment implements CaloriesCalculatorView, WheelPickerController.OnValueChangedListener {

    /**
     * Used by onActivated, every click case except btn_buy and the lock overlay, and every wheel
     * change, so it must be set before any of these run.
     */
    CalculatorPresenter presenter;

    @BindView(R.id.calc_analysis_day_calories)
    TextView calc_analysis_day_calories;

    @BindView(R.id.calc_analysis_day_calories_activity_1)
    View calc_analysis_day_calories_activity_1;

    @BindView(R.id.calc_analysis_day_calories_activity_2)
    View calc_analysis_day_calories_activity_2;

    @BindView(R.id.calc_analysis_day_calories_activity_3)
    View calc_analysis_day_calories_activity_3;

    @BindView(R.id.calc_analysis_day_calories_activity_4)
    View calc_analysis_day_calories_activity_4;

    @BindView(R.id.calc_analysis_day_calories_activity_5)
    View calc_analysis_day_calories_activity_5;

    @BindView(R.id.txt_calc_sex)
    TextView txt_calc_sex;

    @BindView(R.id.img_calc_female)
    AppCompatImageView img_calc_female;

    @BindView(R.id.img_calc_male)
    AppCompatImageView img_calc_male;

    @BindView(R.id.wheel_weight)
    LinearLayout wheel_weight_layout;

    @BindView(R.id.wheel_age)
    LinearLayout wheel_age_layout;

    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;

    @BindView(R.id.txt_title_height)
    TextView txt_title_height;

    @BindView(R.id.txt_title_weight)
    TextView txt_title_weight;

    @BindView(R.id.btn_buy)
    View btn_buy;

    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;

    @BindView(R.id.txt_lock)
    TextView txt_lock;

    @BindView(R.id.calc_layout)
    View calc_layout;

    /**
     * Sized from the ActivityLevel enum, but setupViews fills exactly five slots. With more than
     * five levels the null slots would make its loop throw NullPointerException, and with fewer
     * than five the assignments would throw ArrayIndexOutOfBoundsException.
     */
    private final View[] activityButtons = new View[EnumLookup.ActivityLevel.values().length];

    private WheelPickerController heightPicker;
    private WheelPickerController agePicker;
    private WheelPickerController weightPicker;

    /**
     * Resolved when the fragment is constructed, so the app component must already exist by then.
     * Index i must name the Gender whose ordinal is i.
     */
    private final String[] sexNames = MyApplication.getAppComponent().getResourceManager().getStringArray(R.array.array_sex);

    @Override
    protected void setupViews(View parent, Bundle savedInstanceState) {

        btn_buy.setOnClickListener(this);
        img_calc_female.setOnClickListener(this);
        img_calc_male.setOnClickListener(this);

        weightPicker = new WheelPickerController(wheel_weight_layout, WheelPickerController.ValueType.Float);
        weightPicker.setListener(this);

        agePicker = new WheelPickerController(wheel_age_layout, WheelPickerController.ValueType.Int);
        agePicker.setListener(this);

        heightPicker = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightPicker.setListener(this);

        // Slot i must hold the button whose click selects the level with ordinal i, because
        // updateDayCalories highlights buttons by the level's ordinal.
        activityButtons[0] = calc_analysis_day_calories_activity_1;
        activityButtons[1] = calc_analysis_day_calories_activity_2;
        activityButtons[2] = calc_analysis_day_calories_activity_3;
        activityButtons[3] = calc_analysis_day_calories_activity_4;
        activityButtons[4] = calc_analysis_day_calories_activity_5;
        for (View v : activityButtons) {
            v.setOnClickListener(this);
        }

        // Registering a listener makes the overlay clickable, so taps on it are consumed.
        // handleClick has no case for this id, so those taps do nothing.
        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_callories);
        setLogTag(CalculatorsCalloriesFragment.class.getSimpleName());
    }

    /**
     * Runs on every activation, so a change to the full version is picked up when the user returns
     * to this page. The answer arrives through checkFullVersion.
     */
    @Override
    public void onActivated() {
        presenter.showLockScreen();
    }

    @Override
    protected void handleClick(View view) {

        // Gender icons and the five activity buttons map directly to presenter setters. btn_buy
        // opens the full-version screen through MainActivity, so this fragment needs that host.
        switch (view.getId()) {
            case R.id.btn_buy:
                ((MainActivity) getActivity())
                        .launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R
                                .anim.nothing);
                break;
            case R.id.img_calc_female:
                presenter.setGender(EnumLookup.Gender.Female);
                break;
            case R.id.img_calc_male:
                presenter.setGender(EnumLookup.Gender.Male);
                break;
            case R.id.calc_analysis_day_calories_activity_1:
                presenter.setActivity(EnumLookup.ActivityLevel.Sedentary);
                break;
            case R.id.calc_analysis_day_calories_activity_2:
                presenter.setActivity(EnumLookup.ActivityLevel.Moderate);
                break;
            case R.id.calc_analysis_day_calories_activity_3:
                presenter.setActivity(EnumLookup.ActivityLevel.High);
                break;
            case R.id.calc_analysis_day_calories_activity_4:
                presenter.setActivity(EnumLookup.ActivityLevel.VeryHigh);
                break;
            case R.id.calc_analysis_day_calories_activity_5:
                presenter.setActivity(EnumLookup.ActivityLevel.Ultimate);
                break;
        }
    }

    @Override
    protected void onDeactivated() {

    }

    @Override
    public void checkFullVersion(boolean fullVersion, int textId) {
        // The lock text is updated even when the overlay is hidden. fullVersion true removes the
        // overlay with GONE, and false shows it.
        txt_lock.setText(textId);
        layout_calc_lock.setVisibility(fullVersion ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateDayCalories(String sourceString, EnumLookup.ActivityLevel activity) {
        calc_analysis_day_calories.setText(sourceString);

        // For example, a level with ordinal 1 leaves the second button at full alpha and the other
        // four at 0.32.
        int activityIndex = activity.ordinal();
        int activityNumber = 0;
        for (View v : activityButtons) {
            v.setAlpha(activityIndex == activityNumber ? 1f : 0.32f);
            activityNumber++;
        }
    }

    @Override
    public void updateHeightValue(List<String> items, int index) {
        // Each update replaces the whole wheel list and selects index within it.
        heightPicker.setItems(items, index, 0);
    }

    @Override
    public void updateAgeValue(List<String> items, int index) {
        agePicker.setItems(items, index, 0);
    }

    @Override
    public void updateWeightValue(List<String> items, int index) {
        weightPicker.setItems(items, index, 0);
    }

    @Override
    public void updateSex(EnumLookup.Gender gender) {
        // The unselected gender's icon drops to 0.1 alpha with a black tint, while the selected
        // one stays opaque with the primary color. A Gender other than Male or Female leaves both
        // icons opaque and primary.
        txt_calc_sex.setText(sexNames[gender.ordinal()]);

        img_calc_female.setAlpha(gender == EnumLookup.Gender.Male ? 0.1F : 1F);
        img_calc_male.setAlpha(gender == EnumLookup.Gender.Female ? 0.1F : 1F);

        img_calc_female.setColorFilter(MyApplication.getAppComponent().getResourceManager().getColor(gender == EnumLookup.Gender.Male
                ? R.color.colorBlack
                : R.color.colorPrimary));
        img_calc_male.setColorFilter(MyApplication.getAppComponent().getResourceManager().getColor(gender == EnumLookup.Gender.Female
                ? R.color.colorBlack
                : R.color.colorPrimary));
    }

    @Override
    public void updateTitleHeight(String value) {
        txt_title_height.setText(value);
    }

    @Override
    public void updateTitleWeight(String value) {
        txt_title_weight.setText(value);
    }

    /**
     * Wheels are compared by identity. Any wheel that is neither heightPicker nor agePicker is
     * treated as weight.
     */
    @Override
    public void onValueChanged(WheelPickerController wheel, int value, WheelPickerController.ValueType valueType) {
        if (wheel == heightPicker)
            presenter.setHeight(value);
        else if (wheel == agePicker)
            presenter.setAge(value);
        else
            presenter.setWeight(value);
    }
}
