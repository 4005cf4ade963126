/*
 * Binds a wheel, two step buttons and a value label into a picker for either whole numbers or
 * one-decimal values. In Int mode currentValue is the wheel position. In Float mode the wheel
 * shows whole units and currentValue counts tenths, offset by initialFraction; the buttons step by
 * tenths and move the wheel on every tenth step. Holding a button starts a repeat loop posted on
 * rootView with delays from accelerationSteps, and releasing it ends the loop with one more step.
 * Each change goes through updateText and then the listener, which must be set before any press,
 * selection or scroll because it is called without a null check.
 */
package org.welletra.weightanalyzer.ui.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.ResourceHelper;

public class WheelPickerController implements View.OnTouchListener, WheelView.OnWheelItemSelectedListener {

    private boolean pressing;
    private View rootView;
    private View rightButton;
    private View leftButton;
    private TextView valueText;
    private WheelView wheelView;

    private int initialFraction;
    private int lastIndex;
    private int currentValue;

    private OnValueChangedListener listener;

    /**
     * Delays in milliseconds between repeated steps while a button is held: 1000 before the first
     * repeat, then 100, 500, 500, 250, 100, 50, and 25 for every later repeat.
     */
    private int[] accelerationSteps = new int[] {1000, 100, 500, 500, 250, 100, 50, 25};
    /**
     * -1 means no delay has been taken yet. Release resets it, so the next press starts again at
     * the first entry.
     */
    private int accelerationIndex = -1;

    public enum ValueType {
        Float,
        Int
    }

    private ValueType valueType;

    /**
     * Advances through accelerationSteps and stops at the last index; the eighth and every later
     * call return 25.
     */
    private int nextAcceleration() {
        if (accelerationIndex < accelerationSteps.length - 1) {
            accelerationIndex++;
        }
        return accelerationSteps[accelerationIndex];
    }

    private final Runnable repeatRunnable = this::repeatStep;

    private void scheduleRepeat() {
        if (pressing) {
            // Removing the pending runnable first keeps only one repeat chain alive if scheduling
            // happens twice.
            rootView.removeCallbacks(repeatRunnable);
            rootView.postDelayed(repeatRunnable, nextAcceleration());
        }
    }

    private void repeatStep() {
        if (pressing) {
            applyStep();
            scheduleRepeat();
        }
    }

    private void applyStep() {
        // pressedId is set on ACTION_DOWN, and any view other than the right button steps down.
        if (pressedId == R.id.btn_wheel_right) {
            stepUp();
        } else {
            stepDown();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN only highlights the button and schedules the first repeat after 1000 ms.
        // ACTION_UP applies a step, so a short tap gives exactly one step and a hold gives its
        // repeats plus one final step. ACTION_CANCEL stops without stepping. Returning true
        // consumes every event for the button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(ResourceHelper.getInstance().getColor(R.color.colorWhite));
                pressing = false;
                accelerationIndex = -1; // return to min step
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    applyStep();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundColor(ResourceHelper.getInstance().getColor(R.color.colorWheelPress));
                pressedId = v.getId();
                pressing = true;
                scheduleRepeat();
                break;

        }
        return true;
    }

    public interface OnValueChangedListener {
        void onValueChanged(WheelPickerController controller, int value, ValueType valueType);
    }

    private int pressedId;

    /**
     * The view must contain the two buttons, the label and the wheel under the ids used in
     * bindViews.
     */
    public WheelPickerController(View view, ValueType type) {
        rootView = view;
        setValueType(type);
        bindViews();
    }

    public ValueType getValueType() {
        return valueType;
    }

    private void stepUp() {
        switch (getValueType()) {
            case Int:
                // currentValue changes only when selectPosition returns true, which keeps it equal
                // to the wheel position.
                if (wheelView.selectPosition(wheelView.getSelectedPosition() + 1)) {
                    selectIndex(++currentValue);
                }
                break;
            case Float:
                currentValue++;
                // Carry into the wheel. For example, with initialFraction 0 and currentValue 129
                // (12.9), a step gives 130, which is divisible by 10, so the wheel moves from 12
                // to 13 and the label reads 13.0. If the wheel refuses the move, the increment is
                // undone.
                if ((currentValue + initialFraction) % 10 == 0) {
                    if (wheelView.selectPosition(wheelView.getSelectedPosition() + 1)) {
                        selectIndex(currentValue);
                        lastIndex++;
                    } else {
                        currentValue--;
                    }
                } else {
                    selectIndex(currentValue);
                }
        }
    }

    private void stepDown() {
        switch (getValueType()) {
            case Int:
                if (wheelView.selectPosition(wheelView.getSelectedPosition() - 1)) {
                    selectIndex(--currentValue);
                }
                break;
            case Float:
                currentValue--;
                // The double modulo keeps the digit in 0..9 even when the sum is negative. For
                // example, from 130 a step down gives 129, digit 9, so the wheel moves back one
                // whole unit.
                if (((currentValue + initialFraction) % 10 + 10) % 10 == 9) {
                    if (wheelView.selectPosition(wheelView.getSelectedPosition() - 1)) {
                        selectIndex(currentValue);
                        lastIndex--;
                    } else {
                        currentValue++;
                    }
                } else {
                    selectIndex(currentValue);
                }
                break;
        }
    }
    /**
     * Int mode shows items as given and selects value as its position. Float mode keeps every
     * tenth item, drops its last two characters and parses it through DeviceUtils.parseDigits, so
     * the wheel lists whole units. For example, value 125 with initialFraction 0 selects position
     * 12 and shows 12.5.
     */
    public void setItems(List<String> items, int value, int initialFraction) {
        int selectedPosition = 0;
        List<String> measurementList = new ArrayList<>();

        currentValue = 0;
        switch (getValueType()) {
            case Int: {
                this.initialFraction = initialFraction;
                measurementList = items;
                selectedPosition = value;
                break;
            }
            case Float: {
                for (int i = 0; i < items.size(); i += 10) {
                    String item = items.get(i);
                    measurementList.add("" + DeviceUtils.parseDigits(item.substring(0, item.length() - 2)));
                }

                int roundedHundredsIndex = (value + initialFraction) / 10;
                selectedPosition = roundedHundredsIndex;
                currentValue = value;
                this.initialFraction = initialFraction;
                lastIndex = roundedHundredsIndex;
                break;
            }
        }
        wheelView.setMaxSelectableIndex(0);
        wheelView.setMaxSelectableIndex(measurementList.size());
        wheelView.setItems(measurementList);
        wheelView.selectPosition(selectedPosition);
        updateText(value);
    }

    public void setControlsEnabled(boolean value) {
        wheelView.setEnabled(value);
        rightButton.setEnabled(value);
        leftButton.setEnabled(value);
    }

    public OnValueChangedListener getListener() {
        return listener;
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    private void updateText(int value) {
        String textValue;
        switch (getValueType()) {
            case Int:
                currentValue = value;
                // In Int mode the label is the item at value, and value also becomes currentValue.
                textValue = wheelView.getItems().get(currentValue);
                valueText.setText(textValue);
                break;
            case Float:
                // The Float label joins the whole unit at the wheel position with the tenths
                // digit; for example, "12" and 125 % 10 give "12.5".
                String intValue = wheelView.getItems().get(wheelView.getSelectedPosition());
                String discreteValue = "" + ((currentValue + initialFraction) % 10);
                textValue = intValue + "." + discreteValue;
                valueText.setText(textValue);
                break;
        }
    }

    /**
     * In Float mode updateText ignores the argument and builds the label from the wheel position
     * and currentValue. The listener always receives currentValue.
     */
    public void selectIndex(int index) {
        updateText(index);
        getListener().onValueChanged(this, currentValue, getValueType());
    }

    @Override
    public void onWheelItemSelected(WheelView wheel, int position) {
        switch (getValueType()) {
            case Float:
                DebugLog.error("Wheel", "lastIndex = " + lastIndex + ", position = " +position);
                // Each wheel position is ten tenths. For example, scrolling from lastIndex 12 to
                // position 14 adds 20, turning 125 into 145. lastIndex is updated after the
                // listener runs, so the next scroll is measured from this position.
                currentValue += (position - lastIndex) * 10;
                DebugLog.error("Wheel", "currentIndex = " + currentValue);
                break;
        }

        updateText(position);
        getListener().onValueChanged(this, currentValue, getValueType());
        lastIndex = position;
    }

    private void bindViews() {
        leftButton = rootView.findViewById(R.id.btn_wheel_left);
        rightButton = rootView.findViewById(R.id.btn_wheel_right);
        valueText = (TextView)rootView.findViewById(R.id.txt_wheel_value);
        wheelView = (WheelView)rootView.findViewById(R.id.wheelView);
        leftButton.setOnTouchListener(this);
        rightButton.setOnTouchListener(this);
        wheelView.setOnWheelItemSelectedListener(this);
    }

    @Override
    public void onWheelScrollChanged(WheelView view, int state) {
    }

    public boolean isScrolling() {
        return wheelView.isScrolling();
    }
}
