package org.welletra.weightanalyzer.events2;

/**
 * Same flow as the other view states: the command goes to a.a, each view in b is called, and a.b
 * runs only if b was non-empty.
 */
public class TextMeasureValueViewState extends com.a.a.b.a_2<TextMeasureValueView>
        implements TextMeasureValueView {

    @Override
    public void setMeasureValue(String name, String value) {
        SetTextMeasureValueCommand command = new SetTextMeasureValueCommand(name, value);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (TextMeasureValueView view : b) {
            view.setMeasureValue(name, value);
        }

        a.b(command);
    }

    public class SetTextMeasureValueCommand extends com.a.a.b.b_2<TextMeasureValueView> {

        public final String name;
        public final String value;

        SetTextMeasureValueCommand(String name, String value) {
            super("setMeasureValue", com.a.a.b.a.a_2.class);
            this.name = name;
            this.value = value;
        }

        @Override
        public void a(TextMeasureValueView view) {
            view.setMeasureValue(name, value);
        }
    }
}
