/*
 * Builds SpannableStrings that color, bold, enlarge or underline parts of a text, and picks plural
 * forms for TimeFormatter. Each span method treats null content as "" and finds targets with
 * String.indexOf, so only exact matches get a style. Most methods style the first match of each
 * target, while colorSubstrings styles every non-overlapping match. Colors and templates come from
 * MyApplication's ResourceHelper.
 */
package org.welletra.weightanalyzer.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;

public class SpanUtils {

    public static SpannableString formatDateRange(long dateFrom, long dateTo) {
        String from = TimeFormatter.formatDate(dateFrom, TimeFormatter.DateFormat.ddmmyy);
        String to = TimeFormatter.formatDate(dateTo, TimeFormatter.DateFormat.ddmmyy);

        // The txt_date_from_to template receives both dd.mm.yyyy dates, and each is then colored
        // wherever it appears, including twice when both dates are equal.
        String result = String.format(MyApplication
                        .getAppComponent().getResourceHelper().getString(R.string.txt_date_from_to),
                from, to);
        return colorSubstrings(result, MyApplication
                .getAppComponent().getResourceHelper().getColor(R.color.colorPrimary), from, to);
    }

    /**
     * Окрашивает подстроку
     * @param content текст в котором ищем подстроку
     * @param whatColored текст который надо покрасить
     * @param color цвет
     * @return span string
     */
    public static SpannableString colorSubstring(final String content, final String whatColored, int color)
    {
        SpannableString spannable;
        String res = content == null ? "" : content;
        spannable = new SpannableString(res);
        int index = res.indexOf(whatColored);

        if(index != -1) {
            // Flags 0 is the default; only the first occurrence gets the color.
            spannable.setSpan(new ForegroundColorSpan(color), index, index + whatColored.length(), 0);
        }

        return spannable;
    }

    public static SpannableString colorSubstrings(String content, int color, String... substrings) {
        SpannableString spannable;
        String res = content == null ? "" : content;
        spannable = new SpannableString(res);
        for(String subString : substrings) {
            int index = res.indexOf(subString);

            while(index != -1) {
                spannable.setSpan(new ForegroundColorSpan(color), index, index + subString.length(), 0);
                // The search resumes after the end of each match, so "aa" in "aaa" colors only
                // indices 0 to 1.
                index = res.indexOf(subString, index + subString.length());
            }
        }

        return spannable;
    }

    public static SpannableString colorSpans(String content, ColoredText... spans) {
        SpannableString spannable;
        String res = content == null ? "" : content;
        spannable = new SpannableString(res);
        for(ColoredText span : spans) {
            int index = res.indexOf(span.text);

            if(index != -1) {
                spannable.setSpan(new ForegroundColorSpan(span.color), index, index + span.text.length(), 0);
            }
        }

        return spannable;
    }

    public static SpannableString boldColorSubstring(final String content, final String whatBold, int color)
    {
        SpannableString spannable;
        String res = content == null ? "" : content;
        spannable = new SpannableString(res);
        int index = res.indexOf(whatBold);

        if(index != -1) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + whatBold.length(), 0);
            spannable.setSpan(new ForegroundColorSpan(color), index, index + whatBold.length(), 0);
            // The match is bold, colored and drawn at 1.5 times the surrounding text size.
            spannable.setSpan(new RelativeSizeSpan(1.5f), index, index + whatBold.length(), 0);
        }

        return spannable;
    }

    /**
     * Выдление символов жирным цветом
     * @param content текст, в котором надо выделить подстроки
     * @param boldStrings массив строк, которые надо выделить
     * @return span string
     */
    public static SpannableString boldSubstrings(final String content, String... boldStrings)
    {
        SpannableString spannable;
        String res = content == null ? "" : content;
        spannable = new SpannableString(res);
        for (String boldString : boldStrings) {
            // Strings missing from content are skipped, and repeats after the first occurrence
            // stay plain.
            int index = res.indexOf(boldString);

            if (index != -1) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + boldString.length(), 0);
            }
        }

        return spannable;
    }

    /**
     * Подчеркивание строки
     * @param content текст для подчеркивания
     * @return подчеркнутая строка
     */
    public static SpannableString underline(String content) {
        SpannableString res;

        if(content == null) {
            content = "";
        }

        res = new SpannableString(content);
        // Covers the whole string; SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge
        // un-underlined.
        res.setSpan(new UnderlineSpan(), 0, res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return res;
    }

    public static String pluralize(int number, String[] pluralArray, boolean formatWithNumber) {
        String result;
        int index;

        // Numbers below 20 use their own value and larger ones only their last digit: 1 gives form
        // 0, 3 gives 1, 11 gives 2, 21 gives 0, 22 gives 1, 25 gives 2. pluralArray therefore
        // needs at least three entries.
        if(number < 20) {
            index = pluralIndex(number);
        } else {
            index = pluralIndex(number % 10);
        }

        if(formatWithNumber) {
            // With formatWithNumber set, the chosen entry is a format string that receives number.
            result = String.format(pluralArray[index], number);
        } else {
            result = pluralArray[index];
        }

        return result;
    }

    private static int pluralIndex(int number) {
        // 1 selects index 0, 2 to 4 select index 1, and every other value, including 0 and
        // negatives, selects index 2.
        return number == 1 ? 0 : number > 1 && number < 5 ? 1 : 2;
    }
}
