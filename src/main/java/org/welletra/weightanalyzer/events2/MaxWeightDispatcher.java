/*
 * Fans out each MaxWeightListener call to the listeners held in mViews, and checkFullVersion is
 * among them because MaxWeightListener extends FullVersionView. Every method follows one order. It
 * builds an inner event that holds its arguments, hands the event to mViewCommands.beforeApply,
 * calls the same method on each listener in the iteration order of mViews, and then hands the same
 * event to afterApply. Because the command list in mViewCommands keeps events, each event's
 * apply(...) can later reissue the call on a listener. The event classes are inner (non-static),
 * so each instance also holds a reference to the dispatcher that created it.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Sends each MaxWeightListener call to every listener in mViews, first wrapping it in an event whose
 * apply(...) can repeat the call.
 */
public class MaxWeightDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MaxWeightListener> implements MaxWeightListener {
    @Override
    public void updateMaxWeight(String value) {
        // A fresh event is built on every call, whether or not any listener is attached. Two calls
        // with the same value therefore produce two separate event objects.
        MaxWeightEvent event = new MaxWeightEvent(value);
        mViewCommands.beforeApply(event);
        // beforeApply has already seen the event here; a null or empty mViews ends the call with no listener
        // calls and no afterApply.
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.updateMaxWeight(value);
            // Reached only after every listener has returned; a listener that throws stops the
            // loop before afterApply.
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void unavailableMaxWeight() {
        // The event carries no data, only the command name and the strategy class. Its apply(...)
        // simply calls unavailableMaxWeight again.
        UnavailableMaxWeightEvent event = new UnavailableMaxWeightEvent();
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.unavailableMaxWeight();
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        // Same order as updateMaxWeight: beforeApply first, then the listeners and afterApply only when mViews has
        // entries.
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.updateHeightValue(heightValues, currentPosition);
            mViewCommands.afterApply(event);
        }
    }

    /**
     * ageValues and currentPosition are passed on exactly as received. Nothing here checks
     * currentPosition against the size of the list, so the listeners and AgeValueEvent get
     * whatever the caller gave.
     */
    @Override
    public void updateAgeValue(List<String> ageValues, int currentPosition) {
        AgeValueEvent event = new AgeValueEvent(ageValues, currentPosition);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.updateAgeValue(ageValues, currentPosition);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        // gender is not checked, so a null passes into SexEvent and through to every listener
        // unchanged.
        SexEvent event = new SexEvent(gender);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.updateSex(gender);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateTitleHeight(String title) {
        // The title string goes to the listeners and into TitleHeightEvent as given; no trimming
        // or null check happens here.
        TitleHeightEvent event = new TitleHeightEvent(title);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.updateTitleHeight(title);
            mViewCommands.afterApply(event);
        }
    }

    /**
     * This call is not declared in MaxWeightListener itself; it comes from FullVersionView. It is
     * dispatched in the same order as the other methods.
     */
    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(MaxWeightListener line : mViews)
                line.checkFullVersion(isReleaseVersion, phrase);
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Holds the value from updateMaxWeight. The first super argument names the command and the
     * second names the strategy class that mViewCommands applies to this event.
     */
    public class MaxWeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final String maxWeight;

        MaxWeightEvent(String value) {
            super("updateMaxWeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            maxWeight = value;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            // Uses only the stored field, so a repeated call carries the string from the original
            // dispatch.
            ml.updateMaxWeight(maxWeight);
        }
    }


    public class UnavailableMaxWeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        UnavailableMaxWeightEvent() {
            super("unavailableMaxWeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.unavailableMaxWeight();
        }
    }


    /**
     * Worked example: updateHeightValue(list, 2) stores values = list and currentPosition = 2, and
     * apply(ml) then calls ml.updateHeightValue(list, 2) with that same list object.
     */
    public class HeightValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // This is a reference assignment, so values and the caller's heightValues are the same
            // list.
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.updateHeightValue(values, currentPosition);
        }
    }


    /**
     * Has the same shape as HeightValueEvent but reissues updateAgeValue. The constructor's second
     * parameter is stored as currentPosition.
     */
    public class AgeValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final List<String> values;
        public final int currentPosition;

        AgeValueEvent(List<String> ageValues, int currentHeight) {
            super("updateAgeValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = ageValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.updateAgeValue(values, currentPosition);
        }
    }


    /**
     * Keeps the Gender passed to updateSex, including null, so apply(...) repeats the call with
     * that exact value.
     */
    public class SexEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final Gender sex;

        SexEvent(Gender g) {
            super("updateSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            sex = g;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.updateSex(sex);
        }
    }


    /**
     * Stores the single title string so that apply(...) can hand it back to updateTitleHeight.
     */
    public class TitleHeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final String heightTitle;

        TitleHeightEvent(String title) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            heightTitle = title;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.updateTitleHeight(heightTitle);
        }
    }


    /**
     * Repeats checkFullVersion. The boolean and the int are copied by value, so later changes in
     * the caller cannot affect them.
     */
    public class FullVersionEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MaxWeightListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The fields keep the argument order of checkFullVersion so that apply(...) repeats the
            // call unchanged.
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void apply(MaxWeightListener ml) {
            ml.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
