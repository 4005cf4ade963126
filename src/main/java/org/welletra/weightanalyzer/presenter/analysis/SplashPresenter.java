/*
 * Drives the splash screen. Attaching a view starts a 1500 ms timer, initialises DataProvider and
 * updates the survey preferences from the stored version code. When the timer fires on the Timer
 * thread it only sends a message to the Handler, whose handleMessage calls openNextScreen, telling
 * it whether a PIN is stored.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.events.NextScreenView;
import org.welletra.weightanalyzer.presenter.BasePresenter;

public class SplashPresenter extends BasePresenter<NextScreenView>
{
    /**
     * View calls go through this Handler so they run on the Handler's thread, not on the Timer's
     * background thread.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            getView().openNextScreen( AppPreferences.getInstance().getSettingsPin() != null );
        }
    };

    private TimerTask restartTask;
    private Timer timer = new Timer();

    @Override
    public void attachView(NextScreenView view)
    {
        super.attachView(view);
        restartTimer();
        DataProvider.initialize();
        applyDefaults();
    }

    private void restartTimer()
    {
        // Cancelling the old timer and task makes a repeated attach restart the delay instead of
        // adding a second callback.
        if( timer != null ) {
            timer.cancel();
            if( restartTask != null ) {
                restartTask.cancel();
            }
            restartTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    handler.sendEmptyMessage(0);
                }
            };
        }
        // A cancelled Timer rejects new tasks, so a fresh Timer is created before scheduling.
        timer = new Timer();
        timer.schedule(restartTask, 1500);
    }

    // Sets the survey flag depending on the previously stored version code, then stores the current one
    private void applyDefaults()
    {
        // With a stored code of 0, the survey flag simply copies isFirstRun.
        if( AppPreferences.getInstance().getVersionCode() == 0 ) {
            AppPreferences.getInstance().setNewFeatureSurvey(AppPreferences.getInstance().isFirstRun());
        }
        else if( AppPreferences.getInstance().getVersionCode() != 45 && !AppPreferences.getInstance().isNewFeatureSurvey() ) {
            // Example: stored code 40 with the flag off turns it on since 40 > 37, code 30 leaves
            // it off, and code 45 skips this branch.
            AppPreferences.getInstance().setNewFeatureSurvey( AppPreferences.getInstance().getVersionCode() > 37 );
        }
        AppPreferences.getInstance().setVersionCode(45);
    }
}
