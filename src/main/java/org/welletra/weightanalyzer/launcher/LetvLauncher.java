package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the Letv safe center's auto-boot manager by explicit component; any start failure returns -1.
 */
public class LetvLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent letvIntent = new Intent();
            letvIntent.setClassName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            context.startActivity(letvIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
