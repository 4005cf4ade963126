/*
 * Opens the vendor safe-center main tab by explicit component, returning 0 on success and -1 when
 * the start throws for any reason.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class LenovoSafeCenterLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent lenovoIntent = new Intent();
            lenovoIntent.setClassName("com.zui.safecenter", "com.lenovo.safecenter.MainTab.LeSafeMainActivity");
            context.startActivity(lenovoIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
