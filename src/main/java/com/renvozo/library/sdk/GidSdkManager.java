/*
 * Implements GidSdkBridge as a process-wide singleton that forwards each call to the GidContext
 * singleton or to GidHelper's static methods. bindSdk and refresh do nothing when
 * GidContext.getInstance() returns null; the other methods use that context or GidHelper without
 * such a check.
 */
package com.renvozo.library.sdk;

import android.app.Application;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.api.provider.GidProvider;
import com.renvozo.library.sdk.device.DeviceIdSnapshot;
import com.renvozo.library.gid.cache.GidHelper;
import com.res.ANRTrace;

/**
 * 管理类。
 */

public class GidSdkManager implements GidSdkBridge {

    private static GidSdkManager instance;

    /**
     * Lazily creates the single instance, taking the class lock only while none exists and
     * checking again inside it so concurrent first calls still create one object.
     */
    public static GidSdkManager getInstance() {
        try {
            ANRTrace.enter(49999);
            if (instance == null) {
                synchronized (GidSdkManager.class) {
                    if (instance == null) {
                        instance = new GidSdkManager();
                    }
                }
            }
            return instance;
        } finally {
            ANRTrace.exit(49999);
        }
    }

    @Override
    public void bindSdk() {
        ANRTrace.enter(50000);
        GidContext gidContext = GidContext.getInstance();
        if (gidContext == null) {
            ANRTrace.exit(50000);
            return;
        }

        // Runs only once a GidContext exists; without one the call is a no-op.
        GidHelper.refresh(gidContext);
        ANRTrace.exit(50000);
    }

    @Override
    public void refresh() {
        ANRTrace.enter(50001);
        GidContext gidContext = GidContext.getInstance();
        if (gidContext == null) {
            ANRTrace.exit(50001);
            return;
        }
        // Same null guard as bindSdk, but asks the context to load its test configuration instead
        // of refreshing through GidHelper.
        gidContext.loadTestConfig();
        ANRTrace.exit(50001);
    }

    @Override
    public GidContext.Builder createBuilder(Application application) {
        ANRTrace.enter(50002);
        // A fresh builder per call; nothing is stored in this manager.
        GidContext.Builder builder = new GidContext.Builder(application);
        ANRTrace.exit(50002);
        return builder;
    }

    @Override
    public void logMessage(String name) {
        ANRTrace.enter(50003);
        // Passes the argument on to GidHelper.setAdsId unchanged.
        GidHelper.setAdsId(name);
        ANRTrace.exit(50003);
    }

    @Override
    public DeviceIdSnapshot getDeviceInfo() {
        ANRTrace.enter(50004);
        // Unlike bindSdk and refresh, there is no null check here. The DeviceIdSnapshot constructor
        // dereferences the context, so calling this before a context exists will fail.
        DeviceIdSnapshot deviceInfo = new DeviceIdSnapshot(GidContext.getInstance());
        ANRTrace.exit(50004);
        return deviceInfo;
    }

    @Override
    public GidProvider getConfig() {
        ANRTrace.enter(50005);
        // Returns whatever provider GidHelper currently holds.
        GidProvider provider = GidHelper.getProvider();
        ANRTrace.exit(50005);
        return provider;
    }

}
