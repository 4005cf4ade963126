package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the MIUI security center's auto-start list by explicit component; any start failure returns -1.
 */
public class XiaomiLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent xiaomiIntent = new Intent();
            xiaomiIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            context.startActivity(xiaomiIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
