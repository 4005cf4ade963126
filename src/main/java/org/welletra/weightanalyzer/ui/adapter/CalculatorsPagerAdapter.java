/*
 * Supplies the six calculator pages of a swipe pager, building a new fragment for a position
 * whenever the pager asks for one and letting FragmentStatePagerAdapter save and restore their
 * state. Live fragments are tracked in a position-keyed map as the pager creates and destroys
 * them. Tab titles come from a string resource array loaded on the first title request.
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
import org.welletra.weightanalyzer.ui.fragments.CalculatorsBMIFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsCalloriesFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsFatFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsIdealWeightFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsMaxWeightFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsWaistFragment;

public class CalculatorsPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Holds only fragments the pager currently has attached: entries are added in instantiateItem
     * and removed in destroyItem, so a missing key means that page is not live.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] titles;

    public CalculatorsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseTouchFragment fragment;
        // Case order differs from page order; the case label is the page index, so position 0 is
        // the BMI page and 5 the waist page, and any other position yields null.
        switch (position){
            case 1:
                fragment = new CalculatorsFatFragment();
                break;
            case 2:
                fragment = new CalculatorsIdealWeightFragment();
                break;
            case 3:
                fragment = new CalculatorsMaxWeightFragment();
                break;
            case 4:
                fragment = new CalculatorsCalloriesFragment();
                break;
            case 0:
                fragment = new CalculatorsBMIFragment();
                break;
            case 5:
                fragment = new CalculatorsWaistFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem, and the title array must have at least this
        // many entries.
        return 6;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can hand back a restored fragment without calling getItem, so the map is
        // filled here to record both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are loaded on the first call and cached for the adapter's lifetime; a position
        // past the array's end throws ArrayIndexOutOfBoundsException.
        if (titles == null){
            titles = MyApplication.getAppComponent().getResourceProvider()
                    .getStringArray(R.array.array_calculators_tabs);
        }
        return titles[position];
    }
}
