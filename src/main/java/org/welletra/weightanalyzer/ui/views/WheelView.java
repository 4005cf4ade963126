/*
 * Touch-driven wheel whose shared state is items, selectedPosition and maxSelectableIndex;
 * lastSelectable caps every selection at both the cap and the last item. Down starts a drag, moves
 * shift the drawing by dragOffset, and up turns the gesture into a target that settle clamps,
 * stores and reports when it differs.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.R;

/**
 * Horizontal wheel of text items with the selected one in the centre. A drag or a tap moves the
 * selection, which settles on the nearest item up to the max selectable index and is reported to
 * the listener. selectPosition moves it from code and reports nothing.
 */
public class WheelView extends View {

    /**
     * onWheelItemSelected fires only from settle and only for a real change; onWheelScrollChanged
     * gets 1 on touch down and 0 on up or cancel.
     */
    public interface OnWheelItemSelectedListener {
        void onWheelItemSelected(WheelView wheelView, int position);

        void onWheelScrollChanged(WheelView wheelView, int state);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 48dp: the spacing between item centres and also the preferred height.
     */
    private final float itemWidth;
    private final int touchSlop;

    /**
     * setItems keeps the given list itself, so later changes to it by the caller are seen here.
     */
    private List<String> items = new ArrayList<>();
    private int selectedPosition;
    private int maxSelectableIndex = Integer.MAX_VALUE;
    private boolean scrolling;
    /**
     * downX is the touch-down x; dragOffset is how far the finger has moved from it and shifts
     * every item while dragging.
     */
    private float downX;
    private float dragOffset;

    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemWidth = 48 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * density);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Example: a selection of 7 with a new five-item list becomes 4; an empty list gives
        // lastSelectable -1 and selection 0. The listener is not told.
        selectedPosition = Math.max(0, Math.min(selectedPosition, lastSelectable()));
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Neither re-clamps the current selection nor redraws; the cap applies from the next
     * selectPosition, settle, setItems or draw.
     */
    public void setMaxSelectableIndex(int index) {
        maxSelectableIndex = index;
    }

    /**
     * Returns false, and keeps the selection, for a position outside the items or past the max
     * selectable index.
     */
    public boolean selectPosition(int position) {
        // Example: ten items with a cap of 5, position 7 returns false.
        if (position < 0 || position > lastSelectable()) {
            return false;
        }
        selectedPosition = position;
        invalidate();
        return true;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int lastSelectable() {
        return Math.min(maxSelectableIndex, items.size() - 1);
    }

    private void setScrolling(boolean value) {
        scrolling = value;
        if (listener != null) {
            listener.onWheelScrollChanged(this, value ? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty, the event is not consumed and the parent keeps the gesture.
        if (!isEnabled() || items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setScrolling(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap picks the item under the finger; a drag to the right brings earlier items
                // to the centre.
                int target = Math.abs(event.getX() - downX) < touchSlop
                        ? selectedPosition + Math.round((event.getX() - getWidth() / 2f) / itemWidth)
                        : selectedPosition - Math.round((event.getX() - downX) / itemWidth);
                // The offset is cleared before settle redraws, so the view snaps to the new
                // selection.
                dragOffset = 0;
                setScrolling(false);
                settle(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel skips settle: the drag is undone and the selection stays.
                dragOffset = 0;
                setScrolling(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle(int target) {
        // A target of -3 becomes 0, and one past the cap becomes the cap.
        int position = Math.max(0, Math.min(target, lastSelectable()));
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        invalidate();
        if (changed && listener != null) {
            listener.onWheelItemSelected(this, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the full size the spec offers; height is one item width, resolved against the
        // spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) itemWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int itemColor = ContextCompat.getColor(getContext(), R.color.colorBlackT54);
        float centerX = getWidth() / 2f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float x = centerX + dragOffset + (i - selectedPosition) * itemWidth;
            // Items more than one item width beyond either edge are skipped.
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            paint.setColor(i == selectedPosition ? selectedColor : itemColor);
            // Set after setColor, which resets alpha; items past the cap are drawn faint at 80 of
            // 255.
            paint.setAlpha(i > lastSelectable() ? 80 : 255);
            canvas.drawText(items.get(i), x, baseline, paint);
        }
        paint.setColor(selectedColor);
        // A short marker under the centre, a sixth of an item width tall, back at full alpha
        // because setColor sets it again.
        canvas.drawLine(centerX, getHeight() - itemWidth / 6, centerX, getHeight(), paint);
    }
}
