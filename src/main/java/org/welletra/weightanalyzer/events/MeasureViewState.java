/*
 * Acts as the MeasureView a presenter talks to, sitting in front of whatever real views are
 * attached. Every method follows one path: build a command holding the arguments, let
 * mViewCommands record it through AddToEndStrategy, then, if views are attached, call the same
 * method on each and report afterApply. Because every command is appended and none is dropped, a
 * view attached later is brought up to date by replaying the whole history in order. The nested
 * command classes only capture arguments and re-invoke their view method in apply.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;
import java.util.List;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MeasureViewState extends MvpViewState<MeasureView> implements MeasureView {

    @Override
    public void title(int resId) {
        MeasureViewState.TitleCommand titleCommand = new MeasureViewState.TitleCommand(resId);
        // Recording comes first and does not depend on attached views, so a title set before any
        // view attaches is still shown once one does.
        this.mViewCommands.beforeApply(titleCommand);
        // Null or empty mViews means there is nothing to notify: the loop and afterApply are both
        // skipped.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.title(resId);
            }

            // For AddToEndStrategy this step leaves the queue as it is; it runs only when the call
            // reached at least one view.
            this.mViewCommands.afterApply(titleCommand);
        }
    }

    /**
     * Each value is queued separately: true, false, true gives three commands, and a late view
     * replays all three, ending checked.
     */
    @Override
    public void updateCheckBox(boolean checked) {
        MeasureViewState.UpdateCheckBoxCommand updateCheckBoxCommand = new MeasureViewState.UpdateCheckBoxCommand(checked);
        this.mViewCommands.beforeApply(updateCheckBoxCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.updateCheckBox(checked);
            }

            this.mViewCommands.afterApply(updateCheckBoxCommand);
        }

    }

    /**
     * The text is neither checked nor altered; null goes into the command and to each view as
     * given.
     */
    @Override
    public void updateFinishedDate(String finishedDateText) {
        MeasureViewState.UpdateFinishedDateCommand updateFinishedDateCommand = new MeasureViewState.UpdateFinishedDateCommand(finishedDateText);
        this.mViewCommands.beforeApply(updateFinishedDateCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.updateFinishedDate(finishedDateText);
            }

            this.mViewCommands.afterApply(updateFinishedDateCommand);
        }
    }

    /**
     * Same record-then-forward path; the enabled flag is stored in UpdateDataCellCommand and
     * replayed unchanged.
     */
    @Override
    public void updateDataCell(boolean enabled) {
        MeasureViewState.UpdateDataCellCommand updateDataCellCommand = new MeasureViewState.UpdateDataCellCommand(enabled);
        this.mViewCommands.beforeApply(updateDataCellCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.updateDataCell(enabled);
            }

            this.mViewCommands.afterApply(updateDataCellCommand);
        }
    }

    /**
     * A hidden-then-shown sequence replays as two calls, so a late view ends with the last value
     * passed.
     */
    @Override
    public void showRemoveLayout(boolean visible) {
        MeasureViewState.ShowRemoveLayoutCommand showRemoveLayoutCommand = new MeasureViewState.ShowRemoveLayoutCommand(visible);
        this.mViewCommands.beforeApply(showRemoveLayoutCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.showRemoveLayout(visible);
            }

            this.mViewCommands.afterApply(showRemoveLayoutCommand);
        }
    }

    /**
     * Forwards the type text exactly as received; a repeated identical text still adds another
     * command.
     */
    @Override
    public void showMeasureType(String measureType) {
        MeasureViewState.ShowMeasureTypeCommand showMeasureTypeCommand = new MeasureViewState.ShowMeasureTypeCommand(measureType);
        this.mViewCommands.beforeApply(showMeasureTypeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.showMeasureType(measureType);
            }

            this.mViewCommands.afterApply(showMeasureTypeCommand);
        }
    }

    /**
     * position1 and position2 are the interface's position and unitPosition, in that order; the
     * command keeps them as fromIndex and toIndex and apply passes them back in the same order, so
     * replay keeps the pair aligned.
     */
    @Override
    public void updateMeasureValue(List<String> values, int position1, int position2) {
        MeasureViewState.UpdateMeasureValueCommand updateMeasureValueCommand = new MeasureViewState.UpdateMeasureValueCommand(values, position1, position2);
        this.mViewCommands.beforeApply(updateMeasureValueCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.updateMeasureValue(values, position1, position2);
            }

            this.mViewCommands.afterApply(updateMeasureValueCommand);
        }
    }

    /**
     * Arguments keep their positions throughout: createDate, finishDate, then showTime, which
     * MeasureView declares as showCreateDate(s, mainDate, isAdd).
     */
    @Override
    public void showCreateDate(String createDate, String finishDate, boolean showTime) {
        MeasureViewState.ShowCreateDateCommand showCreateDateCommand = new MeasureViewState.ShowCreateDateCommand(createDate, finishDate, showTime);
        this.mViewCommands.beforeApply(showCreateDateCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureView view = iterator.next();
                view.showCreateDate(createDate, finishDate, showTime);
            }

            this.mViewCommands.afterApply(showCreateDateCommand);
        }
    }

    /**
     * Holds both date strings and the flag so replay sends the identical triple; none of them is
     * validated.
     */
    public class ShowCreateDateCommand extends ViewCommand<MeasureView> {
        public final String createDate;
        public final String finishDate;
        public final boolean showTime;

        ShowCreateDateCommand(String createDate, String finishDate, boolean showTime) {
            // Each tag must equal its view method name. AddToEndStrategy uses it to tell
            // commands apart.
            super("showCreateDate", AddToEndStrategy.class);
            this.createDate = createDate;
            this.finishDate = finishDate;
            this.showTime = showTime;
        }

        @Override
        public void apply(MeasureView view) {
            view.showCreateDate(this.createDate, this.finishDate, this.showTime);
        }
    }

    /**
     * Carries the measure type text for replay; a null text is stored and replayed as null.
     */
    public class ShowMeasureTypeCommand extends ViewCommand<MeasureView> {
        public final String measureType;

        ShowMeasureTypeCommand(String measureType) {
            super("showMeasureType", AddToEndStrategy.class);
            this.measureType = measureType;
        }

        @Override
        public void apply(MeasureView view) {
            view.showMeasureType(this.measureType);
        }
    }

    /**
     * Carries the visibility flag; apply re-sends it to a view attached after the call.
     */
    public class ShowRemoveLayoutCommand extends ViewCommand<MeasureView> {
        public final boolean visible;

        ShowRemoveLayoutCommand(boolean visible) {
            super("showRemoveLayout", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MeasureView view) {
            view.showRemoveLayout(this.visible);
        }
    }

    public class TitleCommand extends ViewCommand<MeasureView> {
        /**
         * The int given to title; replay passes this same number to any view attached afterwards.
         */
        public final int titleResId;

        TitleCommand(int titleResId) {
            super("title", AddToEndStrategy.class);
            this.titleResId = titleResId;
        }

        @Override
        public void apply(MeasureView view) {
            view.title(this.titleResId);
        }
    }

    public class UpdateCheckBoxCommand extends ViewCommand<MeasureView> {
        /**
         * The last queued value wins for a late view, since replay applies every stored
         * UpdateCheckBoxCommand in order.
         */
        public final boolean checked;

        UpdateCheckBoxCommand(boolean checked) {
            super("updateCheckBox", AddToEndStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(MeasureView view) {
            view.updateCheckBox(this.checked);
        }
    }

    public class UpdateDataCellCommand extends ViewCommand<MeasureView> {
        /**
         * Named enabled here; it is the boolean passed to updateDataCell and comes back unchanged
         * in apply.
         */
        public final boolean enabled;

        UpdateDataCellCommand(boolean enabled) {
            super("updateDataCell", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MeasureView view) {
            view.updateDataCell(this.enabled);
        }
    }

    public class UpdateFinishedDateCommand extends ViewCommand<MeasureView> {
        /**
         * The finished-date text as given, null included.
         */
        public final String finishedDate;

        UpdateFinishedDateCommand(String finishedDate) {
            super("updateFinishedDate", AddToEndStrategy.class);
            this.finishedDate = finishedDate;
        }

        @Override
        public void apply(MeasureView view) {
            view.updateFinishedDate(this.finishedDate);
        }
    }

    /**
     * values is kept by reference, not copied, so edits to the caller's list after the call appear
     * when this command is replayed.
     */
    public class UpdateMeasureValueCommand extends ViewCommand<MeasureView> {
        public final List<String> values;
        public final int fromIndex;
        public final int toIndex;

        UpdateMeasureValueCommand(List<String> values, int fromIndex, int toIndex) {
            super("updateMeasureValue", AddToEndStrategy.class);
            this.values = values;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
        }

        @Override
        public void apply(MeasureView view) {
            view.updateMeasureValue(this.values, this.fromIndex, this.toIndex);
        }
    }
}
