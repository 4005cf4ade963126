/*
 * Holds one note string as a note-list item and returns it unchanged.
 */
package org.welletra.weightanalyzer.ui.items.notes;

/**
 * Data structure for holding text
 */

public class NoteItem extends NoteItemBase {
    private String note;

    public NoteItem(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
