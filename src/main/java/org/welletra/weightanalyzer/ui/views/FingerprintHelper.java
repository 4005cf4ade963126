/*
 * Drives one fingerprint authentication attempt and mirrors its progress in an optional icon and
 * status text. authenticate starts a scan with a fresh CancellationSignal, and the system then
 * calls back into authCallback. authCallback shows help, failure and error states through
 * showError, and on success or a final error it notifies the Listener. When an icon exists, that
 * notice is delayed by 1300 or 1600 ms so the user sees the final image. showError schedules
 * resetRunnable to restore the idle text and icon 1600 ms later, and the cancelled flag set by
 * cancel stops a requested stop from being reported as an error.
 */
package org.welletra.weightanalyzer.ui.views;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.utils.AndroidVersion;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
public class FingerprintHelper {

    private final FingerprintManager fingerprintManager;
    private final ImageView iconView;
    private final TextView statusText;
    private final Listener listener;

    private CancellationSignal cancellationSignal;
    private boolean cancelled;

    public interface Listener {
        void onAuthenticated(FingerprintManager.AuthenticationResult result);
        void onError();
    }

    public FingerprintHelper(FingerprintManager fingerprintManager,
                               ImageView iconView, TextView errorTextView, Listener listener) {
        this.fingerprintManager = fingerprintManager;
        this.iconView = iconView;
        this.statusText = errorTextView;
        this.listener = listener;
    }

    /**
     * True only when both managers are non-null, the device runs Marshmallow or later, a sensor is
     * detected, at least one fingerprint is enrolled and the lock screen is secured. The && chain
     * stops at the first false, so the manager methods are never called on null references or on
     * older versions.
     */
    public static boolean isAvailable(FingerprintManager fingerprintManager,
                                      KeyguardManager keyguardManager) {
        return fingerprintManager != null &&
                keyguardManager != null &&
                AndroidVersion.isAtLeastMarshmallow() &&
                fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints() &&
                keyguardManager.isKeyguardSecure();
    }

    /**
     * Each call replaces the signal and clears cancelled, so one helper can start a new scan after
     * cancel. Flags 0 and a null handler are passed to the platform call.
     */
    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, authCallback, null);
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_fingerprint);
        }
    }

    /**
     * Does nothing when no signal is held. Setting cancelled before cancelling the signal lets
     * onAuthenticationError ignore the error that the cancellation triggers.
     */
    public void cancel() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private FingerprintManager.AuthenticationCallback authCallback = new FingerprintManager.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errMsgId, final CharSequence errString) {
            // Errors caused by cancel, caught either by the flag or by the canceled error code,
            // are dropped, so the listener's onError fires only for other errors.
            if (!cancelled && errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                if (iconView != null) {
                    showError(errString);
                    // With an icon, the error text and error image stay visible for 1600 ms before
                    // the listener is told; without an icon the listener is called at once.
                    iconView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError();
                        }
                    }, 1600);
                }
                else {
                    listener.onError();
                }
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help messages are shown in the error style and reset after 1600 ms, and the scan
            // keeps running.
            showError(helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            // A rejected finger only changes the UI, and only when an icon exists. The listener is
            // not called here.
            if (iconView != null) {
                showError(iconView.getResources().getString(R.string.dialog_txt_fingerprint_fail));
            }
        }

        @Override
        public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result) {
            if (statusText != null) {
                // Removes a pending reset so the success text is not overwritten by the
                // description text from an earlier error's timer.
                statusText.removeCallbacks(resetRunnable);
                statusText.setTextColor(statusText.getContext().getColor(R.color.color_fingerprint_txt));
                statusText.setText(statusText.getResources().getString(R.string.dialog_txt_fingerprint_success));
            }
            if (iconView != null) {
                iconView.setImageResource(R.drawable.ic_fingerprint_done);
                // The 1300 ms delay lets the done icon be seen before the listener receives the
                // result.
                iconView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAuthenticated(result);
                    }
                }, 1300);
            }
            else {
                listener.onAuthenticated(result);
            }
        }
    };

    /**
     * Restores the idle description text and plain fingerprint icon; showError posts it 1600 ms
     * after each message.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (statusText != null) {
                statusText.setTextColor(statusText.getContext().getColor(R.color.color_fingerprint_txt));
                statusText.setText(statusText.getResources().getString(R.string.dialog_txt_fingerprint_description));
            }
            if (iconView != null) {
                iconView.setImageResource(R.drawable.ic_fingerprint);
            }
        }
    };

    private void showError(CharSequence error) {
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_fingerprint_error);
        }
        if (statusText != null) {
            statusText.setText(error);
            statusText.setTextColor(statusText.getContext().getColor(R.color.color_fingerprint_error));
            // Removing the pending reset first means only the latest message's timer runs, so each
            // new message stays visible for the full 1600 ms.
            statusText.removeCallbacks(resetRunnable);
            statusText.postDelayed(resetRunnable, 1600);
        }
    }
}
