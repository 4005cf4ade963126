package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each WaistListener call to every listener in b, after handing a repeatable event to a.a.
 */
public class WaistDispatcher extends com.a.a.b.a_2<WaistListener> implements WaistListener {
    @Override
    public void updateWaist(String title, BmiCategory category, SpannableString text) {
        // The SpannableString is stored by reference, and since it is mutable, span changes made
        // after this call also appear when the event is repeated.
        WaistEvent event = new WaistEvent(title, category, text);
        a.a(event);
        // With b null or empty, a.a has the event, but no listener is called and a.b does not run.
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.updateWaist(title, category, text);
            // Runs only after all listeners have returned; an exception in one listener skips the
            // rest and a.b.
            a.b(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        // Same order as updateWaist.
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.updateHeightValue(heightValues, currentPosition);
            a.b(event);
        }
    }

    @Override
    public void updateWaistValue(List<String> waistValues, int currentPosition) {
        WaistValueEvent event = new WaistValueEvent(waistValues, currentPosition);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.updateWaistValue(waistValues, currentPosition);
            a.b(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        SexEvent event = new SexEvent(gender);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.updateSex(gender);
            a.b(event);
        }
    }

    @Override
    public void updateTitleHeight(String title, String subtitle) {
        // Title and subtitle travel together, so repeating the event restores both in one call.
        TitleHeightEvent event = new TitleHeightEvent(title, subtitle);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.updateTitleHeight(title, subtitle);
            a.b(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        // Inherited from FullVersionView and forwarded in the same way as the waist updates.
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(WaistListener line : b)
                line.checkFullVersion(isReleaseVersion, phrase);
            a.b(event);
        }
    }


    public class WaistEvent extends com.a.a.b.b_2<WaistListener> {
        public final String title;
        public final BmiCategory category;
        public final SpannableString text;

        WaistEvent(String ttl, BmiCategory cat, SpannableString txt) {
            super("updateWaist", com.a.a.b.a.a_2.class);
            title = ttl;
            category = cat;
            text = txt;
        }

        @Override
        public void a(WaistListener wl) {
            wl.updateWaist(title, category, text);
        }
    }


    public class HeightValueEvent extends com.a.a.b.b_2<WaistListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            // Holds the caller's list reference, not a copy.
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(WaistListener wl) {
            wl.updateHeightValue(values, currentPosition);
        }
    }


    public class WaistValueEvent extends com.a.a.b.b_2<WaistListener> {
        public final List<String> values;
        public final int currentPosition;

        WaistValueEvent(List<String> waistValues, int currentHeight) {
            super("updateWaistValue", com.a.a.b.a.a_2.class);
            // The currentHeight parameter is stored as currentPosition, and nothing checks it
            // against the list size.
            values = waistValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(WaistListener wl) {
            wl.updateWaistValue(values, currentPosition);
        }
    }


    public class SexEvent extends com.a.a.b.b_2<WaistListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.a.a.b.a.a_2.class);
            sex = g;
        }

        @Override
        public void a(WaistListener wl) {
            wl.updateSex(sex);
        }
    }


    public class TitleHeightEvent extends com.a.a.b.b_2<WaistListener> {
        public final String title;
        public final String subtitle;

        TitleHeightEvent(String ttl, String subtitle) {
            super("updateTitleHeight", com.a.a.b.a.a_2.class);
            title = ttl;
            // this. is needed because the parameter has the same name as the field.
            this.subtitle = subtitle;
        }

        @Override
        public void a(WaistListener wl) {
            wl.updateTitleHeight(title, subtitle);
        }
    }


    public class FullVersionEvent extends com.a.a.b.b_2<WaistListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void a(WaistListener wl) {
            wl.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
