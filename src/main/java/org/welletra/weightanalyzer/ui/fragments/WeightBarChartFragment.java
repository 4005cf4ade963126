/*
 * Draws a bar chart of a vital sign over a period, with horizontal reference lines at the scaled
 * maximum, at zero and at the norm, and date labels drawn as vertical limit lines on the x axis.
 * Subclasses call updateChart with the period bounds and prepared bar entries. When periodDays is
 * zero it shows the empty placeholder instead. Otherwise it rebuilds every limit line and axis
 * range, then either reuses the chart's existing data set or creates one the first time.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public abstract class WeightBarChartFragment extends ChartBarFragment {

    /**
     * Uses the inherited chart views and the maxEntryCount and defaultEntryCount fields. floor and
     * ceiling are used only in the norm label, and min and max only in the top label.
     */
    public void updateChart(EnumLookup.VitalSign vitalSign, int periodDays, float floor, float ceiling, long periodStart, float min, float max, long periodEnd, int entryCount, float defaultValue, ArrayList<BarEntry> valuesInit) {
        if (periodDays == 0) {
            chart_empty.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        } else {
            chart_empty.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            // Bars are scaled between defaultEntryCount and maxEntryCount, so those are the lines' heights.
            float maxValue = maxEntryCount, normValue = defaultEntryCount;

            int colorPrimary = MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorPrimary);
            int colorGreyDark = MyApplication.getAppComponent().getResourceProvider().getColor(R.color.colorBlackT54);
            // False when both dates format to the same ddmmyy string, so a period within a single
            // date gets only one date label.
            boolean hasTwoLabels = !TimeFormatter.formatDate(periodStart, TimeFormatter.DateFormat.ddmmyy).equalsIgnoreCase(TimeFormatter.formatDate(periodEnd, TimeFormatter.DateFormat.ddmmyy));

            // Maximum line
            LimitLine llMax = new LimitLine(maxValue, periodDays > 1 ? HealthRecord.formatValue(vitalSign, min, max) : null);
            // The top line shows the min to max range label only for periods longer than one day;
            // a single-day period gets a null label.
            llMax.setLineWidth(1f);
            llMax.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            llMax.setLineColor(colorPrimary);
            llMax.setTextSize(9f);
            llMax.setTextColor(colorGreyDark);

            // Minimum line
            LimitLine llMin = new LimitLine(0f, "");
            llMin.setLineWidth(1f);
            llMin.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            llMin.setTextSize(9f);
            llMin.setLineColor(colorPrimary);
            llMin.setTextColor(colorGreyDark);

            // Norm line
            String limitText = HealthRecord.formatValue(vitalSign, floor, ceiling);

            // For multi-day periods the norm sits at defaultEntryCount on the scaled axis; with
            // periodDays 1 it is drawn at defaultValue instead.
            LimitLine ll = new LimitLine(periodDays > 1 ? normValue : defaultValue, limitText);
            ll.setLineWidth(1.5f);
            ll.enableDashedLine(10f, 10f, 0f);

            ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            ll.setLineColor(colorPrimary);
            ll.setTextSize(9f);
            ll.setTextColor(colorGreyDark);

            // Y-Axis
            YAxis leftAxis = mChart.getAxisLeft();
            // Clearing first stops limit lines from piling up when updateChart is called again on
            // the same chart.
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(llMax);
            leftAxis.addLimitLine(llMin);
            leftAxis.addLimitLine(ll);
            // Adds headroom above the top line and room below zero equal to the norm height: with
            // maxEntryCount 100 and defaultEntryCount 50, the y axis spans -50 to 115.
            leftAxis.setAxisMaximum(maxValue + 15f);
            leftAxis.setAxisMinimum(0f - normValue);

            // The end date labels the line near the last entry index, and the start date labels
            // the line at x = -1.
            String leftLabel = TimeFormatter.formatDate(periodEnd, TimeFormatter.DateFormat.ddmmyy);
            String rightLabel = TimeFormatter.formatDate(periodStart, TimeFormatter.DateFormat.ddmmyy);

            // X-Axis
            final LimitLine xLimitLineLeft_prev = new LimitLine(hasTwoLabels ? entryCount : periodDays == 1 ? entryCount - .5f : entryCount / 2 + .5f, leftLabel);
            // The end-date line is at entryCount when there are two labels, at entryCount - 0.5
            // for a one-day period, and otherwise near the middle: with entryCount 7 these give 7,
            // 6.5 and 7 / 2 + 0.5 = 3.5 (integer division).
            xLimitLineLeft_prev.setLineWidth(0f);
            xLimitLineLeft_prev.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
            xLimitLineLeft_prev.setLineColor(colorPrimary);
            xLimitLineLeft_prev.setTextSize(9f);
            xLimitLineLeft_prev.setTextColor(colorGreyDark);

            final LimitLine xLimitLineRight_next = new LimitLine(-1f, rightLabel);
            xLimitLineRight_next.setLineWidth(0f);
            xLimitLineRight_next.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            xLimitLineRight_next.setLineColor(colorPrimary);
            xLimitLineRight_next.setTextSize(9f);
            xLimitLineRight_next.setTextColor(colorGreyDark);

            XAxis xAxis = mChart.getXAxis();
            xAxis.removeAllLimitLines();
            xAxis.addLimitLine(xLimitLineLeft_prev);
            // The start-date line is added only when the two dates differ; otherwise it would
            // repeat the end-date label.
            if (hasTwoLabels) {
                xAxis.addLimitLine(xLimitLineRight_next);
            }
            // Pads both ends by 7 units, for example entryCount 30 gives an x range from -7 to 37,
            // which keeps the labels at -1 and at entryCount inside the visible range.
            xAxis.setAxisMinimum(-7f);
            xAxis.setAxisMaximum((float) (entryCount + 7));


            // An existing data set has its values replaced and both the data and the chart are
            // notified, so their bounds are recomputed while the styling set at first creation is
            // kept.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(valuesInit);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                BarDataSet set1;

                // create a dataset
                set1 = new BarDataSet(valuesInit, "");

                set1.setColor(colorPrimary);
                set1.setValueTextColor(colorPrimary);
                set1.setDrawValues(false);

                BarData data = new BarData(set1);
                // Bar width is in x-axis units and is set only when the data object is first
                // created.
                data.setBarWidth(1.8f);
                data.setValueTextColor(colorPrimary);

                mChart.setData(data);
            }

            // Redraws in both branches so the new limit lines and axis ranges appear.
            mChart.invalidate();
        }
    }
}
