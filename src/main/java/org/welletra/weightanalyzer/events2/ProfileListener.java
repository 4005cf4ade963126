/*
 * Declares the calls a view receives here: a WeightCalculator list, height value strings with a
 * position, a Gender, a height title, and FullVersionView calls.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.model.WeightCalculator;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

public interface ProfileListener extends FullVersionView {
    void updateIdealWeights(List<WeightCalculator> weights);
    void updateHeightValue(List<String> heightValues, int currentPosition);
    void updateSex(Gender gender);
    void updateTitleHeight(String title);
}
