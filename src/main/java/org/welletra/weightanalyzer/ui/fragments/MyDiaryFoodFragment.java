/*
 * Shows one day of the food diary: its date, the calorie and macronutrient totals, and the day's
 * intakes in an expandable list. DiaryDayPresenter owns the selected date, and the arrows and date
 * picker only ask it to move or set that date. The presenter reports back through IntakeView with
 * the title, the four totals and the items. Tapping a meal in the list opens FoodNewIntakeActivity
 * for that meal and the selected date.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.presenter2.DiaryDayPresenter;
import org.welletra.weightanalyzer.events2.IntakeView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakeActivity;
import org.welletra.weightanalyzer.ui.adapter.IntakeAdapter;
import org.welletra.weightanalyzer.ui.items.intake.ExpandableIntakeItem;

public class MyDiaryFoodFragment extends BaseTouchFragment implements DatePickerDialog.OnDateSetListener, IntakeView {

    @BindView(R.id.btn_diary_food_day)
    View btn_diary_food_day;

    @BindView(R.id.btn_date_left)
    View btn_date_left;

    @BindView(R.id.btn_date_right)
    View btn_date_right;

    @BindView(R.id.txt_diary_food_day)
    TextView txt_diary_food_day;

    @BindView(R.id.txt_product_calories)
    TextView txt_product_calories;

    @BindView(R.id.txt_product_proteins)
    TextView txt_product_proteins;

    @BindView(R.id.txt_product_fats)
    TextView txt_product_fats;

    @BindView(R.id.txt_product_carbohydrates)
    TextView txt_product_carbohydrates;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DiaryDayPresenter presenter;

    private IntakeAdapter adapter;

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        btn_diary_food_day.setOnClickListener(this);
        btn_date_left.setOnClickListener(this);
        btn_date_right.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_diary_food);
        setLogTag(MyDiaryFoodFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onActivated() {
        // Asks the presenter to refresh every time this page is activated, so the shown day is
        // reloaded on each return.
        presenter.refresh();
    }

    @Override
    protected void handleClick(View v) {

        switch (v.getId()) {
            case R.id.btn_diary_food_day:
                showDatePicker();
                break;
            case R.id.btn_date_left:
                presenter.previousDay();
                break;
            case R.id.btn_date_right:
                presenter.nextDay();
                break;
        }
    }

    @Override
    public void updateDate(String title) {
        txt_diary_food_day.setText(title);
    }

    @Override
    public void updateCpfc(String calories, String proteins, String fats, String carbohydrates) {
        txt_product_calories.setText(calories);
        txt_product_proteins.setText(proteins);
        txt_product_fats.setText(fats);
        txt_product_carbohydrates.setText(carbohydrates);
    }

    @Override
    public void updateItems(List<ExpandableIntakeItem> items) {
        // The adapter is built once, with a click callback that routes a tapped meal to
        // openIntake. Later calls only replace its items.
        if (adapter == null) {
            adapter = new IntakeAdapter(getContext(), items, meal -> openIntake(meal));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    private void openIntake(Meal meal) {
        Intent i = new Intent(getActivity(), FoodNewIntakeActivity.class);
        // The meal goes in under "data" and the presenter's selected day, in epoch milliseconds,
        // under "sub_data". These keys must match what FoodNewIntakeActivity reads.
        i.putExtra("data", meal);
        i.putExtra("sub_data", getSelectedDate());
        ((BaseActivity) getActivity()).launchActivityWithTransition(i, false,
                R.anim.slide_in_from_bottom, R.anim.nothing);
    }

    public long getSelectedDate() {
        return presenter.getDate();
    }

    private void showDatePicker() {

        Calendar calendar = GregorianCalendar.getInstance();
        // The presenter's date is split into the picker's year, month and day. Calendar.MONTH is
        // zero-based, matching what the picker and onDateSet use; a date in March gives m = 2.
        calendar.setTimeInMillis(presenter.getDate());

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = DatePickerDialog.newInstance(this, y, m, d);
        dpd.setThemeDark(false);
        dpd.setAccentColor(MyApplication.getAppComponent().getResources().getColor(R.color.colorPrimary));

        // The dialog is shown through the activity's framework FragmentManager, not the support
        // one.
        dpd.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

    // Date picker callback; formattedDate is the chosen day in milliseconds
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The calendar is built at local midnight of the chosen day, so the presenter gets the
        // start of that day, not the current time. Example: picking 10 March with month 2 yields
        // midnight of 10 March in the device time zone.
        long formattedDate = new GregorianCalendar(year, month, day).getTimeInMillis();
        presenter.setDate(formattedDate);
    }
}
