/*
 * Lets the user pick a repeat period and week days for a NotificationAlert received in the intent
 * extra "data", and hands the edited alert back under the same key. initViews gives the alert to
 * the presenter, gathers four radio buttons and seven day check boxes into arrays, and forwards
 * their clicks and check changes to the presenter as setPeriod and setDay calls. The
 * UpdateObserver callback update pushes state back onto those widgets. The confirm menu item
 * returns presenter.getSchedule() with RESULT_OK, while the home button returns RESULT_CANCELED.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.progress.SchedulePresenter;
import org.welletra.weightanalyzer.events.settings.UpdateObserver;
import org.welletra.weightanalyzer.utils.EnumLookup.RepeatPeriod;

public class ChooseDayActivity extends BaseActivity implements UpdateObserver {

    SchedulePresenter presenter;

    @BindView(R.id.btn_radio_1) RadioButton btn_radio_1;
    @BindView(R.id.btn_radio_2) RadioButton btn_radio_2;
    @BindView(R.id.btn_radio_3) RadioButton btn_radio_3;
    @BindView(R.id.btn_radio_4) RadioButton btn_radio_4;
    /**
     * Filled in initViews in button order, so index 0 is btn_radio_1; update uses its period
     * argument as an index into this array.
     */
    RadioButton[] radioButtons = new RadioButton[4];


    @BindView(R.id.day_1) CheckBox day_1;
    @BindView(R.id.day_2) CheckBox day_2;
    @BindView(R.id.day_3) CheckBox day_3;
    @BindView(R.id.day_4) CheckBox day_4;
    @BindView(R.id.day_5) CheckBox day_5;
    @BindView(R.id.day_6) CheckBox day_6;
    @BindView(R.id.day_7) CheckBox day_7;
    /**
     * Index i holds day_(i+1), matching the day index passed to presenter.setDay and the order of
     * whichDays in update.
     */
    CheckBox[] dayCheckBoxes = new CheckBox[7];


    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_choose_day);
        setTag(ChooseDayActivity.class.getSimpleName());
    }

    @Override
    protected void initViews() {

        // Runs before any listener is registered below, so the presenter already holds the alert
        // when setPeriod or setDay can first be called.
        presenter.setSchedule((NotificationAlert) getIntent().getSerializableExtra("data"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        radioButtons[0] = btn_radio_1;
        radioButtons[1] = btn_radio_2;
        radioButtons[2] = btn_radio_3;
        radioButtons[3] = btn_radio_4;
        for(int i = 0; i < radioButtons.length; i++){
            // Registers the activity itself as the click listener for each of the four buttons.
            radioButtons[i].setOnClickListener(this);
        }

        dayCheckBoxes[0] = day_1;
        dayCheckBoxes[1] = day_2;
        dayCheckBoxes[2] = day_3;
        dayCheckBoxes[3] = day_4;
        dayCheckBoxes[4] = day_5;
        dayCheckBoxes[5] = day_6;
        dayCheckBoxes[6] = day_7;

        // set radio buttons text
        {
            String[] type = getResources().getStringArray(R.array.array_notification_type);
            // The loop runs to the resource array's length, not the button array's, so the array
            // may hold at most four entries or the index overruns radioButtons.
            for(int i = 0; i < type.length; i++){
                radioButtons[i].setText(type[i]);
            }
        }


        // set check boxes text
        {
            String[] days = getResources().getStringArray(R.array.array_notification_days);
            // Bounded by the resource array as well, so it may hold at most seven entries; each
            // box also gets its own listener here.
            for(int i = 0; i < days.length; i++) {
                dayCheckBoxes[i].setText(days[i]);
                dayCheckBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Maps the box's id back to a 0-based day; for example, checking day_3
                        // calls setDay(2, true). An unlisted id makes no call.
                        switch(compoundButton.getId()){
                            case R.id.day_1: presenter.setDay(0, b); break;
                            case R.id.day_2: presenter.setDay(1, b); break;
                            case R.id.day_3: presenter.setDay(2, b); break;
                            case R.id.day_4: presenter.setDay(3, b); break;
                            case R.id.day_5: presenter.setDay(4, b); break;
                            case R.id.day_6: presenter.setDay(5, b); break;
                            case R.id.day_7: presenter.setDay(6, b); break;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void handleClick(View v) {
        // btn_radio_1 to btn_radio_4 map to Everyday, Weekdays, Weekends and Weekly in that order;
        // any other view id is ignored.
        switch(v.getId()){
            case R.id.btn_radio_1:
                presenter.setPeriod(RepeatPeriod.Everyday);
                break;
            case R.id.btn_radio_2:
                presenter.setPeriod(RepeatPeriod.Weekdays);
                break;
            case R.id.btn_radio_3:
                presenter.setPeriod(RepeatPeriod.Weekends);
                break;
            case R.id.btn_radio_4:
                presenter.setPeriod(RepeatPeriod.Weekly);
                break;
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void update(int period, boolean enabled, boolean[] whichDays) {

        // period must be 0 to 3, so 2 checks btn_radio_3; enabled applies to all seven boxes at
        // once, and whichDays needs at least seven entries.
        radioButtons[period].setChecked(true);
        for(int i = 0; i < dayCheckBoxes.length; i++){
            dayCheckBoxes[i].setEnabled(enabled);
            // setChecked fires the listener set in initViews whenever a box's state actually
            // changes, so each changed box also reaches presenter.setDay.
            dayCheckBoxes[i].setChecked(whichDays[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.ic_confirm:
                Intent intent = new Intent();
                // The alert as the presenter holds it after the user's edits, under the same
                // "data" key the caller used to send it.
                intent.putExtra("data", presenter.getSchedule());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }

        // Returns true for every item, including ones not matched above.
        return true;
    }
}
