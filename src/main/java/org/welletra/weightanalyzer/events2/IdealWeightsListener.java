/*
 * Declares the view calls for a subtitle text and for showing ActivityEntry items for a given
 * Period and NutrientType. These sit on top of the calls that PeriodView declares.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.entries.ActivityEntry;
import org.welletra.weightanalyzer.view.PeriodView;
import org.welletra.weightanalyzer.utils.EnumLookup.NutrientType;
import org.welletra.weightanalyzer.utils.EnumLookup.Period;

import java.util.List;

public interface IdealWeightsListener extends PeriodView {
    void updateSubtitle(String text);
    void showWeights(List<ActivityEntry> list, Period period, NutrientType type);
}
