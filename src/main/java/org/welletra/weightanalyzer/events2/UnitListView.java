/*
 * Declares three pairs of calls, each pair being an update taking one string and a get method
 * taking a string and a string array.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;

public interface UnitListView extends ScreenView {

    void updateStartTxt(String s);

    void getStarts(String s, String[] args);

    void updateGraphTxt(String s);

    void getGraph(String s, String[] args);

    void updateStartFragmentTxt(String s);

    void getStartFragment(String s, String[] args);
}
