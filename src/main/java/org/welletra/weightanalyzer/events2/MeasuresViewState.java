package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;

/**
 * Implements MeasureListView by wrapping each call in a command and forwarding the call to every
 * view held in mViews.
 */
public class MeasuresViewState extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureListView>
        implements MeasureListView {

    @Override
    public void updateMeasures(List<MeasureListItem> items, WeightGoal settings) {
        UpdateMeasuresCommand command = new UpdateMeasuresCommand(items, settings);
        mViewCommands.beforeApply(command);

        // With mViews null or empty the method returns here, so afterApply is not reached for this command.
        if (mViews == null || mViews.isEmpty()) return;

        for (MeasureListView view : mViews) {
            view.updateMeasures(items, settings);
        }

        mViewCommands.afterApply(command);
    }

    public class UpdateMeasuresCommand extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListView> {

        /**
         * Both fields hold the caller's references, not copies.
         */
        public final List<MeasureListItem> measures;
        public final WeightGoal settings;

        UpdateMeasuresCommand(List<MeasureListItem> measures, WeightGoal settings) {
            super("updateMeasures", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.measures = measures;
            this.settings = settings;
        }

        @Override
        public void apply(MeasureListView view) {
            view.updateMeasures(measures, settings);
        }
    }
}
