/*
 * Declares the calls a view receives here: a weight string, a no-argument unavailable signal,
 * height and age value lists each with a position, a Gender, and a height title.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

public interface MaxWeightListener extends FullVersionView {
    void updateMaxWeight(String value);
    void unavailableMaxWeight();
    void updateHeightValue(List<String> heightValues, int currentPosition);
    void updateAgeValue(List<String> ageValues, int currentPosition);
    void updateSex(Gender gender);
    void updateTitleHeight(String title);
}
