package org.welletra.weightanalyzer.ui.items.notes;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;

/**
 * Base type for POJOs that convey notes and records
 */

public class NoteItemBase extends Item {
    /**
     * Both read hooks are empty, so reading JSON through Item sets no fields on note items.
     */
    @Override
    protected void readFields(JSONObject json) {

    }

    @Override
    protected void readItem(JSONObject item) throws JSONException {

    }
}
