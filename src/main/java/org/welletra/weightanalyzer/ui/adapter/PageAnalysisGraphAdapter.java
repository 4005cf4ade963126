/*
 * Builds one graph page per milestone group, and the page count is the number of groups in the
 * list the caller supplies.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureGraphFragment;

public class PageAnalysisGraphAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<List<Milestone>> measureGroups;

    public PageAnalysisGraphAdapter(List<List<Milestone>> measureGroups, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Kept as given, not copied; getCount reads its current size on each call.
        this.measureGroups = measureGroups;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast requires every inner list to be an ArrayList; any other List implementation
        // throws ClassCastException when that page is first built.
        return PageAnalysisMeasureGraphFragment.newInstance(context, (ArrayList<Milestone>) measureGroups.get(position));
    }

    @Override
    public int getCount() {
        return measureGroups.size();
    }
}
