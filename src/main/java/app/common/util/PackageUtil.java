package app.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Whether an app is on the device.
 */
public final class PackageUtil {
    private PackageUtil() {
    }

    /** onlyEnabled: an installed but disabled app does not count. */
    public static boolean isInstalled(Context context, String packageName, boolean onlyEnabled) {
        // A null context or an empty package name counts as not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // From API 30, a package hidden by package visibility throws NameNotFoundException
            // here, so it reports as not installed.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Without onlyEnabled, a disabled app still counts as installed.
            return !onlyEnabled || info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
