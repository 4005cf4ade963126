/*
 * A dialog for choosing a graph's date range, either from eight preset radio buttons or from
 * from/to pickers. Clicks are forwarded to presenter calls, and the presenter answers through
 * updateRadioButton and updateDates to redraw the selection. Picking a date forces the user-range
 * type before setting the bound. Confirming persists range type, start and end to app preferences
 * and then passes the item to the optional listener. setDateRangeItem must be called before the
 * view is inflated, because onViewInflated hands that item to the presenter.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.settings.SettingsObserver;
import org.welletra.weightanalyzer.progress.DateRangePresenter;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class ChangeGraphDatesDialog extends BaseDialog
        implements DatePickerDialog.OnDateSetListener, SettingsObserver {
    DateRangePresenter presenter;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_change)
    TextView btn_change;
    @BindView(R.id.txt_dates_from)
    TextView txt_dates_from;
    @BindView(R.id.txt_dates_to)
    TextView txt_dates_to;
    @BindView(R.id.layout_dates_from)
    View layout_dates_from;
    @BindView(R.id.layout_dates_to)
    View layout_dates_to;
    @BindView(R.id.radio_date_1)
    RadioButton radio_date_1;
    @BindView(R.id.radio_date_2)
    RadioButton radio_date_2;
    @BindView(R.id.radio_date_3)
    RadioButton radio_date_3;
    @BindView(R.id.radio_date_4)
    RadioButton radio_date_4;
    @BindView(R.id.radio_date_5)
    RadioButton radio_date_5;
    @BindView(R.id.radio_date_6)
    RadioButton radio_date_6;
    @BindView(R.id.radio_date_7)
    RadioButton radio_date_7;
    @BindView(R.id.radio_date_8)
    RadioButton radio_date_8;

    /**
     * Records which bound the open picker edits, so that onDateSet, which gets no such flag, knows
     * whether to set the start or the end.
     */
    private boolean editingFrom;
    private DatesChangeListener changeListener;
    private DateRangeSettings dateRangeItem;
    /**
     * Ordered like the radio_date ids, so index i is the button whose click sets the i-th case in
     * onViewClicked.
     */
    RadioButton[] radioButtons;

    public ChangeGraphDatesDialog() {
    }

    public void setChangeListener(DatesChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setDateRangeItem(DateRangeSettings dateRangeItem) {
        this.dateRangeItem = dateRangeItem;
    }

    @Override
    protected void onViewInflated(View v) {
        btn_cancel.setOnClickListener(this);
        btn_change.setOnClickListener(this);
        layout_dates_from.setOnClickListener(this);
        layout_dates_to.setOnClickListener(this);
        radioButtons = new RadioButton[]{
                radio_date_1,
                radio_date_2,
                radio_date_3,
                radio_date_4,
                radio_date_5,
                radio_date_6,
                radio_date_7,
                radio_date_8
        };
        // Each label goes to the button at the same index. The loop runs over the array's length,
        // so the array may hold at most eight entries.
        String[] dates = getResources().getStringArray(R.array.array_pie_chart);
        for (int i = 0; i < dates.length; i++) {
            radioButtons[i].setText(dates[i]);
            radioButtons[i].setOnClickListener(this);
        }
        // Called last, after listeners and labels exist, so the presenter's first radio and date
        // callbacks find ready views.
        presenter.setRangeItem(dateRangeItem);
    }

    @Override
    public void updateRadioButton(EnumLookup.DateRange type) {
        // Uses the enum's declaration order as an index. This matches only while the DateRange
        // constants are declared in the same order as the buttons: CurrentWeek first and UserRange
        // eighth.
        radioButtons[type.ordinal()].setChecked(true);
    }

    @Override
    public void updateDates(String datesFrom, String datesTo) {
        txt_dates_from.setText(datesFrom);
        txt_dates_to.setText(datesTo);
    }

    @Override
    protected void initViews() {
        this.setLayoutResId(R.layout.dialog_graph_dates);
        this.setLogTag(ChangeGraphDatesDialog.class.getSimpleName());
        applyLoaderTheme();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_change:
                // The dialog is dismissed before the range is read; the presenter still holds the
                // state, so the values persisted are the final choice.
                dismiss();
                DateRangeSettings graphDatesItem = presenter.getDateRangeItem();
                AppPreferences.getInstance().setGraphType(graphDatesItem.getRange());
                AppPreferences.getInstance().setGraphFrom(graphDatesItem.getStart());
                AppPreferences.getInstance().setGraphTo(graphDatesItem.getEnd());
                // Without a listener the new range is still saved to preferences, but nobody is
                // told of it.
                if (changeListener != null) {
                    changeListener.onChange(graphDatesItem);
                }
                break;
            case R.id.layout_dates_from:
                showDatePicker(true);
                break;
            case R.id.layout_dates_to:
                showDatePicker(false);
                break;
            case R.id.radio_date_1:
                presenter.setRangeType(EnumLookup.DateRange.CurrentWeek);
                break;
            case R.id.radio_date_2:
                presenter.setRangeType(EnumLookup.DateRange.CurrentMonth);
                break;
            case R.id.radio_date_3:
                presenter.setRangeType(EnumLookup.DateRange.CurrentYear);
                break;
            case R.id.radio_date_4:
                presenter.setRangeType(EnumLookup.DateRange.Last7Days);
                break;
            case R.id.radio_date_5:
                presenter.setRangeType(EnumLookup.DateRange.Last30Days);
                break;
            case R.id.radio_date_6:
                presenter.setRangeType(EnumLookup.DateRange.Last90Days);
                break;
            case R.id.radio_date_7:
                presenter.setRangeType(EnumLookup.DateRange.Last12Month);
                break;
            case R.id.radio_date_8:
                presenter.setRangeType(EnumLookup.DateRange.UserRange);
                break;

        }
    }

    /**
     * This codes shows {@link DatePickerDialog}
     */
    private void showDatePicker(boolean isFrom) {
        // Set before the picker opens because the result arrives later, through onDateSet.
        editingFrom = isFrom;
        Calendar calendar = GregorianCalendar.getInstance();
        // The picker opens at the date already held by the presenter for the bound being edited.
        calendar.setTimeInMillis(editingFrom ? presenter.getStartDate() : presenter.getEndDate());

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setThemeDark(false);
        dpd.setAccentColor(MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary));
        dpd.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as GregorianCalendar expects, so it passes through unchanged.
        // The time is midnight in the default time zone.
        long timestamp = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
        // Any manual date switches the range to the user-defined type first, so a preset choice
        // does not override the picked bound.
        presenter.setRangeType(EnumLookup.DateRange.UserRange);
        if (editingFrom) {
            // The start bound goes through getDayBoundary with true, and the end bound below with
            // false.
            presenter.setStartDate(TimeFormatter.getDayBoundary(timestamp, true));
        } else {
            presenter.setEndDate(TimeFormatter.getDayBoundary(timestamp, false));
        }
    }

    /**
     * Receives the confirmed range after it has been written to preferences.
     */
    public interface DatesChangeListener {
        void onChange(DateRangeSettings item);
    }
}
