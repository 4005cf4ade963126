/*
 * Shows an explanation text for one calculator type, chosen through setAnalysisType, and confirms
 * through a PinDialogCallback. On inflation the type selects a string resource for the title view,
 * which is made scrollable, and the positive button gets this dialog as its listener. A click on
 * that button dismisses the dialog and then reports DialogType.Analysis to the callback, if one
 * was set.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPicker;
import org.welletra.weightanalyzer.events.settings.SettingsListener;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class ViewInfoDialog extends BaseDialog implements SettingsListener {

    WeightGoalPicker presenter;

    @BindView(R.id.btn_dialog_positive)
    TextView btn_dialog_positive;

    private PinDialogCallback listener;

    @BindView(R.id.txt_analysis_title)
    TextView txt_analysis_title;


    /**
     * Null until setAnalysisType is called; it is read only through getAnalysisType, which
     * replaces null with BMI.
     */
    private EnumLookup.CalculatorType analysisType;

    public void setListener(final PinDialogCallback listener) {
        this.listener = listener;
    }

    // Falls back to BMI when no type was set.
    private EnumLookup.CalculatorType getAnalysisType() {
        // The default is stored, so later calls also return BMI until setAnalysisType changes it;
        // setting null brings the default back.
        if (analysisType == null) {
            analysisType = EnumLookup.CalculatorType.BMI;
        }
        return analysisType;
    }

    public void setAnalysisType(final EnumLookup.CalculatorType type) {
        this.analysisType = type;
    }

    @Override
    protected void onViewInflated(final View rootView) {
        int analysisRes;
        // Example: after setAnalysisType(CalculatorType.Fat) this picks txt_analysis_info_fat;
        // with no type set it picks txt_analysis_info_bmi.
        switch (getAnalysisType()) {
            case BMI:
                analysisRes = R.string.txt_analysis_info_bmi;
                break;
            case BMR:
                analysisRes = R.string.txt_analysis_info_bmr;
                break;
            case DayCal:
                analysisRes = R.string.txt_analysis_info_day_cal;
                break;
            case IdealWeight:
                analysisRes = R.string.txt_analysis_info_ideal_weight;
                break;
            case Fat:
                analysisRes = R.string.txt_analysis_info_fat;
                break;
            case MaxWeight:
                analysisRes = R.string.txt_analysis_info_max_weight;
                break;
            case IndexCatle:
                analysisRes = R.string.txt_analysis_info_index_catle;
                break;
            default:
                analysisRes = -1;
                break;
        }
        txt_analysis_title.setText(analysisRes);
        // ScrollingMovementMethod lets the TextView scroll its own text when the text is longer
        // than the view.
        txt_analysis_title.setMovementMethod(new ScrollingMovementMethod());
        btn_dialog_positive.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setLayoutResId(R.layout.dialog_view_info);
        setLogTag(ViewInfoDialog.class.getSimpleName());
        applyLoaderTheme();
    }


    @Override
    protected void onViewClicked(final View view) {
        if (view.getId() == R.id.btn_dialog_positive) {
            dismiss();
            // The callback is optional and runs only after dismiss.
            if (listener != null) {
                listener.onConfirm(DialogType.Analysis);
            }
        }
    }
}
