/*
 * Hosts the water, sleep and food diaries as pages of a ViewPager, with the activity's bottom
 * navigation picking among them. setupViews registers the fragment as the navigation listener,
 * attaches a MyDiaryPagerAdapter and opens the water diary. Each selection sets the activity title
 * and jumps to page 0, 1 or 2 without animation. getCurrentItem and getPage let callers read the
 * visible index and reach the page fragments.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.SimplePresenter;
import org.welletra.weightanalyzer.events2.HomeView;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.MyDiaryPagerAdapter;

public class MyDiariesFragment extends BaseTouchFragment implements BottomNavigationView.OnNavigationItemSelectedListener, HomeView {

    SimplePresenter presenter;

    MyDiaryPagerAdapter pagerAdapter;

    @BindView(R.id.container)
    ViewPager container;

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {

        // The host must be a MainActivity; any other activity fails this cast with a
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();

        activity.getBottomNavigationView().setOnNavigationItemSelectedListener(this);

        pagerAdapter = new MyDiaryPagerAdapter(getActivity().getSupportFragmentManager());
        // A limit of 3 is more than the two neighbours any of the three pages can have, so all
        // pages stay created while the pager lives.
        container.setOffscreenPageLimit(3);
        container.setAdapter(pagerAdapter);

        // setup default diary
        showWaterDiary();
    }

    public int getCurrentItem() {
        return container.getCurrentItem();
    }

    public Fragment getPage(int page) {
        return pagerAdapter.getFragment(page);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.navigation_water:
                showWaterDiary();
                break;
            case R.id.navigation_sleep:
                showSleepDiary();
                break;
            case R.id.navigation_food:
                showFoodDiary();
                break;
        }

        // Returning true marks the tapped item as selected, even for ids that have no case above.
        return true;
    }

    public void showWaterDiary() {
        getActivity().setTitle(R.string.title_diary_water);
        // Indices 0, 1 and 2 must match the page order that MyDiaryPagerAdapter provides.
        container.setCurrentItem(0, false);
    }

    public void showSleepDiary() {
        getActivity().setTitle(R.string.title_diary_dream);
        container.setCurrentItem(1, false);
    }

    public void showFoodDiary() {
        getActivity().setTitle(R.string.title_diary_food);
        container.setCurrentItem(2, false);
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_diaries);
        setLogTag(MyDiariesFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {

    }

    @Override
    public void onActivated() {

    }

    @Override
    protected void handleClick(View v) {
    }
}
