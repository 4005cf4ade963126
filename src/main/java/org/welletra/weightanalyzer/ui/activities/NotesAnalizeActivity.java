/*
 * Shows three tabs over a ViewPager whose pages come from MoodPagerAdapter, with an icon on each
 * tab and an activity title that follows the current page. initViews creates the adapter and links
 * the tab layout to the pager, then assigns the icons. It also registers a tab listener and a page
 * listener, both of which call updateTitle, and sets the title for page 0. Back navigation ends
 * with a slide-right exit animation.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.DialogView;
import org.welletra.weightanalyzer.presenter.analysis.SettingsPresenter;
import org.welletra.weightanalyzer.ui.adapter.MoodPagerAdapter;

public class NotesAnalizeActivity extends BaseActivity implements DialogView {

    @BindView(R.id.container)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    SettingsPresenter presenter;

    /**
     * Created in initViews and kept for the life of the activity.
     */
    private MoodPagerAdapter pagerAdapter;

    /**
     * Inits list views and adapters.
     */
    @Override
    protected void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        pagerAdapter = new MoodPagerAdapter(getSupportFragmentManager());
        // An off-screen limit of 3 keeps up to three pages on each side of the current one, so
        // with three tabs no page is dropped while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages. It must run after
        // setAdapter and before the icon loop reads getTabCount.
        tabs.setupWithViewPager(mViewPager);

        // Icons are indexed by tab position: 0 calendar, 1 analize, 2 list. The array needs an
        // entry for each page the adapter reports.
        int[] tabIcons = {
            R.drawable.ic_tab_calendar,
            R.drawable.ic_tab_analize,
            R.drawable.ic_tab_list
        };

        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setIcon(tabIcons[i]);
        }

        // A tab tap and a page swipe both update the title. Either may fire for the same change,
        // and updateTitle gives the same result each time.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

        // The listeners fire only on later changes, so the page shown first gets its title here.
        updateTitle(0);
    }

    /**
     * Maps page index to a title: 0 to title_notes_pix, 1 to title_notes_chart, 2 to
     * title_notes_analize. Any other position leaves the current title as it is.
     */
    private void updateTitle(int position) {
        switch (position) {
            case 0:
                setTitle(R.string.title_notes_pix);
                break;
            case 1:
                setTitle(R.string.title_notes_chart);
                break;
            case 2:
                setTitle(R.string.title_notes_analize);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    /**
     * Handles action bar item selection.
     *
     * @param item - selected menu item.
     * @return always true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }

    /**
     * Set activity state.
     */
    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_notes_analize);
        setTag(NotesAnalizeActivity.class.getSimpleName());
    }

    /**
     * Handle click event on screen views.
     *
     * @param view - view.
     */
    @Override
    protected void handleClick(View view) {
        // No view ids are handled; every click falls through to the empty default.
        switch (view.getId()) {
            default:
        }
    }

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}
}
