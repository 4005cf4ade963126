/*
 * Declares the PIN view calls: int title and error codes, a PinMode with a visibility flag for the
 * left button, saving a code, and navigation.
 */
package org.welletra.weightanalyzer.events;

import org.welletra.weightanalyzer.presenter.analysis.PinPresenter.PinMode;
import org.welletra.weightanalyzer.view.ScreenView;

public interface PinCodeView extends ScreenView {
    void updateTitle(int titleId);
    void savePinCode(String pinCode);
    void updateLeftButton(PinMode mode, boolean visible);
    void addBackButton();
    void showMainScreen();
    void showError(int errorType);
}
