/*
 * Forwards checkBox to every attached CheckBoxView and records the call as a CheckBoxEvent in
 * mViewCommands, where AddToEndStrategy appends it to the stored command queue.
 */
package org.welletra.weightanalyzer.events2;

public class CheckBoxViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<CheckBoxView> implements CheckBoxView {

	@Override
	public void checkBox(boolean check) {
		CheckBoxEvent eventobj = new CheckBoxEvent(check);
		mViewCommands.beforeApply(eventobj);

		// A null or empty mViews skips the views and afterApply.
		if (mViews != null && !mViews.isEmpty()) {
			for (CheckBoxView view : mViews) {
				view.checkBox(check);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	/**
	 * Non-static inner class, so each event holds a reference to its dispatcher; apply replays the
	 * stored checked flag on one view.
	 */
	public class CheckBoxEvent extends com.arellomobile.mvp.viewstate.ViewCommand<CheckBoxView> {
		public final boolean checked;

		CheckBoxEvent(boolean checked) {
			super("checkList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.checked = checked;
		}

		@Override
		public void apply(CheckBoxView view) {
			view.checkBox(checked);
		}
	}
}
