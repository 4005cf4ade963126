/*
 * Hosts a three-tab pager of sleep list, chart and analysis fragments, giving each tab an icon and
 * keeping the title in step with the selected position. Both tab selection and page swipes call
 * updateTitle, so either route sets the same title. When a result for request 104 returns OK, all
 * three pages are refreshed through fragments the adapter has cached by position. Positions 0, 1
 * and 2 must therefore stay list, chart and analysis.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.HelpPresenter;
import org.welletra.weightanalyzer.events.EmptyScreenView;
import org.welletra.weightanalyzer.ui.adapter.SleepsPagerAdapter;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsListFragment;

public class SleepAnalizeActivity extends BaseActivity implements EmptyScreenView {

    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @Inject
    HelpPresenter presenter;

    private SleepsPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        pagerAdapter = new SleepsPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 3 keeps the other pages from being torn down while
        // offscreen, so the fragments looked up by position in refreshCharts and onActivityResult
        // stay alive.
        mViewPager.setOffscreenPageLimit(3);
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's pages by this call, so the icon loop must come after
        // it.
        tabs.setupWithViewPager(mViewPager);
        int[] iconResArray = {R.drawable.ic_tab_list, R.drawable.ic_tab_chart, R.drawable.ic_tab_analize};
        // Icons follow tab order; a fourth tab would index past iconResArray.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setIcon(iconResArray[i]);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap can fire this and onPageSelected for the same change; updateTitle gives
                // the same title both times.
                updateTitle(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTitle(int index){
        // Only positions 0 to 2 have titles; any other index leaves the title unchanged.
        switch (index){
            case 0:
                setTitle(R.string.title_sleep_list);
                break;
            case 1:
                setTitle(R.string.title_sleep_chart);
                break;
            case 2:
                setTitle(R.string.title_sleep_analise);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Consumes every item, handled or not.
        return true;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_sleep_analize);
        setTag(SleepAnalizeActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()){
        }
    }

    public void refreshCharts() {
        // Positions 1 and 2 must hold the chart and analysis fragments, or these casts throw
        // ClassCastException.
        SleepsChartFragment fragment = (SleepsChartFragment)pagerAdapter.getCachedFragment(1);
        fragment.reloadChart();
        ((SleepsAnalizeFragment)pagerAdapter.getCachedFragment(2)).reloadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 104 with RESULT_OK refreshes; any other result, a cancelled one included,
        // changes nothing.
        if (requestCode == 104 && resultCode == RESULT_OK){
            ((SleepsListFragment)pagerAdapter.getCachedFragment(0)).refresh();
            refreshCharts();
        }
    }

    @Override
    protected void releaseResources() {

    }
}
