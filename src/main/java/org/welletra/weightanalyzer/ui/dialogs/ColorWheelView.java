/*
 * Custom view that edits one HSV colour by touch. A disc in the middle shows hue by angle and
 * saturation by distance from the centre. The right half-ring is a brightness gauge running from
 * black at the top to the full-brightness colour at the bottom, and the left half-ring is filled
 * with the current colour. onSizeChanged derives every radius, the disc bitmap, the ring paths and
 * the gradient rotation from the width; onDraw needs all of these, so it cannot run before a size
 * is known. onTouchEvent writes the shared hsv array and invalidates, while getColor, setColor and
 * the saved state read or replace that same array.
 */
package org.welletra.weightanalyzer.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {
    /**
     * Percent of the width used as the gap between the triangle pointers and the view edge, and
     * also the pixel stroke width of the disc marker and the brightness line.
     */
    private final int selectorStrokeWidth = 2;

    /**
     * These are percentages of the view width for the disc inset inside the ring, the ring width
     * and the triangle height, and onSizeChanged applies them.
     */
    private final int bitmapPadding = 5;
    private final int ringPercent = 10;
    private final int triangleStrokeWidth = 4;

    /**
     * Pixel sizes derived from the width in onSizeChanged; see the worked example there.
     */
    private int gapWidth;
    private int ringWidth;
    private int triangleSize;
    private int innerRadius;
    private int outerRadius;
    private int bitmapInset;
    private int bitmapRadius;

    /**
     * wheelPaint draws the disc, huePaint the brightness half-ring, selectedColorPaint the colour
     * half-ring, selectorStrokePaint the disc marker, trianglePaint the brightness pointer and
     * indicatorLinePaint the brightness line.
     */
    private Paint
         wheelPaint
       , huePaint
       , selectedColorPaint
       , selectorStrokePaint
       , trianglePaint
       , indicatorLinePaint;

    /**
     * outerRingPath holds the left half-ring and innerRingPath holds the right half-ring; both are
     * built in onSizeChanged.
     */
    private Path outerRingPath, innerRingPath, trianglePath;
    private RectF outerRect, innerRect,indicatorRect;
    private Bitmap wheelBitmap;
    /**
     * Turns the brightness sweep so that it starts at the top instead of at the 3 o'clock
     * position.
     */
    private Matrix rotationMatrix;
    /** HSV color value (Hue from range 0 to 360; Saturation and Value from range 0 to 1). */
    private float[] hsv = {0, 0, 1};

    public ColorWheelView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Инициализация экземпляров классов, используемых ниже.
     */
    private void initPaints() {
        selectorStrokePaint = new Paint();
        selectorStrokePaint.setStyle(Paint.Style.STROKE);
        selectorStrokePaint.setStrokeWidth(selectorStrokeWidth);
        selectorStrokePaint.setARGB(0x80, 0, 0, 0);
        indicatorLinePaint = new Paint();
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setStrokeWidth(selectorStrokeWidth);
        trianglePaint = new Paint();
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        huePaint = new Paint();
        huePaint.setAntiAlias(true);
        huePaint.setDither(true);
        selectedColorPaint = new Paint();
        selectedColorPaint.setAntiAlias(true);
        outerRingPath = new Path();
        innerRingPath = new Path();
        trianglePath = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        indicatorRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller offered size for both sides, so 480 by 300 becomes a 300 by 300 view;
        // the spec modes are ignored.
        int size = Math.min(
          MeasureSpec.getSize(widthMeasureSpec)
        , MeasureSpec.getSize(heightMeasureSpec)); // сохраняем аспект
        setMeasuredDimension(size, size);
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // Цветовой круг.
        canvas.drawBitmap(wheelBitmap, cx - bitmapRadius, cy - bitmapRadius, null);
        // Полукольцо с выбранным цветом.
        selectedColorPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(outerRingPath, selectedColorPaint);
        // Развертка по кругу: черный -> чистый цвет -> белый.
        float[] pureHsv = {hsv[0], hsv[1], 1};
        // Rebuilt on every draw because its middle stop is the current hue and saturation at full
        // value. After the rotation, black sits at the top and that colour at the bottom, so the
        // right half-ring fades from black to the colour; the white stop falls on the left, where
        // this path is not drawn.
        SweepGradient hueGradient = new SweepGradient(cx, cy, new int[]{Color.BLACK, Color.HSVToColor(pureHsv), Color.WHITE}, null);
        hueGradient.setLocalMatrix(rotationMatrix); // поворачиваем градиент на 270 градусов
        huePaint.setShader(hueGradient);
        canvas.drawPath(innerRingPath, huePaint);
        // Индикатор выбора в центральном "колесе".
        double hueRad = (float) Math.toRadians((double) hsv[0]);
        // The cosine and sine are negated because a touch stores hue as the atan2 angle plus 180
        // degrees, and negating undoes that half turn; hue 180 gives cos 1 and sin 0, a point
        // straight right of the centre.
        double cos = -Math.cos(hueRad);
        double sin = -Math.sin(hueRad);
        double saturation = hsv[1];
        // The marker oval is 7.5 percent of the disc radius wide, for example 8.7 px for a 116 px
        // radius, and it is shifted back by half that so it is centred on the point.
        float selectorShift = bitmapRadius * 0.075F;
        float offset = selectorShift / 2;
        float left = (int) ((int) (cos * saturation * bitmapRadius) + cx - offset);
        float top = (int) ((int) (sin * saturation * bitmapRadius) + cy - offset);
        indicatorRect.set(left, top, left + selectorShift, selectorShift + top);
        canvas.drawOval(indicatorRect, selectorStrokePaint);
        //Линия яркости
        int lightness = Color.HSVToColor(new float[]{0, 0, 1 - hsv[2]}); // инвертируем контрастный цвет субиндикатора
        indicatorLinePaint.setColor(lightness);
        // Maps value 0..1 to -PI/2..PI/2: 0 points straight up, 0.5 to the right and 1 straight
        // down, which is the reverse of the mapping in onTouchEvent.
        double valueRad = (hsv[2] - 0.5f) * Math.PI;
        float cos1 = (float) Math.cos(valueRad);
        float sin1 = (float) Math.sin(valueRad);
        canvas.drawLine(cos1 * innerRadius + cx
        , sin1 * innerRadius + cy
        , cos1 * outerRadius + cx
        , sin1 * outerRadius + cy
        , indicatorLinePaint);


        // triangleSize is 4 percent of the width in integer maths, so views narrower than 25 px
        // get zero and no pointer.
        if (triangleSize > 0) drawTriangle(canvas);
    }

    /**
     * Draws the brightness pointer as a triangle. Its tip touches the outer edge of the half-ring
     * at the value angle, and its base lies triangleSize further out, spread PI/96 to either side.
     * The triangle is filled with the current colour and then outlined in black along the same
     * path.
     */
    private void drawTriangle(Canvas canvas) {
        // равнобедренный треугольник
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        double valueRad = (hsv[2] - 0.5f) * Math.PI;
        double delta = 0.032724923474893676; // угловая полуширина основания (PI / 96)
        double delta1 = valueRad + delta;
        double delta2 = valueRad - delta;
        float x1 = (float) (Math.cos(valueRad) * (double) outerRadius);
        float y1 = (float) (Math.sin(valueRad) * (double) outerRadius);
        double cos1 = Math.cos(delta1);
        double outerSize = outerRadius + triangleSize;
        float x2 = (float) (cos1 * outerSize);
        float y2 = (float) (Math.sin(delta1) * (outerRadius + triangleSize));
        float x3 = (float) (Math.cos(delta2) * (double) (outerRadius + triangleSize));
        float y3 = (float) (Math.sin(delta2) * (double) (outerRadius + triangleSize));
        // The path is reused on every draw, so it has to be reset first.
        trianglePath.reset();
        trianglePath.moveTo(x1+cx, y1 + cy);
        trianglePath.lineTo(x2 + cx, y2 + cy);
        trianglePath.lineTo(x3 + cx, y3 + cy);
        trianglePath.lineTo(x1 + cx, y1 + cy);
        trianglePaint.setColor(Color.HSVToColor(hsv));
        trianglePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(trianglePath, trianglePaint);

        trianglePaint.setStyle(Paint.Style.STROKE);
        trianglePaint.setStrokeJoin(Paint.Join.ROUND);
        trianglePaint.setColor(Color.BLACK);
        canvas.drawPath(trianglePath, trianglePaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // For width 400 the inset is 20, the gap 8, the triangle 16 and the ring 40, so
        // outerRadius is 200 - 8 - 16 = 176, innerRadius is 136 and bitmapRadius is 116. That
        // gives a 232 px disc bitmap, and the triangle base at 192 stays inside the 200 px
        // half-width. All sizes come from the width alone, and onMeasure keeps the height equal to
        // it.
        int cx = width / 2;
        int cy = height / 2;
        // Сначала мы сделаем пропорции:
        bitmapInset = bitmapPadding * width / 100;
        gapWidth = selectorStrokeWidth * width/ 100;
        triangleSize = triangleStrokeWidth * width/ 100;
        ringWidth = ringPercent * width / 100;
        outerRadius = cx - gapWidth - triangleSize;
        innerRadius = outerRadius - ringWidth;
        bitmapRadius = innerRadius - bitmapInset;
        outerRect.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius);
        innerRect.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        // The bitmap depends only on the size, so it is built here once instead of on every draw.
        wheelBitmap = createHueBitmap(bitmapRadius * 2, bitmapRadius * 2);
        // Поворот градиента яркости на 270 градусов вокруг центра.
        rotationMatrix = new Matrix();
        rotationMatrix.preRotate(270, cx, cy);
        // Создаем кольцо и сохраняем его в Path,
        // чтобы мы могли рисовать быстро.
        outerRingPath.reset();
        innerRingPath.reset();
        // Left half-ring: the outer arc runs counter-clockwise from top to bottom and the inner
        // arc runs back up. arcTo joins the two arcs with straight lines, so filling the path
        // closes the band.
        outerRingPath.arcTo(outerRect, 270, -180);
        outerRingPath.arcTo(innerRect, 90, 180);
        // Right half-ring: the same band traced through the 3 o'clock side.
        innerRingPath.arcTo(outerRect, 270, 180);
        innerRingPath.arcTo(innerRect, 90, -180);
    }

    /**
     * Создает битмап с кольцом цветового круга.
     */
    private Bitmap createHueBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Цвета по кругу с шагом 30 градусов, начиная с оттенка 180 градусов.
        int[] hues = new int[13];
        float[] hsv = {0, 1, 1};
        for (int h = 0; h < hues.length; h++) {
            hsv[0] = ((h * 30) + 180) % 360;
            hues[h] = Color.HSVToColor(hsv);
        }
        hues[12] = hues[0];
        // Центр обоих градиентов.
        int cx = width / 2;
        int cy = height / 2;
        // Градиент по всем оттенкам от 0 до 360.
        SweepGradient hueShader = new SweepGradient(cx, cy, hues, null);
        // Радиальный градиент от белого в центре к прозрачному (насыщенность).
        RadialGradient valueShader = new RadialGradient(cx, cy, bitmapRadius, Color.WHITE, 0xFFFFFF, Shader.TileMode.CLAMP);
        // Объединяем 2 градиента.
        ComposeShader compShader = new ComposeShader(hueShader, valueShader, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(compShader);
        // Рендеринг.
        Canvas canvas = new Canvas(bitmap);
        // The circle radius equals half the bitmap size, so the disc fills the bitmap;
        // bitmapRadius must already be set, as onSizeChanged ensures.
        canvas.drawCircle(cx, cy, bitmapRadius, wheelPaint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only down and move events change the colour; every other action goes to the default
        // handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return super.onTouchEvent(event);
        // координаты относительно центра виджета.
        int x = (int) event.getX() - getWidth() / 2;
        int y = (int) event.getY() - getHeight() / 2;
        double distance = Math.sqrt((x * x) + (y * y));
        // Inside the disc the angle sets the hue and the relative distance sets the saturation.
        // For example, a touch 58 px straight above the centre of a 116 px disc gives atan2 -90
        // degrees, so hue 90 and saturation 0.5.
        if (distance <= bitmapRadius) {
            // (180 + угол) потому что мы не хотим отрицательные углы.
            hsv[0] = (float) (Math.toDegrees(Math.atan2(y, x)) + 180);
            hsv[1] = Math.max(0f, Math.min(1f, (float) (distance / bitmapRadius)));
            invalidate();
        } else { // Расстояние больше радиуса битмапа.
            // Проверяем, находится ли x/y в правом полукольце субиндикатора.
            if ((int) event.getX() >= getWidth() / 2 && distance >= innerRadius) {
                // Угол от -PI/2 до PI/2 переводим в диапазон от 0 до 1.
                double valueAngle = Math.max(0, Math.min(1, (Math.atan2(y, x) / Math.PI) + 0.5));
                hsv[2] = (float) valueAngle;
                invalidate();
            }
        }
        // Returning true for the down event keeps the following move events coming to this view.
        return true;
    }
    /**
     * Возвращает выбранный цвет в виде строки hex.
     */
    public String getColor() {
        // Masking off the alpha bits leaves six hex digits; HSV 120, 1, 1 gives "#00FF00".
        return String.format("#%06X", (0xFFFFFF & Color.HSVToColor(hsv)));
    }

    /**
     * Устанавливает этот цвет в качестве выбранного цвета.
     */
    public void setColor(int color) {
        // Writes into the existing hsv array without calling invalidate; ColorPickerDialog calls
        // it before the view is shown.
        Color.colorToHSV(color, hsv);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The colour and the parent state travel in one Bundle under the keys "color" and "super",
        // and onRestoreInstanceState reads them back.
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Replaces the whole hsv array with the saved copy.
            hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
