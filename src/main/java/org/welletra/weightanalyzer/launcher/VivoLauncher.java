package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the Vivo background start-up manager by explicit component; any start failure returns -1.
 */
public class VivoLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent vivoIntent = new Intent();
            vivoIntent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            context.startActivity(vivoIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
