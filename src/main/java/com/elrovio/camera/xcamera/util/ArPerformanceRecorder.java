/*
 * Measures the average frame rate of an AR scene over a ten-second window and writes it into the
 * cached AR config. start() records the scene id, a time value and a tag, then arms a pending
 * start. The next addSample() opens the window, and later samples collect in a list. A handler
 * runs reportTask ten seconds later; it totals the samples, rounds them to a per-second rate, and
 * updates or appends the ArItem for the scene in ArConfigCache's response. The static accessors
 * let that Runnable read and write the recorder's fields.
 */
package com.elrovio.camera.xcamera.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ArPerformanceRecorder {

    /**
     * Frame-rate values taken while the window is open; cleared when a window opens and summed by
     * reportTask.
     */
    private final List<Integer> samples;
    private final Lazy handlerLazy;
    /**
     * True only between the window opening in addSample and reportTask running; samples are kept
     * only while it is set.
     */
    private boolean sampling;
    /**
     * Set by start() and consumed by the next addSample(), which opens the window.
     */
    private boolean pendingStart;
    /**
     * Wall-clock millis when the window opened; reportTask measures elapsed time from it.
     */
    private long intervalStart;
    private int sceneId;
    private long sessionStartTime;
    /**
     * Caller-supplied tag, stored into the item's md5 field on report.
     */
    private String sceneTag;

    @NonNull
    private final Runnable reportTask;

    public ArPerformanceRecorder() {
        this.samples = new ArrayList<>();
        // The Handler is built on first use by ArPerformanceRecorderHandlerInitializer.
        this.handlerLazy = LazyKt.lazy(ArPerformanceRecorderHandlerInitializer.INSTANCE);
        // Averages the collected samples over the elapsed seconds and stores the result
        // in the cached config entry for the current scene, creating one if missing.
        this.reportTask = new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(13019);
                // Cleared first so later addSample() calls stop appending while and after the list
                // is summed.
                ArPerformanceRecorder.setSampling(ArPerformanceRecorder.this, false);
                int sum = 0;

                for (Object sample : ArPerformanceRecorder.getSamples(ArPerformanceRecorder.this)) {
                    sum += ((Number) sample).intValue();
                }

                // Elapsed time is cut to whole seconds by long division, and +0.5 rounds the
                // result. Example: sum 295 over 10,400 ms gives 10 s, 29.5 + 0.5 = 30.0, so fps is
                // 30.
                int fps = (int)((float)sum / ((System.currentTimeMillis() - ArPerformanceRecorder.getIntervalStart(ArPerformanceRecorder.this)) / (int)1000.0F) + 0.5F);
                ApiResponse apiResponse = ArConfigCache.INSTANCE.getCachedConfig();

                // With no cached response nothing is stored; the samples stay until the next
                // window clears them.
                if (apiResponse != null) {
                    // Gives a response with no list an empty one, so the append branch below has a
                    // list to add to.
                    if (apiResponse.getData() == null) {
                        apiResponse.setData(new ArrayList<>());
                    }

                    ApiResponse.ArItem existing = null;
                    Iterable iterable = apiResponse.getData();
                    if (iterable == null) {
                        Intrinsics.throwNpe();
                    }

                    // The last entry matching the current scene wins.
                    for (ApiResponse.ArItem item : (Iterable<ApiResponse.ArItem>) iterable) {
                        Integer arId = item.getArId();
                        int sceneId = ArPerformanceRecorder.getSceneId(ArPerformanceRecorder.this);
                        // Items with a null id never match a scene.
                        if (arId == null || arId.intValue() != sceneId) {
                            continue;
                        }

                        existing = item;
                    }

                    // The matched item is updated in place: tag into md5, the computed fps, and
                    // sessionStartTime into memory.
                    if (existing != null) {
                        if (existing == null) {
                            Intrinsics.throwNpe();
                        }

                        existing.setMd5(ArPerformanceRecorder.getTag(ArPerformanceRecorder.this));
                        if (existing == null) {
                            Intrinsics.throwNpe();
                        }

                        existing.setFps(fps);
                        if (existing == null) {
                            Intrinsics.throwNpe();
                        }

                        existing.setMemory(ArPerformanceRecorder.getSessionStartTime(ArPerformanceRecorder.this));
                    } else {
                        // No item for this scene yet, so one is built from the same values and
                        // appended to the data list.
                        ApiResponse.ArItem newItem = new ApiResponse.ArItem();
                        newItem.setArId(ArPerformanceRecorder.getSceneId(ArPerformanceRecorder.this));
                        newItem.setFps(fps);
                        newItem.setMemory(ArPerformanceRecorder.getSessionStartTime(ArPerformanceRecorder.this));
                        newItem.setMd5(ArPerformanceRecorder.getTag(ArPerformanceRecorder.this));
                        List data = apiResponse.getData();
                        if (data == null) {
                            Intrinsics.throwNpe();
                        }

                        data.add(newItem);
                    }
                }
                ANRTrace.a(13019);
            }
        };
    }

    /**
     * These static accessors give the anonymous reportTask access to the fields; each wraps the
     * read or write in its own trace id.
     */
    public static final int getSceneId(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29911);
        int sceneId = arPerformanceRecorder.sceneId;
        ANRTrace.a(29911);
        return sceneId;
    }

    public static final long getSessionStartTime(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29915);
        long sessionStartTime = arPerformanceRecorder.sessionStartTime;
        ANRTrace.a(29915);
        return sessionStartTime;
    }

    public static final String getTag(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29913);
        String sceneTag = arPerformanceRecorder.sceneTag;
        ANRTrace.a(29913);
        return sceneTag;
    }

    public static final List getSamples(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29908);
        List list = arPerformanceRecorder.samples;
        ANRTrace.a(29908);
        return list;
    }

    public static final long getIntervalStart(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29909);
        long intervalStart = arPerformanceRecorder.intervalStart;
        ANRTrace.a(29909);
        return intervalStart;
    }

    public static final boolean isSampling(ArPerformanceRecorder arPerformanceRecorder) {
        ANRTrace.e(29906);
        boolean sampling = arPerformanceRecorder.sampling;
        ANRTrace.a(29906);
        return sampling;
    }

    public static final void setSceneId(ArPerformanceRecorder arPerformanceRecorder, int sceneId) {
        ANRTrace.e(29912);
        arPerformanceRecorder.sceneId = sceneId;
        ANRTrace.a(29912);
    }

    public static final void setSessionStartTime(ArPerformanceRecorder arPerformanceRecorder, long sessionStartTime) {
        ANRTrace.e(29916);
        arPerformanceRecorder.sessionStartTime = sessionStartTime;
        ANRTrace.a(29916);
    }

    public static final void setTag(ArPerformanceRecorder arPerformanceRecorder, String sceneTag) {
        ANRTrace.e(29914);
        arPerformanceRecorder.sceneTag = sceneTag;
        ANRTrace.a(29914);
    }

    public static final void setSampling(ArPerformanceRecorder arPerformanceRecorder, boolean sampling) {
        ANRTrace.e(29907);
        arPerformanceRecorder.sampling = sampling;
        ANRTrace.a(29907);
    }

    public static final void setIntervalStart(ArPerformanceRecorder arPerformanceRecorder, long intervalStart) {
        ANRTrace.e(29910);
        arPerformanceRecorder.intervalStart = intervalStart;
        ANRTrace.a(29910);
    }

    /**
     * The Handler is created once, on first call, and reused for posting and removing reportTask.
     */
    private final Handler getHandler() {
        ANRTrace.e(29902);
        Handler handler = (Handler) handlerLazy.getValue();
        ANRTrace.a(29902);
        return handler;
    }

    @NonNull
    public final Runnable getReportTask() {
        ANRTrace.e(29905);
        Runnable runnable = this.reportTask;
        ANRTrace.a(29905);
        return runnable;
    }

    /**
     * Sets the scene values for the next report and arms a fresh window without sampling yet.
     */
    public final void start(int sceneId, long time, @Nullable String tag) {
        ANRTrace.e(29903);
        this.sceneTag = tag;
        this.sceneId = sceneId;
        this.sessionStartTime = time;
        this.sampling = false;
        this.pendingStart = true;
        // Cancels a report still pending from an earlier window, so that report cannot fire after
        // start() has changed the scene values.
        getHandler().removeCallbacks(this.reportTask);
        ANRTrace.a(29903);
    }

    public final void addSample(int fps) {
        ANRTrace.e(29904);
        // The sample that opens the window is not kept, since sampling is still false at this
        // check.
        if (this.sampling) {
            this.samples.add(fps);
        }

        // The first sample after start() opens a ten-second window, reported when it ends.
        if (this.pendingStart) {
            this.sampling = true;
            this.pendingStart = false;
            this.intervalStart = System.currentTimeMillis();
            this.samples.clear();
            // The report runs ten seconds after the window opens, unless start() removes it first.
            this.getHandler().postDelayed(this.reportTask, (long)10000);
        }

        ANRTrace.a(29904);
    }
}
