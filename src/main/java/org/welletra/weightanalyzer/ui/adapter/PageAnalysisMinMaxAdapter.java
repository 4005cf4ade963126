/*
 * Builds one min/max value page per milestone, with the page count following the size of the
 * supplied list.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMinMaxMeasureValueFragment;

public class PageAnalysisMinMaxAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Milestone> measures;

    public PageAnalysisMinMaxAdapter(List<Milestone> measures, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Stored by reference, so getCount reflects the list's size at the time the pager asks.
        this.measures = measures;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by the base class only when no fragment for this position is already held, so
        // each milestone's page is normally built once.
        return PageAnalysisMinMaxMeasureValueFragment.newInstance(context, measures.get(position));
    }

    @Override
    public int getCount() {
        return measures.size();
    }
}
