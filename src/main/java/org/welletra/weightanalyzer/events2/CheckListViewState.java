package org.welletra.weightanalyzer.events2;

/**
 * Each setChecked call is wrapped in a CheckListCommand before it reaches the views in mViews.
 */
public class CheckListViewState extends com.arellomobile.mvp.viewstate.MvpViewState<CheckListView2>
        implements CheckListView2 {

    @Override
    public void setChecked(boolean checked) {
        CheckListCommand command = new CheckListCommand(checked);
        mViewCommands.beforeApply(command);

        // With no views the method returns early and skips afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (CheckListView2 view : mViews) {
            view.setChecked(checked);
        }

        mViewCommands.afterApply(command);
    }

    public class CheckListCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckListView2> {

        public final boolean checked;

        CheckListCommand(boolean b) {
            super("checkList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = b;
        }

        @Override
        public void apply(CheckListView2 view) {
            view.setChecked(checked);
        }
    }
}
