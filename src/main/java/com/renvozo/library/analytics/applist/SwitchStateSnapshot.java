/*
 * Keeps two JSON maps of "1"/"0" flags, one for SDK switches, privacy controls and sensitive-data
 * modes and one for runtime permission grants, and hands both as strings to EventStoreManager. All
 * the work is in refreshTask. The constructor runs it at once on the calling thread, a switcher
 * change reruns it inline on the callback's thread, and each foreground transition posts it to
 * AnalyticsExecutor. Foreground and background also turn EventDeviceInfoHelper on and off.
 */
package com.renvozo.library.analytics.applist;

import android.Manifest;

import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.SwitcherManager;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;

import org.json.JSONObject;

/**
 * 记录开关和权限状态的集合
 */
public class SwitchStateSnapshot implements SwitcherManager.SwitcherListener, ActivityEvent {

    public static final String KEY_APP_LIST = "s_app_list";
    public static final String KEY_GPS = "s_gps";
    public static final String KEY_WIFI = "s_wifi";
    public static final String KEY_NETWORK = "s_network";
    public static final String KEY_AUTO_LOCATION = "s_auto_location";
    public static final String KEY_SDCARD = "p_sdcard";
    public static final String KEY_IMEI = "p_imei";
    public static final String KEY_WIFI_PERMISSION = "p_wifi";
    public static final String KEY_LOCATION_PERMISSION = "p_location";

    /**
     * Boolean entries use these two strings; sensitive-data entries store the ordinal of their
     * control mode as a decimal string instead.
     */
    public static final String VALUE_ENABLED = "1";
    public static final String VALUE_DISABLED = "0";

    /**
     * Each editor is locked on itself while refreshTask writes it; entries are overwritten on
     * every refresh and never removed.
     */
    private final JsonStore.JsonStoreEditor switchStates = JsonStore.of(new JSONObject());
    private final JsonStore.JsonStoreEditor permissionStates = JsonStore.of(new JSONObject());

    private Runnable refreshTask;

    public SwitchStateSnapshot() {
        refreshTask = new Runnable() {
            @Override
            public void run() {
                TeemoContext context = TeemoContext.getInstance();
                // With no context, nothing is written or pushed, so the store keeps the states
                // from the last successful run, or none.
                if (context == null) {
                    return;
                }
                synchronized (switchStates) {
                    switchStates.put(KEY_APP_LIST,
                            context.isSwitcherEnabled(Switcher.APP_LIST) ? VALUE_ENABLED : VALUE_DISABLED);
                    switchStates.put(KEY_GPS,
                            context.isSwitcherEnabled(Switcher.LOCATION) ? VALUE_ENABLED : VALUE_DISABLED);
                    switchStates.put(KEY_WIFI,
                            context.isSwitcherEnabled(Switcher.WIFI) ? VALUE_ENABLED : VALUE_DISABLED);
                    switchStates.put(KEY_NETWORK,
                            context.isSwitcherEnabled(Switcher.NETWORK) ? VALUE_ENABLED : VALUE_DISABLED);
                    switchStates
                            .put(KEY_AUTO_LOCATION, context.isConfigEnabled() ? VALUE_ENABLED : VALUE_DISABLED);
                    for (PrivacyControl privacyControl : PrivacyControl.values()) {
                        // Keys come from getName in the enum, so a name equal to one of the KEY_
                        // constants above would overwrite that entry.
                        switchStates.put(privacyControl.getName(),
                                context.isPrivacyControlEnabled(privacyControl) ? VALUE_ENABLED : VALUE_DISABLED);
                    }
                    for (SensitiveData sensitiveData : SensitiveData.values()) {
                        // A mode whose ordinal is 2 is stored as "2", so values in this map are
                        // not limited to "1" and "0".
                        switchStates.put(sensitiveData.getName(),
                                String.valueOf(context.getSensitiveDataControl(sensitiveData).ordinal()));
                    }
                }
                synchronized (permissionStates) {
                    // Each permission check has its own try, so one failure leaves that key at its
                    // previous value, or absent on the first run, while the later checks still
                    // run.
                    try {
                        permissionStates.put(KEY_SDCARD, PermissionHelper.hasPermission(context.getContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ? VALUE_ENABLED : VALUE_DISABLED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        permissionStates.put(KEY_IMEI, PermissionHelper.hasPermission(context.getContext(),
                                Manifest.permission.READ_PHONE_STATE) ? VALUE_ENABLED : VALUE_DISABLED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        permissionStates.put(KEY_WIFI_PERMISSION, PermissionHelper.hasPermission(context.getContext(),
                                Manifest.permission.ACCESS_WIFI_STATE) ? VALUE_ENABLED : VALUE_DISABLED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        permissionStates.put(KEY_LOCATION_PERMISSION,
                                PermissionHelper.hasPermission(context.getContext(),
                                        Manifest.permission.ACCESS_FINE_LOCATION) ? VALUE_ENABLED : VALUE_DISABLED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both maps are serialized and pushed together after every run, replacing what the
                // store held before.
                EventStoreManager.setSwitchAndPermissionState(switchStates.toString(), permissionStates.toString());
            }
        };
        // Running synchronously here means the states are in the store as soon as the snapshot is
        // constructed.
        refreshTask.run();
    }

    @Override
    public void onForeground() {
        EventDeviceInfoHelper.setEnabled(true);
        // Posting rather than running inline moves the switch reads and permission checks onto the
        // executor's thread.
        AnalyticsExecutor.getInstance().post(refreshTask);
    }

    @Override
    public void onBackground() {
        EventDeviceInfoHelper.setEnabled(false);
    }

    @Override
    public void onSwitchersChanged(Switcher... switchers) {
        // Runs on whatever thread delivers the callback; the synchronized blocks keep it from
        // interleaving map writes with a posted run.
        refreshTask.run();
    }
}
