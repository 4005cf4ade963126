/*
 * View contract extending FullVersionView with a styled period title and a plain period string.
 */
package org.welletra.weightanalyzer.view;

import android.text.SpannableString;

import org.welletra.weightanalyzer.events2.FullVersionView;

public interface PeriodView extends FullVersionView {
    void showTitle(SpannableString period);
    void showPeriod(String startMax);
}
