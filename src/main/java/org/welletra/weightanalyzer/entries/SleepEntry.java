/*
 * Records one sleep period as start and end times in minutes after midnight, with a day part, a
 * comment, a user and a creation date. getDuration handles periods that cross midnight, and
 * getDurationFormatted passes that minute count to TimeFormatter. toJson builds a
 * {"type":"Sleep","item":{...}} envelope holding key_created_date, key_user_id and key_params.
 * readItem reads the same keys, and toParams and readFields share the params keys.
 */
package org.welletra.weightanalyzer.entries;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepEntry extends Item {

    private String userId;
    private long createdDate;
    private String comment;

    private EnumLookup.DayPart sleepType;
    private int startTime;
    private int endTime;

    public SleepEntry() {
        // New entries default to Night and are stamped with the current epoch milliseconds.
        setType(EnumLookup.DayPart.Night);
        setCreatedDate(System.currentTimeMillis());
    }

    public int getDuration() {
        // When the start is later than the end, the sleep wraps past midnight and is counted over
        // a 1440-minute day. For example, start 1380 (23:00) and end 420 (07:00) give 1440 - 1380
        // + 420 = 480. Equal times give 0, not a full day.
        return startTime > endTime ? 1440 - startTime + endTime : endTime - startTime;
    }

    public String getUserId() {
        return trimOrEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getComment() {
        return trimOrEmpty(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public EnumLookup.DayPart getDayPart() {
        // Falls back to Night and stores it, so toParams can always take an ordinal.
        if (sleepType == null) {
            sleepType = EnumLookup.DayPart.Night;
        }
        return sleepType;
    }

    public void setType(EnumLookup.DayPart type) {
        this.sleepType = type;
    }

    public String getDurationFormatted() {
        return TimeFormatter.formatDuration(getDuration());
    }

    /**
     * @return start time in minutes from the 00:00
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * @param startTime - start time in minutes from the 00:00
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * @return end time in minutes from the 00:00
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * @param endTime - end time in minutes from the 00:00
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    @Override
    public void readFields(JSONObject jsonObject) {
        setComment(JsonUtils.getString(jsonObject, "comment"));
        setStartTime(JsonUtils.getInt(jsonObject, "start_time"));
        setEndTime(JsonUtils.getInt(jsonObject, "end_time"));
        // type_sleep holds the DayPart ordinal written by toParams, so reordering the DayPart
        // constants changes how stored entries are read.
        setType(EnumLookup.toDayPart(JsonUtils.getInt(jsonObject, "type_sleep")));
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", ItemType.Sleep.name());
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
        // The envelope fields are read with getLong and getString before key_params is parsed;
        // both throw JSONException when their key is missing.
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
            itemObject.put("comment", getComment());
            itemObject.put("start_time", getStartTime());
            itemObject.put("end_time", getEndTime());
            itemObject.put("type_sleep", getDayPart().ordinal());
        } catch (Exception e) {
        }
        // Exceptions while filling are swallowed, and the partly filled object is returned.
        return itemObject;
    }
}
