/*
 * Turns each WeightAnalysisView call into a command and forwards it to the views in mViews. Each
 * of the four methods builds its command, gives it to mViewCommands.beforeApply, stops there when
 * mViews is null or empty, and otherwise calls the same method on every view before afterApply.
 * The command classes keep the arguments in public final fields, and their apply() repeats the
 * call on whatever view it is given. Each command is tagged with the name of the method it replays
 * and uses AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

/** Queues view commands and forwards them to the attached views. */
public class WeightAnalysisViewState extends MvpViewState<WeightAnalysisView> implements WeightAnalysisView {

    @Override
    public void updateList(List<MoodNote> data, Period scale, long date) {
        UpdateListCommand command = new UpdateListCommand(data, scale, date);
        // beforeApply gets the command before the view check, and all four methods follow this order.
        mViewCommands.beforeApply(command);

        // With mViews null or empty the call ends here and afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : mViews) {
            listener.updateList(data, scale, date);
        }

        // afterApply follows only once every view in mViews has run updateList.
        mViewCommands.afterApply(command);
    }

    /**
     * Only the Period is stored, so this command carries the scale change alone, without the list
     * or date that updateList takes.
     */
    @Override
    public void updateTypeGraph(Period type) {
        UpdateTypeGraphCommand command = new UpdateTypeGraphCommand(type);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : mViews) {
            listener.updateTypeGraph(type);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The date arrives here as a String, unlike the long passed to updateList, and is forwarded
     * without parsing.
     */
    @Override
    public void updateCurrentDate(String date) {
        UpdateCurrentDateCommand command = new UpdateCurrentDateCommand(date);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : mViews) {
            listener.updateCurrentDate(date);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Inherited from FullVersionView through WeightAnalysisView; progress lands in the command's
     * version field.
     */
    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : mViews) {
            listener.checkFullVersion(fullVersion, progress);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays updateList with the same three values it was built with, so a view reached through
     * apply() sees the same arguments as one in mViews.
     */
    public class UpdateListCommand extends ViewCommand<WeightAnalysisView> {
        public final List<MoodNote> data;
        public final Period scale;
        /**
         * date is a primitive long, so it cannot be null and is copied by value, while data stays
         * the same list reference the caller passed.
         */
        public final long date;

        UpdateListCommand(List<MoodNote> data, Period scale, long date) {
            super("updateList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.data = data;
            this.scale = scale;
            this.date = date;
        }

        @Override
        public void apply(WeightAnalysisView viewState) {
            viewState.updateList(data, scale, date);
        }
    }

    /**
     * Replays updateTypeGraph with the stored Period.
     */
    public class UpdateTypeGraphCommand extends ViewCommand<WeightAnalysisView> {
        public final Period type;

        UpdateTypeGraphCommand(Period type) {
            super("updateTypeGraph", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(WeightAnalysisView viewState) {
            viewState.updateTypeGraph(type);
        }
    }

    /**
     * Replays updateCurrentDate with the stored string.
     */
    public class UpdateCurrentDateCommand extends ViewCommand<WeightAnalysisView> {
        public final String date;

        UpdateCurrentDateCommand(String date) {
            super("updateCurrentDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(WeightAnalysisView viewState) {
            viewState.updateCurrentDate(date);
        }
    }

    public class CheckFullVersionCommand extends ViewCommand<WeightAnalysisView> {
        public final boolean fullVersion;
        /**
         * Holds the progress value that apply() passes back to checkFullVersion.
         */
        public final int version;

        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void apply(WeightAnalysisView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
