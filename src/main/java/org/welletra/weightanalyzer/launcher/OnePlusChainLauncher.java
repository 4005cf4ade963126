/*
 * Starts whatever activity handles the vendor's chain-launch action, with no component set;
 * returns 0 on success and -1 when the start throws.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;

public class OnePlusChainLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent oneplusIntent = new Intent();
            oneplusIntent.setAction("com.oneplus.security.action.CHAIN_LAUNCH");
            context.startActivity(oneplusIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
