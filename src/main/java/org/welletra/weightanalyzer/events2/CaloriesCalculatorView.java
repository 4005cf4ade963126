/*
 * The view contract for the calories calculator screen. It receives height, age and weight picker
 * label lists with their values, the selected sex, the height and weight titles, and the daily
 * calories text with its activity level.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.utils.EnumLookup;

/**
 * Extends FullVersionView, so ProfileViewDispatcher also queues checkFullVersion alongside these
 * seven methods.
 */
public interface CaloriesCalculatorView extends FullVersionView {

    void updateHeightValue(List<String> attributeList, int cmInInches);

    void updateAgeValue(List<String> attributeList, int age);

    void updateWeightValue(List<String> attributeList, int kg);

    void updateSex(EnumLookup.Gender sex);

    void updateTitleHeight(String text);

    void updateTitleWeight(String text);

    void updateDayCalories(String text, EnumLookup.ActivityLevel activityLevel);
}
