/*
 * Shows the splash layout and, when openNextScreen is called, moves on to either PIN entry or the
 * main screen, with the same slide-left transition both ways. The back key is swallowed, so it
 * cannot be used to leave this screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import javax.inject.Inject;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;
import org.welletra.weightanalyzer.presenter.analysis.SplashPresenter;
import org.welletra.weightanalyzer.events.NextScreenView;

public class SplashActivity extends BaseActivity implements NextScreenView{

    @Inject
    SplashPresenter presenter;

    @Override
    protected void initViews() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_splashscreen);
        setTag(SplashActivity.class.getSimpleName());
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void openNextScreen(boolean isPinRequired) {
        if (isPinRequired){
            Intent intent = new Intent(this, EnterPinActivity.class);
            // The PIN mode travels as its ordinal, so reordering PinMode's constants changes what
            // the receiver reads.
            intent.putExtra("data", PinPresenter.PinMode.Input.ordinal());
            launchActivityWithTransition(intent, true, R.anim.slide_left_enter, R.anim.slide_left_exit);
        } else {
            launchActivityWithTransition(MainActivity.class, true, R.anim.slide_left_enter, R.anim.slide_left_exit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so back does nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void handleClick(View view) {

    }
}
