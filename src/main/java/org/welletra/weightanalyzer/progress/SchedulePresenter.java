/*
 * Edits a NotificationAlert's repeat mode and per-day flags for an UpdateObserver view.
 * setSchedule has to run first. Setting the schedule or changing the period redraws the view.
 * Toggling a day only changes the flags array.
 */
package org.welletra.weightanalyzer.progress;

import org.welletra.weightanalyzer.events.settings.UpdateObserver;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup.RepeatPeriod;

public class SchedulePresenter extends BasePresenter<UpdateObserver> {

    private NotificationAlert schedule;

    public NotificationAlert getSchedule() {
        return schedule;
    }

    public void setSchedule(NotificationAlert schedule) {
        this.schedule = schedule;
        showSchedule();
    }

    public void showSchedule() {
        // The view receives the repeat mode's ordinal as an index, whether day toggles apply
        // (Weekly only) and the day flags.
        final int index = schedule.getRepeatMode().ordinal();
        final boolean enabled = schedule.getRepeatMode() == RepeatPeriod.Weekly;
        getView().update(index, enabled, schedule.getDays());
    }

    public void setPeriod(RepeatPeriod period) {
        schedule.setRepeatMode(period);
        showSchedule();
    }

    /**
     * Writes straight into the array from getDays without redrawing; index has to lie within that
     * array.
     */
    public void setDay(final int index, boolean enabled) {
        schedule.getDays()[index] = enabled;
    }
}
