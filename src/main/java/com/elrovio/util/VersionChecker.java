/*
 * Compares the installed version code against caller-given thresholds, and turns a stored
 * newest-version string into an update flag. Fetching that stored string is handed to
 * VersionFetchTask through TaskExecutor.
 */
package com.elrovio.util;

import com.renvozo.library.app.util.AppUtils;
import com.res.ANRTrace;
import app.settings.AppSettings;

public final class VersionChecker {

    public static final VersionChecker INSTANCE = new VersionChecker();

    private static final int MODE_ALWAYS = 0;

    private static final int MODE_GREATER_EQUAL = 1;

    private static final int MODE_LESS_THAN = 2;

    private VersionChecker() {
    }

    /**
     * Mode 0 passes regardless of version, 1 needs curVersion ≥ |versionInfo|, 2 needs curVersion
     * < |versionInfo|, and any other mode fails. Example: current 7500 with mode 1 and versionInfo
     * -7400 gives 7500 ≥ 7400, so true.
     */
    public final boolean checkCondition(int mode, int versionInfo) {
        try {
            ANRTrace.e(24935);

            boolean checkResult;
            int curVersion = AppUtils.getVersionCode();
            if (mode == MODE_ALWAYS) {
                checkResult = true;
            } else {
                switch (mode) {
                    case MODE_GREATER_EQUAL:
                        checkResult = curVersion >= Math.abs(versionInfo);
                        break;
                    case MODE_LESS_THAN:
                        checkResult = curVersion < Math.abs(versionInfo);
                        break;
                    default:
                        checkResult = false;
                }
            }
            return checkResult;
        } finally {
            ANRTrace.a(24935);
        }
    }

    public final void fetchLatestVersionAsync() {
        try {
            ANRTrace.e(24933);
            // Hands the fetch to TaskExecutor, so the stored version may not have changed yet when
            // this returns.
            TaskExecutor.execute(new VersionFetchTask("fetchNewestVersion"));
        } finally {
            ANRTrace.a(24933);
        }
    }

    public final boolean isUpdateNeeded() {
        try {
            ANRTrace.e(24934);
            String newestVersion = AppSettings.getNewestVersion();
            // A null or empty stored version returns true without comparing.
            if (newestVersion == null || newestVersion.length() == 0) {
                return true;
            }
            // Compares a fixed version string against the stored one; any result of 0 or more
            // returns true.
            return AppTools.compareVersions("7.5.020", newestVersion) >= 0;
        } finally {
            ANRTrace.a(24934);
        }
    }

}
