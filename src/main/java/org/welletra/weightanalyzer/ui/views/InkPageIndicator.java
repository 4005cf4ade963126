/*
 * Page dots for a ViewPager: setViewPager moves the page listener to a new pager, onPageSelected
 * stores the current page, and onMeasure and onDraw size and paint one row of dots from the
 * adapter's count. With no pager or no adapter the count is zero and only padding is measured.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import org.welletra.weightanalyzer.R;

/**
 * One dot per page of a ViewPager, the current page's dot filled in. It follows the pager once
 * setViewPager has been called, and is bound again when the pager gets a new adapter.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * One Paint shared by all dots; onDraw sets its colour per dot.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels from a 4dp radius and an 8dp gap, e.g. 8 and 16 at density 2.
     */
    private final float dotRadius;
    private final float dotGap;

    private ViewPager viewPager;
    private int currentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotGap = 8 * density;
    }

    /**
     * Leaves the old pager's listener list first, so a replaced pager no longer moves the dots;
     * requestLayout follows because the width depends on the page count.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only the colour changes, so a redraw is enough and the size stays.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pages = getPageCount();
        // Example at density 2 with three pages: 3 × 16 for the dots plus 2 × 16 for the gaps
        // gives 80 px plus padding; the max keeps zero pages from taking a negative gap.
        int width = (int) (getPaddingLeft() + getPaddingRight() + pages * 2 * dotRadius + Math.max(0, pages - 1) * dotGap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * dotRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pages = getPageCount();
        float rowWidth = pages * 2 * dotRadius + Math.max(0, pages - 1) * dotGap;
        // x starts at the first dot's centre, with the row centred inside the padding, and each
        // step adds one diameter and one gap.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + dotRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pages; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == currentPage ? R.color.colorPrimary : R.color.colorBlackT54));
            canvas.drawCircle(x, y, dotRadius, paint);
            x += 2 * dotRadius + dotGap;
        }
    }
}
