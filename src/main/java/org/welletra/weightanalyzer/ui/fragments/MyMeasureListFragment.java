/*
 * Lists body measurements in a RecyclerView and swaps it between a read-only adapter and a
 * selection adapter used for deleting many records at once. The presenter pushes data through
 * updateMeasures, which feeds both adapters the same items and goal, so either can be attached at
 * any time. Edit mode is entered and left from the parent measures fragment, and each switch flips
 * four of the activity's menu items. Deleting a selection goes through a confirmation dialog that
 * answers in onConfirm, while a single swipe-style delete happens at once and offers an undo
 * snackbar that saves the record again.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter2.MeasureHistoryPresenter;
import org.welletra.weightanalyzer.events2.MeasureListView;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.database.RecordRepository;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.adapter.EditMeasureAdapter;
import org.welletra.weightanalyzer.ui.adapter.MeasureAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.items.measure.MeasureListItem;
import org.welletra.weightanalyzer.ui.items.measure.ParentItemViewHolder;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class MyMeasureListFragment extends BaseTouchFragment implements MeasureListView,
        ParentItemViewHolder.OnItemActionListener, PinDialogCallback {
    /**
     * Starts false; true means editAdapter is the one attached to the RecyclerView.
     */
    private boolean inEditMode;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MeasureAdapter listAdapter;
    private EditMeasureAdapter editAdapter;

    MeasureHistoryPresenter presenter;

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_measure_list);
        setLogTag(MyMeasureListFragment.class.getSimpleName());

    }

    @Override
    protected void setupViews(View v, Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        reloadData();
    }

    public void reloadData() {
        if (presenter != null) presenter.loadEntries();
        // After loading, the parent measures fragment is asked to reload too, so its empty state
        // follows every change here.
        if (MainActivity.getInstance().getStorage().getMyMeasuresFragment() != null)
            MainActivity.getInstance().getStorage().getMyMeasuresFragment().reloadData();
    }

    public int getMeasureCount() {
        // Requires updateMeasures to have run, because the edit adapter is only created there.
        return editAdapter.getSelectedMeasures().size();
    }

    public void requestRemoveAll() {
        int records = getMeasureCount();
        // With a selection, the user confirms first and the answer arrives in onConfirm; with
        // nothing selected, save simply leaves edit mode.
        if (records > 0) {
            DialogUtils.showRemoveMeasureDialog(getContext(), this);
        } else {
            toggleEditMode();
        }
    }

    public void removeAll() {
        // Leaving edit mode first does not lose the selection, because only entering edit mode
        // clears it, so the delete below still sees the chosen records.
        toggleEditMode();
        presenter.deleteEntries(editAdapter.getSelectedMeasures());
        reloadData();
    }

    public void toggleEditMode() {
        inEditMode ^= true;

        // Entering clears any earlier selection, shows save and cancel and hides delete and
        // analysis; leaving reverses all four items.
        if (inEditMode) {
            editAdapter.clearSelection();
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_save, true);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_cancel, true);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_delete, false);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_data_analysis, false);

            ((MainActivity) getActivity()).enterEditMode();

            recyclerView.setAdapter(editAdapter);
        } else {

            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_save, false);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_cancel, false);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_delete, true);
            ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_data_analysis, true);

            ((MainActivity) getActivity()).exitEditMode();

            recyclerView.setAdapter(listAdapter);
        }

    }

    @Override
    public void updateMeasures(List<MeasureListItem> itemList, WeightGoal goal) {
        // The list adapter is attached on the first update because the read-only view is the
        // default; later updates refresh it in place.
        if (listAdapter == null) {
            listAdapter = new MeasureAdapter(getContext(), goal, itemList, this);
            recyclerView.setAdapter(listAdapter);
        } else {
            listAdapter.setItems(itemList, goal);
        }

        // The edit adapter is kept current but only attached when edit mode is entered.
        if (editAdapter == null) {
            editAdapter = new EditMeasureAdapter(itemList, getContext(), goal);
        } else {
            editAdapter.updateItems(itemList, goal);
        }
    }

    @Override
    public void onActivated() {

    }


    @Override
    protected void handleClick(View v) {

    }

    @Override
    public void onEdit(Measure measure) {
        ((MainActivity) getActivity()).openAddMeasure(measure);
    }

    @Override
    public void onDelete(final Measure measure) {
        // A single delete goes straight to DataProvider rather than the presenter, and the reload
        // shows the list without the record.
        DataProvider.deleteMeasure(measure);
        reloadData();

        Snackbar snackbar = Snackbar.make(((MainActivity) getActivity()).getContentView(), R.string.msg_measure_remove_success,
                Snackbar.LENGTH_SHORT);

        // Undo saves the same captured measure object again and reloads, so the record reappears
        // in the list.
        snackbar.setAction(R.string.btn_undo, v -> {
            RecordRepository.saveWeightEntry(measure);
            reloadData();
        });
        snackbar.show();
    }

    @Override
    protected void onDeactivated() {
    }

    @Override
    public void onConfirm(BaseDialog.DialogType type) {
        // Only the remove-all dialog leads to deletion; other dialog types are ignored.
        switch (type) {
            case RemoveAllRecords:
                removeAll();
                break;
        }
    }

    @Override
    public void onReject(BaseDialog.DialogType type) {

    }

    @Override
    public void onCancel(BaseDialog.DialogType type) {

    }
}
