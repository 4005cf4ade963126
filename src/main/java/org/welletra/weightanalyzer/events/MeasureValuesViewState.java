/*
 * Records and forwards MeasureValuesView calls. Each call is wrapped in a command and appended to
 * mViewCommands through AddToEndStrategy. If any view is attached, the call is also passed
 * straight to each one. A view attaching later gets the stored commands replayed in order, so it
 * receives every list update made before it appeared, oldest first.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;
import java.util.List;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.welletra.weightanalyzer.model.Measurement;

public class MeasureValuesViewState extends MvpViewState<MeasureValuesView> implements MeasureValuesView {

    @Override
    public void updateMeasureValues(List<Measurement> measurementList) {
        MeasureValuesViewState.UpdateMeasureValuesCommand updateMeasureValuesCommand = new MeasureValuesViewState.UpdateMeasureValuesCommand(measurementList);
        // Queued before the view check, so the update survives a moment when no view is attached.
        this.mViewCommands.beforeApply(updateMeasureValuesCommand);
        // Null or empty mViews skips the loop and afterApply; only the stored command remains.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureValuesView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureValuesView view = iterator.next();
                view.updateMeasureValues(measurementList);
            }

            this.mViewCommands.afterApply(updateMeasureValuesCommand);
        }
    }

    @Override
    public void updateMinMaxValue(List<Measurement> list, List<Measurement> list2) {
        MeasureValuesViewState.UpdateMinMaxValueCommand updateMinMaxValueCommand = new MeasureValuesViewState.UpdateMinMaxValueCommand(list, list2);
        this.mViewCommands.beforeApply(updateMinMaxValueCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<MeasureValuesView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                MeasureValuesView view = iterator.next();
                view.updateMinMaxValue(list, list2);
            }

            this.mViewCommands.afterApply(updateMinMaxValueCommand);
        }
    }

    /**
     * Holds both lists for replay; minMaxValues is the second argument, named abstractValues in
     * MeasureValuesView.
     */
    public class UpdateMinMaxValueCommand extends ViewCommand<MeasureValuesView> {
        public final List<Measurement> measures;
        public final List<Measurement> minMaxValues;

        UpdateMinMaxValueCommand(List<Measurement> measures, List<Measurement> minMaxValues) {
            // The tag matches the view method name. AddToEndStrategy governs how this command
            // is kept among the stored ones.
            super("updateMinMaxValue", AddToEndStrategy.class);
            // Only the references are stored, not copies, so changes made to either list after the
            // call show up when the command is replayed.
            this.measures = measures;
            this.minMaxValues = minMaxValues;
        }

        @Override
        public void apply(MeasureValuesView view) {
            view.updateMinMaxValue(this.measures, this.minMaxValues);
        }
    }

    /**
     * Replays updateMeasureValues with the same list reference; two successive updates queue two
     * commands, and replay applies both, the later one last.
     */
    public class UpdateMeasureValuesCommand extends ViewCommand<MeasureValuesView> {
        public final List<Measurement> measures;

        UpdateMeasureValuesCommand(List<Measurement> measures) {
            super("updateMeasureValues", AddToEndStrategy.class);
            this.measures = measures;
        }

        @Override
        public void apply(MeasureValuesView view) {
            view.updateMeasureValues(this.measures);
        }
    }
}
