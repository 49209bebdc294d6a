/*
 * Stand-in for JPush (cn.jpush.android.api), a push service that is not served by a registry as
 * the app names it: the members the app calls. There is no push server here, so nothing is
 * registered and no push arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
