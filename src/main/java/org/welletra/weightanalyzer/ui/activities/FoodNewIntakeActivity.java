/*
 * Builds or edits one meal: its type, its time and its list of food entries with their totals,
 * then saves or deletes it through FoodIntakePresenter. initViews gives the presenter a date from
 * "sub_data" and an optional Meal from "data", and the presenter reports display values back
 * through the listener callbacks. The button opens FoodSearchProductActivity under 106 to add an
 * entry, and tapping a row opens FoodAddProductActivity under 107 to change it; the FoodEntry each
 * returns goes to addItem or updateItem. The menu offers confirm for a new intake and remove for
 * an existing one, and a successful save closes the screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Meal;
import org.welletra.weightanalyzer.presenter.analysis.FoodIntakePresenter;
import org.welletra.weightanalyzer.events.SaveStatusListener;
import org.welletra.weightanalyzer.ui.adapter.FoodAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.views.ExportDropdown;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class FoodNewIntakeActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, SaveStatusListener {

    @Inject FoodIntakePresenter presenter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.layout_main_empty_list) View layout_main_empty_list;
    @BindView(R.id.txt_main_empty_list) TextView txt_main_empty_list;
    @BindView(R.id.btn_intake_type) View btn_intake_type;
    @BindView(R.id.txt_intake_type) TextView txt_intake_type;
    @BindView(R.id.btn_add_intake_time) View btn_add_intake_time;
    @BindView(R.id.txt_intake_time_value) TextView txt_intake_time_value;
    @BindView(R.id.layout_intake_cpfc) View layout_intake_cpfc;
    @BindView(R.id.hr_intake_cpfc) View hr_intake_cpfc;
    @BindView(R.id.txt_product_calories) TextView txt_product_calories;
    @BindView(R.id.txt_product_proteins) TextView txt_product_proteins;
    @BindView(R.id.txt_product_fats) TextView txt_product_fats;
    @BindView(R.id.txt_product_carbohydrates) TextView txt_product_carbohydrates;
    @BindView(R.id.fab) FloatingActionButton fab;

    /**
     * Created by the first updateProducts call and reused for later lists.
     */
    private FoodAdapter adapter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        txt_main_empty_list.setText(R.string.txt_my_food_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that item changes don't alter its own size, so it skips
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        fab.setOnClickListener(this);

        btn_intake_type.setOnClickListener(this);
        btn_add_intake_time.setOnClickListener(this);

        // Defaults to the current time in milliseconds when the caller passes no date.
        long initDate = getIntent().getLongExtra("sub_data", System.currentTimeMillis());
        presenter.setDate(initDate);

        Meal meal = (Meal) getIntent().getSerializableExtra("data");
        presenter.loadIntake(meal);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ic_confirm:
                onTriggered();
                break;
            case R.id.ic_remove:
                // deleteAll runs only on confirm; reject and cancel leave the intake untouched.
                DialogUtils.showRemoveIntakeDialog(this, new PinDialogCallback() {
                    @Override
                    public void onConfirm(BaseDialog.DialogType type) {
                        presenter.deleteAll();
                    }
                    @Override
                    public void onReject(BaseDialog.DialogType type) {}
                    @Override
                    public void onCancel(BaseDialog.DialogType type) {}
                });
                break;
        }
        return true;
    }

    private void onTriggered() {
        presenter.saveAll();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_intake_menu, menu);
        MenuItem delete = menu.findItem(R.id.ic_remove);
        // The two items use opposite conditions, so exactly one of remove and confirm is shown,
        // decided when the menu is built.
        delete.setVisible(!presenter.isNewIntake());
        MenuItem save = menu.findItem(R.id.ic_confirm);
        save.setVisible(presenter.isNewIntake());
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_food_new_intake);
        setTag(FoodNewIntakeActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // 106: request code for adding a new product
                launchActivityForResultWithTransition(FoodSearchProductActivity.class, 106,
                        R.anim.slide_in_from_bottom, R.anim.nothing);
                break;
            case R.id.btn_intake_type:
                presenter.showIntakeTypes();
                break;
            case R.id.btn_add_intake_time:
                showTimePicker();
                break;
        }
    }

    @Override
    protected void releaseResources() {}

    @Override
    protected void refreshData() {}

    @Override
    public void updateTime(String time) {
        txt_intake_time_value.setText(time);
    }

    @Override
    public void updateTitle(int id) {
        setTitle(id);
    }

    @Override
    public void updateType(String type) {
        txt_intake_type.setText(type);
    }

    @Override
    public void updateTypeArray(String[] types) {
        showTypeDropDown(btn_intake_type, types);
    }

    @Override
    public void updateProducts(List<FoodEntry> products) {
        // products must not be null; an empty list shows the empty-state view and hides the list
        // and the totals row.
        boolean isEmpty = products.isEmpty();
        layout_main_empty_list.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        layout_intake_cpfc.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        hr_intake_cpfc.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The first list builds the adapter with the row listeners; every later list goes through
        // setItems instead.
        if (adapter == null) {
            adapter = new FoodAdapter(products, new FoodAdapter.FoodActionListener() {
                @Override
                public void onItemSelected(FoodEntry entry) {
                    Intent intent = new Intent(FoodNewIntakeActivity.this, FoodAddProductActivity.class);
                    intent.putExtra("data", entry);
                    // false puts FoodAddProductActivity in its edit mode for an entry already in
                    // this meal.
                    intent.putExtra("sub_data", false);
                    // 107: request code for editing an existing product
                    launchActivityForResultWithTransition(intent, 107,
                            R.anim.slide_in_from_bottom, R.anim.nothing);
                }

                @Override
                public void onItemRemoved(FoodEntry entry) {
                    presenter.removeItem(entry);
                }
            });
            recyclerView.setAdapter(adapter);
        } else
            adapter.setItems(products);
    }

    @Override
    public void updateCpfc(String cals, String prot, String fat, String carbo) {
        txt_product_calories.setText(cals);
        txt_product_proteins.setText(prot);
        txt_product_fats.setText(fat);
        txt_product_carbohydrates.setText(carbo);
    }

    @Override
    public void saveSuccess() {
        // Closing through onBackPressed gives the same slide-down animation as a manual back.
        onBackPressed();
    }

    @Override
    public void saveError(String message) {
        showToast(message);
    }

    private void showTimePicker() {
        // getQuantity holds the time as minutes since midnight: 545 opens the picker at 545 / 60 =
        // 9 hours and 545 % 60 = 5 minutes; true selects 24-hour mode.
        int minutes = presenter.getQuantity();
        TimePickerDialog dialog = TimePickerDialog.newInstance(this, minutes / 60, minutes % 60, true);
        dialog.setThemeDark(false);
        // The accent colour is read through the application component's resources rather than this
        // activity's.
        dialog.setAccentColor(MyApplication.getAppComponent().getResources().getColor(R.color.colorPrimary));
        dialog.show(getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int min, int sec) {
        // Inverse of showTimePicker: 9:05 becomes 9*60+5 = 545; seconds are dropped.
        presenter.setQuantity(hour*60+min);
    }

    private void showTypeDropDown(View anchor, String[] array) {
        ExportDropdown dropdown = new ExportDropdown();
        // The lambda captures dropdown so onTypeSelected can dismiss the same popup after a pick.
        dropdown.setup(this, array, (i) -> onTypeSelected(dropdown, i));
        dropdown.showAsDropDown(anchor);
    }

    private void onTypeSelected(ExportDropdown dropdown, int index) {
        // index is the position in the type array the presenter last sent to updateTypeArray.
        presenter.setTypeIndex(index);
        dropdown.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 106:
                // Only RESULT_OK is handled; a cancelled search adds nothing.
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the "data" extra is expected to hold a FoodEntry, which
                    // FoodAddProductActivity.addSuccess puts there.
                    FoodEntry product = (FoodEntry) data.getSerializableExtra("data");
                    presenter.addItem(product);
                }
                break;
            case 107:
                // Any result other than RESULT_OK, including code 1, leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    FoodEntry product = (FoodEntry) data.getSerializableExtra("data");
                    presenter.updateItem(product);
                }
                break;
        }
    }

}
