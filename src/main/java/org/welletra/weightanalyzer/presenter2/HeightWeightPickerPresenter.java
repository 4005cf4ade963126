/*
 * Drives a profile setup screen. When bound it loads the active user profile, lets the view change
 * gender, body type, unit system and two picker positions, and saves through DataProvider. Every
 * method reads or changes the profile field, so loadProfile, run from onBind, must come first.
 * Picker positions are offsets from a base: the setAgeValue list starts at 10 and the
 * setHeightValue list at 50 cm. setAge and setHeight add those bases back without redrawing.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.AnalyticsTracker.AnalyticsEvent;
import org.welletra.weightanalyzer.events2.ProfileView;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class HeightWeightPickerPresenter extends BasePresenter<ProfileView> {
    private UserProfile profile;
    /**
     * Resolved during construction, so getStringArray must already work before onBind.
     */
    String[] dimensionLabels = getStringArray(R.array.array_dimensions);

    @Override
    protected void onBind() {
        super.onBind();
        loadProfile();
    }

    public void loadProfile() {
        profile = DataProvider.getUser();
        refreshView();
    }

    /**
     * Receives profile.getAge() from refreshView. The values run from 10 to 150, and index = value
     * − 10. An unset -1 selects index 25, which is 35, the same default saveProfile stores.
     */
    private void populateHeightList(int height) {
        int start = 10;
        int selected = height != -1 ? height - start : 25;

        List<String> values = new ArrayList<>();
        for(int i = start; i <= 150; i ++) {
            values.add(String.valueOf(i));
        }
        getView().setAgeValue(values, selected);
    }

    /**
     * Receives profile.getHeight(). The index is height − 50, or 130 (which is 180, saveProfile's
     * default) when unset. In imperial mode this centimetre offset goes through cmToInches,
     * because the imperial list steps one inch at a time.
     */
    private void populateWeightList(float height) {
        int start = 50;
        boolean imperial = profile.getUnitSystem() == EnumLookup.UnitSystem.Imperial;
        float selected = height != -1 ? height - start : 130;
        selected = imperial ? UserProfile.cmToInches(selected) : selected;

        List<String> values = new ArrayList<>();
        if(imperial) {
            // Hundredths of a centimetre from 50 to 250 cm, one inch per step
            for(int i = 5000; i <= 25000; i += (int) (100 * 2.54)) {
                // There are 79 labels, from i = 5000 to 24812. Each one is formatFeetInches of the
                // truncated whole centimetres.
                values.add(UserProfile.formatFeetInches((int) (i * 1.0f / (100 * 1f))));
            }
        } else {
            // The metric list has 201 labels, from 50 to 250.
            for(int i = start; i <= 250; i ++) {
                values.add(String.valueOf(i));
            }
        }
        getView().setHeightValue(values, (int) selected);
    }

    /**
     * Inverse of the first picker's index: position 25 stores 35.
     */
    public void setAge(int age) {
        profile.setAge(age + 10);
    }

    /**
     * Inverse of the second picker's index: an imperial position is turned back with inchesToCm
     * before the 50 cm base is added.
     */
    public void setHeight(float weight) {
        float height = profile.getUnitSystem() == EnumLookup.UnitSystem.Imperial ? UserProfile.inchesToCm(weight) : weight;
        profile.setHeight(height + 50);
    }

    /**
     * An unset (-1) age or height gets the pickers' preselected default before saving, so neither
     * is stored as -1.
     */
    public void saveProfile() {
        if(profile.getAge() == -1) {
            profile.setAge(35);
        }

        if(profile.getHeight() == -1) {
            profile.setHeight(180);
        }

        DataProvider.updateUserActive(profile);

        refreshView();

        getAnalyticsTracker().logEvent(AnalyticsEvent.AnalyticsProfileComplete);
    }

    public void setGender(EnumLookup.Gender gender) {
        // Avatar colours are cleared only when the gender actually changes, and this happens
        // before setGender runs.
        if(profile.getGender() != gender) {
            profile.setAvatarColor1((String) null);
            profile.setAvatarColor2(null);
            profile.setAvatarColor3(null);
            profile.setAvatarColor4(null);
        }

        profile.setGender(gender);

        refreshView();
    }

    public void nextFrameSize() {
        final EnumLookup.BodyType bodyType = profile.getBodyType();

        // Steps one constant forward in BodyType order and stops at Large. At Large nothing is
        // redrawn.
        if(bodyType != EnumLookup.BodyType.Large) {
            profile.setBodyType(EnumLookup.BodyType.values()[bodyType.ordinal() + 1]);

            refreshView();
        }
    }

    public void previousFrameSize() {
        final EnumLookup.BodyType bodyType = profile.getBodyType();

        // Mirror of nextFrameSize, stopping at Lean.
        if(bodyType != EnumLookup.BodyType.Lean) {
            profile.setBodyType(EnumLookup.BodyType.values()[bodyType.ordinal() - 1]);

            refreshView();
        }
    }

    public void refreshView() {
        getView().setProfile(profile.getGender(), profile.getBodyType());
        populateHeightList(profile.getAge());
        populateWeightList(profile.getHeight());
        updateHeightLabel();
    }

    public void updateHeightLabel() {
        getView().setUnit(dimensionLabels[profile.getUnitSystem().ordinal()]);
        getView().setTitleHeight(String.format(getString(R.string.txt_height), getString(profile.getHeightUnitResId())));

        // The second picker's labels and index depend on the unit system, so the list is rebuilt
        // here.
        populateWeightList(profile.getHeight());
    }

    public void setUnitIndex(int choice) {
        profile.setUnitSystem(EnumLookup.toUnitSystem(choice));
        updateHeightLabel();
    }

    public void showDimensions() {
        getView().setUnitArray(dimensionLabels);
    }
}
