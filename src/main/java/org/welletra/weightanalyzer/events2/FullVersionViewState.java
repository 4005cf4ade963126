package org.welletra.weightanalyzer.events2;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

/** Queues view commands and forwards them to the attached views. */
public class FullVersionViewState extends a_2<FullVersionView> implements FullVersionView {
    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        // a.a gets the command first, whether or not any view is attached.
        a.a(command);

        // With no views the method returns here, so a.b is skipped for this command.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (FullVersionView listener : b) {
            listener.checkFullVersion(fullVersion, progress);
        }

        a.b(command);
    }

    public class CheckFullVersionCommand extends b_2<FullVersionView> {
        public final boolean fullVersion;
        public final int version;

        /**
         * version carries the progress argument, and replay passes it back unchanged as progress.
         */
        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.a.a.b.a.a_2.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void a(FullVersionView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
