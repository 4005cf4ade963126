/*
 * Keeps the PIN code and fingerprint settings in AppPreferences and their display in a
 * FingerprintPinCodeView in step. Each mutator writes the preference first and then calls
 * refreshEnabled or refreshValue, which read it back from AppPreferences, so the view shows the
 * stored value rather than the requested one.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.events.FingerprintPinCodeView;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.FingerprintKeyHelper;

public class NotificationSwitchPresenter extends BasePresenter<FingerprintPinCodeView>
{
    @Override
    protected void onCreate()
    {
        super.onCreate();
        refreshEnabled();
        refreshValue();
    }

    public void refreshEnabled()
    {
        // The PIN state counts as on whenever any PIN is stored, because clear stores null.
        getView().updatePinCodeState( AppPreferences.getInstance().getSettingsPin() != null );
    }

    public void refreshValue()
    {
        getView().updateFingerprintState( AppPreferences.getInstance().isSettingsFingerprint() );
    }

    public void clear()
    {
        AppPreferences.getInstance().setSettingsPin(null);
        AppPreferences.getInstance().setSettingsFingerprint(false);
        refreshEnabled();
        refreshValue();
    }

    public void setValue(final String result)
    {
        // Only the hash from FingerprintKeyHelper.md5 is written, not the entered text.
        AppPreferences.getInstance().setSettingsPin(FingerprintKeyHelper.md5(result));
        refreshEnabled();
    }

    public void toggle()
    {
        // Reads the stored flag and writes its inverse, so two calls restore the original value.
        boolean value = AppPreferences.getInstance().isSettingsFingerprint();
        AppPreferences.getInstance().setSettingsFingerprint(!value);
        refreshValue();
    }
}
