/*
 * Records every DiaryView call as a command in the inherited mViewCommands queue and forwards it
 * to the views currently in mViews. Each setter has a matching inner command whose apply calls
 * that same setter with the stored value, which is how a view attached later is brought up to
 * date. The three commands carry distinct tags, and each names AddToEndStrategy as the class that
 * decides how the queue keeps it.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.utils.EnumLookup.Mood;

/**
 * All three setters keep the same order: build the command, pass it to beforeApply, call every view in mViews,
 * then call afterApply.
 */
public class DiaryViewState extends com.arellomobile.mvp.viewstate.MvpViewState<DiaryView>
        implements DiaryView {

    @Override
    public void setDate(String s) {
        UpdateDateCommand command = new UpdateDateCommand(s);
        mViewCommands.beforeApply(command);

        // With mViews null or empty the method stops after beforeApply, so afterApply runs only when at least one view
        // received the call.
        if (mViews == null || mViews.isEmpty()) return;

        for (DiaryView view : mViews) {
            view.setDate(s);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setMood(Mood mood) {
        UpdateMoodCommand command = new UpdateMoodCommand(mood);
        mViewCommands.beforeApply(command);

        // Same guard as setDate: the command has already reached beforeApply, so only the live
        // forwarding and afterApply are skipped when no view is attached.
        if (mViews == null || mViews.isEmpty()) return;

        for (DiaryView view : mViews) {
            view.setMood(mood);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setNotes(List<TextNote> notes) {
        UpdateNotesCommand command = new UpdateNotesCommand(notes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (DiaryView view : mViews) {
            view.setNotes(notes);
        }

        mViewCommands.afterApply(command);
    }

    public class UpdateNotesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DiaryView> {

        /**
         * Stores the caller's list reference without copying it, so edits the caller makes to that
         * list later also appear when apply replays it.
         */
        public final List<TextNote> notes;

        UpdateNotesCommand(List<TextNote> notes) {
            super("updateNotes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.notes = notes;
        }

        @Override
        public void apply(DiaryView view) {
            view.setNotes(notes);
        }
    }

    public class UpdateMoodCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DiaryView> {

        /**
         * A null mood is stored and forwarded unchanged; nothing in this class checks it.
         */
        public final Mood mood;

        UpdateMoodCommand(Mood mood) {
            super("updateMood", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.mood = mood;
        }

        @Override
        public void apply(DiaryView view) {
            view.setMood(mood);
        }
    }

    public class UpdateDateCommand extends com.arellomobile.mvp.viewstate.ViewCommand<DiaryView> {

        public final String date;

        UpdateDateCommand(String date) {
            super("updateDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(DiaryView view) {
            view.setDate(date);
        }
    }
}
