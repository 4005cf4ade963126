/*
 * Runs a settings screen with four integer wheel pickers. The presenter fills each wheel's list
 * through the ActivityListener callbacks, and each selection returns to the presenter as its
 * first, second, third or fourth value. onValueChanged tells the wheels apart by object identity.
 * The confirm item, through onTriggered, has the presenter save and then closes the screen with
 * the slide-down exit.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.WeightRangePresenter;
import org.welletra.weightanalyzer.events.ActivityListener;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

public class WaterSettingsActivity extends BaseActivity implements ActivityListener,
                                                                   WheelPickerController.OnValueChangedListener {

    @BindView(R.id.wheel_water_setting_one)
    LinearLayout wheel_water_setting_one_layout;

    @BindView(R.id.wheel_water_setting_min)
    LinearLayout wheel_water_setting_min_layout;

    @BindView(R.id.wheel_water_setting_max)
    LinearLayout wheel_water_setting_max_layout;

    @BindView(R.id.wheel_water_setting_activity)
    LinearLayout wheel_water_setting_activity_layout;

    private WheelPickerController wheelOne;

    private WheelPickerController wheelMin;

    private WheelPickerController wheelMax;

    private WheelPickerController wheelActivity;

    WeightRangePresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        // Each wheel reports to this activity, and onValueChanged identifies which wheel fired by
        // reference.
        wheelOne = new WheelPickerController(wheel_water_setting_one_layout, WheelPickerController.ValueType.Int);
        wheelOne.setListener(this);

        wheelMin = new WheelPickerController(wheel_water_setting_min_layout, WheelPickerController.ValueType.Int);
        wheelMin.setListener(this);

        wheelMax = new WheelPickerController(wheel_water_setting_max_layout, WheelPickerController.ValueType.Int);
        wheelMax.setListener(this);

        wheelActivity = new WheelPickerController(wheel_water_setting_activity_layout, WheelPickerController.ValueType.Int);
        wheelActivity.setListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All items return true, so unknown ids are also treated as handled.
        switch (item.getItemId()) {
            case R.id.ic_confirm:
                onTriggered();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_water_settings);
        setTag(WaterSettingsActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Called by the presenter: replaces the first wheel's items and selects pos. The three methods
     * below do the same for their own wheels.
     */
    @Override
    public void onOneValueChanged(List<String> values, int pos) {
        wheelOne.setItems(values, pos, 0);
    }

    @Override
    public void onMinValueChanged(List<String> values, int pos) {
        wheelMin.setItems(values, pos, 0);
    }

    @Override
    public void onMaxValueChanged(List<String> values, int pos) {
        wheelMax.setItems(values, pos, 0);
    }

    @Override
    public void onActivityValueChanged(List<String> values, int pos) {
        wheelActivity.setItems(values, pos, 0);
    }

    public void onTriggered() {
        // Saves, then leaves through onBackPressed to reuse its exit animation.
        presenter.saveSettings();
        onBackPressed();
    }

    @Override
    public void onValueChanged(WheelPickerController wheelPicker, int value, WheelPickerController.ValueType valueType) {

        // Compared by reference with the three named wheels. Any other picker, such as
        // wheelActivity, sets the fourth value.
        if (wheelPicker == wheelOne) {
            presenter.setFirstValue(value);
        }
        else if (wheelPicker == wheelMin) {
            presenter.setSecondValue(value);
        }
        else if (wheelPicker == wheelMax) {
            presenter.setThirdValue(value);
        }
        else {
            presenter.setFourthValue(value);
        }
    }
}
