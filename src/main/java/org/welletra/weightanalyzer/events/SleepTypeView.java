/*
 * Calls a presenter uses to fill a sleep-type screen: title and date texts, an EnumLookup.DayPart
 * with two ints, time texts, a remove-button flag, a comment, and a no-argument finishSuccess.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public interface SleepTypeView extends ScreenView {

    void setSleepTypeValue(String title, String date);

    void updateSleepType(EnumLookup.DayPart value, int icon, int comment);

    void updateDate(String value1);

    void updateStartTime(String value);

    void updateEndTime(String datePosition);

    void showRemoveBtn(boolean show);

    void updateComment(final String comment);

    void finishSuccess();
}
