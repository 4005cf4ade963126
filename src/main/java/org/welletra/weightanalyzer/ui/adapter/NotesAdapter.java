/*
 * Shows text notes in a RecyclerView, each row with the note text and its creation date in full
 * format. Row taps go to an optional listener along with the tapped note. The note list is held by
 * reference and replaced as a whole by setNotes.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class NotesAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private List<TextNote> notes;
    private NoteClickListener listener;

    public NotesAdapter(List<TextNote> notes, NoteClickListener listener) {
        this.notes = notes;
        this.listener = listener;
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_note, parent, false);
        return new NoteViewHolder(view);
    }

    /**
     * Swaps in a new list and redraws every row; changing the old list in place needs its own
     * notify call.
     */
    public void setNotes(List<TextNote> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder holder, int position) {
        TextNote note = notes.get(position);
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        viewHolder.listitem_note.setText(note.getText());
        viewHolder.listitem_note_date.setText(TimeFormatter
                .formatDate(note.getCreatedDate(), TimeFormatter.DateFormat.Full));
        // Set again on every bind, so a recycled row reports the note now at its position.
        holder.itemView.setOnClickListener(view -> onNoteClicked(note, view));
    }

    /**
     * A null listener turns taps into no-ops.
     */
    private void onNoteClicked(TextNote note, View view) {
        if (listener != null) {
            listener.onNoteClick(note);
        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class NoteViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_note)
        TextView listitem_note;

        @BindView(R.id.listitem_note_date)
        TextView listitem_note_date;

        public NoteViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the note object itself rather than an index.
     */
    public interface NoteClickListener {
        void onNoteClick(TextNote note);
    }
}
