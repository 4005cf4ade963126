/*
 * Plots a list of Reminder records, each with start and end times, as a bar chart on top of
 * LongBarChartFragment. The base class's period getters and setters are forwarded to
 * SleepsChartPresenter, and results come back through showPeriod, showTitle, setData and
 * checkFullVersion. setData turns the records into bar entries and passes them to drawChart
 * together with the bounds it derived. A lock overlay covers the chart unless checkFullVersion
 * reports the full version, and the buy button opens FullVersionActivity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.Reminder;
import org.welletra.weightanalyzer.presenter2.SleepsChartPresenter;
import org.welletra.weightanalyzer.events2.WeightGraphView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class SleepsChartFragment extends LongBarChartFragment implements WeightGraphView {

	/**
	 * Every delegating method below uses this without a null check; only reloadChart tests it
	 * first.
	 */
	SleepsChartPresenter presenter;

	@BindView(R.id.layout_sleep_chart)
	View layout_sleep_chart;

	@BindView(R.id.layout_graph_dates)
	View layout_graph_dates;
	@BindView(R.id.txt_graph_dates)
	TextView txt_graph_dates;
	@BindView(R.id.layout_graph_filter)
	View layout_graph_filter;
	@BindView(R.id.txt_graph_filter)
	TextView txt_graph_filter;
	@BindView(R.id.space_graph_choose_filter)
	View space_graph_choose_filter;

	@BindView(R.id.layout_calc_lock)
	View layout_calc_lock;
	@BindView(R.id.txt_lock)
	TextView txt_lock;
	@BindView(R.id.btn_buy)
	View btn_buy;

	@Override
	protected void initialize() {
		setLayoutId(R.layout.fragment_sleep_chart);
		setLogTag(SleepsChartFragment.class.getSimpleName());
	}

	@Override
	protected void setupViews(View view, Bundle savedInstanceState) {
		// The base setup runs first, and then this fragment's own click listeners are added; their
		// clicks reach handleClick.
		super.setupViews(view, savedInstanceState);
		btn_buy.setOnClickListener(this);
		// Setting a listener makes the overlay clickable, so it takes taps meant for the chart
		// beneath it, even though this class's switch has no case for its id.
		layout_calc_lock.setOnClickListener(this);
	}

	@Override
	public void onActivated() {
		// Each activation asks the presenter about the lock message; the overlay itself only
		// changes visibility in checkFullVersion.
		presenter.showLockMessage();
	}

	@Override
	protected DateRangeSettings getChartPeriod() {
		return presenter.getItems();
	}

	@Override
	protected void setDateRange(EnumLookup.Period periodType) {
		presenter.addItem(periodType);
	}

	@Override
	protected void setChartPeriod(DateRangeSettings range) {
		presenter.setItems(range);
	}

	@Override
	protected void handleClick(View v) {
		// The base class gets each click first, so it can act on its own view ids before this
		// switch looks for the buy button.
		super.handleClick(v);
		switch(v.getId()) {
			case R.id.btn_buy:
				((BaseActivity)getActivity()).launchActivityWithTransition(FullVersionActivity.class,
						false,
						R.anim.slide_left_enter,
						R.anim.nothing);
				break;
		}
	}

	@Override
	public void showPeriod(String period) {
		txt_graph_filter.setText(period);
	}

	@Override
	public void showTitle(SpannableString dates) {
		txt_graph_dates.setText(dates);
	}

	@Override
	public void setData(List<Reminder> list, EnumLookup.Period period) {
		// Bars are placed by day offset; their heights are scaled from the start times.
		ArrayList<BarEntry> vals = new ArrayList<>();
		// from starts at the first record's start time, with negatives clamped to 0; an empty list
		// leaves it at 0.
		long from = list.isEmpty() || list.get(0).getStartTime() < 0 ? 0 : list.get(0).getStartTime();
		// to starts at the first end time and is lowered below to the smallest end time in the
		// list.
		long to   = list.isEmpty() ? 0 : list.get(0).getEndTime();
		// max and maxEnd start at 0, so if every start time is negative, max stays 0.
		long max  = 0;
		long maxEnd = 0;
		float spacing = 0;
		int offset = 0;
		if(!list.isEmpty()) {
			for(Reminder reminder : list) {
				// Negative start times are clamped to 0 both here and in the minimum below, which
				// keeps from and max at 0 or above.
				if(max < reminder.getStartTime())
					max = reminder.getStartTime() < 0 ? 0 : reminder.getStartTime();
				if(from > reminder.getStartTime())
					from = reminder.getStartTime() < 0 ? 0 : reminder.getStartTime();
				if(maxEnd < reminder.getEndTime())
					maxEnd = reminder.getEndTime();
				if(to > reminder.getEndTime())
					to = reminder.getEndTime();
			}
			// With a single record, or with all start times equal, there is no range to scale, so
			// every bar gets the same height.
			boolean isVariance = list.size() > 1 && max != from;
			// For example, with maxEntryCount 10, defaultEntryCount 2 and 5 records, spacing is
			// (10 - 2) / 4 = 2; without variance, each bar is 10 / 2 = 5 high.
			spacing = isVariance
					? (maxEntryCount - defaultEntryCount) / (list.size() * 1f - 1)
					: maxEntryCount / 2f;
			// variance spreads the start-time range over n - 1 steps. The earliest start therefore
			// maps to defaultEntryCount and the latest to maxEntryCount: with from 100, max 500
			// and 5 records, variance is 100, and a start of 300 gives 2 + 2 * 2 = 6.
			float variance = isVariance
					? (max - from) / (list.size() - 1f)
					: 1f;
			long split = 0;
			for(Reminder reminder : list) {
				// A split of 0 marks the first record, which stays at x = 0.
				if(split == 0) {
					split = reminder.getEndTime();
				}
				else {
					// The x position advances by the day gap between consecutive end times, on top
					// of the 1 added after each bar. If daysBetween returns 2, the second bar
					// lands at 0 + 1 + 2 = 3.
					int n = TimeFormatter.daysBetween(split, reminder.getEndTime());
					split = reminder.getEndTime();
					offset += n;
				}
				// A record with a negative start time has already forced from to 0, so the else
				// branch gives it a height of exactly defaultEntryCount when there is variance.
				if(reminder.getStartTime() >= 0) {
					vals.add(new BarEntry(
							offset ,
							isVariance
							? defaultEntryCount + (reminder.getStartTime() - from) / variance * spacing
							: spacing,
							reminder));
				}
				else {
					vals.add(new BarEntry(
							offset ,
							isVariance
									? defaultEntryCount + (0 - from) / variance * spacing
									: spacing,
							reminder));
				}
				// Each bar takes one slot, so the final offset is one past the last bar's x.
				offset += 1;
			}
		}
		// Several records that share one start time count as a single value; an empty list passes
		// 0 with no entries.
		int count = max == from && list.size() > 1 ? 1 : list.size();
		// No unit label is passed for this chart.
		super.drawChart(period,
						count, from, to, max, maxEnd, offset, spacing,
						vals,
						null);
	}

	/**
	 * If the presenter is not assigned yet, this does nothing instead of failing.
	 */
	public void reloadChart() {
		if(presenter != null)
			presenter.refresh();
	}

	@Override
	public void checkFullVersion(boolean fullVersion, int messageId) {
		// The message is set even when unlocked; GONE hides the overlay and removes it from
		// layout.
		txt_lock.setText(messageId);
		layout_calc_lock.setVisibility(fullVersion ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onDeactivated() {

	}
}
