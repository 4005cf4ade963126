/*
 * Backs a three-page swiping view of list, chart and analysis pages at positions 0 to 2. Pages
 * built or restored by the base class are cached by position in instantiateItem and dropped in
 * destroyItem. getCachedFragment returns the live page for a position, or null when it is not
 * instantiated.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersChartFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersListFragment;

public class WatersPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds each page from its instantiateItem until its destroyItem; a missing entry means that
     * page is not live.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public WatersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        BaseTouchFragment fragment;
        switch (position) {
            case 0:
                fragment = new WatersListFragment();
                break;
            case 1:
                fragment = new WatersChartFragment();
                break;
            case 2:
                fragment = new WatersAnalizeFragment();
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
        // Stored after super, which may hand back a restored fragment without calling getItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Cleared ahead of super so the cache does not expose a fragment being destroyed.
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
