/*
 * Declares the view calls on top of FullVersionView. They cover a title with a BmiCategory and
 * SpannableString text, height and waist value lists each with a position, a Gender, and a title
 * with a subtitle.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.utils.EnumLookup.BmiCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

public interface WaistListener extends FullVersionView {
    void updateWaist(String title, BmiCategory category, SpannableString text);
    void updateHeightValue(List<String> heightValues, int currentPosition);
    void updateWaistValue(List<String> waistValues, int currentPosition);
    void updateSex(Gender gender);
    void updateTitleHeight(String title, String subtitle);
}
