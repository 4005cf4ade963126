/*
 * Drives a two-page swiping view where position 0 is a measurement list and position 1 a
 * measurement chart, titled from a string array resource. Fragments the base class creates or
 * restores in instantiateItem are kept in a position-keyed cache until destroyItem.
 * getCachedFragment lets the host reach the visible page without asking the fragment manager.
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
import org.welletra.weightanalyzer.ui.fragments.MyMeasureChartFragment;
import org.welletra.weightanalyzer.ui.fragments.MyMeasureListFragment;

public class MyMeasurePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps position to live fragment. An entry exists only between instantiateItem and destroyItem
     * for that position.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] titles;

    public MyMeasurePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        BaseTouchFragment fragment;
        switch (position) {
            case 0:
                fragment = new MyMeasureListFragment();
                break;
            case 1:
                fragment = new MyMeasureChartFragment();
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
        // Cached after super so that restored fragments are included, not just those built by
        // getItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Cleared first, so a lookup during teardown returns null rather than the departing page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    public boolean isEmpty() {
        return fragments.size() == 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            // Read once and kept. Each position passed in must index into this array.
            titles = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_measure_tabs);
        }
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
