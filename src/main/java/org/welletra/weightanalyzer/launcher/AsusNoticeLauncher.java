/*
 * Opens the vendor mobile-manager main activity with a boolean extra set, returning 0 when the
 * start succeeds and -1 when it throws.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class AsusNoticeLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent asusIntent = new Intent();
            asusIntent.putExtra("showNotice", true);
            asusIntent.setClassName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity");
            context.startActivity(asusIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
