/*
 * Shows one weight goal for viewing or editing, and handles completing or removing it. The goal
 * comes in through the intent and is kept by the presenter. Clicks, the date picker, the measure
 * popup, the value wheel and the measure-choosing screen all forward their choices to the
 * presenter. The MeasureView methods at the end write text, visibility and wheel items back into
 * the layout. Whether the goal is active decides, once in initViews and again when the menu is
 * built, if the screen can be edited at all. Confirming or removing notifies the main screen's
 * goal listener before the screen closes.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPresenter;
import org.welletra.weightanalyzer.events.MeasureView;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.views.ChooseMeasurePopup;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class ViewGoalActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, MeasureView, WheelPickerController.OnValueChangedListener, PinDialogCallback {
    @BindView(R.id.space_goal_choose_measure) View space_goal_choose_measure;
    @BindView(R.id.btn_goal_choose_measure) View btn_goal_choose_measure;
    @BindView(R.id.btn_goal_choose_date) View btn_goal_choose_date;
    @BindView(R.id.btn_goal_start_measure) View btn_goal_start_measure;
    @BindView(R.id.txt_goal_choose_measure) TextView txt_goal_choose_measure;
    @BindView(R.id.txt_goal_completion_date) TextView txt_goal_completion_date;
    @BindView(R.id.txt_goal_start_value) TextView txt_goal_start_value;
    @BindView(R.id.wheel_add_measure) LinearLayout wheel_add_measure_layout;
    @BindView(R.id.checkbox_goal_add_date) CheckBox checkbox_goal_add_date;
    @BindView(R.id.hr_goal_choose_date) View hr_goal_choose_date;
    @BindView(R.id.txt_goal_create_date) TextView txt_goal_create_date;
    @BindView(R.id.hr_goal_create_date) View hr_goal_create_date;
    @BindView(R.id.img_show_other_measure) View img_show_other_measure;
    @BindView(R.id.layout_goal_remove) View layout_goal_remove;
    @BindView(R.id.btn_remove) View btn_remove;

    /**
     * Created in initViews with Float values and this activity as its listener; updateMeasureValue
     * fills it and onValueChanged reports its moves.
     */
    private WheelPickerController wheelPicker;
    /**
     * Must be set before initViews runs, since that method calls it first.
     */
    WeightGoalPresenter presenter;

    @Override
    protected void setupState(){
        setLayoutId(R.layout.activity_view_goal);
        setTag(ViewGoalActivity.class.getSimpleName());
    }

    @Override
    protected void initViews(){
        // The goal arrives as the serializable "data" extra, and a missing "sub_data" flag
        // defaults to true. It is set first because every later branch asks the presenter whether
        // the goal is active.
        presenter.setGoal((WeightGoal)getIntent().getSerializableExtra("data"), getIntent().getBooleanExtra("sub_data", true));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        wheelPicker = new WheelPickerController(wheel_add_measure_layout, WheelPickerController.ValueType.Float);
        wheelPicker.setListener(this);

        // Only an active goal can have its date or measure changed. An inactive goal is read-only:
        // the wheel, checkbox and start-measure button are disabled, though the latter still gets
        // a click listener below.
        if (presenter.getGoal().isActive()) {
            btn_goal_choose_date.setOnClickListener(this);
            btn_goal_choose_measure.setOnClickListener(this);
        }else {
            wheelPicker.setControlsEnabled(false);
            checkbox_goal_add_date.setEnabled(false);
            btn_goal_start_measure.setEnabled(false);
        }
        btn_remove.setOnClickListener(this);
        btn_goal_start_measure.setOnClickListener(this);
        // The checkbox state is passed to the presenter's setActive; the confirm action then
        // insists on a chosen date whenever it is checked.
        checkbox_goal_add_date.setOnCheckedChangeListener(this::onAddDateChanged);
    }

    private void onAddDateChanged(CompoundButton button, boolean isChecked){
        presenter.setActive(isChecked);
    }

    @Override
    protected void refreshData() { }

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
                // A checked date box with no chosen date blocks saving: the info dialog appears
                // and the screen stays open. Otherwise the goal is completed, the main list is
                // notified, and the screen closes, in that order.
                if (checkbox_goal_add_date.isChecked() && !presenter.hasDate()){
                    DialogUtils.showInfoDialog(this, getString(R.string.msg_save_goal_date_wrong));
                }else{
                    presenter.completeGoal();
                    onTriggered();
                    onBackPressed();
                }
                return true;
            }
        }
        // Unknown items are also reported as handled.
        return true;
    }

    // Lets the main screen refresh its goal list.
    private void onTriggered(){
        // No listener may be registered, so it is checked first and nothing happens without one.
        if (MainActivity.getInstance().getStorage().getGoalsListener() != null) {
            MainActivity.getInstance().getStorage().getGoalsListener().onGoalsChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_menu, menu);
        // Inactive goals hide the confirm action, matching the read-only state set in initViews.
        if (!presenter.getGoal().isActive()){
            menu.findItem(R.id.ic_confirm).setVisible(false);
        }

        return true;
    }

    @Override
    protected void releaseResources(){
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goal_choose_measure:
                showMeasurePicker();
                break;
            case R.id.btn_goal_choose_date:
                showDatePicker();
                break;
            case R.id.btn_goal_start_measure:
                // Request code 109 ties this launch to the matching branch in onActivityResult.
                launchActivityForResultWithTransition(ChooseMeasureActivity.class, 109, R.anim.slide_left_enter, R.anim.nothing);
                break;
            case R.id.btn_remove:
                // This activity is the dialog callback, so confirming leads to onConfirm and then
                // removeGoal.
                DialogUtils.showRemoveGoalDialog(this, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results are ignored; a matching result carries the chosen Measure in
        // its "data" extra.
        if (requestCode == 109 && resultCode == RESULT_OK){
            Measure measure = (Measure) data.getSerializableExtra("data");
            presenter.setProfile(measure);
        }
    }

    // Called once the removal has been confirmed in the dialog.
    private void removeGoal(){
        presenter.deleteGoal();
        onTriggered();
        onBackPressed();
    }

    private void showMeasurePicker(){
        ChooseMeasurePopup measurePopup = new ChooseMeasurePopup();
        // A new popup is built on each click, and the lambda keeps a reference to it so the
        // selection handler dismisses that same popup.
        measurePopup.setup(this, measure -> onMeasureSelected(measurePopup, measure), true);
        measurePopup.showAsDropDown(space_goal_choose_measure);
    }

    private void onMeasureSelected(ChooseMeasurePopup popup, EnumLookup.BodyMeasure measure){
        presenter.setMeasure(measure);
        popup.dismiss();
    }

    private void showDatePicker(){
        Calendar calendar = GregorianCalendar.getInstance();
        // The picker opens on the presenter's current timestamp.
        calendar.setTimeInMillis(presenter.getTimestamp());

        DatePickerDialog dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setThemeDark(false);
        // Days before today cannot be picked.
        dpd.setMinDate(Calendar.getInstance());
        dpd.setAccentColor(MyApplication.getAppComponent().getResourceManager().getColor(R.color.colorPrimary));
        dpd.show(getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The calendar is built at midnight in the default time zone, with the zero-based month
        // the picker returns. That is the same convention as the Calendar.MONTH value used to open
        // it, so reopening shows the same day.
        long timestamp = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        presenter.setTimestamp(timestamp);
    }

    @Override
    public void onValueChanged(WheelPickerController controller, int position, WheelPickerController.ValueType type) {
        // The wheel reports an index, not a value, and the presenter turns that index into the
        // target.
        presenter.setTargetFromSlider(position);
    }

    @Override
    public void onConfirm(BaseDialog.DialogType type) {
        // Reached only from the remove dialog started in handleClick.
        removeGoal();
    }

    /**
     * Rejecting or cancelling the remove dialog leaves the goal untouched.
     */
    @Override
    public void onReject(BaseDialog.DialogType type) {

    }

    @Override
    public void onCancel(BaseDialog.DialogType type) {

    }

    @Override
    public void title(int id){
        setTitle(id);
    }

    @Override
    public void updateCheckBox(boolean value){
        checkbox_goal_add_date.setChecked(value);
    }

    @Override
    public void updateFinishedDate(String value){
        txt_goal_completion_date.setText(value);
    }

    @Override
    public void updateDataCell(boolean value){
        // The date row and its divider always show or hide together.
        btn_goal_choose_date.setVisibility(value ? View.VISIBLE : View.GONE);
        hr_goal_choose_date.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRemoveLayout(boolean value){
        layout_goal_remove.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMeasureType(String value){
        txt_goal_choose_measure.setText(value);
    }

    @Override
    public void updateMeasureValue(List<String> values, int num, int lastIndex){
        wheelPicker.setItems(values, num, lastIndex);
    }

    @Override
    public void showCreateDate(String date, String value, boolean hasValue){
        // An empty creation date hides only the divider; the text is still set to the empty
        // string.
        hr_goal_create_date.setVisibility(date.isEmpty() ? View.GONE : View.VISIBLE);
        txt_goal_create_date.setText(date);
        txt_goal_start_value.setText(value);
        // INVISIBLE keeps the icon's space, so the row does not shift when a start value exists.
        img_show_other_measure.setVisibility(hasValue ? View.INVISIBLE : View.VISIBLE);

        // Only active goals change this button: it is enabled while no start value exists.
        // Inactive goals keep the disabled state from initViews.
        if (presenter.getGoal().isActive()){
            btn_goal_start_measure.setEnabled(!hasValue);
        }
    }
}
