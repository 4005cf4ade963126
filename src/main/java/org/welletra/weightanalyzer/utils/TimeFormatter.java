/*
 * Formats times, durations and dates for display and computes day boundaries and day counts, all
 * with GregorianCalendar in the device's default time zone. Durations are minute counts split into
 * hours and minutes. Their text comes from ResourceHelper arrays and templates, with
 * SpanUtils.pluralize choosing the plural form. formatDate and daysBetween accept seconds or
 * milliseconds and guess the unit from the digit count. formatDate also reads month and weekday
 * names from string arrays.
 */
package org.welletra.weightanalyzer.utils;

import android.text.Spannable;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;

public class TimeFormatter{
    /**
     * Преобразование минут до строки в виде чч:мм
     * @param minutes общее количество минут
     * @return время в виде чч:мм
     */
    public static String formatMinutes(int minutes) {
        // Вычисляем часы
        int hours = minutes / 60;

        // Вычисля минуты
        minutes -= hours * 60;

        // 125 minutes is 2 hours with 5 left, giving "02:05"; hours are not capped, so 1500 gives
        // "25:00".
        return ""  + (hours < 10 ? "0" + hours : hours) + ":" +
                (minutes < 10 ? "0" + minutes : minutes);
    }

    /**
     * Получить ограничитель дня
     * @param time unix time
     * @param beginning на начало (true), на конец дня(false)
     * @return unix time
     */
    public static long getDayBoundary(long time, boolean beginning) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(time);

        // The end of the day is 23:59:59.999, the last millisecond before the next midnight.
        calendar.set(Calendar.HOUR_OF_DAY, beginning ? 0:23);
        calendar.set(Calendar.MINUTE, beginning ? 0: 59);
        calendar.set(Calendar.SECOND, beginning ? 0: 59);
        calendar.set(Calendar.MILLISECOND, beginning ? 0: 999);

        return calendar.getTimeInMillis();
    }

    public static String formatDuration(long duration) {
        // duration is in minutes, so 90 splits into 1 hour and 30 minutes.
        long hours = duration / 60;
        long minutes = duration % 60;
        String hoursTxt = SpanUtils.pluralize((int)hours,
                MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_hours), true);
        String minutesTxt = SpanUtils.pluralize((int) minutes,
                MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_min), true);

        String result = hoursTxt;

        // Zero hours shows only minutes (45 gives just the minutes text, 0 gives zero minutes);
        // whole hours such as 120 show only hours; otherwise both parts appear, separated by a
        // space.
        if (hours == 0) {
            result = minutesTxt;
        } else if (minutes != 0) {
            result += " " + minutesTxt;
        }
        return result;
    }

    public static String formatHours(long duration) {
        long hours = duration / 60;

        // Leftover minutes are dropped, so 150 formats as 2 hours.
        return SpanUtils.pluralize((int)hours,
                MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_hours), true);
    }

    public static String formatHoursMinutes(long duration) {
        long hours = duration / 60;
        long minutes = duration % 60;

        // txt_h and txt_m are templates that receive the integer hours and minutes; the same zero
        // rules as formatDuration decide which parts appear.
        String hoursTxt = String.format(MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_h), (int)hours);
        String minutesTxt = String.format(MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_m), (int)minutes);

        String result = hoursTxt;

        if (hours == 0) {
            result = minutesTxt;
        } else if (minutes != 0) {
            result += " " + minutesTxt;
        }
        return result;
    }

    /**
     * Форматирование диапазона времени сна в минутах
     * @param start начало сна
     * @param end конец сна
     * @return строка с временем начала и конца сна
     */
    public static String formatSleepRange(int start, int end) {
        String from;
        // start and end are minutes since midnight shown as HH:MM, so 1410 gives "23:30".
        String fromHour = padTwoDigits(start / 60);
        String fromMin = padTwoDigits(start % 60);
        from = fromHour + ":" + fromMin;

        String to;
        String toHour = padTwoDigits(end / 60);
        String toMin = padTwoDigits(end % 60);
        to = toHour + ":" + toMin;

        return String.format(MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_sleep_from_to), from, to);
    }

    /**
     * Форматирование диапазона дата/времени, время задано в минутах
     * @param date дата
     * @param start начало диапазона
     * @param end конец диапазона
     * @return диапазон с датой и временем, время выделено жирным
     */
    public static Spannable formatTimeRange(long date, int start, int end) {
        String res;
        String from;
        String to;
        String fromFull;
        String toFull;
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(date);

        // An end earlier than start means the range crosses midnight: start 1380 and end 420 print
        // the previous day's date at 23:00 through date at 07:00.
        if (end < start) {
            String fromHour = padTwoDigits(start / 60);
            String fromMin = padTwoDigits(start % 60);
            from = fromHour + ":" + fromMin;
            // 86400000 ms is one day, which gives the previous date for the start.
            fromFull = formatDate(calendar.getTimeInMillis() - 86400000, DateFormat.ddmmyy) + " " + from;

            String toHour = padTwoDigits(end / 60);
            String toMin = padTwoDigits(end % 60);
            to = toHour + ":" + toMin;
            toFull = formatDate(calendar.getTimeInMillis(), DateFormat.ddmmyy) + " " + to;
        } else{
            String fromHour = padTwoDigits(start / 60);
            String fromMin = padTwoDigits(start % 60);
            from = fromHour + ":" + fromMin;
            fromFull = formatDate(calendar.getTimeInMillis(), DateFormat.ddmmyy) + " " + from;

            String toHour = padTwoDigits(end / 60);
            String toMin = padTwoDigits(end % 60);
            to = toHour + ":" + toMin;
            // A same-day range prints the date only once, before the start time.
            toFull = to;
        }

        res = fromFull + " - " + toFull;

        // The date part uses dots and has no colon, so indexOf finds the HH:MM times and only
        // those are bolded.
        return SpanUtils.boldSubstrings(res, from, to );
    }

    private static String padTwoDigits(int number) {
        // Pads 0 to 9 to two digits: 7 gives "07", 12 stays "12".
        return "" + ((number < 10) ? "0" : "") + number;
    }

    /**
     * Перечисление доступных форматов времени
     */
    public enum DateFormat{
        Full, /* полная дата-время вместе */
        ddmmyy,
        ddMMyy,
        ddmm,
        ddMM,
        hhmm,
        hhmmss,
        week,
        yy,
        mmyy,
        MMyy,
        mm,
        hms,
        ddmmday,
        statistic,
        waterDay
    }

    /**
     * Форматировать дату
     *
     * @param inputTime время в миллисекундах или секундах
     * @param fullFormat формат даты
     * @return отформатированная дата
     */
    public static String formatDate(long inputTime, DateFormat fullFormat) {
        // Zero means no date and gives an empty string.
        if(inputTime == 0) {
            return "";
        }
        Calendar calToday, calDate;

        calToday = GregorianCalendar.getInstance();
        calDate = GregorianCalendar.getInstance();

        //Проверяем формат и приводим к милисекунадам
        int len = Long.toString(inputTime).length();
        long time = 0;
        // The digit count decides the unit: more than 13 digits is divided by 1000, fewer than 12
        // (a 10-digit seconds value, say) is multiplied by 1000, and 12 or 13 digits is used as
        // milliseconds.
        if(len > 13)time = inputTime / 1000;
        else if(len < 12)time = inputTime * 1000;
        else time = inputTime;

        calDate.setTimeInMillis(time);

        String[] monthLabels = MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_month);
        String[] weekDayLabels = MyApplication.getAppComponent().getResourceHelper().getStringArray(R.array.array_day_of_week);
        int day = calDate.get(Calendar.DAY_OF_MONTH);
        int month = calDate.get(Calendar.MONTH);
        // The weekday index counts from the locale's first day of week, so weekDayLabels must
        // start with that day; with Monday first, Sunday (1) gives (1 - 2 + 7) % 7 = 6.
        int dayOfWeek = (calDate.get(Calendar.DAY_OF_WEEK) - calDate.getFirstDayOfWeek() + 7) % 7;

        // The month name comes from array_month, indexed by Calendar's zero-based month.
        String day2 = monthLabels[month];
        String dayOfWeek2 = weekDayLabels[dayOfWeek];

        // Calendar months are zero-based, so one is added for display.
        int mon = (month + 1);
        int year = calDate.get(Calendar.YEAR);

        int hours = calDate.get(Calendar.HOUR_OF_DAY);
        int minutes = calDate.get(Calendar.MINUTE);
        int seconds = calDate.get(Calendar.SECOND);

        String day_txt = MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_today);
        String yesterday = MyApplication.getAppComponent().getResourceHelper().getString(R.string.txt_yesterday);

        // Today is matched by day of year and year, not by a 24-hour window.
        boolean isToday = calToday.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR)
                && calToday.get(Calendar.YEAR) == calDate.get(Calendar.YEAR);

        // вчерашний день считается через календарь, чтобы учесть переход года
        Calendar calYesterday = (Calendar) calToday.clone();
        calYesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean isYesterday = calYesterday.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR)
                && calYesterday.get(Calendar.YEAR) == calDate.get(Calendar.YEAR);

        String week = "I";
        // WEEK_OF_MONTH values 1 to 5 become Roman numerals; any other value keeps "I".
        switch (calDate.get(Calendar.WEEK_OF_MONTH)) {
            case 1:
                week = "I";
                break;
            case 2:
                week = "II";
                break;
            case 3:
                week = "III";
                break;
            case 4:
                week = "IV";
                break;
            case 5:
                week = "V";
                break;

        }

        // Starts as the "today" text; only waterDay keeps it, and only when the date is today.
        String result = day_txt;

        switch (fullFormat) {
            case Full:
                // Full shows date and time down to minutes, without seconds.
                result = "" + (day < 10 ? "0" + day : day) + "."
                        + (mon < 10 ? "0" + mon : mon) + "." + year + " "
                        + (hours < 10 ? "0" + hours : hours) + ":"
                        + (minutes < 10 ? "0" + minutes : minutes) ;
                break;
            case ddmm:
                result = "" + (day < 10 ? "0" + day : day) + "."
                        + (mon < 10 ? "0" + mon : mon);
                break;
            case ddmmyy:
                result = "" + (day < 10 ? "0" + day : day) + "."
                        + (mon < 10 ? "0" + mon : mon) + "." + year;
                break;
            case hhmm:
                result = "" + (hours < 10 ? "0" + hours : hours) + ":"
                        + (minutes < 10 ? "0" + minutes : minutes);
                break;
            case ddMM:
                result = "" + (day < 10 ? "0" + day : day) + " " + day2;
                break;
            case ddmmday:
                result = "" + (day < 10 ? "0" + day : day) + " " + day2 + ", " + dayOfWeek2;
                break;
            case hhmmss:
                result = "" + (hours < 10 ? "0" + hours : hours) + ":"
                        + (minutes < 10 ? "0" + minutes : minutes) + ":"
                        + (seconds < 10 ? "0" + seconds : seconds);
                break;
            case week:
                result = "" + week + "."
                        + (mon < 10 ? "0" + mon : mon);
                break;
            case mmyy:
                result = "" + (mon < 10 ? "0" + mon : mon) + "."
                        + year;
                break;
            case MMyy:
                result = day2 + " " + year;
                break;
            case mm:
                result = "" + (mon < 10 ? "0" + mon : mon);
                break;
            case yy:
                result = "" + year;
                break;
            case ddMMyy:
                // The day is not zero-padded here, unlike ddMM.
                result = "" + day + " " + day2 + " " + year;
                break;
            case hms:
                // No separators, so 09:05:03 gives "090503".
                result = "" + (hours < 10 ? "0" + hours : hours)
                        + (minutes < 10 ? "0" + minutes : minutes)
                        + (seconds < 10 ? "0" + seconds : seconds);
                break;
            case statistic:
                // Packs zero-padded day and month with the year minus its first two characters:
                // day 5, month 3 of a four-digit year gives "0503" followed by two digits.
                result = "" + (day < 10 ? "0" + day : day)
                        + (mon < 10 ? "0" + mon : mon)
                        + ("" + year).substring(2);
                break;
            case waterDay:
                if (!isToday) {
                    if (isYesterday) {
                        result = yesterday;
                    } else {
                        result = "" + (day < 10 ? "0" + day : day) + "." + (mon < 10 ? "0" + mon : mon)
                                + "." + year;
                    }
                }
                break;

        }

        return result;
    }

    /**
     * По дате создаем объект Calendar
     */
    private static Calendar toCalendar(long time) {
        //Проверяем принадлежность даты к типу мили/секунды
        Calendar calendar = GregorianCalendar.getInstance();
        int len = Long.toString(time).length();
        // Uses the same digit-count unit rule as formatDate, but zero gets no special case.
        if(len > 13)time = time / 1000;
        else if(len < 12)time = time * 1000;
        calendar.setTimeInMillis(time);

        return calendar;
    }

    /**
     * Расчитать количество дней между двумя датами.
     * @param dateFrom начальная дата
     * @param dateTo конечная дата
     * @return day
     */
    public static int daysBetween(long dateFrom, long dateTo) {
        int result = 0;
        //Расчитываем по формуле
        Calendar calendarTo = toCalendar(dateTo);
        Calendar calendarFrom = toCalendar(dateFrom);

        // Whole elapsed days are truncated and one is added, so both ends count: the same instant
        // gives 1, 36 hours apart gives 2, and a dateTo 36 hours before dateFrom gives 0.
        result = (int)((calendarTo.getTimeInMillis() - calendarFrom.getTimeInMillis()) / 86400000)+1;

        return result;
    }
}
