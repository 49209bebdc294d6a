/*
 * Shared constants; the two package-private defaults are what ReportConfig returns for a missing
 * uid (null) and a missing upload time (0).
 */
package com.renvozo.library.analytics.config;

public class SdkConstants {
    static final String UNKNOWN_VALUE = null;
    static final long DEFAULT_TIME = 0l;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 0;
    public static final String PLATFORM_ANDROID = "android";

    public static final int LEVEL_MAX = 9;

    public static final String OS_ANDROID = "android";
}
