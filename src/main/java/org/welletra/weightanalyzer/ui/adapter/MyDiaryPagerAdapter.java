/*
 * Supplies the three diary pages of a swipe pager (water, sleep and food), creating a fragment per
 * position on request. A position-keyed map mirrors the fragments the pager has attached, so
 * callers can reach a live page through getFragment.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.welletra.weightanalyzer.ui.fragments.BaseTouchFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryFoodFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiarySleepFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryWaterFragment;

public class MyDiaryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages the pager has
     * live.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MyDiaryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseTouchFragment fragment;
        // The case label is the page index, so position 0 is water; any position outside 0 to 2
        // yields null.
        switch (position){
            case 1:
                fragment = new MyDiarySleepFragment();
                break;
            case 2:
                fragment = new MyDiaryFoodFragment();
                break;
            case 0:
                fragment = new MyDiaryWaterFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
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

    /**
     * Returns null if the page has not been created yet or has been destroyed after leaving the
     * offscreen limit, so callers must handle null.
     */
    public Fragment getFragment(int pos){
        return fragments.get(pos);
    }
}
