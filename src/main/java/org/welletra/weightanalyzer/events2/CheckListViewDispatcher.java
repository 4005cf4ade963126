/*
 * Both methods run the same steps in order: build the event, hand it to beforeApply, call each
 * view in mViews, then call afterApply. The events are non-static inner classes that carry the
 * call's arguments. They are tagged with AddToEndStrategy, so each call is appended to the command
 * queue, and apply can later repeat it on one view.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.Item;

import java.util.List;

/**
 * Forwards CheckListView calls to every view in mViews, pairing each call with a replayable event.
 */
public class CheckListViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<CheckListView> implements CheckListView {

	@Override
	public void updateGoals(List<Item> goals) {
		UpdateGoalsEvent eventobj = new UpdateGoalsEvent(goals);
		mViewCommands.beforeApply(eventobj);

		// afterApply runs only when at least one view was called; beforeApply has already received the event
		// either way.
		if (mViews != null && !mViews.isEmpty()) {
			for (CheckListView view : mViews) {
				view.updateGoals(goals);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class UpdateGoalsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<CheckListView> {
		public final List<Item> goals;

		/**
		 * Stores the list reference as passed, so any change made to that list afterwards is what
		 * a replay hands to the view.
		 */
		UpdateGoalsEvent(List<Item> goals) {
			super("updateGoals", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.goals = goals;
		}

		@Override
		public void apply(CheckListView view) {
			view.updateGoals(goals);
		}
	}

	@Override
	public void checkList(boolean breakfast, boolean lunch, boolean dinner) {
		CheckListEvent eventobj = new CheckListEvent(breakfast, lunch, dinner);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (CheckListView view : mViews) {
				view.checkList(breakfast, lunch, dinner);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class CheckListEvent extends com.arellomobile.mvp.viewstate.ViewCommand<CheckListView> {
		public final boolean breakfast;
		public final boolean lunch;
		public final boolean dinner;

		/**
		 * The three flags keep their breakfast, lunch, dinner order, and apply passes them back in
		 * that same order; swapping two arguments would still compile.
		 */
		CheckListEvent(boolean breakfast, boolean lunch, boolean dinner) {
			super("checkList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.breakfast = breakfast;
			this.lunch = lunch;
			this.dinner = dinner;
		}

		@Override
		public void apply(CheckListView view) {
			view.checkList(breakfast, lunch, dinner);
		}
	}
}
