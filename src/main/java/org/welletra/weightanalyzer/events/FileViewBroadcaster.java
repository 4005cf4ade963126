/*
 * Records each file-operation result as a command and forwards the same call to every attached
 * view. Each method builds one nested command, saves it through mViewCommands, calls the view
 * method of the same name on each view in mViews, then reports afterApply. The nested commands
 * keep their arguments so apply can repeat the call on a view that attaches later, and every one
 * uses AddToEndStrategy.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Records each view command and forwards it to every attached view.
public class FileViewBroadcaster extends MvpViewState<FileView> implements FileView {

    /**
     * Every method here follows one order: beforeApply first, the views in mViews next, then afterApply. afterApply is
     * skipped when mViews is null or empty.
     */
    @Override
    public void saveSucceeded(String message) {
        // The string FileView calls filePath arrives here as message and is stored in
        // SaveSucceededEvent.message, so both names refer to the same value.
        SaveSucceededEvent event = new SaveSucceededEvent(message);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FileView listener : mViews) {
            listener.saveSucceeded(message);
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void loadSucceeded() {
        LoadSucceededEvent event = new LoadSucceededEvent();
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FileView listener : mViews) {
            listener.loadSucceeded();
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void loadFailed() {
        // Both load outcomes stay in the saved queue under AddToEndStrategy, so a view that
        // attaches later replays each success and failure in the order they happened rather than
        // only the latest.
        LoadFailedEvent event = new LoadFailedEvent();
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FileView listener : mViews) {
            listener.loadFailed();
        }
        mViewCommands.afterApply(event);
    }

    @Override
    public void showPath(String currentPath) {
        ShowPathEvent event = new ShowPathEvent(currentPath);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FileView listener : mViews) {
            listener.showPath(currentPath);
        }
        mViewCommands.afterApply(event);
    }

    public class SaveSucceededEvent extends ViewCommand<FileView> {

        public final String message;

        SaveSucceededEvent(String message) {
            // Tag saveSuccess differs from the method name; apply alone decides which view method
            // runs on replay.
            super("saveSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FileView listener) {
            listener.saveSucceeded(message);
        }
    }

    public class LoadSucceededEvent extends ViewCommand<FileView> {

        LoadSucceededEvent() {
            super("loadSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(FileView listener) {
            listener.loadSucceeded();
        }
    }

    public class LoadFailedEvent extends ViewCommand<FileView> {

        LoadFailedEvent() {
            // Tag loadFail, like loadSuccess, is shorter than its method name and is not read by
            // apply.
            super("loadFail", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(FileView listener) {
            listener.loadFailed();
        }
    }

    public class ShowPathEvent extends ViewCommand<FileView> {

        public final String currentPath;

        ShowPathEvent(String currentPath) {
            super("showPath", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.currentPath = currentPath;
        }

        @Override
        public void apply(FileView listener) {
            listener.showPath(currentPath);
        }
    }
}
