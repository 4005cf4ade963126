package org.welletra.weightanalyzer.ui.fragments;

import android.view.View;

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.a_2;
import com.github.mikephil.charting.data.b_2;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public abstract class FloatBarChartFragment extends ChartBarFragment {

	public void drawChart(EnumLookup.Period period, int entriesCount, float minValue, long minDate, float maxValue,
						  long maxDate, int firstIndex, float lastIndex, List<BarEntry> chartEntries, String format) {
		// With no entries the chart is hidden, and none of the axis or data setup below runs.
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

			// Compares calendar days, not instants. Two timestamps on the same day count as one
			// day, which moves the left x marker and drops the right one.
			boolean differentDays = !TimeFormatter.formatDate(minDate, TimeFormatter.DateFormat.ddmmyy)
					.equalsIgnoreCase(TimeFormatter.formatDate(maxDate, TimeFormatter.DateFormat.ddmmyy));

			//top line, labelled with the max value when there is more than one entry
			g marker1 = new g(maxEntryCount, entriesCount > 1 ?
					(null == format ? ((int) maxValue) + "" : String.format(format, maxValue)) : null);
			// The label set above is null when there is a single entry. Without a format the max
			// is truncated, so 72.9 shows as "72"; String.format uses the default locale.
			marker1.a(1.0f);
			marker1.a(g.a_2.LEFT_TOP);
			marker1.a(color_primary);
			marker1.e(9.0f);
			marker1.b(colorBlackT54);

			//zero line
			g markerZero = new g(0f, "");
			markerZero.a(1.0f);
			markerZero.a(g.a_2.LEFT_BOTTOM);
			markerZero.e(9.0f);
			markerZero.a(color_primary);
			markerZero.b(colorBlackT54);

			//min value
			g marker = new g(entriesCount > 1 ? defaultEntryCount : lastIndex, (format == null ?
					((int) minValue) + "" : String.format(format, minValue)));
			// With one entry this sits at lastIndex instead of defaultEntryCount.
			marker.a(1.5f);
			marker.a(10f, 10f, 0f);
			marker.a(g.a_2.LEFT_BOTTOM);
			marker.a(color_primary);
			marker.e(9.0f);
			marker.b(colorBlackT54);

			j leftAxis = mChart.getAxisLeft();
			leftAxis.m();

			leftAxis.a(marker1);
			leftAxis.a(markerZero);
			leftAxis.a(marker);
			// Leaves 15 units above maxEntryCount, and the lower bound mirrors defaultEntryCount
			// below zero.
			leftAxis.b(maxEntryCount + 15f);
			leftAxis.a(0f - defaultEntryCount);

			// The left label comes from maxDate and the right one from minDate. A period outside
			// these four cases leaves both labels empty.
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

			// firstIndex / 2 is integer division: same-day data with firstIndex 5 gives 0.5 + 2 =
			// 2.5, and firstIndex 1 gives 0.5.
			g xLeftMarker = new g(differentDays ? firstIndex :
					(firstIndex == 1 ? firstIndex - 0.5f : 0.5f + firstIndex / 2), leftBarLabel);
			xLeftMarker.a(0.0f);
			xLeftMarker.a(g.a_2.LEFT_BOTTOM);
			xLeftMarker.a(color_primary);
			xLeftMarker.e(9.0f);
			xLeftMarker.b(colorBlackT54);

			g xRightMarker = new g(-1, rightBarLabel);
			xRightMarker.a(0.0f);
			xRightMarker.a(g.a_2.RIGHT_BOTTOM);
			xRightMarker.a(color_primary);
			xRightMarker.e(9.0f);
			xRightMarker.b(colorBlackT54);

			i xAxis = mChart.getXAxis();
			xAxis.m();

			xAxis.a(xLeftMarker);
			if (differentDays) xAxis.a(xRightMarker);

			// Pads 7 on each side of the data, so firstIndex 10 gives a range of -7 to 17.
			xAxis.a(-7.0f);
			xAxis.b((float) (firstIndex + 7));

			// When the chart already holds data, the new entries go into its first set. A new set
			// and its colors are built only otherwise.
			if (mChart.getData() != null && mChart.getData().d() > 0) {
				((b_2) mChart.getData().a(0)).b(chartEntries);
				((a_2) mChart.getData()).b();
				mChart.h();
			} else {
				b_2 set = new b_2(chartEntries, "");
				set.b(color_primary);
				set.c(color_primary);
				set.a(false);

				a_2 barData = new a_2(set);
				barData.a(1.8f);

				barData.b(color_primary);
				mChart.setData(barData);
			}

			mChart.invalidate();
		}
	}
}
