/*
 * Stores a measure through DataProvider, then reloads all measures only to test whether the list
 * is empty; the view gets true when nothing is stored.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.events2.MeasuresView;

/**
 * Reports whether any measures remain, both on bind and after saveEntry.
 */
public class MeasureEditPresenter extends BasePresenter<MeasuresView> {

    /* """ BasePresenter """ */

    @Override
    protected void onBind() {
        super.onBind();
        refresh();
    }

    public void saveEntry(Measure item) {
        DataProvider.saveMeasure(item);
        refresh();
    }

    /* """ Internal API """ */

    public void refresh() {
        setEmptyState(DataProvider.getMeasures().isEmpty());
    }

    private void setEmptyState(boolean isEmpty) {
        // The flag passed is the empty state itself, so a checked view means no measures exist.
        getViewState().setChecked(isEmpty);
    }
}
