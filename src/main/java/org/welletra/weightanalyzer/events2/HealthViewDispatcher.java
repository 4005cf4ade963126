/*
 * Forwards updateHealth to each attached HealthView after handing an UpdateHealthEvent to
 * mViewCommands.beforeApply, and calls afterApply after the loop. The event is tagged updateHealth
 * with AddToEndStrategy and keeps the list, so apply can repeat the call on one view.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;

import java.util.List;

public class HealthViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<HealthView> implements HealthView {

	@Override
	public void updateHealth(final List<NoteItemBase> metric) {
		UpdateHealthEvent eventobj = new UpdateHealthEvent(metric);
		mViewCommands.beforeApply(eventobj);

		// Views and afterApply are reached only when mViews holds at least one view.
		if (mViews != null && !mViews.isEmpty()) {
			for (HealthView view : mViews) {
				view.updateHealth(metric);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class UpdateHealthEvent extends com.arellomobile.mvp.viewstate.ViewCommand<HealthView> {
		public final List<NoteItemBase> metric;

		/**
		 * Keeps the reference to the list itself, so a replay sees any later change to that list.
		 */
		UpdateHealthEvent(final List<NoteItemBase> metric) {
			super("updateHealth", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.metric = metric;
		}

		@Override
		public void apply(HealthView view) {
			view.updateHealth(metric);
		}
	}
}
