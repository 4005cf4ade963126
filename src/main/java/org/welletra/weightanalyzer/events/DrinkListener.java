/*
 * Four void view callbacks: one with no arguments, then styled text, a date string, and a list
 * with a selected index.
 */
package org.welletra.weightanalyzer.events;

import android.text.Spannable;

import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface DrinkListener extends ScreenView {

    void onDrinkTypesChanged();

    void onDrinkValueChanged(Spannable value);

    void onDateChanged(String title);

    void onValueChanged(List<String> list, int selected);
}
