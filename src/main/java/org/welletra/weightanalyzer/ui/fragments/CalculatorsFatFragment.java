/*
 * Lets the user choose sex, height, waist, neck and hips on wheel pickers, and shows a body-fat
 * value with a category label. Input flows one way: gender icon clicks and wheel changes go into
 * the presenter's setters. The presenter answers through the MeasureListener callbacks, which fill
 * the wheels, titles, sex display and result. The wheel controllers are created in setupViews, so
 * the wheel update callbacks can only run after it.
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
import org.welletra.weightanalyzer.presenter2.BodyFatPresenter;
import org.welletra.weightanalyzer.events2.MeasureListener;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class CalculatorsFatFragment extends BaseTouchFragment implements MeasureListener, WheelPickerController.OnValueChangedListener {

    /**
     * Looked up with gender.ordinal() in updateSex, so entry k must describe the Gender constant
     * declared k-th.
     */
    private final String[] sexNames;
    /**
     * Category labels looked up by BodyFatCategory ordinal in updateFat; the array needs an entry
     * for each enum constant, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private final String[] fatLevels;
    /**
     * Receives every gender and measurement change made on this page.
     */
    BodyFatPresenter presenter;
    @BindView(R.id.calc_analysis_fat_value)
    TextView calc_analysis_fat_value;
    @BindView(R.id.calc_analysis_fat_description)
    TextView calc_analysis_fat_description;
    /**
     * Container of the hips input; updateSex hides it for Male.
     */
    @BindView(R.id.layout_hips)
    View layout_hips;
    @BindView(R.id.wheel_neck)
    LinearLayout wheel_neck_layout;
    @BindView(R.id.wheel_waist)
    LinearLayout wheel_waist_layout;
    @BindView(R.id.wheel_hips)
    LinearLayout wheel_hips_layout;
    @BindView(R.id.txt_calc_sex)
    TextView txt_calc_sex;
    @BindView(R.id.txt_title_height)
    TextView txt_title_height;
    @BindView(R.id.txt_title_waist)
    TextView txt_title_waist;
    @BindView(R.id.txt_title_neck)
    TextView txt_title_neck;
    @BindView(R.id.txt_title_hips)
    TextView txt_title_hips;
    @BindView(R.id.img_calc_female)
    AppCompatImageView img_calc_female;
    @BindView(R.id.img_calc_male)
    AppCompatImageView img_calc_male;
    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;
    /**
     * Built in setupViews; onValueChanged tells the four wheels apart by reference.
     */
    private WheelPickerController waistWheel;
    private WheelPickerController heightWheel;
    private WheelPickerController neckWheel;
    private WheelPickerController hipsWheel;

    /**
     * Both arrays are read through the application singleton when the fragment is constructed,
     * before any view exists, so that singleton must be ready by then.
     */
    public CalculatorsFatFragment() {
        sexNames = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_sex);
        fatLevels = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_fat);
    }

    @Override
    public void onActivated() {
    }

    @Override
    protected void onDeactivated() {

    }

    /**
     * Height gets an Int wheel and the three circumferences get Float wheels. The fragment is the
     * click listener for both gender icons and the value listener for all four wheels.
     */
    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        img_calc_female.setOnClickListener(this);
        img_calc_male.setOnClickListener(this);

        waistWheel = new WheelPickerController(wheel_waist_layout, WheelPickerController.ValueType.Float);
        waistWheel.setListener(this);

        heightWheel = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightWheel.setListener(this);

        neckWheel = new WheelPickerController(wheel_neck_layout, WheelPickerController.ValueType.Float);
        neckWheel.setListener(this);

        hipsWheel = new WheelPickerController(wheel_hips_layout, WheelPickerController.ValueType.Float);
        hipsWheel.setListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_fat);
        setLogTag(CalculatorsFatFragment.class.getSimpleName());
    }

    /**
     * Only the two gender icons change state; any other view id is ignored.
     */
    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_calc_female:
                presenter.setGender(EnumLookup.Gender.Female);
                break;
            case R.id.img_calc_male:
                presenter.setGender(EnumLookup.Gender.Male);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the value string as given and picks the label from fatLevels by the category's
     * ordinal.
     */
    @Override
    public void updateFat(String value, EnumLookup.BodyFatCategory index) {
        calc_analysis_fat_value.setText(value);
        calc_analysis_fat_description.setText(fatLevels[index.ordinal()]);
    }

    /**
     * Replaces the wheel's items and selected index with the ones the presenter supplies.
     */
    @Override
    public void updateHeight(List<String> values, int selectedItem) {
        heightWheel.setItems(values, selectedItem, 0);
    }

    @Override
    public void updateWaist(List<String> values, int selectedItem) {
        waistWheel.setItems(values, selectedItem, 0);
    }

    @Override
    public void updateNeck(List<String> values, int selectedItem) {
        neckWheel.setItems(values, selectedItem, 0);
    }

    @Override
    public void updateHips(List<String> values, int selectedItem) {
        hipsWheel.setItems(values, selectedItem, 0);
    }

    /**
     * Dims the unselected icon and tints it black, while the selected one stays opaque in the
     * primary color. Example for Male: the female icon gets alpha 0.1 and black, the male icon
     * gets alpha 1.0 and the primary color.
     */
    @Override
    public void updateSex(EnumLookup.Gender gender) {
        txt_calc_sex.setText(sexNames[gender.ordinal()]);
        img_calc_female.setAlpha(gender == EnumLookup.Gender.Male ? 0.1F : 1.0F);
        img_calc_male.setAlpha(gender == EnumLookup.Gender.Female ? 0.1F : 1.0F);

        img_calc_female.setColorFilter(MyApplication.getInstance().getResourceProvider().getColor(gender == EnumLookup.Gender.Male ? R.color.colorBlack : R.color.colorPrimary));
        img_calc_male.setColorFilter(MyApplication.getInstance().getResourceProvider().getColor(gender == EnumLookup.Gender.Female ? R.color.colorBlack : R.color.colorPrimary));

        // Hips are shown for every gender value except Male.
        layout_hips.setVisibility(gender == EnumLookup.Gender.Male ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateTitle(String heightTitle, String waistTitle, String neckTitle, String hipsTitle) {
        txt_title_height.setText(heightTitle);
        txt_title_waist.setText(waistTitle);
        txt_title_neck.setText(neckTitle);
        txt_title_hips.setText(hipsTitle);
    }

    /**
     * Routes the picked int to the presenter setter that matches the controller reference.
     * valueType is not used, so the Float wheels also arrive here as an int, and a controller that
     * matches none of the four is dropped.
     */
    @Override
    public void onValueChanged(WheelPickerController wheelPicker, int value, WheelPickerController.ValueType valueType) {
        if (wheelPicker == heightWheel) {
            presenter.setHeight(value);
        } else if (wheelPicker == waistWheel) {
            presenter.setWaist(value);
        } else if (wheelPicker == neckWheel) {
            presenter.setNeck(value);
        } else if (wheelPicker == hipsWheel) {
            presenter.setHips(value);
        }
    }
}
