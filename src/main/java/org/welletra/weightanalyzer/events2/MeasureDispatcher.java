package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.utils.EnumLookup.BodyFatCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each MeasureListener call to every listener in b, and first wraps it in an event object
 * whose a(...) can repeat the same call later.
 */
public class MeasureDispatcher extends com.a.a.b.a_2<MeasureListener> implements MeasureListener {
    @Override
    public void updateTitle(String text1, String text2, String text3, String text4) {
        TitleEvent event = new TitleEvent(text1, text2, text3, text4);
        // The event goes to a.a before the listener check, so a.a receives it even when b is null
        // or empty.
        a.a(event);
        // A null or empty b skips both the direct listener calls and a.b, and the method returns.
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateTitle(text1, text2, text3, text4);
            // a.b receives the same event only after every listener has returned; an exception
            // from one listener skips the remaining listeners and a.b.
            a.b(event);
        }
    }

    @Override
    public void updateFat(String text, BodyFatCategory category) {
        // Same order as updateTitle: a.a always runs, then the listeners and a.b run only when b
        // has entries.
        FatEvent event = new FatEvent(text, category);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateFat(text, category);
            a.b(event);
        }
    }

    @Override
    public void updateHeight(List<String> heightValues, int currentHeight) {
        // Same order as updateTitle; the list and int are passed on unchanged.
        HeightEvent event = new HeightEvent(heightValues, currentHeight);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateHeight(heightValues, currentHeight);
            a.b(event);
        }
    }

    @Override
    public void updateWaist(List<String> waistValues, int currentWaist) {
        WaistEvent event = new WaistEvent(waistValues, currentWaist);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateWaist(waistValues, currentWaist);
            a.b(event);
        }
    }

    @Override
    public void updateNeck(List<String> neckValues, int currentNeck) {
        NeckEvent event = new NeckEvent(neckValues, currentNeck);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateNeck(neckValues, currentNeck);
            a.b(event);
        }
    }

    @Override
    public void updateHips(List<String> hipsValues, int currentHips) {
        HipsEvent event = new HipsEvent(hipsValues, currentHips);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateHips(hipsValues, currentHips);
            a.b(event);
        }
    }

    @Override
    public void updateSex(Gender g) {
        SexEvent event = new SexEvent(g);
        a.a(event);
        if(b != null && !b.isEmpty()) {
            for(MeasureListener line : b)
                line.updateSex(g);
            a.b(event);
        }
    }


    /**
     * Holds the four title strings exactly as given, and a(...) repeats updateTitle with them in
     * the same order.
     */
    public class TitleEvent extends com.a.a.b.b_2<MeasureListener> {
        public final String line1;
        public final String line2;
        public final String line3;
        public final String line4;

        TitleEvent(String text1, String text2, String text3, String text4) {
            super("updateTitle", com.a.a.b.a.a_2.class);
            line1 = text1;
            line2 = text2;
            line3 = text3;
            line4 = text4;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateTitle(line1, line2, line3, line4);
        }
    }


    public class FatEvent extends com.a.a.b.b_2<MeasureListener> {
        public final String title;
        public final BodyFatCategory category;

        FatEvent(String text, BodyFatCategory cat) {
            super("updateFat", com.a.a.b.a.a_2.class);
            title = text;
            category = cat;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateFat(title, category);
        }
    }


    public class HeightEvent extends com.a.a.b.b_2<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        /**
         * The currentHeight parameter is stored as currentPosition, and nothing checks it against
         * the list size.
         */
        HeightEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            // Keeps the caller's list reference, not a copy, so later edits to that list show up
            // when the event is repeated through a(...).
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateHeight(values, currentPosition);
        }
    }


    public class WaistEvent extends com.a.a.b.b_2<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        WaistEvent(List<String> waistValues, int currentHeight) {
            super("updateWaistValue", com.a.a.b.a.a_2.class);
            values = waistValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateWaist(values, currentPosition);
        }
    }


    public class NeckEvent extends com.a.a.b.b_2<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        NeckEvent(List<String> neckValues, int currentHeight) {
            super("updateNeckValue", com.a.a.b.a.a_2.class);
            values = neckValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateNeck(values, currentPosition);
        }
    }


    public class HipsEvent extends com.a.a.b.b_2<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        HipsEvent(List<String> hipsValues, int currentHeight) {
            super("updateHipsValue", com.a.a.b.a.a_2.class);
            values = hipsValues;
            currentPosition = currentHeight;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateHips(values, currentPosition);
        }
    }


    public class SexEvent extends com.a.a.b.b_2<MeasureListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.a.a.b.a.a_2.class);
            sex = g;
        }

        @Override
        public void a(MeasureListener ml) {
            ml.updateSex(sex);
        }
    }
}
