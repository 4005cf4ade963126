/*
 * Wraps one SleepEntry as a sleep-list item; it is stored as passed and returned unchanged by
 * getRecord.
 */
package org.welletra.weightanalyzer.ui.items.sleep;

import org.welletra.weightanalyzer.entries.SleepEntry;

/**
 * Data structure for storing sleep records
 */

public class SleepRecordItem extends SleepItemBase {
    private SleepEntry record;

    public SleepRecordItem(SleepEntry record) {
        this.record = record;
    }

    public SleepEntry getRecord() {
        return record;
    }
}
