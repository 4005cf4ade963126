/*
 * Hosts a two-page ViewPager of health records tied to the main activity's tab bar, with the list
 * on page 0 and the chart on page 1, and can swap it for an empty-state layout. The CheckBoxView
 * callback checkBox switches between the empty layout and the pager and refreshes the chart page.
 * Adding a record saves it through the presenter and then reloads the cached list page and
 * refreshes the chart page. The list page calls reloadData after each of its own reloads, so the
 * empty state is re-evaluated after every change.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.presenter2.NotePresenter;
import org.welletra.weightanalyzer.events2.CheckBoxView;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.MyHealthPagerAdapter;

public class MyHealthFragment extends BaseTouchFragment implements CheckBoxView {

    @BindView(R.id.layout_main_empty_list)
    View layout_main_empty_list;
    @BindView(R.id.txt_main_empty_list)
    TextView txt_main_empty_list;
    @BindView(R.id.container)
    ViewPager mViewPager;

    private MyHealthPagerAdapter adapter;
    NotePresenter presenter;

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_health);
        setLogTag(MyHealthFragment.class.getSimpleName());

    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        txt_main_empty_list.setText(R.string.txt_my_measures_empty);

        // The adapter is created only here, and refreshData, checkBox and onHealthAdded
        // all use it, so setupViews must run before any of them.
        adapter = new MyHealthPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);

        ((MainActivity) getActivity()).getTabLayout().setupWithViewPager(mViewPager);

        // start on the chart tab
        if (AppPreferences.getInstance().getSettingsStart() != 0) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Invoked by the list page's reloadData, so each list reload also asks the presenter to
     * re-evaluate the empty state.
     */
    public void reloadData() {
        presenter.refreshEmptyState();
    }

    public void refreshData() {
        // Runs only when the adapter does not report empty; the casts expect page 0 to be the list
        // and page 1 the chart, and any other page types would throw ClassCastException.
        if (!adapter.isEmpty()) {
            ((MyHealthListFragment) adapter.getCachedFragment(0)).reloadData();
            ((MyHealthChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }
    }

    @Override
    public void checkBox(boolean checked) {

        // A true argument shows the empty layout and hides both the pager and the activity's tab
        // bar; false reverses all three.
        layout_main_empty_list.setVisibility(checked ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(checked ? View.GONE : View.VISIBLE);

        ((MainActivity) getActivity()).getTabLayout().setVisibility(!checked ? View.VISIBLE : View.GONE);

        // The chart page is refreshed in both states, as long as the adapter has pages.
        if (!adapter.isEmpty()) {
            ((MyHealthChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }
    }

    @Override
    public void onActivated() {
        presenter.refreshEmptyState();
    }


    @Override
    protected void handleClick(View v) {

    }

    /**
     * The record is saved first, so the list reload and chart refresh that follow already include
     * it.
     */
    public void onHealthAdded(HealthRecord healthRecord) {
        presenter.saveEntry(healthRecord);

        if (!adapter.isEmpty()) {
            ((MyHealthListFragment) adapter.getCachedFragment(0)).reloadData();
            ((MyHealthChartFragment) adapter.getCachedFragment(1)).showFilterPopup();
        }
    }

    @Override
    protected void onDeactivated() {
    }

}
