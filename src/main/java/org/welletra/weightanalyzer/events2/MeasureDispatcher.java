/*
 * Relays each MeasureListener call to the listeners in mViews, after first recording the call as a
 * repeatable event in mViewCommands. All seven methods share one shape. Each builds an inner event
 * from its arguments, passes it to beforeApply, calls the same method on every listener, and then
 * passes the event to afterApply. Each event's apply(...) reissues the original call from its
 * stored fields. Unlike the dispatchers that serve FullVersionView listeners, this one has no
 * checkFullVersion method.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.utils.EnumLookup.BodyFatCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each MeasureListener call to every listener in mViews, and first wraps it in an event object
 * whose apply(...) can repeat the same call later.
 */
public class MeasureDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureListener> implements MeasureListener {
    /**
     * text1 to text4 keep their positions through TitleEvent and through every listener call.
     * Nothing here inspects them, so null or empty strings pass through as given.
     */
    @Override
    public void updateTitle(String text1, String text2, String text3, String text4) {
        TitleEvent event = new TitleEvent(text1, text2, text3, text4);
        // The event goes to beforeApply before the listener check, so beforeApply receives it even when mViews is null
        // or empty.
        mViewCommands.beforeApply(event);
        // A null or empty mViews skips both the direct listener calls and afterApply, and the method returns.
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateTitle(text1, text2, text3, text4);
            // afterApply receives the same event only after every listener has returned; an exception
            // from one listener skips the remaining listeners and afterApply.
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateFat(String text, BodyFatCategory category) {
        // Same order as updateTitle: beforeApply always runs, then the listeners and afterApply run only when mViews
        // has entries.
        FatEvent event = new FatEvent(text, category);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateFat(text, category);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateHeight(List<String> heightValues, int currentHeight) {
        // currentHeight is forwarded unchanged and becomes currentPosition inside HeightEvent.
        // heightValues is passed as the same list object to the listeners and to the event.
        HeightEvent event = new HeightEvent(heightValues, currentHeight);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateHeight(heightValues, currentHeight);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateWaist(List<String> waistValues, int currentWaist) {
        // Follows the same steps as updateHeight for waist values; WaistEvent keeps the
        // waistValues reference and currentWaist.
        WaistEvent event = new WaistEvent(waistValues, currentWaist);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateWaist(waistValues, currentWaist);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateNeck(List<String> neckValues, int currentNeck) {
        // Follows the same steps as updateHeight for neck values; NeckEvent keeps the neckValues
        // reference and currentNeck.
        NeckEvent event = new NeckEvent(neckValues, currentNeck);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateNeck(neckValues, currentNeck);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateHips(List<String> hipsValues, int currentHips) {
        // Follows the same steps as updateHeight for hip values; HipsEvent keeps the hipsValues
        // reference and currentHips.
        HipsEvent event = new HipsEvent(hipsValues, currentHips);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateHips(hipsValues, currentHips);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateSex(Gender g) {
        // g is not checked, so a null Gender reaches the listeners and is stored in SexEvent as it
        // is.
        SexEvent event = new SexEvent(g);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MeasureListener line : mViews)
                line.updateSex(g);
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Holds the four title strings exactly as given, and apply(...) repeats updateTitle with them in
     * the same order.
     */
    public class TitleEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final String line1;
        public final String line2;
        public final String line3;
        public final String line4;

        TitleEvent(String text1, String text2, String text3, String text4) {
            super("updateTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            line1 = text1;
            line2 = text2;
            line3 = text3;
            line4 = text4;
        }

        @Override
        public void apply(MeasureListener ml) {
            // Replays the four strings captured at dispatch. Strings are immutable, so the
            // repeated call matches the original exactly.
            ml.updateTitle(line1, line2, line3, line4);
        }
    }


    /**
     * Stores the fat text and its BodyFatCategory together, so apply(...) always repeats both
     * values from the same dispatch. A null category is stored as it is.
     */
    public class FatEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final String title;
        public final BodyFatCategory category;

        FatEvent(String text, BodyFatCategory cat) {
            super("updateFat", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            title = text;
            category = cat;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateFat(title, category);
        }
    }


    /**
     * Worked example: updateHeight(list, 5) gives values = list and currentPosition = 5, and
     * apply(ml) then calls ml.updateHeight(list, 5).
     */
    public class HeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Keeps the caller's list reference, not a copy, so later edits to that list show up
            // when the event is repeated through apply(...).
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateHeight(values, currentPosition);
        }
    }


    /**
     * Carries updateWaist's arguments. The constructor parameter named currentHeight holds the
     * waist position here.
     */
    public class WaistEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        WaistEvent(List<String> waistValues, int currentHeight) {
            super("updateWaistValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = waistValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateWaist(values, currentPosition);
        }
    }


    /**
     * Carries updateNeck's arguments. Its list is kept by reference, and its position is copied as
     * an int.
     */
    public class NeckEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        NeckEvent(List<String> neckValues, int currentHeight) {
            super("updateNeckValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = neckValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateNeck(values, currentPosition);
        }
    }


    /**
     * Carries updateHips's arguments. Like the other value events, apply(...) passes the stored
     * list and position back unchanged.
     */
    public class HipsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final List<String> values;
        public final int currentPosition;

        HipsEvent(List<String> hipsValues, int currentHeight) {
            super("updateHipsValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = hipsValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateHips(values, currentPosition);
        }
    }


    /**
     * Holds the Gender from updateSex, including null, for apply(...) to pass back.
     */
    public class SexEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            sex = g;
        }

        @Override
        public void apply(MeasureListener ml) {
            ml.updateSex(sex);
        }
    }
}
