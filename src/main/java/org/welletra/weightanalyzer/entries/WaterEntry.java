/*
 * Records one drink together with a daily water range. The record holds a min and a max, each
 * raised by activity and weather amounts, plus value and drinkValue. The no-argument constructor
 * starts with type Water and value -1, while the full constructor sets every field. toJson wraps
 * toParams under key_params, next to the created date and the user id. readItem reads the same
 * keys back and passes key_params to readFields.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class WaterEntry extends Item {

    private String userId;
    private long createdDate;
    private EnumLookup.DrinkType type;
    private int value;
    private int drinkValue;
    private int min, max;
    private int activity;
    private int weather;

    /**
     * The argument order puts max before min. The first setType call takes an ItemType and the
     * second a DrinkType, so they are different overloads and both are needed.
     */
    public WaterEntry(EnumLookup.DrinkType type, long createdDate, int value, int drinkValue, int max, int min, int activity, int weather, String userSsId) {
        setType(ItemType.Water);
        setType(type);
        setDrinkValue(drinkValue);
        setCreatedDate(createdDate);
        setValue(value);
        setMax(max);
        setMin(min);
        setActivity(activity);
        setWeather(weather);
        setUserId(userSsId);
    }

    public WaterEntry() {
        setType(EnumLookup.DrinkType.Water);
        // value starts at -1 rather than 0; readFields replaces it with the stored value.
        setValue(-1);
    }

    public String getUserId() {
        return trimOrEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public EnumLookup.DrinkType getDrinkType() {
        // Falls back to Water and stores it, so toParams can always take an ordinal.
        if (type == null) {
            type = EnumLookup.DrinkType.Water;
        }
        return type;
    }

    public void setType(EnumLookup.DrinkType type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMinTotal() {
        // Both totals add the same activity and weather extras to a base. For example, min 1500,
        // activity 300 and weather 200 give 2000, and a max of 2500 gives 3000.
        return getMin() + getActivity() + getWeather();
    }

    public int getMaxTotal() {
        return getMax() + getActivity() + getWeather();
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getWeather() {
        return weather;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public int getDrinkValue() {
        return drinkValue;
    }

    public void setDrinkValue(int drinkValue) {
        this.drinkValue = drinkValue;
    }

    @Override
    public void readFields(JSONObject jsonObject) {
        setValue(JsonUtils.getInt(jsonObject, "value"));
        setDrinkValue(JsonUtils.getInt(jsonObject, "drinkValue"));
        setMax(JsonUtils.getInt(jsonObject, "max"));
        setMin(JsonUtils.getInt(jsonObject, "min"));
        setActivity(JsonUtils.getInt(jsonObject, "activity"));
        setWeather(JsonUtils.getInt(jsonObject, "weather"));
        // type_water is the DrinkType ordinal written by toParams, so the constant order in
        // DrinkType must stay stable for stored entries to read back the same.
        setType(EnumLookup.toDrinkType(JsonUtils.getInt(jsonObject, "type_water")));
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", ItemType.Water.name());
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
        setCreatedDate(jsonObject.getLong("key_created_date"));
        // getLong and getString throw JSONException when the envelope lacks the created date or
        // the user id.
        setUserId(jsonObject.getString("key_user_id"));

        readFields(jsonObject.getJSONObject("key_params"));
    }

    public String toParamsString() {
        return toParams().toString();
    }

    public JSONObject toParams() {
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put("value", getValue());
            // The key is drinkValue in camel case, unlike the snake_case type_water. readFields
            // uses the same spelling, so both must change together.
            itemObject.put("drinkValue", getDrinkValue());
            itemObject.put("max", getMax());
            itemObject.put("min", getMin());
            itemObject.put("activity", getActivity());
            itemObject.put("weather", getWeather());
            itemObject.put("type_water", getDrinkType().ordinal());
        } catch (Exception e) {
        }
        // Exceptions are swallowed, and the object is returned with whatever keys were put so far.
        return itemObject;
    }

}
