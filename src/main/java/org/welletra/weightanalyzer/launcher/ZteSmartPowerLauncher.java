/*
 * Opens the vendor smart-power activity by explicit component, returning 0 on success and -1 when
 * the start throws for any reason.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class ZteSmartPowerLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent zteIntent = new Intent();
            zteIntent.setClassName("com.zte.smartpower", "com.zte.smartpower.SmartPowerActivity");
            context.startActivity(zteIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
