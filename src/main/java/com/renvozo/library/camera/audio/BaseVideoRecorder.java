/*
 * Provides the shared base for camera video recorders. It sits in the camera node graph as a
 * listener, keeps the camera, layout, orientation, frame size and crop rectangle that callbacks
 * report, and leaves the actual encoding to subclasses through startRecording, onRecordStop and
 * the other abstract methods. A start goes through startRecord2, which asks canStartRecord first.
 * It then either starts at once or, when the requested record size is larger than the size stored
 * by onPictureSizeChanged in either dimension, asks the render input for a RecordKey and waits for
 * onRecordKeyReady before starting. The pending flag and its params share one lock, and stop,
 * destroy and the key callback each clear them.
 */
package com.renvozo.library.camera.audio;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.node.impl.CameraNode;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.NodeBase.DataNode;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;
import com.renvozo.library.renderarch.arch.input.camerainput.DisplayCameraRenderManager;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * Most callbacks from the implemented interfaces have empty bodies; only the ones that store
 * camera state, the key callback and onDestroy do work here.
 */
public abstract class BaseVideoRecorder implements CameraNode, PreviewListener, OutputNode, ParamsListener,
        CameraLifecycleListener, FrameListener, FocusEventListener {

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    /**
     * Marker annotations with no members, kept in class files, used on orientation and watermark
     * position values.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface OrientationRange {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface WatermarkPositionValue {

    }

    /**
     * Marker with no members that may be placed on fields and parameters.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    public @interface RecordFlag {
    }

    /**
     * Rotation values in degrees; ROTATION_AUTO (-1) is the default orientation of RecordParams.
     */
    public static final int ROTATION_AUTO = -1;
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    /**
     * The crop rectangle last passed to onValidRectChange; null until that callback runs.
     */
    protected RectF cropRect;

    /**
     * Written by both setOrientation and onOrientationChanged.
     */
    protected int orientation;
    protected NodeServer nodesServer;
    protected MTCameraLayout layout;

    protected MTCamera.CameraInfo cameraOptions;
    /**
     * Every server passed to setNodesServer, in arrival order; collectNodeItems walks all of them,
     * while nodesServer holds only the latest.
     */
    private ArrayList<NodeServer> nodes = new ArrayList<>();
    protected AudioProcessor source;
    /**
     * Guards pending and pendingParams together with the key request, so the request and
     * onRecordKeyReady cannot interleave.
     */
    private final Object lock = new Object();
    /**
     * True from the key request until the key callback, a stop or a destroy; volatile because
     * startRecord2 reads it without the lock.
     */
    private volatile boolean pending;
    /**
     * Clock reading taken just before the key request, used only for the debug cost log in
     * logAndStart.
     */
    private long startTime;
    private RecordParams pendingParams;
    private MTCamera.PictureInfo cameraListener;
    private DisplayCameraRenderManager cameraInput;
    /**
     * Key of the last start that waited for a key; onRecordKeyReady compares against it and
     * getRecordSize reads its size. clearPending leaves it in place.
     */
    private RecordKey recordScene;
    protected MTCamera camera;
    private boolean enabled = true;
    /**
     * Incremented for each start whose params carry a record scene, so each RecordKey gets a
     * distinct string id such as "1", then "2".
     */
    private long keyCounter;
    /**
     * Bound to the main looper, so the post helpers run their Runnables on the main thread
     * whichever thread calls them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Area from onPictureSizeChanged; the bound that decides whether a start must wait for a key,
     * and the fallback in getRecordSize.
     */
    private MTCamera.Area previewSize;

    /**
     * Scans every data node of every registered server and keeps the first DisplayCameraRenderManager
     * found; later calls reuse it without scanning again.
     */
    private void findRecordInput() {
        // Once found, the cached instance is reused even if servers are added later.
        if (cameraInput != null) {
            return;
        }
        ArrayList<DataNode> nodeMap = collectNodeItems();
        int size = nodeMap.size();
        for (int i = 0; i < size; i++) {
            if (nodeMap.get(i) instanceof DisplayCameraRenderManager) {
                cameraInput = (DisplayCameraRenderManager) nodeMap.get(i);
                return;
            }
        }
    }

    /**
     * Reached only from a start that waited for its key, so startTime was set by startRecord2 just
     * before the request.
     */
    private void logAndStart(RecordParams params) {
        if (ThrottledCameraLog.isDebug()) {
            ThrottledCameraLog.log("MTVideoRecorder", "on start record cost time:" + EngineClock.elapsed(EngineClock.now() - startTime));
        }
        startRecording(params);
    }

    /**
     * Drops a waiting start; a key that arrives afterwards finds pending false and is ignored.
     */
    private void clearPending() {
        synchronized (lock) {
            if (pending) {
                pending = false;
                pendingParams = null;
            }
        }
    }

    /**
     * Completes a waiting start when the render input hands back its key. A key that does not
     * match recordScene still clears the pending state, so that start is dropped and the caller
     * has to start again.
     */
    @Override
    public void onRecordKeyReady(RecordKey key) {
        synchronized (lock) {
            //判定下key回来的时候pending还是没有被取消
            if (pending) {
                if (recordScene != null && recordScene.isSameAs(key)) {
                    //回来的数据和计算的数据一致，才开始录制
                    logAndStart(pendingParams);
                }
                //强制清除pending状态
                pending = false;
                pendingParams = null;
            }
        }
    }

    /**
     * Stores the opened camera and its info for subclasses; a later open replaces both.
     */
    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        this.camera = camera;
        this.cameraOptions = info;
    }

    @Override
    public void onCameraReady() {

    }

    @Override
    public void setLayout(MTCameraLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPathChanged(String sdCardDir) {
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void onAspectRatioSwitched(@NonNull MTCamera.AspectRatio previous, @NonNull MTCamera.AspectRatio current) {
    }

    @Override
    public void beforeStartPreview(MTCamera.CameraInfo info) {
    }

    @Override
    public void onFirstFrame() {
    }

    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onDisplayRotation(int degrees) {
    }

    @Override
    public void onPreviewReady() {

    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSource(AudioProcessor source) {
        this.source = source;
    }

    @Override
    public void onSurfaceReady() {

    }

    @Override
    public void onPreviewSizeChanged(@NonNull MTCamera.FrameInfo size) {

    }

    /**
     * The area given here, not the one from onPreviewSizeChanged, is what previewSize holds.
     */
    @Override
    public void onPictureSizeChanged(MTCamera.Area size) {
        this.previewSize = size;
    }

    @Override
    public void onValidRectChange(RectF cropAreaInTexture, boolean isPreviewVFlip, Rect facingModeCrop, boolean isPreviewFlipChanged, Rect coreInfoCrop) {
        this.cropRect = cropAreaInTexture;
    }

    @Override
    public void onLayoutChanged(MTCameraLayout layout, Rect previewFullRect, Rect previewContentRect) {

    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle outState) {
    }

    @Override
    public void onStart(CameraContainer container) {
    }

    @Override
    public void onResume(CameraContainer container) {
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPause(CameraContainer container) {
    }

    @Override
    public void onStop(CameraContainer container) {
    }

    @Override
    public void onCameraStop() {
    }

    /**
     * Clears a waiting start so a key arriving after destruction does not begin a recording.
     */
    @Override
    public void onDestroy(CameraContainer container) {
        clearPending();
    }

    /**
     * Each call both replaces the current server and appends it to nodes; passing the same server
     * twice puts its data nodes twice into collectNodeItems.
     */
    @Override
    public void setNodesServer(NodeServer server) {
        this.nodesServer = server;
        nodes.add(server);
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void setCameraListener(@NonNull MTCamera.PictureInfo cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    public void onRelease() {
    }

    /**
     * Only params made here carry this recorder, so only they can start recording through
     * RecordParams.start.
     */
    public RecordParams createRecordParams(String videoDir) {
        return new RecordParams(videoDir, this);
    }

    /**
     * Apart from a debug log, nothing happens when canStartRecord refuses or a start is already
     * waiting. Example: with a stored size of 1280x720 and a 1920x1080 key the width exceeds, so
     * the start waits for the key; a 640x480 key starts at once, as do params with no scene.
     */
    public final void startRecord2(RecordParams params) {
        if (canStartRecord(params) && !pending) {
            RecordKey key = null;
            if (RecordParams.getRecordScene(params) != null) {
                // The counter advances even when the start ends up not waiting.
                keyCounter++;
                key = new RecordKey(String.valueOf(keyCounter), RecordParams.getRecordScene(params));
            }
            // 录制尺寸超过预览尺寸时，等待对应key回调后再开始录制
            if (key != null && (key.getSize().width > previewSize.width || key.getSize().height > previewSize.height)) {
                // Only this branch sets startTime and recordScene, so getRecordSize reports a key
                // size only after a start that waited.
                startTime = EngineClock.now();
                findRecordInput();
                recordScene = key;
                // The key is requested under the lock, so an onRecordKeyReady on the render thread
                // waits until pending is set and cannot drop the key.
                synchronized (lock) {
                    // cameraInput is looked up only once and stays null if no
                    // DisplayCameraRenderManager is among the collected data nodes, in which case
                    // this call throws before pending is set.
                    cameraInput.requestRecordKey(key);
                    pendingParams = params;
                    pending = true;
                }
            } else {
                // No scene, or one that fits inside the stored size: record straight away without
                // touching pending or recordScene.
                startRecording(params);
            }
            return;
        }
        // Reached when canStartRecord refuses or another start is still waiting.
        if (ThrottledCameraLog.isDebug()) {
            ThrottledCameraLog.log("MTVideoRecorder", "isEnableStartRecord false, cancel start, isPending:" + pending);
        }
    }

    /**
     * Clearing first cancels a start still waiting for its key before the subclass stops;
     * onRecordStop runs even when nothing was recording.
     */
    public final void stopRecord2() {
        clearPending();
        onRecordStop();
    }

    public abstract MTCamera.Area getPreviewSize();

    /**
     * Asked before any start; false makes startRecord2 return without recording or requesting a
     * key.
     */
    protected abstract boolean canStartRecord(RecordParams params);

    /**
     * 实际的录制开始
     *
     * @param params
     */
    protected abstract void startRecording(RecordParams params);

    /**
     * Called by stopRecord2 after any waiting start has been cleared.
     */
    protected abstract void onRecordStop();

    /**
     * 录制当前是否开始
     *
     * @return
     */
    public abstract boolean isRecording();

    public abstract long getElapsedTime();

    /**
     * Stored flag, true by default, for subclasses to read through isEnabled.
     */
    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    /**
     * Prefers the last key's size, when both sides are positive, over the stored preview area.
     * Example: a 1920x1080 key gives 1920x1080, while a 0x1080 key falls back to the preview area.
     */
    protected FrameSize getRecordSize() {
        RecordKey key = recordScene;
        if (key != null && key.getSize().width > 0 && key.getSize().height > 0) {
            return new FrameSize(key.getSize().width, key.getSize().height);
        }
        MTCamera.Area size = this.previewSize;
        return new FrameSize(size.width, size.height);
    }

    /**
     * Removes queued posts of that Runnable from the main-thread queue, delayed ones not yet run
     * included.
     */
    protected void removeCallback(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    protected void postToMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed takes it.
     */
    protected void postDelayedToMainThread(Runnable runnable, int delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Builds a new list on each call, holding the data nodes of every registered server in
     * registration order.
     */
    protected ArrayList<DataNode> collectNodeItems() {
        ArrayList<DataNode> list = new ArrayList<>();
        for (NodeServer server : nodes) {
            list.addAll(server.getDataNodes());
        }
        return list;
    }

    /**
     * Joins dir and name with one separator, creates the directory and, when touch is true, an
     * empty file at the path. Example: dir "videos/" and name "/a.mp4" give "videos/a.mp4"; an
     * empty name gives "videos/" plus the current milliseconds plus ".mp4". videoDir must not be
     * null, since endsWith runs before the try.
     */
    protected String buildOutputPath(String videoDir, String videoName, boolean touch) {
        //新路径
        String videoPath;
        // Cuts at the last separator, so only one trailing separator goes: "videos//" becomes
        // "videos/".
        if (videoDir.endsWith(File.separator)) {
            videoDir = videoDir.substring(0, videoDir.lastIndexOf(File.separator));
        }
        // Only one leading separator is removed from the name.
        if (!TextUtils.isEmpty(videoName) && videoName.startsWith(File.separator)) {
            videoName = videoName.substring(1, videoName.length());
        }
        if (TextUtils.isEmpty(videoName)) {
            videoPath = videoDir + File.separator + System.currentTimeMillis() + ".mp4";
        } else {
            videoPath = videoDir + File.separator + videoName;
        }
        // File errors are printed and swallowed; the path is returned even if the directory or
        // file could not be made.
        try {
            File dir = new File(videoDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (touch) {
                //必须提前建好
                File saveVideo = new File(videoPath);
                if (!saveVideo.exists()) {
                    saveVideo.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoPath;
    }

    /**
     * Always creates the file as well as the directory.
     */
    protected String makeOutputPath(String videoDir, String videoName) {
        return buildOutputPath(videoDir, videoName, true);
    }

    /**
     * Subclass builders pass their own type as T so the setters chain without casts; the cast to T
     * in each setter is unchecked.
     */
    public abstract static class RecorderBuilder<T extends RecorderBuilder> {
        protected RecordCallback callback;
        protected RecordCallbackAdapter adapter;
        /**
         * Defaults: autoStart true, debug false, callback and adapter null.
         */
        protected boolean autoStart = true;
        protected boolean debug = false;

        public T setDebug(boolean debug) {
            this.debug = debug;
            return (T) this;
        }

        public T setCallback(RecordCallback callback) {
            this.callback = callback;
            return (T) this;
        }

        public T setAdapter(RecordCallbackAdapter adapter) {
            this.adapter = adapter;
            return (T) this;
        }

        public T setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return (T) this;
        }

        public abstract BaseVideoRecorder build();
    }

    /**
     * String constants grouped in an annotation, which tags the event argument of
     * RecordCallbackAdapter.onEncoderEvent.
     */
    public @interface EncoderEvent {
        String CREATE_VIDEO_ENCODER = "CREATE_VIDEO_ENCODER";
        String CONFIGURE_VIDEO_CODEC = "CONFIGURE_VIDEO_CODEC";
        String CREATE_AUDIO_ENCODER = "CREATE_AUDIO_ENCODER";
        String CONFIGURE_AUDIO_CODEC = "CONFIGURE_AUDIO_CODEC";
        String CREATE_MEDIA_MUXER = "CREATE_MEDIA_MUXER";
        String ENCODER_START = "ENCODER_START";
        String STOP = "STOP";
    }

    /**
     * Source-only annotation whose constants are the codes that tag the errCode argument of
     * RecordCallbackAdapter.onError.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordErrorCode {
        /**
         * 视频录制线程prepare失败，上一个任务未完成
         */
        String PREPARE_ERROR_PREVIOUS_TASK_NOT_COMPLETED = "PREPARE_ERROR_PREVIOUS_TASK_NOT_COMPLETED";
        /**
         * 视频录制线程prepare失败，校验存储卡剩余空间不足
         */
        String PREPARE_ERROR_STORAGE_NOT_ENOUGH = "PREPARE_ERROR_STORAGE_NOT_ENOUGH";
        /**
         * 视频录制线程prepare失败，创建视频编码器失败
         */
        String PREPARE_ERROR_CREATE_VIDEO_ENCODER = "PREPARE_ERROR_CREATE_VIDEO_ENCODER";
        /**
         * 视频录制线程prepare失败，创建音频编码器失败
         */
        String PREPARE_ERROR_CREATE_AUDIO_ENCODER = "PREPARE_ERROR_CREATE_AUDIO_ENCODER";
        /**
         * 视频录制线程prepare失败，配置视频编码器失败
         */
        String PREPARE_ERROR_CONFIGURE_VIDEO_CODEC = "PREPARE_ERROR_CONFIGURE_VIDEO_CODEC";
        /**
         * 视频录制线程prepare失败，配置音频编码器失败
         */
        String PREPARE_ERROR_CONFIGURE_AUDIO_CODEC = "PREPARE_ERROR_CONFIGURE_AUDIO_CODEC";
        /**
         * 视频录制线程prepare失败，创建混合器失败
         */
        String PREPARE_ERROR_CREATE_MEDIA_MUXER = "PREPARE_ERROR_CREATE_MEDIA_MUXER";
        /**
         * 视频录制线程prepare失败，不支持硬编码
         */
        String PREPARE_ERROR_HARDWARE_ENCODE_UNSUPPORTED = "PREPARE_ERROR_HARDWARE_ENCODE_UNSUPPORTED";
        /**
         * 启动视频录制线程失败，工作线程未准备好
         */
        String START_ERROR_ENCODER_NOT_YET_PREPARED = "START_ERROR_ENCODER_NOT_YET_PREPARED";
        /**
         * 启动视频录制线程失败，启动编码器失败
         */
        String START_ERROR_START_ENCODER = "START_ERROR_START_ENCODER";
        /**
         * 停止录制异常，超出最大时长
         */
        String STOP_ERROR_EXCEED_MAXIMUM_DURATION = "STOP_ERROR_EXCEED_MAXIMUM_DURATION";
        /**
         * 停止录制异常，运行时异常
         */
        String STOP_ERROR_RUNTIME_EXCEPTION = "STOP_ERROR_RUNTIME_EXCEPTION";
        /**
         * 停止录制视频异常，录制还未开始
         */
        String STOP_ERROR_RECORD_NOT_YET_START = "STOP_ERROR_RECORD_NOT_YET_START";
        /**
         * 停止录制视频异常，等待第一帧超时
         */
        String STOP_ERROR_WAITTING_FIRST_FRAME_TIME_OUT = "STOP_ERROR_WAITTING_FIRST_FRAME_TIME_OUT";

        /**
         * 停止录制视频异常，未开始录制任务不能停止
         */
        String STOP_ERROR_RECORD_NOT_START = "STOP_ERROR_RECORD_NOT_START";
        /**
         * 视频录制线程prepare失败，无效的输出文件路径
         */
        String PREPARE_ERROR_ILLEGAL_OUTPUT_FILE_PATH = "PREPARE_ERROR_ILLEGAL_OUTPUT_FILE_PATH";
        /**
         * 未授权录制音频
         */
        String AUDIO_PERMISSION_DENIED = "AUDIO_PERMISSION_DENIED";

        /**
         * 开始录制后还没有获取到可用的preview就结束录制
         */
        String STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";

        /**
         * 未知错误
         */
        String UNKNOWN = "UNKNOWN";

        /**
         * RuntimeException退出录制
         */
        String ERROR_RUNTIME_EXCEPTION = "ERROR_RUNTIME_EXCEPTION";

        /**
         * STORAGE_FULL
         * 录制中途SD卡满退出录制
         */
        String STORAGE_FULL = "STORAGE_FULL";

        /**
         * 硬编初始化失败
         */
        String HARDWARE_ENCODE_INIT_FAILED = "HARDWARE_ENCODE_INIT_FAILED";
    }

    /**
     * Every method has a default, so a listener overrides only the events it needs.
     */
    public interface RecordCallback {

        default void onListenerAttached(VideoRecordInfo info) {
        }

        default void onPathReady(String path) {
        }

        /**
         * By default a time update is forwarded to onProgress.
         */
        default void onTimeUpdate(long time) {
            onProgress(time);
        }

        default void onRecordFinished() {
        }

        // What the recorder reports as it goes; listeners take the ones they need.
        default void onProgress(long time) {
        }

        default void onRecordStart() {
        }

        default void onRecordError(String errorCode) {
        }

        /**
         * By default the finish that carries info is forwarded to the argument-less
         * onRecordFinished.
         */
        default void onRecordFinish(VideoRecordInfo info) {
            onRecordFinished();
        }
    }

    /**
     * Overrides onTimeUpdate with an empty body, so an adapter gets no onProgress call unless it
     * overrides onTimeUpdate itself; it adds error, encoder event, encoder error and timestamp
     * hooks, all empty.
     */
    public abstract static class RecordCallbackAdapter implements RecordCallback {

        protected void onTimeStamp(long pts) {

        }

        /**
         * 回调每一次帧会对应的时间戳
         *
         * @param time
         */
        @Override
        public void onTimeUpdate(long time) {

        }

        /**
         * 出错则回调
         */
        public void onError(@RecordErrorCode String errCode, String msg,
                            @Nullable Exception e, String record) {

        }

        /**
         * 编码器相关事件回调
         */
        public void onEncoderEvent(@EncoderEvent String event, String msg, String record) {

        }

        /** An encoder step that failed, with its message, for the named recording. */
        public void onEncoderStatusError(String step, String msg, String record) {

        }
    }

    /**
     * Mutable settings for one recording with chained setters; start works only for params made by
     * createRecordParams, since the public constructor leaves recorder null.
     */
    public static class RecordParams {
        private String videoDir;
        private String videoName;
        private String audioName;
        private boolean audioSeparateSave;
        @OrientationRange
        private int orientation = ROTATION_AUTO;
        /**
         * In milliseconds: 10 * 60 * 1000 is 600000.
         */
        private long maxOutputDuration = 10 * 60 * 1000;    // 600s
        private int watermarkWidth = 0;
        private int watermarkHeight = 0;
        @WatermarkPositionValue
        private int watermarkPosition = 3;
        private Bitmap watermark;
        /**
         * Speed and pitch start at 1; the FloatRange limits on their setters are annotations only
         * and are not checked here.
         */
        private float recordSpeed = 1.f;
        private float audioPitch = 1.f;
        private boolean recordAudio = true;
        private boolean muteWhenAudioDenied;
        private boolean audioTrackOnly;
        private boolean autoMirror = true;
        private int videoWidth;
        private int videoHeight;
        private int videoBitrate;
        private int audioBitrate;
        private int rendererCount;
        private int cropMode = -1;
        private long discardDelta = 0;
        private SpeedCurve timeStamper;
        private ArrayList<SkipTimeValue> skipTimeArray;
        private BaseVideoRecorder recorder;
        /**
         * Set only by createRecordScene; startRecord2 wraps it into a new RecordKey with a
         * numbered id before comparing sizes.
         */
        private RecordKey recordScene;

        public RecordParams(String videoDir) {
            this.videoDir = videoDir;
        }

        private RecordParams(String videoDir, BaseVideoRecorder recorder) {
            this.videoDir = videoDir;
            this.recorder = recorder;
        }

        public RecordParams setAudioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return RecordParams.this;
        }

        public RecordParams setAudioName(String audioName) {
            this.audioName = audioName;
            return RecordParams.this;
        }

        public RecordParams setAutoMirror(boolean autoMirror) {
            this.autoMirror = autoMirror;
            return RecordParams.this;
        }

        public RecordParams setDiscardDelta(long discardDelta) {
            this.discardDelta = discardDelta;
            return RecordParams.this;
        }

        public RecordParams setAudioSeparateSave(boolean audioSeparateSave) {
            this.audioSeparateSave = audioSeparateSave;
            return RecordParams.this;
        }

        public RecordParams setCropMode(int cropMode) {
            this.cropMode = cropMode;
            return RecordParams.this;
        }

        public RecordParams setMaxOutputDuration(long maxOutputDuration) {
            this.maxOutputDuration = maxOutputDuration;
            return RecordParams.this;
        }

        public RecordParams setOrientation(@OrientationRange int orientation) {
            this.orientation = orientation;
            return RecordParams.this;
        }

        public RecordParams setRecordAudio(boolean recordAudio) {
            this.recordAudio = recordAudio;
            return RecordParams.this;
        }

        public RecordParams setAudioPitch(@FloatRange(from = 0.25f, to = 2f) float audioPitch) {
            this.audioPitch = audioPitch;
            return RecordParams.this;
        }

        public RecordParams setAudioTrackOnly(boolean audioTrackOnly) {
            this.audioTrackOnly = audioTrackOnly;
            return RecordParams.this;
        }

        public RecordParams setMuteWhenAudioDenied(boolean muteWhenAudioDenied) {
            this.muteWhenAudioDenied = muteWhenAudioDenied;
            return RecordParams.this;
        }

        public RecordParams setRendererCount(int rendererCount) {
            this.rendererCount = rendererCount;
            return RecordParams.this;
        }

        public RecordParams setRecordSpeed(@FloatRange(from = 0.5f, to = 5f) float recordSpeed) {
            this.recordSpeed = recordSpeed;
            return RecordParams.this;
        }

        /**
         * Not chained, unlike the setters; calling it again replaces the earlier scene.
         */
        public void createRecordScene(int width, int height) {
            recordScene = new RecordKey("record");
            recordScene.setSize(width, height);
        }

        public RecordParams setSkipTimeArray(ArrayList<SkipTimeValue> skipTimeArray) {
            this.skipTimeArray = skipTimeArray;
            return RecordParams.this;
        }

        public RecordParams setTimeStamper(SpeedCurve timeStamper) {
            this.timeStamper = timeStamper;
            return RecordParams.this;
        }

        public RecordParams setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return RecordParams.this;
        }

        public RecordParams setVideoName(String videoName) {
            this.videoName = videoName;
            return RecordParams.this;
        }

        public RecordParams setVideoSize(int videoWidth, int videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            return RecordParams.this;
        }

        public RecordParams setWatermark(@NonNull Bitmap watermark, @WatermarkPositionValue int position, int width, int height) {
            this.watermark = watermark;
            this.watermarkWidth = width;
            this.watermarkHeight = height;
            this.watermarkPosition = position;
            return RecordParams.this;
        }

        /**
         * Does nothing for params built with the public constructor.
         */
        public void start() {
            if (recorder != null) {
                recorder.startRecord2(RecordParams.this);
            }
        }

        public int getAudioBitrate() {
            return audioBitrate;
        }

        public String getAudioName() {
            return audioName;
        }

        public boolean isAutoMirror() {
            return autoMirror;
        }

        public boolean isAudioSeparateSave() {
            return audioSeparateSave;
        }

        public int getCropMode() {
            return cropMode;
        }

        public long getMaxOutputDuration() {
            return maxOutputDuration;
        }

        @OrientationRange
        public int getOrientation() {
            return orientation;
        }

        public boolean isRecordAudio() {
            return recordAudio;
        }

        public boolean isAudioTrackOnly() {
            return audioTrackOnly;
        }

        public boolean isMuteWhenAudioDenied() {
            return muteWhenAudioDenied;
        }

        public float getAudioPitch() {
            return audioPitch;
        }

        protected int getRendererCount() {
            return rendererCount;
        }

        public float getRecordSpeed() {
            return recordSpeed;
        }

        public long getDiscardDelta() {
            return discardDelta;
        }

        /**
         * Leaves out cropMode, recorder and iFrameInterval; an absent curve, skip list or scene
         * prints as empty text.
         */
        @Override
        public String toString() {
            return "RecordParams{" +
                    "mVideoDir='" + videoDir + '\'' +
                    ", mIsAudioSeparateSave=" + audioSeparateSave + '\'' +
                    ", mVideoName='" + videoName + '\'' +
                    ", mAudioName='" + audioName + '\'' +
                    ", mOrientation=" + orientation +
                    ", mMaxOutputVideoDuration=" + maxOutputDuration +
                    ", mWatermarkWidth=" + watermarkWidth +
                    ", mWatermarkHeight=" + watermarkHeight +
                    ", mWatermarkPosition=" + watermarkPosition +
                    ", mWatermark=" + watermark +
                    ", mRecordSpeed=" + recordSpeed +
                    ", mRecordAudioPitch=" + audioPitch +
                    ", mRecordAudio=" + recordAudio +
                    ", mRecordMutelyWhenAudioPermissionDenied=" + muteWhenAudioDenied +
                    ", mRecordAudioTrackOnly=" + audioTrackOnly +
                    ", mAutoMirror=" + autoMirror +
                    ", mVideoWidth=" + videoWidth +
                    ", mVideoHeight=" + videoHeight +
                    ", mVideoBitrate=" + videoBitrate +
                    ", mAudioBitrate=" + audioBitrate +
                    ", mRecordRendererCount=" + rendererCount +
                    ", mDiscardDelta=" + discardDelta +
                    ", mTimeStamper=" + (timeStamper != null ? timeStamper.toString() : "") +
                    ", mSkipTimeArray=" + (skipTimeArray != null ? skipTimeArray.toString() : "") +
                    ", mRecordScene=" + (recordScene != null ? recordScene.toString() : "") +
                    '}';
        }

        public BaseVideoRecorder getRecorder() {
            return recorder;
        }

        public int getWatermarkWidth() {
            return watermarkWidth;
        }

        public int getWatermarkHeight() {
            return watermarkHeight;
        }

        public int getWatermarkPosition() {
            return watermarkPosition;
        }

        public Bitmap getWatermark() {
            return watermark;
        }

        public String getVideoDir() {
            return videoDir;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getVideoBitrate() {
            return videoBitrate;
        }

        public SpeedCurve getTimeStamper() {
            return timeStamper;
        }

        public ArrayList<SkipTimeValue> getSkipTimeArray() {
            return skipTimeArray;
        }

        /**
         * Static accessor so the recorder can read the scene without a public getter.
         */
        static RecordKey getRecordScene(RecordParams params) {
            return params.recordScene;
        }

        /**
         * Seconds between key frames; -1 (the default) keeps the encoder's own setting.
         */
        private int iFrameInterval = -1;

        public RecordParams setIFrameInterval(int iFrameInterval) {
            this.iFrameInterval = iFrameInterval;
            return RecordParams.this;
        }

        public int getIFrameInterval() {
            return iFrameInterval;
        }
    }

    /**
     * Holds two float points, (x1, y1) and (x2, y2), set in the constructor with no setters
     * afterwards.
     */
    public static class SpeedCurve {
        private float x1;
        private float y1;
        private float x2;
        private float y2;

        public SpeedCurve(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        public float getX1() {
            return x1;
        }

        public float getX2() {
            return x2;
        }

        public float getY1() {
            return y1;
        }

        public float getY2() {
            return y2;
        }

        @Override
        public String toString() {
            return "{" +
                    "x1:" + x1 +
                    " y1:" + y1 +
                    " x2:" + x2 +
                    " y2:" + y2 + "}";
        }
    }

    /**
     * Holds a start and end time as floats; the constructor does not check that start comes before
     * end.
     */
    public static class SkipTimeValue {
        private float startTime;
        private float endTime;

        public SkipTimeValue(float startTime, float endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public float getEndTime() {
            return endTime;
        }

        public float getStartTime() {
            return startTime;
        }

        @Override
        public String toString() {
            return "SkipTimeValue{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }

    /**
     * The public start and stop (see startRecord2 and stopRecord2).
     */
    public final void startRecord(RecordParams params) {
        startRecord2(params);
    }

    public final void stopRecord() {
        stopRecord2();
    }

    /**
     * Writes the same field as setLayout.
     */
    public void setCameraLayout(MTCameraLayout layout) {
        this.layout = layout;
    }

    /**
     * The device orientation, kept for recordings whose params leave it automatic.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        setOrientation(orientation);
    }

    /**
     * Zoom does not change a recording.
     */
    @Override
    public void onZoomChanged(int zoom) {
    }

    /*
     * Camera callbacks that the output node and the event and state listeners each declare; a
     * recorder takes no part in them, so they are answered once here.
     */

    public void onCameraOpenFailed(String error) {
    }

    /**
     * Unlike onCameraOpened, this callback does not store the camera or its info.
     */
    public void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo info) {
    }

    public void onCameraStartPreview(MTCamera.CameraInfo info) {
    }

    public void beforeCameraStartPreview() {
    }

    public void beforeCameraSwitch() {
    }

    public void afterCameraSwitch() {
    }

    public void afterCameraClose() {
    }

    /**
     * Recorders build each file's path from the record params' directory; one that takes a fixed
     * path overrides this.
     */
    public void setOutputPath(String path) {
    }
}
