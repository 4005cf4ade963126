/*
 * Lets the user record a drink by choosing a drink type from a three-column grid, an amount on a
 * wheel and a date followed by a time. Each choice goes straight to WaterIntakePresenter, which
 * holds the entry's state. The presenter drives the screen back through the listener callbacks: it
 * rebuilds the drink list, fills the wheel, sets the date text and shows or hides a drink summary.
 * Picking a date always opens the time picker next. The confirm menu item saves the intake and
 * closes the screen with a slide-down exit.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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
import org.welletra.weightanalyzer.presenter.analysis.WaterIntakePresenter;
import org.welletra.weightanalyzer.events.DrinkListener;
import org.welletra.weightanalyzer.ui.adapter.AddWaterAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;
import org.welletra.weightanalyzer.utils.EnumLookup.DrinkType;

public class WaterAddActivity extends BaseActivity implements DrinkListener,
                                                              WheelPickerController.OnValueChangedListener,
                                                              com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
                                                              com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.txt_add_water_date) TextView     txt_add_water_date;
    @BindView(R.id.txt_add_water_value_drink) TextView     txt_add_water_value_drink;
    @BindView(R.id.layout_add_water_add_date) View         layout_add_water_add_date;

    @BindView(R.id.wheel_water_consumption)
    LinearLayout wheel_water_consumption_layout;

    private WheelPickerController wheelView;

    private AddWaterAdapter waterAdapter;

    /**
     * initViews, showDatePicker and every callback use this field, so it must be assigned before
     * initViews runs.
     */
    WaterIntakePresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);


        layout_add_water_add_date.setOnClickListener(this);

        // Amount changes return through onValueChanged(WheelPickerController, int, ValueType),
        // which forwards the value to the presenter.
        wheelView = new WheelPickerController(wheel_water_consumption_layout, WheelPickerController.ValueType.Int);
        wheelView.setListener(this);

        // With three spans per row, a type 0 item takes all three and sits on its own row, while
        // other items take one cell, three to a row. waterAdapter is read lazily inside the
        // lookup, and onDrinkTypesChanged assigns it in the same step as setAdapter.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 0 span the whole row
                if (waterAdapter.getItemViewType(position) != 0) {
                    return 1;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);

        // Both flags come from intent extras and default to false when the caller leaves them out.
        presenter.setFlags(getIntent().getBooleanExtra("data", false),
                           getIntent().getBooleanExtra("sub_data", false));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing animation replaces the default: the screen underneath
        // stays still while this one slides down.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including unknown ids, so no selection falls through to default
        // handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ic_confirm:
                // Saves first, then leaves through onBackPressed to reuse its exit animation.
                presenter.saveIntake();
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
        // The adapter exists only after the presenter's first onDrinkTypesChanged, so a refresh
        // before then does nothing.
        if (null != waterAdapter) {
            waterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_water_add);
        setTag(WaterAddActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {

            case R.id.layout_add_water_add_date:
                showDatePicker();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDrinkTypesChanged() {
        // Each change builds a new adapter rather than updating the old one. Its callback sends
        // every tap to addWaterEntry.
        this.waterAdapter = new AddWaterAdapter(this, (type, isAdded) -> addWaterEntry(type, isAdded));
        recyclerView.setAdapter(waterAdapter);
    }


    /**
     * When isAdded is true, the tapped type is selected in the grid and becomes the presenter's
     * unit. When false, the selection is left alone and a dialog opens whose confirm button starts
     * FullVersionActivity, while reject and cancel do nothing.
     */
    private void addWaterEntry(DrinkType type, boolean isAdded) {
        if (isAdded) {
            // The type id is used directly as the adapter position.
            waterAdapter.setSelectedPosition(type.getTypeId());
            presenter.setUnit(type);
        }
        else {
            DialogUtils.showWaterTypesDialog(WaterAddActivity.this,
                                             new PinDialogCallback() {
                                                 @Override
                                                 public void onConfirm(BaseDialog.DialogType dialogType) {
                                                     launchActivityWithTransition(FullVersionActivity.class,
                                                                                  false,
                                                                                  R.anim.slide_left_enter,
                                                                                  R.anim.nothing);
                                                 }

                                                 @Override
                                                 public void onReject(BaseDialog.DialogType dialogType) {

                                                 }

                                                 @Override
                                                 public void onCancel(BaseDialog.DialogType dialogType) {

                                                 }

                                             });
        }
    }

    @Override
    public void onDrinkValueChanged(Spannable possibleDrinks) {
        // A null summary hides the text with INVISIBLE, which keeps its space so the layout does
        // not shift when it reappears.
        if (null == possibleDrinks) {
            txt_add_water_value_drink.setVisibility(View.INVISIBLE);
        }
        else {
            txt_add_water_value_drink.setVisibility(View.VISIBLE);
            txt_add_water_value_drink.setText(possibleDrinks);
        }
    }

    @Override
    public void onDateChanged(String date) {
        txt_add_water_date.setText(date);
    }

    @Override
    public void onValueChanged(List<String> values, int currentValue) {
        wheelView.setItems(values, currentValue, 0);
    }

    private void showDatePicker() {
        // The picker opens on the presenter's current timestamp, read in the device's default time
        // zone.
        Calendar now = GregorianCalendar.getInstance();
        now.setTimeInMillis(presenter.getTime());

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this,
                                                                                                                         now.get(Calendar.YEAR),
                                                                                                                         now.get(Calendar.MONTH),
                                                                                                                         now.get(Calendar.DAY_OF_MONTH));
        dpd.setThemeDark(false);
        dpd.setAccentColor(MyApplication.getInstance().getResourceProvider().getColor(R.color.colorPrimary));
        dpd.show(getFragmentManager(), "DatePickerDialog");
    }

    private void showTimePicker() {
        // This picker starts at the current clock time rather than the presenter's time. The final
        // true selects 24-hour mode.
        Calendar now = GregorianCalendar.getInstance();

        com.wdullaer.materialdatetimepicker.time.TimePickerDialog tpd = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(this,
                                                                                                                         now.get(Calendar.HOUR_OF_DAY),
                                                                                                                         now.get(Calendar.MINUTE),
                                                                                                                         true);
        tpd.setThemeDark(false);
        tpd.setAccentColor(MyApplication.getInstance().getResourceProvider().getColor(R.color.colorPrimary));
        tpd.show(getFragmentManager(), "TimePickerDialog");
    }


    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is passed through unchanged, since the picker was seeded from Calendar.MONTH
        // and both sides count months from zero. The result is midnight of the chosen day in the
        // default time zone, and onTimeSet adds to it.
        long timestamp = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        presenter.setTime(timestamp);
        showTimePicker();
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Adds the chosen time as milliseconds past the midnight stored by onDateSet. For 14:30:00
        // that is 14*3600000 + 30*60000 = 52,200,000. The largest input, 23:59:59, gives
        // 86,399,000, which fits in an int before it is added to the long.
        presenter.setTime(presenter.getTime() + hourOfDay * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000);
    }

    @Override
    public void onValueChanged(WheelPickerController wheelPicker, int value, WheelPickerController.ValueType valueType) {
        // Only the value is used; the picker and type arguments are ignored because this screen
        // has one wheel.
        presenter.setAmount(value);
    }
}
