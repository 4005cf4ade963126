/*
 * Records UserView calls as commands and forwards them to attached views. AddToEndStrategy appends
 * each command to mViewCommands before any forwarding, so a view that attaches later replays every
 * updateUser and showMessage call in the order they were made.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.analysis.PromptPresenter;

public class UserViewState extends MvpViewState<UserView> implements UserView {

    @Override
    public void updateUser(UserProfile user, int position) {
        UserViewState.UpdateUserCommand updateUserCommand = new UserViewState.UpdateUserCommand(user, position);
        // Queued before the view check; an update made while no view is attached is kept for
        // replay.
        this.mViewCommands.beforeApply(updateUserCommand);
        // Null or empty mViews skips forwarding and afterApply.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<UserView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                UserView view = iterator.next();
                view.updateUser(user, position);
            }

            this.mViewCommands.afterApply(updateUserCommand);
        }
    }

    /**
     * Messages are queued too: a view attaching later shows every earlier message again, one per
     * stored command, in order.
     */
    @Override
    public void showMessage(PromptPresenter.PromptType type) {
        UserViewState.ShowMessageCommand showMessageCommand = new UserViewState.ShowMessageCommand(type);
        this.mViewCommands.beforeApply(showMessageCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<UserView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                UserView view = iterator.next();
                view.showMessage(type);
            }

            this.mViewCommands.afterApply(showMessageCommand);
        }
    }

    /**
     * Stores the PromptType as message; apply passes it back to showMessage, null included.
     */
    public class ShowMessageCommand extends ViewCommand<UserView> {
        public final PromptPresenter.PromptType message;

        ShowMessageCommand(PromptPresenter.PromptType message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(UserView view) {
            view.showMessage(this.message);
        }
    }

    /**
     * Holds the profile reference and its position; the profile is not copied, so changes to it
     * after the call are visible on replay.
     */
    public class UpdateUserCommand extends ViewCommand<UserView> {
        public final UserProfile user;
        public final int position;

        UpdateUserCommand(UserProfile user, int position) {
            // This tag must stay equal to the view method name used by AddToEndStrategy.
            super("updateUser", AddToEndStrategy.class);
            this.user = user;
            this.position = position;
        }

        @Override
        public void apply(UserView view) {
            view.updateUser(this.user, this.position);
        }
    }
}
