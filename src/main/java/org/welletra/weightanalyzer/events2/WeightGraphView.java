/*
 * Declares a graph view that takes a list of Reminder entries plus an EnumLookup.Period, on top of
 * the calls inherited from PeriodView.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.entries.Reminder;
import org.welletra.weightanalyzer.view.PeriodView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public interface WeightGraphView extends PeriodView {

    void setData(List<Reminder> data, final EnumLookup.Period xLabels);
}
