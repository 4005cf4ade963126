/*
 * PIN entry screen that collects up to four digits from an on-screen number keyboard, mirrors them
 * in four digit slots and leaves the decisions to a PinPresenter. Every digit added or removed
 * redraws the slots and passes the whole current string to onPinEntered, and the done key calls
 * submitPin. The presenter drives the screen through PinCodeView: it sets the title and keyboard
 * keys, reports errors, opens the main screen, or calls savePinCode to hand the PIN back to the
 * caller. Fingerprint results lead either to an error message or to the main screen.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.events.PinCodeView;
import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;
import org.welletra.weightanalyzer.ui.views.NumberKeyboard;

public class EnterPinActivity extends FingerprintActivity implements PinCodeView {

    /**
     * Entered digits as one-character strings in entry order; the keyboard listener caps them at
     * four.
     */
    private List<String> pinDigits = new ArrayList<>();
    /**
     * Slot i shows digit i when it exists, and pinImages holds the matching placeholder shown
     * while the slot is empty. Both arrays have four entries to match the digit cap.
     */
    private TextView pinTexts[] = new TextView[4];
    private View pinImages[] = new View[4];

    @Override
    protected void initViews() {
        // The parent's setup runs first. The slot arrays are filled before the keyboard listener
        // is attached, because updatePinDisplay indexes them.
        super.initViews();
        pinTexts[0] = txt_pin_code_1;
        pinTexts[1] = txt_pin_code_2;
        pinTexts[2] = txt_pin_code_3;
        pinTexts[3] = txt_pin_code_4;
        pinImages[0] = img_pin_code_1;
        pinImages[1] = img_pin_code_2;
        pinImages[2] = img_pin_code_3;
        pinImages[3] = img_pin_code_4;

        keyboard.setListener(new NumberKeyboard.Listener() {
            @Override
            public void onNumberClick(int number) {
                // Presses beyond the fourth digit are dropped without notifying the presenter.
                if (pinDigits.size() < 4) {
                    pinDigits.add("" + number);
                    updatePinDisplay();
                }
            }

            @Override
            public void onLeftAuxClick() {
                // The left key restarts the fingerprint prompt; updateLeftButton shows this key
                // only when fingerprint is available.
                resetFingerprintDialog();
            }

            @Override
            public void onDoneAuxClick() {
                presenter.submitPin();
            }

            @Override
            public void onRightAuxClick() {
                // Backspace on an empty PIN does nothing. Otherwise the last digit is removed and
                // the presenter sees the shorter string, down to the empty string.
                if (pinDigits.size() > 0) {
                    pinDigits.remove(pinDigits.size() - 1);
                    updatePinDisplay();
                }
            }
        });
        // mode comes from the launching intent
        presenter.setMode(PinPresenter.PinMode.values()[getIntent().getIntExtra("data", PinPresenter.PinMode.Input.ordinal())]);
    }

    /**
     * Redraws all four slots from pinDigits and reports the joined PIN. For example, with digits 1
     * and 2 entered, slots 0 and 1 show '1' and '2' with their placeholders hidden, slots 2 and 3
     * show placeholders, and onPinEntered receives "12".
     */
    private void updatePinDisplay() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (pinDigits.size() > i) {
                String value = pinDigits.get(i);
                builder.append(value);
                pinTexts[i].setText(value);
                pinTexts[i].setVisibility(View.VISIBLE);
                pinImages[i].setVisibility(View.INVISIBLE);
            } else {
                pinTexts[i].setVisibility(View.INVISIBLE);
                pinImages[i].setVisibility(View.VISIBLE);
            }
        }
        presenter.onPinEntered(builder.toString());
    }

    @Override
    protected void setupState() {
        setLayoutId(R.layout.activity_enter_pin);
        setTag(EnterPinActivity.class.getSimpleName());
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void handleClick(View v) {

    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public void onTriggered() {
        // Reacts by showing the fingerprint failure text in the error line.
        showError(R.string.dialog_txt_fingerprint_fail);
    }

    @Override
    public void onFingerprintAuthenticated() {
        showMainScreen();
    }

    @Override
    public void showMainScreen() {
        this.launchActivityWithTransition(MainActivity.class, true, R.anim.slide_left_enter, R.anim.slide_left_exit);
    }

    @Override
    public void addBackButton() {
        // Adds an up arrow; selecting it goes through onOptionsItemSelected to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_right_exit);
    }

    /**
     * Click on the "home" button in top menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();
        // Consumes every menu item, not only home.
        return true;
    }

    @Override
    public void savePinCode(String pinCode) {
        // A non-null PIN goes back to the caller under the "data" extra with RESULT_OK, and null
        // returns RESULT_CANCELED with no data. The activity finishes in both cases.
        if (pinCode != null) {
            Intent intent = new Intent();
            intent.putExtra("data", pinCode);
            setResult(Activity.RESULT_OK, intent);
        } else
            setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void showError(int msgResId) {
        txt_error_message.setText(getString(msgResId));
        // The message is cleared after 1000 ms by a runnable posted on the text view, so the clear
        // runs on the UI thread.
        txt_error_message.postDelayed(() -> clearErrorMessage(), 1000);
    }

    private void clearErrorMessage() {
        txt_error_message.setText("");
    }

    @Override
    public void updateLeftButton(PinPresenter.PinMode mode, boolean changeImmediately) {
        // Both optional keys are hidden first, so when changeImmediately is false neither is
        // shown. In Input mode the left key appears only if fingerprint is also available, and the
        // prompt restarts with it. In any other mode the done key appears.
        keyboard.hideLeftAux();
        keyboard.hideDoneAux();
        if (mode == PinPresenter.PinMode.Input) {
            if (changeImmediately && isFingerprintAvailable()) {
                keyboard.showLeftAux();
                resetFingerprintDialog();
            }
        } else {
            if (changeImmediately) {
                keyboard.showDoneAux();
            }
        }
    }

    @Override
    public void updateTitle(int resId) {
        getSupportActionBar().setTitle(resId);
    }

    /**
     * Receives each PIN change and the submit action, and decides the outcome.
     */
    PinPresenter presenter;

    @BindView(R.id.txt_pin_code_1)
    TextView txt_pin_code_1;

    @BindView(R.id.txt_pin_code_2)
    TextView txt_pin_code_2;

    @BindView(R.id.txt_pin_code_3)
    TextView txt_pin_code_3;

    @BindView(R.id.txt_pin_code_4)
    TextView txt_pin_code_4;

    @BindView(R.id.img_pin_code_1)
    View img_pin_code_1;

    @BindView(R.id.img_pin_code_2)
    View img_pin_code_2;

    @BindView(R.id.img_pin_code_3)
    View img_pin_code_3;

    @BindView(R.id.img_pin_code_4)
    View img_pin_code_4;

    @BindView(R.id.txt_error_message)
    TextView txt_error_message;

    @BindView(R.id.keyboard)
    NumberKeyboard keyboard;
}
