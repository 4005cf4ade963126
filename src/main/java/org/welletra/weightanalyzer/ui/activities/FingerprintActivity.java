/*
 * Base activity that wires the Android fingerprint API into a screen. initViews fetches the system
 * managers and a crypto object on Marshmallow or later. resetFingerprintDialog creates the
 * listening helper and shows a key-saving dialog, and onResume and onPause start and cancel
 * listening. Helper results arrive through onAuthenticated and onError, which forward to the
 * subclass hooks.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.ui.fragments.FingerprintDialogFragment;
import org.welletra.weightanalyzer.ui.views.FingerprintHelper;
import org.welletra.weightanalyzer.utils.AndroidVersion;
import org.welletra.weightanalyzer.utils.FingerprintKeyHelper;

/**
 * Subclasses supply onTriggered, run from onError, and onFingerprintAuthenticated, run after
 * authentication returns a non-null crypto object.
 */
public abstract class FingerprintActivity extends BaseActivity implements FingerprintHelper.Listener {

    /**
     * All four fields stay null below Marshmallow. fingerprintView stays null until
     * resetFingerprintDialog runs.
     */
    private FingerprintManager fingerprintManager;
    private FingerprintHelper fingerprintView;
    private KeyguardManager keyguardManager;
    private FingerprintManager.CryptoObject cryptoObject;

    public FingerprintActivity() {
    }

    public FingerprintManager getFingerprintManager() {
        return fingerprintManager;
    }

    /**
     * Needs both the helper's check on the two managers and the key helper's support check to
     * pass.
     */
    public boolean isFingerprintAvailable() {
        return FingerprintHelper.isAvailable(fingerprintManager, keyguardManager) &&
                FingerprintKeyHelper.isSupported();
    }

    @Override
    protected void initViews() {
        if (AndroidVersion.isMarshmallowOrLater()){
            fingerprintManager = getSystemService(FingerprintManager.class);
            keyguardManager = getSystemService(KeyguardManager.class);
            cryptoObject = FingerprintKeyHelper.getCryptoObject();
        }
    }

    /**
     * Tests the argument, which shadows the field of the same name. A null crypto object is
     * ignored without notice.
     */
    public void onCryptoAuthenticated(FingerprintManager.CryptoObject cryptoObject){
        if (cryptoObject != null){
            onFingerprintAuthenticated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onAuthenticated(FingerprintManager.AuthenticationResult result) {
        onCryptoAuthenticated(result.getCryptoObject());
    }

    @Override
    public void onError() {
        onTriggered();
    }

    public abstract void onTriggered();

    /**
     * Does nothing until resetFingerprintDialog has created the helper, so onResume alone never
     * starts authentication.
     */
    protected void startListening() {
        if (fingerprintView != null) {
            fingerprintView.authenticate(cryptoObject);
        }
    }

    protected void stopListening() {
        if (fingerprintView != null) {
            fingerprintView.cancel();
        }
    }

    public void resetFingerprintDialog(){
        if (fingerprintView == null) {
            // Built once and then reused. The two null arguments are passed as they stand.
            fingerprintView = new FingerprintHelper(getFingerprintManager(), null, null, this);

        }
        showSaveKeyDialog();
    }

    protected void showSaveKeyDialog() {
        // Cancels the helper before the dialog opens. Listening restarts only through the dialog's
        // cancel listener.
        stopListening();
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setCryptoObject(cryptoObject);
        fragment.setCancelListener(this::scheduleListenAgain);
        fragment.setMessage(getString(R.string.dialog_title_fingerprint_save_key));
        fragment.show(getFragmentManager(), "FingerprintFragment");
    }

    private void scheduleListenAgain() {
        runDelayed(this::listenAgain);
    }

    private void listenAgain() {
        startListening();
    }

    private void runDelayed(Runnable task) {
        // Posting on the decor view runs the task on the UI thread 100 ms later, rather than
        // inside the cancel callback.
        getWindow().getDecorView().postDelayed(task, 100);
    }

    public abstract void onFingerprintAuthenticated();
}
