package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.Item;

import java.util.List;

/**
 * Forwards CheckListView calls to every view in b, pairing each call with a replayable event.
 */
public class CheckListViewDispatcher extends com.a.a.b.a_2<CheckListView> implements CheckListView {

	@Override
	public void updateGoals(List<Item> goals) {
		UpdateGoalsEvent eventobj = new UpdateGoalsEvent(goals);
		a.a(eventobj);

		// a.b runs only when at least one view was called; a.a has already received the event
		// either way.
		if (b != null && !b.isEmpty()) {
			for (CheckListView view : b) {
				view.updateGoals(goals);
			}
			a.b(eventobj);
		}
	}

	public class UpdateGoalsEvent extends com.a.a.b.b_2<CheckListView> {
		public final List<Item> goals;

		UpdateGoalsEvent(List<Item> goals) {
			super("updateGoals", com.a.a.b.a.a_2.class);
			// Stores the caller's list reference, not a copy made here.
			this.goals = goals;
		}

		@Override
		public void a(CheckListView view) {
			view.updateGoals(goals);
		}
	}

	@Override
	public void checkList(boolean breakfast, boolean lunch, boolean dinner) {
		CheckListEvent eventobj = new CheckListEvent(breakfast, lunch, dinner);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (CheckListView view : b) {
				view.checkList(breakfast, lunch, dinner);
			}
			a.b(eventobj);
		}
	}

	public class CheckListEvent extends com.a.a.b.b_2<CheckListView> {
		public final boolean breakfast;
		public final boolean lunch;
		public final boolean dinner;

		CheckListEvent(boolean breakfast, boolean lunch, boolean dinner) {
			// CheckBoxEvent in CheckBoxViewDispatcher passes this same tag text, "checkList".
			super("checkList", com.a.a.b.a.a_2.class);
			this.breakfast = breakfast;
			this.lunch = lunch;
			this.dinner = dinner;
		}

		@Override
		public void a(CheckListView view) {
			view.checkList(breakfast, lunch, dinner);
		}
	}
}
