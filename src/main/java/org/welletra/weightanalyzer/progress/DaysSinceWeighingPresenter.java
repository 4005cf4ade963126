/*
 * Shows the remaining trial days from AppPreferences on a TrialObserver view, hiding the label
 * when none remain. Nothing is written back to the preferences.
 */
package org.welletra.weightanalyzer.progress;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.settings.TrialObserver;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class DaysSinceWeighingPresenter extends BasePresenter<TrialObserver> {

    public void showDaysSinceWeighing() {
        int trial = AppPreferences.getInstance().getTrialDays();

        // A stored count of zero hides the label. Otherwise one day is taken off when a last-open
        // time is stored and its day of year differs from today's, e.g. 3 stored with yesterday's
        // time shows 2.
        if (trial != 0) {
            long time = AppPreferences.getInstance().getLastOpenAnalysis();
            if (time != 0) {
                Calendar now = GregorianCalendar.getInstance();
                Calendar done = GregorianCalendar.getInstance();
                done.setTimeInMillis(time);
                if (now.get(Calendar.DAY_OF_YEAR) != done.get(Calendar.DAY_OF_YEAR)) {
                    trial--;
                }
            }

            // When the count reaches zero after that subtraction, the label is hidden the same way
            // as when the trial count is zero.
            if (trial == 0) {
                getView().showTrialLeft("", false);
            } else {
                getView().showTrialLeft(String.format(getString(R.string.txt_abbr_day), trial), true);
            }
        } else {
            getView().showTrialLeft("", false);
        }
    }
}
