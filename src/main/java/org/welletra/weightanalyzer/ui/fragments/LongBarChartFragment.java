/*
 * Renders long values as a bar chart, or falls back to an empty-state view when there are no
 * entries. Each drawChart call replaces the Y-axis limit lines (top, zero and dashed min) and the
 * period-dependent X-axis date labels, and fixes both axis ranges. It then either refreshes the
 * existing bar data set or creates it on first use, and invalidates the chart.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public abstract class LongBarChartFragment extends ChartBarFragment {

	/**
	 * minValue and maxValue reach only the label text; line positions come from maxEntryCount,
	 * defaultEntryCount, lastIndex and firstIndex.
	 */
	public void drawChart(EnumLookup.Period period, int entriesCount, long minValue, long minDate, long maxValue,
						  long maxDate, int firstIndex, float lastIndex, ArrayList<BarEntry> pofValues, String format) {
		if (entriesCount == 0) {
			//show no data layout
			chart_empty.setVisibility(View.VISIBLE);
			mChart.setVisibility(View.GONE);
		} else {
			//hide no data layout
			chart_empty.setVisibility(View.GONE);
			mChart.setVisibility(View.VISIBLE);

			int color_primary = MyApplication.getAppComponent().getResourceHelper().getColor(R.color.colorPrimary);
			int colorBlackT54 = MyApplication.getAppComponent().getResourceHelper().getColor(R.color.colorBlackT54);

			// Comparing ddmmyy strings makes two timestamps on the same calendar day equal, which
			// suppresses the right-hand X label.
			boolean differentDays = !TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.ddmmyy)
					.equalsIgnoreCase(TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.ddmmyy));

			//top line, labelled with the max value when there is more than one entry
			LimitLine marker1 = new LimitLine(maxEntryCount, entriesCount > 1 ?
					(null == format ? TimeFormatter.formatHoursMinutes(maxValue) : String.format(format, maxValue + "")) : null);
			// The label above is null for one entry. Without a format, the max goes through
			// TimeFormatter.formatHoursMinutes. With a format, the value is passed as a String, so
			// a numeric conversion such as %d would throw, while %s works.
			marker1.setLineWidth(1.0f);
			marker1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
			marker1.setLineColor(color_primary);
			marker1.setTextSize(9.0f);
			marker1.setTextColor(colorBlackT54);

			//zero line
			LimitLine markerZero = new LimitLine(0f, "");
			markerZero.setLineWidth(1.0f);
			markerZero.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
			markerZero.setTextSize(9.0f);
			markerZero.setLineColor(color_primary);
			markerZero.setTextColor(colorBlackT54);

			//min value
			LimitLine marker = new LimitLine(entriesCount > 1 ? defaultEntryCount : lastIndex, (format == null ?
					TimeFormatter.formatHoursMinutes(minValue) : String.format(format, minValue + "")));
			marker.setLineWidth(1.5f);
			marker.enableDashedLine(10f, 10f, 0f);
			marker.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
			marker.setLineColor(color_primary);
			marker.setTextSize(9.0f);
			marker.setTextColor(colorBlackT54);

			YAxis leftAxis = mChart.getAxisLeft();
			// Removing old lines first keeps redraws from accumulating them.
			leftAxis.removeAllLimitLines();

			leftAxis.addLimitLine(marker1);
			leftAxis.addLimitLine(markerZero);
			leftAxis.addLimitLine(marker);
			leftAxis.setAxisMaximum(maxEntryCount + 15f);
			// Y runs from minus defaultEntryCount to maxEntryCount + 15, for example -10 to 115
			// for values 10 and 100.
			leftAxis.setAxisMinimum(0f - defaultEntryCount);


			String leftBarLabel = "";
			switch (period) {
				case Day:
					leftBarLabel = TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.ddmm);
					break;
				case Week:
					leftBarLabel = TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.week);
					break;
				case Month:
					leftBarLabel = TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.mm);
					break;
				case Year:
					leftBarLabel = TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.yy);
					break;
			}

			String rightBarLabel = "";
			switch (period) {
				case Day:
					rightBarLabel = TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.ddmm);
					break;
				case Week:
					rightBarLabel = TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.week);
					break;
				case Month:
					rightBarLabel = TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.mm);
					break;
				case Year:
					rightBarLabel = TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.yy);
					break;
			}

			// When min and max fall on one day, the marker shifts inward using integer division:
			// firstIndex 1 gives 0.5, and 4 and 5 both give 2.5.
			LimitLine xLeftMarker = new LimitLine(differentDays ? firstIndex :
					(firstIndex == 1 ? firstIndex - 0.5f : 0.5f + firstIndex / 2), leftBarLabel);
			xLeftMarker.setLineWidth(0.0f);
			xLeftMarker.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
			xLeftMarker.setLineColor(color_primary);
			xLeftMarker.setTextSize(9.0f);
			xLeftMarker.setTextColor(colorBlackT54);

			// Pinned at x = -1; it is added only when the dates fall on different days.
			LimitLine xRightMarker = new LimitLine(-1, rightBarLabel);
			xRightMarker.setLineWidth(0.0f);
			xRightMarker.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
			xRightMarker.setLineColor(color_primary);
			xRightMarker.setTextSize(9.0f);
			xRightMarker.setTextColor(colorBlackT54);

			XAxis xAxis = mChart.getXAxis();
			xAxis.removeAllLimitLines();

			xAxis.addLimitLine(xLeftMarker);
			if (differentDays) xAxis.addLimitLine(xRightMarker);

			xAxis.setAxisMinimum(-7.0f);
			// Pads seven units on either side; for example, firstIndex 10 gives -7 to 17.
			xAxis.setAxisMaximum((float) (firstIndex + 7));

			// Updating the first set in place keeps its styling; the data and then the chart are
			// notified so the new values are picked up.
			if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
				((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(pofValues);
				((BarData) mChart.getData()).notifyDataChanged();
				mChart.notifyDataSetChanged();
			} else {
				BarDataSet set = new BarDataSet(pofValues, "");
				set.setColor(color_primary);
				set.setValueTextColor(color_primary);
				set.setDrawValues(false);

				BarData barData = new BarData(set);
				// Set up on the first draw only: one set, values hidden, bars 1.8 x-units wide.
				barData.setBarWidth(1.8f);

				barData.setValueTextColor(color_primary);
				mChart.setData(barData);
			}

			mChart.invalidate();
		}
	}
}
