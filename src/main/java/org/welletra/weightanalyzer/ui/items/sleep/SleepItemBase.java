package org.welletra.weightanalyzer.ui.items.sleep;

import org.json.JSONException;
import org.json.JSONObject;
import org.welletra.weightanalyzer.model.Item;

/**
 * Base type for POJOs that convey sleep data
 */
public class SleepItemBase extends Item {
    /**
     * Both read hooks are empty, so reading JSON fills nothing on sleep items.
     */
    @Override
    protected void readFields(JSONObject json) {

    }

    @Override
    protected void readItem(JSONObject item) throws JSONException {

    }
}
