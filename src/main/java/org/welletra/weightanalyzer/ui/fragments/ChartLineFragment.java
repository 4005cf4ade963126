/*
 * Base for fragments that draw one series as a line chart whose reference lines stand in for
 * visible axes. setupViews styles the chart once through showFilterPopup. Callers then pass
 * precomputed values to updateChart, which either shows the empty placeholder or rebuilds every
 * limit line, both axis ranges and the data. The y frame comes from the inherited maxEntryCount
 * and defaultEntryCount fields. The top line at maxEntryCount is labelled with the real maximum,
 * and the dashed line at defaultEntryCount with the first value, so plotted y values are expected
 * in that scaled band.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.ui.views.MyMarkerView;
import org.welletra.weightanalyzer.utils.EnumLookup.BodyMeasure;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public abstract class ChartLineFragment extends ChartBaseFragment {

    @BindView(R.id.chart)
    LineChart mChart;
    /**
     * Placeholder shown instead of the chart when updateChart receives a layoutSize of zero.
     */
    @BindView(R.id.chart_empty)
    View chart_empty;

    /**
     * Chart styling runs after the base setup, once for each created view.
     */
    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        super.setupViews(v, savedInstanceState);

        showFilterPopup();
    }

    /**
     * Redraws the chart from values the caller has already computed. When layoutSize is 0 only the
     * visibility changes, and the hidden chart keeps its old limit lines and data. cursor1 is the
     * last x position, used for the right date label and the axis end. cursor2 is the fallback
     * height of the dashed first-value line. targetItem is an optional line that is restyled here
     * in place.
     */
    public void updateChart(BodyMeasure measure, boolean isValuable, int layoutSize, float first,
                            long firstDate, float maxValue, long maxDate, int cursor1, float cursor2,
                            ArrayList<Entry> values, LimitLine targetItem) {

        if (layoutSize == 0) {
            chart_empty.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        } else {
            chart_empty.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            int colorApp = MyApplication.getAppComponent().getResources().getColor(R.color.colorPrimary);
            int colorFont = MyApplication.getAppComponent().getResources().getColor(R.color.colorBlackT54);
            // True when the first and last dates print as different ddmmyy strings. It decides
            // between two date labels and one centred label.
            boolean monthDiffers = !TimeFormatter.formatDate(firstDate, TimeFormatter.DateFormat.ddmmyy).equalsIgnoreCase(TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.ddmmyy));

            // The top line always sits at maxEntryCount. Its label shows the real maximum only
            // when there are several points with a spread; otherwise the label is null.
            LimitLine maxItem = new LimitLine(maxEntryCount, (layoutSize > 1 && isValuable) ? Measure.formatValue(measure, maxValue) : null);
            maxItem.setLineWidth(1.0f);
            maxItem.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            maxItem.setLineColor(colorApp);
            maxItem.setTextSize(9f);
            maxItem.setTextColor(colorFont);

            // Unlabelled baseline at y = 0.
            LimitLine noItem = new LimitLine(0, "");
            noItem.setLineWidth(1.0f);
            noItem.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            noItem.setTextSize(9f);
            noItem.setLineColor(colorApp);
            noItem.setTextColor(colorFont);


            // The dashed first-value line sits at defaultEntryCount when the values spread,
            // otherwise at cursor2. Its label always shows first.
            LimitLine minItem = new LimitLine((layoutSize > 1 && isValuable) ? defaultEntryCount : cursor2, Measure.formatValue(measure, first));
            minItem.setLineWidth(1.5f);
            minItem.enableDashedLine(10f, 10f, 0f);
            minItem.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            minItem.setLineColor(colorApp);
            minItem.setTextSize(9f);
            minItem.setTextColor(colorFont);

            YAxis axis = mChart.getAxisLeft();
            // Clearing first stops repeated updates from stacking limit lines left by earlier
            // calls.
            axis.removeAllLimitLines();
            axis.addLimitLine(maxItem);
            axis.addLimitLine(noItem);
            axis.addLimitLine(minItem);
            // The caller's target line is mutated to the shared style, with a green line and its
            // label at the top right.
            if (targetItem != null) {
                targetItem.setLineWidth(1.0f);
                targetItem.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                targetItem.setTextSize(9f);
                targetItem.setLineColor(MyApplication.getAppComponent().getResources().getColor(R.color.colorGreenT36));
                targetItem.setTextColor(colorApp);
                axis.addLimitLine(targetItem);
            }


            // The y range leaves 15 units above the top line and dips defaultEntryCount below the
            // zero baseline.
            axis.setAxisMaximum(maxEntryCount + 15f);
            axis.setAxisMinimum(0f - defaultEntryCount);


            XAxis xAxis = mChart.getXAxis();
            xAxis.removeAllLimitLines();

            // With two labels the right date sits at cursor1. With one centred label it sits at
            // cursor1 - 0.5 for a single point, else at cursor1 / 2 + 0.5. cursor1 / 2 is integer
            // division, so cursor1 = 5 gives 2.5.
            LimitLine rightItem = new LimitLine(monthDiffers ? cursor1 : (layoutSize == 1 ? cursor1 - 0.5f : cursor1 / 2 + 0.5f), TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.ddmmyy));
            rightItem.setLineWidth(0f);
            rightItem.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            rightItem.setLineColor(colorApp);
            rightItem.setTextSize(9f);
            rightItem.setTextColor(colorFont);

            // The left date label sits at x = -1 and is added only when the two dates print
            // differently.
            LimitLine leftItem = new LimitLine(-1, TimeFormatter.formatDate(firstDate, TimeFormatter.DateFormat.ddmmyy));
            leftItem.setLineWidth(0f);
            leftItem.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            leftItem.setLineColor(colorApp);
            leftItem.setTextSize(9f);
            leftItem.setTextColor(colorFont);
            xAxis.addLimitLine(rightItem);
            if (monthDiffers) {
                xAxis.addLimitLine(leftItem);
            }
            // Six units of padding beyond the date positions -1 and cursor1 on both sides.
            xAxis.setAxisMinimum(-1f - 6f);
            xAxis.setAxisMaximum(cursor1 + 6f + 1f);


            // If a data set exists, only its values are swapped, and both the data and the chart
            // are notified so ranges are recomputed. Styling, including the mode read from
            // AppPreferences, is applied only when the data set is first created, so later calls
            // keep the mode chosen then.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) mChart.getData().getDataSetByIndex(0)).setValues(values);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                LineDataSet dataSet = new LineDataSet(values, "");
                // Graph setting 0 selects straight segments; any other value selects cubic Bezier
                // curves.
                dataSet.setMode(AppPreferences.getInstance().getSettingsGraph() == 0 ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setColor(colorApp);
                dataSet.setValueTextColor(colorApp);
                dataSet.setLineWidth(1.5f);
                dataSet.setDrawCircles(true);
                dataSet.setCircleRadius(4f);
                dataSet.setCircleHoleRadius(2f);
                dataSet.setCircleColor(colorApp);
                dataSet.setCircleColorHole(colorApp);
                dataSet.setDrawValues(false);
                dataSet.setFillAlpha(65);
                dataSet.setFillColor(colorApp);
                dataSet.setDrawFilled(true);

                LineData lineData = new LineData(dataSet);
                lineData.setValueTextColor(colorApp);
                mChart.setData(lineData);
            }
            // Both paths need this redraw to show the new limit lines and values.
            mChart.invalidate();
        }
    }

    /**
     * One-time styling called from setupViews. The chart is a touchable, draggable, zoomable line
     * with no grid, axis labels, legend or description, and the right axis is off. The limit lines
     * built in updateChart are therefore its only reference marks.
     */
    private void showFilterPopup() {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);

        // MyMarkerView becomes the chart's marker; setChartView ties it to this chart.
        MyMarkerView mv = new MyMarkerView(getActivity());
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        mChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        // Limit lines are drawn behind the series on both axes.
        xAxis.setDrawLimitLinesBehindData(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        mChart.getLegend().setEnabled(false);
    }

}
