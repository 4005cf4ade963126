/*
 * Holds one activity record: a float amount, a start and end time as longs, an EnumLookup.Period
 * and an EnumLookup.NutrientType used as its unit. The five-argument constructor routes every
 * value through its setter, so logic later added to a setter also runs at construction. The
 * no-argument constructor leaves the numbers at zero and both enums null.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class ActivityEntry extends Item {

    private float amount;

    private long startTime;
    private long endTime;

    /**
     * Read through getPeriod() and written through setType(), so the accessor names differ from
     * the field name and from each other.
     */
    private EnumLookup.Period type;
    private EnumLookup.NutrientType unit;

    public ActivityEntry(float amount, long startTime, long endTime,
                         EnumLookup.Period type, EnumLookup.NutrientType unit) {
        setAmount(amount);
        setStartTime(startTime);
        setEndTime(endTime);
        setType(type);
        setUnit(unit);
    }

    public ActivityEntry() { }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public EnumLookup.Period getPeriod() {
        return type;
    }

    public void setType(EnumLookup.Period type) {
        this.type = type;
    }

    public EnumLookup.NutrientType getUnit() {
        return unit;
    }

    public void setUnit(EnumLookup.NutrientType unit) {
        this.unit = unit;
    }

    @Override
    public void readFields(JSONObject jsonObject) {

    }

    @Override
    protected void readItem(JSONObject jsonObject) throws JSONException {

    }
}
