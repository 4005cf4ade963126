package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each MaxWeightListener call to every listener in b, first wrapping it in an event whose
 * a(...) can repeat the call.
 */
public class MaxWeightDispatcher extends com.a.a.b.a_2<MaxWeightListener> implements MaxWeightListener {
    @Override
    public void updateMaxWeight(String value) {
        MaxWeightEvent event = new MaxWeightEvent(value);
        a.a(event);
        // a.a has already seen the event here; a null or empty b ends the call with no listener
        // calls and no a.b.
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.updateMaxWeight(value);
            // Reached only after every listener has returned; a listener that throws stops the
            // loop before a.b.
            a.b(event);
        }
    }

    @Override
    public void unavailableMaxWeight() {
        // unavailableMaxWeight carries no data, so its event has no fields and repeats as a call
        // with no arguments.
        UnavailableMaxWeightEvent event = new UnavailableMaxWeightEvent();
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.unavailableMaxWeight();
            a.b(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        // Same order as updateMaxWeight: a.a first, then the listeners and a.b only when b has
        // entries.
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.updateHeightValue(heightValues, currentPosition);
            a.b(event);
        }
    }

    @Override
    public void updateAgeValue(List<String> ageValues, int currentPosition) {
        // Same order; the list and position are passed on unchanged.
        AgeValueEvent event = new AgeValueEvent(ageValues, currentPosition);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.updateAgeValue(ageValues, currentPosition);
            a.b(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        SexEvent event = new SexEvent(gender);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.updateSex(gender);
            a.b(event);
        }
    }

    @Override
    public void updateTitleHeight(String title) {
        TitleHeightEvent event = new TitleHeightEvent(title);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.updateTitleHeight(title);
            a.b(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        // Inherited from FullVersionView and forwarded exactly like the max-weight updates.
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MaxWeightListener line : b)
                line.checkFullVersion(isReleaseVersion, phrase);
            a.b(event);
        }
    }


    public class MaxWeightEvent extends com.a.a.b.b_2<MaxWeightListener> {
        public final String maxWeight;

        MaxWeightEvent(String value) {
            super("updateMaxWeight", com.a.a.b.a.a_2.class);
            maxWeight = value;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.updateMaxWeight(maxWeight);
        }
    }


    public class UnavailableMaxWeightEvent extends com.a.a.b.b_2<MaxWeightListener> {
        UnavailableMaxWeightEvent() {
            super("unavailableMaxWeight", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.unavailableMaxWeight();
        }
    }


    public class HeightValueEvent extends com.a.a.b.b_2<MaxWeightListener> {
        /**
         * Holds the caller's list reference, not a copy, so later edits to that list are visible
         * when the event is repeated.
         */
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.updateHeightValue(values, currentPosition);
        }
    }


    public class AgeValueEvent extends com.a.a.b.b_2<MaxWeightListener> {
        public final List<String> values;
        public final int currentPosition;

        AgeValueEvent(List<String> ageValues, int currentHeight) {
            // The currentHeight parameter is stored as currentPosition.
            super("updateAgeValue", com.a.a.b.a.a_2.class);
            values = ageValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.updateAgeValue(values, currentPosition);
        }
    }


    public class SexEvent extends com.a.a.b.b_2<MaxWeightListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.a.a.b.a.a_2.class);
            sex = g;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.updateSex(sex);
        }
    }


    public class TitleHeightEvent extends com.a.a.b.b_2<MaxWeightListener> {
        public final String heightTitle;

        TitleHeightEvent(String title) {
            super("updateTitleHeight", com.a.a.b.a.a_2.class);
            heightTitle = title;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.updateTitleHeight(heightTitle);
        }
    }


    public class FullVersionEvent extends com.a.a.b.b_2<MaxWeightListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            // The fields keep the argument order of checkFullVersion so that a(...) repeats the
            // call unchanged.
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void a(MaxWeightListener ml) {
            ml.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
