/*
 * Client for the application's main process. On init, it fills missing device identifiers in the
 * host's storage unless the host reports GDPR agreement. It then registers the GID and MDID
 * triggers and the app lifecycle listener with the host's event dispatcher. Switcher changes are
 * forwarded to the host. Status updates reach a GidCallback through a listener that drops repeats.
 */
package com.renvozo.library.gid.base.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.AppLifecycleMonitor;
import com.renvozo.library.gid.base.GidCallback;
import com.renvozo.library.gid.base.DeviceInfoUtil;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.StringUtil;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.gid.base.mdid.MdidTrigger;
import com.renvozo.library.gid.base.status.GidStatus.StatusCallback;
import com.renvozo.library.gid.base.api.provider.StatusInfo;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.gid.cache.GidTrigger;

/**
 * Used in target {@link Application} main process.
 * {@link StorageKey} and {@link Switcher} for main process works here.
 */

public class MainSetupClient extends BaseClient {

    private static final String TAG = "SetupMainClient";

    public MainSetupClient(GidContext client) {
        super(client);
    }

    /**
     * Each identifier is fetched only when its stored value is null or empty, so values already in
     * storage are kept. Each stored value is cast to String, so a non-String value under one of
     * these keys would throw ClassCastException.
     */
    private void initDefaults(GidContext context) {
        StorageManager collector = context.getDataCollector();
        Context c = context.getContext();

        // When isGdprAgreed() returns true, no identifier is read or stored.
        if (context.isGdprAgreed()) {
            return;
        }

        if (TextUtils.isEmpty((String) collector.get(StorageKey.imei))) {
            collector.put(StorageKey.imei, DeviceInfoUtil.DeviceUtil.getImei(c, null));
        }
        if (TextUtils.isEmpty((String) collector.get(StorageKey.iccId))) {
            collector.put(StorageKey.iccId, DeviceInfoUtil.DeviceUtil.getIccid(c, null));
        }
        if (TextUtils.isEmpty((String) collector.get(StorageKey.androidId))) {
            collector.put(StorageKey.androidId, DeviceInfoUtil.DeviceUtil.getAndroidId(c, null));
        }
        if (TextUtils.isEmpty((String) collector.get(StorageKey.gUuid))) {
            collector.put(StorageKey.gUuid, DeviceInfoUtil.DeviceUtil.getGuuid(c, null));
        }
    }

    @Override
    public void onInit(GidContext context) {
        // Runs before the triggers below are registered, so the stored identifiers are already
        // written when the dispatcher gets its listeners.
        initDefaults(context);
        super.onInit(context);
        Context c = context.getContext();
        GidContext.EventDispatcher m = context.getEventDispatcher();
        // The same trigger instance is added both as a listener and as an event of the dispatcher.
        GidTrigger trigger = new GidTrigger();
        m.addListener(trigger);
        m.addEvent(trigger);
        m.dispatch(new AppLifecycleMonitor(c).getListener());
        m.addListener(new MdidTrigger());
        Logger.info(TAG, "On initialized done!");
    }

    @Override
    public void disableSwitchers(boolean reCheck, Switcher... switchers) {
        this.host.disableSwitchers(reCheck, switchers);
    }

    @Override
    public void enableSwitchers(boolean reCheck, Switcher... switchers) {
        this.host.enableSwitchers(reCheck, switchers);
    }

    @Override
    protected boolean isMainProcess() {
        return true;
    }

    @Override
    StatusCallback createListener(@Nullable GidCallback callback) {
        return new IdChangeListener(callback);
    }

    /**
     * Forwards a status to the callback only when the id or status differs from the last one
     * forwarded.
     */
    private static class IdChangeListener implements StatusCallback {

        /**
         * Starts as null and 0, so a first update with a null id and status 0 matches them and is
         * not forwarded.
         */
        private String lastId;
        private int lastStatus;
        @Nullable
        private final GidCallback callback;

        IdChangeListener(@Nullable GidCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStatusChanged(StatusInfo info) {
            // A null info is treated as id null with status 0.
            String id = info == null ? null : info.getId();
            int status = info == null ? 0 : info.getStatus();
            // For example, after ("a", 1) was forwarded, a second ("a", 1) returns here, and ("a",
            // 2) is forwarded. The ids are compared with StringUtil.isSame.
            if (StringUtil.isSame(lastId, id) && lastStatus == status) {
                return;
            }
            // The last values are stored even when callback is null, so repeats are still
            // filtered.
            lastId = id;
            lastStatus = status;

            if (callback != null) {
                callback.onChanged(id, status);
            }
        }
    }
}
