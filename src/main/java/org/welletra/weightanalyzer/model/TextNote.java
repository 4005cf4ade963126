/*
 * Stores a user's free-text note with two timestamps: createdDate, set to the current time by the
 * two-argument constructor, and date, the day the note is for. It serialises to the shared
 * type/item envelope carrying both, with only the text in key_params, and readItem reads the same
 * layout back.
 */
package org.welletra.weightanalyzer.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.data.JsonUtils;

public class TextNote extends Item {

	private String userId;
	private long createdDate;
	private long date;
	private String text;

	/**
	 * Leaves every field unset so readItem can fill it.
	 */
	public TextNote() {

	}

	public TextNote(String userId, long date) {
		setCreatedDate(System.currentTimeMillis());
		setDate(date);
		setUserId(userId);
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

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getText() {
		return trimOrEmpty(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void readFields(JSONObject paramsJson) {
		setText(JsonUtils.getString(paramsJson, "text"));
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", ItemType.Notes.name());
			JSONObject itemJson = new JSONObject();
			// Here key_created_date is the creation time, and the note's own date goes under a
			// separate key_date.
			itemJson.put("key_created_date", getCreatedDate());
			itemJson.put("key_user_id", getUserId());
			itemJson.put("key_date", getDate());
			itemJson.put("key_params", toParamsJson());
			jsonObject.put("item", itemJson);
		} catch (Exception e) {}
		return jsonObject;
	}

	@Override
	protected void readItem(JSONObject jsonItem) throws JSONException {
		setCreatedDate(jsonItem.getLong("key_created_date"));
		// key_date must be present; otherwise getLong throws JSONException and readFields is not
		// reached.
		setDate(jsonItem.getLong("key_date"));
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
			noteJson.put("text", getText());
		} catch (Exception exception) {}
		return noteJson;
	}
}
