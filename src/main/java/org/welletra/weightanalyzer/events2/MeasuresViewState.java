package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;

/**
 * Implements MeasureListView by wrapping each call in a command and forwarding the call to every
 * view held in b.
 */
public class MeasuresViewState extends com.a.a.b.a_2<MeasureListView>
        implements MeasureListView {

    @Override
    public void updateMeasures(List<MeasureListItem> items, WeightGoal settings) {
        UpdateMeasuresCommand command = new UpdateMeasuresCommand(items, settings);
        a.a(command);

        // With b null or empty the method returns here, so a.b is not reached for this command.
        if (b == null || b.isEmpty()) return;

        for (MeasureListView view : b) {
            view.updateMeasures(items, settings);
        }

        a.b(command);
    }

    public class UpdateMeasuresCommand extends com.a.a.b.b_2<MeasureListView> {

        /**
         * Both fields hold the caller's references, not copies.
         */
        public final List<MeasureListItem> measures;
        public final WeightGoal settings;

        UpdateMeasuresCommand(List<MeasureListItem> measures, WeightGoal settings) {
            super("updateMeasures", com.a.a.b.a.a_2.class);
            this.measures = measures;
            this.settings = settings;
        }

        @Override
        public void a(MeasureListView view) {
            view.updateMeasures(measures, settings);
        }
    }
}
