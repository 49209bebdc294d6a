package com.renvozo.library.analytics.core.provider;

import android.content.ContentValues;

/**
 * Records the app's launches as events: when one starts and when it ends.
 */
interface LaunchRecorder {
    long recordLaunchStart(boolean apkFirstLaunch, boolean newSession, long time, String source, String launchSource, ContentValues values);

    long recordLaunchEnd(boolean apkFirstLaunch, long time, String pageIntent, ContentValues values);
}
