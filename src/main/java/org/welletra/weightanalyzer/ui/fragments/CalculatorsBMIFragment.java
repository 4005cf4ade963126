/*
 * BMI calculator screen in which a Float weight wheel and an Int height wheel send each selection
 * to BmiPresenter. The presenter answers through ChartView methods with their own meanings here.
 * showProgress displays the BMI, showLabels and showValues fill the weight and height wheels, and
 * showTitle and showMessage set the height and weight titles. presenter must be set before any
 * wheel change arrives, because onValueChanged dereferences it.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.BmiPresenter;
import org.welletra.weightanalyzer.events2.ChartView;
import org.welletra.weightanalyzer.ui.views.BMIView;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

public class CalculatorsBMIFragment extends BaseTouchFragment implements ChartView, WheelPickerController.OnValueChangedListener {

    /**
     * Receives every wheel change through onValueChanged.
     */
    BmiPresenter presenter;

    private WheelPickerController weightPicker;
    private WheelPickerController heightPicker;

    @BindView(R.id.calc_analysis_bmi_value)
    TextView calc_analysis_bmi_value;

    @BindView(R.id.calc_analysis_bmi_description)
    TextView calc_analysis_bmi_description;

    @BindView(R.id.calc_analysis_bmi)
    BMIView calc_analysis_bmi;

    @BindView(R.id.wheel_weight)
    LinearLayout wheel_weight_layout;

    @BindView(R.id.wheel_height)
    LinearLayout wheel_height_layout;

    @BindView(R.id.txt_title_height)
    TextView txt_title_height;

    @BindView(R.id.txt_title_weight)
    TextView txt_title_weight;

    @Override
    protected void setupViews(View parent, Bundle savedInstanceState) {

        // Weight uses the Float value type and height uses Int, and the fragment registers itself
        // as listener on both wheels.
        weightPicker = new WheelPickerController(wheel_weight_layout, WheelPickerController.ValueType.Float);
        weightPicker.setListener(this);

        heightPicker = new WheelPickerController(wheel_height_layout, WheelPickerController.ValueType.Int);
        heightPicker.setListener(this);

    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_calc_bmi);
        setLogTag(CalculatorsBMIFragment.class.getSimpleName());
    }

    @Override
    public void onActivated() {
    }

    @Override
    protected void handleClick(View view) {

        view.getId();
    }


    @Override
    protected void onDeactivated() {

    }

    /**
     * The BMI is set on BMIView first, and then the displayed number and category label are read
     * back from the same view. The setter must therefore run before the two reads.
     */
    @Override
    public void showProgress(float value) {
        calc_analysis_bmi
                .setCurrentBMI(value);
        calc_analysis_bmi_value
                .setText(calc_analysis_bmi
                        .getBMI());

        calc_analysis_bmi_description
                .setText(calc_analysis_bmi.getTypeCurrentBMI().getLabelRes());
    }


    @Override
    public void showLabels(List<String> values, int defVal) {
        // defVal is the index to select in the new item list.
        weightPicker.setItems(values, defVal, 0);
    }

    @Override
    public void showValues(List<String> values, int defVal) {
        heightPicker.setItems(values, defVal, 0);
    }

    @Override
    public void showTitle(String value) {
        // Titles are swapped by name: showTitle sets the height title and showMessage sets the
        // weight title.
        txt_title_height.setText(value);
    }

    @Override
    public void showMessage(String value) {
        txt_title_weight.setText(value);
    }


    @Override
    public void onValueChanged(WheelPickerController wheel, int value, WheelPickerController.ValueType valueType) {
        // Wheels are told apart by identity. Any wheel other than weightPicker is treated as
        // height, and both receive the int value the controller passes.
        if (wheel == weightPicker){
            presenter.setWeight(value);
        }
        else
            presenter.setHeight(value);
    }
}
