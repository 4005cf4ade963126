/*
 * Declares the calls for save and load outcomes and for showing the current path.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface FileView extends ScreenView {
    void saveSucceeded(String filePath);
    void loadSucceeded();
    void loadFailed();
    void showPath(String currentPath);
}
