/*
 * Records one portion of a Product eaten by a user: gram weight, intake type, ordinal, time and
 * the moment it was added. toJson wraps the data in a {"type":"Food","item":{...}} envelope whose
 * item holds the created date, the user id and a key_params object built by toParams. readItem
 * reads those same three keys and hands key_params to readFields, so both sides must keep the same
 * key names. The nested product travels as its own params object, written by Product.toParams and
 * read back by parseChild.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.model.Item;

public class FoodEntry extends Item {

    private int ordinal;
    private int weight;
    private String typeIntake;
    private Product product;
    private long createdDate;
    /**
     * Set to the current epoch milliseconds by both constructors and overwritten from added_at
     * when read. Meal.updateFood matches entries on this value, so two entries added in the same
     * millisecond collide there.
     */
    private long addedAt;
    private int time;
    private int quantity;

    private String userId;

    public FoodEntry() {
        setAddedAt(System.currentTimeMillis());
    }

    public FoodEntry(Product product) {
        setAddedAt(System.currentTimeMillis());
        setProduct(product);
    }

    public long getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getUserId() {
        return trimOrEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTypeIntake() {
        return trimOrEmpty(typeIntake);
    }

    public void setTypeIntake(String typeIntake) {
        this.typeIntake = typeIntake;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void readFields(JSONObject jsonObject) {
        setTypeIntake(JsonUtils.getString(jsonObject, "type_intake"));
        setOrdinal(JsonUtils.getInt(jsonObject, "ordinal"));
        setTime(JsonUtils.getInt(jsonObject, "time"));
        setWeight(JsonUtils.getInt(jsonObject, "weight"));
        setAddedAt(JsonUtils.getLong(jsonObject, "added_at"));

        // The product comes from the nested "product" object through parseChild with
        // Product.class, the counterpart of getProduct().toParams() in toParams.
        setProduct(parseChild(jsonObject, "product", Product.class));
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", ItemType.Food.name());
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
        // getLong and getString throw JSONException when a key is missing, so an item without a
        // created date or user id fails here before key_params is read.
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
            itemObject.put("type_intake", getTypeIntake());
            itemObject.put("time", getTime());
            itemObject.put("ordinal", getOrdinal());
            itemObject.put("weight", getWeight());
            itemObject.put("added_at", getAddedAt());
            // Written last: with no product set, getProduct() is null and the call throws. The
            // catch then returns the object holding every other key.
            itemObject.put("product", getProduct().toParams());
            return itemObject;
        } catch (Exception e) {
            return itemObject;
        }
    }

    @Override
    public String toString() {
        return "Food{" +
                "weight=" + weight +
                ", product=" + product +
                "}";
    }
}
