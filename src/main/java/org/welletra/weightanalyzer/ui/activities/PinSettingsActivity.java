/*
 * Settings screen for a PIN code and fingerprint unlock, built on FingerprintActivity. Clicks on
 * the create, change and remove rows and on the fingerprint switch reach handleClick. It either
 * opens EnterPinActivity for a result or calls the presenter. A PIN returned under request code
 * 110 goes to presenter.setValue. The FingerprintPinCodeView callbacks then update the screen:
 * updatePinCodeState chooses which rows and dividers are shown, and updateFingerprintState sets
 * the switch.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.FingerprintPinCodeView;
import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;
import org.welletra.weightanalyzer.presenter.analysis.NotificationSwitchPresenter;

public class PinSettingsActivity extends FingerprintActivity implements FingerprintPinCodeView {

    NotificationSwitchPresenter presenter;

    @BindView(R.id.btn_create_pin_code)
    View btn_create_pin_code;

    @BindView(R.id.btn_change_pin_code)
    View btn_change_pin_code;

    @BindView(R.id.btn_remove_pin_code)
    View btn_remove_pin_code;

    @BindView(R.id.btn_fingerprint)
    View btn_fingerprint;

    @BindView(R.id.switch_fingerprint)
    SwitchCompat switch_fingerprint;


    /**
     * Divider views, each paired with a row. updatePinCodeState shows or hides each one together
     * with its row.
     */
    @BindView(R.id.hr_create_pin_code)
    View hr_create_pin_code;

    @BindView(R.id.hr_change_pin_code)
    View hr_change_pin_code;

    @BindView(R.id.hr_remove_pin_code)
    View hr_remove_pin_code;

    @BindView(R.id.hr_fingerprint)
    View hr_fingerprint;


    /////////////////////////////////////////////////////////////////////////////////////////////
    // Init views
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void initViews() {
        // super.initViews runs FingerprintActivity's own setup before this screen's setup.
        super.initViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        // The activity itself is the listener, and handleClick picks the action by view id.
        btn_create_pin_code.setOnClickListener(this);
        btn_change_pin_code.setOnClickListener(this);
        btn_remove_pin_code.setOnClickListener(this);
        // btn_fingerprint gets no listener; the switch inside it takes the clicks.
        switch_fingerprint.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Setup activity state and layout
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_pin_settings);
        setTag(PinSettingsActivity.class.getSimpleName());
    }

    /*****************************************************************************************************
     * OnClick section
     ****************************************************************************************************/
    @Override
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create_pin_code:
            case R.id.btn_change_pin_code: {
                // Create and change share one path. Both open EnterPinActivity with
                // PinMode.Create, passed as the enum's ordinal under the key "data".
                Intent intent = new Intent(this, EnterPinActivity.class);
                intent.putExtra("data", PinPresenter.PinMode.Create.ordinal());
                // Request code 110 must match the check in onActivityResult, or the returned PIN
                // is ignored.
                launchActivityForResult(intent, 110);
                break;
            }
            case R.id.btn_remove_pin_code: {
                presenter.clear();
                break;
            }
            case R.id.switch_fingerprint: {
                // A click on the switch toggles the fingerprint setting through the presenter.
                presenter.toggle();
                break;
            }
        }
    }

    @Override
    public void onTriggered() {}

    @Override
    protected void refreshData() {}

    @Override
    protected void releaseResources() {}

    @Override
    public void onFingerprintAuthenticated() {}

    /*****************************************************************************************************
     * Presenter section
     ****************************************************************************************************/
    @Override
    public void updatePinCodeState(boolean isPinCodeCreated) {
        // Worked cases: with a PIN, the create row and its divider are GONE, and the change and
        // remove rows and their dividers are VISIBLE. Without a PIN, only the create row and its
        // divider are VISIBLE, and every other row and divider is GONE.
        int show = isPinCodeCreated ? View.VISIBLE : View.GONE;
        int hide = isPinCodeCreated ? View.GONE : View.VISIBLE;
        // The fingerprint row and divider need both a created PIN and isFingerprintAvailable()
        // returning true. Either one false hides them.
        int isHidden = (isPinCodeCreated && isFingerprintAvailable()) ? View.VISIBLE : View.GONE;

        btn_create_pin_code.setVisibility(hide);
        hr_create_pin_code.setVisibility(hide);

        btn_change_pin_code.setVisibility(show);
        btn_remove_pin_code.setVisibility(show);
        btn_fingerprint.setVisibility(isHidden);
        hr_change_pin_code.setVisibility(show);
        hr_remove_pin_code.setVisibility(show);
        hr_fingerprint.setVisibility(isHidden);
    }

    @Override
    public void updateFingerprintState(boolean isFingerprintEnanled) {
        // setChecked changes the switch state without a click, so this update does not re-enter
        // handleClick.
        switch_fingerprint.setChecked(isFingerprintEnanled);
    }

    /*****************************************************************************************************
     * Result callback section
     ****************************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 110 is handled, and the entered PIN is read as the
        // string extra "data". Any other result leaves the presenter untouched.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                presenter.setValue(data.getStringExtra("data"));
            }
        }
    }
}
