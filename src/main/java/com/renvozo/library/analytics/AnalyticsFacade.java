/*
 * Static entry points that turn the facade's own enums and maps into AnalyticsSdk calls. An
 * EventType becomes an int code, Map entries become RuleEntry arrays, and a Permission becomes a
 * Switcher. Each method wraps its SDK call in an ANRTrace begin and end pair and keeps no state of
 * its own.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Map;

public class AnalyticsFacade {
    public static void logEvent(String id) {
        ANRTrace.begin(51893);
        AnalyticsSdk.trackEvent(id);
        ANRTrace.end(51893);
    }

    /**
     * Maps ACTION to 1, DEBUG to 2, AUTO to 3 and IMAGE to 4; any constant not listed keeps 1. A
     * null type throws NullPointerException in the switch. Each map entry becomes a RuleEntry in
     * key-set order with its value kept even if null, and a null map throws.
     */
    public static void logTypedEventWithParams(String eventId, EventType eventType, Map<String, String> map) {
        ANRTrace.begin(51896);
        int type = 1;
        switch (eventType) {
            case ACTION:
                type = 1;
                break;
            case DEBUG:
                type = 2;
                break;
            case AUTO:
                type = 3;
                break;
            case IMAGE:
                type = 4;
                break;
        }
        ArrayList<RuleEntry> list = new ArrayList<>();
        for (String k : map.keySet()) {
            list.add(new RuleEntry(k, map.get(k)));
        }
        AnalyticsSdk.trackEvent(type, 0, eventId, list.toArray(new RuleEntry[list.size()]));
        ANRTrace.end(51896);
    }

    /**
     * Uses the same code mapping as logTypedEventWithParams but passes null rather than an empty
     * entry array.
     */
    public static void logTypedEvent(String eventId, EventType type) {
        ANRTrace.begin(51895);
        int eventType = 1;
        switch (type) {
            case ACTION:
                eventType = 1;
                break;
            case DEBUG:
                eventType = 2;
                break;
            case AUTO:
                eventType = 3;
                break;
            case IMAGE:
                eventType = 4;
                break;
        }
        AnalyticsSdk.trackEvent(eventType, 0, eventId, null);
        ANRTrace.end(51895);
    }

    /**
     * Builds one RuleEntry per map key in key-set order; a null map throws NullPointerException.
     */
    public static void logEventWithParams(String id, Map<String, String> map) {
        ANRTrace.begin(51894);
        ArrayList<RuleEntry> list = new ArrayList<>();
        for (String k : map.keySet()) {
            list.add(new RuleEntry(k, map.get(k)));
        }
        AnalyticsSdk.trackEvent(id, list.toArray(new RuleEntry[list.size()]));
        ANRTrace.end(51894);
    }

    /**
     * Each permission maps to the Switcher of the same name and is switched off; a permission
     * without a mapping is skipped. enablePermissions does the same with switchOnAll.
     */
    public static void disablePermissions(Permission... permissions) {
        ANRTrace.begin(51897);
        for (Permission permission : permissions) {
            Switcher permissionSwitcher = null;
            switch (permission) {
                case WIFI:
                    permissionSwitcher = Switcher.WIFI;
                    break;
                case NETWORK:
                    permissionSwitcher = Switcher.NETWORK;
                    break;
                case APP_LIST:
                    permissionSwitcher = Switcher.APP_LIST;
                    break;
                case LOCATION:
                    permissionSwitcher = Switcher.LOCATION;
                    break;
            }
            if (permissionSwitcher != null) {
                AnalyticsSdk.switchOffAll(permissionSwitcher);
            }
        }
        ANRTrace.end(51897);
    }

    public static void enablePermissions(Permission... permissions) {
        ANRTrace.begin(51898);
        for (Permission permission : permissions) {
            Switcher permissionSwitcher = null;
            switch (permission) {
                case WIFI:
                    permissionSwitcher = Switcher.WIFI;
                    break;
                case NETWORK:
                    permissionSwitcher = Switcher.NETWORK;
                    break;
                case APP_LIST:
                    permissionSwitcher = Switcher.APP_LIST;
                    break;
                case LOCATION:
                    permissionSwitcher = Switcher.LOCATION;
                    break;
            }
            if (permissionSwitcher != null) {
                AnalyticsSdk.switchOnAll(permissionSwitcher);
            }
        }
        ANRTrace.end(51898);
    }

    /**
     * True only if every mapped switcher is on. A call with no permissions, or with only unmapped
     * ones, returns true. The loop checks every switcher and does not stop at the first false.
     */
    public static boolean arePermissionsEnabled(Permission... permissions) {
        ANRTrace.begin(51899);
        boolean result = true;
        for (Permission permission : permissions) {
            Switcher permissionSwitcher = null;
            switch (permission) {
                case WIFI:
                    permissionSwitcher = Switcher.WIFI;
                    break;
                case NETWORK:
                    permissionSwitcher = Switcher.NETWORK;
                    break;
                case APP_LIST:
                    permissionSwitcher = Switcher.APP_LIST;
                    break;
                case LOCATION:
                    permissionSwitcher = Switcher.LOCATION;
                    break;
            }
            if (permissionSwitcher != null) {
                result = result & AnalyticsSdk.isSwitchOn(permissionSwitcher);
            }
        }
        ANRTrace.end(51899);
        return result;
    }

    public static void setUserId(String distChannel) {
        ANRTrace.begin(51900);
        AnalyticsSdk.setUserId(distChannel);
        ANRTrace.end(51900);
    }

    public static String getGid() {
        ANRTrace.begin(51901);
        String sdkVersion = AnalyticsSdk.getGid();
        ANRTrace.end(51901);
        return sdkVersion;
    }

    public static int getGidStatus() {
        ANRTrace.begin(51902);
        int gidStatus = AnalyticsSdk.getGidStatus();
        ANRTrace.end(51902);
        return gidStatus;
    }

    public static void trackPageStart(String ads) {
        ANRTrace.begin(51903);
        AnalyticsSdk.trackPageStart(ads);
        ANRTrace.end(51903);
    }

    public static void trackPageStop(String ab) {
        ANRTrace.begin(51904);
        AnalyticsSdk.trackPageStop(ab);
        ANRTrace.end(51904);
    }

    /**
     * Uses AnalyticsSdk.setLocationLegacy for the coordinates.
     */
    public static void setLocation(double latitude, double longitude) {
        ANRTrace.begin(51905);
        AnalyticsSdk.setLocationLegacy(latitude, longitude);
        ANRTrace.end(51905);
    }

    public static int getVersionCode() {
        ANRTrace.begin(51906);
        int gidStatus = AnalyticsSdk.getVersionCode();
        ANRTrace.end(51906);
        return gidStatus;
    }

    public static String getVersionName() {
        ANRTrace.begin(51907);
        String sdkVersion = AnalyticsSdk.getVersionName();
        ANRTrace.end(51907);
        return sdkVersion;
    }

    /**
     * Delegates to AnalyticsSdk.onKillProcess; this method does not end the process itself.
     */
    public static void killProcess() {
        ANRTrace.begin(51892);
        AnalyticsSdk.onKillProcess();
        ANRTrace.end(51892);
    }
}
