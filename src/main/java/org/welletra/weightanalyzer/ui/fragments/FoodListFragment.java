/*
 * Shows a vertical list of history items passed in through the FoodListView callback. setupViews
 * gives the RecyclerView a linear layout manager. updateItem creates the FoodAnalizeAdapter on its
 * first call and afterwards only swaps that adapter's items, so one adapter instance serves the
 * whole view.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter2.DailyListPresenter;
import org.welletra.weightanalyzer.events2.FoodListView;
import org.welletra.weightanalyzer.ui.adapter.FoodAnalizeAdapter;
import org.welletra.weightanalyzer.ui.items.history.HistoryItemBase;

public class FoodListFragment extends BaseTouchFragment implements FoodListView {

    DailyListPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    FoodAnalizeAdapter adapter;

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_food_list);
        setLogTag(FoodListFragment.class.getSimpleName());
    }

    @Override
    protected void onDeactivated() {
    }


    @Override
    public void onActivated() {

    }

    @Override
    public void updateItem(List<HistoryItemBase> items) {
        // The first delivery builds the adapter and attaches it to the RecyclerView. Later
        // deliveries reuse it through setItems instead of setting a new adapter on the list.
        if (adapter == null) {
            adapter = new FoodAnalizeAdapter(items);
            recyclerView.setAdapter(adapter);
        } else
            adapter.setItems(items);
    }

    @Override
    protected void handleClick(View v) {
    }
}
