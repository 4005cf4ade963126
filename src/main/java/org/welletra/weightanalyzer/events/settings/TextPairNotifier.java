/*
 * Forwards paired text updates to the attached TextPairObserver views and queues each one for
 * replay on views that attach later. updateTextPair stores both spannables and the string in
 * UpdateTextPairEvent, appends it via beforeApply, calls each view, then calls afterApply.
 */
package org.welletra.weightanalyzer.events.settings;

import android.text.SpannableString;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class TextPairNotifier extends MvpViewState<TextPairObserver>
		implements TextPairObserver {
	public class UpdateTextPairEvent extends ViewCommand<TextPairObserver> {
		public final SpannableString first, second;
		public final String text;

		/**
		 * Arguments come in the order first, text, second to match updateTextPair, not in the
		 * order the fields are declared.
		 */
		UpdateTextPairEvent( SpannableString first, String text, SpannableString second ) {
			super( "updateTxt", AddToEndStrategy.class );

			this.first = first;
			this.text = text;
			this.second = second;
		}

		@Override
		public void apply( TextPairObserver listener ) {
			listener.updateTextPair(first, text, second);
		}
	}

	@Override
	public void updateTextPair( SpannableString first, String text, SpannableString second) {
		UpdateTextPairEvent event = new UpdateTextPairEvent( first, text, second );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		// Every view gets the same two spannable objects, not separate copies.
		for( TextPairObserver observer : mViews ) {
			observer.updateTextPair( first, text, second );
		}
		mViewCommands.afterApply( event );
	}
}
