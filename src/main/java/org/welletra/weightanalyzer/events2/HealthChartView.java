/*
 * Declares a chart view fed with HealthRecord points on a VitalSign scale, plus a filter label
 * string, dates as styled text, and a measure type.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface HealthChartView extends ScreenView {
	void setData(List<HealthRecord> points, EnumLookup.VitalSign scale);
	void showGraphFilterType(String filterDate);
	void showGraphDates(SpannableString currentDate);
	void showMeasureType(String type);
}
