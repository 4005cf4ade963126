package org.welletra.weightanalyzer.model;

import java.io.Serializable;
import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.entries.WaterEntry;

/**
 * <p>Base class for application items.</p>
 */

public abstract class Item implements Serializable {

    /**
     * Stored as given; getName() trims and maps null to an empty string on every read.
     */
    private String name;
    private ItemType type;

    /**
     * Subclasses need a public no-argument constructor. parseChild creates them through
     * getConstructor(), which finds only public ones.
     */
    public Item() {
    }

    /**
     * <p>Read the fields of the <tt>Item</tt> from its JSON presentation.</p>
     *
     * @param jsonFields json object with the item fields
     */

    protected abstract void readFields(final JSONObject jsonFields);

    /**
     * <p>Parse JSON representation of the <tt>Item</tt>.</p>
     *
     * @param item json object
     * @throws JSONException
     */

    protected abstract void readItem(final JSONObject item) throws JSONException;

    /**
     * <p>Returns specified string with trimmed whitespace or empty string if parameter is <tt>null</tt>.</p>
     *
     * @param input string value
     * @return trimmed string or empty string
     */

    public static String trimOrEmpty(final String input) {
        if (input == null) return "";
        return input.trim();
    }

    /**
     * <p>Read JSON representation of any type of Weight Analyzer item.</p>
     *
     * @param item incoming JSON item
     * @return new instance of application type associated with JSON
     * @throws JSONException
     */

    public static Item fromJson(final JSONObject item) throws JSONException {
        Item result = null;
        // "type" must exactly match an ItemType constant name. A missing key throws JSONException,
        // and an unknown name throws IllegalArgumentException.
        ItemType type = ItemType.valueOf(item.getString("type"));

        // Every ItemType constant needs a case here. Otherwise result stays null and the readItem
        // call below throws.
        switch (type) {
            case Measure:
                result = new Measure();
                break;

            case Food:
                result = new FoodEntry();
                break;

            case Product:
                result = new Product();
                break;

            case Sleep:
                result = new SleepEntry();
                break;

            case Goal:
                result = new WeightGoal();
                break;

            case User:
                result = new UserProfile();
                break;

            case Water:
                result = new WaterEntry();
                break;

            case Notification:
                result = new NotificationAlert();
                break;

            case Notes:
                result = new TextNote();
                break;

            case Mood:
                result = new MoodNote();
                break;

            case Health:
                result = new HealthRecord();
                break;
        }

        // The payload sits under "item". The type is set after readItem, so it replaces any type
        // readItem assigned.
        result.readItem(item.getJSONObject("item"));
        result.setType(type);

        return result;
    }


    public String getName() {
        return trimOrEmpty(this.name);
    }

    public void setName(final String name) {
        this.name = name;
    }

    public ItemType getType() {
        return this.type;
    }

    public void setType(final ItemType type) {
        this.type = type;
    }

    /**
     * Returns null when the key is absent or JSON null. Any failure while building the child is
     * printed and also yields null rather than being thrown. The child is filled with readFields,
     * not readItem.
     */
    public <T extends Item> T parseChild(final JSONObject parent, final String fieldKey, final Class<T> classType) {
        T result = null;

        if (parent.has(fieldKey) && !parent.isNull(fieldKey)) {
            try {
                JSONObject json = parent.getJSONObject(fieldKey);
                Constructor<T> ctor;
                ctor = classType.getConstructor();
                result = ctor.newInstance();
                result.readFields(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * <p>Enumeration of application item types.</p>
     */
    public enum ItemType {User, Measure, Food, Product, Sleep, Water, Goal, Notification, Notes, Mood, Health}
}
