/*
 * Handles the three NotificationsView setters the same way. Each builds a command holding the
 * argument, hands it to the inherited mViewCommands through beforeApply, then calls each view in
 * mViews. Each inner command's apply repeats its setter with the stored value, which is how a view
 * attached later receives the last alert list, checked flag and error flag. The three commands use
 * distinct tags and all name AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.NotificationAlert;

/**
 * Wraps every call in a command before forwarding it to the views in mViews, and calls afterApply only when mViews
 * has entries.
 */
public class NotificationsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<NotificationsView>
        implements NotificationsView {

    @Override
    public void setNotifications(List<NotificationAlert> alerts) {
        UpdateNotificationsCommand command = new UpdateNotificationsCommand(alerts);
        mViewCommands.beforeApply(command);

        // If no view is attached the alert list is not delivered now and afterApply is skipped,
        // but beforeApply has already run.
        if (mViews == null || mViews.isEmpty()) return;

        for (NotificationsView view : mViews) {
            view.setNotifications(alerts);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setChecked(boolean checked) {
        CheckListCommand command = new CheckListCommand(checked);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (NotificationsView view : mViews) {
            view.setChecked(checked);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setError(boolean error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        // Returning here leaves afterApply uncalled for this error command.
        if (mViews == null || mViews.isEmpty()) return;

        for (NotificationsView view : mViews) {
            view.setError(error);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<NotificationsView> {

        /**
         * Holds the flag exactly as passed; apply hands both true and false back to setError.
         */
        public final boolean error;

        ShowErrorCommand(boolean b) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.error = b;
        }

        @Override
        public void apply(NotificationsView view) {
            view.setError(error);
        }
    }

    /**
     * This inner class is separate from CheckListViewState.CheckListCommand even though both use
     * the tag checkList; this one replays onto NotificationsView.
     */
    public class CheckListCommand extends com.arellomobile.mvp.viewstate.ViewCommand<NotificationsView> {

        public final boolean checked;

        CheckListCommand(boolean b) {
            super("checkList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.checked = b;
        }

        @Override
        public void apply(NotificationsView view) {
            view.setChecked(checked);
        }
    }

    public class UpdateNotificationsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<NotificationsView> {

        public final List<NotificationAlert> notifications;

        UpdateNotificationsCommand(List<NotificationAlert> list) {
            super("updateNotifications", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Holds the caller's list reference, so changes made to that list afterwards appear on
            // replay.
            this.notifications = list;
        }

        @Override
        public void apply(NotificationsView view) {
            view.setNotifications(notifications);
        }
    }
}
