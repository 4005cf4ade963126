package org.welletra.weightanalyzer.events2;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

import java.util.List;

import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.utils.Period;

/** Queues view commands and forwards them to the attached views. */
public class WeightAnalysisViewState extends a_2<WeightAnalysisView> implements WeightAnalysisView {

    @Override
    public void updateList(List<MoodNote> data, Period scale, long date) {
        // date is a primitive long copied into the command, while data is kept by reference.
        UpdateListCommand command = new UpdateListCommand(data, scale, date);
        // a.a gets the command before the view check, and all four methods follow this order.
        a.a(command);

        // With b null or empty the call ends here and a.b is not reached.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : b) {
            listener.updateList(data, scale, date);
        }

        // a.b follows only once every view in b has run updateList.
        a.b(command);
    }

    @Override
    public void updateTypeGraph(Period type) {
        UpdateTypeGraphCommand command = new UpdateTypeGraphCommand(type);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : b) {
            listener.updateTypeGraph(type);
        }

        a.b(command);
    }

    @Override
    public void updateCurrentDate(String date) {
        UpdateCurrentDateCommand command = new UpdateCurrentDateCommand(date);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (WeightAnalysisView listener : b) {
            listener.updateCurrentDate(date);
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

        for (WeightAnalysisView listener : b) {
            listener.checkFullVersion(fullVersion, progress);
        }

        a.b(command);
    }

    /**
     * Replays updateList with the same three values it was built with, so a view reached through
     * a() sees the same arguments as one in b.
     */
    public class UpdateListCommand extends b_2<WeightAnalysisView> {
        public final List<MoodNote> data;
        public final Period scale;
        public final long date;

        UpdateListCommand(List<MoodNote> data, Period scale, long date) {
            super("updateList", com.a.a.b.a.a_2.class);
            this.data = data;
            this.scale = scale;
            this.date = date;
        }

        @Override
        public void a(WeightAnalysisView viewState) {
            viewState.updateList(data, scale, date);
        }
    }

    public class UpdateTypeGraphCommand extends b_2<WeightAnalysisView> {
        public final Period type;

        UpdateTypeGraphCommand(Period type) {
            super("updateTypeGraph", com.a.a.b.a.a_2.class);
            this.type = type;
        }

        @Override
        public void a(WeightAnalysisView viewState) {
            viewState.updateTypeGraph(type);
        }
    }

    public class UpdateCurrentDateCommand extends b_2<WeightAnalysisView> {
        public final String date;

        UpdateCurrentDateCommand(String date) {
            super("updateCurrentDate", com.a.a.b.a.a_2.class);
            this.date = date;
        }

        @Override
        public void a(WeightAnalysisView viewState) {
            viewState.updateCurrentDate(date);
        }
    }

    /**
     * version stores the progress argument and is returned unchanged as progress on replay.
     */
    public class CheckFullVersionCommand extends b_2<WeightAnalysisView> {
        public final boolean fullVersion;
        public final int version;

        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void a(WeightAnalysisView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
