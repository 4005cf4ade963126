package org.welletra.weightanalyzer.events2;

import android.text.SpannableString;

import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.utils.EnumLookup;

import java.util.List;

/**
 * Forwards GraphView2 calls to every view in b, wrapping each call in an event that can replay it.
 */
public class GraphViewDispatcher extends com.a.a.b.a_2<GraphView2> implements GraphView2 {

	@Override
	public void setData(List<HealthRecord> points, EnumLookup.VitalSign scale) {
		SetDataEvent eventobj = new SetDataEvent(points, scale);
		a.a(eventobj);

		// If b is null or empty, no view is called and a.b is skipped after a.a.
		if (b != null && !b.isEmpty()) {
			for (GraphView2 view : b) {
				view.setData(points, scale);
			}
			a.b(eventobj);
		}
	}

	public class SetDataEvent extends com.a.a.b.b_2<GraphView2> {
		public final List<HealthRecord> points;
		public final EnumLookup.VitalSign scale;

		SetDataEvent(List<HealthRecord> points, EnumLookup.VitalSign scale) {
			super("setData", com.a.a.b.a.a_2.class);
			// Keeps the list reference, so later changes to the caller's list reach views on
			// replay.
			this.points = points;
			this.scale = scale;
		}

		@Override
		public void a(GraphView2 view) {
			view.setData(points, scale);
		}
	}
	@Override
	public void showGraphDates(SpannableString currentDate) {
		ShowGraphDatesEvent eventobj = new ShowGraphDatesEvent(currentDate);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (GraphView2 view : b) {
				view.showGraphDates(currentDate);
			}
			a.b(eventobj);
		}
	}

	public class ShowGraphDatesEvent extends com.a.a.b.b_2<GraphView2> {
		public final SpannableString dates;

		ShowGraphDatesEvent(SpannableString currentDate) {
			super("showGraphDates", com.a.a.b.a.a_2.class);
			// The value is passed in as currentDate and stored as dates; a(view) hands it back
			// unchanged.
			this.dates = currentDate;
		}

		@Override
		public void a(GraphView2 view) {
			view.showGraphDates(dates);
		}
	}
	@Override
	public void showGraphFilterType(String filterDate) {
		ShowGraphFilterTypeEvent eventobj = new ShowGraphFilterTypeEvent(filterDate);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (GraphView2 view : b) {
				view.showGraphFilterType(filterDate);
			}
			a.b(eventobj);
		}
	}

	public class ShowGraphFilterTypeEvent extends com.a.a.b.b_2<GraphView2> {
		public final String filterType;

		ShowGraphFilterTypeEvent(String filterDate) {
			super("showGraphFilterType", com.a.a.b.a.a_2.class);
			// filterDate is stored as filterType, and the same value goes back to
			// showGraphFilterType.
			this.filterType = filterDate;
		}

		@Override
		public void a(GraphView2 view) {
			view.showGraphFilterType(filterType);
		}
	}
	@Override
	public void showMeasureType(String type) {
		ShowMeasureTypeEvent eventobj = new ShowMeasureTypeEvent(type);
		a.a(eventobj);

		if (b != null && !b.isEmpty()) {
			for (GraphView2 view : b) {
				view.showMeasureType(type);
			}
			a.b(eventobj);
		}
	}

	public class ShowMeasureTypeEvent extends com.a.a.b.b_2<GraphView2> {
		public final String measureType;

		ShowMeasureTypeEvent(String type) {
			super("showMeasureType", com.a.a.b.a.a_2.class);
			this.measureType = type;
		}

		@Override
		public void a(GraphView2 view) {
			view.showMeasureType(measureType);
		}
	}
}
