/*
 * Mirrors each IdealWeightsListener call into a command object and passes it to the attached
 * views. Five methods share one sequence: build the command, give it to mViewCommands.beforeApply,
 * return if mViews is null or empty, otherwise call the method on each view and then afterApply.
 * The inner command classes store the arguments and call the same listener method again from
 * apply(). In four of the five commands the tag differs from the method replayed; only
 * checkFullVersion matches. Every command uses AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.utils.EnumLookup.NutrientType;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

/** Queues view commands and forwards them to the attached views. */
public class GraphViewState extends MvpViewState<IdealWeightsListener> implements IdealWeightsListener {
    @Override
    public void updateSubtitle(String foodType) {
        // A command is built for every call, even with no view attached, so that beforeApply receives it
        // before any early return.
        ShowGraphFoodTypeCommand command = new ShowGraphFoodTypeCommand(foodType);
        mViewCommands.beforeApply(command);

        // With mViews null or empty, nothing is forwarded and afterApply is not called; only beforeApply has seen the
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : mViews) {
            listener.updateSubtitle(foodType);
        }

        // afterApply runs only after every element of mViews has received updateSubtitle, never when there are
        // no views.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showWeights(List<ActivityEntry> data, Period scale, NutrientType type) {
        // Same order as updateSubtitle: beforeApply first, then the views in mViews, then afterApply.
        SetDataCommand command = new SetDataCommand(data, scale, type);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : mViews) {
            listener.showWeights(data, scale, type);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The filter string is passed on unchanged to both the command and each view; a null value is
     * not checked here.
     */
    @Override
    public void showPeriod(String type) {
        ShowGraphFilterTypeCommand command = new ShowGraphFilterTypeCommand(type);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : mViews) {
            listener.showPeriod(type);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same sequence as the methods above; the dates object is shared, not copied, between the
     * command and the views.
     */
    @Override
    public void showTitle(SpannableString dates) {
        ShowGraphDatesCommand command = new ShowGraphDatesCommand(dates);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : mViews) {
            listener.showTitle(dates);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * progress is stored as the command's version field and handed back unchanged when the command
     * is applied.
     */
    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : mViews) {
            listener.checkFullVersion(fullVersion, progress);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays updateSubtitle with the stored food type on the view passed to apply(); the tag
     * "showGraphFoodType" and the class literal go to the ViewCommand constructor.
     */
    public class ShowGraphFoodTypeCommand extends ViewCommand<IdealWeightsListener> {
        public final String foodType;

        ShowGraphFoodTypeCommand(String foodType) {
            super("showGraphFoodType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.foodType = foodType;
        }

        @Override
        public void apply(IdealWeightsListener viewState) {
            viewState.updateSubtitle(foodType);
        }
    }

    /**
     * Tagged showGraphFilterType, yet apply() calls showPeriod with the stored string.
     */
    public class ShowGraphFilterTypeCommand extends ViewCommand<IdealWeightsListener> {
        public final String filterType;

        ShowGraphFilterTypeCommand(String filterType) {
            super("showGraphFilterType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.filterType = filterType;
        }

        @Override
        public void apply(IdealWeightsListener viewState) {
            viewState.showPeriod(filterType);
        }
    }

    /**
     * Stores the showWeights arguments under other names: items is the entry list, graphScale the
     * Period and options the NutrientType. apply() passes them back to showWeights in that same
     * order, though the tag reads setData. The list is kept by reference, so later changes to it
     * also show on replay.
     */
    public class SetDataCommand extends ViewCommand<IdealWeightsListener> {
        public final List<ActivityEntry> items;
        public final Period graphScale;
        public final NutrientType options;

        SetDataCommand(List<ActivityEntry> items, Period graphScale, NutrientType options) {
            super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
            this.graphScale = graphScale;
            this.options = options;
        }

        @Override
        public void apply(IdealWeightsListener viewState) {
            viewState.showWeights(items, graphScale, options);
        }
    }

    /**
     * Tagged showGraphDates; apply() replays showTitle with the same SpannableString instance.
     */
    public class ShowGraphDatesCommand extends ViewCommand<IdealWeightsListener> {
        public final SpannableString dates;

        ShowGraphDatesCommand(SpannableString dates) {
            super("showGraphDates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.dates = dates;
        }

        @Override
        public void apply(IdealWeightsListener viewState) {
            viewState.showTitle(dates);
        }
    }

    /**
     * version carries the progress value from checkFullVersion, under the tag checkFullVersion.
     */
    public class CheckFullVersionCommand extends ViewCommand<IdealWeightsListener> {
        public final boolean fullVersion;
        public final int version;

        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void apply(IdealWeightsListener viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
