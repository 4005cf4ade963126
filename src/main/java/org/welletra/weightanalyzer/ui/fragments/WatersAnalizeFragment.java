/*
 * Shows summary rows from WaterAnalysisPresenter in a RecyclerView, with a lock overlay and a buy
 * button in front of them. refresh asks the presenter to load the analysis; the rows arrive in
 * updateList and the lock state in checkFullVersion. Each activation asks the presenter to show
 * the lock screen.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.WaterAnalysisPresenter;
import org.welletra.weightanalyzer.events2.SummaryListView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.adapter.DiaryAnaliseAdapter;
import org.welletra.weightanalyzer.ui.items.TitledItem;

public class WatersAnalizeFragment extends BaseTouchFragment implements SummaryListView {

	WaterAnalysisPresenter presenter;

	@BindView(R.id.layout_calc_lock)
	View layout_calc_lock;
	@BindView(R.id.txt_lock)
	TextView txt_lock;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.btn_buy)
	View btn_buy;

	private DiaryAnaliseAdapter adapter;

	@Override
	protected void setupViews(View view, Bundle savedInstanceState) {
		btn_buy.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Being clickable, the overlay absorbs taps, so the list behind it cannot be used while it
		// is shown.
		layout_calc_lock.setOnClickListener(this);
	}

	public void refresh() {
		presenter.loadAnalysis();
	}

	@Override
	protected void initialize() {
		setLayoutId(R.layout.fragment_water_analize);
		setLogTag(WatersAnalizeFragment.class.getSimpleName());
	}

	@Override
	public void onActivated() {
		presenter.showLockScreen();
	}

	@Override
	protected void handleClick(View v) {
		// Unlike the chart fragments, this does not call the base handler; overlay clicks fall
		// through the switch and do nothing.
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
	public void updateList(List<TitledItem> items) {
		if (adapter == null) {
			// The tablet flag is read only when the adapter is created; later updates keep the
			// first value. The cast needs a BaseActivity host.
			adapter = new DiaryAnaliseAdapter(items, ((BaseActivity)getActivity()).isTablet());
            recyclerView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
	}

	@Override
	public void checkFullVersion(boolean fullVersion, int messageId) {
		// messageId is a string resource id, so an invalid id makes setText throw.
		txt_lock.setText(messageId);
		layout_calc_lock.setVisibility(fullVersion ? View.GONE : View.VISIBLE);
	}
}
