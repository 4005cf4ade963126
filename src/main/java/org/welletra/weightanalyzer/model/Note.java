/*
 * Wraps a piece of text as an Item. Both JSON read hooks are empty, so reading from JSON leaves
 * the text as it was constructed.
 */
package org.welletra.weightanalyzer.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Note extends Item {

	private String text;

	public Note(String text) {
		this.text = text;
	}

	public String getText() {
		return trimOrEmpty(text);
	}

	@Override
	public void readFields(JSONObject json) {

	}

	@Override
	protected void readItem(JSONObject item) throws JSONException {

	}
}
