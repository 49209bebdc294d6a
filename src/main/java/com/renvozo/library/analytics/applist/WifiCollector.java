/*
 * Listens for Wi-Fi network-state broadcasts. When a completed connection to a different access
 * point appears, it stores that point's BSSID, raw or MD5-hashed as the BSSID sensitive-data
 * setting says, and queues a "wifi_info" event on AnalyticsExecutor. The receiver is registered on
 * process start, or on a switcher change, only while GDPR mode is off and the WIFI switch is on; a
 * switcher change that fails this test unregisters it. Foreground and background do not touch the
 * receiver; they flip collectEnabled, so broadcasts that arrive while backgrounded are ignored.
 * lastWifiInfo suppresses repeat reports of the same value.
 */
package com.renvozo.library.analytics.applist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.analytics.app.annotation.LifecycleCallback;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.data.WifiEntity;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.SwitcherManager;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.data.EventInfo;

/**
 * WifiCollector responsible to collect wifi changed message, output info contains bssid {@link EventInfo}
 */
public class WifiCollector implements SwitcherManager.SwitcherListener, ControlLifecycle, ActivityEvent {

    private static final String TAG = "WifiCollector";
    /**
     * Held as the application context, so registration and unregistration always go through the
     * same context object.
     */
    private Context appContext;

    /**
     * Read and written only inside synchronized (this), so repeated switcher callbacks register
     * the receiver at most once.
     */
    private boolean receiverRegistered = false;
    private boolean collectEnabled = true;

    //占位符，系统给出的无效连接遇到此字符也则认定为无效连接
    private static final String EMPTY_BSSID = "00:00:00:00:00:00";

    /**
     * Every broadcast, whatever its contents, triggers a full re-read of the current connection
     * rather than a read of the intent extras.
     */
    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWifiInfo(context.getApplicationContext());
        }
    };

    /**
     * Only the most recent report is kept, and only its extra field is compared, so the check
     * detects consecutive repeats rather than any access point seen before.
     */
    private WifiEntity lastWifiInfo;

    public WifiCollector(@NonNull Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * 更新当前的WiFi连接信息
     *
     * @param context 保证非 null
     */
    private void updateWifiInfo(Context context) {
        // Checked first, so a broadcast that arrives while backgrounded does no work and leaves
        // lastWifiInfo unchanged.
        if (!collectEnabled) {
            return;
        }
        final TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_BSSID)) {
            return;
        }
        if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return;
        }
        // A null here also covers the cases where the config flag is off or the Wi-Fi radio is not
        // fully enabled; see getConnectionInfo.
        final WifiInfo currentInfo = getConnectionInfo(context);
        if (currentInfo == null || currentInfo.getSupplicantState() == null) {
            return;
        }
        // Only a finished association counts; states such as SCANNING or ASSOCIATING return here
        // and wait for a later broadcast.
        if (currentInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            return;
        }
        String bssid = currentInfo.getBSSID();
        if (TextUtils.isEmpty(bssid) || bssid.equalsIgnoreCase(EMPTY_BSSID)) {
            return;
        }
        String wifiName = currentInfo.getSSID();
        if (TextUtils.isEmpty(wifiName)) {
            return;
        }
        // Computed in the same form as entity.extra below, so the duplicate check compares hash
        // with hash or raw with raw.
        String extraValue = teemoContext.getSensitiveDataControl(SensitiveData.BSSID) == SensitiveDataControl.MD5
                ? Md5Util.md5HexString(bssid) : bssid;
        // Sequence A, A reports A once; sequence A, B, A reports all three. Switching the BSSID
        // mode between raw and MD5 makes the same access point look new.
        if (lastWifiInfo != null && TextUtils.equals(lastWifiInfo.extra, extraValue)) {
            return;
        }
        WifiEntity entity = new WifiEntity();
        entity.time = System.currentTimeMillis();
        if (teemoContext.getSensitiveDataControl(SensitiveData.BSSID) == SensitiveDataControl.MD5) {
            entity.extra = Md5Util.md5HexString(bssid);
        } else {
            entity.extra = bssid;
        }
        entity.name = wifiName;
        // Updated before reporting, on the broadcast thread, so a second broadcast for the same
        // access point is dropped even if the insert has not run yet.
        lastWifiInfo = entity;
        reportWifiInfo(context, entity);
    }

    /**
     * 获取 WifiInfo
     */
    @SuppressLint("MissingPermission")
    @Nullable
    private static WifiInfo getConnectionInfo(Context context) {
        // Returns null at the first unmet condition, and also when getConnectionInfo throws, so
        // callers need only a null check.
        if (context == null || context.getApplicationContext() == null) {
            return null;
        }
        final TeemoContext contextWrapper = TeemoContext.getInstance();
        if (contextWrapper == null) {
            return null;
        }
        // The same flag that SwitchStateSnapshot records under s_auto_location.
        if (!contextWrapper.isConfigEnabled()) {
            return null;
        }
        Object service = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (service == null || !(service instanceof WifiManager)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) service;
        // WIFI_STATE_ENABLING, DISABLING, DISABLED and UNKNOWN all return null here.
        if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            return null;
        }
        WifiInfo result = null;
        try {
            result = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isWifiSwitchOn() {
        return TeemoContext.getInstance().isSwitcherEnabled(Switcher.WIFI);
    }

    private void registerWifiReceiver() {
        synchronized (this) {
            if (!receiverRegistered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

                try {
                    appContext.registerReceiver(wifiReceiver, filter);
                    // The flag is set only after registration succeeds, so a failed attempt is
                    // retried on the next call.
                    receiverRegistered = true;
                } catch (Exception e) {
                    AnalyticsLog.warn(TAG, "unable to register " + "network-state-changed receiver");
                    e.printStackTrace();
                }
                AnalyticsLog.debug(TAG, "Start get wifi info.");
            }
        }
    }

    private void reportWifiInfo(@NonNull final Context context, @NonNull final WifiEntity entity) {
        // The BSSID is stored straight away on the caller's thread; only building and inserting
        // the event is deferred to the executor.
        EventStoreManager.setBssid(entity.extra);
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                EventInfo event = new EventInfo.EventInfoBuilder()
                        .setTime(entity.time)
                        .setEventType(3)
                        .setEventSource(1)
                        .setEventId("wifi_info")
                        .addParam("wifi_name", entity.name)
                        .addParam("bssid", entity.extra)
                        .build();

                EventStoreManager.insertEvent(context, event);
            }
        });
    }

    private void startCollecting() {
        // Same test as onSwitchersChanged, but this path only registers and never unregisters.
        if (!TeemoContext.getInstance().isGdprEnabled() && isWifiSwitchOn()) {
            //注册收集WiFi信息
            registerWifiReceiver();
        }
    }

    private void unregisterWifiReceiver() {
        synchronized (this) {
            if (receiverRegistered) {
                // The flag check matters because Android throws IllegalArgumentException when
                // asked to unregister a receiver that is not registered.
                appContext.unregisterReceiver(wifiReceiver);
                receiverRegistered = false;
                AnalyticsLog.debug(TAG, "Stop get wifi info.");
            }
        }
    }

    @Override
    public void onForeground() {
        // Only gates updateWifiInfo; a broadcast missed while backgrounded is not replayed, so the
        // next report waits for a later state change.
        collectEnabled = true;
    }

    @Override
    public void onBackground() {
        collectEnabled = false;
    }

    @LifecycleCallback
    @Override
    public void onProcessStart(Event<String> args) {
        // If the guard fails, the receiver stays unregistered until a later switcher change
        // registers it.
        if (!ContextGuard.checkContext(TAG, "onProcessStart")) {
            return;
        }
        startCollecting();
    }

    @Override
    public void onSwitchersChanged(Switcher... switchers) {
        // A switcher change registers or unregisters the receiver based on the Wi-Fi switch and
        // the GDPR flag.
        if (!TeemoContext.getInstance().isGdprEnabled() && isWifiSwitchOn()) {
            // lastWifiInfo is not cleared on unregister, so after the receiver is registered again
            // the same access point is not reported a second time.
            registerWifiReceiver();
        } else {
            unregisterWifiReceiver();
        }
    }

}
