/*
 * Forwards trial status to the attached TrialObserver views and queues each call for replay.
 * showTrialLeft stores the message and flag in ShowTrialLeftEvent, appends it through beforeApply,
 * calls each view, then calls afterApply.
 */
package org.welletra.weightanalyzer.events.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class TrialNotifier extends MvpViewState<TrialObserver>
		implements TrialObserver {
	public class ShowTrialLeftEvent extends ViewCommand<TrialObserver> {
		public final String message;
		/**
		 * Passed as the expired argument of TrialObserver.showTrialLeft.
		 */
		public final boolean flag;

		ShowTrialLeftEvent( String message, boolean flag ) {
			super( "showTrialLeft", AddToEndStrategy.class );

			this.message = message;
			this.flag = flag;
		}

		@Override
		public void apply( TrialObserver listener ) {
			listener.showTrialLeft( message, flag );
		}
	}

	@Override
	public void showTrialLeft( String message, boolean flag ) {
		ShowTrialLeftEvent event = new ShowTrialLeftEvent( message, flag );
		mViewCommands.beforeApply( event );
		// The event is queued before this check, so it is replayed once a view attaches.
		if( mViews == null || mViews.isEmpty() ) return;
		for( TrialObserver observer : mViews ) {
			observer.showTrialLeft( message, flag );
		}
		mViewCommands.afterApply( event );
	}
}
