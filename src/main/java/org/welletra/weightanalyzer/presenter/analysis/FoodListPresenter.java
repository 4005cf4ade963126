/*
 * Searches the product list and sends the result to a SearchListener view. onCreate runs a search
 * with an empty filter, so the view starts with that result. Later calls to filterFoods search
 * again under the current sort scope.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.SearchListener;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup.DataScope;

public class FoodListPresenter extends BasePresenter<SearchListener> {

    private DataScope sortOrder;

    /**
     * A null scope, whether never set or set to null, falls back to DataScope.All and is stored.
     */
    public DataScope getSortOrder() {
        if (sortOrder == null) {
            sortOrder = DataScope.All;
        }
        return sortOrder;
    }

    public void setSortOrder(DataScope sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DataProvider.getCachedProducts();
        filterFoods("");
    }

    public void filterFoods(final String filter) {
        // Each search reads the products from DataProvider again instead of keeping a list here.
        List<Product> foods = DataProvider.getProducts(true);
        List<Product> results = DataProvider.searchProducts(foods, filter, getSortOrder());
        getView().onSearchResult(results);
    }
}
