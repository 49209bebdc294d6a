/*
 * Builds an ActivityKey from an activity's hashCode, and yields null for a null activity.
 */
package com.renvozo.library.gid.base;

import android.app.Activity;

import com.renvozo.library.gid.base.proxy.activity.ActivityKey;

public class ActivityKeys {

    // 只使用Activity的HashCode作为key，不持有Activity本身；
    public static ActivityKey keyOf(Activity activity) {
        return activity == null ? null : new ActivityKey(activity.hashCode());
    }
}
