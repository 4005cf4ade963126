/*
 * Forwards update calls to the attached UpdateObserver views and queues each one for replay.
 * update stores its three arguments in UpdateEvent, appends it through beforeApply, calls each
 * view, then calls afterApply.
 */
package org.welletra.weightanalyzer.events.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class UpdateNotifier extends MvpViewState<UpdateObserver>
		implements UpdateObserver {
	public class UpdateEvent extends ViewCommand<UpdateObserver> {
		/**
		 * Holds the radioButtonId argument of update.
		 */
		public final int index;
		public final boolean flag;
		/**
		 * Array kept by reference; writes to it after the call change what is replayed.
		 */
		public final boolean[] flags;

		UpdateEvent( int index, boolean flag, boolean[] flags ) {
			super( "update", AddToEndStrategy.class );
			this.index = index;
			this.flag = flag;
			this.flags = flags;
		}

		@Override
		public void apply( UpdateObserver listener ) {
			listener.update( index, flag, flags );
		}
	}

	@Override
	public void update( int radioButtonId, boolean flag, boolean[] flags ) {
		UpdateEvent event = new UpdateEvent( radioButtonId, flag, flags );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( UpdateObserver observer : mViews ) {
			observer.update( radioButtonId, flag, flags );
		}
		mViewCommands.afterApply( event );
	}
}
