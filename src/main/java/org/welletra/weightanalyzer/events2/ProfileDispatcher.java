/*
 * Forwards every ProfileListener call to the listeners in mViews, and checkFullVersion is included
 * because ProfileListener extends FullVersionView. Each method first wraps its arguments in an
 * inner event and passes it to mViewCommands.beforeApply. It then calls the same method on every
 * listener and passes the event to afterApply once they have all returned. An event's apply(...)
 * reissues the call from its stored fields, which lets the command list repeat it on a listener
 * later.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

/**
 * Same pattern as the other dispatchers: each ProfileListener call is wrapped in an event, passed
 * to beforeApply, then sent to every listener in mViews.
 */
public class ProfileDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<ProfileListener> implements ProfileListener {
    @Override
    public void updateIdealWeights(List<WeightCalculator> weights) {
        // The weights list goes to the listeners and into the event as one shared reference. A
        // null list is not rejected here.
        IdealWeightsEvent event = new IdealWeightsEvent(weights);
        mViewCommands.beforeApply(event);
        // With no listeners, only beforeApply sees the event; afterApply is reached only after all listeners have
        // returned.
        if(mViews != null && !mViews.isEmpty()) {
            for(ProfileListener line : mViews)
                line.updateIdealWeights(weights);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateHeightValue(List<String> heightValues, int currentPosition) {
        // Worked example: updateHeightValue(values, 3) sends (values, 3) to each listener and
        // stores currentPosition = 3. A later apply(pl) sends the same pair again.
        HeightValueEvent event = new HeightValueEvent(heightValues, currentPosition);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(ProfileListener line : mViews)
                line.updateHeightValue(heightValues, currentPosition);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateSex(Gender gender) {
        // gender is forwarded without a check, so null reaches the listeners and SexEvent
        // unchanged.
        SexEvent event = new SexEvent(gender);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(ProfileListener line : mViews)
                line.updateSex(gender);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void updateTitleHeight(String title) {
        // Only one title string is carried here, and TitleHeightEvent keeps it for replay.
        TitleHeightEvent event = new TitleHeightEvent(title);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(ProfileListener line : mViews)
                line.updateTitleHeight(title);
            mViewCommands.afterApply(event);
        }
    }

    @Override
    public void checkFullVersion(boolean isReleaseVersion, int phrase) {
        // Dispatched like the other methods, even though this call comes from FullVersionView and
        // not from ProfileListener's own declarations.
        FullVersionEvent event = new FullVersionEvent(isReleaseVersion, phrase);
        mViewCommands.beforeApply(event);
        if(mViews != null && !mViews.isEmpty()) {
            for(ProfileListener line : mViews)
                line.checkFullVersion(isReleaseVersion, phrase);
            mViewCommands.afterApply(event);
        }
    }


    /**
     * Pairs with updateIdealWeights. apply(...) hands the stored list back to the listener it is
     * given.
     */
    public class IdealWeightsEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileListener> {
        public final List<WeightCalculator> weights;

        IdealWeightsEvent(List<WeightCalculator> w) {
            super("updateIdealWeights", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Stores the caller's list reference, so a later apply(...) sees the list's contents at
            // that time, not at the time of dispatch.
            weights = w;
        }

        @Override
        public void apply(ProfileListener pl) {
            pl.updateIdealWeights(weights);
        }
    }


    /**
     * Keeps the height list by reference and the position as a copied int. apply(...) reissues
     * updateHeightValue with both values.
     */
    public class HeightValueEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileListener> {
        public final List<String> values;
        public final int currentPosition;

        HeightValueEvent(List<String> heightValues, int currentHeight) {
            super("updateHeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            values = heightValues;
            currentPosition = currentHeight;
        }

        @Override
        public void apply(ProfileListener pl) {
            pl.updateHeightValue(values, currentPosition);
        }
    }


    /**
     * Stores the Gender in a field named g, and apply(...) passes that field back to updateSex.
     */
    public class SexEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileListener> {
        public final Gender g;

        SexEvent(Gender gender) {
            super("updateSex", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            g = gender;
        }

        @Override
        public void apply(ProfileListener pl) {
            pl.updateSex(g);
        }
    }


    /**
     * Keeps the title from updateTitleHeight so that apply(...) can repeat that call.
     */
    public class TitleHeightEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileListener> {
        public final String heightTitle;

        TitleHeightEvent(String title) {
            super("updateTitleHeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            heightTitle = title;
        }

        @Override
        public void apply(ProfileListener pl) {
            pl.updateTitleHeight(heightTitle);
        }
    }


    public class FullVersionEvent extends com.arellomobile.mvp.viewstate.ViewCommand<ProfileListener> {
        public final boolean fullVersionEnable;
        public final int versionMessageText;

        FullVersionEvent(boolean isReleaseVersion, int phrase) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // isReleaseVersion becomes fullVersionEnable and phrase becomes versionMessageText,
            // and apply(...) passes them back in that order.
            fullVersionEnable = isReleaseVersion;
            versionMessageText = phrase;
        }

        @Override
        public void apply(ProfileListener pl) {
            pl.checkFullVersion(fullVersionEnable, versionMessageText);
        }
    }
}
