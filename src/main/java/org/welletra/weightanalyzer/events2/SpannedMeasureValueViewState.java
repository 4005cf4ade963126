package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

/**
 * Forwards each call to the views in b. The command keeps the SpannableString reference, so spans
 * set on it later appear on replay.
 */
public class SpannedMeasureValueViewState extends com.a.a.b.a_2<SpannedMeasureValueView>
        implements SpannedMeasureValueView {

    @Override
    public void setMeasureValue(String name, String unit, SpannableString spannedValue) {
        SetSpannedMeasureValueCommand command = new SetSpannedMeasureValueCommand(name,
                unit, spannedValue);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (SpannedMeasureValueView view : b) {
            view.setMeasureValue(name, unit, spannedValue);
        }

        a.b(command);
    }

    public class SetSpannedMeasureValueCommand extends com.a.a.b.b_2<SpannedMeasureValueView> {

        public final String name;
        public final String value;
        public final SpannableString spanned;

        SetSpannedMeasureValueCommand(String n, String v, SpannableString s) {
            // Uses the same setMeasureValue tag as the other measure value commands.
            super("setMeasureValue", com.a.a.b.a.a_2.class);
            this.name = n;
            this.value = v;
            this.spanned = s;
        }

        @Override
        public void a(SpannedMeasureValueView view) {
            view.setMeasureValue(name, value, spanned);
        }

    }

}
