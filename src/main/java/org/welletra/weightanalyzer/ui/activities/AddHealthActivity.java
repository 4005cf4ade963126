/*
 * Lets the user add a new health record, or change an existing one, holding up to five measures:
 * temperature, pulse, sugar, cholesterol and blood pressure. initViews reads an optional record
 * from the intent extra "data", wires the click listeners and both wheel pickers, and fills the
 * parallel button and check-mark arrays. It then calls checkMeasure, which loads an edited
 * record's timestamp, comment and per-measure check states into the presenter. The presenter
 * answers through the show* callbacks, which redraw the buttons, value texts and wheels. Wheel
 * moves and picker results flow back into the presenter, and the confirm menu item builds a record
 * from it, saves it through DataProvider and closes the screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;
import org.welletra.weightanalyzer.events.MeasureListView;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Activity for add/change records
 */
public class AddHealthActivity extends BaseActivity
        implements MeasureListView, WheelPickerController.OnValueChangedListener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener, com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

    /**
     * Index order is 0 temperature, 1 pulse, 2 sugar, 3 cholesterol, 4 blood pressure; the same
     * index is passed to presenter.setStateAt and read from showMeasureChart's states array, so
     * this order must match checkViews.
     */
    private final View[] valueViews = new View[5];

    /**
     * Check marks parallel to valueViews; showMeasureChart makes one visible only when its state
     * is Check.
     */
    private final View[] checkViews = new View[5];

    @BindView(R.id.btn_remove)
    View btn_remove;

    @BindView(R.id.wheel_add_measure_1)
    LinearLayout wheel_add_measure_layout;

    @BindView(R.id.wheel_add_measure_2)
    LinearLayout wheel_add_measure_layout_2;

    @BindView(R.id.btn_bp)
    View btn_bp;
    @BindView(R.id.check_bp)
    View check_bp;
    @BindView(R.id.btn_sugar)
    View btn_sugar;
    @BindView(R.id.check_sugar)
    View check_sugar;
    @BindView(R.id.btn_pulse)
    View btn_pulse;
    @BindView(R.id.check_pulse)
    View check_pulse;
    @BindView(R.id.btn_temperature)
    View btn_temperature;
    @BindView(R.id.check_temperature)
    View check_temperature;
    @BindView(R.id.btn_cholesterol)
    View btn_cholesterol;
    @BindView(R.id.check_cholesterol)
    View check_cholesterol;
    @BindView(R.id.txt_add_measure_value)
    TextView txt_add_measure_value;

    @BindView(R.id.txt_add_measure_2)
    TextView txt_add_measure_value_2;

    @BindView(R.id.layout_add_measure_add_date)
    View layout_add_measure_add_date;

    @BindView(R.id.txt_add_measure_date)
    TextView txt_add_measure_date;

    @BindView(R.id.txt_add_measure_add_comment)
    TextView txt_add_measure_add_comment;

    @BindView(R.id.layout_add_measure_add_time)
    View layout_add_measure_add_time;

    @BindView(R.id.txt_add_measure_time)
    TextView txt_add_measure_time;

    @BindView(R.id.layout_add_measure_2)
    View layout_add_measure_2;

    /**
     * floatWheel feeds presenter.setMeasureValue and intWheel feeds presenter.setNextMeasureValue;
     * onValueChanged tells them apart by identity.
     */
    private WheelPickerController floatWheel;
    private WheelPickerController intWheel;
    AddMeasurePresenter presenter;

    /**
     * Set on the first confirm tap and not reset, because the activity finishes right after
     * saving; later taps are ignored.
     */
    private boolean saving;

    private HealthRecord measurement;

    /**
     * Null in add mode; non-null in change mode.
     */
    private HealthRecord getEditedRecord() {
        return measurement;
    }

    public void setMeasurement(HealthRecord newMeasurement) {
        measurement = newMeasurement;
    }

    @Override
    protected void initViews() {

        // Without a "data" extra this is null and the screen stays in add mode; a record switches
        // checkMeasure into change mode.
        setMeasurement((HealthRecord)getIntent().getSerializableExtra("data"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        // The activity is the click listener for every view below; handleClick dispatches on the
        // view id.
        btn_remove.setOnClickListener(this);

        layout_add_measure_add_date.setOnClickListener(this);
        layout_add_measure_add_time.setOnClickListener(this);
        floatWheel = new WheelPickerController(wheel_add_measure_layout, WheelPickerController.ValueType.Float);
        floatWheel.setListener(this);

        intWheel = new WheelPickerController(wheel_add_measure_layout_2, WheelPickerController.ValueType.Int);
        intWheel.setListener(this);

        // Both arrays must be filled before anything reaches showMeasureChart, which indexes them
        // by measure position.
        valueViews[0] = btn_temperature;
        valueViews[1] = btn_pulse;
        valueViews[2] = btn_sugar;
        valueViews[3] = btn_cholesterol;
        valueViews[4] = btn_bp;

        checkViews[0] = check_temperature;
        checkViews[1] = check_pulse;
        checkViews[2] = check_sugar;
        checkViews[3] = check_cholesterol;
        checkViews[4] = check_bp;

        for (int i=0; i<5; i++) {
            valueViews[i].setOnClickListener(this);
        }

        // Runs last, once the wheels and both arrays exist, because the presenter's show*
        // callbacks use them.
        checkMeasure();

        // avoid multiple taps
        saving = false;
    }

    /**
     * Only acts in change mode. A measure counts as present when its getter does not return -1,
     * which marks a missing value.
     */
    public void checkMeasure() {
        DebugLog.error(getTag(), "checkMeasure");
        if (getEditedRecord() != null) {
            setTitle(R.string.title_change_measurement);
            // Keeps the record's original creation time unless the user picks a new date or time.
            presenter.setTimestamp(getEditedRecord().getCreatedDate());

            presenter.setRecord(getEditedRecord());
            presenter.setStateAt(0, getEditedRecord().getTemperature() != -1 ? AddMeasurePresenter.CheckState.Check : AddMeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(1, getEditedRecord().getPulse() != -1 ? AddMeasurePresenter.CheckState.Check : AddMeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(2, getEditedRecord().getSugar() != -1 ? AddMeasurePresenter.CheckState.Check : AddMeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(3, getEditedRecord().getCholesterol() != -1 ? AddMeasurePresenter.CheckState.Check : AddMeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(4, getEditedRecord().getSystolicBp() != -1 ? AddMeasurePresenter.CheckState.Check : AddMeasurePresenter.CheckState.Uncheck);

            // Ends on the first measure the record holds, so the wheel shows that measure.
            for (int i = 4; i >= 0; i--) {
                if (getEditedRecord().getMeasureValue(EnumLookup.toVitalSign(i)) != -1) {
                    presenter.setStateAt(i, AddMeasurePresenter.CheckState.Check);
                }
            }

            // Restores the saved comment; on confirm it is read back from this view into the new
            // record.
            txt_add_measure_add_comment.setText(getEditedRecord().getComment());

            // Hides the second-value row at first; showMeasureChart shows it again when its isMmhg
            // flag is true.
            layout_add_measure_2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // The close animation slides the screen out toward the bottom.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow, drawn as a close icon, acts like the back key.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.ic_confirm:

                if (!saving) {

                    saving = true;

                    // The presenter builds a fresh record in both modes.
                    HealthRecord health = presenter.buildRecord();

                    // In change mode the rebuilt record takes the edited record's name.
                    if (getEditedRecord() != null) {
                        health.setName(getEditedRecord().getName());
                    }

                    health.setComment(txt_add_measure_add_comment.getText().toString());

                    // Both new and changed records are saved through the same call.
                    DataProvider.addHealth(health);

                    // Each link is null-checked, so the listener is told only when MainActivity,
                    // its storage and the listener all exist; the save above happens either way.
                    if (MainActivity.getInstance() != null && MainActivity.getInstance().getStorage() != null && MainActivity.getInstance().getStorage().getHealthListener() != null) {
                        MainActivity.getInstance().getStorage().getHealthListener().onHealthAdded(health);
                    }

                    // Closes without the slide animation used by onBackPressed.
                    finish();
                }
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.view_menu, menu);

        return true;
    }

    @Override
    protected void setupState() {
        // Supplies BaseActivity with the layout to inflate and the tag used in DebugLog calls.
        setLayoutId(R.layout.activity_add_health);
        setTag(AddHealthActivity.class.getSimpleName());
    }

    /**
     * Opens on the date of the presenter's current timestamp. Calendar.MONTH is zero-based,
     * matching the monthOfYear the dialog later returns.
     */
    private void showDatePicker() {
        Calendar now = GregorianCalendar.getInstance();
        now.setTimeInMillis(presenter.getTimestamp());
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setThemeDark(false);

        dpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));

        dpd.show(getFragmentManager(), "DatePickerDialog");
    }

    /**
     * Opens on the current clock time rather than the record's time, in 24-hour mode (the true
     * argument).
     */
    private void showTimePicker() {
        Calendar now = GregorianCalendar.getInstance();

        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
        );

        tpd.setThemeDark(false);

        tpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));

        tpd.show(getFragmentManager(),"TimePickerDialog");
    }

    /**
     * A measure button tap is ignored while floatWheel reports it is scrolling; btn_remove
     * unchecks all measures at once through presenter.setState.
     */
    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {

            case R.id.btn_bp:
                if (!floatWheel.isScrolling()) {
                    presenter.setStateAt(4, AddMeasurePresenter.CheckState.Check);
                }
                break;

            case R.id.btn_cholesterol:
                if (!floatWheel.isScrolling()) {
                    presenter.setStateAt(3, AddMeasurePresenter.CheckState.Check);
                }
                break;

            case R.id.btn_pulse:
                if (!floatWheel.isScrolling()) {
                    presenter.setStateAt(1, AddMeasurePresenter.CheckState.Check);
                }
                break;

            case R.id.btn_remove:
                presenter.setState(AddMeasurePresenter.CheckState.Uncheck);

                break;

            case R.id.btn_sugar:
                if (!floatWheel.isScrolling()) {
                    presenter.setStateAt(2, AddMeasurePresenter.CheckState.Check);
                }
                break;

            case R.id.btn_temperature:
                if (!floatWheel.isScrolling()) {
                    presenter.setStateAt(0, AddMeasurePresenter.CheckState.Check);
                }
                break;

            case R.id.layout_add_measure_add_date:
                showDatePicker();
                break;

            case R.id.layout_add_measure_add_time:
                showTimePicker();
                break;
        }
    }

    @Override
    public void showSelectedDate(String s) {
        txt_add_measure_date.setText(s);
    }

    @Override
    public void showSummary(String s) {
        txt_add_measure_time.setText(s);
    }

    @Override
    public void showMeasureChart(AddMeasurePresenter.CheckState[] states, String value1, String value2, boolean isMmhg, int currentSelection) {
        DebugLog.error(getTag(), "updateStates");
        for (int i=0; i<states.length; i++) {
            AddMeasurePresenter.CheckState state = states[i];
            valueViews[i].setAlpha((state == AddMeasurePresenter.CheckState.Inactive || (currentSelection != i && state == AddMeasurePresenter.CheckState.Uncheck)) ? 0.32f : 1);
            checkViews[i].setVisibility((state == AddMeasurePresenter.CheckState.Check) ? View.VISIBLE : View.INVISIBLE);
        }

        txt_add_measure_value.setText(value1);
        txt_add_measure_value_2.setText(value2);
        btn_remove.setVisibility(View.VISIBLE);

        layout_add_measure_2.setVisibility(isMmhg ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showMeasureList(List<String> list1, int startIndex1, int count1, WheelPickerController.ValueType valueType) {
        floatWheel.setValueType(valueType);
        floatWheel.setItems(list1, startIndex1, count1);
    }

    @Override
    public void showMeasureListWithFilter(List<String> list1, List<String> list2, int startIndex1, int count1, int startIndex2, int count2, WheelPickerController.ValueType valueType) {
        floatWheel.setValueType(valueType);
        floatWheel.setItems(list1, startIndex1, count1);

        intWheel.setValueType(valueType);
        intWheel.setItems(list2, startIndex2, count2);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Gives midnight of the chosen day in the default time zone. Any time of day picked earlier is
     * dropped until the time is picked again.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        long millis = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        presenter.setTimestamp(millis);
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Adds the chosen time to the presenter's day start. Example: 14:30:00 gives 14·3,600,000
        // + 30·60,000 = 52,200,000 ms; each product is int math, and 23 hours is 82,800,000, which
        // fits an int.
        presenter.setTimestamp(presenter.getDayStartMillis() + hourOfDay * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000);
    }

    /**
     * index is the wheel position and is passed straight to the presenter.
     */
    @Override
    public void onValueChanged(WheelPickerController controller, int index, WheelPickerController.ValueType valueType) {
        if (controller == floatWheel) {
            presenter.setMeasureValue(index);
        } else {
            if (controller == intWheel) {
                presenter.setNextMeasureValue(index);
            }
        }
    }
}
