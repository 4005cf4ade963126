package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.app.di.viewstate.ViewCommand;
import com.app.di.viewstate.ViewState;
import com.app.di.viewstate.strategy.SingleStateStrategy;

/**
 * The navigation call is registered as a command before it is forwarded to any attached view.
 */
public class NextScreenViewState extends ViewState<NextScreenView> implements NextScreenView {

    @Override
    public void openNextScreen(boolean showForward) {
        NextScreenViewState.OpenNextScreenCommand openNextScreenCommand = new NextScreenViewState.OpenNextScreenCommand(showForward);
        // Registered even when no view is attached.
        this.commands.beforeApply(openNextScreenCommand);
        // Without attached views nothing navigates now, and afterApply is skipped.
        if(this.views != null && !this.views.isEmpty()) {
            Iterator<NextScreenView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                NextScreenView view = iterator.next();
                view.openNextScreen(showForward);
            }

            this.commands.afterApply(openNextScreenCommand);
        }
    }

    /**
     * The flag is stored as opening and given back to openNextScreen as showForward.
     */
    public class OpenNextScreenCommand extends ViewCommand<NextScreenView> {
        public final boolean opening;

        OpenNextScreenCommand(boolean opening) {
            super("openNextScreen", SingleStateStrategy.class);
            this.opening = opening;
        }

        @Override
        public void apply(NextScreenView view) {
            view.openNextScreen(this.opening);
        }
    }
}
