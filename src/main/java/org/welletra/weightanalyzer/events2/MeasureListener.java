/*
 * Declares seven view calls on top of ScreenView. They cover four title strings, fat text with a
 * BodyFatCategory, a Gender, and, for each of height, waist, neck and hips, a list of value
 * strings with a current int.
 */
package org.welletra.weightanalyzer.events2;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyFatCategory;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

import java.util.List;

public interface MeasureListener extends ScreenView {
    void updateTitle(String text1, String text2, String text3, String text4);
    void updateFat(String text, BodyFatCategory category);
    void updateHeight(List<String> heightValues, int currentHeight);
    void updateSex(Gender g);
    void updateWaist(List<String> waistValues, int currentWaist);
    void updateNeck(List<String> neckValues, int currentNeck);
    void updateHips(List<String> hipsValues, int currentHips);
}
