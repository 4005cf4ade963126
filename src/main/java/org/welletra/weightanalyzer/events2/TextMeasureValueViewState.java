package org.welletra.weightanalyzer.events2;

/**
 * Same flow as the other view states: the command goes to beforeApply, each view in mViews is called, and afterApply
 * runs only if mViews was non-empty.
 */
public class TextMeasureValueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<TextMeasureValueView>
        implements TextMeasureValueView {

    @Override
    public void setMeasureValue(String name, String value) {
        SetTextMeasureValueCommand command = new SetTextMeasureValueCommand(name, value);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (TextMeasureValueView view : mViews) {
            view.setMeasureValue(name, value);
        }

        mViewCommands.afterApply(command);
    }

    public class SetTextMeasureValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<TextMeasureValueView> {

        public final String name;
        public final String value;

        SetTextMeasureValueCommand(String name, String value) {
            super("setMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
            this.value = value;
        }

        @Override
        public void apply(TextMeasureValueView view) {
            view.setMeasureValue(name, value);
        }
    }
}
