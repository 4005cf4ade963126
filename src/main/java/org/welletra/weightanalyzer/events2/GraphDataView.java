/*
 * Period view that also receives a single PieChartItem through setData.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.PeriodView;
import org.welletra.weightanalyzer.ui.items.PieChartItem;

public interface GraphDataView extends PeriodView {
    void setData(PieChartItem data);
}
