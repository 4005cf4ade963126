/*
 * Shows entries in a RecyclerView fed by SleepsListPresenter. refresh asks for a load, and
 * updateItem receives the resulting items. The adapter's callbacks send removals back to the
 * presenter and open SleepAddActivity to edit a tapped entry. updateOtherFragments asks the
 * hosting SleepAnalizeActivity to refresh its charts, so the fragment must live inside that
 * activity.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.presenter2.SleepsListPresenter;
import org.welletra.weightanalyzer.events2.ItemsView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAnalizeActivity;
import org.welletra.weightanalyzer.ui.adapter.SleepAdapter;
import org.welletra.weightanalyzer.ui.items.sleep.SleepItemBase;

public class SleepsListFragment extends BaseTouchFragment implements ItemsView {

	/**
	 * This field is used without null checks in refresh and in the adapter callbacks, so it must
	 * be assigned before any of them run.
	 */
	SleepsListPresenter presenter;
	@BindView(R.id.recyclerView)
	RecyclerView   recyclerView;
	private        SleepAdapter adapter;

	@Override
	protected void setupViews(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	protected void initialize() {
		setLayoutId(R.layout.fragment_sleep_list);
		setLogTag(SleepsListFragment.class.getSimpleName());
	}

	@Override
	public void onActivated() { }

	@Override
	protected void handleClick(View v) { }

	public void refresh() {
		presenter.loadEntries();
	}

	@Override
	public void updateItem(List<SleepItemBase> items) {
		// The adapter is built once, on the first delivery; later deliveries only swap its items,
		// so the listener created here stays in place.
		if (adapter == null) {
			adapter = new SleepAdapter(items, getContext(), new SleepAdapter.SleepEventListener() {
				@Override
				public void onSleepRemove(SleepEntry sleep) {
					presenter.deleteEntry(sleep);
				}

				@Override
				public void onSleepClick(SleepEntry sleep) {
					Intent intent = new Intent(getActivity(), SleepAddActivity.class);
					// The tapped entry is passed to the editor under the "data" extra.
					intent.putExtra("data", sleep);
					// 104: request code for editing a sleep entry
					((BaseActivity)getActivity()).launchActivityForResult(intent, 104);
				}
			});
			recyclerView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
	}

	/**
	 * The cast throws ClassCastException if the fragment is hosted by any activity other than
	 * SleepAnalizeActivity.
	 */
	@Override
	public void updateOtherFragments() {
		((SleepAnalizeActivity)getActivity()).refreshCharts();
	}

	@Override
	protected void onDeactivated() {

	}
}
