/*
 * View contract that receives two styled texts with a string between them.
 */
package org.welletra.weightanalyzer.events.settings;

import android.text.SpannableString;
import org.welletra.weightanalyzer.view.ScreenView;

public interface TextPairObserver extends ScreenView {
	public void updateTextPair( SpannableString left, String lang, SpannableString right );
}
