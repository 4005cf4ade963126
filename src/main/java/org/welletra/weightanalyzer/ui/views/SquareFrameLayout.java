/*
 * Measures itself as a square: the side is the smaller of the two incoming spec sizes, the
 * non-zero one when only one is given, or the smaller of the children's measured sizes when
 * neither carries a size.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 *  Square layout that measures itself with equal width and height
 */
class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int int_w = MeasureSpec.getSize(widthMeasureSpec);
        int int_h = MeasureSpec.getSize(heightMeasureSpec);
        int intFinal;

        // Both specs report size 0, so there is no bound to square against; measure normally first
        // and then clamp to the smaller measured side.
        if (int_w == 0 && int_h == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            intFinal = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(intFinal, intFinal);
        } else {
            if (int_w == 0 || int_h == 0) {
                intFinal = Math.max(int_w, int_h);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(intFinal,
                        MeasureSpec.EXACTLY);
            } else {
                intFinal = Math.min(int_w, int_h);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(intFinal,
                        MeasureSpec.EXACTLY);
            }
            // The width spec goes in for both axes, so the frame and its children are measured in
            // an exact square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }


}
