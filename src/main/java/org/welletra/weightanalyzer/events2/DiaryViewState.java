package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.utils.Mood;

/**
 * All three setters keep the same order: build the command, pass it to a.a, call every view in b,
 * then call a.b.
 */
public class DiaryViewState extends com.a.a.b.a_2<DiaryView>
        implements DiaryView {

    @Override
    public void setDate(String s) {
        UpdateDateCommand command = new UpdateDateCommand(s);
        a.a(command);

        // With b null or empty the method stops after a.a, so a.b runs only when at least one view
        // received the call.
        if (b == null || b.isEmpty()) return;

        for (DiaryView view : b) {
            view.setDate(s);
        }

        a.b(command);
    }

    @Override
    public void setMood(Mood mood) {
        UpdateMoodCommand command = new UpdateMoodCommand(mood);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (DiaryView view : b) {
            view.setMood(mood);
        }

        a.b(command);
    }

    @Override
    public void setNotes(List<TextNote> notes) {
        UpdateNotesCommand command = new UpdateNotesCommand(notes);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (DiaryView view : b) {
            view.setNotes(notes);
        }

        a.b(command);
    }

    public class UpdateNotesCommand extends com.a.a.b.b_2<DiaryView> {

        public final List<TextNote> notes;

        UpdateNotesCommand(List<TextNote> notes) {
            super("updateNotes", com.a.a.b.a.a_2.class);
            // Stores the caller's list reference, so edits made to that list after this call are
            // seen on replay.
            this.notes = notes;
        }

        @Override
        public void a(DiaryView view) {
            view.setNotes(notes);
        }
    }

    public class UpdateMoodCommand extends com.a.a.b.b_2<DiaryView> {

        public final Mood mood;

        UpdateMoodCommand(Mood mood) {
            super("updateMood", com.a.a.b.a.a_2.class);
            this.mood = mood;
        }

        @Override
        public void a(DiaryView view) {
            view.setMood(mood);
        }
    }

    public class UpdateDateCommand extends com.a.a.b.b_2<DiaryView> {

        public final String date;

        UpdateDateCommand(String date) {
            super("updateDate", com.a.a.b.a.a_2.class);
            this.date = date;
        }

        @Override
        public void a(DiaryView view) {
            view.setDate(date);
        }
    }
}
