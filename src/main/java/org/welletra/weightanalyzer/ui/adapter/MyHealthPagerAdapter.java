/*
 * Hosts a two-page swiping view: position 0 builds a list page and position 1 a chart page, each
 * with a tab title from a string array resource. The state-saving base class decides when getItem
 * runs and may restore pages itself. So instantiateItem records whichever fragment it ends up with
 * in a position-keyed cache, and destroyItem drops it. Callers then reach the live page through
 * getCachedFragment.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthChartFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthListFragment;

public class MyHealthPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only pages that are currently instantiated. A position is absent before first creation
     * and after destruction, so getCachedFragment can return null.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] titles;

    public MyHealthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        BaseTouchFragment fragment;
        switch (position) {
            case 0:
                fragment = new MyHealthListFragment();
                break;
            case 1:
                fragment = new MyHealthChartFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded after super returns, so fragments restored by the base class are cached as well
        // as new ones from getItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removed before super detaches the fragment, so the cache never points at a page being
        // torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    public boolean isEmpty() {
        // True when no page is currently instantiated, for example before the pager first lays
        // out.
        return fragments.size() == 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            // Loaded on the first title request and reused afterwards. The array must have an
            // entry for every position below getCount.
            titles = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_measure_tabs);
        }
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
