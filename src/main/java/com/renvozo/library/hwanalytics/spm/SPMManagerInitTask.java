/*
 * Deferred start-up work for the SPMManager it was built with: it initialises ConfigManager,
 * records the given gid as the "gid" user property, initialises DeviceInfoUtils and finally marks
 * the manager initialized. The manager, Application and gid are captured at construction and used
 * unchanged when invoke runs.
 */
package com.renvozo.library.hwanalytics.spm;

import android.app.Application;

import com.renvozo.library.analytics.config.ConfigManager;
import com.renvozo.library.analytics.device.util.DeviceInfoUtils;
import com.renvozo.library.hwanalytics.firebase.FirebaseManager;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SPMManagerInitTask extends Lambda implements Function0 {
    final Application $application;
    final String $gid;
    final SPMManager this$0;

    SPMManagerInitTask(SPMManager manager, Application application, String gid) {
        super(0);
        this$0 = manager;
        $application = application;
        $gid = gid;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(49536);
        invoke_2();
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(49536);
        return unit;
    }

    /**
     * Runs on the AnalyticsManager executor. initialized is set last, so reporting stays off until
     * config, the gid user property and device info are in place.
     */
    public final void invoke_2() {
        ANRTrace.enter(49537);
        ConfigManager.INSTANCE.init($application);
        FirebaseManager.INSTANCE.trackUserProperty("gid", $gid);
        DeviceInfoUtils.INSTANCE.init($application);
        // If any step above throws, this line is never reached and the manager stays
        // uninitialized.
        SPMManager.setInitialized(this$0, true);
        ANRTrace.exit(49537);
    }
}
