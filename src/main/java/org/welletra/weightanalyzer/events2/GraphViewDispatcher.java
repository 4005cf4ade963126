/*
 * Each HealthChartView method builds its event, passes it to mViewCommands.beforeApply, calls
 * every view in mViews with the same arguments, then calls afterApply. All four events use
 * AddToEndStrategy, so each call is appended to the queue rather than replacing an earlier one.
 * The events are non-static inner classes that hold the arguments as given, and their apply
 * repeats the same interface call on one view.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.utils.EnumLookup;

import java.util.List;

/**
 * Forwards HealthChartView calls to every view in mViews, wrapping each call in an event that can replay it.
 */
public class GraphViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<HealthChartView> implements HealthChartView {

	/**
	 * If a view throws, the loop stops and afterApply is not reached, yet beforeApply has already
	 * taken the event.
	 */
	@Override
	public void setData(List<HealthRecord> points, EnumLookup.VitalSign scale) {
		SetDataEvent eventobj = new SetDataEvent(points, scale);
		mViewCommands.beforeApply(eventobj);

		// If mViews is null or empty, no view is called and afterApply is skipped after beforeApply.
		if (mViews != null && !mViews.isEmpty()) {
			for (HealthChartView view : mViews) {
				view.setData(points, scale);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	/**
	 * Holds the points list and scale exactly as passed to setData; apply calls setData with them
	 * on a single view.
	 */
	public class SetDataEvent extends com.arellomobile.mvp.viewstate.ViewCommand<HealthChartView> {
		public final List<HealthRecord> points;
		public final EnumLookup.VitalSign scale;

		SetDataEvent(List<HealthRecord> points, EnumLookup.VitalSign scale) {
			super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.points = points;
			this.scale = scale;
		}

		@Override
		public void apply(HealthChartView view) {
			view.setData(points, scale);
		}
	}
	/**
	 * Runs the same steps as setData: the event goes to beforeApply, then to each view, then to
	 * afterApply only when mViews is non-empty.
	 */
	@Override
	public void showGraphDates(SpannableString currentDate) {
		ShowGraphDatesEvent eventobj = new ShowGraphDatesEvent(currentDate);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (HealthChartView view : mViews) {
				view.showGraphDates(currentDate);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowGraphDatesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<HealthChartView> {
		public final SpannableString dates;

		/**
		 * The argument named currentDate is kept in the field dates, which apply passes back to
		 * showGraphDates.
		 */
		ShowGraphDatesEvent(SpannableString currentDate) {
			super("showGraphDates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.dates = currentDate;
		}

		@Override
		public void apply(HealthChartView view) {
			view.showGraphDates(dates);
		}
	}
	@Override
	public void showGraphFilterType(String filterDate) {
		ShowGraphFilterTypeEvent eventobj = new ShowGraphFilterTypeEvent(filterDate);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (HealthChartView view : mViews) {
				view.showGraphFilterType(filterDate);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowGraphFilterTypeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<HealthChartView> {
		public final String filterType;

		/**
		 * The argument named filterDate is stored in the field filterType and replayed unchanged
		 * to showGraphFilterType.
		 */
		ShowGraphFilterTypeEvent(String filterDate) {
			super("showGraphFilterType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.filterType = filterDate;
		}

		@Override
		public void apply(HealthChartView view) {
			view.showGraphFilterType(filterType);
		}
	}
	/**
	 * Follows the same build, beforeApply, forward, afterApply order as the other three methods.
	 */
	@Override
	public void showMeasureType(String type) {
		ShowMeasureTypeEvent eventobj = new ShowMeasureTypeEvent(type);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (HealthChartView view : mViews) {
				view.showMeasureType(type);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowMeasureTypeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<HealthChartView> {
		public final String measureType;

		ShowMeasureTypeEvent(String type) {
			super("showMeasureType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.measureType = type;
		}

		@Override
		public void apply(HealthChartView view) {
			view.showMeasureType(measureType);
		}
	}
}
