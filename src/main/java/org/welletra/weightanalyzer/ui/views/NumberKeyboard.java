/*
 * Builds a numeric keypad by inflating include_keyboard into this ConstraintLayout and wiring its
 * ten digit keys and three auxiliary buttons to one Listener. The two constructors that receive
 * attributes read a key width and height before initViews, so applyKeySize can resize the keys
 * while the views are created; the one-argument constructor keeps the layout's sizes. Each click
 * first triggers a 25 ms vibration and then forwards to the listener if one is set.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;

/**
 * Numeric keypad with ten digit keys and three auxiliary buttons (left, done and right).
 * Every click vibrates shortly and is reported to the {@link Listener}.
 */
public class NumberKeyboard extends ConstraintLayout {

    /**
     * Holds the digit keys in order key0 to key9, so the list index is exactly the number reported
     * by onNumberClick.
     */
    private List<TextView> keys;
    private View leftAuxContainer;
    private View doneAuxContainer;

    private ImageView leftAuxBtn;
    private ImageView doneAuxBtn;
    private ImageView rightAuxBtn;

    private NumberKeyboard.Listener listener;
    private Vibrator vibrator;

    /**
     * -1 means no size was given and the layout's own size is kept; only readStyleAttributes sets
     * these fields.
     */
    private int keyWidth = -1;
    private int keyHeight = -1;

    // lets the key icons use vector drawables on older platforms
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public NumberKeyboard(Context context) {
        super(context);
        initViews();
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(attrs);
        initViews();
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(attrs);
        initViews();
    }

    /**
     * Set the click listener
     *
     * @param listener the listener to inform when the user clicks on any key
     */
    public void setListener(NumberKeyboard.Listener listener) {
        this.listener = listener;
    }

    /**
     * Hide the left aux button
     */
    public void hideLeftAux() {
        // INVISIBLE rather than GONE keeps the container's space, so the other keys do not shift.
        leftAuxContainer.setVisibility(INVISIBLE);
    }

    /**
     * Hide the done aux button
     */
    public void hideDoneAux() {
        doneAuxContainer.setVisibility(INVISIBLE);
    }

    public void showLeftAux() {
        leftAuxContainer.setVisibility(VISIBLE);
    }

    public void showDoneAux() {
        doneAuxContainer.setVisibility(VISIBLE);
    }

    /**
     * Overwrites the width in the existing layout params of the ten digit keys and three aux
     * buttons; requestLayout is needed because editing params in place does not start a new
     * measure pass.
     */
    void setKeyWidth(int keyWidth) {
        if (keyWidth == -1)
            return;
        for (TextView key : keys) {
            key.getLayoutParams().width = keyWidth;
        }
        leftAuxBtn.getLayoutParams().width = keyWidth;
        doneAuxBtn.getLayoutParams().width = keyWidth;
        rightAuxBtn.getLayoutParams().width = keyWidth;
        requestLayout();
    }

    void setKeyHeight(int keyHeight) {
        if (keyHeight == -1)
            return;
        for (TextView key : keys) {
            key.getLayoutParams().height = keyHeight;
        }
        leftAuxBtn.getLayoutParams().height = keyHeight;
        doneAuxBtn.getLayoutParams().height = keyHeight;
        rightAuxBtn.getLayoutParams().height = keyHeight;
        requestLayout();
    }

    private void readStyleAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NumberKeyboard,
                0, 0);
        try {
            // Index 1 is read as width and index 0 as height. Both depend on the order of entries
            // in R.styleable.NumberKeyboard.
            keyWidth = attributes.getLayoutDimension(1, -1);
            keyHeight = attributes.getLayoutDimension(0, -1);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a dimension
            // throws.
            attributes.recycle();
        }
    }

    private void initViews() {
        // Passing this as root attaches the inflated layout to the keypad, so the lookups below
        // search its own children.
        View view = inflate(getContext(), R.layout.include_keyboard, this);

        keys = new ArrayList<>(10);
        keys.add(view.findViewById(R.id.key0));
        keys.add(view.findViewById(R.id.key1));
        keys.add(view.findViewById(R.id.key2));
        keys.add(view.findViewById(R.id.key3));
        keys.add(view.findViewById(R.id.key4));
        keys.add(view.findViewById(R.id.key5));
        keys.add(view.findViewById(R.id.key6));
        keys.add(view.findViewById(R.id.key7));
        keys.add(view.findViewById(R.id.key8));
        keys.add(view.findViewById(R.id.key9));

        leftAuxContainer = view.findViewById(R.id.leftAuxBtnContainer);
        doneAuxContainer = view.findViewById(R.id.doneAuxBtnContainer);

        leftAuxBtn = view.findViewById(R.id.leftAuxBtn);
        doneAuxBtn = view.findViewById(R.id.doneAuxBtn);
        rightAuxBtn = view.findViewById(R.id.rightAuxBtn);

        // Must run after the keys and buttons are found, because setKeyWidth and setKeyHeight
        // iterate over and modify them.
        applyKeySize();

        bindListeners();

        // May be null when no vibrator service is available; vibrate then does nothing while
        // clicks still reach the listener.
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void applyKeySize() {
        setKeyWidth(keyWidth);
        setKeyHeight(keyHeight);
    }

    private void bindListeners() {
        for (int i = 0; i < keys.size(); i++) {
            // Effectively final copy of the loop index for the lambda, so key i reports number i.
            int finalI = i;
            keys.get(i).setOnClickListener((view) -> onKeyClick(finalI, view));
        }
        leftAuxBtn.setOnClickListener((view) -> onLeftAuxClick(view));
        doneAuxBtn.setOnClickListener((view) -> onDoneAuxClick(view));
        rightAuxBtn.setOnClickListener((view) -> onRightAuxClick(view));
    }

    private void onKeyClick(int number, View view) {
        vibrate();
        if (listener != null)
            listener.onNumberClick(number);
    }

    private void onLeftAuxClick(View view) {
        vibrate();
        if (listener != null)
            listener.onLeftAuxClick();
    }

    private void onDoneAuxClick(View view) {
        vibrate();
        if (listener != null)
            listener.onDoneAuxClick();
    }

    private void onRightAuxClick(View view) {
        vibrate();
        if (listener != null)
            listener.onRightAuxClick();
    }

    private void vibrate() {
        if (vibrator != null) {
            // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions
            // use the plain millisecond overload with the same 25 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                vibrator.vibrate(25);
        }
    }

    public interface Listener {
        void onNumberClick(int number);

        void onLeftAuxClick();

        void onDoneAuxClick();

        void onRightAuxClick();
    }

}
