/*
 * Base for fragments that show shares as a pie chart. setupViews styles the chart once through
 * showFilterPopup and switches it to percent values. Each showEntries call then builds a fresh
 * data set from the given entries and colours, and switches between the chart and the empty
 * placeholder.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;

public abstract class ChartPieFragment extends ChartBaseFragment {

    @BindView(R.id.chart)
    PieChart mChart;
    @BindView(R.id.chart_empty)
    View chart_empty;

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        super.setupViews(v, savedInstanceState);

        showFilterPopup();
    }

    /**
     * Replaces the chart data on every call, applying colors to slices in order. For an empty list
     * the data is still set, but only the placeholder is shown and the hidden chart is not
     * invalidated.
     */
    public void showEntries(List<PieEntry> entries, Integer[] colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);

        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0.f, 40.f));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> col = new ArrayList<>();
        col.addAll(Arrays.asList(colors));
        dataSet.setColors(col);

        PieData data = new PieData(dataSet);
        // PercentFormatter matches setUsePercentValues(true) from setup, so slice values print as
        // percentages of the total.
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        // The hosting activity must be a BaseActivity; its isTablet picks the larger text size.
        data.setValueTextSize(((BaseActivity) getActivity()).isTablet() ? 17f : 14f);
        data.setValueTextColor(MyApplication.getAppComponent().getResources().getColor(R.color.colorWhite));

        mChart.setData(data);
        // Clears any slice highlight left from the previous data.
        mChart.highlightValues(null);

        if (entries.isEmpty()) {
            chart_empty.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        } else {
            chart_empty.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            mChart.invalidate();
        }
    }

    /**
     * Tap highlighting is off and only a small hole remains. Drag rotation stays on, with a 0.95
     * friction coefficient so spins slow gradually.
     */
    private void showFilterPopup() {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawCenterText(false);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(5f);
        mChart.setTransparentCircleRadius(10f);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(false);


        mChart.setEntryLabelColor(MyApplication.getAppComponent().getResources().getColor(R.color.colorWhite));
        mChart.setEntryLabelTextSize(((BaseActivity) getActivity()).isTablet() ? 16f : 13f);//tablet
    }

}
