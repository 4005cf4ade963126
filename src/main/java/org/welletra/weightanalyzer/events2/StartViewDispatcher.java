/*
 * Turns the six UnitListView calls into queued AddToEndStrategy commands and forwards each one to
 * every attached view. Three calls take a single String and three take a String plus a String
 * array. Each nested event stores those arguments and repeats the same call in apply. Because
 * commands are appended before the attach check, calls made with no view attached reach a view
 * once it attaches, in the original order. The array is stored by reference, so changing its
 * elements after a call changes what a later replay passes.
 */
package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class StartViewDispatcher extends MvpViewState<UnitListView> implements UnitListView {

    @Override
    public void updateStartTxt(final String median) {
        // Queued before the view check, so the text survives while no view is attached.
        final UpdateStartTxtEvent updateStartTxtEvent = new UpdateStartTxtEvent(median);
        mViewCommands.beforeApply(updateStartTxtEvent);
        // mViews may be null before the first attach, and the null check stops the loop from
        // running then.
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.updateStartTxt(median);
            }
            // Reached only after a live delivery. The command stays queued for the next attach.
            mViewCommands.afterApply(updateStartTxtEvent);
        }
    }

    @Override
    public void updateGraphTxt(final String median) {
        // Follows the same flow as updateStartTxt, under the tag updateGraphTxt.
        final UpdateGraphTxtEvent updateGraphTxtEvent = new UpdateGraphTxtEvent(median);
        mViewCommands.beforeApply(updateGraphTxtEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.updateGraphTxt(median);
            }
            mViewCommands.afterApply(updateGraphTxtEvent);
        }
    }

    @Override
    public void updateStartFragmentTxt(final String median) {
        // Follows the same flow, under the tag updateStartFragmentTxt.
        final UpdateStartFragmentTxtEvent updateStartFragmentTxtEvent = new UpdateStartFragmentTxtEvent(median);
        mViewCommands.beforeApply(updateStartFragmentTxtEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.updateStartFragmentTxt(median);
            }
            mViewCommands.afterApply(updateStartFragmentTxtEvent);
        }
    }

    @Override
    public void getStarts(final String units, final String[] index) {
        // Captures both the units string and the index array. The same array reference is used by
        // the live call and by any later replay.
        final GetStartsEvent getStartsEvent = new GetStartsEvent(units, index);
        mViewCommands.beforeApply(getStartsEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.getStarts(units, index);
            }
            mViewCommands.afterApply(getStartsEvent);
        }
    }

    @Override
    public void getGraph(final String units, final String[] index) {
        // Follows the same flow as getStarts, queued under the tag getGraph.
        final GetGraphEvent getGraphEvent = new GetGraphEvent(units, index);
        mViewCommands.beforeApply(getGraphEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.getGraph(units, index);
            }
            mViewCommands.afterApply(getGraphEvent);
        }
    }

    @Override
    public void getStartFragment(final String units, final String[] index) {
        // Follows the same flow as getStarts, queued under the tag getStartFragment.
        final GetStartFragmentEvent getStartFragmentEvent = new GetStartFragmentEvent(units, index);
        mViewCommands.beforeApply(getStartFragmentEvent);
        if (mViews != null && !mViews.isEmpty()) {
            for (final UnitListView view : mViews) {
                view.getStartFragment(units, index);
            }
            mViewCommands.afterApply(getStartFragmentEvent);
        }
    }

    /**
     * Each instance holds one String. Repeated calls with the same text still add separate
     * entries, so two identical calls replay twice.
     */
    public class UpdateStartTxtEvent extends ViewCommand<UnitListView> {

        final public String median;

        UpdateStartTxtEvent(final String median) {
            super("updateStartTxt", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.median = median;
        }

        @Override
        public void apply(final UnitListView view) {
            view.updateStartTxt(median);
        }
    }

    /**
     * Replays updateGraphTxt with the stored String.
     */
    public class UpdateGraphTxtEvent extends ViewCommand<UnitListView> {

        final public String median;

        UpdateGraphTxtEvent(final String median) {
            super("updateGraphTxt", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.median = median;
        }

        @Override
        public void apply(final UnitListView view) {
            view.updateGraphTxt(median);
        }
    }

    /**
     * Replays updateStartFragmentTxt with the stored String.
     */
    public class UpdateStartFragmentTxtEvent extends ViewCommand<UnitListView> {

        final public String median;

        UpdateStartFragmentTxtEvent(final String median) {
            super("updateStartFragmentTxt", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.median = median;
        }

        @Override
        public void apply(final UnitListView view) {
            view.updateStartFragmentTxt(median);
        }
    }

    /**
     * Holds the array as passed, without cloning it, and apply hands that same array to each view
     * it replays on.
     */
    public class GetStartsEvent extends ViewCommand<UnitListView> {

        final public String units;
        final public String[] index;

        GetStartsEvent(final String units, final String[] index) {
            super("getStarts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.units = units;
            this.index = index;
        }

        @Override
        public void apply(final UnitListView view) {
            view.getStarts(units, index);
        }
    }

    /**
     * Replays getGraph with the stored units and the shared array.
     */
    public class GetGraphEvent extends ViewCommand<UnitListView> {

        final public String units;
        final public String[] index;

        GetGraphEvent(final String units, final String[] index) {
            super("getGraph", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.units = units;
            this.index = index;
        }

        @Override
        public void apply(final UnitListView view) {
            view.getGraph(units, index);
        }
    }

    /**
     * Replays getStartFragment with the stored units and the shared array.
     */
    public class GetStartFragmentEvent extends ViewCommand<UnitListView> {

        final public String units;
        final public String[] index;

        GetStartFragmentEvent(final String units, final String[] index) {
            super("getStartFragment", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.units = units;
            this.index = index;
        }

        @Override
        public void apply(final UnitListView view) {
            view.getStartFragment(units, index);
        }
    }
}
