package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.utils.EnumLookup;

import java.util.List;

/**
 * Forwards MeasureGraphView calls to every view in b. Each call comes with an event that repeats
 * it on one view.
 */
public class MeasureGraphViewDispatcher extends com.a.a.b.a_2<MeasureGraphView> implements MeasureGraphView {

	@Override
	public void setData(List<Measure> points, EnumLookup.BodyMeasure scale, WeightGoal range) {
		SetMeasureDataEvent eventobj = new SetMeasureDataEvent(points, scale, range);
		a.a(eventobj);

		// a.b is called only after views were invoked; with b null or empty, only a.a sees the
		// event.
		if (b != null && !b.isEmpty()) {
			for (MeasureGraphView view : b) {
				view.setData(points, scale, range);
			}
			a.b(eventobj);
		}
	}

	public class SetMeasureDataEvent extends com.a.a.b.b_2<MeasureGraphView> {
		public final List<Measure> points;
		public final EnumLookup.BodyMeasure scale;
		public final WeightGoal range;

		SetMeasureDataEvent(List<Measure> points, EnumLookup.BodyMeasure scale, WeightGoal range) {
			// The tag "setData" is the same text SetDataEvent in GraphViewDispatcher passes.
			super("setData", com.a.a.b.a.a_2.class);
			// Holds the caller's list reference, so later edits to that list appear on replay.
			this.points = points;
			this.scale = scale;
			this.range = range;
		}

		@Override
		public void a(MeasureGraphView view) {
			view.setData(points, scale, range);
		}
	}
	@Override
	public void showGraphDates(SpannableString currentDate) {
		ShowMeasureGraphDatesEvent eventobj = new ShowMeasureGraphDatesEvent(currentDate);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (MeasureGraphView view : b) {
				view.showGraphDates(currentDate);
			}
			a.b(eventobj);
		}
	}

	public class ShowMeasureGraphDatesEvent extends com.a.a.b.b_2<MeasureGraphView> {
		public final SpannableString dates;

		ShowMeasureGraphDatesEvent(SpannableString currentDate) {
			super("showGraphDates", com.a.a.b.a.a_2.class);
			this.dates = currentDate;
		}

		@Override
		public void a(MeasureGraphView view) {
			view.showGraphDates(dates);
		}
	}
	@Override
	public void showGraphFilterType(String filterDate) {
		ShowMeasureFilterTypeEvent eventobj = new ShowMeasureFilterTypeEvent(filterDate);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (MeasureGraphView view : b) {
				view.showGraphFilterType(filterDate);
			}
			a.b(eventobj);
		}
	}

	public class ShowMeasureFilterTypeEvent extends com.a.a.b.b_2<MeasureGraphView> {
		public final String filterType;

		ShowMeasureFilterTypeEvent(String filterDate) {
			super("showGraphFilterType", com.a.a.b.a.a_2.class);
			this.filterType = filterDate;
		}

		@Override
		public void a(MeasureGraphView view) {
			view.showGraphFilterType(filterType);
		}
	}
	@Override
	public void showMeasureType(String type) {
		ShowMeasureTypeEvent eventobj = new ShowMeasureTypeEvent(type);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (MeasureGraphView view : b) {
				view.showMeasureType(type);
			}
			a.b(eventobj);
		}
	}

	/**
	 * This inner class shares its simple name with ShowMeasureTypeEvent in GraphViewDispatcher,
	 * but it is a separate type bound to MeasureGraphView.
	 */
	public class ShowMeasureTypeEvent extends com.a.a.b.b_2<MeasureGraphView> {
		public final String measureType;

		ShowMeasureTypeEvent(String type) {
			super("showMeasureType", com.a.a.b.a.a_2.class);
			this.measureType = type;
		}

		@Override
		public void a(MeasureGraphView view) {
			view.showMeasureType(measureType);
		}
	}
}
