/*
 * Alert dialog that shows a ColorWheelView centred in a full-size RelativeLayout, preloaded with
 * the given colour. OK reads the wheel's current colour as a "#RRGGBB" string and passes it to the
 * listener, and Cancel just dismisses.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {
    /**
     * Must be non-null, because the OK handler calls it without a check.
     */
    private final OnColorSelectedListener listener;
    private ColorWheelView colorWheel;

    public ColorPickerDialog(Context context, int color, OnColorSelectedListener colorListener) {
        super(context);
        this.listener = colorListener;
        RelativeLayout outerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params	= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.colorWheel = new ColorWheelView(context);
        // setColor converts the int into the wheel's HSV state before the view is attached or
        // drawn.
        this.colorWheel.setColor(color);
        outerLayout.addView(colorWheel, params);
        // clickListener is already assigned at this point, because field initializers run right
        // after super(context) and before the rest of the constructor body.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
        setView(outerLayout);
    }


    private OnClickListener clickListener = new OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
            switch(which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Pure red on the wheel gives "#FF0000"; the alpha channel is dropped.
                    String result = colorWheel.getColor();
                    listener.onColorSelected(result);
                    break;
                case BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

    public interface OnColorSelectedListener {
        public void onColorSelected(String result);
    }
}
