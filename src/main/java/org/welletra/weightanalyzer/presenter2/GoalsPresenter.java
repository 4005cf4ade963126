/*
 * Lists weight goals under section headers for current and completed goals, and tells the view
 * which kinds are present. resetGoals clears the database through DataProvider before rebuilding
 * the list.
 */
package org.welletra.weightanalyzer.presenter2;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Note;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.CheckListView;

public class GoalsPresenter extends BasePresenter<CheckListView> {

    @Override
    protected void onStart() {
        super.onStart();
        updateGoals();
    }

    public void resetGoals() {
        DataProvider.resetDatabase();
        updateGoals();
    }

    public void updateGoals() {
        List<Item> list = new ArrayList<>();
        // current and completed record whether any active or any inactive goal was seen; with no
        // goals both stay false.
        boolean current = false, completed = false;
        boolean section = false;
        int sections = 0;
        for (WeightGoal g: DataProvider.getGoals()) {

            if (g.isActive()) {
                current = true;
            }
            else {
                completed = true;
            }
            // a new section header starts whenever the goal state changes
            if (g.isActive() != section || sections == 0) {
                sections++;
                section = g.isActive();
                list.add(new Note(getString(section ? R.string.txt_current_goal : R.string.txt_completed_goals)));
            }
            list.add(g);
        }
        showEmptyState(list.isEmpty(), current, completed);
        getView().updateGoals(list);
    }

    private void showEmptyState(boolean empty, boolean inProg, boolean completed) {
        getView().checkList(empty, inProg, completed);
    }

}
