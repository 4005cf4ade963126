package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Same pattern as the other dispatchers: each ProfileListener call is wrapped in an event, passed
 * to a.a, then sent to every listener in b.
 */
public class ProfileDispatcher extends com.a.a.b.a_2<ProfileListener> implements ProfileListener {
    @Override
    public void updateIdealWeights(List<WeightCalculator> weights) {
        IdealWeightsEvent event = new IdealWeightsEvent(weights);
        a.a(event);
        // With no listeners, only a.a sees the event; a.b is reached only after all listeners have
        // returned.
        if(b != null && !b.isEmpty()) {
            for(ProfileListener line : b)
                line.updateIdealWeights(weights);
            a.b(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(ProfileListener line : b)
                line.updateHeightValue(heightValues, currentPosition);
            a.b(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        SexEvent event = new SexEvent(gender);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(ProfileListener line : b)
                line.updateSex(gender);
            a.b(event);
        }
    }

    @Override
    public void updateTitleHeight(String title) {
        TitleHeightEvent event = new TitleHeightEvent(title);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(ProfileListener line : b)
                line.updateTitleHeight(title);
            a.b(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(ProfileListener line : b)
                line.checkFullVersion(isReleaseVersion, phrase);
            a.b(event);
        }
    }


    public class IdealWeightsEvent extends com.a.a.b.b_2<ProfileListener> {
        public final List<WeightCalculator> weights;

        IdealWeightsEvent(List<WeightCalculator> w) {
            super("updateIdealWeights", com.a.a.b.a.a_2.class);
            // Stores the caller's list reference, so a later a(...) sees the list's contents at
            // that time, not at the time of dispatch.
            weights = w;
        }

        @Override
        public void a(ProfileListener pl) {
            pl.updateIdealWeights(weights);
        }
    }


    public class HeightValueEvent extends com.a.a.b.b_2<ProfileListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            values = heightValues;
            // currentHeight is stored as currentPosition, and the int is not checked against the
            // list size.
            currentPosition = currentHeight;
        }

        @Override
        public void a(ProfileListener pl) {
            pl.updateHeightValue(values, currentPosition);
        }
    }


    public class SexEvent extends com.a.a.b.b_2<ProfileListener> {
        public final Gender g;

        SexEvent(Gender gender) {
            super("updateSex", com.a.a.b.a.a_2.class);
            g = gender;
        }

        @Override
        public void a(ProfileListener pl) {
            pl.updateSex(g);
        }
    }


    public class TitleHeightEvent extends com.a.a.b.b_2<ProfileListener> {
        public final String heightTitle;

        TitleHeightEvent(String title) {
            super("updateTitleHeight", com.a.a.b.a.a_2.class);
            heightTitle = title;
        }

        @Override
        public void a(ProfileListener pl) {
            pl.updateTitleHeight(heightTitle);
        }
    }


    public class FullVersionEvent extends com.a.a.b.b_2<ProfileListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            // isReleaseVersion becomes fullVersionEnable and phrase becomes versionMessageText,
            // and a(...) passes them back in that order.
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void a(ProfileListener pl) {
            pl.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
