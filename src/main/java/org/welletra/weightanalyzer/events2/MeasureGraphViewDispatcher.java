/*
 * Each method builds an event from the call's arguments, gives it to beforeApply, calls every view
 * in mViews, then calls afterApply. All four events are appended under AddToEndStrategy. The
 * command tags are the same as in GraphViewDispatcher, but these events are this class's own inner
 * classes and go only to this dispatcher's mViewCommands.
 */
package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup;

import java.util.List;

/**
 * Forwards MeasureGraphView calls to every view in mViews. Each call comes with an event that repeats
 * it on one view.
 */
public class MeasureGraphViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MeasureGraphView> implements MeasureGraphView {

	/**
	 * Unlike the HealthChartView version, setData here takes a third argument, range, which is
	 * carried unchanged to every view and into the event.
	 */
	@Override
	public void setData(List<Measure> points, EnumLookup.BodyMeasure scale, WeightGoal range) {
		SetMeasureDataEvent eventobj = new SetMeasureDataEvent(points, scale, range);
		mViewCommands.beforeApply(eventobj);

		// afterApply is called only after views were invoked; with mViews null or empty, only beforeApply sees the
		// event.
		if (mViews != null && !mViews.isEmpty()) {
			for (MeasureGraphView view : mViews) {
				view.setData(points, scale, range);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class SetMeasureDataEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureGraphView> {
		public final List<Measure> points;
		public final EnumLookup.BodyMeasure scale;
		public final WeightGoal range;

		/**
		 * Stores points, scale and range as given; apply passes them back to setData in the same
		 * order.
		 */
		SetMeasureDataEvent(List<Measure> points, EnumLookup.BodyMeasure scale, WeightGoal range) {
			super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.points = points;
			this.scale = scale;
			this.range = range;
		}

		@Override
		public void apply(MeasureGraphView view) {
			view.setData(points, scale, range);
		}
	}
	/**
	 * Runs the same steps as setData; a view that throws stops the loop before afterApply runs.
	 */
	@Override
	public void showGraphDates(SpannableString currentDate) {
		ShowMeasureGraphDatesEvent eventobj = new ShowMeasureGraphDatesEvent(currentDate);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (MeasureGraphView view : mViews) {
				view.showGraphDates(currentDate);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowMeasureGraphDatesEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureGraphView> {
		public final SpannableString dates;

		/**
		 * The argument named currentDate lands in the field dates, which apply hands back to
		 * showGraphDates.
		 */
		ShowMeasureGraphDatesEvent(SpannableString currentDate) {
			super("showGraphDates", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.dates = currentDate;
		}

		@Override
		public void apply(MeasureGraphView view) {
			view.showGraphDates(dates);
		}
	}
	/**
	 * Sends the filter string to each view in the same beforeApply, loop, afterApply order.
	 */
	@Override
	public void showGraphFilterType(String filterDate) {
		ShowMeasureFilterTypeEvent eventobj = new ShowMeasureFilterTypeEvent(filterDate);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (MeasureGraphView view : mViews) {
				view.showGraphFilterType(filterDate);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowMeasureFilterTypeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureGraphView> {
		public final String filterType;

		/**
		 * The argument named filterDate is kept as filterType and replayed unchanged.
		 */
		ShowMeasureFilterTypeEvent(String filterDate) {
			super("showGraphFilterType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.filterType = filterDate;
		}

		@Override
		public void apply(MeasureGraphView view) {
			view.showGraphFilterType(filterType);
		}
	}
	/**
	 * Last of the four forwarding methods; it keeps the same order of steps and the same rule for
	 * a null or empty mViews.
	 */
	@Override
	public void showMeasureType(String type) {
		ShowMeasureTypeEvent eventobj = new ShowMeasureTypeEvent(type);
		mViewCommands.beforeApply(eventobj);

		if (mViews != null && !mViews.isEmpty()) {
			for (MeasureGraphView view : mViews) {
				view.showMeasureType(type);
			}
			mViewCommands.afterApply(eventobj);
		}
	}

	public class ShowMeasureTypeEvent extends com.arellomobile.mvp.viewstate.ViewCommand<MeasureGraphView> {
		public final String measureType;

		/**
		 * Holds the type string as measureType; apply calls showMeasureType with it on one view.
		 */
		ShowMeasureTypeEvent(String type) {
			super("showMeasureType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.measureType = type;
		}

		@Override
		public void apply(MeasureGraphView view) {
			view.showMeasureType(measureType);
		}
	}
}
