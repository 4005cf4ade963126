/*
 * Describes a food product with names, a category, a glycemic index and per-100 g calories and
 * macronutrients, and converts itself to and from JSON. toJson wraps toParams in a
 * {"type":"Product","item":{...}} envelope that also carries the created date and the user id.
 * readItem reads those same keys and passes key_params to readFields. toParams alone is also
 * embedded in a FoodEntry's params, so its keys must stay in step with readFields.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.utils.DeviceUtils;

/**
 * Calories and macronutrients are stored per 100 g. The int-argument overloads scale them to a
 * given gram weight.
 */
public class Product extends Item {

    private String userId;
    private String name, nameEn;
    private String category;
    private int glycemicIndex;
    private int calories;
    private float proteins;
    private float fats;
    private float carbohydrates;
    private long createdDate;
    // The row _id. getName() here is the product's name, so the row keeps its id apart.
    private String id;



    public Product() {
        // A new product is stamped with the current epoch milliseconds; readItem replaces this
        // with the stored value.
        setCreatedDate(System.currentTimeMillis());
    }

    public String getId() {
        return trimOrEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return trimOrEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return trimOrEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        // Chooses getName() when DeviceUtils.isCisLanguage() is true and getNameEn() otherwise.
        // The choice is made on every call and is not stored.
        return DeviceUtils.isCisLanguage() ? getName() : getNameEn();
    }

    public String getNameEn() {
        return trimOrEmpty(nameEn);
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getCategory() {
        return trimOrEmpty(category);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getGlycemicIndex() {
        return glycemicIndex;
    }

    public void setGlycemicIndex(int glycemicIndex) {
        this.glycemicIndex = glycemicIndex;
    }

    /**
     *  Value of 100g of product.
     */
    public int getCalories() {
        return calories;
    }

    /**
     *  Sets value of 100g of product.
     */
    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getCalories(int gramsWeight) {
        // calories * gramsWeight is an int product taken before the float division, and the result
        // is truncated. For example, 52 kcal per 100 g at 180 g gives 9360 / 100f = 93.6, returned
        // as 93.
        return (int) (calories * gramsWeight/100f);
    }

    /**
     * Value of 100g of product
     */
    public float getProteins() {
        return proteins;
    }

    public void setProteins(float proteins) {
        this.proteins = proteins;
    }

    /**
     * Value of gram weight off {@link #getProteins()}
     */
    public float getProteins(int gramsWeight) {
        // Not rounded: 3.5 g per 100 g at 200 g gives 7.0.
        return proteins*gramsWeight/100f;
    }

    /**
     * Value of 100g of product
     */
    public float getFats() {
        return fats;
    }

    public void setFats(float fats) {
        this.fats = fats;
    }

    public float getFats(int gramsWeight) {
        // Scales like the other overloads, without truncation: 12.5 g per 100 g at 40 g gives 5.0.
        return fats*gramsWeight/100f;
    }

    /**
     * Value of 100g of product
     */
    public float getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(float carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public float getCarbohydrates(int gramsWeight) {
        // Same scaling; a weight of 0 gives 0 and a negative weight gives a negative amount.
        return carbohydrates*gramsWeight/100f;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void readFields(JSONObject jsonObject) {
        // Only the params keys are read here; the id, the user id and the created date are not
        // part of this object.
        setName(JsonUtils.getString(jsonObject, "name"));
        setNameEn(JsonUtils.getString(jsonObject, "name_en"));
        setCategory(JsonUtils.getString(jsonObject, "category"));
        setGlycemicIndex(JsonUtils.getInt(jsonObject, "glycemic_index"));
        setCalories(JsonUtils.getInt(jsonObject, "calories"));
        setProteins(JsonUtils.getFloat(jsonObject, "proteins"));
        setFats(JsonUtils.getFloat(jsonObject, "fats"));
        setCarbohydrates(JsonUtils.getFloat(jsonObject, "carbohydrates"));
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", ItemType.Product.name());
            JSONObject itemObject = new JSONObject();
            itemObject.put("key_created_date", getCreatedDate());
            itemObject.put("key_user_id", getUserId());
            itemObject.put("key_params", toParams());
            jsonObject.put("item", itemObject );
            return jsonObject;
        } catch (Exception e) {
            return jsonObject;
        }
    }

    @Override
    protected void readItem(JSONObject jsonObject) throws JSONException {
        // The created date and user id come from the envelope keys, not from key_params. getLong
        // and getString throw JSONException when either is missing.
        setCreatedDate(jsonObject.getLong("key_created_date"));
        setUserId(jsonObject.getString("key_user_id"));

        readFields(jsonObject.getJSONObject("key_params"));
    }

    public String toParamsString() {
        return toParams().toString();
    }

    public JSONObject toParams() {
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put("name", getName());
            itemObject.put("name_en", getNameEn());
            itemObject.put("category", getCategory());
            itemObject.put("glycemic_index", getGlycemicIndex());
            itemObject.put("calories", getCalories());
            itemObject.put("proteins", getProteins());
            itemObject.put("fats", getFats());
            itemObject.put("carbohydrates", getCarbohydrates());
        } catch (Exception e) {
        }
        // Any exception while filling is swallowed, so the caller may get an object holding only
        // the keys put before it.
        return itemObject;
    }

    @Override
    public String toString() {
        // Uses the raw fields rather than the trimming getters, so a null name or category shows
        // as null here.
        return "Product{" +
                "name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", calories=" + calories +
                ", proteins=" + proteins +
                ", fats=" + fats +
                ", carbohydrates=" + carbohydrates +
                '}';
    }
}
