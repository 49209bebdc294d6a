/*
 * Measures frame rate on the input and output sides of a render pipeline, each side with its own
 * FpsSampler. Results reach registered listeners on the main thread. The nested builder supplies
 * the interval, one optional listener per side, debug logging and time collection, and the
 * constructor registers listeners before it creates the samplers. A sampler's callback is posted
 * to the main looper, where that side's listener list is walked: input listeners get a null
 * analysis, output listeners get the sampler's map. The engine calls startStatistics when preview
 * starts, onFrameRendered for each frame and release when it shuts down.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 渲染帧率管理类
 */
public class RenderFpsManager {

    /**
     * 采样时长参数无效
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Listeners for the input side; addInputListener keeps duplicates out, so each listener is
     * called once per sample.
     */
    private final List<FpsListener> inputListeners = new ArrayList<>();
    //输出帧率监听列表
    private final List<FpsListener> outputListeners = new ArrayList<>();
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copied from the builder and INVALID_VALUE when never set; this class only returns it from
     * getInterval and never hands it to a sampler.
     */
    private int intervalMs;
    private FpsSampler inputSampler;
    private FpsSampler outputSampler;
    /**
     * Created once per side, on the first listener added, then reused; it reads the live list, so
     * later additions need no new callback.
     */
    private FpsSampler.SampleListener inputAnalysisListener;
    private FpsSampler.SampleListener outputAnalysisListener;
    /**
     * Holds the builder's timeCollecting flag; it enables both samplers and decides whether
     * onFrameRendered builds a timing map.
     */
    private boolean debugEnabled;

    private RenderFpsManager(RenderFpsManagerBuilder builder) {
        intervalMs = RenderFpsManagerBuilder.getInterval(builder);
        debugEnabled = builder.timeCollecting;
        // Runs before initSamplers, so attachInputAnalysis builds the callback but cannot attach
        // it yet, since inputSampler is still null.
        if (RenderFpsManagerBuilder.getInputListener(builder) != null) {
            addInputListener(RenderFpsManagerBuilder.getInputListener(builder));
        }
        if (RenderFpsManagerBuilder.getOutputListener(builder) != null) {
            addOutputListener(RenderFpsManagerBuilder.getOutputListener(builder));
        }

        if (RenderFpsManagerBuilder.isDebugLog(builder)) {
            // Debug listeners are added after the builder's listeners, so they are called after
            // them on each sample.
            addInputListener(new FpsListener() {
                @Override
                public void onFpsUpdated(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> analysis) {
                    if (ThrottledCameraLog.isDebugEnabled()) {
                        ThrottledCameraLog.info("MTRenderFpsManager", "input updateFps:" + fps + " currTime:" + System.currentTimeMillis());
                    }
                }
            });

            addOutputListener(new FpsListener() {
                @Override
                public void onFpsUpdated(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> analysis) {
                    if (ThrottledCameraLog.isDebugEnabled()) {
                        ThrottledCameraLog.info("MTRenderFpsManager", "outFps updateFps:" + fps + " currTime:" + System.currentTimeMillis());
                    }

                    // Feeds each output analysis back through recordAnalysis, which hands it to
                    // the output sampler.
                    if (analysis != null) {
                        recordAnalysis(analysis);
                    }
                }
            });
        }
        initSamplers();
    }

    /**
     * Attaching after both samplers exist picks up callbacks built during construction; with no
     * listeners on a side, the callback is null and setListener receives null.
     */
    private void initSamplers() {
        outputSampler = new FpsSampler("OutputFps");
        inputSampler = new FpsSampler("InputFps");
        attachOutputAnalysis();
        attachInputAnalysis();
        outputSampler.setEnabled(debugEnabled);
        inputSampler.setEnabled(debugEnabled);
    }

    private void attachInputAnalysis() {
        // Builds the callback only once, and only when an input listener exists; if none existed
        // at construction, the first later addInputListener builds it and attaches it to the
        // existing sampler.
        if (inputAnalysisListener == null && inputListeners.size() > 0) {
            inputAnalysisListener = new FpsSampler.SampleListener() {
                @Override
                public void onSample(final long fps, Map<String, FpsSampler.AnalysisEntity> analysis) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The list is read when the Runnable runs, not when the sample was
                            // taken, so listeners added or removed in between change who is
                            // called.
                            for (int i = 0; i < inputListeners.size(); i++) {
                                FpsListener listener = inputListeners.get(i);
                                if (listener != null) {
                                    // The input side passes no timing data, so its listeners
                                    // always see a null analysis.
                                    listener.onFpsUpdated(fps, null);
                                }
                            }
                        }
                    });
                }
            };
        }
        if (inputSampler != null) {
            inputSampler.setListener(inputAnalysisListener);
        }
    }

    private void attachOutputAnalysis() {
        if (outputAnalysisListener == null && outputListeners.size() > 0) {
            outputAnalysisListener = new FpsSampler.SampleListener() {
                @Override
                public void onSample(final long fps, final Map<String, FpsSampler.AnalysisEntity> analysis) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < outputListeners.size(); i++) {
                                FpsListener listener = outputListeners.get(i);
                                if (listener != null) {
                                    listener.onFpsUpdated(fps, analysis);
                                }
                            }
                        }
                    });
                }
            };
        }
        if (outputSampler != null) {
            outputSampler.setListener(outputAnalysisListener);
        }
    }

    /**
     * 复位输入帧率
     */
    void resetInputFps() {
        // The input side keeps no timings, so both the map and the window name are null.
        inputSampler.flushWindow(null, null);
    }

    /**
     * 添加帧率监听器
     *
     * @param listener 输入帧率监听器
     */
    void addInputListener(FpsListener listener) {
        // Adding the same listener twice is a no-op apart from the attach call.
        if (!inputListeners.contains(listener)) {
            inputListeners.add(listener);
        }
        attachInputAnalysis();
    }

    /**
     * 添加输出帧率监听器
     *
     * @param listener 输出帧率监听器
     * @hide
     */
    @RestrictTo(LIBRARY_GROUP)
    public void addOutputListener(FpsListener listener) {
        if (!outputListeners.contains(listener)) {
            outputListeners.add(listener);
        }
        attachOutputAnalysis();
    }

    public void removeListener(FpsListener listener) {
        // Removes from both sides, because one listener may be registered on both; the sample
        // callbacks stay attached and just walk a shorter list.
        inputListeners.remove(listener);
        outputListeners.remove(listener);
    }

    /**
     * 停止采样
     */
    void stopInputSampling() {
        inputSampler.reset();
    }

    /**
     * 取得采样时长
     *
     * @return 采样时长
     */
    int getInterval() {
        return intervalMs;
    }

    /**
     * 重置
     *
     * @hide
     */
    @RestrictTo(LIBRARY_GROUP)
    public void onReset() {
    }

    /**
     * 记录完整耗时，耗时统计启动时处理
     *
     * @param analysis 耗时统计map
     */
    public void recordAnalysis(Map<String, FpsSampler.AnalysisEntity> analysis) {
        if (analysis == null) {
            return;
        }
        // Passes the current number of output listeners along with the map.
        outputSampler.release(outputListeners.size(), analysis);
    }

    /**
     * 停止采样
     */
    public void stopOutputSampling() {
        outputSampler.reset();
    }

    /**
     * 记录耗时的开始和结束，以便统计耗时
     *
     * @param timings   耗时记录
     * @param className 类名
     * @hide
     */
    @RestrictTo(LIBRARY_GROUP)
    public void recordTiming(Map<String, Long> timings, String className) {
        outputSampler.flushWindow(timings, className);
    }

    /**
     * Fps更新回调函数定义
     */
    @MainThread
    public interface FpsListener {
        /**
         * Fps回调
         *
         * @param fps      回调的最新Fps
         * @param analysis 取得的渲染耗时统计
         */
        @MainThread
        void onFpsUpdated(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> analysis);
    }

    /**
     * RenderFpsManager构建器
     */
    public static final class RenderFpsManagerBuilder {
        /**
         * Defaults to INVALID_VALUE through the constructor below.
         */
        private int sampleInterval;
        private FpsListener inputListener;
        private FpsListener outputListener;
        private boolean debugLog;
        //是否开启耗时统计
        boolean timeCollecting;

        public RenderFpsManagerBuilder() {
            debugLog = false;
            timeCollecting = false;
            sampleInterval = INVALID_VALUE;
        }

        /**
         * Static accessors let the enclosing constructor read the builder's private fields.
         */
        static int getInterval(RenderFpsManagerBuilder builder) {
            return builder.sampleInterval;
        }

        static FpsListener getInputListener(RenderFpsManagerBuilder builder) {
            return builder.inputListener;
        }

        static FpsListener getOutputListener(RenderFpsManagerBuilder builder) {
            return builder.outputListener;
        }

        static boolean isDebugLog(RenderFpsManagerBuilder builder) {
            return builder.debugLog;
        }

        public RenderFpsManager build() {
            return new RenderFpsManager(this);
        }

        /**
         * 设置是否启用Fps测量结果日志
         *
         * @param debugLog 是否在日志中输出Fps数据,默认为false
         * @return 设定的配置对象
         */
        public RenderFpsManagerBuilder setDebugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public RenderFpsManagerBuilder setInputListener(FpsListener listener) {
            this.inputListener = listener;
            return this;
        }

        public RenderFpsManagerBuilder setOutputListener(FpsListener listener) {
            this.outputListener = listener;
            return this;
        }

        /**
         * 设置Fps采样区间
         *
         * @param sampleInterval 采样区间
         * @return 设定的配置对象
         */
        public RenderFpsManagerBuilder setSampleInterval(int sampleInterval) {
            this.sampleInterval = sampleInterval;
            return this;
        }

        /**
         * 设置是否采集耗时数据
         * @param timeCollecting 是否采集耗时数据
         * @return  设定的配置对象
         */
        public RenderFpsManagerBuilder setTimeCollecting(boolean timeCollecting) {
            this.timeCollecting = timeCollecting;
            // Sets the static collector flag at once, before build is called and for every user of
            // TimeConsumingCollector, not only this manager.
            TimeConsumingCollector.enabled = timeCollecting;
            return this;
        }
    }


    // What the camera input engine calls.

    /**
     * The manager the camera input counts its incoming frames into.
     */
    public RenderFpsManager getDetectConfig() {
        // Returns this same instance, so counts made through it land in these samplers.
        return this;
    }

    /**
     * Starts a new sampling window on both sides when the preview starts.
     */
    public void startStatistics() {
        // Resets both samplers together, so input and output windows start from the same moment.
        inputSampler.reset();
        outputSampler.reset();
    }

    /**
     * One frame left the consumer: counts it into the output window, with the time since the
     * frame's start under "frame_render_interval" and the output size as the window's name.
     */
    public void onFrameRendered(long frameStartNanos, String sizeText) {
        Map<String, Long> timings = null;
        // The timing map is built only when time collection is on and the start is positive; a
        // zero or negative start sends null timings, but the frame is still counted.
        if (debugEnabled && frameStartNanos > 0) {
            timings = new java.util.HashMap<>();
            // For a frame started 8,000,000 clock units earlier, the difference of 8,000,000 goes
            // through EngineClock.toMillis and is stored under one key.
            timings.put("frame_render_interval", com.renvozo.library.trace.EngineClock.toMillis(com.renvozo.library.trace.EngineClock.now() - frameStartNanos));
        }
        // The output size text becomes the window name passed with each frame.
        outputSampler.flushWindow(timings, sizeText);
    }

    /**
     * Stops both samplers and drops every listener, when the engine is destroyed.
     */
    public void release() {
        inputSampler.reset();
        outputSampler.reset();
        // The sample callbacks stay attached, so any samples still pending are delivered to empty
        // lists; listeners added later reuse those callbacks.
        inputListeners.clear();
        outputListeners.clear();
    }
}
