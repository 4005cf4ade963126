/*
 * Product editor screen: initViews builds four wheel controllers over the bound layouts and then
 * gives the presenter the passed product. Wheel moves reach the presenter through onValueChanged,
 * and the confirm item sends the typed name. The presenter talks back through DisplayListener
 * callbacks used here for other jobs than their names say: the four weight callbacks each fill one
 * wheel, showMessage fills the name, setBusy sets edit mode, reset reports a taken name, and clear
 * and hide end the screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.events.DisplayListener;
import org.welletra.weightanalyzer.presenter.analysis.FoodPresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

/**
 * Creates an own product, or edits the one passed in the "data" extra: name, calories and the
 * three macros. A saved product is returned as a Product under "data" with RESULT_OK; a deleted
 * one closes the screen with result code 1.
 */
public class FoodNewProductActivity extends BaseActivity implements DisplayListener, WheelPickerController.OnValueChangedListener {

    /**
     * Filled by FoodNewProductActivity_ViewBinding; each LinearLayout is handed to one
     * WheelPickerController.
     */
    @BindView(R.id.et_product_name) EditText et_product_name;
    @BindView(R.id.wheel_calories) LinearLayout wheel_calories_layout;
    @BindView(R.id.wheel_proteins) LinearLayout wheel_proteins_layout;
    @BindView(R.id.wheel_fats) LinearLayout wheel_fats_layout;
    @BindView(R.id.wheel_carbohydrates) LinearLayout wheel_carbohydrates_layout;

    FoodPresenter presenter;

    /**
     * onValueChanged tells these apart by reference, so each must stay a distinct instance.
     */
    private WheelPickerController caloriesWheel;
    private WheelPickerController proteinsWheel;
    private WheelPickerController fatsWheel;
    private WheelPickerController carbohydratesWheel;

    // Set by setBusy: true while an existing product is edited, which offers the remove item.
    private boolean exists;

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_food_new_product);
        setTag(FoodNewProductActivity.class.getSimpleName());
    }

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        // Calories are whole numbers; the macros are listed in tenths.
        caloriesWheel = new WheelPickerController(wheel_calories_layout, WheelPickerController.ValueType.Int);
        proteinsWheel = new WheelPickerController(wheel_proteins_layout, WheelPickerController.ValueType.Float);
        fatsWheel = new WheelPickerController(wheel_fats_layout, WheelPickerController.ValueType.Float);
        carbohydratesWheel = new WheelPickerController(wheel_carbohydrates_layout, WheelPickerController.ValueType.Float);
        caloriesWheel.setListener(this);
        proteinsWheel.setListener(this);
        fatsWheel.setListener(this);
        carbohydratesWheel.setListener(this);
        // Runs last so the wheel fields are already set if the presenter calls showWeights or the
        // other fill callbacks from here. A missing "data" extra passes null.
        presenter.setFood((Product) getIntent().getSerializableExtra("data"));
    }

    /**
     * Calories pass the raw index as a portion index, while a macro index is divided by ten, so
     * index 25 on the fats wheel sets 2.5.
     */
    @Override
    public void onValueChanged(WheelPickerController controller, int index, WheelPickerController.ValueType type) {
        // The plain setters store the value without sending the lists back to the wheels.
        if (controller == caloriesWheel) {
            presenter.setPortionIndex(index);
        } else if (controller == proteinsWheel) {
            presenter.setProteins(index / 10f);
        } else if (controller == fatsWheel) {
            presenter.setFats(index / 10f);
        } else if (controller == carbohydratesWheel) {
            presenter.setCarbohydrates(index / 10f);
        }
    }

    /**
     * setBusy calls invalidateOptionsMenu, so this runs again and the remove item follows each
     * change of exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_intake_menu, menu);
        menu.findItem(R.id.ic_remove).setVisible(exists);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_confirm:
                // The name is read only at confirm time; typing alone never reaches the presenter.
                presenter.onNameEntered(et_product_name.getText().toString());
                break;
            case R.id.ic_remove:
                presenter.deleteFood();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // True for every id, handled or not.
        return true;
    }

    /**
     * Closes with a slide down to the bottom after the usual back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public void showNameEmpty() {
        showToast(R.string.msg_product_name_empty);
    }

    /**
     * Serves as the taken-name notice: only a toast, and the form stays as it is so the name can
     * be changed.
     */
    @Override
    public void reset() {
        showToast(R.string.msg_product_name_exists);
    }

    /**
     * Ends a save: the product the presenter now holds goes back under "data" with RESULT_OK, and
     * FoodSearchProductActivity refreshes its list on that code.
     */
    @Override
    public void clear() {
        Intent intent = new Intent();
        intent.putExtra("data", presenter.getFood());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ends a delete with code 1, which FoodSearchProductActivity also treats as a reason to
     * refresh.
     */
    @Override
    public void hide() {
        setResult(1);
        finish();
    }

    @Override
    public void showMessage(String text) {
        et_product_name.setText(text);
    }

    /**
     * Fills the calories wheel with labels and a selected index; the next three callbacks do the
     * same for proteins, fats and carbohydrates in that order.
     */
    @Override
    public void showWeights(List<String> weights, int index) {
        caloriesWheel.setItems(weights, index, 0);
    }

    @Override
    public void hideWeights(List<String> weights, int index) {
        proteinsWheel.setItems(weights, index, 0);
    }

    @Override
    public void selectWeights(List<String> weights, int index) {
        fatsWheel.setItems(weights, index, 0);
    }

    @Override
    public void resetWeights(List<String> weights, int index) {
        carbohydratesWheel.setItems(weights, index, 0);
    }

    /**
     * busy picks the change or add title; the menu rebuild lets onCreateOptionsMenu read the new
     * flag.
     */
    @Override
    public void setBusy(boolean busy) {
        exists = busy;
        setTitle(busy ? R.string.title_change_product : R.string.title_add_product);
        invalidateOptionsMenu();
    }

    @Override
    protected void handleClick(View view) {}

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}
}
