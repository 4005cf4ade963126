package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.utils.BodyType;
import org.welletra.weightanalyzer.utils.Gender;

/**
 * Each of the six setters builds its own command, passes it to a.a, calls every view in b, and
 * calls a.b only when b has views.
 */
public class ProfileViewState extends com.a.a.b.a_2<ProfileView>
        implements ProfileView {

    @Override
    public void setProfile(Gender p, BodyType bodyType) {
        UpdateProfileCommand command = new UpdateProfileCommand(p, bodyType);
        a.a(command);

        // If b is null or empty, the method returns before a.b.
        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setProfile(p, bodyType);
        }

        a.b(command);
    }

    @Override
    public void setAgeValue(List<String> list, int i) {
        UpdateAgeValueCommand command = new UpdateAgeValueCommand(list, i);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setAgeValue(list, i);
        }

        a.b(command);
    }

    @Override
    public void setHeightValue(List<String> list, int i) {
        // This resolves to the nested UpdateHeightValueCommand below, which replays
        // setHeightValue. WeightViewState has its own class with the same name.
        UpdateHeightValueCommand command = new UpdateHeightValueCommand(list, i);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setHeightValue(list, i);
        }

        a.b(command);
    }

    @Override
    public void setTitleHeight(String s) {
        UpdateTitleHeightCommand command = new UpdateTitleHeightCommand(s);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setTitleHeight(s);
        }

        a.b(command);
    }

    @Override
    public void setUnit(String s) {
        UpdateUnitCommand command = new UpdateUnitCommand(s);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setUnit(s);
        }

        a.b(command);
    }

    @Override
    public void setUnitArray(String[] s) {
        // GetUnitArrayCommand replays setUnitArray and stores the array reference, so later
        // changes to its elements are replayed too.
        GetUnitArrayCommand command = new GetUnitArrayCommand(s);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ProfileView view : b) {
            view.setUnitArray(s);
        }

        a.b(command);
    }

    public class UpdateTitleHeightCommand extends com.a.a.b.b_2<ProfileView> {

        public final String title;

        UpdateTitleHeightCommand(String s) {
            super("updateTitleHeight", com.a.a.b.a.a_2.class);
            this.title = s;
        }

        @Override
        public void a(ProfileView view) {
            view.setTitleHeight(title);
        }
    }

    public class UpdateUnitCommand extends com.a.a.b.b_2<ProfileView> {

        public final String unit;

        UpdateUnitCommand(String s) {
            super("updateUnit", com.a.a.b.a.a_2.class);
            this.unit = s;
        }

        @Override
        public void a(ProfileView view) {
            view.setUnit(unit);
        }
    }

    public class UpdateHeightValueCommand extends com.a.a.b.b_2<ProfileView> {

        public final List<String> values;
        public final int index;

        UpdateHeightValueCommand(List<String> list, int i) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void a(ProfileView view) {
            view.setHeightValue(values, index);
        }
    }

    public class GetUnitArrayCommand extends com.a.a.b.b_2<ProfileView> {

        public final String[] units;

        GetUnitArrayCommand(String[] s) {
            super("getUnitArray", com.a.a.b.a.a_2.class);
            this.units = s;
        }

        @Override
        public void a(ProfileView view) {
            view.setUnitArray(units);
        }
    }

    public class UpdateAgeValueCommand extends com.a.a.b.b_2<ProfileView> {

        public final List<String> values;
        public final int index;

        /**
         * The age list and index are stored as given, and the index is not checked against the
         * list size.
         */
        UpdateAgeValueCommand(List<String> list, int i) {
            super("updateAgeValue", com.a.a.b.a.a_2.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void a(ProfileView view) {
            view.setAgeValue(values, index);
        }
    }

    /**
     * The Gender argument is stored as profile and the BodyType as goal, and replay passes them
     * back in that order.
     */
    public class UpdateProfileCommand extends com.a.a.b.b_2<ProfileView> {

        public final Gender profile;
        public final BodyType goal;

        UpdateProfileCommand(Gender p, BodyType b) {
            super("updateProfile", com.a.a.b.a.a_2.class);
            this.profile = p;
            this.goal = b;
        }

        @Override
        public void a(ProfileView view) {
            view.setProfile(profile, goal);
        }
    }
}
