/*
 * Opens the vendor's background and power-management screens, chosen by a variant read once at
 * construction. Variant 1 starts two screens in turn, variant 2 starts only the power manager, and
 * any other value starts nothing yet still returns 0. Any throw falls back to a third
 * power-permission screen.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class MeizuPowerLauncher implements DeviceLauncher {
    /**
     * Fixed by the constructor, so an instance never rereads it.
     */
    private int variant;

    public MeizuPowerLauncher() {
        variant = RomInfo.getMeizuVariant();
    }

    @Override
    public int launch(Context context) {
        final Intent intent = new Intent();
        try {
            switch (variant) {
                case 1:
                    intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                    context.startActivity(intent);
                    // falls through to also open the power manager
                case 2:
                    intent.setClassName("com.meizu.safe", "com.meizu.safe.powerui.AppPowerManagerActivity");
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
            return 0;
        } catch (Exception e) {
            // Reached even when variant 1's first screen already opened and only the second start
            // failed; the same intent is reused with its component replaced.
            try {
                intent.setClassName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity");
                context.startActivity(intent);
                return 0;
            } catch (Exception e1) {
                return -1;
            }
        }
    }
}
