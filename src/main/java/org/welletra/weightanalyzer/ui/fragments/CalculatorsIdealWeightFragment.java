/*
 * Shows ideal weights for a chosen sex and height as a list, under a lock overlay that stays
 * visible unless the full version is present. Each activation asks the presenter for the lock
 * state, and the answer returns through checkFullVersion. Gender icons and the single height wheel
 * feed the presenter, whose ProfileListener callbacks fill the list, the wheel, the title and the
 * sex display. The buy button opens the full-version screen with a slide animation.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.presenter2.IdealWeightPresenter;
import org.welletra.weightanalyzer.events2.ProfileListener;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.IdealWeightAdapter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class CalculatorsIdealWeightFragment extends BaseTouchFragment implements ProfileListener, WheelPickerController.OnValueChangedListener {

    /**
     * Indexed by gender.ordinal() in updateSex, so its order must match the Gender declaration.
     */
    private final String[] sexNames;
    IdealWeightPresenter presenter;
    @BindView(R.id.layout_calc_lock)
    View layout_calc_lock;
    @BindView(R.id.txt_lock)
    TextView txt_lock;
    @BindView(R.id.calc_layout)
    View calc_layout;
    @BindView(R.id.btn_buy)
    View btn_buy;
    @BindView(R.id.calc_analysis_ideal_weight_list)
    RecyclerView calc_analysis_ideal_weight_list;
    @BindView(R.id.txt_calc_sex)
    TextView txt_calc_sex;
    @BindView(R.id.txt_title_height)
    TextView txt_title_height;
    @BindView(R.id.img_calc_female)
    AppCompatImageView img_calc_female;
    @BindView(R.id.img_calc_male)
    AppCompatImageView img_calc_male;
    private IdealWeightAdapter adapter;
    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;
    private WheelPickerController heightWheel;

    public CalculatorsIdealWeightFragment() {
        sexNames = MyApplication.getInstance().getResourceProvider().getStringArray(R.array.array_sex);
    }

    /**
     * The lock state is asked for again on every activation, not once at setup.
     */
    @Override
    public void onActivated() {
        presenter.showLockedState();
    }

    @Override
    protected void onDeactivated() {

    }

    /**
     * The lock overlay gets this fragment as its click listener, but handleClick has no case for
     * it. Taps on the overlay are therefore taken by it and do nothing, instead of reaching the
     * calculator underneath.
     */
    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        btn_buy.setOnClickListener(this);
        img_calc_female.setOnClickListener(this);
        img_calc_male.setOnClickListener(this);
        calc_analysis_ideal_weight_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        heightWheel = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightWheel.setListener(this);

        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_ideal_weight);
        setLogTag(CalculatorsIdealWeightFragment.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_calc_female:
                presenter.setGender(EnumLookup.Gender.Female);
                break;
            case R.id.img_calc_male:
                presenter.setGender(EnumLookup.Gender.Male);
                break;
            // Requires a MainActivity host; it opens the full-version screen with slide_left_enter
            // as the enter animation and nothing as the exit animation.
            case R.id.btn_buy:
                ((MainActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;
            default:
                break;
        }
    }

    /**
     * message is a string resource id; the overlay is GONE for the full version and VISIBLE
     * otherwise.
     */
    @Override
    public void checkFullVersion(boolean isFullVersion, int message) {
        txt_lock.setText(message);
        layout_calc_lock.setVisibility(isFullVersion ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the adapter on the first call and afterwards only swaps its items, so the list keeps
     * a single adapter instance.
     */
    @Override
    public void updateIdealWeights(List<WeightCalculator> data) {
        if (adapter == null) {
            adapter = new IdealWeightAdapter(data);
            calc_analysis_ideal_weight_list.setAdapter(adapter);
        } else {
            adapter.setItems(data);
        }
    }

    @Override
    public void updateHeightValue(List<String> values, int selectedItem) {
        heightWheel.setItems(values, selectedItem, 0);
    }

    /**
     * Uses the same dimming and tint rules as the body-fat page; on this page no input depends on
     * sex.
     */
    @Override
    public void updateSex(EnumLookup.Gender gender) {
        txt_calc_sex.setText(sexNames[gender.ordinal()]);
        img_calc_female.setAlpha(gender == EnumLookup.Gender.Male ? 0.1F : 1.0F);
        img_calc_male.setAlpha(gender == EnumLookup.Gender.Female ? 0.1F : 1.0F);

        img_calc_female.setColorFilter(MyApplication.getInstance().getResourceProvider().getColor(gender == EnumLookup.Gender.Male ? R.color.colorBlack : R.color.colorPrimary));
        img_calc_male.setColorFilter(MyApplication.getInstance().getResourceProvider().getColor(gender == EnumLookup.Gender.Female ? R.color.colorBlack : R.color.colorPrimary));
    }

    /**
     * This page has only one wheel, so every change counts as height, whatever the controller or
     * valueType.
     */
    @Override
    public void onValueChanged(WheelPickerController wheelPicker, int value, WheelPickerController.ValueType valueType) {
        presenter.setHeight(value);
    }

    @Override
    public void updateTitleHeight(String title) {
        txt_title_height.setText(title);
    }
}
