package org.welletra.weightanalyzer.utils;

import android.os.Build;

public final class AndroidVersion {

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMarshmallowOrLater() {
        return isAtLeastMarshmallow();
    }

    /**
     * From Nougat on, a file:// uri handed to another app throws, so a FileProvider uri is needed.
     */
    public static boolean requiresContentUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
