/*
 * Shows one food entry's product with its calorie and nutrient values and a weight wheel, and
 * returns the chosen entry to the screen that started it. initViews hands the intent's "data"
 * entry and "sub_data" flag to the presenter, which reports display values back through the
 * ProductListener callbacks (updateTitles, updateProductName, updateCpfc, updateWeightValue).
 * Wheel moves feed the selected index to the presenter, and both the add button and the add menu
 * item hand off to presenter.onCancel. The edit item opens FoodNewProductActivity under request
 * code 108, whose result either replaces the product or closes this screen with result code 1.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.presenter.analysis.ProductEditPresenter;
import org.welletra.weightanalyzer.events.ProductListener;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

public class FoodAddProductActivity extends BaseActivity
        implements ProductListener, WheelPickerController.OnValueChangedListener {

    /**
     * Read by initViews and by the menu code, so it must be injected before the views are set up.
     */
    @Inject ProductEditPresenter productPresenter;

    @BindView(R.id.txt_product_name) TextView txt_product_name;
    @BindView(R.id.txt_product_calories) TextView txt_product_calories;
    @BindView(R.id.txt_product_proteins) TextView txt_product_proteins;
    @BindView(R.id.txt_product_fats) TextView txt_product_fats;
    @BindView(R.id.txt_product_carbohydrates) TextView txt_product_carbohydrates;
    @BindView(R.id.btn_add) TextView btn_add;
    @BindView(R.id.wheel_weight) LinearLayout wheel_weight_layout;

    private WheelPickerController wheelView;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        // When the extra is absent the flag defaults to true; FoodNewIntakeActivity passes false
        // when it opens an entry already in its list.
        boolean showEdit = getIntent().getBooleanExtra("sub_data", true);
        productPresenter.setNewProduct(showEdit);

        // The cast expects a FoodEntry; with no "data" extra, null is what reaches setProduct.
        FoodEntry inProduct = (FoodEntry) getIntent().getSerializableExtra("data");
        productPresenter.setProduct(inProduct);

        btn_add.setOnClickListener(this);

        // The wheel starts empty; its items and starting position come later through
        // updateWeightValue.
        wheelView = new WheelPickerController(wheel_weight_layout, WheelPickerController.ValueType.Int);
        wheelView.setListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit slides down, mirroring the
        // slide-in-from-bottom used to open this screen.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The add menu item takes the same path as the add button in handleClick.
            case R.id.ic_add:
                productPresenter.onCancel();
                break;
            case R.id.ic_edit:
                Intent editIntent = new Intent(this, FoodNewProductActivity.class);
                // Only the inner Product is sent to the editor; the edited Product comes back in
                // onActivityResult under request code 108.
                editIntent.putExtra("data", productPresenter.getProduct().getProduct());
                // 108: request code for editing the product
                launchActivityForResultWithTransition(editIntent, 108,
                        R.anim.slide_in_from_bottom, R.anim.nothing);
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_product_menu, menu);
        MenuItem item = menu.findItem(R.id.ic_edit);
        // Edit is offered only when the product's category is an empty string; this reads the
        // product set in initViews and fails if getCategory returns null.
        item.setVisible(productPresenter.getProduct().getProduct().getCategory().isEmpty());
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_food_add_product);
        setTag(FoodAddProductActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                productPresenter.onCancel();
                break;
        }
    }

    @Override
    protected void releaseResources() {}

    @Override
    protected void refreshData() {}

    @Override
    public void updateTitles(int titleId, int buttonId) {
        setTitle(titleId);
        btn_add.setText(buttonId);
    }

    @Override
    public void updateProductName(String name) {
        txt_product_name.setText(name);
    }

    @Override
    public void updateCpfc(String cals, String prot, String fat, String carbo) {
        txt_product_calories.setText(cals);
        txt_product_proteins.setText(prot);
        txt_product_fats.setText(fat);
        txt_product_carbohydrates.setText(carbo);
    }

    @Override
    public void updateWeightValue(List<String> weights, int index) {
        // index is the wheel position to preselect.
        wheelView.setItems(weights, index, 0);
    }

    @Override
    public void addSuccess() {
        Intent intent = new Intent();
        // The presenter's FoodEntry goes back under "data"; FoodNewIntakeActivity reads that key
        // for request codes 106 and 107.
        intent.putExtra("data", productPresenter.getProduct());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 108:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the edited Product replaces the current one through the
                    // presenter and this screen stays open.
                    Product product = (Product) data.getSerializableExtra("data");
                    productPresenter.onProductSelected(product);
                } else if (resultCode == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", productPresenter.getProduct());
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onValueChanged(WheelPickerController controller, int index, WheelPickerController.ValueType type) {
        // index points into the weight list most recently given to updateWeightValue.
        productPresenter.setSelectedIndex(index);
    }
}
