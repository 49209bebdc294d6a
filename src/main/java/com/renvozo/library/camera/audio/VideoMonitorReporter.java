/*
 * Gathers statistics for one camera video recording and sends them once as a JSON metric through a
 * ReportDelegate. Callers set labels (camera type, video type, codec preload, bitrate, sizes),
 * bracket the recording with startRecord and stopRecord, count frames through the on-frame
 * callbacks, and end with finishRecord, which builds and sends the event. The reported flag lets
 * finishRecord send only once until reset clears it and the counters for the next recording.
 * Record and preview sizes are static, so every instance shares them.
 */
package com.renvozo.library.camera.audio;

import android.text.TextUtils;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import com.renvozo.library.trace.EngineClock;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMonitorReporter {
    public static String defaultVideoCodec;
    public static String defaultVideoFormat;
    private volatile String videoType;
    private volatile String camType;
    private volatile boolean reported;
    private volatile boolean preLoadCodec;
    /**
     * Stays -1 until finishRecord stores 1 or 0, and is set before the event is built, so a sent
     * report carries only 0 or 1.
     */
    private volatile int recordResult = -1;
    private volatile String recordResultStr;
    private volatile String errorType;
    private volatile int bitrate;
    private volatile int dropFrameCount;
    private long startTime;
    private long endTime;
    private volatile int previewFrameCount;
    private volatile int recordFrameCount;

    /**
     * Static: a size set through any instance is what every instance reports, and reset leaves it
     * unchanged.
     */
    private static int recordVideoWidth = 0;
    private static int recordVideoHeight = 0;
    private static int previewVideoWidth = 0;
    private static int previewVideoHeight = 0;

    private ReportDelegate reportDelegate;

    static {
        ANRTrace.enter(44157);
        defaultVideoCodec = "hevc";
        defaultVideoFormat = "mp4";
        ANRTrace.exit(44157);
    }

    public VideoMonitorReporter(ReportDelegate reportDelegate) {
        this.reportDelegate = reportDelegate;
    }

    /**
     * Clears the once-only flag, counters, result fields and times; camType, videoType,
     * preLoadCodec and bitrate stay and are reused by the next report.
     */
    public void reset() {
        ANRTrace.enter(44142);
        reported = false;
        dropFrameCount = 0;
        recordResult = -1;
        recordResultStr = null;
        errorType = null;
        startTime = 0L;
        endTime = 0L;
        recordFrameCount = 0;
        previewFrameCount = 0;
        ANRTrace.exit(44142);
    }

    public void startRecord() {
        ANRTrace.enter(44143);
        startTime = EngineClock.now();
        ANRTrace.exit(44143);
    }

    public void stopRecord() {
        ANRTrace.enter(44144);
        endTime = EngineClock.now();
        ANRTrace.exit(44144);
    }

    /**
     * 上报录制指标
     */
    private void reportRecord() {
        ANRTrace.enter(44145);
        try {
            // The event has label (strings), metric (numbers) and baggage (bitrate) parts. A
            // JSONException is logged when logging is on, and the event is dropped.
            JSONObject json = new JSONObject();
            json.put("category", "metric");
            json.put("name", "camera_sdk_video_record");
            JSONObject jsonObject = new JSONObject();
            // org.json's put with a null value removes the key, so unset camType, videoType or
            // result string leave those keys out.
            jsonObject.put("cam_type", camType);
            jsonObject.put("video_type", videoType);
            jsonObject.put("pre_load_codec", preLoadCodec);
            jsonObject.put("record_result_str", recordResultStr);
            if (!TextUtils.isEmpty(errorType)) {
                jsonObject.put("error_type", errorType);
            }
            json.put("label", jsonObject);
            JSONObject metricObject = new JSONObject();
            metricObject.put("record_result", recordResult);
            // Example: startTime 1000 and endTime 6000 give 5000, which convertDuration turns into
            // the reported duration; stopRecord must run first or endTime is still 0.
            metricObject.put("record_duration", EngineClock.convertDuration(endTime - startTime));
            metricObject.put("preview_frame_count", previewFrameCount);
            metricObject.put("record_frame_count", recordFrameCount);
            metricObject.put("record_drop_frame_count", dropFrameCount);
            //视频录制分辨率
            metricObject.put("record_video_height", recordVideoHeight);
            metricObject.put("record_video_width", recordVideoWidth);
            //预览分辨率
            metricObject.put("preview_video_height", previewVideoHeight);
            metricObject.put("preview_video_width", previewVideoWidth);
            json.put("metric", metricObject);
            JSONObject baggageObject = new JSONObject();
            baggageObject.put("bitrate", bitrate);
            json.put("baggage", baggageObject);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("VideoMonitorReporter", "video report = " + json);
            }
            // If the delegate has no reporter, the event is silently dropped.
            reportDelegate.report("camera_sdk_operate", json, "camera_sdk_video_record");
        } catch (JSONException e) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.error("VideoMonitorReporter", e);
            }
        }
        ANRTrace.exit(44145);
    }

    private void reportOnce() {
        ANRTrace.enter(44146);
        // reported is set before building, so a repeated finishRecord before reset sends nothing,
        // even if the first build failed.
        if (reported) {
            ANRTrace.exit(44146);
            return;
        }
        reported = true;
        reportRecord();
        ANRTrace.exit(44146);
    }

    public void setBitrate(int i) {
        ANRTrace.enter(44147);
        bitrate = i;
        ANRTrace.exit(44147);
    }

    public void setRecordVideoSize(int width, int height) {
        ANRTrace.enter(44148);
        recordVideoWidth = width;
        recordVideoHeight = height;
        ANRTrace.exit(44148);
    }

    public void setCamType(String str) {
        ANRTrace.enter(44151);
        camType = str;
        ANRTrace.exit(44151);
    }

    public void setPreLoadCodec(boolean z) {
        ANRTrace.enter(44150);
        preLoadCodec = z;
        ANRTrace.exit(44150);
    }

    public void finishRecord(boolean result, String str) {
        ANRTrace.enter(44152);
        // Example: finishRecord(false, "timeout") gives record_result 0, "failure" and error_type
        // "timeout"; a null or empty str omits error_type.
        recordResult = result ? 1 : 0;
        recordResultStr = result ? "success" : "failure";
        errorType = str;
        reportOnce();
        ANRTrace.exit(44152);
    }

    public void onDropFrame() {
        ANRTrace.enter(44153);
        ++dropFrameCount;
        ANRTrace.exit(44153);
    }

    public void onPreviewFrame() {
        ANRTrace.enter(44154);
        ++previewFrameCount;
        ANRTrace.exit(44154);
    }

    public void onRecordFrame() {
        ANRTrace.enter(44155);
        ++recordFrameCount;
        ANRTrace.exit(44155);
    }

    public void setVideoTypeName(String str) {
        ANRTrace.enter(44156);
        videoType = str;
        ANRTrace.exit(44156);
    }

    public void setPreviewVideoSize(int width, int height) {
        ANRTrace.enter(44149);
        previewVideoWidth = width;
        previewVideoHeight = height;
        ANRTrace.exit(44149);
    }

}
