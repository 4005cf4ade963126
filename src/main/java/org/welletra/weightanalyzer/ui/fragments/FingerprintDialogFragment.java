/*
 * Shows a fingerprint dialog that runs authentication while it is visible and reports the result
 * to the hosting FingerprintActivity. The caller sets the message, crypto object and optional
 * cancel listener before showing it. onAttach captures the host, onCreateView inflates the layout
 * and builds a FingerprintHelper around the icon and status views, and onResume and onPause start
 * and cancel listening. A successful scan dismisses the dialog and passes the authenticated crypto
 * object to the host; the close button dismisses it and notifies the cancel listener, if one is
 * set.
 */
package org.welletra.weightanalyzer.ui.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.activities.FingerprintActivity;
import org.welletra.weightanalyzer.ui.views.FingerprintHelper;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
public class FingerprintDialogFragment extends DialogFragment implements FingerprintHelper.Listener{

    private FingerprintHelper fingerprintController;
    private FingerprintActivity hostActivity;

    TextView descriptionText;
    TextView closeButton;
    ImageView iconView;
    TextView statusText;

    private FingerprintManager.CryptoObject cryptoObject;

    private String message;
    /**
     * Read only once, in setupViews, so it must be set before the view is created to appear.
     */
    public void setMessage(String message) {
        this.message = message;
    }
    private CancelListener cancelListener;
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so the message, crypto object and
        // listener set by the caller are not lost.
        setRetainInstance(true);

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which is why it
        // comes before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View fragmentView = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        // Back press and outside touches do nothing, so the dialog closes only through the close
        // button or a successful scan.
        setCancelable(false);
        bindViews(fragmentView);
        setupViews();
        return fragmentView;
    }

    private void bindViews(View fragmentView) {
        closeButton = (TextView) fragmentView.findViewById(R.id.close_dialog_button);
        descriptionText = (TextView) fragmentView.findViewById(R.id.fingerprint_description);
        iconView = (ImageView) fragmentView.findViewById(R.id.fingerprint_icon);
        statusText = (TextView) fragmentView.findViewById(R.id.fingerprint_status);
    }

    private void setupViews() {
        descriptionText.setText(message);
        closeButton.setOnClickListener(this::onCancelClicked);
        // Depends on hostActivity, which onAttach assigns before onCreateView runs.
        fingerprintController = new FingerprintHelper(hostActivity.getFingerprintManager(), iconView, statusText, this);

    }

    private void onCancelClicked(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening is started on every resume and stopped in onPause, so the sensor is used only
        // while the dialog is in the foreground.
        fingerprintController.authenticate(cryptoObject);
    }

    @Override
    public void onPause() {
        super.onPause();
        fingerprintController.cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FingerprintActivity; this dialog works
        // only inside that activity.
        hostActivity = (FingerprintActivity)getActivity();
    }

    @Override
    public void onAuthenticated(FingerprintManager.AuthenticationResult result) {
        dismiss();
        hostActivity.onCryptoAuthenticated(result.getCryptoObject());
    }

    /**
     * Must be called before onResume, because that is where the object is handed to the helper.
     */
    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    @Override
    public void onError() {}

    public interface CancelListener {
        void onCancel();
    }
}
