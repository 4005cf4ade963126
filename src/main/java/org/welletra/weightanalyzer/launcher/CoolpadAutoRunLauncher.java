/*
 * Opens the vendor security app's auto-run screen for this package, trying a dedicated list
 * activity first and then the app's tabbed main screen. Returns 0 once either start succeeds and
 * -1 only when both throw.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class CoolpadAutoRunLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent coolpadIntent1 = new Intent();
            coolpadIntent1.setAction("android.it.action.MAIN");
            // Both attempts send this app's own package name as the extra, so the two paths differ
            // only in component.
            coolpadIntent1.putExtra("packageName", context.getPackageName());
            coolpadIntent1.setClassName("com.yulong.android.security",
                    "com.yulong.android.security.ui.activity.improve.ForbidAutoRunListActivity");
            context.startActivity(coolpadIntent1);
            return 0;
        } catch (Exception e) {
            try {
                final Intent coolpadIntent2 = new Intent();
                coolpadIntent2.setAction("android.it.action.MAIN");
                coolpadIntent2.putExtra("packageName", context.getPackageName());
                coolpadIntent2.setClassName("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain");
                context.startActivity(coolpadIntent2);
                return 0;
            } catch (Exception e2) {
                return -1;
            }
        }
    }
}
