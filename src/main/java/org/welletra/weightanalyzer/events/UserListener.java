/*
 * Four void callbacks, for a name string, a UserProfile, a Gender and a new-user flag, which
 * UserBroadcaster records and replays.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.view.ScreenView;

public interface UserListener extends ScreenView {

    void onTitleChanged(String userName);
    void onColorsChanged(UserProfile userProfile);
    void onSexChanged(EnumLookup.Gender sex);

    void onNewUser(boolean isNew);

}
