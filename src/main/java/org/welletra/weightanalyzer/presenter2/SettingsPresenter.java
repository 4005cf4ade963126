/*
 * Shows and changes three settings kept in the AppPreferences singleton: a start page choice, a
 * graph choice and the start section. onBind writes all three texts to the view. Each setter
 * stores the picked index and then rewrites only its own text. The show methods send the view the
 * choices to pick from.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events2.UnitListView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class SettingsPresenter extends BasePresenter<UnitListView> {
    @Override
    protected void onBind() {
        super.onBind();
        updateStartPageSetting();
        updateGraphSetting();
        updateTitle();
    }

    /**
     * Only clears data through DataProvider; none of the setting texts is rewritten.
     */
    public void resetData() {
        DataProvider.resetUserData();
    }

    public void updateStartPageSetting() {
        // Any stored value other than 0 shows the second text, so 1, 2 or more all read as
        // txt_settings_start_2.
        int text = AppPreferences.getInstance().getSettingsStart() == 0 ? R.string.txt_settings_start_1 : R.string.txt_settings_start_2;

        getView().updateStartTxt(getString(text));
    }

    public void updateGraphSetting() {
        // Same rule as the start page: 0 gives the first graph text, anything else the second.
        int text = AppPreferences.getInstance().getSettingsGraph() == 0 ? R.string.txt_settings_graph_1 : R.string.txt_settings_graph_2;

        getView().updateGraphTxt(getString(text));
    }

    public void updateTitle() {
        EnumLookup.Section section = AppPreferences.getInstance().getStartFragment();

        // Stays empty for a section outside the six cases.
        String title = "";
        switch (section) {
            case Measure:
                title = getString(R.string.title_my_measures);
                break;
            case Goals:
                title = getString(R.string.title_my_goals);
                break;
            case Diary:
                title = getString(R.string.title_diary);
                break;
            case Calculators:
                title = getString(R.string.title_calculators);
                break;
            case Notes:
                title = getString(R.string.title_notes);
                break;
            case Health:
                title = getString(R.string.title_my_health);
                break;
        }

        getView().updateStartFragmentTxt(title);
    }

    public void setStartPage(int choice) {
        AppPreferences.getInstance().setSettingsStart(choice);

        updateStartPageSetting();
    }

    public void setGraphSetting(int choice) {
        AppPreferences.getInstance().setSettingsGraph(choice);

        updateGraphSetting();
    }

    /**
     * choice indexes Section.values() directly, so the order in showTitleOptions must match
     * Section's declaration order. An index past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setTitleFragment(int choice) {
        EnumLookup.Section title = EnumLookup.Section.values()[choice];
        AppPreferences.getInstance().setStartFragment(title);

        updateTitle();
    }

    public void showStartPageOptions() {
        // Index 0 maps back to txt_settings_start_1 in updateStartPageSetting, and index 1 to the
        // second text.
        String[] choices = new String[]{getString(R.string.txt_settings_start_1), getString(R.string.txt_settings_start_2)};
        getView().getStarts(getString(R.string.txt_settings_start_title), choices);
    }

    public void showGraphOptions() {
        String[] choices = new String[]{getString(R.string.txt_settings_graph_1), getString(R.string.txt_settings_graph_2)};

        getView().getGraph(getString(R.string.txt_settings_graph_title), choices);
    }

    public void showTitleOptions() {
        // Six titles in the same order as the cases in updateTitle. The picked index goes to
        // setTitleFragment.
        String[] choices = new String[]{getString(R.string.title_my_measures), getString(R.string.title_my_goals), getString(R.string.title_diary),
                getString(R.string.title_calculators), getString(R.string.title_notes),getString(R.string.title_my_health)};
        getView().getStartFragment(getString(R.string.txt_settings_start_fragment_title), choices);
    }
}
