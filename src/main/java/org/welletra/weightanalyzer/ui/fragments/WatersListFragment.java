/*
 * Shows drink items from DayListPresenter in a RecyclerView. The adapter's single callback goes to
 * onWaterSelected, which deletes the reported entry through the presenter. updateOtherFragments
 * tells the hosting WaterAnalizeActivity to update through onTriggered.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.presenter2.DayListPresenter;
import org.welletra.weightanalyzer.events2.TabItemsView;
import org.welletra.weightanalyzer.ui.activities.WaterAnalizeActivity;
import org.welletra.weightanalyzer.ui.adapter.WaterAdapter;
import org.welletra.weightanalyzer.ui.items.day.DrinkItemBase;

public class WatersListFragment extends BaseTouchFragment implements TabItemsView {

	DayListPresenter presenter;
	@BindView(R.id.recyclerView)
	RecyclerView  recyclerView;
	private        WaterAdapter adapter;

	@Override
	protected void setupViews(View view, Bundle savedInstanceState) {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	protected void initialize() {
		setLayoutId(R.layout.fragment_water_list);
		setLogTag(WatersListFragment.class.getSimpleName());
	}

	@Override
	public void onActivated() { }

	@Override
	protected void handleClick(View v) { }

	@Override
	protected void onDeactivated() { }

	private void onWaterSelected(WaterEntry water) {
		// Every entry the adapter reports through this callback is deleted, not just selected.
		presenter.deleteEntry(water);
	}

	@Override
	public void updateItem(List<DrinkItemBase> items) {
		if (adapter == null) {
			// The adapter is created once, with a method reference bound to this fragment; later
			// calls only replace its items.
			adapter = new WaterAdapter(items, getContext(), WatersListFragment.this::onWaterSelected);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
	}

	/**
	 * The cast throws if the host is not a WaterAnalizeActivity.
	 */
	@Override
	public void updateOtherFragments() {
		((WaterAnalizeActivity)getActivity()).onTriggered();
	}
}
