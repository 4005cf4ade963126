/*
 * Records each setMeasureValue call as a SetStringPairMeasureValueCommand in the inherited
 * mViewCommands. Its apply repeats the call with the two stored strings for a view attached later.
 * When mViews is null or empty, the call is not forwarded and afterApply does not run.
 */
package org.welletra.weightanalyzer.events2;

/**
 * Forwards each call to every view in mViews and replays it through SetStringPairMeasureValueCommand.
 */
public class StringPairMeasureValueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<StringPairMeasureValueView>
        implements StringPairMeasureValueView {

    @Override
    public void setMeasureValue(String name, String unit) {
        SetStringPairMeasureValueCommand command = new SetStringPairMeasureValueCommand(name,
                unit);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (StringPairMeasureValueView view : mViews) {
            view.setMeasureValue(name, unit);
        }

        mViewCommands.afterApply(command);
    }

    public class SetStringPairMeasureValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<StringPairMeasureValueView> {

        public final String name;
        /**
         * value holds the argument received as unit and is passed back second on replay.
         */
        public final String value;

        SetStringPairMeasureValueCommand(String n, String v) {
            super("setMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = n;
            this.value = v;
        }

        @Override
        public void apply(StringPairMeasureValueView view) {
            view.setMeasureValue(name, value);
        }

    }

}
