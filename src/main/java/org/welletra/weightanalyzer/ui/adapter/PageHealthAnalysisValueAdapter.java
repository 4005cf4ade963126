/*
 * Builds one value page per health measurement record, and the number of pages is the size of the
 * supplied list.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMeasureValueFragment;

public class PageHealthAnalysisValueAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Measurement> healthRecords;

    public PageHealthAnalysisValueAdapter(List<Measurement> healthRecords, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Not copied; getItem and getCount read the same list each time.
        this.healthRecords = healthRecords;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager and stay below getCount, so get does not run past the end.
        return PageHealthAnalysisMeasureValueFragment.newInstance(context, healthRecords.get(position));
    }

    @Override
    public int getCount() {
        return healthRecords.size();
    }
}
