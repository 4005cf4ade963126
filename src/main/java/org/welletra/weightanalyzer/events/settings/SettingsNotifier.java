/*
 * Forwards settings updates to the attached SettingsObserver views and queues each one as a
 * command for replay. updateRadioButton and updateDates each build their event, append it via
 * beforeApply, call every view, then call afterApply. Because AddToEndStrategy keeps every
 * command, a newly attached view replays every selected range and date pair in call order, ending
 * on the latest.
 */
package org.welletra.weightanalyzer.events.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import org.welletra.weightanalyzer.utils.EnumLookup.DateRange;

public class SettingsNotifier extends MvpViewState<SettingsObserver>
		implements SettingsObserver {
	public class UpdateRadioButtonEvent extends ViewCommand<SettingsObserver> {
		/**
		 * The DateRange value passed back unchanged to updateRadioButton on replay.
		 */
		public final DateRange radioButton;

		UpdateRadioButtonEvent( DateRange radioButton ) {
			super( "updateRadioButton", AddToEndStrategy.class );

			this.radioButton = radioButton;
		}

		@Override
		public void apply( SettingsObserver listener ) {
			listener.updateRadioButton( radioButton );
		}
	}

	public class UpdateDatesEvent extends ViewCommand<SettingsObserver> {
		/**
		 * Both dates arrive as ready strings; this class checks neither their format nor their
		 * order.
		 */
		public final String startDate;
		public final String endDate;

		UpdateDatesEvent( String startDate, String endDate ) {
			super( "updateDates", AddToEndStrategy.class );
			this.startDate = startDate;
			this.endDate = endDate;
		}

		@Override
		public void apply( SettingsObserver listener ) {
			listener.updateDates( startDate, endDate );
		}
	}

	@Override
	public void updateRadioButton( DateRange radioButton ) {
		UpdateRadioButtonEvent event
				= new UpdateRadioButtonEvent( radioButton );
		mViewCommands.beforeApply( event );
		// The command stays queued even without views, so a view attaching later still receives
		// it.
		if( mViews == null || mViews.isEmpty() ) return;
		for( SettingsObserver observer : mViews ) {
			observer.updateRadioButton( radioButton );
		}
		mViewCommands.afterApply( event );
	}

	@Override
	public void updateDates( String startDate, String endDate ) {
		UpdateDatesEvent event = new UpdateDatesEvent( startDate, endDate );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( SettingsObserver observer : mViews ) {
			observer.updateDates( startDate, endDate );
		}
		mViewCommands.afterApply( event );
	}
}
