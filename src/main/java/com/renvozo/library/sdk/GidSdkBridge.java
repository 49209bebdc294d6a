/*
 * Declares the calls the app makes on the gid SDK. createBuilder takes the Application and returns
 * a GidContext.Builder, and getDeviceInfo returns a DeviceIdSnapshot of the stored identifiers.
 */
package com.renvozo.library.sdk;

import android.app.Application;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.api.provider.GidProvider;
import com.renvozo.library.sdk.device.DeviceIdSnapshot;

/**
 * The gid SDK as the app drives it: start and refresh, build its context, pass messages, read the
 * device ids and the gid.
 */
public interface GidSdkBridge {
    void bindSdk();

    void refresh();

    GidContext.Builder createBuilder(Application application);

    void logMessage(String name);

    DeviceIdSnapshot getDeviceInfo();

    GidProvider getConfig();
}
