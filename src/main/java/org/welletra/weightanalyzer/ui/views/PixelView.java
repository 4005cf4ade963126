/*
 * Draws a grid of day cells coloured by mood, either one month as a 7-column, 6-row calendar or
 * one year as 12 month columns by 31 day rows. setData stores the period and the reference time,
 * sizes the grid and builds a row-major Cell array. Positions outside the period are None, and
 * real days are Empty or a mood. onDraw then paints only non-None cells plus axis labels. setData
 * must run before the first draw, since the cell array and grid size are set only there.
 */
package org.welletra.weightanalyzer.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class PixelView extends View {


    /**
     * Reference instant in milliseconds; only its month (month view) or its year (year view)
     * affects what is shown.
     */
    private long time;
    private EnumLookup.Period viewMode;
    private Paint textPaint;
    private Paint cellTextPaint;
    private Paint fillPaint;
    private Paint strokePaint;
    /**
     * Row-major grid: the cell at column c and row r sits at index c + columns * r in both views.
     */
    private Cell[] cells;
    private int rows;
    private int columns;
    private int weekCount;
    private int labelHeight;
    private int labelWidth;
    /**
     * Day names are read once at construction; the month header takes the first letter of entries
     * 0 to 6 in array order.
     */
    private String[] dayNames = MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_day_of_week);

    public PixelView(Context context) {
        super(context);
        viewMode = EnumLookup.Period.Month;
        initPaints();
    }

    public PixelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewMode = EnumLookup.Period.Month;
        initPaints();
    }

    public PixelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewMode = EnumLookup.Period.Month;
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.size_pixel_view));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlackT54));
        cellTextPaint = new Paint();
        cellTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        cellTextPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.size_pixel_view));
        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPixelCellHr));
        Rect textBounds = new Rect();
        textPaint.getTextBounds("Aa", 0, 2, textBounds);
        // Label box sizes are the text bounds of "Aa" plus 20 px padding; the larger of the two
        // becomes the axis margin when drawing.
        labelHeight = textBounds.height() + 20;
        labelWidth = textBounds.width() + 20;
    }

    /**
     * A mode other than Month or Year leaves columns, rows and cells unchanged but is still
     * stored, and onDraw then draws nothing for it.
     */
    public void setData(List<MoodNote> moodNotes, EnumLookup.Period mode, long date) {
        viewMode = mode;
        time = date;
        switch (mode) {
            case Month:
                //7 columns with #days and 6 rows
                columns = 7;
                rows = 6;
                fillMonthCells(moodNotes);
                break;
            case Year:
                //#months columns and 31 rows
                columns = 12;
                rows = 31;
                fillYearCells(moodNotes);
                break;
        }
        invalidate();
    }

    private void fillMonthCells(List<MoodNote> moodNotes) {
        //1. allocate 1 dimensional array
        allocateCells();

        //2. fill cells with dates
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(time);
        // Moves to the first of the month, so DAY_OF_WEEK below refers to that day and
        // getActualMaximum to this month's length.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int daysCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Number of empty leading cells, counted from the locale's first day of week. With weeks
        // starting Monday (2) and the 1st on a Wednesday (4), (4 - 2 + 7) % 7 = 2; the + 7 keeps
        // the result non-negative.
        int firstDayOfMonth = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        // From here on this is the exclusive end index of the month in the grid: with 2 leading
        // cells and 31 days it is 33, so cells 2 to 32 receive days 1 to 31.
        daysCount = firstDayOfMonth + daysCount;
        int counter = 1;
        // Rows the month actually uses: 33 / 7 rounded up gives 5 in that example; only these rows
        // get a week label.
        weekCount = (int) Math.ceil((float) daysCount / (float) 7);
        for (int i = 0; i < columns * rows; i++) {
            if (i >= firstDayOfMonth && i < daysCount) {
                // Cells before the 1st and after the last day keep Mood.None and no label, so they
                // are never drawn.
                cells[i].setMood(findMood(moodNotes, counter, Calendar.DAY_OF_MONTH));
                cells[i].setLabel(counter + "");
                counter++;
            }
        }
    }

    private void fillYearCells(List<MoodNote> moodNotes) {
        //1. allocate 1 dimensional array
        allocateCells();

        //2. fill cells with dates
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(time);
        // Set to day 1 before each month change so that switching away from a long month cannot
        // roll into the following month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int counter = 1;
        for (int j = 0; j < columns; j++) {
            calendar.set(Calendar.MONTH, j);
            // Actual month length in the year of time, so February fills 28 or 29 rows.
            int daysCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < rows; i++) {
                if (i < daysCount) {
                    // Column j is the month and row i the day; counter runs as the day of year
                    // across all months, so 1 January is 1 and 1 February is 32. Rows past a
                    // month's last day stay None.
                    cells[j + columns * i].setMood(findMood(moodNotes, counter, Calendar.DAY_OF_YEAR));
                    counter++;
                }
            }
        }
    }

    /**
     * Returns Empty when no note matches, so the day cell is still drawn in the empty colours.
     * Only the given calendar field of each note's date is compared with i.
     */
    private Mood findMood(List<MoodNote> moodNotes, int i, int field) {
        Mood mood = Mood.Empty;
        Calendar calendar = GregorianCalendar.getInstance();
        for (MoodNote moodNote : moodNotes) {
            calendar.setTimeInMillis(moodNote.getDate());
            if (i == calendar.get(field)) {
                switch (moodNote.getMood()) {
                    case VeryBad:
                        mood = Mood.VeryBad;
                        break;
                    case Bad:
                        mood = Mood.Bad;
                        break;
                    case Normal:
                        mood = Mood.Normal;
                        break;
                    case Happy:
                        mood = Mood.Happy;
                        break;
                    case VeryHappy:
                        mood = Mood.VeryHappy;
                        break;
                }
                // Stops at the first matching note, so later notes in the list with the same field
                // value are ignored.
                break;
            }
        }
        return mood;
    }

    private void allocateCells() {
        // Every cell starts as None; the fill methods then turn positions inside the period into
        // Empty or a mood.
        cells = new Cell[columns * rows];
        for (int i = 0; i < cells.length; i++)
            cells[i] = new Cell(Mood.None);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (viewMode) {
            case Month:
                drawMonthView(canvas);
                break;
            case Year:
                drawYearView(canvas);
                break;
        }
    }

    private void drawMonthView(Canvas canvas) {
        // The same margin is reserved on the left for row labels and on top for column headers,
        // and subtracted once more on the right.
        int axisSize = Math.max(labelWidth, labelHeight);
        int contentWidth = canvas.getWidth() - 2 * axisSize;
        // Square cells sized from the width only; integer division drops the remainder, so 700 px
        // of content over 7 columns gives 100 px cells.
        int cellSize = contentWidth / columns;
        Rect textBounds = new Rect();
        for (int column = 0; column < columns; column++) {
            String label = dayNames[column].substring(0, 1).toUpperCase();
            textPaint.getTextBounds(label, 0, label.length(), textBounds);

            float cellWidth = cellSize;
            float cellHeight = cellSize;

            float texLeft1 = column * cellWidth + axisSize;
            float textTop1 = axisSize;

            float x1 = texLeft1 + cellWidth / 2 - textBounds.width() / 2f;
            // The baseline sits a third of the text height above the grid top, placing headers
            // inside the top margin.
            float y1 = textTop1 - textBounds.height() / 3f;
            canvas.drawText(label, x1, y1, textPaint);
            for (int row = 0; row < rows; row++) {
                if (column == 0 && row < weekCount) {
                    label = romanNumeral(row);
                    textPaint.getTextBounds(label, 0, label.length(), textBounds);
                    float textTop2 = axisSize + row * cellHeight;
                    // textTop1 equals axisSize, so this centres the roman numeral horizontally in
                    // the left margin.
                    float x2 = textTop1 / 2 - textBounds.width() / 2f;
                    float y2 = textTop2 + cellHeight / 2 + textBounds.height() / 2f;
                    canvas.drawText(label, x2, y2, textPaint);
                }
                //3. get cell data
                Cell cell = cells[column + columns * row];
                //4. fill the cell
                if (cell.getMood() != Mood.None) {
                    // Fill colour and text colour come from the same mood; Empty cells fall back
                    // to the default background and text colours.
                    fillPaint.setColor(ContextCompat.getColor(getContext(), colorFor(cell.getMood(), false)));
                    float circleLeft = column * cellWidth + axisSize;
                    float circleTop = row * cellHeight + axisSize;
                    float circleRight = (column + 1) * cellWidth + axisSize;
                    float circleBottom = (row + 1) * cellHeight + axisSize;
                    canvas.drawRect(circleLeft, circleTop, circleRight, circleBottom, fillPaint);
                    canvas.drawRect(circleLeft, circleTop, circleRight, circleBottom, strokePaint);

                    label = cell.getLabel();
                    cellTextPaint.getTextBounds(label, 0, label.length(), textBounds);
                    cellTextPaint.setColor(ContextCompat.getColor(getContext(), colorFor(cell.getMood(), true)));
                    float x3 = circleLeft + cellWidth / 2 - textBounds.width() / 2f;
                    float y3 = circleTop + cellHeight / 2 + textBounds.height() / 2f;
                    canvas.drawText(label, x3, y3, cellTextPaint);
                }
            }
        }
    }

    private void drawYearView(Canvas canvas) {
        int axisSize = Math.max(labelWidth, labelHeight);
        int contentWidth = canvas.getWidth() - 2 * axisSize;
        int contentHeight = canvas.getHeight() - 2 * axisSize;
        // Unlike the month view, cell height and width come separately from the canvas height and
        // width, so year cells need not be square.
        int cellHeight = contentHeight / rows;
        int cellWidth = contentWidth / columns;
        Rect textBounds = new Rect();
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int row = 0; row < rows; row++) {
            float textLeft2 = 0;
            float textTop2 = axisSize + row * cellHeight;
            for (int column = 0; column < columns; column++) {
                // Month initials are drawn only once, during the first row.
                if (row == 0) {
                    // The calendar is already on day 1, so setting the month cannot roll over; the
                    // initial comes from the short month name in the default locale.
                    calendar.set(Calendar.MONTH, column);
                    String label = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
                    label = label.substring(0, 1).toUpperCase();
                    textPaint.getTextBounds(label, 0, label.length(), textBounds);
                    float texLeft1 = column * cellWidth + axisSize;
                    float textTop1 = axisSize;
                    float x1 = texLeft1 + cellWidth / 2f - textBounds.width() / 2f;
                    float y1 = textTop1 - textBounds.height() / 3f;
                    canvas.drawText(label, x1, y1, textPaint);
                }

                //3. get cell data
                Cell cell = cells[column + columns * row];
                //4. fill the cell
                if (cell.getMood() != Mood.None) {
                    // Year cells carry no text, only fill and outline.
                    fillPaint.setColor(ContextCompat.getColor(getContext(), colorFor(cell.getMood(), false)));

                    float circleLeft = column * cellWidth + axisSize;
                    float circleTop = row * cellHeight + axisSize;
                    float circleRight = (column + 1) * cellWidth + axisSize;
                    float circleBottom = (row + 1) * cellHeight + axisSize;
                    canvas.drawRect(circleLeft, circleTop, circleRight, circleBottom, fillPaint);
                    canvas.drawRect(circleLeft, circleTop, circleRight, circleBottom, strokePaint);
                }
            }
            String label = (row + 1) + "";
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            // Day numbers 1 to 31 are centred in the left margin beside each row.
            float x2 = textLeft2 + axisSize / 2f - textBounds.width() / 2f;
            float y2 = textTop2 + cellHeight / 2f + textBounds.height() / 2f;
            canvas.drawText(label, x2, y2, textPaint);
        }
    }

    private int colorFor(Mood mood, boolean textColor) {
        // Returns a colour resource id, not a colour value; Empty and None get the defaults set
        // here.
        int color = (textColor) ? R.color.colorTxtNone : R.color.colorPixelCellBg;
        switch (mood) {
            case VeryBad:
                color = (textColor) ? R.color.colorTxtMoodVeryBad : R.color.colorMoodVeryBad;
                break;
            case Bad:
                color = (textColor) ? R.color.colorTxtMoodBad : R.color.colorMoodBad;
                break;
            case Normal:
                color = (textColor) ? R.color.colorTxtMoodNormal : R.color.colorMoodNormal;
                break;
            case Happy:
                color = (textColor) ? R.color.colorTxtMoodHappy : R.color.colorMoodHappy;
                break;
            case VeryHappy:
                color = (textColor) ? R.color.colorTxtMoodVeryHappy : R.color.colorMoodVeryHappy;
                break;
        }
        return color;
    }

    private String romanNumeral(int number) {
        String value = "";
        switch (number) {
            case 0:
                value = "I";
                break;
            case 1:
                value = "II";
                break;
            case 2:
                value = "III";
                break;
            case 3:
                value = "IV";
                break;
            case 4:
                value = "V";
                break;
            case 5:
                value = "VI";
                break;
        }
        return value;
    }

    /**
     * None marks grid positions outside the period, which are never drawn; Empty marks a real day
     * without a note.
     */
    enum Mood {
        None,
        Empty,
        VeryBad,
        Bad,
        Normal,
        Happy,
        VeryHappy
    }

    class Cell {
        private Mood mood;
        private String label;

        Cell(Mood mood) {
            this.mood = mood;
        }

        Mood getMood() {
            return mood;
        }

        void setMood(Mood mood) {
            this.mood = mood;
        }

        String getLabel() {
            return label;
        }

        void setLabel(String label) {
            this.label = label;
        }

    }

}
