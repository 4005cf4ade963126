/*
 * Plots a list of Alarm records as a bar chart on LongBarChartFragment, with a milliliter unit
 * label. The period getters and setters are forwarded to WatersChartPresenter, which answers
 * through showPeriod, showTitle, setData and checkFullVersion. setData scales bar heights and
 * places bars by day gaps, following the same rules as SleepsChartFragment.setData. A lock overlay
 * hides the chart unless the full version is reported.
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
import org.welletra.weightanalyzer.entries.Alarm;
import org.welletra.weightanalyzer.presenter2.WatersChartPresenter;
import org.welletra.weightanalyzer.events2.HeightGraphView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

public class WatersChartFragment extends LongBarChartFragment implements HeightGraphView {

	/**
	 * This is used unchecked everywhere except showFilterPopup.
	 */
	WatersChartPresenter presenter;

	@BindView(R.id.layout_water_chart)
	View layout_water_chart;

	@BindView(R.id.layout_calc_lock)
	View layout_calc_lock;
	@BindView(R.id.txt_lock)
	TextView txt_lock;
	@BindView(R.id.btn_buy)
	View btn_buy;

	@Override
	protected void initialize() {
		setLayoutId(R.layout.fragment_water_chart);
		setLogTag(WatersChartFragment.class.getSimpleName());
	}

	@Override
	protected void setupViews(View view, Bundle savedInstanceState) {
		super.setupViews(view, savedInstanceState);
		btn_buy.setOnClickListener(this);
		// A clickable overlay swallows taps that would otherwise reach the chart.
		layout_calc_lock.setOnClickListener(this);
	}

	@Override
	public void onActivated() {
		// Each time the fragment becomes active, the presenter is asked to show the lock screen;
		// the overlay changes only in checkFullVersion.
		presenter.showLockScreen();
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
		// The base handler runs first, so the ids it owns are handled before the buy-button case.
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
	protected void onDeactivated() {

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
	public void setData(List<Alarm> list, EnumLookup.Period period) {
		// Bars are placed by day offset; their heights are scaled from the amounts.
		ArrayList<BarEntry> vals = new ArrayList<>();
		// Negative starts count as 0, and an empty list leaves from and to at 0.
		long from = list.isEmpty() || list.get(0).getStartTime() < 0 ? 0 : list.get(0).getStartTime();
		long to   = list.isEmpty() ? 0 : list.get(0).getEndTime();
		long max  = 0;
		long maxEnd = 0;
		float spacing = 0;
		int offset = 0;
		if(!list.isEmpty()) {
			for (Alarm alarm : list) {
				// Both extremes are clamped at 0, so a record with a negative start pulls from
				// down to 0.
				if(max < alarm.getStartTime())
					max = alarm.getStartTime() < 0 ? 0 : alarm.getStartTime();
				if(from > alarm.getStartTime())
					from = alarm.getStartTime() < 0 ? 0 : alarm.getStartTime();
				if(maxEnd < alarm.getEndTime())
					maxEnd = alarm.getEndTime();
				if(to > alarm.getEndTime())
					to = alarm.getEndTime();
			}
			// Without at least two records spread over different start times, all bars share the
			// height spacing.
			boolean isVariance = list.size() > 1 && max != from;
			// With hypothetical values maxEntryCount 12, defaultEntryCount 4 and 3 records,
			// spacing is 8 / 2 = 4; without variance it would be 12 / 2 = 6.
			spacing = isVariance
					? (maxEntryCount - defaultEntryCount) / (list.size() * 1f - 1)
					: maxEntryCount / 2f;
			// variance is the start-time step per record. With from 0, max 200 and 3 records it is
			// 100, so a start of 100 gives a height of 4 + 1 * 4 = 8, and the largest start
			// reaches 12.
			float variance = isVariance
					? (max - from) / (list.size() - 1f)
					: 1f;
			long split = 0;
			for(Alarm alarm : list) {
				// The first record sets split and stays at x = 0; each later record moves right by
				// its day gap from the previous end time.
				if(split == 0) {
					split = alarm.getEndTime();
				}
				else {
					int n = TimeFormatter.daysBetween(split, alarm.getEndTime());
					split = alarm.getEndTime();
					offset += n;
				}
				// A negative start is drawn as if it were 0, which is the clamped minimum.
				if(alarm.getStartTime() >= 0) {
					vals.add(new BarEntry(
							offset ,
							isVariance
							? defaultEntryCount + (alarm.getStartTime() - from) / variance * spacing
							: spacing,
							alarm));
				}
				else {
					vals.add(new BarEntry(
							offset ,
							isVariance
									? defaultEntryCount + (0 - from) / variance * spacing
									: spacing,
							alarm));
				}
				// After the loop, offset is one past the last bar and is passed as the x extent.
				offset += 1;
			}
		}
		// Equal start times across several records collapse the count to 1.
		int count = max == from && list.size() > 1 ? 1 : list.size();
		super.drawChart(period,
						count, from, to, max, maxEnd, offset, spacing,
						vals,
						getString(R.string.txt_milliliter));
	}


	/**
	 * This only refreshes the presenter, and does nothing while the presenter is unassigned.
	 */
	public void showFilterPopup() {
		if(presenter != null)
			presenter.refresh();
	}

	@Override
	public void checkFullVersion(boolean fullVersion, int messageId) {
		// The message is always set; the overlay is hidden with GONE only for the full version.
		txt_lock.setText(messageId);
		layout_calc_lock.setVisibility(fullVersion ? View.GONE : View.VISIBLE);
	}
}
