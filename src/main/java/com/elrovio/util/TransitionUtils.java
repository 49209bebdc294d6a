/*
 * Overrides activity transition animations, some always and some only on specific device models,
 * and can switch a view to software rendering.
 */
package com.elrovio.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import android.annotation.SuppressLint;

public class TransitionUtils {
    public static void applyNoAnimationForModels(Activity activity) {
        try {
            ANRTrace.e(31260);
            // String.contains tests whether MODEL is a substring of this comma-joined list, so a
            // shorter name found inside one of the entries also matches.
            if ("NX403A,GT-I9128I,GT-N7100".contains(android.os.Build.MODEL)) {
                activity.overridePendingTransition(0, 0);
            }
        } finally {
            ANRTrace.a(31260);
        }
    }

    @SuppressLint("NewApi")
    public static void setSoftwareLayer(View view) {
        try {
            ANRTrace.e(31261);
            // setLayerType exists only from API 11, so older versions return before calling it.
            if (Build.VERSION.SDK_INT <= 10) { // API <= 10
                return;
            }
            // Any exception from setLayerType is printed and swallowed, so the caller carries on.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            Debug.printStackTrace(e);
        } finally {
            ANRTrace.a(31261);
        }
    }

    public static void pushUpTransition(Activity activity) {
        try {
            ANRTrace.e(31258);
            activity.overridePendingTransition(ResANIM.push_up_in, ResANIM.push_up_out);
        } finally {
            ANRTrace.a(31258);
        }
    }

    public static void transitionForMi2(Activity activity) {
        try {
            ANRTrace.e(31256);
            // An exact match, unlike the substring test in applyNoAnimationForModels.
            if ("MI 2".equals(Build.MODEL)) {
                activity.overridePendingTransition(ResANIM.slide_right_in, ResANIM.push_up_out);
            }
        } finally {
            ANRTrace.a(31256);
        }
    }

    public static void pushDownTransition(Activity activity) {
        try {
            ANRTrace.e(31259);
            // 0 means no enter animation; only the outgoing activity animates, with push_down_in.
            activity.overridePendingTransition(0, ResANIM.push_down_in);
        } finally {
            ANRTrace.a(31259);
        }
    }

    public static void noTransition(Activity activity) {
        try {
            ANRTrace.e(31257);
            activity.overridePendingTransition(0, 0);
        } finally {
            ANRTrace.a(31257);
        }
    }
}
