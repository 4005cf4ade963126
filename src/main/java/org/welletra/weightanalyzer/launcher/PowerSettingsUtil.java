/*
 * Chooses a settings-screen launcher by testing the lower-cased device manufacturer against a
 * fixed sequence of substrings. tryLaunch runs the chosen launcher, or the notification-policy
 * launcher when nothing matches, and reduces the int result to a boolean that is false only for
 * -1.
 */
package org.welletra.weightanalyzer.launcher;

import android.content.Context;
import android.os.Build;

public class PowerSettingsUtil {

    public static NotificationPolicyLauncher notificationPolicyLauncher() {
        return new NotificationPolicyLauncher();
    }

    public static DeviceLauncher getLauncherForDevice() {
        // Checks use contains, so the first substring that appears wins and their order matters
        // when a manufacturer string holds more than one key.
        final String m = Build.MANUFACTURER.toLowerCase();
        if (m.contains("vivo")) {
            return new VivoLauncher();
        }
        if (m.contains("oppo")) {
            return new OppoStartupLauncher();
        }
        if (m.contains("huawei")) {
            return new HuaweiLauncher();
        }
        if (m.contains("meizu")) {
            return new MeizuPowerLauncher();
        }
        if (m.contains("xiaomi")) {
            return new XiaomiLauncher();
        }
        if (m.contains("letv")) {
            return new LetvLauncher();
        }
        if (m.contains("zte")) {
            return new ZteSmartPowerLauncher();
        }
        if (m.contains("oneplus")) {
            return new OnePlusChainLauncher();
        }
        if (m.contains("zuk")) {
            return new LenovoSafeCenterLauncher();
        }
        if (m.contains("coolpad")) {
            return new CoolpadAutoRunLauncher();
        }
        if (m.contains("gionee")) {
            return new GioneeSoftManagerLauncher();
        }
        if (m.contains("sony")) {
            return new SonyStaminaLauncher();
        }
        if (m.contains("asus")) {
            return new AsusNoticeLauncher();
        }
        // No vendor-specific screen is known for this manufacturer; callers must handle null, as
        // tryLaunch does.
        return null;
    }

    public static boolean tryLaunch(Context context) {
        final DeviceLauncher launcher = getLauncherForDevice();
        if (launcher == null) {
            // The fallback applies only when no manufacturer matched, not when a matched launcher
            // fails; a failed vendor launcher makes this method return false.
            return notificationPolicyLauncher().launch(context) != -1;
        }
        return launcher.launch(context) != -1;
    }
}
