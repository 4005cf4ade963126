package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.view.ScreenView;

import java.util.List;

public interface MeasureGraphView extends ScreenView {
	/**
	 * Unlike HealthChartView.setData, this also takes a WeightGoal named range, passed third after
	 * scale.
	 */
	void setData(List<Measure> points, EnumLookup.BodyMeasure scale, WeightGoal range);
	void showGraphFilterType(String filterDate);
	void showGraphDates(SpannableString currentDate);
	void showMeasureType(String type);
}
