/*
 * Records the four UserListener calls as commands and relays each one to the attached views, so
 * they can be replayed to a view that attaches later. Each method wraps its argument in an event,
 * passes it through the inherited mViewCommands queue, and calls the same method on every view in
 * mViews; each event's apply() repeats that call. The payloads are a name string, a Gender value,
 * a UserProfile and a boolean.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * View state: records each command and forwards it to the attached views.
 */
public class UserBroadcaster
        extends com.arellomobile.mvp.viewstate.MvpViewState<UserListener> implements UserListener {

    /**
     * Each method below follows one order: build the event, pass it to beforeApply, call every view in mViews,
     * then pass it to afterApply.
     */
    @Override
    public void onTitleChanged(String userName) {
        UserTitleEvent event = new UserTitleEvent(userName);
        mViewCommands.beforeApply(event);
        // With mViews null or empty, no view is called and afterApply is skipped, but beforeApply has already received
        // the event.
        if (mViews != null && !mViews.isEmpty()) {
            for (UserListener s : mViews) {
                s.onTitleChanged(userName);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onSexChanged(EnumLookup.Gender gender) {
        // A null gender is stored and forwarded like any other value; nothing here checks it.
        UserSexEvent event = new UserSexEvent(gender);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (UserListener s : mViews) {
                s.onSexChanged(gender);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onColorsChanged(UserProfile userProfile) {
        // The UserProfile is held by reference, so a replay passes the same object in whatever
        // state it has at that time.
        UserColorsEvent event = new UserColorsEvent(userProfile);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (UserListener s : mViews) {
                s.onColorsChanged(userProfile);
            }
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void onNewUser(boolean isNew) {
        // Each call queues its own NewUserEvent, so calls that alternate true and false replay in
        // the same order, and the last replayed call carries the most recent flag.
        NewUserEvent event = new NewUserEvent(isNew);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (UserListener s : mViews) {
                s.onNewUser(isNew);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class UserTitleEvent extends com.arellomobile.mvp.viewstate.ViewCommand<UserListener> {
        public final String title;

        UserTitleEvent(String title) {
            // Every event class in this file has its own tag (updateUserTitle, updateUserSex,
            // updateUserColors, newUser), but AddToEndStrategy appends commands without consulting
            // the tag.
            super("updateUserTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(UserListener userView) {
            userView.onTitleChanged(title);
        }
    }
    public class UserSexEvent extends com.arellomobile.mvp.viewstate.ViewCommand<UserListener> {
        public final EnumLookup.Gender gender;

        UserSexEvent(EnumLookup.Gender gender) {
            super("updateUserSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The enum constant is kept as it is, so a replay passes back the identical constant.
            this.gender = gender;
        }

        @Override
        public void apply(UserListener userView) {
            userView.onSexChanged(gender);
        }
    }
    public class UserColorsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<UserListener> {
        /**
         * The field is named profile, and apply() passes this whole profile to onColorsChanged.
         */
        public final UserProfile profile;

        UserColorsEvent(UserProfile profile) {
            super("updateUserColors", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(UserListener userView) {
            userView.onColorsChanged(profile);
        }
    }
    public class NewUserEvent extends com.arellomobile.mvp.viewstate.ViewCommand<UserListener> {
        public final boolean isNew;

        NewUserEvent(boolean isNew) {
            super("newUser", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isNew = isNew;
        }

        @Override
        public void apply(UserListener userView) {
            userView.onNewUser(isNew);
        }
    }
}
