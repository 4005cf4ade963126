/*
 * A dialog that offers a purchase or a trial. Both buttons close it and report the choice to an
 * optional listener, tagged with the PaidNeed dialog type. On inflation it asks the presenter to
 * report trial status. The presenter answers through showTrialLeft, which sets the remaining-days
 * text and shows or hides the trial section together with the try button.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.settings.TrialObserver;
import org.welletra.weightanalyzer.progress.DaysSinceWeighingPresenter;
import org.welletra.weightanalyzer.utils.PinDialogCallback;

public class FullVersionDialog extends BaseDialog implements TrialObserver {
    DaysSinceWeighingPresenter presenter;
    @BindView(R.id.btn_try)
    TextView btn_try;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.layout_full_dialog_trial)
    View layout_full_dialog_trial;
    @BindView(R.id.txt_full_dialog_trial_days)
    TextView txt_full_dialog_trial_days;
    /**
     * Optional. It receives onReject for the try button and onConfirm for the buy button.
     */
    private PinDialogCallback purchaseListener;

    public FullVersionDialog() {
    }

    public void setPurchaseListener(PinDialogCallback purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    protected void onViewInflated(View v) {
        btn_try.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        // Requested after click listeners are attached, so the presenter's reply through
        // showTrialLeft finds bound views.
        presenter.showDaysSinceWeighing();
    }

    @Override
    protected void initViews() {
        this.setLayoutResId(R.layout.dialog_full_version);
        this.setLogTag(FullVersionDialog.class.getSimpleName());
        applyLoaderTheme();
    }

    @Override
    protected void onViewClicked(View v) {
        // Both buttons call dismiss() first. With no listener set, only the report is skipped.
        switch (v.getId()) {
            case R.id.btn_try:
                dismiss();
                if (purchaseListener != null) {
                    purchaseListener.onReject(DialogType.PaidNeed);
                }
                break;
            case R.id.btn_buy:
                dismiss();
                if (purchaseListener != null) {
                    purchaseListener.onConfirm(DialogType.PaidNeed);
                }
                break;
        }
    }

    @Override
    public void showTrialLeft(String trialLeftDays, boolean visible) {
        // The trial layout and try button share one visibility flag, so with visible false the
        // only choice left is buy.
        layout_full_dialog_trial.setVisibility(visible ? View.VISIBLE : View.GONE);
        btn_try.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so it is current if the section is shown later.
        txt_full_dialog_trial_days.setText(trialLeftDays);
    }
}
