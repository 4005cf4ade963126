package org.welletra.weightanalyzer.events;

import java.util.Iterator;
import java.util.List;

import com.app.di.viewstate.ViewCommand;
import com.app.di.viewstate.ViewState;
import com.app.di.viewstate.strategy.SingleStateStrategy;

import org.welletra.weightanalyzer.model.UserProfile;

/**
 * Wraps each UsersView call in a command and forwards it to every attached view.
 */
public class UsersViewState extends ViewState<UsersView> implements UsersView {

    @Override
    public void updateUsers(List<UserProfile> list) {
        UsersViewState.UpdateUsersCommand updateUsersCommand = new UsersViewState.UpdateUsersCommand(list);
        // beforeApply is called whether or not any view is attached.
        this.commands.beforeApply(updateUsersCommand);
        // Forwarding and afterApply only happen when the view list is non-null and non-empty.
        if(this.views != null && !this.views.isEmpty()) {
            Iterator<UsersView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                UsersView view = iterator.next();
                view.updateUsers(list);
            }

            this.commands.afterApply(updateUsersCommand);
        }
    }

    @Override
    public void hideFab(boolean hide) {
        // Hiding and showing the button share one command type, and the flag tells them apart.
        UsersViewState.HideFabCommand hideFabCommand = new UsersViewState.HideFabCommand(hide);
        this.commands.beforeApply(hideFabCommand);
        if(this.views != null && !this.views.isEmpty()) {
            Iterator<UsersView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                UsersView view = iterator.next();
                view.hideFab(hide);
            }

            this.commands.afterApply(hideFabCommand);
        }
    }

    /**
     * Keeps the hide flag so that apply can repeat it on a view.
     */
    public class HideFabCommand extends ViewCommand<UsersView> {
        public final boolean hidden;

        HideFabCommand(boolean hidden) {
            super("hideFab", SingleStateStrategy.class);
            this.hidden = hidden;
        }

        @Override
        public void apply(UsersView view) {
            view.hideFab(this.hidden);
        }
    }

    /**
     * Keeps the profile list so that apply can repeat it on a view.
     */
    public class UpdateUsersCommand extends ViewCommand<UsersView> {
        public final List<UserProfile> users;

        UpdateUsersCommand(List<UserProfile> users) {
            super("updateUsers", SingleStateStrategy.class);
            this.users = users;
        }

        @Override
        public void apply(UsersView view) {
            view.updateUsers(this.users);
        }
    }
}
