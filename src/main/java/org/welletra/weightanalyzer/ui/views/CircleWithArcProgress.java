/*
 * Draws a ring with a coloured arc over it and animates the arc's sweep toward a progress
 * percentage. The constructor reads the radius, stroke widths, angles and colours once from
 * styleable attributes. setProgress clamps the value to 0–100 and posts animationRunnable. The
 * runnable moves sweepAngle by 10 degrees, then by 1 when near the target, redrawing every 30 ms
 * until the sweep equals 360*progress/100.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DebugLog;

public class CircleWithArcProgress extends View {

  private final Paint paint = new Paint();
  private final RectF arcBounds = new RectF();

  private float radius;
  private float arcStrokeWidth;
  private float strokeWidth;

  private int progress;

  private int circleColor;
  private int arcColor;
  private int startAngle = 0;
  private int sweepAngle = 0;

  public CircleWithArcProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This constructor is the only one, so the view must be created with attributes, as when it is
    // inflated from XML.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleWithArcProgress, 0, 0);

    // attribute indices within R.styleable.CircleWithArcProgress
    try {
      radius = a.getDimension(2, 50);
      arcStrokeWidth = a.getDimension(4, 15);
      strokeWidth = a.getDimension(5, 15);
      startAngle = a.getInteger(3, 0);
      sweepAngle = a.getInteger(6, 0);
      circleColor = a.getColor(1, Color.parseColor("#43a047"));
      arcColor = a.getColor(0, Color.parseColor("#43a047"));
    }

    catch (Exception e){
      e.printStackTrace();
    }

    finally {
      // Recycling in finally returns the TypedArray even if reading an attribute throws.
      a.recycle();
    }
  }

  public void setProgress(int progress) {
    DebugLog.error("CirlceProgress", "setProgress = " + progress);

    if (progress < 0){
      progress = 0;
    }

    this.progress = progress > 100 ? 100 : progress;
    post(animationRunnable);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeCap(Paint.Cap.ROUND);

    paint.setColor(circleColor);
    canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

    paint.setColor(arcColor);

    // The arc bounds are the ring's own circle, so the arc lies on the ring; the centre uses
    // integer halves of the size.
    arcBounds.set( getWidth() / 2 - radius, getHeight() / 2 - radius,
        getWidth() / 2 + radius, getHeight() / 2 + radius);

    paint.setStrokeWidth(arcStrokeWidth);
    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
  }

  private final Runnable animationRunnable = new Runnable() {
    @Override public void run() {
      // For progress 37 the target is 133 degrees. Starting from 0, the runnable takes 13 steps of
      // 10 to reach 130, then three steps of 1.
      int progressDegree = (int) ((360 * progress) / 100);

      int step = 10;

      if(progressDegree > sweepAngle){
        step = 10;
      }
      else {
        step = -10;
      }

      // Within 10 degrees the step drops to 1, so the sweep lands exactly on the target instead of
      // passing it back and forth.
      if (Math.abs(progressDegree - sweepAngle) < 10){
        if(progressDegree > sweepAngle){
          step = 1;
        }
        else {
          step = -1;
        }
      }

      // Once the sweep equals the target the runnable stops reposting itself, and the animation
      // ends.
      if (progressDegree != sweepAngle) {
        sweepAngle += step;
        invalidate();
        postDelayed(this, 30);
      }
    }
  };
}
