/*
 * Declares the calls a view must accept: showNameEmpty, hide, reset, clear, a message, a busy
 * flag, and four operations that each take a list of weight strings plus an index.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;
import org.welletra.weightanalyzer.view.ScreenView;

public interface DisplayListener extends ScreenView {
	public void showNameEmpty();
	public void hide();
	public void reset();
	public void clear();
	public void showMessage(final String text);
	public void showWeights(List<String> weights, int index);
	public void hideWeights(List<String> weights, int index);
	public void selectWeights(List<String> weights, int index);
	public void resetWeights(List<String> weights, int index);
	public void setBusy(boolean busy);
}
