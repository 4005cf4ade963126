package org.welletra.weightanalyzer.events2;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/** Queues view commands and forwards them to the attached views. */
public class FullVersionViewState extends MvpViewState<FullVersionView> implements FullVersionView {
    @Override
    public void checkFullVersion(boolean fullVersion, int progress) {
        CheckFullVersionCommand command = new CheckFullVersionCommand(fullVersion, progress);
        // beforeApply gets the command first, whether or not any view is attached.
        mViewCommands.beforeApply(command);

        // With no views the method returns here, so afterApply is skipped for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FullVersionView listener : mViews) {
            listener.checkFullVersion(fullVersion, progress);
        }

        mViewCommands.afterApply(command);
    }

    public class CheckFullVersionCommand extends ViewCommand<FullVersionView> {
        public final boolean fullVersion;
        public final int version;

        /**
         * version carries the progress argument, and replay passes it back unchanged as progress.
         */
        CheckFullVersionCommand(boolean fullVersion, int version) {
            super("checkFullVersion", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fullVersion = fullVersion;
            this.version = version;
        }

        @Override
        public void apply(FullVersionView viewState) {
            viewState.checkFullVersion(fullVersion, version);
        }
    }
}
