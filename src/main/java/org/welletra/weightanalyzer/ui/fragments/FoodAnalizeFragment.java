/*
 * Shows a food diary analysis list behind a full-version lock overlay. Each activation asks
 * FoodAnalysisPresenter for the lock screen. The ItemsListener callbacks checkFullVersion and
 * updateList set the overlay and fill the list. The buy button opens the full-version screen.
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
import org.welletra.weightanalyzer.events2.ItemsListener;
import org.welletra.weightanalyzer.presenter2.FoodAnalysisPresenter;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.adapter.DiaryAnaliseAdapter;
import org.welletra.weightanalyzer.ui.items.TitledItem;

public class FoodAnalizeFragment extends BaseTouchFragment implements ItemsListener {

    FoodAnalysisPresenter presenter;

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
    protected void initialize() {
        setLayoutId(R.layout.fragment_food_analize);
        setLogTag(FoodAnalizeFragment.class.getSimpleName());
    }

    @Override
    public void onActivated() {
        presenter.showLockScreen();
    }

    /**
     * Only the buy button acts, opening the full-version screen with a slide-in transition. Clicks
     * on the lock overlay also arrive here but match no case.
     */
    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                ((BaseActivity) getActivity()).launchActivityWithTransition(FullVersionActivity.class, false, R.anim.slide_left_enter, R.anim.nothing);
                break;
        }
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        btn_buy.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener makes the overlay clickable, so taps on it are consumed instead of reaching
        // the list beneath.
        layout_calc_lock.setOnClickListener(this);
    }

    @Override
    public void checkFullVersion(boolean isFullVersion, int textResId) {
        txt_lock.setText(textResId);
        // The overlay is hidden for the full version and covers the list otherwise.
        layout_calc_lock.setVisibility(isFullVersion ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateList(List<TitledItem> items) {
        // The adapter is created on the first call, reading the tablet flag once. Later calls only
        // swap its items.
        if (adapter == null) {
            adapter = new DiaryAnaliseAdapter(items, ((BaseActivity) getActivity()).isTablet());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }
}
