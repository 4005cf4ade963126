/*
 * Shows one health measurement on a PairMeasureValueView as a label and a formatted value.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events2.PairMeasureValueView;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class HealthItemPresenter extends BasePresenter<PairMeasureValueView> {
    public void showHealth(Measurement health) {
        String[] healthLabels = getStringArray(R.array.array_health);

        // Indexing array_health by the measure's enum ordinal needs one label per measure in enum
        // order. HealthRecord.formatValue receives both the primary and the second value.
        getView().setMeasureValue(healthLabels[health.getMeasure().ordinal()], HealthRecord.formatValue(health.getMeasure(),
                health.getValue(), health.getSecondValue()));
    }
}
