/*
 * Opens the platform's notification-policy access settings through the standard settings action,
 * returning 0 on success and -1 when the start throws.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationPolicyLauncher implements DeviceLauncher {
    @Override
    public int launch(Context context) {
        try {
            final Intent notificationPolicyIntent = new Intent();
            // Implicit intent: the system resolves the handler, so no vendor package is named.
            notificationPolicyIntent.setAction(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            context.startActivity(notificationPolicyIntent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
