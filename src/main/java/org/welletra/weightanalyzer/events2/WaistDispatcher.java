/*
 * Fans out each WaistListener call, including checkFullVersion from FullVersionView, to the
 * listeners in mViews. Every method builds an inner event from its arguments, gives it to
 * mViewCommands.beforeApply, calls the same method on each listener, and then gives the event to
 * afterApply. Events keep their arguments by reference. For the SpannableString in WaistEvent,
 * this means span changes made to that object after dispatch are visible when apply(...) repeats
 * the call.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each WaistListener call to every listener in mViews, after handing a repeatable event to beforeApply.
 */
public class WaistDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<WaistListener> implements WaistListener {
    @Override
    public void updateWaist(String title, BmiCategory category, SpannableString text) {
        // title, category and text go unchanged to every listener and to the event. None of them
        // is checked for null.
        WaistEvent event = new WaistEvent(title, category, text);
        mViewCommands.beforeApply(event);
        // With mViews null or empty, beforeApply has the event, but no listener is called and afterApply does not run.
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.updateWaist(title, category, text);
            // Runs only after all listeners have returned; an exception in one listener skips the
            // rest and afterApply.
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        // Worked example: updateHeightValue(list, 4) calls each listener with (list, 4) and stores
        // values = list and currentPosition = 4 for replay.
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.updateHeightValue(heightValues, currentPosition);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateWaistValue(List<String> waistValues, int currentPosition) {
        // Uses the same dispatch order as updateHeightValue, but for the waist value list and its
        // position.
        WaistValueEvent event = new WaistValueEvent(waistValues, currentPosition);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.updateWaistValue(waistValues, currentPosition);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        // A null gender is forwarded to every listener and stored in SexEvent without any check.
        SexEvent event = new SexEvent(gender);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.updateSex(gender);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateTitleHeight(String title, String subtitle) {
        // Unlike the single-title versions in the other dispatchers, this one carries both a title
        // and a subtitle. TitleHeightEvent keeps them in that order.
        TitleHeightEvent event = new TitleHeightEvent(title, subtitle);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.updateTitleHeight(title, subtitle);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        // This call comes from FullVersionView and runs through the same beforeApply, listener
        // loop and afterApply sequence.
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(WaistListener line : mViews)
                line.checkFullVersion(isReleaseVersion, phrase);
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Keeps all three updateWaist arguments. The SpannableString is shared with the caller rather
     * than copied.
     */
    public class WaistEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final String title;
        public final BmiCategory category;
        public final SpannableString text;

        WaistEvent(String ttl, BmiCategory cat, SpannableString txt) {
            super("updateWaist", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            title = ttl;
            category = cat;
            text = txt;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.updateWaist(title, category, text);
        }
    }


    /**
     * Holds the height list reference and the position. apply(...) hands both back to
     * updateHeightValue.
     */
    public class HeightValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.updateHeightValue(values, currentPosition);
        }
    }


    /**
     * Holds the waist list and position for updateWaistValue. The constructor parameter named
     * currentHeight carries the waist position.
     */
    public class WaistValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final List<String> values;
        public final int currentPosition;

        WaistValueEvent(List<String> waistValues, int currentHeight) {
            super("updateWaistValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = waistValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.updateWaistValue(values, currentPosition);
        }
    }


    /**
     * Stores the Gender, including null, so that apply(...) can repeat updateSex with it.
     */
    public class SexEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            sex = g;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.updateSex(sex);
        }
    }


    /**
     * Stores the title and subtitle in their argument order, and apply(...) passes them back in
     * the same order.
     */
    public class TitleHeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final String title;
        public final String subtitle;

        TitleHeightEvent(String ttl, String subtitle) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            title = ttl;
            this.subtitle = subtitle;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.updateTitleHeight(title, subtitle);
        }
    }


    /**
     * Copies the boolean and the int at construction, so a later apply(...) always repeats the
     * values from the original call.
     */
    public class FullVersionEvent extends com.arellomobile.mvp.viewstate.ViewCommand<WaistListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void apply(WaistListener wl) {
            wl.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
