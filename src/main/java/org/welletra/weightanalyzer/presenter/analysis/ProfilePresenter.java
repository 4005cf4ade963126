/*
 * Edits one UserProfile for a UserListener view. setProfile must run first, because every other
 * method dereferences the held profile. Name changes go straight to DataProvider.updateUserActive,
 * while gender and avatar color edits only change the in-memory object and redraw the view.
 * deleteProfile removes the user and then points the current-user preference at whichever user
 * DataProvider returns next.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.UserListener;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class ProfilePresenter extends BasePresenter<UserListener>
{
    private UserProfile profile;
    /**
     * Stored by setProfile and passed to onNewUser; no other method reads it.
     */
    private boolean isNew;

    public void setProfile(final UserProfile profile, boolean isNew)
    {
        this.isNew = isNew;
        // A null argument becomes a blank UserProfile, so later calls never meet a null profile.
        this.profile = profile == null ? new UserProfile() : profile;
        refreshView();
        getView().onNewUser( isNew );
    }

    public UserProfile getProfile()
    {
        return profile;
    }

    public void setField(final int type, final String value)
    {
        // Types 1 to 4 pick the avatar color slot; any other type changes nothing but still sends
        // onColorsChanged.
        switch( type ) {
            case 1:
                profile.setAvatarColor1( value );
                break;
            case 2:
                profile.setAvatarColor2( value );
                break;
            case 3:
                profile.setAvatarColor3( value );
                break;
            case 4:
                profile.setAvatarColor4( value );
                break;
        }
        getView().onColorsChanged(profile);
    }

    public void refreshView()
    {
        getView().onTitleChanged( profile.getUserName() );
        getView().onSexChanged( profile.getGender() );
        getView().onColorsChanged( profile );
    }

    public void deleteProfile() {
        DataProvider.deleteUser( profile );

        // The current user is blanked first, then set to the name DataProvider.getUser returns
        // after the deletion.
        AppPreferences.getInstance().setCurrentUser("");
        AppPreferences.getInstance().setCurrentUser( DataProvider.getUser().getName() );
    }

    public void setName(final String value)
    {
        profile.setUserName( value );
        // Only the name change is written through; gender and colors stay unsaved here.
        DataProvider.updateUserActive( profile );
    }

    public void setGender(EnumLookup.Gender value)
    {
        // A different gender resets the avatar colors
        if( profile.getGender() != value ) {
            profile.setAvatarColor1(null);
            profile.setAvatarColor2(null);
            profile.setAvatarColor3(null);
            profile.setAvatarColor4(null);
        }

        profile.setGender(value);

        getView().onSexChanged( profile.getGender() );
        getView().onColorsChanged( profile );
    }
}
