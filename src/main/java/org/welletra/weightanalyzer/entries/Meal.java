/*
 * Groups food entries into one meal with a name, a type and a timestamp, and sums their weights
 * and nutrients. Every total walks the list. Each nutrient total asks the entry's Product to scale
 * its per-100 g value to that entry's weight, so every entry in the list needs a non-null product.
 */
package org.welletra.weightanalyzer.entries;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;

/**
 * Represents grouped in one type food
 */
public class Meal extends Item{

    private long timestamp;
    private String name;
    private int mealType;
    private List<FoodEntry> foods = new ArrayList<>();

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return trimOrEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public List<FoodEntry> getFoods() {
        // Recreates the list if it is ever null, so the other methods can iterate and add without
        // a null check.
        if (foods == null) {
            foods = new ArrayList<>();
        }
        return foods;
    }

    public int getTotalWeight() {
        int total = 0;
        for (FoodEntry foodEntry : getFoods()) {
            total+= foodEntry.getWeight();
        }
        return total;
    }

    public int getTotalCalories() {
        int total = 0;
        for (FoodEntry foodEntry : getFoods()) {
            // Each product's share is cut to an int before summing, so the truncation adds up:
            // three entries of 1.5 kcal each (3 kcal per 100 g at 50 g) give 3, not 4.5.
            total+=foodEntry.getProduct().getCalories(foodEntry.getWeight());
        }
        return total;
    }

    public float getTotalProteins() {
        float total = 0;
        for (FoodEntry foodEntry : getFoods()) {
            total+=foodEntry.getProduct().getProteins(foodEntry.getWeight());
        }
        return total;
    }

    public float getTotalFats() {
        float total = 0;
        for (FoodEntry foodEntry : getFoods()) {
            total+=foodEntry.getProduct().getFats(foodEntry.getWeight());
        }
        return total;
    }

    public float getTotalCarbohydrates() {
        float total = 0;
        for (FoodEntry foodEntry : getFoods()) {
            total+=foodEntry.getProduct().getCarbohydrates(foodEntry.getWeight());
        }
        return total;
    }

    public void addFood(FoodEntry foodEntry) {
        getFoods().add(foodEntry);
    }

    public void updateFood(FoodEntry foodEntry) {
        // Finds the first entry with the same addedAt, copies only the weight and the product into
        // it, and stops. If none matches, the list is unchanged.
        for (FoodEntry food : getFoods()) {
            if (food.getAddedAt()==foodEntry.getAddedAt()) {
                food.setWeight(foodEntry.getWeight());
                food.setProduct(foodEntry.getProduct());
                break;
            }
        }
    }

    public void removeFood(FoodEntry foodEntry) {
        // Unlike updateFood, this does not match on addedAt: List.remove(Object) drops the first
        // element equal to the argument.
        getFoods().remove(foodEntry);
    }

    @Override
    public void readFields(JSONObject jsonObject) {

    }

    @Override
    protected void readItem(JSONObject jsonObject) throws JSONException {

    }
}
