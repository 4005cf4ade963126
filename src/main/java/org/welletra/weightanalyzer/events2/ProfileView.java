/*
 * Declares six profile screen setters: gender and body type, age and height option lists each with
 * an int, a height title, a unit string and a unit array.
 */
package org.welletra.weightanalyzer.events2;

import java.util.List;

import org.welletra.weightanalyzer.view.ScreenView;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyType;
import org.welletra.weightanalyzer.utils.EnumLookup.Gender;

public interface ProfileView extends ScreenView {

    void setProfile(Gender p, BodyType b);

    void setAgeValue(List<String> list, int i);

    void setHeightValue(List<String> list, int i);

    void setTitleHeight(String s);

    void setUnit(String s);

    void setUnitArray(String[] s);
}
