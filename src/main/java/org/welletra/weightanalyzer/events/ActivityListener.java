/*
 * Four void view callbacks, each given a string list and a selected index, which
 * ActivityBroadcaster records and replays.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface ActivityListener extends ScreenView {

    void onOneValueChanged(List<String> list, int selected);

    void onMinValueChanged(List<String> list, int selected);
    void onMaxValueChanged(List<String> list, int selected);
    void onActivityValueChanged(List<String> list, int selected);

}
