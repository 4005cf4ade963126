/*
 * Opens the vendor's startup-app list, choosing between an older and a newer security-center
 * package by a variant derived from the ROM version string at construction. Variant 2 opens the
 * older list and then also the newer one; variant 3 opens only the newer; any throw yields -1.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class OppoStartupLauncher implements DeviceLauncher {
    private int variant;

    public OppoStartupLauncher() {
        // Default when the version starts with neither digit, e.g. a version of "5.1" keeps
        // variant 3.
        variant = 3;
        String sdk = RomInfo.getVersion();
        if (sdk.startsWith("2")) {
            variant = 2;
        } else if (sdk.startsWith("3")) {
            variant = 3;
        }
    }

    @Override
    public int launch(Context context) {
        try {
            final Intent oppoIntent = new Intent();
            switch (variant) {
                case 2:
                    oppoIntent.setClassName("com.color.safecenter",
                            "com.color.safecenter.permission.startup.StartupAppListActivity");
                    context.startActivity(oppoIntent);
                    // falls through to also open the ColorOS startup list
                case 3:
                    oppoIntent.setClassName("com.coloros.safecenter",
                            "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    context.startActivity(oppoIntent);
                    break;
                default:
                    break;
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
