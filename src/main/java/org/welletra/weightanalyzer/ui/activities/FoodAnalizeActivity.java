/*
 * Hosts three tabbed pages supplied by FoodPagerAdapter, gives each tab an icon and keeps the
 * action bar title in step with the page on screen. Both tab selection and page swipes route to
 * updateTitle, which maps positions 0 to 2 onto three title strings. Back and the home arrow leave
 * with a slide-right exit animation.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.EmptyScreenPresenter;
import org.welletra.weightanalyzer.events.GenericListener;
import org.welletra.weightanalyzer.ui.adapter.FoodPagerAdapter;

public class FoodAnalizeActivity extends BaseActivity implements GenericListener {

    @Inject EmptyScreenPresenter presenter;

    @BindView(R.id.container) ViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout tabs;

    private FoodPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive, so with three pages none
        // are rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the icon loop below must run
        // after it.
        tabs.setupWithViewPager(mViewPager);

        int[] icons = new int[] {
                R.drawable.ic_tab_list,
                R.drawable.ic_tab_chart,
                R.drawable.ic_tab_analize
        };

        // The icons array has three entries, so this relies on the adapter supplying at most three
        // pages.
        for (int i=0; i<tabs.getTabCount(); i++)
            tabs.getTabAt(i).setIcon(icons[i]);

        // Tab taps and swipes can both fire for one change; each sets the same title, so the
        // repeat is harmless.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTitle(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Positions other than 0, 1 or 2 leave the current title as it is.
     */
    private void updateTitle(int position) {
        switch (position) {
            case 0:
                setTitle(R.string.title_my_meals);
                break;
            case 1:
                setTitle(R.string.title_chart_meals);
                break;
            case 2:
                setTitle(R.string.title_analize_meals);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing transition uses the slide-right exit.
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_food_analize);
        setTag(FoodAnalizeActivity.class.getSimpleName());
    }

    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void releaseResources() {}

    @Override
    protected void refreshData() {}

}
