package org.welletra.weightanalyzer.events2;

/**
 * Wraps setMeasureValue in SetPairMeasureValueCommand, with s1 becoming name and s2 becoming
 * value, in that order.
 */
public class PairMeasureValueViewState extends com.a.a.b.a_2<PairMeasureValueView>
        implements PairMeasureValueView {

    @Override
    public void setMeasureValue(String name, String value) {
        SetPairMeasureValueCommand command = new SetPairMeasureValueCommand(name, value);
        a.a(command);

        // If b holds nothing, the method returns early without calling a.b.
        if (b == null || b.isEmpty()) return;

        for (PairMeasureValueView view : b) {
            view.setMeasureValue(name, value);
        }

        a.b(command);
    }

    public class SetPairMeasureValueCommand extends com.a.a.b.b_2<PairMeasureValueView> {

        public final String name;
        public final String value;

        SetPairMeasureValueCommand(String s1, String s2) {
            super("setMeasureValue", com.a.a.b.a.a_2.class);
            this.name = s1;
            this.value = s2;
        }

        @Override
        public void a(PairMeasureValueView view) {
            view.setMeasureValue(name, value);
        }
    }
}
