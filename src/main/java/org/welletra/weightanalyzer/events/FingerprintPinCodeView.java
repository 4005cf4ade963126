/*
 * Two view calls, each taking one visibility flag: one for the pin-code state, one for the
 * fingerprint state.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.view.ScreenView;

public interface FingerprintPinCodeView extends ScreenView {

    void updatePinCodeState(boolean visible);
    void updateFingerprintState(boolean visible);
}
