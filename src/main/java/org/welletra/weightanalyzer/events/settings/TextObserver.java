/*
 * View contract that receives styled text together with a string and a position index.
 */
package org.welletra.weightanalyzer.events.settings;

import android.text.SpannableString;
import org.welletra.weightanalyzer.view.ScreenView;

public interface TextObserver extends ScreenView {
	public void updateText( final SpannableString text, final String lang, final int pos );
}
