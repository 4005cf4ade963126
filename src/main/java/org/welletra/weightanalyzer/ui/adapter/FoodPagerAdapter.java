/*
 * Supplies the three food pages of a swipe pager (list, chart and analysis), creating a fragment
 * per position on request while FragmentStatePagerAdapter keeps their saved state. A
 * position-keyed map mirrors which page fragments are currently attached.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodChartFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodListFragment;

public class FoodPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages the pager has
     * live.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FoodPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseTouchFragment fragment;
        // The case label is the page index; any position outside 0 to 2 yields null.
        switch (position){
            case 1:
                fragment = new FoodChartFragment();
                break;
            case 2:
                fragment = new FoodAnalizeFragment();
                break;
            case 0:
                fragment = new FoodListFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem.
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records restored fragments too, since the superclass may return one without calling
        // getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
