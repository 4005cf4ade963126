/*
 * Shows health records in a vertical RecyclerView that a presenter fills through the HealthView
 * callback updateHealth. The adapter is built on the first update with a listener that deletes a
 * record on remove and opens the activity's add-health screen on click; later updates only replace
 * its items. Every reload also asks the parent health fragment, looked up through the activity's
 * storage, to reload its empty state.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.presenter2.HistoryPresenter;
import org.welletra.weightanalyzer.events2.HealthView;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.HealthAdapter;
import org.welletra.weightanalyzer.ui.items.notes.NoteItemBase;

public class MyHealthListFragment extends BaseTouchFragment implements HealthView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HealthAdapter adapter;

    HistoryPresenter presenter;

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_health_list);
        setLogTag(MyHealthListFragment.class.getSimpleName());

    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Loading starts once the layout manager is set, so the first updateHealth finds the
        // RecyclerView ready for its adapter.
        reloadData();

    }

    public void reloadData() {
        // Without a presenter nothing is loaded, but the parent is still told to reload.
        if (presenter != null) presenter.loadEntries();
        if (MainActivity.getInstance().getStorage().getMyHealthFragment() != null)
            MainActivity.getInstance().getStorage().getMyHealthFragment().reloadData();
    }

    @Override
    public void updateHealth(List<NoteItemBase> healthList) {
        // Built once so the item listener is attached a single time; later lists go into the same
        // adapter.
        if (adapter == null) {
            adapter = new HealthAdapter(healthList, new HealthAdapter.HealthItemListener() {
                @Override
                public void onItemRemove(HealthRecord healthRecord) {
                    removeRecord(healthRecord);
                }

                @Override
                public void onItemClick(HealthRecord healthRecord) {
                    ((MainActivity) getActivity()).openAddHealth(healthRecord);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(healthList);
        }
    }

    public void removeRecord(HealthRecord healthRecord) {

        // Deleting before reloading means the refreshed list no longer contains the record.
        presenter.deleteEntry(healthRecord);
        reloadData();

    }

    @Override
    public void onActivated() {

    }

    @Override
    protected void handleClick(View v) {

    }

    @Override
    protected void onDeactivated() {

    }

}
