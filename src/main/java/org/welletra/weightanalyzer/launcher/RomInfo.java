package org.welletra.weightanalyzer.launcher;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Vendor ROM versions that the Meizu and Oppo launchers choose their screens by.
 */
public class RomInfo {

    /** 1 on Flyme 6 and later (background-run screen plus power manager), 2 on older Flyme. */
    public static int getMeizuVariant() {
        final Matcher matcher = Pattern.compile("\\d{1,4}").matcher(String.valueOf(Build.DISPLAY));
        return matcher.find() && Integer.parseInt(matcher.group()) >= 6 ? 1 : 2;
    }

    /** The ColorOS version without its leading "V" (e.g. "3.0.0"), or "" where it cannot be read. */
    public static String getVersion() {
        try {
            final Object version = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, "ro.build.version.opporom", "");
            return String.valueOf(version).replaceFirst("^[Vv]", "");
        } catch (Exception e) {
            return "";
        }
    }
}
