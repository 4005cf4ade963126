/*
 * Screen contract for a view that shows MoodNote lists by Period and a current date string, and
 * inherits checkFullVersion.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

public interface WeightAnalysisView extends FullVersionView {

    void updateList(List<MoodNote> data, Period scale, long date);

    void updateTypeGraph(Period type);

    void updateCurrentDate(String date);
}
