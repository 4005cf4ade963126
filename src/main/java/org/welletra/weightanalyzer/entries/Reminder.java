/*
 * Holds a reminder as a start time, an end time, a reminder time and an EnumLookup.Period. The
 * four-argument constructor assigns each through its setter in turn. The no-argument constructor
 * leaves the times at zero and the period null.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class Reminder extends Item {


    private long startTime;
    private long endTime;
    private long remindTime;
    /**
     * Read back through getPeriod() and written through setType(), so the accessor names differ
     * from the field name.
     */
    private EnumLookup.Period type;

    public Reminder(long startTime, long endTime, long remindTime, EnumLookup.Period type) {
        setStartTime(startTime);
        setEndTime(endTime);
        setRemindTime(remindTime);
        setType(type);
    }

    public Reminder() {

    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public EnumLookup.Period getPeriod() {
        return type;
    }

    public void setType(EnumLookup.Period type) {
        this.type = type;
    }

    @Override
    public void readFields(JSONObject jsonObject) {

    }

    @Override
    protected void readItem(JSONObject jsonObject) throws JSONException {

    }
}
