/*
 * Sends camera statistics events to the analytics pipeline through one instance that is created
 * when the class loads. reportMap is the main path. It adds three device-level fields to the event
 * map, may write a readable breakdown to the throttled camera log through logDetailedStatistics,
 * and then forwards every event except camera operation events through AnalyticsAgent2. reportName
 * and reportValue forward a bare event or a single key/value pair without these fields.
 * reportToApm defers to the parent class and adds a debug line. Most methods wrap their body in
 * matching ANRTrace.enter/exit calls, and exit is repeated before each early return.
 */
package com.elrovio.statistics;

import android.text.TextUtils;

import com.elrovio.util.DeviceLevel;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.statistics.StatisticsTeemoImpl;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.analytics.intent.IntentFilterRule.RuleEntry;
import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.Map;

import org.json.JSONObject;

/**
 * 具体上报统计
 */
public class CameraStatisticsImpl extends StatisticsTeemoImpl {

    private static final String TAG7 = "MTCameraStatisticsImpl";

    /**
     * Built once in the static block, so getInstance2 never returns null and needs no locking.
     */
    private static final CameraStatisticsImpl INSTANCE;//单例类
    /**
     * Written by setReportEnabled and read back by isReportEnabled; it is false until it is set,
     * like any Java boolean field.
     */
    private boolean reportEnabled;//上报功能是否可以启用的标识位
    /**
     * Null until obtainApmAgent first runs, and after that shared by all callers; it is only read
     * and written under the class lock there.
     */
    private static ApmClient apmAgent;

    static {
        ANRTrace.enter(4440);
        // The static block runs once at class load, so INSTANCE exists before any caller can reach
        // getInstance2.
        INSTANCE = new CameraStatisticsImpl();
        apmAgent = null;
        ANRTrace.exit(4440);
    }

    public static CameraStatisticsImpl getInstance2() {
        ANRTrace.enter(4431);
        ANRTrace.exit(4431);
        return INSTANCE;
    }


    //懒加载 APM 客户端
    private static ApmClient obtainApmAgent() {
        // Locking on the class object makes the null check and the construction one step, so
        // concurrent first calls build only one client.
        synchronized (CameraStatisticsImpl.class) {
            ANRTrace.enter(4432);
            if (apmAgent == null) {
                apmAgent = new ApmClient.ApmClientBuilder(BaseApplication.getApplication())
                        .build();
                // The ad id is attached only when the client is first built. If it is empty at
                // that moment, later calls return the same client without trying again.
                if (!TextUtils.isEmpty(AnalyticsAgent2.getAdId())) {
                    apmAgent.getDataEngine().setAdId(AnalyticsAgent2.getAdId());
                }
            }
            ApmClient obj = apmAgent;
            ANRTrace.exit(4432);
            return obj;
        }
    }

    private CameraStatisticsImpl() {
    }

    public boolean isReportEnabled() {
        ANRTrace.enter(4433);
        boolean z = reportEnabled;
        ANRTrace.exit(4433);
        return z;
    }

    public void setReportEnabled(boolean reportEnabled) {
        ANRTrace.enter(4434);
        this.reportEnabled = reportEnabled;
        ANRTrace.exit(4434);
    }

    @Override
    public void reportMap(String eventId, Map<String, String> values) {
        ANRTrace.enter(4435);
        // An empty map is dropped before anything is added, so nothing is logged or sent for it. A
        // null map throws here. Past this point the map is changed in place, so callers must pass
        // a mutable map and will find the three added keys in it afterwards.
        if (values.size() == 0) {
            ANRTrace.exit(4435);
            return;
        }
        //补充上报cpu等级信息
        values.put("device_level",DeviceLevel.getDeviceLevel()+"");
        // Together with device_level above, these keys must be added before the logging below,
        // because logDetailedStatistics reads device_level and device_level_source back out of
        // this same map.
        values.put("device_level_source",DeviceLevel.getRawScore()+"");
        values.put("cpu_mapping_failed_code",DeviceLevel.getRawLevel()+"");
        
        //细分统计项打印
        if (ThrottledCameraLog.isEnabled()) {
            // The detailed breakdown is built only while throttled camera logging is on, so
            // turning the log off skips all of the string work.
            ThrottledCameraLog.log("MTCameraStatisticsImpl", "[StatisticsLog]report statistics data to teemo" +
                    ",name:" + eventId +
                    ",map:" + values);
            logDetailedStatistics(eventId, values);
        }
        //相机操作事件不上报
        if ("camera_sdk_operate".equals(eventId)) {
            // Camera operation events stop here. They get the device fields and are printed, but
            // they never reach AnalyticsAgent2.
            ANRTrace.exit(4435);
            return;
        }
        // The map, with its added fields, goes through CameraStatistics.toParams before sending.
        // The two leading integers are the same as in reportName and reportValue.
        AnalyticsAgent2.logEventWithParams(
                1,
                1004,
                eventId,
                CameraStatistics.toParams(values)
        );
        ANRTrace.exit(4435);
    }

    @Override
    public void reportName(String eventId) {
        ANRTrace.enter(4436);
        // Unlike reportMap, this sends the bare event with no device fields and no
        // camera_sdk_operate filter.
        AnalyticsAgent2.logEventWithParams(
                1,
                1004,
                eventId);
        ANRTrace.exit(4436);
    }

    @Override
    public void reportValue(String eventId, String key, String value) {
        ANRTrace.enter(4437);
        // Sends one key/value pair wrapped in a RuleEntry, again without device fields or the
        // camera_sdk_operate filter.
        AnalyticsAgent2.logEventWithParams(
                1,
                1004,
                eventId,
                new RuleEntry(key, value));
        ANRTrace.exit(4437);
    }

    @Override
    public void reportToApm(String eventName, JSONObject values) {
        ANRTrace.enter(4438);
        // The parent handles the report first. The debug line runs only after it returns, and it
        // needs values to be non-null for toString.
        super.reportToApm(eventName, values);
        Debug.e("ApmEventReporter", eventName + ":" + values.toString());
        ANRTrace.exit(4438);
    }

    /**
     * 打印细分统计项属性
     */
    public void logDetailedStatistics(String eventId, Map<String, String> values) {
        ANRTrace.enter(4439);
        // Collects one indented line per key. Most keys print only when they are present, but the
        // FPS lines and the two device lines are always appended.
        StringBuilder propertyBuilder = new StringBuilder();
        if ("camera_sdk_operate".equals(eventId)) {
            // The "Event:" header is appended only for cold_boot or cold_boot_error_data. A map
            // holding only warm_boot therefore prints its line with no header.
            if (values.containsKey("cold_boot")) {
                propertyBuilder.append("Event:").append("\n    " + "冷启动：")
                        .append(values.get("cold_boot"));
            }
            if (values.containsKey("special_cold_boot")) {
                propertyBuilder
                        .append("\n    " + "冷启动特殊：")
                        .append(values.get(
                                "special_cold_boot"));
            }
            if (values.containsKey("warm_boot")) {
                propertyBuilder.append("\n    " + "热启动：")
                        .append(values.get("warm_boot"));
            }
            if (values.containsKey("special_warm_boot")) {
                propertyBuilder
                        .append("\n    " + "热启动特殊：")
                        .append(values.get(
                                "special_warm_boot"));
            }
            if (values.containsKey("open_camera")) {
                propertyBuilder.append("\n    " + "打开相机：")
                        .append(values.get("open_camera"));
            }
            if (values.containsKey("resume_to_camera")){
                propertyBuilder.append("\n    " + "home恢复相机：")
                        .append(values.get("resume_to_camera"));
            }
            if (values.containsKey("quit_camera")) {
                propertyBuilder.append("\n    " + "退出相机：")
                        .append(values.get("quit_camera"));
            }
            if (values.containsKey("switch_camera")) {
                propertyBuilder.append("\n    " + "切换前后置摄像头：")
                        .append(values.get("switch_camera"));
            }
            if (values.containsKey("switch_ratio")) {
                propertyBuilder.append("\n    " + "切换比例：")
                        .append(values.get("switch_ratio"));
            }
            if (values.containsKey("capture_to_confirm")) {
                propertyBuilder.append("\n    " + "拍后进入相机：")
                        .append(values.get("capture_to_confirm"));
            }
            if (values.containsKey("cold_boot_error_data")) {
                propertyBuilder.append("Event:").append("\n    " + "冷启动，耗时异常！：")
                        .append(values.get("cold_boot_error_data"));
            }
            if (values.containsKey("special_cold_boot_error_data")) {
                propertyBuilder
                        .append("\n    " + "冷启动特殊，耗时异常！：")
                        .append(values.get(
                                "special_cold_boot_error_data"));
            }
            if (values.containsKey("warm_boot_error_data")) {
                propertyBuilder.append("\n    " + "热启动，耗时异常！：")
                        .append(values.get("warm_boot_error_data"));
            }
            if (values.containsKey("special_warm_boot_error_data")) {
                propertyBuilder
                        .append("\n    " + "热启动特殊，耗时异常！：")
                        .append(values.get(
                                "special_warm_boot_error_data"));
            }
            if (values.containsKey("open_camera_error_data")) {
                propertyBuilder.append("\n    " + "打开相机，耗时异常！：")
                        .append(values.get("open_camera_error_data"));
            }
            if (values.containsKey("resume_to_camera_error_data")){
                propertyBuilder.append("\n    " + "home恢复相机，耗时异常！：")
                        .append(values.get("resume_to_camera_error_data"));
            }
            if (values.containsKey("quit_camera_error_data")) {
                propertyBuilder.append("\n    " + "退出相机，耗时异常！：")
                        .append(values.get("quit_camera_error_data"));
            }
            if (values.containsKey("switch_camera_error_data")) {
                propertyBuilder.append("\n    " + "切换前后置摄像头，耗时异常！：")
                        .append(values.get("switch_camera_error_data"));
            }
            if (values.containsKey("switch_ratio_error_data")) {
                propertyBuilder.append("\n    " + "切换比例，耗时异常！：")
                        .append(values.get("switch_ratio_error_data"));
            }
            if (values.containsKey("capture_to_confirm_error_data")) {
                propertyBuilder.append("\n    " + "拍后进入相机，耗时异常！：")
                        .append(values.get("capture_to_confirm_error_data"));
            }
        } else if ("camera_sdk_timecosuming".equals(eventId)) {
            // For time-cost events the FPS value and its count are appended whether or not the
            // keys exist. A missing key appends the text null, because
            // StringBuilder.append(String) prints null references that way.
            propertyBuilder.append("FPS:").append("\n   "
                    + "帧率：")
                    .append(values.get("output_fps"));
            propertyBuilder.append("\n    " + "帧率次数：")
                    .append(values.get("output_fps_count"));
            if (values.containsKey("effect_id")) {
                propertyBuilder.append("\n    " + "效果id：")
                        .append(values.get("effect_id"));
            }
            if (values.containsKey("primary_total")) {
                propertyBuilder.append("\n    " + "Primary总耗时：")
                        .append(values.get("primary_total"));
            }
            if (values.containsKey("render_total")) {
                propertyBuilder.append("\n    " + "Render总耗时：")
                        .append(values.get("render_total"));
            }
            if (values.containsKey("one_frame_handle")) {
                propertyBuilder.append("\n    " + "每帧总耗时：")
                        .append(values.get("one_frame_handle"));
            }
            // Recording is judged only by whether the EncodeTextureOutputReceiver key is present;
            // its value is never read. The number comes from the _count key, so a count of 120
            // prints 120 followed by 帧.
            if (values.containsKey("EncodeTextureOutputReceiver")) {
                propertyBuilder.append("\n    " + "是否录制：是，有")
                        .append(values.get("EncodeTextureOutputReceiver_count"));
                propertyBuilder.append("帧");
            } else {
                propertyBuilder.append("\n    " + "是否录制：否");
            }
        }
        // Device lines are appended for every event id, even one that matches neither branch. They
        // rely on reportMap having inserted these keys, so a direct call with a plain map prints
        // null for both.
        propertyBuilder.append("\n    " + "设备等级：")
                .append(values.get("device_level"));
        propertyBuilder.append("\n    " + "设备等级来源：")
                .append(values.get("device_level_source"));

        // The line is written without checking isEnabled again here, because reportMap already
        // checks it before calling.
        ThrottledCameraLog.log("StatisticTest", "[StatisticTest]上报到大数据后台：" + propertyBuilder.toString());
        ANRTrace.exit(4439);
    }

    /**
     * The device fields every camera event carries (the same ones reportMap adds), handed to the
     * APM reporter so that its events carry them too.
     */
    public Map<String, String> getReportConfig() {
        // A new map is built on each call, so the values reflect DeviceLevel at call time and
        // callers may change the map. With capacity 4 and the default 0.75 load factor the
        // threshold is 3, so the three entries fit without a resize.
        Map<String, String> config = new java.util.HashMap<>(4);
        config.put("device_level", DeviceLevel.getDeviceLevel() + "");
        config.put("device_level_source", DeviceLevel.getRawScore() + "");
        config.put("cpu_mapping_failed_code", DeviceLevel.getRawLevel() + "");
        return config;
    }
}
