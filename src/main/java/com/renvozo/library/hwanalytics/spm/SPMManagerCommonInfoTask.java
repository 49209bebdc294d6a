/*
 * Deferred task that reports the application's common device info to Firebase as the "common_info"
 * user property, but only while ConfigManager says reporting is enabled and not restricted. It
 * keeps just the Application passed in, and invoke returns Unit, so it is run purely for that side
 * effect.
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

final class SPMManagerCommonInfoTask extends Lambda implements Function0 {
    final Application $application;

    SPMManagerCommonInfoTask(Application application) {
        super(0);
        $application = application;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(49558);
        invoke_2();
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(49558);
        return unit;
    }

    /**
     * Adds the common device info property only when config is enabled and not restricted.
     * Otherwise it is skipped, with no retry here.
     */
    public final void invoke_2() {
        ANRTrace.enter(49559);
        ConfigManager configManager = ConfigManager.INSTANCE;
        if (configManager.isEnabled() && !configManager.isRestricted()) {
            // The device info is gathered only after both checks pass, so nothing is read from the
            // device while reporting is off.
            FirebaseManager.INSTANCE.trackUserProperty("common_info", DeviceInfoUtils.INSTANCE.getCommonInfo($application));
        }
        ANRTrace.exit(49559);
    }
}
