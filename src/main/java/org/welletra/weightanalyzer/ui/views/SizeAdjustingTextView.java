package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import org.welletra.weightanalyzer.app.MyApplication;

/**
 * Subclass of TextView which will graceful scale down text size to fit within the 
 * bounds of the TextView.
 */
@SuppressWarnings("ALL")
public class SizeAdjustingTextView extends AppCompatTextView {
    /**
     * Set whenever the text or the view size changes, so that onLayout refits even when the bounds
     * did not change. It is cleared only after a fit actually runs, so empty text or zero bounds
     * leave it set.
     */
    private boolean pendingResize = false;
    private float maxTextSize = 0; // Max user font size
    private float minTextSize; // Minimum display font size
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean addEllipsis = true;
    private float originalTextSize;  // used when restoring size after shrinking

    public SizeAdjustingTextView(Context context) {
        this(context, null);
        init();
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // Captured after the super constructor has applied XML and style attributes.
        // restoreOriginalSize does nothing while this is 0.
        originalTextSize = getTextSize();
        minTextSize = MyApplication.getAppComponent().utils().getAutoTextMinSp();
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Each new text starts again from the original size, so shorter text can grow back after
        // longer text was shrunk.
        pendingResize = true;
        // don't resize now, because the view bounds have probably not been recalculated yet
        restoreOriginalSize();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Fits right away using the current bounds. Before the first layout the width and height
        // are 0, so fitTextToBounds returns early and onLayout does the fit instead.
        resizeToBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // if the view has changed size, set the pendingResize flag
        if ((w!=oldw) || (h != oldh)){
            pendingResize = true;
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // keep the original size up to date
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // keep the original size up to date
        originalTextSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // keep the line spacing multipliers up to date
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(float size) {
        maxTextSize = size;
        requestLayout();
        invalidate();
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public boolean getAddEllipsis(){
        return addEllipsis;
    }

    public void setAddEllipsis(boolean add){
        addEllipsis = add;
    }

    private void restoreOriginalSize() {
        if (originalTextSize > 0) {
            // Calls super so this override does not rewrite originalTextSize. maxTextSize follows
            // the restored size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
        if (changed || pendingResize) {
            // Compound padding includes drawable space. resizeToBounds uses it as well.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            fitTextToBounds(widthLimit, heightLimit);
        }
        // The fit runs before super.onLayout so the text is laid out at the new size.
        super.onLayout(changed, left, top, right, bottom);
    }

    private void resizeToBounds(){
        int heightLimit = (getHeight() - getCompoundPaddingBottom()) - getCompoundPaddingTop();
        int widthLimit = ( getWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
        fitTextToBounds(widthLimit, heightLimit);
    }

    private void fitTextToBounds(final int startingWidth, final int startingHeight){
        // resize text
        CharSequence text = getText();
        // Nothing to fit on empty text, non-positive bounds, or an original size not yet known.
        if (text == null || text.length() == 0 || startingHeight <=0 || startingWidth <=0 || originalTextSize == 0){
            return;
        }

        applyTextSize(findFittingTextSize(startingWidth, startingHeight, text));

        pendingResize = false;
    }

    private void applyTextSize(float height) {
        // Set the text size of this TextView so the text will fit within the bounds of the TextView.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
    }

    /**
     * Only shrinks, never grows above the current paint size. It measures with a copy of the paint
     * so the view's own paint is untouched. Example: at 40px with a limit of 100px, it tries 40,
     * 39, 38, and so on until the layout height is at most 100 or minTextSize is reached.
     */
    private float findFittingTextSize(final int startingWidth, final int startingHeight, CharSequence text){
        TextPaint tmpPaint = new TextPaint(getPaint());
        float height = tmpPaint.getTextSize();

        int layoutHeight = measureTextHeight(text, tmpPaint, startingWidth, height);

        // shrink one pixel at a time until the text fits or the minimum size is reached
        while ((layoutHeight > startingHeight) && (height > minTextSize)){
            // The clamp keeps the last step from going below the minimum. For example, 13 with a
            // minimum of 12.5 gives 12.5, not 12.
            height =  Math.max(--height, minTextSize);
            layoutHeight = measureTextHeight(text, tmpPaint, startingWidth, height);
        }
        return height;
    }
    /**
     * @return layout height
     */
    private int measureTextHeight(CharSequence text, TextPaint paint, int  targetPaintWidth, float textSize) {
        paint.setTextSize(textSize);
        // Sizes are in px. The same spacing values are later reapplied by applyTextSize, so the
        // measured height matches the drawn height.
        StaticLayout layout = new StaticLayout(text, paint, targetPaintWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

}
