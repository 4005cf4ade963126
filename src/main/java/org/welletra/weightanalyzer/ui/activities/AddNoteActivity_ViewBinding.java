/*
 * Binds the note screen's editor, date row and date label into the activity's fields, throwing if
 * a view is missing or has the wrong type. Unbind nulls them and throws on a second call.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what makes a repeated unbind throw.
     */
    private AddNoteActivity target;

    public AddNoteActivity_ViewBinding(AddNoteActivity target, View source) {
        this.target = target;

        // Checked as an EditText, because the activity reads its text and requests focus on it.
        target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
        target.layout_add_note_add_date = Utils.findRequiredView(source, R.id.layout_add_note_add_date, "field 'layout_add_note_add_date'");
        target.txt_add_note_date = Utils.findRequiredViewAsType(source, R.id.txt_add_note_date, "field 'txt_add_note_date'", TextView.class);
    }

    @Override
    public void unbind() {
        AddNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_note = null;
        target.layout_add_note_add_date = null;
        target.txt_add_note_date = null;
    }
}
