/*
 * Draws a water level inside a circle: a filled circle as background, two sine-wave fills half a
 * period apart, dashed marker lines and a text label at the surface. Two animators drive it: an
 * endless wave animator shifts the wave phase, and a one-shot level animator moves the surface
 * from the previous level to the current one. Each frame rebuilds the wave paths from the shared
 * state, so callers set levels and text first, then call animateLevel or startWaveAnimation.
 * Vertical positions are stored as fractions of the height measured from the top, so 1 means empty
 * and 0 means full.
 */
package org.welletra.weightanalyzer.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.welletra.weightanalyzer.data.DebugLog;

/**
 *  Special view for water progress
 */
public class WaterRippleView extends View {

    /**
     * Set in onSizeChanged; every path and line in onDraw is computed from these.
     */
    private float viewWidth, viewHeight;
    private int strokeWidth = 30;

    private String currentWater;
    private boolean singleWave;

    /**
     * Surface position as a fraction of the height from the top; 1 puts the waves at the bottom
     * edge (empty), 0.4 puts them 40% down (60% full).
     */
    private float fillFraction = 1f; //filling percentage in current view
    /**
     * secondaryLevel and primaryLevel hold marker positions as top-based fractions; cycleCount
     * counts wave repeats and wavePhase is derived from it; currentLevel and previousLevel are
     * fill amounts in 0..1, not top-based.
     */
    private float secondaryLevel,
                  primaryLevel,
                  reservedFraction = 0f,
                  wavePhase = 0f,
                  cycleCount = 0f,
                  currentLevel = 0f,
                  previousLevel = 0f;

    /**
     * Subtracted from the view height when placing marker lines.
     */
    private int inset = 20;// in px
    private int backgroundColor = Color.argb(90, 48, 110, 62);
    private int shadowColor = Color.argb(120, 2, 199, 46); //цвет тени
    private int frontColor = Color.argb(90, 2, 199, 46); // цвет фона, передней части, если остается
    private int strokeColor = Color.argb(90, 2, 199, 46);
    private int lightColor = Color.argb(40, 200, 199, 146);
    private int darkColor = Color.argb(100, 200, 199, 46);

    /**
     * Milliseconds; levelDuration is replaced by updateLevel on each call.
     */
    private int waveDuration = 2000;
    private int levelDuration = 2000;

    private float centerX, centerY;

    private Paint frontPaint; // fill
    private Paint shadowPaint; // shadow
    private Paint backPaint; // empty
    private Paint strokeFillPaint;
    private Path frontWavePath, shadowWavePath;
    private Paint lightLinePaint, darkLinePaint; //шрифты для полупрозрачных и темных линий
    private Paint textPaint; //цвет шрифта для наполненного стакана
    private ValueAnimator waveAnimator;

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer lets the SRC_ATOP fills composite against the circle already drawn in
        // this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setAntiAlias(true);
        frontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setColor(frontColor);
        // SRC_ATOP paints only where the destination already has pixels, so the wave fills appear
        // only inside the background circle.
        frontPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backgroundColor);

        strokeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeFillPaint.setStyle(Paint.Style.FILL);
        strokeFillPaint.setColor(strokeColor);

        frontWavePath = new Path();
        shadowWavePath = new Path();

        lightLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightLinePaint.setStyle(Paint.Style.STROKE);
        lightLinePaint.setStrokeWidth(3);
        lightLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        lightLinePaint.setColor(lightColor);

        darkLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkLinePaint.setStyle(Paint.Style.STROKE);
        darkLinePaint.setStrokeWidth(3);
        darkLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        darkLinePaint.setColor(darkColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(37);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(darkColor);
    }

    public WaterRippleView(Context context){
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paths are rebuilt each frame from the current fillFraction and wavePhase.
        buildWavePaths();
        // The radius is half the width, so the circle fills a square view edge to edge.
        canvas.drawCircle(centerX, centerY, viewWidth / 2, backPaint); // эта часть обеспечивает фон стакана
        canvas.drawPath(shadowWavePath, shadowPaint);
        canvas.drawPath(frontWavePath, frontPaint);

        float waterHeight = viewHeight - inset;
        // Distance of the marker from the circle centre. Example: height 200, inset 20,
        // primaryLevel 0.5 gives waterHeight 180 and currentHeight 100 - 90 = 10.
        float currentHeight = centerY - Math.abs((1 - primaryLevel) * waterHeight);
        // Half-chord of a circle of radius centerY at that distance; with width 200 the example
        // gives 100 - sqrt(10000 - 100), about 0, so the line spans almost the full width.
        int currentStart = (int) ((viewWidth / 2) - Math.sqrt(centerY * centerY - currentHeight * currentHeight));
        canvas.drawLine(currentStart, viewHeight * primaryLevel,
                canvas.getWidth() - currentStart, viewHeight * primaryLevel, lightLinePaint);

        if (!singleWave) {
            currentHeight = centerY - Math.abs((1 - secondaryLevel) * waterHeight);
            currentStart = (int) ((viewWidth / 2) - Math.sqrt(centerY * centerY - currentHeight * currentHeight));
            canvas.drawLine(currentStart, viewHeight * secondaryLevel,
                    canvas.getWidth() - currentStart, viewHeight * secondaryLevel, lightLinePaint);
        }

        // The dark surface line is drawn only for a partial fill, never for empty (1) or full (0).
        if (fillFraction != 0f && fillFraction != 1f) {
            currentHeight = centerY - Math.abs(waterHeight * (1 - fillFraction));
            currentStart = (int) ((viewWidth / 2) - Math.sqrt(centerY * centerY - currentHeight * currentHeight));
            DebugLog.error("WaterView", "draw current hr::" + "currentStart =" + currentStart
                    + ", currentHeight = " + currentHeight + ", mFraction = " + fillFraction);
            canvas.drawLine(currentStart, viewHeight * fillFraction,
                    viewWidth - currentStart, viewHeight * fillFraction, darkLinePaint);
        }

        // Less than half full puts the label 10 px above the surface; otherwise it goes 35 px
        // below it, inside the water.
        int y = fillFraction > 0.5 ? +10 : -35;
        canvas.drawText(currentWater, centerX, viewHeight * fillFraction - y, textPaint); //отображение расчетной цифры в стакане
    }

    public void animateLevel() {
        // Nothing to animate when both the old and the new level are full.
        if (currentLevel == 1f && previousLevel == 1f) return;
        // Only the animated fraction (0 to 1) is read, so the 1..100 range does not matter.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 100f);
        valueAnimator.setDuration(levelDuration);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(animation -> updateFraction(animation));

        if (!valueAnimator.isRunning()) {
            valueAnimator.start();
        }
    }

    private void updateFraction(ValueAnimator animation) {
        // A move from a non-zero previous level runs from 1 - previousLevel to 1 - currentLevel;
        // example: previous 0.2, current 0.5 moves fillFraction from 0.8 down to 0.5.
        if (currentLevel != previousLevel && previousLevel != 0f) {
            float flip = Math.abs(currentLevel - previousLevel);
            if (currentLevel > previousLevel) {
                fillFraction = 1f - previousLevel - (flip * animation.getAnimatedFraction());
            } else {
                fillFraction = 1f - previousLevel + (flip * animation.getAnimatedFraction());
            }
        } else {
            // First fill, or an unchanged level, starts from the bottom: level 0.4 moves
            // fillFraction from 1 to 0.6.
            fillFraction = 1f - (currentLevel * animation.getAnimatedFraction());
        }
        invalidate();
    }

    public void startWaveAnimation() {
        // Cancelling first keeps a second call from leaving two animators updating the phase.
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        waveAnimator = ValueAnimator.ofFloat(1f, 100f);
        waveAnimator.setDuration(waveDuration);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {}
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Counted so wavePhase keeps growing across repeats instead of restarting at each
                // cycle.
                cycleCount++;
            }
        });

        waveAnimator.addUpdateListener(animation -> updateWavePhase(animation)); // волновой эффект в стакане с водой

        if (!waveAnimator.isRunning()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the wave when the view is attached again after onDetachedFromWindow cancelled
        // it.
        if (waveAnimator != null && !waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void updateWavePhase(ValueAnimator animation) {
        // The phase drops by 1 over each cycle, which is 720 degrees in buildWavePaths; a whole
        // number of turns, so the wave moves smoothly with no jump between cycles.
        wavePhase = cycleCount + 1 - animation.getAnimatedFraction();
        invalidate();
    }

    private void buildWavePaths() {
        frontWavePath.reset();
        shadowWavePath.reset();

        // Each path starts at mid-height on the left edge, then runs along the wave and closes
        // along the bottom.
        frontWavePath.moveTo(0, centerY);
        shadowWavePath.moveTo(0, centerY);

        for (float x = 0; x <= viewWidth; ++x) {
            // Amplitude is 5% of the height scaled down linearly away from half full: height 200
            // at fillFraction 0.5 gives 10 px, at 0.25 gives 5 px, and 0 when empty or full.
            float telescopic = viewHeight * 0.05f * (1 - Math.abs(viewHeight * fillFraction - viewHeight * 0.5f)
                    / (viewHeight * 0.5f));
            // 90 degrees per third of the width gives 270 degrees, three quarters of a period,
            // across the view.
            float y = (float) (telescopic * Math.sin(Math
                    .toRadians(90f / (viewWidth / 3) * x + wavePhase * 720f))) + viewHeight * fillFraction;
            frontWavePath.lineTo(x, y);
        }

        for (float x = 0; x <= viewWidth; ++x) {
            float telescopic = viewHeight * 0.05f * (1 - Math.abs(viewHeight * fillFraction - viewHeight * 0.5f)
                    / (viewHeight * 0.5f));
            float y = (float) (telescopic * Math.sin(Math
                    .toRadians(90f / (viewWidth / 3) * x + wavePhase * 720f + 180f))) + viewHeight * fillFraction;
            shadowWavePath.lineTo(x, y);
        }

        // Closing down to the bottom corners makes each path a filled region below the wave.
        frontWavePath.lineTo(viewWidth, viewHeight);
        frontWavePath.lineTo(0, viewHeight);
        frontWavePath.close();

        shadowWavePath.lineTo(viewWidth, viewHeight);
        shadowWavePath.lineTo(0, viewHeight);
        shadowWavePath.close();
    }

    public boolean updateLevel(float level) { // здесь обновляем текущий уровень
        boolean result = level == currentLevel; // true if the level did not change
        // The old level is kept so updateFraction can animate from it to the new one.
        previousLevel = currentLevel;
        currentLevel = level;

        float f = 3000; //скорость наливки
        // Duration scales with the new level, not the change: level 0.5 takes 1500 ms.
        levelDuration = (int) (level * f);
        return result;
    }

    public void setCurrentWater(String str){ //отображение расчетной цифры в стакане
        currentWater = str;
    }

    public void setLevels(int secondaryLevel, int primaryLevel, boolean singleWave) {
        // Converts a percentage into a top-based fraction: 70 becomes 0.3, so the marker sits 30%
        // down.
        this.secondaryLevel = 1f - ((float) secondaryLevel / 100f);
        this.primaryLevel = 1f - ((float) primaryLevel / 100f);
        this.singleWave = singleWave;
    }

    public void setBackGroundColor(int backGroundColor){
        this.backgroundColor = backGroundColor;
        backPaint.setColor(backgroundColor);
    }

    public void setStrokeColor(int strokeColor){
        this.strokeColor = strokeColor;
        strokeFillPaint.setColor(strokeColor);
    }

    public void setFrontColor(int frontColor){ // цвет фона, передней части, если остается!
        this.frontColor = frontColor;
        frontPaint.setColor(frontColor);
    }

    public void setStroke(int strokeWidth){
        // Changes the inset used when placing marker lines, not the strokeWidth field.
        this.inset = strokeWidth;
    }

    public void setShadowColor(int shadowColor){ // цвет тени
        this.shadowColor=shadowColor;
        shadowPaint.setColor(shadowColor);
    }


    public void setLightColor(int lightColor){
        this.lightColor = lightColor;
        lightLinePaint.setColor(lightColor);
    }

    public void setDarkColor(int darkColor){
        this.darkColor = darkColor;
        darkLinePaint.setColor(darkColor);
        // The label shares this colour with the dark surface line.
        textPaint.setColor(darkColor);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }


}
