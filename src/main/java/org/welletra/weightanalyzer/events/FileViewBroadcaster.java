package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

// Records each view command and forwards it to every attached view.
public class FileViewBroadcaster extends a_2<FileView> implements FileView {

    /**
     * Every method here follows one order: a.a first, the views in b next, then a.b. a.b is
     * skipped when b is null or empty.
     */
    @Override
    public void saveSucceeded(String message) {
        // The argument is named message here, but it fills the filePath parameter of FileView.
        SaveSucceededEvent event = new SaveSucceededEvent(message);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (FileView listener : b) {
            listener.saveSucceeded(message);
        }
        a.b(event);
    }

    @Override
    public void loadSucceeded() {
        LoadSucceededEvent event = new LoadSucceededEvent();
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (FileView listener : b) {
            listener.loadSucceeded();
        }
        a.b(event);
    }

    @Override
    public void loadFailed() {
        LoadFailedEvent event = new LoadFailedEvent();
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (FileView listener : b) {
            listener.loadFailed();
        }
        a.b(event);
    }

    @Override
    public void showPath(String currentPath) {
        ShowPathEvent event = new ShowPathEvent(currentPath);
        a.a(event);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (FileView listener : b) {
            listener.showPath(currentPath);
        }
        a.b(event);
    }

    public class SaveSucceededEvent extends b_2<FileView> {

        public final String message;

        SaveSucceededEvent(String message) {
            // The tags "saveSuccess", "loadSuccess" and "loadFail" differ from the method names.
            // Renaming a method leaves its tag unchanged.
            super("saveSuccess", com.a.a.b.a.a_2.class);
            this.message = message;
        }

        @Override
        public void a(FileView listener) {
            listener.saveSucceeded(message);
        }
    }

    public class LoadSucceededEvent extends b_2<FileView> {

        LoadSucceededEvent() {
            super("loadSuccess", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FileView listener) {
            listener.loadSucceeded();
        }
    }

    /**
     * Carries no values, so a repeat gives the view no detail about the failure.
     */
    public class LoadFailedEvent extends b_2<FileView> {

        LoadFailedEvent() {
            super("loadFail", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FileView listener) {
            listener.loadFailed();
        }
    }

    /**
     * Keeps the path given at call time and repeats that path, not a newer one.
     */
    public class ShowPathEvent extends b_2<FileView> {

        public final String currentPath;

        ShowPathEvent(String currentPath) {
            super("showPath", com.a.a.b.a.a_2.class);
            this.currentPath = currentPath;
        }

        @Override
        public void a(FileView listener) {
            listener.showPath(currentPath);
        }
    }
}
