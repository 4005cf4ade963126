/*
 * Holds the single note being added or edited, plus its date, and writes it through DataProvider.
 * setNote switches the view title between add and change and shows any existing text. saveNote
 * creates a note for the current user on first save, then sets text and date before inserting.
 * deleteNote acts only when a note is present.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events.TextListener;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class NotesPresenter extends BasePresenter<TextListener>{

    private TextNote note;
    private long date;

    public TextNote getNote() {
        return this.note;
    }

    public void setNote(TextNote textNote) {
        this.note = textNote;
        getView().setTitle(textNote == null ? R.string.title_add_notes : R.string.title_change_notes);
        if(note != null) {
            getView().setText(note.getText());
        }
    }

    public long getDate() {
        return date;
    }

    public void setDate(long timeInMillis) {
        this.date = timeInMillis;
        getView().setDate(TimeFormatter.formatDate(date, TimeFormatter.DateFormat.ddmmyy));
    }

    public void saveNote(String notes) {
        if(note == null) {
            // The new note is kept in the field, so a later save in the same presenter passes this
            // same object to insertNote again.
            note = new TextNote(DataProvider.getUser().getName(), getDate());
        }
        note.setText(notes);
        note.setDate(getDate());

        DataProvider.insertNote(note);
    }

    public void deleteNote() {
        if(note != null) {
            DataProvider.deleteNote(note);
        }
    }

}
