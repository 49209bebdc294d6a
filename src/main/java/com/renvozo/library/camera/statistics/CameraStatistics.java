/*
 * A statistics reporter base. Each subclass constructor stores itself as the static instance, and
 * the report, track and event methods are empty hooks a subclass overrides. The static helpers
 * take the reporter as an argument. toRuleEntries copies a string map into an array of rule
 * entries, and toParams returns the same result.
 */
package com.renvozo.library.camera.statistics;

import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.camera.statistics.event.EventSession;
import com.renvozo.library.camera.statistics.fps.FpsStatisticsData;
import java.util.Map;
import org.json.JSONObject;

public abstract class CameraStatistics {
    /**
     * The reporter made last; the app makes one.
     */
    private static volatile CameraStatistics instance;

    protected CameraStatistics() {
        // The volatile write lets other threads see the newest reporter without locking.
        instance = this;
    }

    public static Object getInstance() {
        return null;
    }

    public static IntentFilterRule.RuleEntry[] toRuleEntries(Map<String, String> map) {
        // The array is sized from map.size(), so an empty map gives an empty array and a null map
        // throws NullPointerException.
        IntentFilterRule.RuleEntry[] entries = new IntentFilterRule.RuleEntry[map.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries follow the map's iteration order: a LinkedHashMap {a=1, b=2} gives
            // [RuleEntry(a, 1), RuleEntry(b, 2)], while a HashMap gives no set order.
            entries[i++] = new IntentFilterRule.RuleEntry(entry.getKey(), entry.getValue());
        }
        return entries;
    }

    public static IntentFilterRule.RuleEntry[] toParams(Map<String, String> map) {
        return toRuleEntries(map);
    }

    public void reportMap(String text, Map<String,String> map) {
    }

    public void reportJson(String text, JSONObject jSONObject, String text2) {
    }

    public void reportValue(String text, String text2, String text3) {
    }

    public void reportName(String text) {
    }

    public void report(String text, Map map) {
    }

    public static void reportFpsData(FpsStatisticsData fpsStatisticsData, Map<String,String> map, String text, CameraStatistics cameraStatistics, boolean enabled, boolean enabled2, Map<String,String> map2) {
    }

    public static void reportJsonEvent(String text, JSONObject jSONObject, CameraStatistics cameraStatistics, String text2) {
    }

    public void trackEvent(String text, Map<String,String> map) {
    }

    public static void fillParams(EventSession eventSession, Map<String,String> map, String text, CameraStatistics cameraStatistics, boolean enabled, boolean enabled2, Object value) {
    }

    public static int describeEvent(String text) {
        return 0;
    }

    public void reportEvent(String text) {
    }

    public void reportEventWithParams(String text, Map<String,String> map) {
    }
}
