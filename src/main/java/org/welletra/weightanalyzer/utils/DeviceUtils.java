/*
 * Static device and locale helpers: lenient digit parsing, id-to-DeviceType mapping, screen width
 * from a cached default Display, language checks on the default Locale, and three-way comparisons.
 * The Display is fetched once through the application's WindowManager and reused until
 * resetDisplay clears it.
 */
package org.welletra.weightanalyzer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import org.welletra.weightanalyzer.app.MyApplication;

public class DeviceUtils {
    private static Display display;

    public static int parseDigits(String value){
        int res = 0;

        try {
            // Every non-digit is stripped before parsing, so "12 kg" gives 12 and "-5" gives 5;
            // null, text with no digits, or more digits than an int holds throws and leaves 0.
            res = Integer.parseInt(value.trim().replaceAll("[^0-9]",""));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static MarketConfig.DeviceType toDeviceType(int id) {
        MarketConfig.DeviceType result = MarketConfig.DeviceType.Smartphone;

        // Ids 0, 1 and 2 give Small, Smartphone and Tablet; any other id keeps Smartphone.
        switch (id){
            case 0: result = MarketConfig.DeviceType.Small;
                break;
            case 1: result = MarketConfig.DeviceType.Smartphone;
                break;
            case 2: result = MarketConfig.DeviceType.Tablet;
                break;

        }

        return result;
    }

    /**
     * Сбросить сохранённый объект Display
     */
    public static void resetDisplay() {
        display = null;
    }

    private static int[] getScreenSize() {
        int res[] = {0,0};

        // The cached Display is reused across calls; after resetDisplay the next call looks it up
        // again.
        if (display == null) {
            display = ((WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
        }

        Point p = new Point();

        display.getSize(p);

        // res holds width, then height, in pixels as reported by Display.getSize.
        res[0] = p.x;
        res[1] = p.y;

        return res;
    }

    public static int getScreenWidth() {
        return getScreenSize()[0];
    }

    public static boolean isCisLanguage() {
        String lang = Locale.getDefault().getLanguage();
        // True for any of these eight language codes, compared case-insensitively.
        return lang.equalsIgnoreCase("ru") || lang.equalsIgnoreCase("be") || lang.equalsIgnoreCase("uk") ||
                lang.equalsIgnoreCase("hy") || lang.equalsIgnoreCase("ky") || lang.equalsIgnoreCase("kk") ||
                lang.equalsIgnoreCase("tg") || lang.equalsIgnoreCase("uz");
    }

    public static boolean isRussian() {
        String lang = Locale.getDefault().getLanguage();
        return lang.equalsIgnoreCase("ru");
    }

    /**
     * Сравнить два целых числа
     * @return -1 - меньше, 0, 1 - больше
     */
    public static int compareInts(int i1, int i2) {
        // Comparing rather than subtracting keeps the result in -1..1 with no overflow for extreme
        // values.
        return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
    }

    /**
     * Сравнить два целых числа
     * @return -1 - меньше, 0, 1 - больше
     */
    public static int compareLongs(long i1, long i2) {
        return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;
    }
}
