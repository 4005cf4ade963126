/*
 * Edits one sleep entry. The entry passed in the intent goes to SleepTimePresenter, and the
 * SleepTypeView methods write the text, colors and remove-row visibility they receive into the
 * bound views. Taps on the night and day labels go straight to the presenter. The date and time
 * rows open pickers, and their picks come back through onDateSet and onTimeSet. Confirm from the
 * menu hands over the comment and closes with RESULT_OK, while a back press leaves the default
 * result.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.presenter.analysis.SleepTimePresenter;
import org.welletra.weightanalyzer.events.SleepTypeView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class SleepAddActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, SleepTypeView {

    @BindView(R.id.txt_add_sleep_night)
    TextView txt_add_sleep_night;

    @BindView(R.id.txt_add_sleep_day)
    TextView txt_add_sleep_day;

    @BindView(R.id.layout_add_sleep_date)
    View layout_add_sleep_date;

    @BindView(R.id.txt_add_sleep_date)
    TextView txt_add_sleep_date;

    @BindView(R.id.layout_add_sleep_start_time)
    View layout_add_sleep_start_time;

    /**
     * Start time text, written by updateStartTime.
     */
    @BindView(R.id.txt_add_water_start_time)
    TextView txt_add_water_start_time;

    @BindView(R.id.layout_add_sleep_end_time)
    View layout_add_sleep_end_time;

    @BindView(R.id.txt_add_sleep_end_time)
    TextView txt_add_sleep_end_time;

    @BindView(R.id.txt_add_sleep_add_comment)
    EditText txt_add_sleep_add_comment;

    @BindView(R.id.layout_sleep_remove)
    View layout_sleep_remove;

    @BindView(R.id.btn_remove)
    View btn_remove;

    /**
     * Target of every edit on this screen, and the source of the date and times that the pickers
     * open on.
     */
    @Inject
    SleepTimePresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The close icon replaces the up arrow; a tap on it arrives as android.R.id.home and is
        // routed to onBackPressed.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        // Each view registered here has its own case in handleClick; a view added without one
        // would be ignored there, since the switch has no default.
        btn_remove.setOnClickListener(this);
        txt_add_sleep_night.setOnClickListener(this);
        txt_add_sleep_day.setOnClickListener(this);
        layout_add_sleep_date.setOnClickListener(this);
        layout_add_sleep_start_time.setOnClickListener(this);
        layout_add_sleep_end_time.setOnClickListener(this);
        // getSerializableExtra returns null when no "data" extra is present, so the presenter
        // receives null in that case.
        presenter.setSleep((SleepEntry)getIntent().getSerializableExtra("data"));
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the call below then swaps the closing
        // animation for a slide to the bottom.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ic_confirm:
                // The comment field is read only here, at confirm time; edits to it are not passed
                // on before this.
                presenter.saveNamed(txt_add_sleep_add_comment.getText().toString());
                finishSuccess();
                break;
            default:
                break;
        }

        // Returns true for every item, including ids not handled above, so none fall through to
        // the default handling.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_sleep_add);
        setTag(SleepAddActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        // Night and day taps set the sleep type at once; the date and time rows only open pickers,
        // and the value changes later in onDateSet or onTimeSet.
        switch (view.getId()) {
            case R.id.txt_add_sleep_night:
                presenter.setTime(EnumLookup.DayPart.Night);
                break;
            case R.id.txt_add_sleep_day:
                presenter.setTime(EnumLookup.DayPart.Day);
                break;
            case R.id.btn_remove:
                presenter.remove();
                break;
            case R.id.layout_add_sleep_date:
                showDatePicker();
                break;
            case R.id.layout_add_sleep_start_time:
                showTimePicker(true);
                break;
            case R.id.layout_add_sleep_end_time:
                showTimePicker(false);
                break;
        }
    }

    @Override
    public void setSleepTypeValue(String night, String day) {
        txt_add_sleep_night.setText(night);
        txt_add_sleep_day.setText(day);
    }

    @Override
    public void updateSleepType(EnumLookup.DayPart sleepType, int activeColor, int inactiveColor) {
        // Night gets the active color only when sleepType is Night; any other value, null
        // included, makes Day active. E.g. Day gives night inactive and day active.
        txt_add_sleep_night.setTextColor(EnumLookup.DayPart.Night == sleepType ? activeColor : inactiveColor);
        txt_add_sleep_day.setTextColor(EnumLookup.DayPart.Night == sleepType ? inactiveColor : activeColor);
    }

    @Override
    public void updateDate(String sTime) {
        txt_add_sleep_date.setText(sTime);
    }

    @Override
    public void updateStartTime(String sTime) {
        txt_add_water_start_time.setText(sTime);
    }

    @Override
    public void updateEndTime(String sTime) {
        txt_add_sleep_end_time.setText(sTime);
    }

    @Override
    public void showRemoveBtn(boolean show) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        layout_sleep_remove.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateComment(String comment) {
        txt_add_sleep_add_comment.setText(comment);
    }

    @Override
    public void finishSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        // Times travel as minutes since midnight, e.g. 23:30 becomes 23 * 60 + 30 = 1410. Any
        // tag other than the start one is taken as the end time.
        if ("TimePickerStart".equals(timePickerDialog.getTag())){
            // The start time goes to setHours and the end time to setMinutes; showTimePicker reads
            // them back through getHours and getMinutes in the same pairing. Seconds are dropped.
            presenter.setHours(hourOfDay * 60 + minute);
        } else {
            presenter.setMinutes(hourOfDay * 60 + minute);
        }
    }

    /**
     * The picked day goes to the presenter as the millis of its start.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Month is zero-based here, the same as the Calendar.MONTH value showDatePicker passes in;
        // the result is midnight of that day in the default time zone.
        long dateMillis = new GregorianCalendar(year, month, day).getTimeInMillis();
        presenter.setDateMillis(dateMillis);
    }

    private void showDatePicker() {
        Calendar c = GregorianCalendar.getInstance();
        // Opens on the presenter's current date, split into year, zero-based month and day in the
        // default time zone.
        c.setTimeInMillis(presenter.getDateMillis());
        DatePickerDialog dpd = DatePickerDialog.newInstance(SleepAddActivity.this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dpd.setThemeDark(false);
        // The accent is taken from colorPrimary through the app's resource manager.
        dpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
        dpd.show(getFragmentManager(), "DatePickerDialog");
    }

    private void showTimePicker(boolean start){
        // Splits minutes since midnight back into hour and minute, e.g. 1410 gives 1410 / 60 = 23
        // and 1410 % 60 = 30; the final true selects 24-hour mode.
        int minutes = start ? presenter.getHours() : presenter.getMinutes();
        TimePickerDialog dpd = TimePickerDialog.newInstance(SleepAddActivity.this,
                minutes / 60,
                minutes % 60, true);
        dpd.setThemeDark(false);
        dpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
        // The tag marks the start or the end time; read back in onTimeSet
        dpd.show(getFragmentManager(), start ? "TimePickerStart" : "TimePickerEnd");
    }

    @Override
    protected void releaseResources() {

    }
}
