/*
 * Builds one min/max page per health measurement, and the page count equals the number of records
 * supplied.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMinMaxMeasureValueFragment;

public class PageHealthAnalysisMinMaxAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Measurement> healthRecords;

    public PageHealthAnalysisMinMaxAdapter(List<Measurement> healthRecords, Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Held by reference. Later changes to the list alter what getCount reports.
        this.healthRecords = healthRecords;
    }

    @Override
    public Fragment getItem(int position) {
        // The base class keeps created pages, so this runs once per position unless the fragment
        // manager discards them.
        return PageHealthAnalysisMinMaxMeasureValueFragment.newInstance(context, healthRecords.get(position));
    }

    @Override
    public int getCount() {
        return healthRecords.size();
    }
}
