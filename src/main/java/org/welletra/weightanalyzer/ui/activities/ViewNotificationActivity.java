/*
 * Shows one reminder for viewing and editing: its title, time of day and repeat days, plus
 * removal. The reminder comes in through the intent and is held by the presenter. Edits from the
 * title dialog, the time picker and the day-chooser screen are passed to it. The StatusView
 * methods at the end fill the texts and switch the screen between editable and read-only. The
 * confirm action appears only in editable mode, and confirming or removing notifies the main
 * screen's listener before closing.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.presenter.analysis.ReminderPresenter;
import org.welletra.weightanalyzer.events.StatusView;
import org.welletra.weightanalyzer.utils.DialogUtils;

public class ViewNotificationActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, StatusView {
    @BindView(R.id.txt_notification_title) TextView txt_notification_title;
    @BindView(R.id.txt_notification_time) TextView txt_notification_time;
    @BindView(R.id.txt_notification_repeat) TextView txt_notification_repeat;
    @BindView(R.id.btn_notification_change_title) View btn_notification_change_title;
    @BindView(R.id.btn_notification_time) View btn_notification_time;
    @BindView(R.id.btn_notification_repeat) View btn_notification_repeat;
    @BindView(R.id.btn_remove) View btn_remove;
    @BindView(R.id.layout_notification_remove) View layout_notification_remove;

    /**
     * Written by setSaveEnabled and read by onCreateOptionsMenu; it stays false, and the menu
     * absent, until setSaveEnabled passes true.
     */
    private boolean enabled;
    ReminderPresenter presenter;

    @Override
    protected void setupState(){
        setLayoutId(R.layout.activity_view_notification);
        setTag(ViewNotificationActivity.class.getSimpleName());
    }

    @Override
    protected void initViews(){
        // The reminder arrives as the "data" extra, and a missing "sub_data" flag defaults to
        // true.
        presenter.setReminder((NotificationAlert) getIntent().getSerializableExtra("data"), getIntent().getBooleanExtra("sub_data", true));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        btn_notification_change_title.setOnClickListener(this);
        btn_notification_time.setOnClickListener(this);
        btn_notification_repeat.setOnClickListener(this);
        btn_remove.setOnClickListener(this);
    }

    @Override
    protected void refreshData() { }

    /**
     * Receives new title text and passes it to the presenter.
     */
    public void onTitleChosen(String text) {
        presenter.setTitle(text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.ic_confirm : {
                // Calls the presenter, notifies the main screen, then closes; every item, known or
                // not, is reported as handled.
                presenter.testNotification();
                onTriggered();
                onBackPressed();
                return true;
            }
        }
        return true;
    }

    // Lets the main screen refresh its notification list.
    private void onTriggered(){
        if (MainActivity.getInstance().getStorage().getNotificationsListener() != null) {
            MainActivity.getInstance().getStorage().getNotificationsListener().onNotificationsChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false leaves the options menu unshown, so the confirm action exists only in
        // editable mode. The flag is read when the menu is created, so a later change shows only
        // once the menu is rebuilt.
        if (enabled) {
            getMenuInflater().inflate(R.menu.view_menu, menu);
            return true;
        }
        return false;
    }

    @Override
    protected void releaseResources(){
    }

    // Called when the remove button is pressed.
    private void removeReminder(){
        presenter.deleteReminder();
        onTriggered();
        onBackPressed();
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_notification_change_title:
                // The edit dialog opens prefilled with the current reminder text.
                DialogUtils.showEditNotificationDialog(this, presenter.getReminder().getText());
                break;
            case R.id.btn_notification_time:
                showTimePicker();
                break;
            case R.id.btn_notification_repeat:
                // The whole reminder goes to the day chooser, and request code 103 matches the
                // branch in onActivityResult.
                Intent intent = new Intent(this, ChooseDayActivity.class);
                intent.putExtra("data", presenter.getReminder());
                launchActivityForResult(intent, 103);
                break;
            case R.id.btn_remove:
                // Removal happens at once, with no confirmation dialog.
                removeReminder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 103 && resultCode == RESULT_OK){
            NotificationAlert alert = (NotificationAlert) data.getSerializableExtra("data");
            // A null alert is ignored. Only the repeat mode and days are copied into the
            // presenter's reminder, and refreshView then redraws them.
            if (alert != null) {
                presenter.getReminder().setRepeatMode(alert.getRepeatMode());
                presenter.getReminder().setDays(alert.getDays());
                presenter.refreshView();
            }
        }
    }

    private void showTimePicker(){
        // The reminder time is stored as minutes since midnight.
        int time = presenter.getReminder().getTime();
        // Example: 450 gives hour 7 and min 30.
        int hour = time / 60;
        int min = time % 60;

        // The last argument turns on 24-hour mode.
        TimePickerDialog dpd = TimePickerDialog.newInstance(this, hour, min, true);
        dpd.setThemeDark(false);
        dpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));

        dpd.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The reverse of showTimePicker: 7:30 gives 7 * 60 + 30 = 450. setHour receives minutes
        // since midnight, and seconds are dropped.
        presenter.setHour(hourOfDay * 60 + minute);
    }

    @Override
    public void showSleepDetails(String title, String time, String days){
        txt_notification_title.setText(title);
        txt_notification_time.setText(time);
        txt_notification_repeat.setText(days);
    }

    @Override
    public void setSaveEnabled(boolean value){
        // Editable mode hides the remove row and shows the title button. Read-only mode does the
        // opposite and disables the time and repeat buttons.
        layout_notification_remove.setVisibility(value ? View.GONE : View.VISIBLE);
        btn_notification_change_title.setVisibility(value ? View.VISIBLE : View.GONE);
        btn_notification_repeat.setEnabled(value);
        btn_notification_time.setEnabled(value);

        enabled = value;
    }
}
