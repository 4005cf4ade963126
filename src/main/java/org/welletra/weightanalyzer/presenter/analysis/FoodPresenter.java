/*
 * Edits one Product's calories, proteins, fats and carbohydrates through picker lists and saves
 * the product under an entered name. setFood has to come first, because every handler writes into
 * food. Each on…Changed handler stores the value on both the field and the product, then rebuilds
 * that picker with the value's index. Naming checks the existing products so that only an unused
 * name, or the product's own display name, leads to a save.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.events.DisplayListener;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class FoodPresenter extends BasePresenter<DisplayListener> {

    /**
     * Holds the calorie value, which also serves as the selected index in the 0 to 2000 picker.
     */
    private int portionIndex;
    private Product food;
    private float proteins, fats, carbohydrates;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public Product getFood() {
        return food;
    }

    /**
     * A null product starts a new one with 100 calories and zero proteins, fats and carbohydrates.
     * refreshFields then syncs every picker with whichever product is held.
     */
    public void setFood(Product food) {
        this.food = food;
        getView().setBusy(food != null);

        if (this.food == null) {
            this.food = new Product();
            this.food.setCalories(100);
            this.food.setProteins(0);
            this.food.setFats(0);
            this.food.setCarbohydrates(0);
        }
        refreshFields();
    }

    public void onProteinsChanged(float val) {
        setProteins(val);
        fillProteins();
    }

    /**
     * A null or empty name shows the empty-name state. A name that containsProduct finds among the
     * stored products is saved only when it equals this product's display name, ignoring case;
     * otherwise the view is reset.
     */
    public void onNameEntered(String text) {
        if (text == null || text.isEmpty()) {
            getView().showNameEmpty();
        } else {
            List<Product> aliens = DataProvider.getProducts(true);

            if (!DataProvider.containsProduct(aliens, text)) {
                saveFood(text);
            } else {
                if (text.equalsIgnoreCase(food.getDisplayName())) {
                    saveFood(text);
                } else {
                    getView().reset();
                }
            }
        }
    }

    public void setProteins(float proteins) {
        DebugLog.error("Food", "setProteinsValues::proteins = " + proteins);
        this.proteins = proteins;
        food.setProteins(proteins);
    }

    /**
     * Writes the same text into both name fields and tags the product with the current user's name
     * before saving it and clearing the view.
     */
    private void saveFood(String text) {
        food.setName(text);
        food.setNameEn(text);
        food.setUserId(DataProvider.getUser().getName());
        DataProvider.saveProduct(food);
        getView().clear();
    }

    public void onFatsChanged(float val) {
        setFats(val);
        fillFats();
    }

    public void setFats(float fats) {
        DebugLog.error("Food", "setFatsValues::fats = " + fats);
        this.fats = fats;
        food.setFats(fats);
    }

    public void onCarbohydratesChanged(float val) {
        setCarbohydrates(val);
        fillCarbohydrates();
    }

    public void onPortionSelected(int index) {
        setPortionIndex(index);
        fillPortions();
    }

    public void setCarbohydrates(float carbohydrates) {
        DebugLog.error("Food", "setCarbohydratesValues::carbohydrates = " + carbohydrates);
        this.carbohydrates = carbohydrates;
        food.setCarbohydrates(carbohydrates);
    }

    /**
     * The index is the calorie value itself, so selecting 250 stores 250 calories and highlights
     * the item "250".
     */
    public void setPortionIndex(int index) {
        this.portionIndex = index;
        food.setCalories(portionIndex);
    }

    /**
     * Passes the product's own values through each change handler so the fields and pickers match
     * it, then shows its display name.
     */
    public void refreshFields() {
        onPortionSelected(food.getCalories());
        onProteinsChanged(food.getProteins());
        onFatsChanged(food.getFats());
        onCarbohydratesChanged(food.getCarbohydrates());
        getView().showMessage(food.getDisplayName());
    }

    public void deleteFood() {
        DataProvider.deleteProduct(food);
        getView().hide();
    }

    /**
     * Offers 2001 whole numbers from 0 to 2000; a calorie value above 2000 has no matching item.
     */
    private void fillPortions() {
        int index = portionIndex;
        List<String> values = new ArrayList<String>();

        for (int i = 0; i <= 2000; i++) {
            values.add(String.valueOf(i));
        }
        getView().showWeights(values, index);
    }

    /**
     * Offers 1001 values from 0.0 to 100.0 in steps of 0.1. The index is the value times ten,
     * truncated, e.g. 12.37 gives 123, the item "12.3". fillFats and fillCarbohydrates build the
     * same list.
     */
    private void fillProteins() {
        int index = (int) (proteins * 10);
        List<String> values = new ArrayList<String>();

        for (int i = 0; i <= 1000; i++) {
            values.add(String.valueOf((float) i / 10));
        }
        getView().hideWeights(values, index);
    }

    private void fillFats() {
        int index = (int) (fats * 10);
        List<String> values = new ArrayList<String>();

        for (int i = 0; i <= 1000; i++) {
            values.add(String.valueOf((float) i / 10));
        }
        getView().selectWeights(values, index);
    }

    private void fillCarbohydrates() {
        int index = (int) (carbohydrates * 10);
        List<String> values = new ArrayList<String>();

        for (int i = 0; i <= 1000; i++) {
            values.add(String.valueOf((float) i / 10));
        }
        getView().resetWeights(values, index);
    }
}
