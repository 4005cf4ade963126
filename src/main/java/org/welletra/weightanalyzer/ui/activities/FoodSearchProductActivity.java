/*
 * Product search screen: each edit of the search box, and each filter change, sends the full text
 * to the presenter, whose onSearchResult answer fills the list. Product taps and the FAB start
 * child screens for results, and onActivityResult either passes a chosen portion up to the caller
 * or just refreshes the list.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.events.SearchListener;
import org.welletra.weightanalyzer.presenter.analysis.FoodListPresenter;
import org.welletra.weightanalyzer.ui.adapter.ProductsAdapter;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Finds a product for a meal. The list follows the search text and the filter scope. A tapped
 * product goes to FoodAddProductActivity for its portion, and the FoodEntry it returns is passed
 * back to FoodNewIntakeActivity (request 106) as the "data" extra. The FAB creates an own product.
 */
public class FoodSearchProductActivity extends BaseActivity implements SearchListener {

    /**
     * btn_filter and fab are plain views used only as click targets.
     */
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.btn_filter) View btn_filter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.fab) View fab;

    FoodListPresenter presenter;

    /**
     * Null until the first search result arrives; after that the same adapter is kept and only
     * given new products.
     */
    private ProductsAdapter adapter;

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_food_search_product);
        setTag(FoodSearchProductActivity.class.getSimpleName());
    }

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both buttons use the activity as their click listener, and handleClick tells them apart
        // by id.
        btn_filter.setOnClickListener(this);
        fab.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Filters on the whole text after each change, so clearing the box searches with an
            // empty string.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.filterFoods(s.toString());
            }
        });
    }

    /**
     * Repeats the search with the current text, for use after the scope or the stored products
     * change.
     */
    private void refreshList() {
        presenter.filterFoods(et_search.getText().toString());
    }

    @Override
    public void onSearchResult(List<Product> result) {
        if (adapter == null) {
            adapter = new ProductsAdapter(result, this::onProductClick);
            recyclerView.setAdapter(adapter);
        } else
            adapter.setProducts(result);
    }

    /**
     * The product is wrapped in a new FoodEntry for the portion screen; request code 106 is what
     * onActivityResult checks before passing the answer on.
     */
    private void onProductClick(Product product) {
        Intent intent = new Intent(this, FoodAddProductActivity.class);
        intent.putExtra("data", new FoodEntry(product));
        launchActivityForResultWithTransition(intent, 106, R.anim.slide_in_from_bottom, R.anim.nothing);
    }

    /**
     * Stores the new scope before filtering so the refreshed list already uses it.
     */
    private void onFilter(EnumLookup.DataScope scope) {
        presenter.setSortOrder(scope);
        refreshList();
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_filter:
                // The dialog gets the current scope and reports the chosen one through onFilter.
                DialogUtils.showFilterDialog(this, this::onFilter, presenter.getSortOrder());
                break;
            case R.id.fab:
                // 108: a new own product, which then shows in the list
                launchActivityForResultWithTransition(FoodNewProductActivity.class, 108, R.anim.slide_in_from_bottom, R.anim.nothing);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen portion goes back to the meal. Code 1 (product deleted) and new products
        // only change the list.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK || resultCode == 1) {
            refreshList();
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for any item, handled or not.
        return true;
    }

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}
}
