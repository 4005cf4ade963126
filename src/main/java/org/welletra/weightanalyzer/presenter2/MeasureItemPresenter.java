/*
 * Shows one milestone as a label, its formatted value and an analysis line giving the difference
 * from its target. That difference is coloured by whether it moves the wanted way for the measure
 * type. The difference is current minus target. When the user's unit system is imperial,
 * circumferences go through cmToInches and masses through kgToPounds first. A zero difference
 * blanks the analysis line.
 */
package org.welletra.weightanalyzer.presenter2;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events2.SpannedMeasureValueView;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.Milestone;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.SpanUtils;

public class MeasureItemPresenter extends BasePresenter<SpannedMeasureValueView> {
    public void showMeasure(Milestone measure) {
        String[] measureLabels = getStringArray(R.array.array_measures);

        // With no target (-1) or an unmatched type, the difference stays 0 and the colour stays
        // colorBlackT54.
        float value = 0;
        int color = R.color.colorBlackT54;
        switch (measure.getType()) {
            // Circumferences get a difference but never a colour, so their analysis keeps
            // colorBlackT54.
            case WaistCircumference:
            case ChestCircumference:
            case HipCircumference:
                if (measure.getTarget() != -1) {
                    if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                        // Both sides are converted to inches and subtracted with their fractional
                        // parts, so converted values 31.9 and 29.1 give 2.8.
                        value = UserProfile.cmToInches(measure.getValue()) - UserProfile.cmToInches(measure.getTarget());
                    } else {
                        value = measure.getValue() - measure.getTarget();
                    }

                }
                break;
            case BodyWeight:
                if (measure.getTarget() != -1) {
                    if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                        value = UserProfile.kgToPounds(measure.getValue()) - UserProfile.kgToPounds(measure.getTarget());
                    } else {
                        value = measure.getValue() - measure.getTarget();
                    }

                    // The value is coloured only when a benchmark exists, the measurement is dated
                    // after the benchmark was created, and the difference is non-zero. A direction
                    // that is neither Gain nor Lose keeps the default colour. Example: metric
                    // weight 82 with target 80 under a Lose benchmark gives +2, coloured colorRed.
                    if(measure.getBenchmark() != null && measure.getDate() > measure.getBenchmark().getCreatedDate() && value != 0) {
                        if(measure.getBenchmark().getDirection() == EnumLookup.Goal.Gain) {
                            if(value > 0) {
                                color = R.color.colorPrimary;
                            } else {
                                color = R.color.colorRed;
                            }
                        } else if(measure.getBenchmark().getDirection() == EnumLookup.Goal.Lose) {
                            if(value < 0) {
                                color = R.color.colorPrimary;
                            } else {
                                color = R.color.colorRed;
                            }
                        }
                    }
                }
                break;
            case MuscleMass:
            case BonesMass:
                // For muscle and bone mass, above target is colorPrimary and below is colorRed. No
                // benchmark is consulted.
                if (measure.getTarget() != -1) {
                    if (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial) {
                        value = UserProfile.kgToPounds(measure.getValue()) - UserProfile.kgToPounds(measure.getTarget());
                    } else {
                        value = measure.getValue() - measure.getTarget();
                    }

                    if(value != 0) {
                        if(value > 0) {
                            color = R.color.colorPrimary;
                        } else {
                            color = R.color.colorRed;
                        }
                    }
                }
                break;
            case BodyFat:
                // Body fat is the reverse: below target is colorPrimary. Its difference is never
                // unit-converted.
                if (measure.getTarget() != -1) {
                    value = measure.getValue() - measure.getTarget();

                    if(value != 0) {
                        if(value < 0) {
                            color = R.color.colorPrimary;
                        } else {
                            color = R.color.colorRed;
                        }
                    }
                }
                break;
            case BodyWater:
                // Body water follows the mass rule (above target is colorPrimary) and, like body
                // fat, is not converted.
                if (measure.getTarget() != -1) {
                    value = measure.getValue() - measure.getTarget();

                    if(value != 0) {
                        if(value > 0) {
                            color = R.color.colorPrimary;
                        } else {
                            color = R.color.colorRed;
                        }
                    }
                }
                break;
        }

        // Only a positive difference picks txt_value_plus; zero and negative ones pick txt_value.
        // The formatted number then goes through Measure.formatUnit with the type to build delta.
        int format = value > 0 ? R.string.txt_value_plus : R.string.txt_value;
        String delta = Measure.formatUnit(measure.getType(), String.format(MyApplication.getAppComponent().getResourceProvider().getString(format), value));
        // Only an exact float zero gives an empty analysis. Any other difference fills
        // txt_analysis_last_measure with delta.
        String analysis = value == 0 ? "" : String.format(getString(R.string.txt_analysis_last_measure), delta);

        // The label comes from array_measures at the type's ordinal. SpanUtils.colorSubstring gets
        // the analysis, delta and the resolved colour.
        getView().setMeasureValue(measureLabels[measure.getType().ordinal()], Measure.formatValue(measure.getType(), measure.getValue()), SpanUtils.colorSubstring(analysis, delta, getInt(color)));
    }
}
