/*
 * Presents itself as a SleepTypeView so a presenter can issue calls whether or not a real view is
 * attached. Each method builds a command from its arguments, records it in mViewCommands where
 * AddToEndStrategy appends it, forwards the call to every view in mViews, and then calls
 * afterApply; with no views, only the recording happens. A view that attaches later replays the
 * stored commands in call order, so it sees the same sequence of updates as a view that was there
 * all along. The nested commands capture arguments and call the matching view method in apply.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.welletra.weightanalyzer.utils.EnumLookup;

public class SleepTypeViewState extends MvpViewState<SleepTypeView> implements SleepTypeView {

    /**
     * Neither string is checked; null values are queued and forwarded as given.
     */
    @Override
    public void setSleepTypeValue(String title, String date) {
        SleepTypeViewState.SetSleepTypeValueCommand setSleepTypeValueCommand = new SleepTypeViewState.SetSleepTypeValueCommand(title, date);
        // Recording happens before the view check, so the values survive a period with no attached
        // view.
        this.mViewCommands.beforeApply(setSleepTypeValueCommand);
        // Null or empty mViews ends the call here, with no forwarding and no afterApply.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.setSleepTypeValue(title, date);
            }

            this.mViewCommands.afterApply(setSleepTypeValueCommand);
        }
    }

    /**
     * The two ints travel in the order received; the interface names them icon and comment, this
     * class hours and minutes, and both the direct call and the replayed one pass them unchanged.
     */
    @Override
    public void updateSleepType(EnumLookup.DayPart sleepType, int hours, int minutes) {
        SleepTypeViewState.UpdateSleepTypeCommand updateSleepTypeCommand = new SleepTypeViewState.UpdateSleepTypeCommand(sleepType, hours, minutes);
        this.mViewCommands.beforeApply(updateSleepTypeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.updateSleepType(sleepType, hours, minutes);
            }

            this.mViewCommands.afterApply(updateSleepTypeCommand);
        }

    }

    /**
     * Date text is forwarded as received, null included; repeated calls each add a command.
     */
    @Override
    public void updateDate(String date) {
        SleepTypeViewState.UpdateDateCommand updateDateCommand = new SleepTypeViewState.UpdateDateCommand(date);
        this.mViewCommands.beforeApply(updateDateCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.updateDate(date);
            }

            this.mViewCommands.afterApply(updateDateCommand);
        }
    }

    /**
     * Start and end times are separate commands, so a late view replays them in whatever order
     * they were set.
     */
    @Override
    public void updateStartTime(String startTime) {
        SleepTypeViewState.UpdateStartTimeCommand updateStartTimeCommand = new SleepTypeViewState.UpdateStartTimeCommand(startTime);
        this.mViewCommands.beforeApply(updateStartTimeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.updateStartTime(startTime);
            }

            this.mViewCommands.afterApply(updateStartTimeCommand);
        }
    }

    /**
     * A single string forwarded unchanged; every call is queued, so a late view ends with the last
     * end time set.
     */
    @Override
    public void updateEndTime(String endTime) {
        SleepTypeViewState.UpdateEndTimeCommand updateEndTimeCommand = new SleepTypeViewState.UpdateEndTimeCommand(endTime);
        this.mViewCommands.beforeApply(updateEndTimeCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.updateEndTime(endTime);
            }

            this.mViewCommands.afterApply(updateEndTimeCommand);
        }
    }

    /**
     * Showing then hiding queues two commands; replay applies both, so a late view ends with the
     * button hidden.
     */
    @Override
    public void showRemoveBtn(boolean visible) {
        SleepTypeViewState.ShowRemoveBtnCommand showRemoveBtnCommand = new SleepTypeViewState.ShowRemoveBtnCommand(visible);
        this.mViewCommands.beforeApply(showRemoveBtnCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.showRemoveBtn(visible);
            }

            this.mViewCommands.afterApply(showRemoveBtnCommand);
        }
    }

    /**
     * The comment string is stored as is; an empty or null comment is queued and replayed like any
     * other.
     */
    @Override
    public void updateComment(String comment) {
        SleepTypeViewState.UpdateCommentCommand updateCommentCommand = new SleepTypeViewState.UpdateCommentCommand(comment);
        this.mViewCommands.beforeApply(updateCommentCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.updateComment(comment);
            }

            this.mViewCommands.afterApply(updateCommentCommand);
        }
    }

    /**
     * Even with no arguments, finishSuccess is queued: a view that attaches after this call gets
     * finishSuccess again during replay.
     */
    @Override
    public void finishSuccess() {
        SleepTypeViewState.FinishSuccessCommand finishSuccessCommand = new SleepTypeViewState.FinishSuccessCommand();
        this.mViewCommands.beforeApply(finishSuccessCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<SleepTypeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                SleepTypeView view = iterator.next();
                view.finishSuccess();
            }

            this.mViewCommands.afterApply(finishSuccessCommand);
        }
    }

    /**
     * Carries no data; apply only calls finishSuccess, and every stored instance triggers it once
     * more on replay.
     */
    public class FinishSuccessCommand extends ViewCommand<SleepTypeView> {

        FinishSuccessCommand() {
            super("finishSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(SleepTypeView view) {
            view.finishSuccess();
        }
    }

    public class UpdateCommentCommand extends ViewCommand<SleepTypeView> {
        public final String comment;

        UpdateCommentCommand(String comment) {
            super("updateComment", AddToEndStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.updateComment(this.comment);
        }
    }

    /**
     * One flag per call; AddToEndStrategy keeps every instance, so replay order matches call
     * order.
     */
    public class ShowRemoveBtnCommand extends ViewCommand<SleepTypeView> {
        public final boolean visible;

        ShowRemoveBtnCommand(boolean visible) {
            super("showRemoveBtn", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.showRemoveBtn(this.visible);
        }
    }

    /**
     * Stores the end-time string for apply; no parsing or checking happens here.
     */
    public class UpdateEndTimeCommand extends ViewCommand<SleepTypeView> {
        public final String endTime;

        UpdateEndTimeCommand(String endTime) {
            super("updateEndTime", AddToEndStrategy.class);
            this.endTime = endTime;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.updateEndTime(this.endTime);
        }
    }

    /**
     * Stores the start-time string for apply, unchanged.
     */
    public class UpdateStartTimeCommand extends ViewCommand<SleepTypeView> {
        public final String startTime;

        UpdateStartTimeCommand(String startTime) {
            super("updateStartTime", AddToEndStrategy.class);
            this.startTime = startTime;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.updateStartTime(this.startTime);
        }
    }

    /**
     * Stores the date string; apply sends it to a view attached after the call.
     */
    public class UpdateDateCommand extends ViewCommand<SleepTypeView> {
        public final String date;

        UpdateDateCommand(String date) {
            super("updateDate", AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.updateDate(this.date);
        }
    }

    /**
     * Keeps the DayPart and both ints so replay repeats the exact call; a null DayPart is stored
     * and passed on as null.
     */
    public class UpdateSleepTypeCommand extends ViewCommand<SleepTypeView> {
        public final EnumLookup.DayPart sleepType;
        public final int hours;
        public final int minutes;

        UpdateSleepTypeCommand(EnumLookup.DayPart sleepType, int hours, int minutes) {
            // Each tag must equal its view method name. AddToEndStrategy uses it to tell
            // commands apart.
            super("updateSleepType", AddToEndStrategy.class);
            this.sleepType = sleepType;
            this.hours = hours;
            this.minutes = minutes;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.updateSleepType(this.sleepType, this.hours, this.minutes);
        }
    }

    /**
     * Field key receives title and value receives date, so apply reproduces
     * setSleepTypeValue(title, date).
     */
    public class SetSleepTypeValueCommand extends ViewCommand<SleepTypeView> {
        public final String key;
        public final String value;

        SetSleepTypeValueCommand(String key, String value) {
            super("setSleepTypeValue", AddToEndStrategy.class);
            this.key = key;
            this.value = value;
        }

        @Override
        public void apply(SleepTypeView view) {
            view.setSleepTypeValue(this.key, this.value);
        }
    }
}
