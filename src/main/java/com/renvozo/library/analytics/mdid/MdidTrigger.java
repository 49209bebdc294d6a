/*
 * Requests device identifiers from the identifier SDK on a background thread when the process
 * starts, and feeds the results into a shared MdidInfo. onProcessStart checks the privacy switch,
 * the platform level and local-only mode, then creates the MdidInfo before starting the worker, so
 * both the worker and the listener callback find it set. The worker calls InitSdk with this object
 * as listener and records the returned code in MdidInfo. The SDK later calls OnSupport, which
 * reads the identifiers into the same MdidInfo and registers it with the header provider.
 */
package com.renvozo.library.analytics.mdid;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.renvozo.library.analytics.app.data.DataConfig;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * 触发 MsaSdk 获取设备 OAID VAID AAID
 */
public class MdidTrigger implements IIdentifierListener, ControlLifecycle {

    private static final String TAG = "MdIdTrigger";
    private static final String THREAD_NAME = "Teemo_Mdid_GetDeviceThread";

    /**
     * Assigned from the global instance in onProcessStart and read again by OnSupport when it
     * registers the provider.
     */
    private TeemoContext teemoContext;

    private MdidInfo mdidInfo;

    /**
     * Non-null only while a worker exists: the worker sets it on construction and clears it in its
     * finally block.
     */
    private DeviceIdThread deviceThread;

    private int initSdk(Context context) {
        ANRTrace.enter(52121);
        int code = MdidSdkHelper.InitSdk(context, true, this);
        ANRTrace.exit(52121);
        return code;
    }

    /**
     * 获取设备 OAID VAID AAID 线程类
     */
    private class DeviceIdThread extends Thread {
        private Context context;
        private long startTime;

        DeviceIdThread(Context context, long startTime) {
            setDeviceThread(MdidTrigger.this, this);
            this.startTime = startTime;
            this.context = context;
            this.setName(THREAD_NAME);
        }

        @Override
        public void run() {
            ANRTrace.enter(52189);
            try {
                int errorCode = initMdid(MdidTrigger.this, context);
                long endTime = System.currentTimeMillis();
                // Elapsed milliseconds from thread creation to the end of InitSdk; created at 1000
                // and finished at 1250 gives 250.
                long offset = endTime - startTime;
                getMdidInfo(MdidTrigger.this).onErrorCode(errorCode);

                AnalyticsLog.debug(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# offset = " + offset);
            } catch (Exception e) {
                AnalyticsLog.errorFormat(TAG, "", e);
            } finally {
                // Clearing in finally resets the field even when initialisation throws.
                setDeviceThread(MdidTrigger.this, null);
                ANRTrace.exit(52189);
            }
        }
    }

    private void startDeviceThread(Context context) {
        ANRTrace.enter(52124);
        deviceThread = new DeviceIdThread(context, System.currentTimeMillis());
        AnalyticsLog.debug(TAG, "startGetDeviceThread -> start ");
        try {
            deviceThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A thread that fails to start never reaches its own finally block, so the field is
            // reset here instead.
            deviceThread = null;
        }
        ANRTrace.exit(52124);
    }

    /**
     * MdidSdk->IIdentifierListener
     */
    @Override
    public void OnSupport(boolean isSupported, IdSupplier ids) {
        ANRTrace.enter(52122);
        if (isSupported) {
            if (ids == null) {
                ANRTrace.exit(52122);
                return;
            }
            try {
                // Relies on onProcessStart having created mdidInfo before the SDK was initialised
                // with this listener.
                mdidInfo.readIds(ids);
                if (teemoContext != null) {
                    DataConfig.DataConfigOptions headerProvider = teemoContext.getHeaderProvider();
                    if (headerProvider != null) {
                        headerProvider.setMdidProvider(mdidInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AnalyticsLog.debug(TAG, "OnSupport ->MdidSdk 不支持设备");
        }
        ANRTrace.exit(52122);
    }

    @Override
    public void onProcessStart(Event<String> startEvent) {
        ANRTrace.enter(52123);
        if (ContextGuard.checkContext(TAG, "onProcessStart")) {
            teemoContext = TeemoContext.getInstance();
            if (teemoContext == null
                    || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_MSA_IDS)) {
                ANRTrace.exit(52123);
                return;
            }

            // Proceeds only when SDK_INT is at least Q and isLocalOnly returns true; on a pre-Q
            // device the first test is true, the negation is false, and no worker starts.
            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || teemoContext == null || !teemoContext.isLocalOnly())) {
                mdidInfo = new MdidInfo(teemoContext);
                startDeviceThread(teemoContext.getContext());
            }
        }
        ANRTrace.exit(52123);
    }

    /**
     * These static accessors let the inner thread class reach the outer instance's private fields
     * and methods.
     */
    static DeviceIdThread setDeviceThread(MdidTrigger trigger, DeviceIdThread deviceIdThread) {
        ANRTrace.enter(52125);
        trigger.deviceThread = deviceIdThread;
        ANRTrace.exit(52125);
        return deviceIdThread;
    }

    static int initMdid(MdidTrigger trigger, Context context) {
        ANRTrace.enter(52126);
        int code = trigger.initSdk(context);
        ANRTrace.exit(52126);
        return code;
    }

    static MdidInfo getMdidInfo(MdidTrigger trigger) {
        ANRTrace.enter(52127);
        MdidInfo info = trigger.mdidInfo;
        ANRTrace.exit(52127);
        return info;
    }
}
