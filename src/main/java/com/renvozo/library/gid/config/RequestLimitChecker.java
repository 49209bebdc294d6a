/*
 * Rate-limits requests by the time elapsed since the last one, and lets forced refreshes in
 * internal test mode bypass the limit.
 */
package com.renvozo.library.gid.config;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;

public class RequestLimitChecker {
    private static final String TAG = RequestLimitChecker.class.getSimpleName();

    public static boolean shouldRequest(long time, int limitInterval) {
        GidContext gidContext = GidContext.getInstance();
        if (gidContext != null && gidContext.isInternalTestMode() && gidContext.isRefreshForce()) {
            return true;
        }
        // Both values are milliseconds. With time three seconds ago and a limit of 5000, 3000 <
        // 5000 refuses the request, and a time in the future also refuses.
        long invokeDeltaTime = System.currentTimeMillis() - time;
        if (invokeDeltaTime < limitInterval) {
            Logger.warn(TAG, "isRequestTimeOutOfLimit false, limit: " + limitInterval + ",time: " + System.currentTimeMillis());
            return false;
        }
        return true;
    }
}
