package org.welletra.weightanalyzer.ui.items.day;

import org.welletra.weightanalyzer.entries.WaterEntry;

/**
 * Data structure for storing a single drinking record
 */

public class DrinkRecordItem extends DrinkItemBase {

    /**
     * The entry is kept as passed, with no null check.
     */
    private WaterEntry record;

    public DrinkRecordItem(WaterEntry record) {
        this.record = record;
    }

    public WaterEntry getRecord() {
        return record;
    }
}
