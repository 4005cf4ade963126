/*
 * Wraps one HealthRecord as a note-list item; it is kept as given and returned unchanged by
 * getRecord.
 */
package org.welletra.weightanalyzer.ui.items.notes;

import org.welletra.weightanalyzer.model.HealthRecord;

/**
 * Data structure for holding records
 */
public class RecordItem extends NoteItemBase {

    private HealthRecord record;

    public RecordItem(HealthRecord record) {
        this.record = record;
    }

    public HealthRecord getRecord() {
        return record;
    }
}
