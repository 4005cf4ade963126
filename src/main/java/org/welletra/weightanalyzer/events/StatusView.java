/*
 * Toggles saving and shows sleep start, end and time strings.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface StatusView extends ScreenView {

    void setSaveEnabled(boolean enabled);
    void showSleepDetails(String sleepStart, String sleepEnd, String sleepTime);
}
