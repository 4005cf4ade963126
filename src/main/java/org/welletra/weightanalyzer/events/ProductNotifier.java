/*
 * Records each display call as a replayable command and forwards it to the attached views, so a
 * view that attaches later, or reattaches, gets the same sequence of calls. Every DisplayListener
 * method builds its matching nested command, queues it through mViewCommands.beforeApply, calls
 * the same method on each view in mViews, then calls afterApply. All commands use
 * AddToEndStrategy, so each call is appended and none replaces an earlier one. A command's apply
 * repeats the original call with the arguments it stored.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import java.util.List;

/**
 * mViews and mViewCommands are inherited from MvpViewState, which adds views to mViews as they
 * attach and removes them as they detach.
 */
public class ProductNotifier extends MvpViewState<DisplayListener>
		implements DisplayListener {
	/**
	 * Holds the arguments of a showWeights call and replays showWeights with them.
	 */
	public class UpdateCaloriesEvent extends ViewCommand<DisplayListener> {
		/**
		 * Kept as the caller's list reference, not a copy, so changes the caller makes to that
		 * list after the call show up when the command is replayed.
		 */
		public final List<String> values;
		public final int position;

		UpdateCaloriesEvent( List<String> values, int position ) {
			// The string is the command's tag; AddToEndStrategy appends every instance to the
			// queue whatever its tag.
			super( "updateCaloriesValue", AddToEndStrategy.class );
			this.values = values;
			this.position = position;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.showWeights( values, position );
		}
	}

	/**
	 * Holds the arguments of a hideWeights call and replays hideWeights.
	 */
	public class UpdateProteinsEvent extends ViewCommand<DisplayListener> {
		public final List<String> values;
		public final int position;

		UpdateProteinsEvent( List<String> values, int position ) {
			super( "updateProteinsValue", AddToEndStrategy.class );
			this.values = values;
			this.position = position;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.hideWeights( values, position );
		}
	}

	/**
	 * Holds the arguments of a selectWeights call and replays selectWeights.
	 */
	public class UpdateFatsEvent extends ViewCommand<DisplayListener> {
		public final List<String> values;
		public final int position;

		UpdateFatsEvent( List<String> values, int position ) {
			super( "updateFatsValue", AddToEndStrategy.class );
			this.values = values;
			this.position = position;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.selectWeights( values, position );
		}
	}

	/**
	 * Holds the arguments of a resetWeights call and replays resetWeights.
	 */
	public class UpdateCarbohydratesEvent
			extends ViewCommand<DisplayListener> {
		public final List<String> values;
		public final int position;

		UpdateCarbohydratesEvent( List<String> values, int position ) {
			super( "updateCarbohydratesValue", AddToEndStrategy.class );
			this.values = values;
			this.position = position;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.resetWeights( values, position );
		}
	}

	/**
	 * Replays showMessage, passing the stored name field as its only argument.
	 */
	public class UpdateNameEvent extends ViewCommand<DisplayListener> {
		public final String name;

		UpdateNameEvent( String name ) {
			super( "updateProductName", AddToEndStrategy.class );
			this.name = name;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.showMessage( name );
		}
	}

	/**
	 * Replays clear; it carries no arguments, so every replay is identical.
	 */
	public class SaveSuccessEvent extends ViewCommand<DisplayListener> {
		SaveSuccessEvent() {
			super( "saveSuccess", AddToEndStrategy.class );
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.clear();
		}
	}

	/**
	 * Replays hide with no arguments.
	 */
	public class RemoveSuccessEvent extends ViewCommand<DisplayListener> {
		RemoveSuccessEvent() {
			super( "removeSuccess", AddToEndStrategy.class );
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.hide();
		}
	}

	/**
	 * Replays showNameEmpty and carries no data.
	 */
	public class NameEmptyErrorEvent extends ViewCommand<DisplayListener> {
		NameEmptyErrorEvent() {
			super( "nameEmptyError", AddToEndStrategy.class );
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.showNameEmpty();
		}
	}

	/**
	 * Replays reset with no arguments.
	 */
	public class NameExistsErrorEvent extends ViewCommand<DisplayListener> {
		NameExistsErrorEvent() {
			super( "nameExistError", AddToEndStrategy.class );
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.reset();
		}
	}

	/**
	 * Carries the boolean given to setBusy and passes it back unchanged on replay.
	 */
	public class ProductExistsEvent extends ViewCommand<DisplayListener> {
		public final boolean exists;

		ProductExistsEvent( boolean exists ) {
			super( "existProduct", AddToEndStrategy.class );
			this.exists = exists;
		}

		@Override
		public void apply( DisplayListener listener ) {
			listener.setBusy( exists );
		}
	}

	/**
	 * The command is queued before the view check, so the call is still recorded when no view is
	 * attached.
	 */
	@Override
	public void showWeights( final List<String> values, final int position ) {
		UpdateCaloriesEvent event = new UpdateCaloriesEvent( values, position );
		mViewCommands.beforeApply( event );
		// Returning here skips afterApply, but the command queued by beforeApply stays in place
		// and is replayed when a view attaches.
		if( mViews == null || mViews.isEmpty() ) return;
		// With two attached views, each receives showWeights once, in the iteration order of
		// mViews.
		for( DisplayListener listener : mViews ) listener.showWeights( values, position );
		// afterApply runs only after every attached view has been called.
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording UpdateProteinsEvent.
	 */
	@Override
	public void hideWeights( final List<String> values, final int position ) {
		UpdateProteinsEvent event = new UpdateProteinsEvent( values, position );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.hideWeights( values, position );
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording UpdateFatsEvent.
	 */
	@Override
	public void selectWeights( final List<String> values, final int position ) {
		UpdateFatsEvent event = new UpdateFatsEvent( values, position );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.selectWeights( values, position );
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording UpdateCarbohydratesEvent.
	 */
	@Override
	public void resetWeights( final List<String> values, final int position ) {
		UpdateCarbohydratesEvent event = new UpdateCarbohydratesEvent( values, position );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.resetWeights( values, position );
		mViewCommands.afterApply( event );
	}

	/**
	 * A null name is stored and forwarded as it is; nothing here checks it.
	 */
	@Override
	public void showMessage( final String name ) {
		UpdateNameEvent event = new UpdateNameEvent( name );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.showMessage( name );
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording SaveSuccessEvent.
	 */
	@Override
	public void clear() {
		SaveSuccessEvent event = new SaveSuccessEvent();
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.clear();
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording RemoveSuccessEvent.
	 */
	@Override
	public void hide() {
		RemoveSuccessEvent event = new RemoveSuccessEvent();
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.hide();
		mViewCommands.afterApply( event );
	}

	@Override
	public void showNameEmpty() {
		NameEmptyErrorEvent event = new NameEmptyErrorEvent();
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.showNameEmpty();
		mViewCommands.afterApply( event );
	}

	/**
	 * Same sequence as showWeights, recording NameExistsErrorEvent.
	 */
	@Override
	public void reset() {
		NameExistsErrorEvent event = new NameExistsErrorEvent();
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.reset();
		mViewCommands.afterApply( event );
	}

	/**
	 * The primitive busy flag is copied into the command, so replay uses the value it had at call
	 * time.
	 */
	@Override
	public void setBusy( final boolean busy ) {
		ProductExistsEvent event = new ProductExistsEvent( busy );
		mViewCommands.beforeApply( event );
		if( mViews == null || mViews.isEmpty() ) return;
		for( DisplayListener listener : mViews ) listener.setBusy( busy );
		mViewCommands.afterApply( event );
	}
}
