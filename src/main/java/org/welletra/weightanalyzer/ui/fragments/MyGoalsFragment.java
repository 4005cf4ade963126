/*
 * Lists the user's weight goals and keeps the host MainActivity's toolbar in step with the list.
 * The presenter pushes the list through updateGoals and the empty or selection state through
 * checkList. checkList toggles the empty placeholder, switches toolbar check mode after a 250 ms
 * delay and shows the delete icon while items are selected. removeSelected asks for confirmation,
 * and only a confirmed RemoveAllCompleteGoals dialog makes the presenter reset goals. Tapping a
 * goal opens ViewGoalActivity with that goal attached.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter2.GoalsPresenter;
import org.welletra.weightanalyzer.events2.CheckListView;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.ViewGoalActivity;
import org.welletra.weightanalyzer.ui.adapter.GoalsAdapter;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog.DialogType;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class MyGoalsFragment extends BaseTouchFragment
        implements CheckListView, PinDialogCallback {

    @BindView(R.id.layout_main_empty_list)
    View layout_main_empty_list;
    @BindView(R.id.txt_main_empty_list)
    TextView txt_main_empty_list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Not assigned in this class; it must be set before refreshData, removeSelected or a confirmed
     * dialog reaches it.
     */
    GoalsPresenter presenter;


    @Override
    protected void setupViews(final View view, final Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder text is fixed once here. checkList only toggles its visibility.
        txt_main_empty_list.setText(R.string.txt_my_goals_empty);

        ((MainActivity) getActivity()).setupToolbarHelper();
    }

    @Override
    protected void initialize() {
        setLayoutId(R.layout.fragment_my_goals);
        setLogTag(MyGoalsFragment.class.getSimpleName());
    }

    //region Presenter Commands
    public void refreshData() {
        // The results arrive later through updateGoals and checkList.
        presenter.updateGoals();
    }

    public void onGoalsChanged() {
        refreshData();
    }

    public void removeSelected() {
        // The dialog reports back to this fragment through onConfirm, onReject or onCancel.
        DialogUtils.showRemoveGoalsDialog(getContext(), this);
    }
    //endregion

    //region MvpView
    @Override
    public void updateGoals(final List<Item> items) {
        // A fresh adapter is built on every update and replaces the previous one. A tap on a goal
        // row calls openGoal.
        GoalsAdapter adapter = new GoalsAdapter(items, getContext(), this::openGoal);
        recyclerView.setAdapter(adapter);
    }

    private void openGoal(final WeightGoal goal) {
        Intent intent = new Intent(getContext(), ViewGoalActivity.class);
        // The goal travels as the "data" extra, which requires WeightGoal to be Parcelable or
        // Serializable. "sub_data" is passed as false.
        intent.putExtra("data", goal);
        intent.putExtra("sub_data", false);
        ((MainActivity) getActivity()).launchActivity(intent, false);
    }

    @Override
    public void checkList(final boolean isEmpty, final boolean check, final boolean isSelection) {
        // The placeholder and the list are shown exclusively of each other, depending on isEmpty.
        layout_main_empty_list.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        ((MainActivity) getActivity()).getHandler().postDelayed(() -> updateToolbar(check), 250);
        ((MainActivity) getActivity()).setMenuItemVisible(R.id.ic_items_delete, isSelection);
    }

    /**
     * Posted with a 250 ms delay from checkList. check true enters the activity's check mode and
     * false leaves it.
     */
    private void updateToolbar(final boolean check) {
        if (check) {
            ((MainActivity) getActivity()).enableCheckMode();
        } else {
            ((MainActivity) getActivity()).disableCheckMode();
        }
    }

    @Override
    public void onConfirm(final DialogType type) {
        // Other dialog types are ignored, so only this confirmation resets goals.
        if (type == DialogType.RemoveAllCompleteGoals) {
            presenter.resetGoals();
        }
    }

    /**
     * Rejecting or cancelling the dialog leaves the goals unchanged.
     */
    @Override
    public void onReject(final DialogType type) {

    }

    @Override
    public void onCancel(final DialogType type) {

    }
    //endregion

    //region BaseFragment
    @Override
    public void onActivated() {

    }

    /**
     * Activation changes nothing here, because data is loaded only through refreshData and
     * onGoalsChanged.
     */
    @Override
    protected void onDeactivated() {

    }

    /**
     * No view in this fragment registers a click listener, so there is nothing to dispatch.
     */
    @Override
    protected void handleClick(final View view) {

    }
    //endregion
}
