package org.welletra.weightanalyzer.events2;

/**
 * Forwards each call to every view in b and replays it through SetStringPairMeasureValueCommand.
 */
public class StringPairMeasureValueViewState extends com.a.a.b.a_2<StringPairMeasureValueView>
        implements StringPairMeasureValueView {

    @Override
    public void setMeasureValue(String name, String unit) {
        SetStringPairMeasureValueCommand command = new SetStringPairMeasureValueCommand(name,
                unit);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (StringPairMeasureValueView view : b) {
            view.setMeasureValue(name, unit);
        }

        a.b(command);
    }

    public class SetStringPairMeasureValueCommand extends com.a.a.b.b_2<StringPairMeasureValueView> {

        public final String name;
        public final String value;

        SetStringPairMeasureValueCommand(String n, String v) {
            super("setMeasureValue", com.a.a.b.a.a_2.class);
            this.name = n;
            // The unit argument is kept in the field named value and is passed back second on
            // replay.
            this.value = v;
        }

        @Override
        public void a(StringPairMeasureValueView view) {
            view.setMeasureValue(name, value);
        }

    }

}
