package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.utils.BodyMeasure;

/**
 * Forwards setMeasureValue to each view in b after handing a SetMeasureValueCommand to a.a.
 */
public class MeasureValueViewState extends com.a.a.b.a_2<MeasureValueView>
        implements MeasureValueView {

    @Override
    public void setMeasureValue(String s, List<Milestone> values, BodyMeasure measure) {
        SetMeasureValueCommand command = new SetMeasureValueCommand(s, values, measure);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (MeasureValueView view : b) {
            view.setMeasureValue(s, values, measure);
        }

        a.b(command);
    }

    public class SetMeasureValueCommand extends com.a.a.b.b_2<MeasureValueView> {

        public final String name;
        public final List<Milestone> values;
        /**
         * The BodyMeasure argument is stored as unit, and the first string is stored as name.
         */
        public final BodyMeasure unit;

        SetMeasureValueCommand(String s, List<Milestone> list, BodyMeasure b) {
            super("setMeasureValue", com.a.a.b.a.a_2.class);
            this.name = s;
            this.values = list;
            this.unit = b;
        }

        @Override
        public void a(MeasureValueView view) {
            view.setMeasureValue(name, values, unit);
        }
    }
}
