/*
 * Backs a three-page swiping view with list, chart and analysis pages at positions 0, 1 and 2.
 * Whichever fragment the state-saving base class returns from instantiateItem, new or restored, is
 * cached by position and removed again in destroyItem. getCachedFragment gives callers the
 * currently live page or null.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsListFragment;

public class SleepsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-keyed cache of attached pages; an entry is present only between instantiateItem and
     * destroyItem.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public SleepsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        BaseTouchFragment fragment;
        switch (position) {
            case 0:
                fragment = new SleepsListFragment();
                break;
            case 1:
                fragment = new SleepsChartFragment();
                break;
            case 2:
                fragment = new SleepsAnalizeFragment();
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
        // Put after super so restored fragments, which bypass getItem, are cached too.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removed before super releases the fragment, so lookups during teardown return null.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
