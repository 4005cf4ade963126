/*
 * Implements ChartView by recording each of its five calls as a command in the inherited
 * mViewCommands and forwarding it to every view in mViews. Each command's apply repeats one
 * ChartView call with the stored arguments, so a view attached later is brought up to date. Each
 * ChartView method uses a differently named command, so the pairs are noted at each method.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

public class WeightViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ChartView>
        implements ChartView {

    @Override
    public void showProgress(float f) {
        // showProgress is recorded as UpdateBmiCommand, which stores the float and calls
        // showProgress again on replay.
        UpdateBmiCommand command = new UpdateBmiCommand(f);
        mViewCommands.beforeApply(command);

        // With no views in mViews the method returns before afterApply, as every method in this class does.
        if (mViews == null || mViews.isEmpty()) return;

        for (ChartView view : mViews) {
            view.showProgress(f);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLabels(List<String> list, int i) {
        // showLabels goes through UpdateWeightValueCommand, whose apply calls showLabels with the
        // same list and int.
        UpdateWeightValueCommand command = new UpdateWeightValueCommand(list, i);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ChartView view : mViews) {
            view.showLabels(list, i);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showValues(List<String> list, int i) {
        // showValues goes through UpdateHeightValueCommand. This is WeightViewState's own inner
        // class, separate from the one in ProfileViewState that shares its tag.
        UpdateHeightValueCommand command = new UpdateHeightValueCommand(list, i);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ChartView view : mViews) {
            view.showValues(list, i);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String s) {
        // showTitle is recorded as UpdateTitleHeightCommand, which replays showTitle.
        UpdateTitleHeightCommand command = new UpdateTitleHeightCommand(s);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ChartView view : mViews) {
            view.showTitle(s);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String s) {
        // showMessage is recorded as UpdateTitleWeightCommand, whose apply calls showMessage, not
        // showTitle.
        UpdateTitleWeightCommand command = new UpdateTitleWeightCommand(s);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ChartView view : mViews) {
            view.showMessage(s);
        }

        mViewCommands.afterApply(command);
    }

    public class UpdateTitleWeightCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChartView> {

        public final String title;

        UpdateTitleWeightCommand(String s) {
            super("updateTitleWeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = s;
        }

        @Override
        public void apply(ChartView view) {
            view.showMessage(title);
        }
    }

    public class UpdateTitleHeightCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChartView> {

        public final String title;

        UpdateTitleHeightCommand(String s) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = s;
        }

        @Override
        public void apply(ChartView view) {
            view.showTitle(title);
        }
    }

    public class UpdateHeightValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChartView> {

        public final List<String> values;
        /**
         * The int is stored as given; with a three-entry list and i = 2, replay calls
         * showValues(list, 2), with no range check on the way.
         */
        public final int index;

        UpdateHeightValueCommand(List<String> list, int i) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void apply(ChartView view) {
            view.showValues(values, index);
        }
    }

    public class UpdateWeightValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChartView> {

        public final List<String> values;
        /**
         * Same for the labels command: the list reference and the int are kept together and
         * replayed to showLabels unchanged.
         */
        public final int index;

        UpdateWeightValueCommand(List<String> list, int i) {
            super("updateWeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void apply(ChartView view) {
            view.showLabels(values, index);
        }
    }

    public class UpdateBmiCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ChartView> {

        /**
         * The float passed to showProgress is stored as is, including NaN or negative values, and
         * returned on replay.
         */
        public final float bmi;

        UpdateBmiCommand(float f) {
            // All five commands here have distinct tags and name AddToEndStrategy as their
            // strategy class.
            super("updateBMI", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bmi = f;
        }

        @Override
        public void apply(ChartView view) {
            view.showProgress(bmi);
        }
    }
}
