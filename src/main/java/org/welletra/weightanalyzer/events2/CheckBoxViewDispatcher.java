package org.welletra.weightanalyzer.events2;

public class CheckBoxViewDispatcher extends com.a.a.b.a_2<CheckBoxView> implements CheckBoxView {

	@Override
	public void checkBox(boolean check) {
		CheckBoxEvent eventobj = new CheckBoxEvent(check);
		a.a(eventobj);

		// A null or empty b skips the views and a.b.
		if (b != null && !b.isEmpty()) {
			for (CheckBoxView view : b) {
				view.checkBox(check);
			}
			a.b(eventobj);
		}
	}

	public class CheckBoxEvent extends com.a.a.b.b_2<CheckBoxView> {
		public final boolean checked;

		CheckBoxEvent(boolean checked) {
			// The tag "checkList" is the same text CheckListEvent in CheckListViewDispatcher uses.
			super("checkList", com.a.a.b.a.a_2.class);
			this.checked = checked;
		}

		@Override
		public void a(CheckBoxView view) {
			view.checkBox(checked);
		}
	}
}
