package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.CheckBoxView;

/**
 * Tells the view whether the stored health list is empty, both on bind and after saveEntry.
 */
public class NotePresenter extends BasePresenter<CheckBoxView> {

    /* """ BasePresenter """ */

    @Override
    protected void onBind() {
        super.onBind();
        refreshEmptyState();
    }

    public void saveEntry(HealthRecord item) {
        DataProvider.saveHealth(item);
        refreshEmptyState();
    }

    /* """ Internal API """ */

    public void refreshEmptyState() {
        // Emptiness is read from DataProvider on every call and is never cached, so it reflects
        // the store after the preceding save.
        setEmptyState(DataProvider.getHealth().isEmpty());
    }

    private void setEmptyState(boolean isEmpty) {
        getViewState().checkBox(isEmpty);
    }
}
