/*
 * Holds Facebook-specific settings: an authorization scope string and a user-info refresh interval
 * in seconds, which the setter and getter together keep at 3600 or above.
 */
package com.renvozo.libmtsns.Facebook;

import com.renvozo.libmtsns.framwork.activity.PlatformConfig;
import com.res.ANRTrace;

public class PlatformFacebookConfig extends PlatformConfig {
    private static final long DEFAULT_USER_INTERVAL = 3600;//每间隔3600S自动更新用户信息
    private long UserInterval;//自动更新用户信息间隔
    private String Scope;//授权范围

    public String getScope() {
        ANRTrace.enter(53801);
        String str = Scope;
        ANRTrace.exit(53801);
        return str;
    }

    public long getUserInterval() {
        ANRTrace.enter(53799);
        long j = UserInterval;
        // Zero means the setter was never called, so the default is returned instead.
        if (j == 0) {
            j = DEFAULT_USER_INTERVAL;
        }
        ANRTrace.exit(53799);
        return j;
    }

    public void setScope(String scope) {
        ANRTrace.enter(53802);
        Scope = scope;
        ANRTrace.exit(53802);
    }

    /**
     * 小于DEFAULT_USER_INTERVAL，会 取DEFAULT_USER_INTERVAL
     */
    public void setUserInterval(long userInterval) {
        ANRTrace.enter(53800);
        // Example: 600 becomes 3600, while 7200 is kept as is.
        UserInterval = Math.max(userInterval, DEFAULT_USER_INTERVAL);
        ANRTrace.exit(53800);
    }
}
