/*
 * Hands AppPreferences its SharedPreferences file and editors, looked up by name in private mode
 * on the Context from the Dagger component on every call, so MyApplication.onCreate must have
 * built that component first.
 */
package org.welletra.weightanalyzer.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.welletra.weightanalyzer.app.MyApplication;

class PrefsHelper {

    public static SharedPreferences getPreferences() {
        return MyApplication.getAppComponent().context().getSharedPreferences("org.welletra.weightanalyzer", Context.MODE_PRIVATE);

    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

}
