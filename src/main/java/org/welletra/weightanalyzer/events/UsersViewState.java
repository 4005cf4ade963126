/*
 * Wraps each UsersView call in a command, appends it to mViewCommands via AddToEndStrategy, and
 * forwards it to any attached views. A view attaching later replays all stored commands in call
 * order, so it receives every list update and fab toggle made before it appeared.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;
import java.util.List;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.welletra.weightanalyzer.model.UserProfile;

public class UsersViewState extends MvpViewState<UsersView> implements UsersView {

    @Override
    public void updateUsers(List<UserProfile> list) {
        UsersViewState.UpdateUsersCommand updateUsersCommand = new UsersViewState.UpdateUsersCommand(list);
        // Recorded first, whether or not any view is attached.
        this.mViewCommands.beforeApply(updateUsersCommand);
        // With mViews null or empty, only the recorded command remains; forwarding and afterApply
        // are skipped.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<UsersView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                UsersView view = iterator.next();
                view.updateUsers(list);
            }

            this.mViewCommands.afterApply(updateUsersCommand);
        }
    }

    @Override
    public void hideFab(boolean hide) {
        UsersViewState.HideFabCommand hideFabCommand = new UsersViewState.HideFabCommand(hide);
        this.mViewCommands.beforeApply(hideFabCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<UsersView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                UsersView view = iterator.next();
                view.hideFab(hide);
            }

            this.mViewCommands.afterApply(hideFabCommand);
        }
    }

    /**
     * hidden keeps the hide flag; true then false queues both, and replay ends with
     * hideFab(false).
     */
    public class HideFabCommand extends ViewCommand<UsersView> {
        public final boolean hidden;

        HideFabCommand(boolean hidden) {
            super("hideFab", AddToEndStrategy.class);
            this.hidden = hidden;
        }

        @Override
        public void apply(UsersView view) {
            view.hideFab(this.hidden);
        }
    }

    public class UpdateUsersCommand extends ViewCommand<UsersView> {
        /**
         * The caller's list reference, not a copy; later edits to that list appear on replay.
         */
        public final List<UserProfile> users;

        UpdateUsersCommand(List<UserProfile> users) {
            super("updateUsers", AddToEndStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(UsersView view) {
            view.updateUsers(this.users);
        }
    }
}
