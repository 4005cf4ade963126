/*
 * Wraps each setMeasureValue call in a SetPairMeasureValueCommand, passes it to the inherited
 * mViewCommands, and forwards the two strings to every view in mViews. The command's apply repeats
 * the call with the stored name and value, so a view attached later gets them.
 */
package org.welletra.weightanalyzer.events2;

public class PairMeasureValueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PairMeasureValueView>
        implements PairMeasureValueView {

    @Override
    public void setMeasureValue(String name, String value) {
        SetPairMeasureValueCommand command = new SetPairMeasureValueCommand(name, value);
        mViewCommands.beforeApply(command);

        // If mViews holds nothing, the method returns early without calling afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (PairMeasureValueView view : mViews) {
            view.setMeasureValue(name, value);
        }

        mViewCommands.afterApply(command);
    }

    public class SetPairMeasureValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PairMeasureValueView> {

        public final String name;
        public final String value;

        SetPairMeasureValueCommand(String s1, String s2) {
            // Null strings are stored and passed on unchanged; nothing here checks them.
            super("setMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = s1;
            this.value = s2;
        }

        @Override
        public void apply(PairMeasureValueView view) {
            view.setMeasureValue(name, value);
        }
    }
}
