package org.welletra.weightanalyzer.ui.items.history;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;

/**
 * Base type for POJOs that convey history data
 */

public class HistoryItemBase extends Item {
    /**
     * Both read hooks are empty, so reading JSON through Item sets no fields on history items.
     */
    @Override
    protected void readFields(JSONObject json) {

    }

    @Override
    protected void readItem(JSONObject item) throws JSONException {

    }
}
