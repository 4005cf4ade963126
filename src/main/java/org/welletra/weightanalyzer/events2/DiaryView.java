/*
 * Declares the three calls for notes, mood and date text that DiaryViewState wraps in commands and
 * forwards to each attached view.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup.Mood;

public interface DiaryView extends ScreenView {

    void setNotes(List<TextNote> notes);

    void setMood(Mood mood);

    void setDate(String s);
}
