/*
 * Shows the sleep analysis list, with a lock overlay and a buy button when the full version is
 * absent. reloadData asks the presenter for the list, and updateList shows it. The adapter is
 * created on the first update and reused after that. onActivated asks for the lock message, and
 * checkFullVersion sets the overlay text and visibility. The host must be a BaseActivity, since
 * navigation and the tablet check cast to it.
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
import org.welletra.weightanalyzer.presenter2.SleepAnalysisPresenter;
import org.welletra.weightanalyzer.events2.WeightListView;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.adapter.DiaryAnaliseAdapter;
import org.welletra.weightanalyzer.ui.items.TitledItem;

public class SleepsAnalizeFragment extends BaseTouchFragment implements WeightListView {
  SleepAnalysisPresenter presenter;

  @BindView(R.id.txt_lock) TextView txt_lock;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.btn_buy) View btn_buy;
  @BindView(R.id.layout_calc_lock) View layout_calc_lock;

  /**
   * Stays null until the first updateList. Its presence decides whether an update creates a new
   * adapter or refills the existing one.
   */
  private DiaryAnaliseAdapter adapter;

  /* BaseTouchFragment */

  @Override
  protected void initialize() {
    setLayoutId(R.layout.fragment_sleep_analize);
    setLogTag(SleepsAnalizeFragment.class.getSimpleName());
  }

  @Override
  protected void setupViews(View root, Bundle savedInstanceState) {
    // Both views send their clicks to handleClick. Only btn_buy has a case there, so a click on
    // layout_calc_lock starts nothing.
    btn_buy.setOnClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    layout_calc_lock.setOnClickListener(this);
  }

  @Override
  protected void onDeactivated() {
  }

  @Override
  public void onActivated() {
    // onActivated only requests the lock message. List data loads through reloadData.
    presenter.showLockMessage();
  }

  @Override
  protected void handleClick(View view) {
    switch (view.getId()) {
      case R.id.btn_buy:
        ((BaseActivity) getActivity()).launchActivityWithTransition(
            FullVersionActivity.class, false,
            R.anim.slide_left_enter, R.anim.nothing);
        break;
    }
  }

  public void reloadData() {
    presenter.loadSleepAnalysis();
  }

  /* Presenter */

  @Override
  public void updateList(List<TitledItem> items) {
    // The first call builds the adapter with the tablet flag from the host activity. Later calls
    // only swap in the new items, so the flag is read once.
    if (adapter == null) {
      adapter = new DiaryAnaliseAdapter(items, ((BaseActivity) getActivity()).isTablet());
      recyclerView.setAdapter(adapter);
    } else {
      adapter.setItems(items);
    }
  }

  @Override
  public void checkFullVersion(boolean isFull, int resId) {
    // The text is set even when the overlay is about to be hidden, so resId must always be a valid
    // string resource.
    txt_lock.setText(resId);
    // When isFull is true the overlay is removed from the layout. Otherwise it covers the list.
    layout_calc_lock.setVisibility(isFull ? View.GONE : View.VISIBLE);
  }
}
