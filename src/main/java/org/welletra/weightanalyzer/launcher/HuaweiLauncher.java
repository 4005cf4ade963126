package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the Huawei phone manager's protected apps list by explicit component; any start failure returns -1.
 */
public class HuaweiLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent huaweiIntent = new Intent();
            huaweiIntent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            context.startActivity(huaweiIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
