package org.welletra.weightanalyzer.events2;

import java.util.List;

/**
 * Command names differ from the ChartView methods they carry: showProgress uses UpdateBmiCommand,
 * showLabels uses UpdateWeightValueCommand, showValues uses UpdateHeightValueCommand, showTitle
 * uses UpdateTitleHeightCommand, and showMessage uses UpdateTitleWeightCommand.
 */
public class WeightViewState extends com.a.a.b.a_2<ChartView>
        implements ChartView {

    @Override
    public void showProgress(float f) {
        UpdateBmiCommand command = new UpdateBmiCommand(f);
        a.a(command);

        // With no views in b the method returns before a.b, as every method in this class does.
        if (b == null || b.isEmpty()) return;

        for (ChartView view : b) {
            view.showProgress(f);
        }

        a.b(command);
    }

    @Override
    public void showLabels(List<String> list, int i) {
        // The list reference and index i are stored unchanged, and the index is not checked
        // against the list size.
        UpdateWeightValueCommand command = new UpdateWeightValueCommand(list, i);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ChartView view : b) {
            view.showLabels(list, i);
        }

        a.b(command);
    }

    @Override
    public void showValues(List<String> list, int i) {
        UpdateHeightValueCommand command = new UpdateHeightValueCommand(list, i);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ChartView view : b) {
            view.showValues(list, i);
        }

        a.b(command);
    }

    @Override
    public void showTitle(String s) {
        UpdateTitleHeightCommand command = new UpdateTitleHeightCommand(s);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ChartView view : b) {
            view.showTitle(s);
        }

        a.b(command);
    }

    @Override
    public void showMessage(String s) {
        UpdateTitleWeightCommand command = new UpdateTitleWeightCommand(s);
        a.a(command);

        if (b == null || b.isEmpty()) return;

        for (ChartView view : b) {
            view.showMessage(s);
        }

        a.b(command);
    }

    /**
     * Replays showMessage with the stored string.
     */
    public class UpdateTitleWeightCommand extends com.a.a.b.b_2<ChartView> {

        public final String title;

        UpdateTitleWeightCommand(String s) {
            super("updateTitleWeight", com.a.a.b.a.a_2.class);
            this.title = s;
        }

        @Override
        public void a(ChartView view) {
            view.showMessage(title);
        }
    }

    /**
     * Replays showTitle with the stored string.
     */
    public class UpdateTitleHeightCommand extends com.a.a.b.b_2<ChartView> {

        public final String title;

        UpdateTitleHeightCommand(String s) {
            super("updateTitleHeight", com.a.a.b.a.a_2.class);
            this.title = s;
        }

        @Override
        public void a(ChartView view) {
            view.showTitle(title);
        }
    }

    /**
     * Replays showValues, passing the values and index exactly as they were given.
     */
    public class UpdateHeightValueCommand extends com.a.a.b.b_2<ChartView> {

        public final List<String> values;
        public final int index;

        UpdateHeightValueCommand(List<String> list, int i) {
            super("updateHeightValue", com.a.a.b.a.a_2.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void a(ChartView view) {
            view.showValues(values, index);
        }
    }

    /**
     * Replays showLabels with the stored list and index.
     */
    public class UpdateWeightValueCommand extends com.a.a.b.b_2<ChartView> {

        public final List<String> values;
        public final int index;

        UpdateWeightValueCommand(List<String> list, int i) {
            super("updateWeightValue", com.a.a.b.a.a_2.class);
            this.values = list;
            this.index = i;
        }

        @Override
        public void a(ChartView view) {
            view.showLabels(values, index);
        }
    }

    /**
     * Replays showProgress with the stored float. The tag string is updateBMI.
     */
    public class UpdateBmiCommand extends com.a.a.b.b_2<ChartView> {

        public final float bmi;

        UpdateBmiCommand(float f) {
            super("updateBMI", com.a.a.b.a.a_2.class);
            this.bmi = f;
        }

        @Override
        public void a(ChartView view) {
            view.showProgress(bmi);
        }
    }
}
