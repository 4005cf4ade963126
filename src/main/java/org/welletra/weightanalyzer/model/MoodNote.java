/*
 * Stores a user's mood for a date with an importance flag, and converts it to and from the shared
 * type/item JSON envelope, with mood and flag in key_params. The no-argument constructor leaves
 * fields unset for readItem to fill; the two-argument one starts at NotSet and not important.
 */
package org.welletra.weightanalyzer.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class MoodNote extends Item {

	private String userId;
	private long date;
	/**
	 * May be null after the no-argument constructor; getMood substitutes NotSet on first read.
	 */
	private EnumLookup.Mood mood;
	private boolean important;

	public MoodNote() {
	}

	public MoodNote(String userId, long date) {
		setDate(date);
		setUserId(userId);
		setMood(EnumLookup.Mood.NotSet);
		setImportant(false);
	}

	public String getUserId() {
		return trimOrEmpty(userId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public EnumLookup.Mood getMood() {
		if (mood == null) {
			mood = EnumLookup.Mood.NotSet;
		}
		return mood;
	}

	public void setMood(EnumLookup.Mood mood) {
		this.mood = mood;
	}

	public boolean isImportant() {
		return important;
	}

	public void setImportant(boolean important) {
		this.important = important;
	}

	/**
	 * Reads the mood through toMood from its stored number, then the importance flag, using the
	 * keys toParamsJson writes.
	 */
	@Override
	public void readFields(JSONObject paramsJson) {
		setMood(EnumLookup.toMood(JsonUtils.getInt(paramsJson, "type_mood")));
		setImportant(JsonUtils.getBoolean(paramsJson, "important"));
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Here key_created_date holds the note's own date.
			jsonObject.put("type", ItemType.Mood.name());
			JSONObject itemJson = new JSONObject();
			itemJson.put("key_created_date", getDate());
			itemJson.put("key_user_id", getUserId());
			itemJson.put("key_params", toParamsJson());
			jsonObject.put("item", itemJson);
		} catch (Exception e) {}
		return jsonObject;
	}

	/**
	 * Takes the note's date from key_created_date, matching toJson; a missing key throws
	 * JSONException before readFields runs.
	 */
	@Override
	protected void readItem(JSONObject jsonItem) throws JSONException {
		setDate(jsonItem.getLong("key_created_date"));
		setUserId(jsonItem.getString("key_user_id"));
		JSONObject paramsJson = jsonItem.getJSONObject("key_params");
		readFields(paramsJson);
	}

	public String toJsonString() {
		return toParamsJson().toString();
	}

	public JSONObject toParamsJson() {
		JSONObject noteJson = new JSONObject();
		try {
			// The mood is stored by ordinal, so reordering or inserting Mood constants changes
			// what stored numbers mean.
			noteJson.put("type_mood", getMood().ordinal());
			noteJson.put("important", isImportant());
		} catch (Exception exception) {}
		return noteJson;
	}
}
