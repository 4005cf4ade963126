/*
 * Builds one value page per milestone in the supplied list, and there are as many pages as list
 * entries.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureValueFragment;

public class PageAnalysisValueAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Milestone> measures;

    public PageAnalysisValueAdapter(List<Milestone> measures, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // The list is kept, not copied; page count and content follow it.
        this.measures = measures;
    }

    @Override
    public Fragment getItem(int position) {
        // Invoked only for positions below getCount, so the get stays within the list's bounds.
        return PageAnalysisMeasureValueFragment.newInstance(context, measures.get(position));
    }

    @Override
    public int getCount() {
        return measures.size();
    }
}
