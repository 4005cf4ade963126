package org.welletra.weightanalyzer.launcher;

import android.content.Context;

/**
 * Each implementation here catches start failures and reports them as -1.
 */
public interface DeviceLauncher {
    /** Returns 0 on success, -1 if the settings screen could not be opened. */
    int launch(Context context);
}
