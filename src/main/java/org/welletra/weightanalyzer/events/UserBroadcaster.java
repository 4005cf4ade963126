package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class UserBroadcaster
        extends com.a.a.b.a_2<UserListener> implements UserListener {

    /**
     * Each method below follows one order: build the event, pass it to a.a, call every view in b,
     * then pass it to a.b.
     */
    @Override
    public void onTitleChanged(String userName) {
        UserTitleEvent event = new UserTitleEvent(userName);
        a.a(event);
        // With b null or empty, no view is called and a.b is skipped, but a.a has already received
        // the event.
        if (b != null && !b.isEmpty()) {
            for (UserListener s : b) {
                s.onTitleChanged(userName);
            }
            a.b(event);
        }
    }

    @Override
    public void onSexChanged(EnumLookup.Gender gender) {
        UserSexEvent event = new UserSexEvent(gender);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (UserListener s : b) {
                s.onSexChanged(gender);
            }
            a.b(event);
        }
    }

    @Override
    public void onColorsChanged(UserProfile userProfile) {
        UserColorsEvent event = new UserColorsEvent(userProfile);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (UserListener s : b) {
                s.onColorsChanged(userProfile);
            }
            a.b(event);
        }
    }

    @Override
    public void onNewUser(boolean isNew) {
        NewUserEvent event = new NewUserEvent(isNew);
        a.a(event);
        if (b != null && !b.isEmpty()) {
            for (UserListener s : b) {
                s.onNewUser(isNew);
            }
            a.b(event);
        }
    }

    /**
     * The constructors are package-private, so only code in this package can create these events.
     * Each a(UserListener) repeats the original call with its stored argument.
     */
    public class UserTitleEvent extends com.a.a.b.b_2<UserListener> {
        public final String title;

        UserTitleEvent(String title) {
            super("updateUserTitle", com.a.a.b.a.a_2.class);
            this.title = title;
        }

        @Override
        public void a(UserListener userView) {
            userView.onTitleChanged(title);
        }
    }
    public class UserSexEvent extends com.a.a.b.b_2<UserListener> {
        public final EnumLookup.Gender gender;

        UserSexEvent(EnumLookup.Gender gender) {
            super("updateUserSex", com.a.a.b.a.a_2.class);
            this.gender = gender;
        }

        @Override
        public void a(UserListener userView) {
            userView.onSexChanged(gender);
        }
    }
    /**
     * The profile is kept by reference, so changes made to it after this call show when the event
     * is replayed.
     */
    public class UserColorsEvent extends com.a.a.b.b_2<UserListener> {
        public final UserProfile profile;

        UserColorsEvent(UserProfile profile) {
            super("updateUserColors", com.a.a.b.a.a_2.class);
            this.profile = profile;
        }

        @Override
        public void a(UserListener userView) {
            userView.onColorsChanged(profile);
        }
    }
    public class NewUserEvent extends com.a.a.b.b_2<UserListener> {
        public final boolean isNew;

        NewUserEvent(boolean isNew) {
            super("newUser", com.a.a.b.a.a_2.class);
            this.isNew = isNew;
        }

        @Override
        public void a(UserListener userView) {
            userView.onNewUser(isNew);
        }
    }
}
