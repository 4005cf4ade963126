/*
 * Draws a bar chart of Milestone values around a horizontal centre line, with positive bars going
 * up and negative bars going down. setValues rescales each milestone's value in place to the range
 * -1..1 by the largest magnitude. onDraw then gives each item one slot and paints the bar with the
 * milestone's getPosition value as its colour.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.welletra.weightanalyzer.model.Milestone;

public class GraphView extends View {

  private List<Milestone> values = new ArrayList<>();

  private Paint paint;

  public GraphView(Context context) {
    super(context);
    initPaint();
  }

  public GraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  public void setValues(List<Milestone> values){
    // Starts from the first raw value, so the list needs at least one item.
    float maxValue = values.get(0).getValue();

    for (Milestone item: values){
      if (Math.abs(item.getValue()) > maxValue){
        maxValue = Math.abs(item.getValue());
      }
    }

    // When every value is zero, a divisor of 1 prevents dividing by zero.
    if (maxValue == 0.0f){
      maxValue = 1.0f;
    }

    for (Milestone item: values){
      // This changes the caller's Milestone objects directly.
      item.setValue(item.getValue() / maxValue);
    }

    this.values = values;

    invalidate();
  }

  private void initPaint(){
    paint = new Paint();
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (values.isEmpty()) return;

    int median = canvas.getHeight() / 2;
    // The division is on integers before the float conversion: a width of 500 with 3 items gives
    // 166.
    float slotWidth = canvas.getWidth() / values.size();
    float margin = 0.15f * slotWidth;
    // Each bar takes 85% of its slot. With a slot of 166, the margin is 24.9, the bar is 141 wide,
    // and the second bar spans 165.9 to 306.9.
    int barWidth = (int)(slotWidth - margin);
    int index = 0;

    for (Milestone item: values){
      paint.setColor(item.getPosition());
      float height = Math.abs(item.getValue());

      // A zero value draws a one-pixel line just above the centre line.
      if (item.getValue() == 0){
        canvas.drawRect(index * barWidth + (index * margin), median - 1,
            (index + 1) * barWidth + (index * margin), median, paint);
      }
      else if (item.getValue() > 0) {
        // The top edge is median*(1-height), so a value of 1 reaches the top of the canvas.
        canvas.drawRect(index * barWidth + (index * margin), (float)median * (1.0f - height),
            (index + 1) * barWidth + (index * margin), median, paint);
      }
      else {
        canvas.drawRect(index * barWidth + (index * margin), median,
            (index + 1) * barWidth + (index * margin), median + ((float)median * height), paint);
      }

      index++;
    }
  }
}
