/*
 * Draws a horizontal BMI scale of five coloured segments, labels each joint with the upper bound
 * of the range on its left, and adds a pair of triangular markers for the current value.
 * setCurrentBMI picks the matching range and calls invalidate. onDraw then turns that range and
 * value into a percent position with getPositionForBMIValue and converts it to pixels. Each
 * constructor calls initPaints, which computes the paints, label height and arrow width once from
 * resources.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class BMIView extends View {

  private float currentBMI;
  /**
   * Stays null until setCurrentBMI runs, and onDraw draws no markers while it is null.
   */
  private EnumLookup.BmiRange currentType = null;

  private Paint markerPaint;

  private Paint textPaint;
  private Paint barPaint;

  private int textHeight;
  private int arrowWidth;

  private float getCurrentBMI() {
    return currentBMI;
  }

  public void setCurrentBMI(float currentBMI){
    this.currentBMI = currentBMI;

    this.currentType = null;
    for (EnumLookup.BmiRange bmi: EnumLookup.BmiRange.values()){
      // Each range is half-open as (min, max], so a value exactly on a boundary goes to the range
      // whose max it equals. A later match overwrites an earlier one.
      if (getCurrentBMI() > bmi.getMinBmi() && getCurrentBMI() <= bmi.getMaxBmi()){
        this.currentType = bmi;
      }
    }

    // Used when no range matches the value, so onDraw always has a type to position.
    if (currentType == null){
      currentType = EnumLookup.BmiRange.ObesityIII;
    }

    invalidate();
  }

  public EnumLookup.BmiRange getTypeCurrentBMI() {
    return currentType;
  }

  public BMIView(Context context) {
    super(context);
    initPaints();
  }

  public BMIView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public BMIView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  private void initPaints(){
    textPaint = new Paint();
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.size_bmi_view));
    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlackT54));
    Rect bounds = new Rect();
    textPaint.getTextBounds("1", 0, 1, bounds);
    // The strip below the bars is the height of the digit "1" plus 5 pixels, and the labels are
    // drawn in it.
    textHeight = bounds.height() + 5;

    markerPaint = new Paint();
    markerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    markerPaint.setStyle(Paint.Style.FILL);
    markerPaint.setColor(Color.parseColor("#22582E"));
    arrowWidth = getContext().getResources().getDimensionPixelSize(R.dimen.width_analysis_item_bmi_arrow);

    barPaint = new Paint();
    barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public String getBMI(){
    // A whole value prints without decimals, so 24.0 gives "24"; any other value goes through the
    // txt_value format.
    return getCurrentBMI() == (int)getCurrentBMI() ? "" + (int)getCurrentBMI() : String.format(getContext().getString(R.string.txt_value), getCurrentBMI());
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int barHeight = canvas.getHeight() - textHeight;
    // Integer division, so a width of 503 gives segments of 100 and leaves 3 pixels unpainted on
    // the right.
    int barStep = canvas.getWidth() / 5;

    Rect bounds = new Rect();

    for (int i = 0; i < 5; i++){
      EnumLookup.BmiRange bmi = EnumLookup.BmiRange.values()[i];

      barPaint.setColor(Color.parseColor(bmi.getColorHex()));
      canvas.drawRect(i * barStep, 0, (i + 1) * barStep, barHeight, barPaint);

      // The last segment gets no label, because labels sit on the joint between segment i and i+1
      // and show range i's max.
      if (i != 4){
        float textFloat = bmi.getMaxBmi();
        int textInt = (int)textFloat;

        String text = textFloat == textInt ? "" + textInt : String.format(getContext().getString(R.string.txt_value), textFloat);

        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The label is centred horizontally on the joint, and its baseline is one pixel above the
        // bottom of the canvas.
        canvas.drawText(text, (i + 1) * barStep - bounds.width() / 2, barHeight + textHeight - 1, textPaint);
      }
    }

    Path triangleTop = new Path();
    Path triangleBottom = new Path();

    triangleTop.setFillType(Path.FillType.EVEN_ODD);
    triangleBottom.setFillType(Path.FillType.EVEN_ODD);

    if (getTypeCurrentBMI() != null) {
      int scaleValue = getPositionForBMIValue();
      // Percent to pixels: position 50 on a 400-pixel canvas gives x = 200.
      int markerPositionX = (int) ((float) (scaleValue * canvas.getWidth()) / 100);

      // The top triangle points down from the top edge. The bottom one, built next, points up from
      // the bottom of the bar.
      triangleTop.moveTo(markerPositionX - arrowWidth / 2, 0);
      triangleTop.lineTo(markerPositionX + arrowWidth / 2, 0);
      triangleTop.lineTo(markerPositionX, arrowWidth);
      triangleTop.lineTo(markerPositionX - arrowWidth / 2, 0);
      triangleTop.close();

      triangleBottom.moveTo(markerPositionX - arrowWidth / 2, barHeight);
      triangleBottom.lineTo(markerPositionX + arrowWidth / 2, barHeight);
      triangleBottom.lineTo(markerPositionX, barHeight - arrowWidth);
      triangleBottom.lineTo(markerPositionX - arrowWidth / 2, barHeight);
      triangleBottom.close();

      canvas.drawPath(triangleTop, markerPaint);
      canvas.drawPath(triangleBottom, markerPaint);
    }
  }

  /**
   * Each segment is 20 percent wide, so the result is index*20 plus the value's fraction of its
   * range times 20. For a range at index 1 spanning 18.5 to 25, a BMI of 21.75 gives 20 +
   * 3.25*20/6.5 = 30. The result is capped at 100 but not raised when it is low.
   */
  private int getPositionForBMIValue(){
    int index = currentType.ordinal();

    // the scale has five segments of 20 percent each
    if (index >= 5){
      index = 4;
    }

    float leftEdge  = currentType.getMinBmi();
    float rightEdge = currentType.getMaxBmi();

    // From ObesityI onward, the edges span ObesityI's min to ObesityIII's max, so these ranges
    // share one segment.
    if (currentType.ordinal() >= EnumLookup.BmiRange.ObesityI.ordinal()){
      leftEdge  = EnumLookup.BmiRange.ObesityI.getMinBmi();
      rightEdge = EnumLookup.BmiRange.ObesityIII.getMaxBmi();
    }

    // The sum is truncated to an int, so the marker moves in whole percent steps.
    int position = (int) ((int)(index * 20) + (((getCurrentBMI() - leftEdge) * 20) / (rightEdge - leftEdge)));

    return position > 100 ? 100 : position;
  }
}
