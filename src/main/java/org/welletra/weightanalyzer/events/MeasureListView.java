/*
 * Lists what a measurement-list screen can be told to show: a date text, measure strings with
 * integer and fractional picker values and a WheelPickerController.ValueType, a chart driven by
 * AddMeasurePresenter.CheckState flags, and summary text. The filtered call carries each value
 * twice, once for the main list and once for the plus list.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;

import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;
import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;

public interface MeasureListView extends ScreenView {
    void showSelectedDate(String date);
    void showMeasureList(List<String> measures, int decValue, int fractValue, WheelPickerController.ValueType fractValue1);
    void showMeasureListWithFilter(List<String> measures, List<String> plusMeasures, int decValue,
                                   int decPlusValue, int fractValue, int fractPlusValue, WheelPickerController.ValueType marker);
    void showMeasureChart(AddMeasurePresenter.CheckState[] checkStates, String type, String markerAccuracy,
                          boolean compareChecked, int checkedBoxPosition);
    void showSummary(String text);
}
