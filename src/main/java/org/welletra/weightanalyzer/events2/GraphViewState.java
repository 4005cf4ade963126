package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import java.util.List;

import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.utils.NutrientType;
import org.welletra.weightanalyzer.utils.Period;

/** Queues view commands and forwards them to the attached views. */
public class GraphViewState extends a_2<IdealWeightsListener> implements IdealWeightsListener {
    @Override
    public void updateSubtitle(String foodType) {
        // A command is built for every call, even with no view attached, so that a.a receives it
        // before any early return.
        ShowGraphFoodTypeCommand command = new ShowGraphFoodTypeCommand(foodType);
        a.a(command);

        // With b null or empty, nothing is forwarded and a.b is not called; only a.a has seen the
        // command.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : b) {
            listener.updateSubtitle(foodType);
        }

        // a.b runs only after every element of b has received updateSubtitle, never when there are
        // no views.
        a.b(command);
    }

    @Override
    public void showWeights(List<ActivityEntry> data, Period scale, NutrientType type) {
        // Same order as updateSubtitle: a.a first, then the views in b, then a.b.
        SetDataCommand command = new SetDataCommand(data, scale, type);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : b) {
            listener.showWeights(data, scale, type);
        }

        a.b(command);
    }

    @Override
    public void showPeriod(String type) {
        ShowGraphFilterTypeCommand command = new ShowGraphFilterTypeCommand(type);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : b) {
            listener.showPeriod(type);
        }

        a.b(command);
    }

    @Override
    public void showTitle(SpannableString dates) {
        ShowGraphDatesCommand command = new ShowGraphDatesCommand(dates);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : b) {
            listener.showTitle(dates);
        }

        a.b(command);
    }

    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (IdealWeightsListener listener : b) {
            listener.checkFullVersion(fullVersion, progress);
        }

        a.b(command);
    }

    /**
     * Replays updateSubtitle with the stored food type on the view passed to a(); the tag
     * "showGraphFoodType" and the class literal go to the b_2 constructor.
     */
    public class ShowGraphFoodTypeCommand extends b_2<IdealWeightsListener> {
        public final String foodType;

        ShowGraphFoodTypeCommand(String foodType) {
            super("showGraphFoodType", com.a.a.b.a.a_2.class);
            this.foodType = foodType;
        }

        @Override
        public void a(IdealWeightsListener viewState) {
            viewState.updateSubtitle(foodType);
        }
    }

    public class ShowGraphFilterTypeCommand extends b_2<IdealWeightsListener> {
        public final String filterType;

        ShowGraphFilterTypeCommand(String filterType) {
            super("showGraphFilterType", com.a.a.b.a.a_2.class);
            this.filterType = filterType;
        }

        @Override
        public void a(IdealWeightsListener viewState) {
            viewState.showPeriod(filterType);
        }
    }

    /**
     * Holds the list reference as given, not a copy, so changes made to that list after
     * showWeights are seen when the command is replayed.
     */
    public class SetDataCommand extends b_2<IdealWeightsListener> {
        public final List<ActivityEntry> items;
        public final Period graphScale;
        public final NutrientType options;

        SetDataCommand(List<ActivityEntry> items, Period graphScale, NutrientType options) {
            super("setData", com.a.a.b.a.a_2.class);
            this.items = items;
            this.graphScale = graphScale;
            this.options = options;
        }

        @Override
        public void a(IdealWeightsListener viewState) {
            viewState.showWeights(items, graphScale, options);
        }
    }

    public class ShowGraphDatesCommand extends b_2<IdealWeightsListener> {
        public final SpannableString dates;

        ShowGraphDatesCommand(SpannableString dates) {
            super("showGraphDates", com.a.a.b.a.a_2.class);
            this.dates = dates;
        }

        @Override
        public void a(IdealWeightsListener viewState) {
            viewState.showTitle(dates);
        }
    }

    /**
     * The second constructor argument, passed in as progress, is stored in version and handed back
     * unchanged as progress on replay.
     */
    public class CheckFullVersionCommand extends b_2<IdealWeightsListener> {
        public final boolean fullVersion;
        public final int version;

        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void a(IdealWeightsListener viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
