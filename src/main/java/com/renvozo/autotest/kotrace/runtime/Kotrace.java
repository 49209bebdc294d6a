/*
 * Every public method writes the same fixed debug message under the Kotrace tag and does nothing
 * else with its arguments. Each log call sits between ANRTrace.e and ANRTrace.a calls that share
 * one number per method. The class keeps no state, so its methods need no call order and can be
 * called any number of times.
 */
package com.renvozo.autotest.kotrace.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.res.ANRTrace;

public class Kotrace {
    private static final String TAG = "Kotrace";
    /**
     * Used as the only log text, so every method prints an identical line.
     */
    private static final String MSG = "正式环境";

    public static void install(Context context) {
        ANRTrace.e(42722);
        Log.d(TAG, MSG);
        ANRTrace.a(42722);
    }

    public static void uninstall() {
        ANRTrace.e(42723);
        Log.d(TAG, MSG);
        ANRTrace.a(42723);
    }


    public static void startActivity(Context packageContext) {
        ANRTrace.e(42724);
        Log.d(TAG, MSG);
        ANRTrace.a(42724);
    }

    //--------------------------- 悬浮窗 start ---------------------------

    public static void showWidget(Activity activity) {
        ANRTrace.e(42725);
        Log.d(TAG, MSG);
        ANRTrace.a(42725);
    }

    public static void hideWidget() {
        ANRTrace.e(42726);
        Log.d(TAG, MSG);
        ANRTrace.a(42726);
    }

    public static void onWidgetPermissionResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ANRTrace.e(42727);
        Log.d(TAG, MSG);
        ANRTrace.a(42727);
    }

    //--------------------------- 悬浮窗 end ---------------------------
}
