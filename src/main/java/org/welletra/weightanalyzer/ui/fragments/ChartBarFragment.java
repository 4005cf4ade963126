package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.views.MyMarkerView;

/**
 * Base fragment for bar charts
 */
public abstract class ChartBarFragment extends ChartBaseFragment {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.chart_empty)
    View chart_empty;

    /**
     * The base setup must run first, because it wires the date and filter click listeners before
     * the chart is configured.
     */
    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        super.setupViews(view, savedInstanceState);
        setupChart();
    }

    private void setupChart() {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        //Setup marker for selected item
        MyMarkerView mv = new MyMarkerView(getActivity());
        // The marker is given its chart so it can place itself inside the chart's bounds.
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        //Hide right axis
        mChart.getAxisRight().setEnabled(false);

        //Setup x axis
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawLimitLinesBehindData(true);

        //Setup y axis
        final YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setDrawLimitLinesBehindData(true);

        //Hide legend
        mChart.getLegend().setEnabled(false);
    }
}
