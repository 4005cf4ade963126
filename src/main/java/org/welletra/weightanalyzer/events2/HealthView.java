/*
 * Declares a view that receives a list of NoteItemBase entries in one call.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface HealthView extends ScreenView {
	void updateHealth(final List<NoteItemBase> metric);
}
