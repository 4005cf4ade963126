/*
 * Stores each setMeasureValue call as a SetMeasureValueCommand, so a view attached later receives
 * the same three arguments through apply. The command's fields keep the arguments in call order,
 * and apply passes them back in that order.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;

/**
 * Forwards setMeasureValue to each view in mViews after handing a SetMeasureValueCommand to beforeApply.
 */
public class MeasureValueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureValueView>
        implements MeasureValueView {

    @Override
    public void setMeasureValue(String s, List<Milestone> values, BodyMeasure measure) {
        SetMeasureValueCommand command = new SetMeasureValueCommand(s, values, measure);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (MeasureValueView view : mViews) {
            view.setMeasureValue(s, values, measure);
        }

        mViewCommands.afterApply(command);
    }

    public class SetMeasureValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureValueView> {

        public final String name;
        public final List<Milestone> values;
        /**
         * unit holds the BodyMeasure received as measure; it goes back as the third argument
         * unchanged.
         */
        public final BodyMeasure unit;

        SetMeasureValueCommand(String s, List<Milestone> list, BodyMeasure b) {
            super("setMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = s;
            // The Milestone list is held by reference, not copied, so later edits by the caller
            // reach the replayed call.
            this.values = list;
            this.unit = b;
        }

        @Override
        public void apply(MeasureValueView view) {
            view.setMeasureValue(name, values, unit);
        }
    }
}
