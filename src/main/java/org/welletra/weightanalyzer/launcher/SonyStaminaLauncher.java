/*
 * Starts whatever activity handles the vendor's stamina-settings action as an implicit intent,
 * returning 0 on success and -1 when the start throws.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class SonyStaminaLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent sonyIntent = new Intent();
            sonyIntent.setAction("com.sonymobile.it.action.STAMINA_SETTINGS");
            context.startActivity(sonyIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
