/*
 * Eight one-way calls a presenter uses to fill a measurement screen: a title resource id, date
 * texts, a string value list with two positions, type text, and boolean toggles.
 */
package org.welletra.weightanalyzer.events;

import java.util.List;

import org.welletra.weightanalyzer.view.ScreenView;

public interface MeasureView extends ScreenView {

    void title(int title);
    void updateFinishedDate(String finishedDateText);
    void showCreateDate(String s, String mainDate, boolean isAdd);
    void updateMeasureValue(List<String> integerList, int position, int unitPosition);
    void showMeasureType(String measType);
    void updateDataCell(boolean isChecked);
    void showRemoveLayout(boolean visible);
    void updateCheckBox(boolean checked);
}
