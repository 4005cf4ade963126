/*
 * Passes the UserProfile list to the screen and toggles the fab by a flag.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.view.ScreenView;

public interface UsersView extends ScreenView {

    void updateUsers(List<UserProfile> profiles);

    void hideFab(boolean hide);
}
