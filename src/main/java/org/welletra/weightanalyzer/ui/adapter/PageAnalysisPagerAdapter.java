/*
 * Pages through a list of milestones, one PageAnalysisAllMeasureValueFragment per entry, with the
 * page count tied to the list size.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisAllMeasureValueFragment;

public class PageAnalysisPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; FragmentPagerAdapter keeps created pages by position, so a page already
     * built keeps the milestone it was made with.
     */
    private final List<Milestone> items;
    private final Context context;

    public PageAnalysisPagerAdapter(List<Milestone> items, Context context,FragmentManager fm) {
        super(fm);
        this.context = context;
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        final Milestone item = items.get(position);
        return PageAnalysisAllMeasureValueFragment.newInstance(context, item);
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return items.size();
    }
}
