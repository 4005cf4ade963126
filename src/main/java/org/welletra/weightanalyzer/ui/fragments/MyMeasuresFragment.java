/*
 * Hosts the measurements pager, with the list on page 0 and the chart on page 1, tied to the
 * activity's tab bar, plus an empty-state layout that can replace it. Save and cancel actions are
 * forwarded to the cached list page: saveEdits starts the delete request and cancelEdit toggles
 * edit mode. The MeasuresView callback setChecked switches between the empty layout and the pager,
 * refreshes the chart and hides the delete menu item while empty. A new measure is checked against
 * goals, saved, and then both pages are refreshed.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.presenter2.MeasureEditPresenter;
import org.welletra.weightanalyzer.events2.MeasuresView;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.MyMeasurePagerAdapter;

public class MyMeasuresFragment extends BaseTouchFragment implements MeasuresView {
    @BindView(R.id.layout_main_empty_list)
    View layout_main_empty_list;
    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.txt_main_empty_list)
    TextView txt_main_empty_list;

    private MyMeasurePagerAdapter adapter;

    MeasureEditPresenter presenter;

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_measures);
        setLogTag(MyMeasuresFragment.class.getSimpleName());
    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        txt_main_empty_list.setText(R.string.txt_my_measures_empty);

        // The adapter is created only here, and every method that reaches the cached pages uses
        // it, so setupViews must run first.
        adapter = new MyMeasurePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);

        ((MainActivity) getActivity()).getTabLayout().setupWithViewPager(mViewPager);

        // start on the chart tab
        if (AppPreferences.getInstance().getSettingsStart() != 0) {
            mViewPager.setCurrentItem(1);
        }
    }

    public void saveEdits() {
        // In edit mode, save means deleting the selected records, so it starts the confirmation
        // request on the list page.
        if (!adapter.isEmpty()) {
            ((MyMeasureListFragment) adapter.getCachedFragment(0)).requestRemoveAll();
        }
    }

    public void cancelEdit() {
        // toggleEditMode flips rather than sets the mode, so this only cancels when the list page
        // is already in edit mode.
        if (!adapter.isEmpty()) {
            ((MyMeasureListFragment) adapter.getCachedFragment(0)).toggleEditMode();
        }
    }

    public void reloadData() {
        // The list page calls this after each of its reloads, so the presenter refreshes the empty
        // state after every change.
        presenter.refresh();
    }


    public void applyLoaderTheme() {
        // Refreshes both pages in the same way as onMeasureAdded, but without saving anything.
        if (!adapter.isEmpty()) {
            ((MyMeasureListFragment) adapter.getCachedFragment(0)).reloadData();
            ((MyMeasureChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }
    }

    @Override
    public void onActivated() {
        presenter.refresh();
    }

    @Override
    protected void handleClick(View v) {

    }

    public void onMeasureAdded(Measure measure) {
        // Goals are checked before the measure is saved, using the activity and its content view.
        DataProvider.checkGoalsForMeasure((MainActivity) getActivity(), measure, ((MainActivity) getActivity()).getContentView());

        presenter.saveEntry(measure);

        if (!adapter.isEmpty()) {
            ((MyMeasureListFragment) adapter.getCachedFragment(0)).reloadData();
            ((MyMeasureChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }
    }

    @Override
    public void setChecked(boolean checked) {

        // A true argument shows the empty layout and hides the pager and tab bar; false reverses
        // all three.
        layout_main_empty_list.setVisibility(checked ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(checked ? View.GONE : View.VISIBLE);

        ((MainActivity) getActivity()).getTabLayout().setVisibility(!checked ? View.VISIBLE : View.GONE);

        if (!adapter.isEmpty()) {
            ((MyMeasureChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }

        ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_delete, !checked);
    }

    @Override
    protected void onDeactivated() {
    }

}
