/*
 * Wraps openNextScreen in a command, queues it through AddToEndStrategy, and forwards it to
 * attached views if there are any; with none attached it is only stored for later replay.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class NextScreenViewState extends MvpViewState<NextScreenView> implements NextScreenView {

    @Override
    public void openNextScreen(boolean showForward) {
        NextScreenViewState.OpenNextScreenCommand openNextScreenCommand = new NextScreenViewState.OpenNextScreenCommand(showForward);
        // Recorded before checking for views, so a call made while detached is not lost.
        this.mViewCommands.beforeApply(openNextScreenCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NextScreenView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NextScreenView view = iterator.next();
                view.openNextScreen(showForward);
            }

            this.mViewCommands.afterApply(openNextScreenCommand);
        }
    }

    /**
     * Stores the showForward value as opening. Since every command stays queued, a view attaching
     * after the call receives openNextScreen again through apply.
     */
    public class OpenNextScreenCommand extends ViewCommand<NextScreenView> {
        public final boolean opening;

        OpenNextScreenCommand(boolean opening) {
            super("openNextScreen", AddToEndStrategy.class);
            this.opening = opening;
        }

        @Override
        public void apply(NextScreenView view) {
            view.openNextScreen(this.opening);
        }
    }
}
