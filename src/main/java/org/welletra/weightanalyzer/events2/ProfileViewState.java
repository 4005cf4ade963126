/*
 * Mirrors every ProfileView call into the inherited mViewCommands so a view attached later can be
 * brought up to date. Each setter has its own inner command holding its arguments, and that
 * command's apply calls the same setter again. Arguments are stored as given, so lists and the
 * String array are held by reference, and nothing is range-checked or null-checked. All six
 * commands carry distinct tags and name AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

/**
 * Each of the six setters builds its own command, passes it to beforeApply, calls every view in mViews, and
 * calls afterApply only when mViews has views.
 */
public class ProfileViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ProfileView>
        implements ProfileView {

    @Override
    public void setProfile(Gender p, BodyType bodyType) {
        UpdateProfileCommand command = new UpdateProfileCommand(p, bodyType);
        mViewCommands.beforeApply(command);

        // If mViews is null or empty, the method returns before afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setProfile(p, bodyType);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setAgeValue(List<String> list, int i) {
        UpdateAgeValueCommand command = new UpdateAgeValueCommand(list, i);
        mViewCommands.beforeApply(command);

        // Skips delivery and afterApply when no view is attached; the age command has already gone
        // to beforeApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setAgeValue(list, i);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setHeightValue(List<String> list, int i) {
        UpdateHeightValueCommand command = new UpdateHeightValueCommand(list, i);
        mViewCommands.beforeApply(command);

        // Same guard for the height list. Moving beforeApply below this check would keep the
        // command from reaching the queue whenever no view is attached.
        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setHeightValue(list, i);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setTitleHeight(String s) {
        UpdateTitleHeightCommand command = new UpdateTitleHeightCommand(s);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setTitleHeight(s);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setUnit(String s) {
        UpdateUnitCommand command = new UpdateUnitCommand(s);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setUnit(s);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setUnitArray(String[] s) {
        // setUnitArray is recorded through GetUnitArrayCommand, whose apply calls setUnitArray
        // with the same array.
        GetUnitArrayCommand command = new GetUnitArrayCommand(s);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (ProfileView view : mViews) {
            view.setUnitArray(s);
        }

        mViewCommands.afterApply(command);
    }

    public class UpdateTitleHeightCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        public final String title;

        UpdateTitleHeightCommand(String s) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The title string is kept as given and handed back to setTitleHeight on replay.
            this.title = s;
        }

        @Override
        public void apply(ProfileView view) {
            view.setTitleHeight(title);
        }
    }

    public class UpdateUnitCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        public final String unit;

        UpdateUnitCommand(String s) {
            super("updateUnit", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Kept as given for setUnit; a null unit is stored and replayed as null.
            this.unit = s;
        }

        @Override
        public void apply(ProfileView view) {
            view.setUnit(unit);
        }
    }

    public class UpdateHeightValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        public final List<String> values;
        /**
         * index keeps the int passed as i alongside the height list. No check ties it to the
         * list's size, so for a list of 3 entries an index of 5 still reaches the view.
         */
        public final int index;

        UpdateHeightValueCommand(List<String> list, int i) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void apply(ProfileView view) {
            view.setHeightValue(values, index);
        }
    }

    public class GetUnitArrayCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        /**
         * Holds the array reference, so element changes made by the caller after this call also
         * appear on replay.
         */
        public final String[] units;

        GetUnitArrayCommand(String[] s) {
            super("getUnitArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.units = s;
        }

        @Override
        public void apply(ProfileView view) {
            view.setUnitArray(units);
        }
    }

    public class UpdateAgeValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        public final List<String> values;
        /**
         * Same pairing as the height command: the age list and the int are stored together and
         * passed back in that order.
         */
        public final int index;

        UpdateAgeValueCommand(List<String> list, int i) {
            super("updateAgeValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void apply(ProfileView view) {
            view.setAgeValue(values, index);
        }
    }

    public class UpdateProfileCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileView> {

        /**
         * profile holds the Gender and goal holds the BodyType; apply passes them back in that
         * order to setProfile.
         */
        public final Gender profile;
        public final BodyType goal;

        UpdateProfileCommand(Gender p, BodyType b) {
            super("updateProfile", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.profile = p;
            this.goal = b;
        }

        @Override
        public void apply(ProfileView view) {
            view.setProfile(profile, goal);
        }
    }
}
