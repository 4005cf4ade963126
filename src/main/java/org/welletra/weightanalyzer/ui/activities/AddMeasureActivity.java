/*
 * Lets the user create a body measurement or edit one passed in the "data" intent extra, picking
 * one of eight parameters, a value, a date, a time and a comment. initViews puts the eight
 * parameter buttons and check marks into two parallel arrays whose indices match the presenter's
 * state indices, and builds a float wheel picker. The presenter drives the screen through setDate,
 * setTime, setStates and setMeasureValue. Button taps, wheel moves and picker results are
 * forwarded back to it. Confirm asks the presenter for a Measure, adds the comment, stores it
 * through DataProvider, notifies the main screen's listener if one is reachable, and finishes. The
 * presenter field must be non-null before initViews or any click arrives.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.events.MeasureListener;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

public class AddMeasureActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, MeasureListener, WheelPickerController.OnValueChangedListener {

    @BindView(R.id.btn_remove)
    View btn_remove;
    @BindView(R.id.layout_add_measure_add_date)
    View layout_add_measure_add_date;
    @BindView(R.id.txt_add_measure_date)
    TextView txt_add_measure_date;
    @BindView(R.id.txt_add_measure_value)
    TextView txt_add_measure_value;
    @BindView(R.id.layout_add_measure_add_time)
    View layout_add_measure_add_time;
    @BindView(R.id.txt_add_measure_time)
    TextView txt_add_measure_time;
    @BindView(R.id.wheel_add_measure)
    LinearLayout wheel_add_measure_layout;
    @BindView(R.id.txt_add_measure_add_comment)
    TextView txt_add_measure_add_comment;
    @BindView(R.id.btn_weight)
    View btn_weight;
    @BindView(R.id.btn_bone)
    View btn_bone;
    @BindView(R.id.btn_water)
    View btn_water;
    @BindView(R.id.btn_fat)
    View btn_fat;
    @BindView(R.id.btn_muscle)
    View btn_muscle;
    @BindView(R.id.btn_waist_circumference)
    View btn_waist_circumference;
    @BindView(R.id.btn_chest_circumference)
    View btn_chest_circumference;
    @BindView(R.id.btn_hip_circumference)
    View btn_hip_circumference;

    @BindView(R.id.check_weight)
    View check_weight;
    @BindView(R.id.check_bone)
    View check_bone;
    @BindView(R.id.check_water)
    View check_water;
    @BindView(R.id.check_fat)
    View check_fat;
    @BindView(R.id.check_muscle)
    View check_muscle;
    @BindView(R.id.check_waist_circumference)
    View check_waist_circumference;
    @BindView(R.id.check_chest_circumference)
    View check_chest_circumference;
    @BindView(R.id.check_hip_circumference)
    View check_hip_circumference;


    /**
     * Parameter buttons by presenter index: 0 weight, 1 bone, 2 muscle, 3 water, 4 fat, 5 waist, 6
     * chest, 7 hip; this differs from the field declaration order, where water and fat come before
     * muscle.
     */
    private final View[] buttons = new View[8];
    /**
     * Check-mark views with the same index order as buttons, so setStates can drive both arrays
     * with one loop index.
     */
    private final View[] checks = new View[8];
    private WheelPickerController wheel;
    /**
     * Set on the first confirm tap and never cleared before finish, so a second tap while
     * finishing cannot store a second Measure.
     */
    private boolean saving;
    MeasurePresenter presenter;

    /**
     * Null means a new measurement; non-null means editing, which changes the title and preloads
     * the presenter in checkMeasure.
     */
    private Measure measurement;

    private Measure getMeasurement() {
        return measurement;
    }

    public void setMeasurement(Measure measurement) {
        this.measurement = measurement;
    }

    @Override
    protected void initViews() {
        // getSerializableExtra yields null when the extra is absent, which puts the screen in add
        // mode.
        setMeasurement((Measure)(getIntent().getSerializableExtra("data")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        btn_remove.setOnClickListener(this);
        layout_add_measure_add_date.setOnClickListener(this);
        layout_add_measure_add_time.setOnClickListener(this);

        // Starts as Float; setMeasureValue can switch the type later for each parameter.
        wheel = new WheelPickerController(wheel_add_measure_layout, WheelPickerController.ValueType.Float);
        wheel.setListener(this);
        buttons[0] = btn_weight;
        buttons[1] = btn_bone;
        buttons[2] = btn_muscle;
        buttons[3] = btn_water;
        buttons[4] = btn_fat;
        buttons[5] = btn_waist_circumference;
        buttons[6] = btn_chest_circumference;
        buttons[7] = btn_hip_circumference;

        checks[0] = check_weight;
        checks[1] = check_bone;
        checks[2] = check_muscle;
        checks[3] = check_water;
        checks[4] = check_fat;
        checks[5] = check_waist_circumference;
        checks[6] = check_chest_circumference;
        checks[7] = check_hip_circumference;

        // The fixed count 8 must stay equal to the length of buttons; every button reports to
        // handleClick through this activity.
        for (int i = 0; i < 8; i++) {
            buttons[i].setOnClickListener(this);
        }
        // Runs after the arrays are filled, because the presenter may call back into setStates,
        // which indexes buttons and checks.
        checkMeasure();
        saving = false;
    }



    private void checkMeasure() {
        DebugLog.error(getTag(), "checkMeasure");
        if (getMeasurement() != null) {
            setTitle(R.string.title_change_measurement);
            // Seeds the presenter with the stored date, so the date and time pickers open on it.
            presenter.setDate(getMeasurement().getDate(), true);
            presenter.setMeasure(getMeasurement());
            // -1 marks a parameter that was not entered
            presenter.setStateAt(1, (getMeasurement().getBonesMass() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            // Indices 1 to 7 follow the same mapping as the buttons array, for example index 2 is
            // muscle mass and 3 is body water.
            presenter.setStateAt(2, (getMeasurement().getMuscleMass() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(3, (getMeasurement().getBodyWater() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(4, (getMeasurement().getBodyFat() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(5, (getMeasurement().getWaistCircumference() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(6, (getMeasurement().getChestCircumference() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            presenter.setStateAt(7, (getMeasurement().getHipCircumference() != -1.0F) ? MeasurePresenter.CheckState.Check : MeasurePresenter.CheckState.Uncheck);
            // Weight is marked checked unconditionally, after the other seven parameters have been
            // set.
            presenter.setStateAt(0, MeasurePresenter.CheckState.Check);
            // Restores the saved comment, which confirm reads back when building the new Measure.
            txt_add_measure_add_comment.setText(getMeasurement().getComment());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing slide-out-to-bottom animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.ic_confirm:
                if (!saving) {
                    saving = true;
                    Measure m = presenter.createMeasure();
                    // When editing, the stored name is copied onto the new Measure so both carry
                    // the same name.
                    if (getMeasurement() != null) {
                        m.setName(getMeasurement().getName());
                    }
                    m.setComment(txt_add_measure_add_comment.getText().toString());
                    DataProvider.addMeasure(m);
                    // Each link of the chain is checked, so the add is still stored when the main
                    // screen or its listener is absent.
                    if (MainActivity.getInstance() != null && MainActivity.getInstance().getStorage() != null && MainActivity.getInstance().getStorage().getListener() != null) {
                        MainActivity.getInstance().getStorage().getListener().onMeasureAdded(m);
                    }
                    finish();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Unhandled menu ids are also reported as consumed.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_add_measure);
        setTag(AddMeasureActivity.class.getSimpleName());
    }

    private void showDatePicker() {
        Calendar calendar = GregorianCalendar.getInstance();
        // The dialog opens on the presenter's current date rather than today.
        calendar.setTimeInMillis(presenter.getDate());
        DatePickerDialog dialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setThemeDark(false);
        dialog.setAccentColor(MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary));
        dialog.show(getFragmentManager(), "DatePickerDialog");
    }

    private void showTimePicker() {
        Calendar calendar = GregorianCalendar.getInstance();
        // This dialog starts at the current clock time, not at the presenter's time, and uses a
        // 24-hour layout because of the true flag.
        TimePickerDialog dialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setThemeDark(false);
        dialog.setAccentColor(MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary));
        dialog.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_weight:
                // Taps made while the wheel is still scrolling are ignored, so the selection
                // cannot change during a fling.
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(0, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_bone:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(1, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_water:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(3, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_fat:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(4, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_muscle:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(2, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_waist_circumference:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(5, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_chest_circumference:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(6, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_hip_circumference:
                if (!wheel.isScrolling()) {
                    presenter.setStateAt(7, MeasurePresenter.CheckState.Check);
                }
                break;
            case R.id.btn_remove:
                // Uses the index-free setState, unlike the per-parameter buttons, which call
                // setStateAt.
                presenter.setState(MeasurePresenter.CheckState.Uncheck);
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
    protected void releaseResources() {

    }

    @Override
    public void setDate(String str) {
        txt_add_measure_date.setText(str);
    }

    @Override
    public void setTime(String str) {
        txt_add_measure_time.setText(str);
    }

    @Override
    public void setStates(MeasurePresenter.CheckState[] states, String value, boolean showRemove, int selectedState) {
        DebugLog.error(getTag(), "updateStates");
        // The loop runs over states.length, so the presenter must never send more than eight
        // states or buttons[i] fails.
        for (int i = 0; i < states.length; i++) {
            MeasurePresenter.CheckState state = states[i];
            // A button is dimmed to 0.32 if it is Inactive, or Uncheck and not selected. For
            // example, selectedState 2 with states[2] Uncheck stays at full alpha, while states[5]
            // Uncheck is dimmed.
            buttons[i].setAlpha((state == MeasurePresenter.CheckState.Inactive || (selectedState != i && state == MeasurePresenter.CheckState.Uncheck)) ? 0.32f : 1f);
            // INVISIBLE rather than GONE keeps each check mark's space, so the layout does not
            // shift when states change.
            checks[i].setVisibility((state == MeasurePresenter.CheckState.Check) ? View.VISIBLE : View.INVISIBLE);
        }
        txt_add_measure_value.setText(value);
        // Also INVISIBLE rather than GONE, so the remove button keeps its place in the layout.
        btn_remove.setVisibility(showRemove ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMeasureValue(List<String> wheelItems, int selectedIndex, int precision, WheelPickerController.ValueType valueType) {
        // The value type is applied first, then the item list, selected index and precision.
        wheel.setValueType(valueType);
        wheel.setItems(wheelItems, selectedIndex, precision);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Builds local midnight of the chosen day; monthOfYear is zero-based, matching the
        // Calendar.MONTH value the dialog was opened with.
        long calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        presenter.setDate(calendar, true);
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int ch, int cm, int cs) {
        // the chosen time of day is added to the start of the selected day
        int cd = ch * 60 * 60 * 1000;
        // For example, 14:30:00 gives 50,400,000 + 1,800,000 + 0 = 52,200,000 ms, and even
        // 23:59:59 stays far below the int limit.
        int cmh = cm * 60 * 1000;
        int csh = cs * 1000;
        // The offsets are added to presenter.getDayStart(), so the day is kept and only the time
        // of day changes.
        presenter.setDate(presenter.getDayStart() + cd + cmh + csh, true);
    }

    @Override
    public void onValueChanged(WheelPickerController controller, int position, WheelPickerController.ValueType valueType) {
        // Passes the wheel's item position, not the parsed value; the presenter maps the position
        // back to a number.
        presenter.setMeasureValue(position);
    }

}
