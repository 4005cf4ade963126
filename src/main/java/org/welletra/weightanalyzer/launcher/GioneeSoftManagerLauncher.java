/*
 * Opens the vendor soft-manager main activity by explicit component, returning 0 on success and -1
 * when the start throws for any reason.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class GioneeSoftManagerLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent gioneeSoftmIntent = new Intent();
            gioneeSoftmIntent.setClassName("com.gionee.softmanager", "com.gionee.softmanager.MainActivity");
            context.startActivity(gioneeSoftmIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
