package org.welletra.weightanalyzer.events2;

/**
 * Each setChecked call is wrapped in a CheckListCommand before it reaches the views in mViews.
 */
public class CheckListViewState extends com.arellomobile.mvp.viewstate.MvpViewState<MeasuresView>
        implements MeasuresView {

    @Override
    public void setChecked(boolean checked) {
        CheckListCommand command = new CheckListCommand(checked);
        mViewCommands.beforeApply(command);

        // With no views the method returns early and skips afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (MeasuresView view : mViews) {
            view.setChecked(checked);
        }

        mViewCommands.afterApply(command);
    }

    public class CheckListCommand extends com.arellomobile.mvp.viewstate.ViewCommand<MeasuresView> {

        public final boolean checked;

        CheckListCommand(boolean b) {
            super("checkList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = b;
        }

        @Override
        public void apply(MeasuresView view) {
            view.setChecked(checked);
        }
    }
}
