/*
 * Shows one health measurement on a StringPairMeasureValueView as a label and a formatted value.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events2.StringPairMeasureValueView;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Measurement;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class HealthIndexPresenter extends BasePresenter<StringPairMeasureValueView> {
    public void showHealthIndex(Measurement health) {
        String[] healthLabels = getStringArray(R.array.array_health);

        // The label is picked by the measure's enum ordinal, so array_health needs one entry per
        // measure in enum order. The value text is built from both stored values.
        getView().setMeasureValue(healthLabels[health.getMeasure().ordinal()], HealthRecord.formatValue(health.getMeasure(),
                        health.getValue(), health.getSecondValue()));
    }
}
