/*
 * Connects the note row holder to its layout by finding the note text and date TextViews by id and
 * storing them on the holder. unbind clears both fields and forgets the holder, and a second
 * unbind throws IllegalStateException.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welletra.weightanalyzer.R;

public class NotesAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.NoteViewHolder target;

  public NotesAdapter$NoteViewHolder_ViewBinding(NotesAdapter.NoteViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row lacks that id.
    target.listitem_note = Utils.findRequiredViewAsType(source, R.id.listitem_note, "field 'listitem_note'", TextView.class);
    target.listitem_note_date = Utils.findRequiredViewAsType(source, R.id.listitem_note_date, "field 'listitem_note_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.NoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem_note = null;
    target.listitem_note_date = null;
  }
}
