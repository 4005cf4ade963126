/*
 * Hands out one shared fast-out-slow-in interpolator. On Lollipop and later it is loaded from the
 * platform resource, and before that it comes from the support-library class. The first call
 * creates it with the given context, and later calls return that same instance whatever context
 * they pass.
 */
package org.welletra.weightanalyzer.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class Interpolators {

    private static Interpolator instance;

    public static Interpolator getInterpolator(Context context) {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                instance = AnimationUtils.loadInterpolator(context,
                        android.R.interpolator.fast_out_slow_in);
            } else {
                instance = new FastOutSlowInInterpolator();
            }
        }
        return instance;
    }

}
