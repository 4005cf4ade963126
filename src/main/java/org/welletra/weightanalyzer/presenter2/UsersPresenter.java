/*
 * Loads all user profiles into the view, keeps their count for getEntryCount, and hides the
 * floating action button once five or more profiles exist; removeUser deletes a profile and
 * reselects the current user before refreshing.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events.UsersView;

public class UsersPresenter extends BasePresenter<UsersView> {
    private int count;

    public int getEntryCount() {
        return count;
    }

    public void refresh() {
        List<UserProfile> entries = DataProvider.getUsers();
        count = entries.size();
        getView().updateUsers(entries);
        getView().hideFab(count >= 5);
    }

    /**
     * Deletes the user's row, makes DataProvider.getUser() the
     * current user, then reloads so the count and button state follow.
     */
    public void removeUser(UserProfile user) {
        DataProvider.deleteUser(user);
        // The stored name is cleared before DataProvider.getUser() is read, so that read sees no
        // current-user name.
        AppPreferences.getInstance().setCurrentUser("");
        AppPreferences.getInstance().setCurrentUser(DataProvider.getUser().getName());
        refresh();
    }
}
