/*
 * Edits the portion weight of a FoodEntry and shows its calories, proteins, fats and carbohydrates
 * for that weight. setNewProduct should come before setProduct, because populateFields uses
 * isNewProduct to start a new entry at 100 and an existing one at its stored weight. Each weight
 * change is written through setWeight into the same FoodEntry object, so the caller's entry is
 * changed directly.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.events.ProductListener;
import org.welletra.weightanalyzer.presenter.BasePresenter;

/**
 * Product Editor presenter
 */


public class ProductEditPresenter extends BasePresenter<ProductListener>
{
    private FoodEntry product;

    private boolean isNewProduct;

    private int selectedIndex;

    public boolean isNewProduct()
    {
        return isNewProduct;
    }

    public void setNewProduct(boolean newProduct)
    {
        isNewProduct = newProduct;

        getViewState().updateTitles(isNewProduct
                    ? R.string.title_add_product
                    : R.string.title_change_product,
                isNewProduct
                    ? R.string.btn_add
                    : R.string.btn_change);
    }

    public void onProductSelected(Product selectedProduct)
    {
        // The product must already be set through setProduct, or getProduct returns null here.
        getProduct().setProduct(selectedProduct);

        getViewState().updateProductName(selectedProduct.getDisplayName());

        showValues();
    }

    public FoodEntry getProduct()
    {
        return product;
    }

    public void setProduct(FoodEntry product)
    {
        this.product = product;

        populateFields();
    }

    private void populateFields()
    {
        getViewState().updateProductName(product.getProduct().getDisplayName());

        setSelectedIndexAndRefresh(isNewProduct()
                                        ? 100
                                        : product.getWeight());
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
    }

    public void onCancel()
    {
        // Cancelling sends the view the same addSuccess call it uses to close the editor.
        getViewState().addSuccess();
    }

    public void setSelectedIndexAndRefresh(int index)
    {
        // update index and refresh view
        setSelectedIndex(index);
        showIndexPicker();
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
        // The selected index is the weight itself, because picker item i shows the number i.
        product.setWeight(index);

        // show CPFC values
        showValues();
    }

    private void showValues()
    {
        // Calories are shown as whole numbers and the other three with one decimal, formatted in
        // the default locale.
        getViewState().updateCpfc(String.format("%d", product.getProduct().getCalories(selectedIndex)),
                       String.format("%.1f", product.getProduct().getProteins(selectedIndex)),
                       String.format("%.1f", product.getProduct().getFats(selectedIndex)),
                       String.format("%.1f", product.getProduct().getCarbohydrates(selectedIndex)));


    }

    /**
        Display index picker content
    */
    private void showIndexPicker()
    {
        // show picker data
        int startIndex = selectedIndex;

        List<String> items = new ArrayList<>();

        // The list holds 2001 entries, 0 to 2000, and the position of each entry equals its value.
        // A stored weight above 2000 has no matching entry.
        for (int i = 0; i <= 2000; i++)
        {
            items.add(String.valueOf(i));
        }

        getViewState().updateWeightValue(items, startIndex);
    }
}
