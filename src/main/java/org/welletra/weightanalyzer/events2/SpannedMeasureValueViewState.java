/*
 * Wraps each setMeasureValue call in a SetSpannedMeasureValueCommand, hands it to the inherited
 * mViewCommands, and passes the three arguments to every view in mViews. apply repeats the call
 * with the stored name, unit and spanned text.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

/**
 * Forwards each call to the views in mViews. The command keeps the SpannableString reference, so spans
 * set on it later appear on replay.
 */
public class SpannedMeasureValueViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SpannedMeasureValueView>
        implements SpannedMeasureValueView {

    @Override
    public void setMeasureValue(String name, String unit, SpannableString spannedValue) {
        SetSpannedMeasureValueCommand command = new SetSpannedMeasureValueCommand(name,
                unit, spannedValue);
        mViewCommands.beforeApply(command);

        // No views means no delivery and no afterApply call; beforeApply has already run.
        if (mViews == null || mViews.isEmpty()) return;

        for (SpannedMeasureValueView view : mViews) {
            view.setMeasureValue(name, unit, spannedValue);
        }

        mViewCommands.afterApply(command);
    }

    public class SetSpannedMeasureValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SpannedMeasureValueView> {

        public final String name;
        /**
         * value holds the argument passed as unit and is returned as the second parameter on
         * replay.
         */
        public final String value;
        public final SpannableString spanned;

        SetSpannedMeasureValueCommand(String n, String v, SpannableString s) {
            super("setMeasureValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = n;
            this.value = v;
            this.spanned = s;
        }

        @Override
        public void apply(SpannedMeasureValueView view) {
            view.setMeasureValue(name, value, spanned);
        }

    }

}
