package org.welletra.weightanalyzer.ui.items.day;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;

/**
 * Base type for POJOs that convey drinking data
 */

public class DrinkItemBase extends Item {
    /**
     * Both read hooks are empty, so reading JSON sets nothing on drink items.
     */
    @Override
    protected void readFields(JSONObject json) {

    }

    @Override
    protected void readItem(JSONObject item) throws JSONException {

    }
}
