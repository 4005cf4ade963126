/*
 * Forwards text updates to the attached TextObserver views and queues each one for replay on views
 * that attach later. updateText stores the spannable, string and position in UpdateTextEvent,
 * appends it through beforeApply, calls each view, then calls afterApply.
 */
package org.welletra.weightanalyzer.events.settings;

import android.text.SpannableString;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class TextNotifier extends MvpViewState<TextObserver>
		implements TextObserver {
	public class UpdateTextEvent extends ViewCommand<TextObserver> {
		/**
		 * Held by reference, so spans set on this object after the call appear on replay.
		 */
		public final SpannableString spannable;
		public final String text;
		public final int position;

		UpdateTextEvent( SpannableString spannable, String text, int position ) {
			// TextPairNotifier uses the same tag, but each notifier keeps its own command queue.
			super( "updateTxt", AddToEndStrategy.class );

			this.spannable = spannable;
			this.text = text;
			this.position = position;
		}

		@Override
		public void apply( TextObserver listener ) {
			listener.updateText( spannable, text, position );
		}
	}

	@Override
	public void updateText( SpannableString spannable, String text, int position ) {
		UpdateTextEvent event = new UpdateTextEvent( spannable, text, position );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( TextObserver observer : mViews ) {
			observer.updateText( spannable, text, position );
		}
		mViewCommands.afterApply( event );
	}
}
