/*
 * Drives a four-digit PIN screen in two modes. Input checks an entered PIN against the stored
 * settings PIN; Create collects a new PIN for the view to save. setMode must be called first,
 * because refreshView and onPinEntered branch on mode. setMode also picks the title and adds a
 * back button only in Create. In Create mode the left button is enabled once pinEntry has four
 * characters.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.PinCodeView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.FingerprintKeyHelper;

/**
 * Pin Code entry presenter
 */


public class PinPresenter extends BasePresenter<PinCodeView>
{
    /** Input mode */
    private PinMode mode;

    /** Entered Pin */
    private String pinEntry;

    /**
        Set input mode
        @param mode PinMode enum
    */
    public void setMode(PinMode mode)
    {
        this.mode = mode;

        refreshView();

        getViewState().updateTitle(mode == PinMode.Input
                ? R.string.title_input_pin
                : (AppPreferences.getInstance().getSettingsPin() == null
                    ? R.string.title_add_pin
                    : R.string.title_change_pin));

        if (mode == PinMode.Create)
        {
            getViewState().addBackButton();
        }
    }

    /**
        Update view appearance
    */
    private void refreshView()
    {
        if (mode == PinMode.Input)
        {
            // In Input mode the left button follows the fingerprint setting, not the digits
            // entered.
            getViewState().updateLeftButton(mode, AppPreferences.getInstance().isSettingsFingerprint());
        }
        else
        {
            getViewState().updateLeftButton(mode, pinEntry != null && pinEntry.length() == 4);
        }
    }

    /**
        New PIN value entered
        @param pin Pin code
    */
    public void onPinEntered(String pin)
    {
        if (mode == PinMode.Input)
        {
            // Entries that are not exactly four characters are ignored in Input mode and no error
            // is shown.
            if (pin.length() == 4)
            {
                // The entry is compared after hashing with FingerprintKeyHelper.md5, so the stored
                // settings PIN must be held in that hashed form to match.
                if (FingerprintKeyHelper.md5(pin).equals(AppPreferences.getInstance().getSettingsPin()))
                {
                    getViewState().showMainScreen();
                }
                else
                {
                    getViewState().showError(R.string.txt_pincode_error);
                }
            }
        }
        else
        {
            pinEntry = pin;
            refreshView();
        }
    }

    /**
        Save entered pin
    */
    public void submitPin()
    {
        // The raw entry as last received is passed to the view, which does the saving.
        getViewState().savePinCode(pinEntry);
    }

    public enum PinMode
    {
         Create, Input 
    }
}
