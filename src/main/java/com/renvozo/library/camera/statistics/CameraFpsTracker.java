/*
 * Measures camera preview frame pacing and sends it through the CameraStatistics given to the
 * constructor, along with camera-open success or failure, as JSON metrics. onPreviewFrame runs
 * once per preview frame. It lets the first 3000 ms of a session pass, then timestamps every later
 * frame as a sample, tracking the span from first to last sample and whether any gap exceeded 200
 * ms. A change of preview type, or a call to onPreviewStop, sends the accumulated figures via
 * reportFps; the stop path then clears all state with reset. Both paths share state under one
 * lock, and the fps metric is only sent after an open report has set the camera type.
 */
package com.renvozo.library.camera.statistics;

import android.text.TextUtils;

import com.renvozo.library.trace.EngineClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相机fps上报
 */
public class CameraFpsTracker {

    /**
     * These public constants are for callers; onPreviewFrame and the open reports accept any
     * string and do not compare against them.
     */
    public static final String MODE_RECORD = "record";
    public static final String MODE_PREVIEW = "preview";
    public static final String TYPE_CAMERA1 = "Camera1";
    public static final String TYPE_CAMERA2 = "Camera2";

    private CameraStatistics statistics;

    public CameraFpsTracker(CameraStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Timestamps come from System.nanoTime; windowStartTime marks a session's first frame and
     * starts the 3000 ms warm-up, while firstSampleTime and lastSampleTime bound the sampled
     * frames.
     */
    private volatile long windowStartTime;
    private volatile long lastSampleTime;
    private volatile long firstSampleTime;
    /**
     * fpsSampleCount counts frames taken as samples after the warm-up; for frameCount only the
     * zero value is tested, to mark where a new window starts.
     */
    private volatile int fpsSampleCount;
    private volatile int frameCount;
    //是否出现过fps卡顿
    private volatile boolean fpsStuck;
    /**
     * Span from the first sample to the latest one, only updated from the second sample on.
     */
    private volatile long previewTime;
    //前置采样标识
    private volatile boolean needSample;

    private long previewWidth;
    private long previewHeight;

    private volatile String previewType;
    private volatile String cameraType;
    //拍照，录像标识
    private volatile String recordMode;

    /**
     * Serialises onPreviewFrame and onPreviewStop so a stop cannot report and reset halfway
     * through a frame update.
     */
    private Object lock = new Object();

    /**
     * Sends nothing unless type, size and camera type are all set, more than 6000 ms has been
     * sampled and there are at least two samples. cam_fps_count is fpsSampleCount - 1, the number
     * of frame intervals inside preview_time: 211 samples over 7000 ms give cam_fps_count 210,
     * about 30 fps. JSON errors are only printed.
     */
    private void reportFps(String mTraceId) {
        if (!TextUtils.isEmpty(previewType) && previewWidth != 0 && previewHeight != 0 && !TextUtils.isEmpty(cameraType)) {
            if (previewTime > 3000 * 2 && fpsSampleCount > 1) {
                try {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("category", "metric");
                    itemObj.put("name", "camera_sdk_fps");

                    JSONObject labelObj = new JSONObject();
                    labelObj.put("preview_type", previewType);
                    labelObj.put("cam_type", cameraType);
                    itemObj.put("label", labelObj);

                    JSONObject metricObj = new JSONObject();
                    metricObj.put("cam_fps_count", fpsSampleCount - 1);
                    metricObj.put("preview_time", previewTime);
                    metricObj.put("preview_video_height", previewHeight);
                    metricObj.put("preview_video_width", previewWidth);
                    metricObj.put("fps_stuck", fpsStuck ? 1 : 0);
                    itemObj.put("metric", metricObj);

                    JSONObject baggageObj = new JSONObject();
                    baggageObj.put("record_mode", recordMode);
                    baggageObj.put("trace_id", mTraceId);
                    itemObj.put("baggage", baggageObj);
                    statistics.reportJson("camera_sdk_operate", itemObj, "camera_sdk_fps");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * if the preview type changed, report last fps, and reset some field according to new frame.
     *
     * @param type        Camera1 OR Camera2
     * @param width       previewSize width
     * @param height      previewSize height
     */
    public void onPreviewFrame(String type, String recordMode, int width, int height, String traceId) {
        synchronized (lock) {
            // Frames with an empty type or a zero dimension are dropped without touching any
            // counter.
            if (TextUtils.isEmpty(type) || width == 0 || height == 0) {
                return;
            }
            // A different non-null type closes the current session, whose figures are reported
            // first. Counters restart, and needSample makes every following frame a sample at once
            // instead of waiting out another warm-up. This frame itself is not counted.
            if (previewType != null && !previewType.equals(type)) {
                reportFps(traceId);
                previewWidth = width;
                previewHeight = height;
                previewType = type;
                frameCount = 0;
                fpsSampleCount = 0;
                fpsStuck = false;
                needSample = true;
                return;
            }
            this.recordMode = recordMode;
            previewType = type;
            previewWidth = width;
            previewHeight = height;
            long currentTime = System.nanoTime();
            // The first frame after a reset or type change opens the warm-up window.
            if (frameCount == 0) {
                windowStartTime = currentTime;
            }
            // windowStartTime is positive after any first frame, so once 3000 ms have passed, or
            // needSample is set, every frame becomes a sample.
            if (windowStartTime > 0 && (EngineClock.toMillis(currentTime - windowStartTime) > 3000 || needSample)) {
                if (fpsSampleCount == 0) {
                    firstSampleTime = currentTime;
                } else {
                    // A gap over 200 ms between consecutive samples marks the session as stuck;
                    // the flag stays set until reset or a type change.
                    if (lastSampleTime > 0 && EngineClock.toMillis(currentTime - lastSampleTime) > 200) {
                        fpsStuck = true;
                    }
                    previewTime = EngineClock.toMillis(currentTime - firstSampleTime);
                }
                lastSampleTime = currentTime;
                fpsSampleCount++;
            }
            frameCount++;
        }
    }

    /**
     * Reports the session if it qualifies, then clears every field including cameraType, so the
     * next session's fps report needs a new open report.
     */
    public void onPreviewStop(String traceId) {
        synchronized (lock) {
            reportFps(traceId);
            reset();
        }
    }

    /**
     * Sends an open-camera metric with camera_state 0 and the error text in baggage. It also
     * stores the type that later fps reports are labelled with, without taking the lock.
     */
    public void reportOpenFailed(String type, String errorInfo, String traceId) {
        this.cameraType = type;
        try {
            JSONObject itemObj = new JSONObject();
            itemObj.put("category", "metric");
            itemObj.put("name", "camera_sdk_open_camera");

            JSONObject labelObj = new JSONObject();
            labelObj.put("camera_type", cameraType);
            itemObj.put("label", labelObj);

            JSONObject metricObj = new JSONObject();
            metricObj.put("camera_state", 0);
            itemObj.put("metric", metricObj);

            JSONObject baggageObj = new JSONObject();
            baggageObj.put("fail_type", errorInfo);
            baggageObj.put("trace_id", traceId);
            itemObj.put("baggage", baggageObj);
            statistics.reportJson("camera_sdk_operate", itemObj, "camera_sdk_open_camera");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same metric with camera_state 1 and no fail_type.
     */
    public void reportOpenSucceeded(String type, String traceId) {
        this.cameraType = type;
        try {
            JSONObject itemObj = new JSONObject();
            itemObj.put("category", "metric");
            itemObj.put("name", "camera_sdk_open_camera");

            JSONObject labelObj = new JSONObject();
            labelObj.put("camera_type", cameraType);
            itemObj.put("label", labelObj);

            JSONObject metricObj = new JSONObject();
            metricObj.put("camera_state", 1);
            itemObj.put("metric", metricObj);

            JSONObject baggageObj = new JSONObject();
            baggageObj.put("trace_id", traceId);
            itemObj.put("baggage", baggageObj);
            statistics.reportJson("camera_sdk_operate", itemObj, "camera_sdk_open_camera");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears session fields without taking the lock. lastSampleTime is left as is, but it is only
     * compared after a session's first sample overwrites it.
     */
    public void reset() {
        previewTime = 0;
        frameCount = 0;
        fpsSampleCount = 0;
        windowStartTime = 0;
        firstSampleTime = 0;
        previewType = null;
        previewWidth = 0;
        previewHeight = 0;
        cameraType = null;
        fpsStuck = false;
        needSample = false;
        recordMode = null;
    }
}
