/*
 * Each reportJson call reaches the base class first, then the APM upload, then, if the strategy
 * lists the name, flattenJson and reportMap. flattenJson merges nested label, metric, baggage and
 * actions objects into one flat string map. The same flattening feeds printAnalysis, which runs
 * only while ThrottledCameraLog is enabled. It logs running per-key averages for open-camera and
 * capture events, or a one-off fps breakdown. putLabel, putMetric and putField add a value to an
 * existing section of a report before it is sent. APM uploads are skipped until initApm has run.
 */
package com.renvozo.library.camera.statistics;

import android.app.Application;
import android.text.TextUtils;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.camera.strategy.CameraStrategy;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.renderarch.arch.input.camerainput.EventAnalysisEntity;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends camera statistics to APM and, for names the camera strategy lists, also as
 * flattened key/value events through AnalyticsSdk.
 */
public class StatisticsTeemoImpl extends CameraStatistics {

    private static String TAG = "StatisticsTeemoImpl";
    private ApmClient apmClient;
    /**
     * Created lazily by printAnalysis; maps an event name to per-key accumulators so averages
     * build up over repeated events.
     */
    private Map<String, Map<String, FpsSampler.AnalysisEntity>> analysisEntities;
    /**
     * How many times printAnalysis has logged each event name, printed after 总次数.
     */
    private Map<String, Integer> eventCounts;
    /**
     * Each KEYS list pairs by index with the LABELS list that follows it: 11, 5 and 6 entries.
     */
    private static final List<String> OPEN_CAMERA_KEYS = new ArrayList<String>() {
        {
            add("total_time");
            add("before_camera_build");
            add("camera_build");
            add("before_open_preview");
            add("open_preview");
            add("build_to_create");
            add("create_to_resume");
            add("egl_core_prepare");
            add("gl_resource_init");
            add("start_preview");
            add("handle_first_frame");
        }
    };
    private static final List<String> OPEN_CAMERA_LABELS = new ArrayList<String>() {
        {
            add("总耗时");
            add("1-构建相机前");
            add("2-构建相机");
            add("3-打开预览前业务");
            add("4-打开预览");
            add("3.1-build完到MTCamera.onCreate");
            add("3.2-MTCamera.onCreate完到MTCamera.onResume");
            add("4.1-egl构建");
            add("4.2-初始化gl资源");
            add("4.3-开启相机预览");
            add("4.4-处理第一帧");
        }
    };

    private static final List<String> CAPTURE_EVENT_KEYS = new ArrayList<String>() {
        {
            add("total_time");
            add("before_capture_ext");
            add("detected_ext");
            add("capture_effect_image_ext");
            add("make_effect_dur");
        }
    };
    private static final List<String> CAPTURE_EVENT_LABELS = new ArrayList<String>() {
        {
            add("总耗时");
            add("1-截屏前耗时");
            add("3-检测耗时");
            add("6-效果图渲染耗时");
            add("9-拍后默认效果耗时");
        }
    };
    private static final List<String> FPS_KEYS = new ArrayList<String>() {
        {
            add("primary_all_required_detections");
            add("ScreenTextureOutputReceiver");
            add("render_total");
            add("input_fps");
            add("output_fps");
            add("output_fps_count");
        }
    };
    private static final List<String> FPS_LABELS = new ArrayList<String>() {
        {
            add("所有检测总耗时");
            add("渲染上屏耗时");
            add("渲染线程总耗时");
            add("输入帧率");
            add("输出帧率");
            add("历时（秒）");
        }
    };

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private volatile static StatisticsTeemoImpl instance = null;

    public static StatisticsTeemoImpl getInstance() {
        if (instance == null) {
            synchronized (StatisticsTeemoImpl.class) {
                if (instance == null) {
                    instance = new StatisticsTeemoImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Copies every leaf into one flat map, so names from different sections share one key space
     * and a later one overwrites an earlier one. "category" and missing values are skipped,
     * "function" is stored as "name", each object in an "actions" array is flattened into the same
     * map, and nested objects recurse. The CameraFpsTracker fps report yields keys such as name,
     * preview_type, cam_type, cam_fps_count, preview_time, fps_stuck and trace_id.
     */
    private void flattenJson(JSONObject jsonObject, Map<String, String> map) {
        Iterator<String> iterator = jsonObject.keys();
        // A JSON error stops the walk of this object, but entries already copied stay in the map.
        try {
            while (iterator.hasNext()) {
                String name = iterator.next();
                if ("category".equals(name) || jsonObject.opt(name) == null) {
                    continue;
                }
                if ("function".equals(name)) {
                    map.put("name", jsonObject.getString("function"));
                } else {
                    if ("actions".equals(name) && jsonObject.get("actions") instanceof JSONArray) {
                        JSONArray actions = jsonObject.getJSONArray("actions");
                        int length = jsonObject.getJSONArray("actions").length();
                        for (int i = 0; i < length; i++) {
                            flattenJson(actions.getJSONObject(i), map);
                        }
                    } else {
                        if (jsonObject.get(name) instanceof JSONObject) {
                            flattenJson(jsonObject.getJSONObject(name), map);
                        } else {
                            // getString coerces numbers and booleans to text, so every map value
                            // is a string.
                            map.put(name, jsonObject.getString(name));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putLabel(String key, String value, JSONObject jsonObject) {
        putField("label", key, value, jsonObject);
    }

    public static void putMetric(String key, long value, JSONObject jsonObject) {
        putField("metric", key, value, jsonObject);
    }

    /**
     * Writes into the module object of the first "actions" entry when that key exists, otherwise
     * into the top-level module object. If that module object is absent, nothing is written.
     * putMetric("x", 5, report) on a report shaped like CameraFpsTracker's adds x:5 under
     * "metric". A non-array "actions" throws inside and is only logged.
     */
    public static void putField(String module, String key, Object value, JSONObject jsonObject) {
        try {
            if (jsonObject.has("actions")) {
                JSONArray jsonArray = jsonObject.getJSONArray("actions");
                if (jsonArray.length() > 0) {
                    JSONObject actionObject = jsonArray.getJSONObject(0);
                    if (actionObject.has(module)) {
                        actionObject.getJSONObject(module).put(key, value);
                    }
                }
            } else {
                if (jsonObject.has(module)) {
                    jsonObject.getJSONObject(module).put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error(TAG, e);
            }
        }
    }

    @Override
    public void reportName(String name) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:" + name);
        }
        AnalyticsSdk.trackEvent(1, 1004, name);
    }

    @Override
    public void reportValue(String name, String key, String value) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:" + name + ",value:" + value);
        }
        AnalyticsSdk.trackEvent(1, 1004, name, new IntentFilterRule.RuleEntry(key, value));
    }

    @Override
    public void reportMap(String name, Map<String, String> map) {
        // An empty map sends nothing, which also covers a listed report whose flattening copied no
        // fields.
        if (map.size() == 0) {
            return;
        }
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[StatisticsLog]report statistics data to teemo,name:" + name + ",map:" + map);
        }
        AnalyticsSdk.trackEvent(1, 1004, name, CameraStatistics.toRuleEntries(map));
    }

    @Override
    public final void reportJson(String module, JSONObject jsonObject, String name) {
        // The base class sees every report, null or empty included; only the steps after this
        // check need content.
        super.reportJson(module, jsonObject, name);
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        reportToApm(module, jsonObject);
        // Analytics events go out only for names the default camera strategy lists; APM gets every
        // non-empty report.
        if (CameraStrategy.getDefault().isTeemoListed(name)) {
            Map<String, String> map = new HashMap<>(16);
            flattenJson(jsonObject, map);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[StatisticsLog]report by apm finish,report by teemo now");
            }
            reportMap(name, map);
        }
    }

    /**
     * Drops the running averages and the count for one event name; called after a non-warm
     * open_camera log.
     */
    protected void clearCache(String name) {
        analysisEntities.remove(name);
        eventCounts.remove(name);
    }

    /**
     * Until this runs, apmClient is null and reportToApm does nothing.
     */
    public void initApm(Application application) {
        apmClient = new ApmClient.ApmClientBuilder(application)
                .build();
    }

    public void reportToApm(String module, JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() == 0) {
            return;
        }
        if (apmClient != null) {
            if (ThrottledCameraLog.isEnabled()) {
                try {
                    ThrottledCameraLog.debug(TAG, jsonObject.toString());
                } catch (Exception e) {
                    ThrottledCameraLog.error(TAG, e);
                }
            }
            apmClient.uploadJson("app_performance", jsonObject, null, null);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[StatisticsLog]report statistics data to apm:" + jsonObject.toString());
            }
        }
    }

    /**
     * Logs only two shapes: a map whose "name" is "open_camera" or "capture_event", and a map
     * without "name" but with "output_fps". Extra keys and labels are used only when both lists
     * are non-empty. labels must have at least as many entries as keys, since both are read by the
     * same index.
     */
    protected void printAnalysis(Map<String, String> finalMap, List<String> keys, List<String> labels) {
        if (finalMap.containsKey("name")) {
            if (analysisEntities == null) {
                analysisEntities = new HashMap<>(8);
            }
            if (eventCounts == null) {
                eventCounts = new HashMap<>(8);
            }
            StringBuilder sb = new StringBuilder();
            String name = finalMap.get("name");
            List<String> newKeys;
            List<String> newLabels;
            String prefix = "";
            boolean removeCache = false;
            //打开相机
            if ("open_camera".equals(name)) {
                // Extra keys go after the fixed open-camera keys; copies keep the static lists
                // unchanged.
                if (keys != null && keys.size() > 0 && labels != null && labels.size() > 0) {
                    newKeys = new ArrayList<>(OPEN_CAMERA_KEYS);
                    newLabels = new ArrayList<>(OPEN_CAMERA_LABELS);
                    newKeys.addAll(keys);
                    newLabels.addAll(labels);

                } else {
                    newKeys = OPEN_CAMERA_KEYS;
                    newLabels = OPEN_CAMERA_LABELS;
                }
                prefix = "打开相机，";
                // Only a "warm" boot_type keeps the accumulators. "cold", any other value or a
                // missing boot_type clears them after this log, so open-camera averages cover the
                // warm events since the last non-warm one.
                if (finalMap.containsKey("boot_type")) {
                    if ("warm".equals(finalMap.get("boot_type"))) {
                        prefix += "热启动";
                        removeCache = false;
                    } else {
                        if ("cold".equals(finalMap.get("boot_type"))) {
                            prefix += "冷启动";
                        }
                        removeCache = true;
                    }
                } else {
                    removeCache = true;
                }
            } else if ("capture_event".equals(name)) {
                if (keys != null && keys.size() > 0 && labels != null && labels.size() > 0) {
                    newKeys = new ArrayList<>(CAPTURE_EVENT_KEYS);
                    newLabels = new ArrayList<>(CAPTURE_EVENT_LABELS);
                    newKeys.addAll(keys);
                    newLabels.addAll(labels);
                } else {
                    newKeys = CAPTURE_EVENT_KEYS;
                    newLabels = CAPTURE_EVENT_LABELS;
                }
                // Capture events never clear their cache, so their averages cover every capture
                // this instance has logged.
                prefix = "截屏";
            } else {
                return;
            }
            sb.append(prefix).append(",");
            Integer count = eventCounts.get(name);
            if (count == null) {
                count = 0;
            }
            count++;
            eventCounts.put(name, count);
            Map<String, FpsSampler.AnalysisEntity> entityMap = analysisEntities.get(name);
            if (entityMap == null) {
                entityMap = new HashMap<>(16);
                analysisEntities.put(name, entityMap);
            }
            for (int i = 0; i < newKeys.size(); i++) {
                String key = newKeys.get(i);
                String label = newLabels.get(i);
                // A missing or empty value counts as 0; a non-numeric one makes Long.parseLong
                // throw NumberFormatException, which is not caught here.
                String valueStr = finalMap.get(key);
                long value = 0;
                if (!TextUtils.isEmpty(valueStr)) {
                    value = Long.parseLong(valueStr);
                }
                FpsSampler.AnalysisEntity analysisEntity = entityMap.get(key);
                if (analysisEntity == null) {
                    analysisEntity = new EventAnalysisEntity();
                    entityMap.put(key, analysisEntity);
                }
                // Negative values are not recorded, but the average is still printed. A first-seen
                // key with a negative value therefore has no samples and prints an average of 0.
                if (value >= 0) {
                    analysisEntity.refreshTime(value);
                }
                // The average uses integer division: a sum of 1000 over a count of 3 prints 333,
                // and an entity with no samples prints 0.
                sb.append(label).append(":").append(analysisEntity.getCount() > 0 ? analysisEntity.getSumTimeConsuming() / analysisEntity.getCount() : 0).append("\n");
            }

            sb.append("总次数:").append(count);
            // The cache is cleared after the text is built, so this log still shows the values
            // being dropped.
            if (removeCache) {
                clearCache(name);
            }
            ThrottledCameraLog.debug(TAG, "[ApmLog]" + sb.toString());
        } else if (finalMap.containsKey("output_fps")) {
            List<String> newKeys;
            List<String> newLabels;
            if (keys != null && keys.size() > 0 && labels != null && labels.size() > 0) {
                newKeys = new ArrayList<>(FPS_KEYS);
                newLabels = new ArrayList<>(FPS_LABELS);
                newKeys.addAll(0, keys);
                newLabels.addAll(0, labels);
            } else {
                newKeys = FPS_KEYS;
                newLabels = FPS_LABELS;
            }
            StringBuilder sb = new StringBuilder("fps耗时信息：\n");
            for (int i = 0; i < newKeys.size(); i++) {
                String key = newKeys.get(i);
                String label = newLabels.get(i);
                String value = finalMap.get(key);
                sb.append(label).append(":").append(value).append("\n");
            }
            ThrottledCameraLog.debug(TAG, "[ApmLog]" + sb.toString());
        }
    }

    /**
     * Logs with only the fixed key lists.
     */
    protected void printLog(JSONObject jsonObject) {
        printLogWithKeys(jsonObject, null, null);
    }

    /**
     * Flattening and analysis run only while logging is enabled, so nothing is computed or cached
     * otherwise.
     */
    protected void printLogWithKeys(JSONObject jsonObject, List<String> keys, List<String> labels) {
        if (ThrottledCameraLog.isEnabled()) {
            Map<String, String> map = new HashMap<>(16);
            flattenJson(jsonObject, map);
            printAnalysis(map, keys, labels);
        }
    }
}
