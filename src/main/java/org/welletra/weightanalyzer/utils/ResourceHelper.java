/*
 * Provides a shared instance for resource lookups: init installs one explicitly, and otherwise
 * getInstance builds one on first use from the app component's Context. The constructor reads
 * Resources once, and getResources fetches them again lazily if the field is null.
 */
package org.welletra.weightanalyzer.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;

/**
 * Wraps a Context for resource lookups. Each getter returns an empty or zero value, or null for
 * obtainTypedArray, instead of failing when no Resources exist.
 */
public class ResourceHelper {
    private final Context context;
    private final String packageName;
    private static ResourceHelper instance;
    private Resources resources;

    public ResourceHelper(Context context) {
        this.context = context;
        this.resources = context.getResources();
        packageName = context.getPackageName();
    }

    public static void init(Context context) {
        instance = new ResourceHelper(context);
    }

    public static ResourceHelper getInstance() {
        // Returns null when init was never called and the app component is not yet available.
        if(instance == null && MyApplication.getAppComponent() != null) {
            instance = new ResourceHelper(MyApplication.getAppComponent().getContext());
        }

        return instance;
    }

    /**
     * Получить строковый ресурс по идентификатору
     * @param id resource identifier
     * @return String content
     */
    public String getString(int id){
        return getResources() == null ? "" : getResources().getString(id);
    }

    public int getColor(int id){
        // Checks context rather than resources, because ContextCompat.getColor needs the Context.
        return context == null ? 0 : ContextCompat.getColor(context, id);
    }

    public float getDimension(int id) {
        return getResources() == null ? 0 : getResources().getDimension(id);
    }

    public float getAutoTextMinSp() {
        float result = 0;
        if(getResources() != null) {
            // Divides the pixel dimension by display density to get density-independent units: 24
            // px at density 2.0 gives 12.
            result = getResources().getDimension(R.dimen.size_autotext_min) /
                    getResources().getDisplayMetrics().density;
        }

        return result;
    }

    public String[] getStringArray(int id){
        String[] strings = new String[]{};
        return getResources() == null ? strings : getResources().getStringArray(id);
    }

    public TypedArray obtainTypedArray(int id) {
        return getResources() == null ? null : getResources().obtainTypedArray(id);
    }

    public Resources getResources() {
        if (resources == null && context != null) {
            resources = context.getResources();
        }
        return resources;
    }
}
