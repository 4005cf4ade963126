/*
 * Edits four water amounts of the user profile on wheel pickers. On first attach it reads the
 * profile and sends each wheel its label list and starting index. The four setters turn a picked
 * index back into an amount in the in-memory profile, and only saveSettings persists it. The
 * setters rely on onFirstViewAttach having loaded the profile first.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events.ActivityListener;

public class WeightRangePresenter extends BasePresenter<ActivityListener>{

    private UserProfile settings;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        settings = DataProvider.getUser();
        loadAllRanges();
    }

    /**
     * Labels run from 0 to 500 in steps of 10 (51 entries). The index is amount / 10, and an
     * amount of 0 starts at index 25, i.e. 250.
     */
    private void loadLowRange(int waterForClick) {
        int selectedIndex;
        if(waterForClick == 0) {
            selectedIndex = 25;
        } else {
            selectedIndex = waterForClick / 10 - 0;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            values.add(String.valueOf(i * 10));
        }
        getView().onOneValueChanged(values, selectedIndex);
    }

    /**
     * Labels run from 500 to 6000 in steps of 10 (551 entries). The index is amount / 10 - 50, so
     * 1500 gives 100, and any amount below 500 starts at index 100.
     */
    private void loadMidRange(int water) {
        int selectedIndex;
        if(water < 500) {
            selectedIndex = 100;
        } else {
            selectedIndex = water / 10 - 50;
        }
        List<String> values = new ArrayList<>();
        for (int i = 50; i <= 600; i++) {
            values.add(String.valueOf(i * 10));
        }
        getView().onMinValueChanged(values, selectedIndex);
    }

    /**
     * Uses the same list as the minimum wheel, but amounts below 500 start at index 150, i.e.
     * 2000.
     */
    private void loadHighRange(int water) {
        int selectedIndex;
        if(water < 500) {
            selectedIndex = 150;
        } else {
            selectedIndex = water / 10 - 50;
        }
        List<String> values = new ArrayList<>();
        for (int i = 50; i <= 600; i++) {
            values.add(String.valueOf(i * 10));
        }
        getView().onMaxValueChanged(values, selectedIndex);
    }

    /**
     * Labels run from 0 to 6000 in steps of 10 (601 entries). An amount of 0 starts at index 50,
     * i.e. 500.
     */
    private void loadZeroRange(int water) {
        int selectedIndex;
        if(water == 0) {
            selectedIndex = 50;
        } else {
            selectedIndex = water / 10 - 0;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= 600; i++) {
            values.add(String.valueOf(i * 10));
        }
        getView().onActivityValueChanged(values, selectedIndex);
    }

    private void loadAllRanges() {
        loadLowRange(settings.getWaterForClick());
        loadMidRange(settings.getWaterMinimum());
        loadHighRange(settings.getWaterMaximum());
        loadZeroRange(settings.getWaterIncrease());
    }

    public void setFirstValue(int valueInIndex) {
        // Inverse of the 0-based list, so index 25 stores 250.
        settings.setWaterForClick(valueInIndex * 10);
    }

    public void setSecondValue(int valueInIndex) {
        // Inverse of the list starting at 500, so index 100 stores 500 + 1000 = 1500.
        settings.setWaterMinimum(500 + valueInIndex * 10);
    }

    public void setThirdValue(int valueInIndex) {
        settings.setWaterMaximum(500 + valueInIndex * 10);
    }

    public void setFourthValue(int valueInIndex) {
        settings.setWaterIncrease(valueInIndex * 10);
    }

    /**
     * Settings changes stay in memory until this call writes the profile back.
     */
    public void saveSettings() {
        DataProvider.updateUserActive(settings);
    }
}
