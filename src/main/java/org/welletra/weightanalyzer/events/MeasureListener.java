/*
 * Four void view callbacks: a date string, a time string, a states array with value text, a metric
 * flag and a count, and a string list with row and component indices plus a value type.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;
import org.welletra.weightanalyzer.ui.views.WheelPickerController;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface MeasureListener extends ScreenView {

    void setDate(String title);

    void setTime(String title);

    void setStates(MeasurePresenter.CheckState[] states, String measureValue,
                   boolean isMetric, int valsCount);

    void setMeasureValue(List<String> list, int selectedRow,
                         int selectedComp, WheelPickerController.ValueType type);
}
