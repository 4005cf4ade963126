/*
 * Hosts three water pages, a list, a chart and an analysis, in a ViewPager linked to tabs that get
 * one icon each. The toolbar title is kept matched to the visible page: tab selection and page
 * swipes both call updateTitle. onTriggered reaches into the pager adapter's cached fragments,
 * making the chart page show its filter popup and the analysis page refresh.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.StartPresenter;
import org.welletra.weightanalyzer.events.SilentListener;
import org.welletra.weightanalyzer.ui.adapter.WatersPagerAdapter;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersChartFragment;

public class WaterAnalizeActivity extends BaseActivity implements SilentListener {

    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    private WatersPagerAdapter pagerAdapter;

    StartPresenter presenter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        pagerAdapter = new WatersPagerAdapter(getSupportFragmentManager());

        // A limit of 3 covers every other page of the three, so pages that are off screen are not
        // destroyed when the user moves between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter, so icons can only be set after this
        // call.
        tabs.setupWithViewPager(mViewPager);

        // Icon order follows page positions 0 to 2, and the loop below indexes it by tab position.
        int[] icons = {
                R.drawable.ic_tab_list,
                R.drawable.ic_tab_chart,
                R.drawable.ic_tab_analize
        };

        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setIcon(icons[i]);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                WaterAnalizeActivity.this.updateTitle(tab.getPosition());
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
                WaterAnalizeActivity.this.updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTitle(int position) {
        // Positions outside 0 to 2 leave the current title unchanged.
        switch (position) {
            case 0:
                setTitle(R.string.title_water_list);
                break;
            case 1:
                setTitle(R.string.title_water_chart);
                break;
            case 2:
                setTitle(R.string.title_water_analise);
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
        // Only the home button is acted on, yet every item is reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void refreshData() {

    }


    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_water_analize);
        setTag(WaterAnalizeActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }
    }

    public void onTriggered() {
        ((WatersChartFragment) pagerAdapter.getCachedFragment(1)).showFilterPopup();
        ((WatersAnalizeFragment) pagerAdapter.getCachedFragment(2)).refresh();
    }
}
