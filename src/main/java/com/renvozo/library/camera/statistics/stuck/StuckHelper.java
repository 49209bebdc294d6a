/*
 * Static facade that forwards every call to one StuckManager created in the static initializer, so
 * all callers share the same monitoring state. Call setEnabled(true) and setReporter before start,
 * because start returns early when monitoring is disabled.
 */
package com.renvozo.library.camera.statistics.stuck;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.statistics.CameraStatistics;
import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class StuckHelper {

    /**
     * Shared by all static methods.
     */
    private static StuckManager manager;

    static {
        ANRTrace.e(43334);
        manager = new StuckManager();
        ANRTrace.a(43334);
    }

    /**
     * Rolls sampling and registers watchers only if setEnabled(true) was already called.
     */
    public static void start(Application application) {
        ANRTrace.e(43332);
        manager.start(application);
        ANRTrace.a(43332);
    }

    public static void report(Context context) {
        ANRTrace.e(43333);
        manager.report(context);
        ANRTrace.a(43333);
    }

    public static void setEnabled(boolean enabled) {
        ANRTrace.e(43329);
        manager.setEnabled(enabled);
        ANRTrace.a(43329);
    }

    public static void setReporter(CameraStatistics reporter) {
        ANRTrace.e(43330);
        manager.setReporter(reporter);
        ANRTrace.a(43330);
    }

    public void setSampleRate(double rate) {
        ANRTrace.e(43331);
        manager.setSampleRate(rate);
        ANRTrace.a(43331);
    }
}
