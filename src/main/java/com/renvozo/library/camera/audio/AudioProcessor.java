/*
 * Captures microphone audio for the camera pipeline and passes the PCM bytes to registered
 * listeners, optionally through a speed, pitch, time-stamper or skip-time processor. startRecord
 * launches two sources: the system recorder and an "empty track" worker that paces silent buffers.
 * setRecordEnabled chooses which source's output reaches the listeners. Start, stop and error
 * events reach listeners on the main thread, while data arrives on worker threads. Pausing and
 * stopping coordinate with the empty track through pauseLock, and the speed processor is guarded
 * by speedLock so release cannot overlap processing.
 */
package com.renvozo.library.camera.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.renvozo.library.audio.AudioRecorder;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.component.audio.speed.SpeedProcessor;
import com.renvozo.library.camera.component.audio.speed.SpeedProcessorFactory;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.AudioNode;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.executor.CameraExecutor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AudioProcessor implements AudioNode, FocusEventListener {

    private static final String TAG = "MTAudioProcessor";
    /**
     * Used both for the system recorder and for pacing the empty track, so the two sources produce
     * audio at the same rate.
     */
    private static final int SAMPLE_RATE = 44100;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    /**
     * When true, every system recorder callback returns early and the empty track emits silence
     * instead; when false, the empty track idles.
     */
    private boolean disabled = false;
    private NodeServer nodesServer;
    private Context context;

    @AudioSourceDef
    private int audioSource;
    private int channelConfig;
    private int audioFormat = AudioFormatDef.PCM_16BIT;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the processor, so
     * posted tasks run on that thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set when the system recorder is started with permission and cleared on a recorder error;
     * isRecordingActive also rechecks permission.
     */
    private boolean active;

    private final List<AudioDataListener> listeners = new ArrayList<>();
    private List<DeniedCallback> denialCallbacks = new ArrayList<>();
    /**
     * Scheduled time, from System.nanoTime, of the next silent buffer; -1 means restart the clock
     * from the current time.
     */
    private long lastFrameTime = -1L;
    /**
     * Total nanoseconds of silence emitted since enterPendingMode reset it.
     */
    private long elapsedTime = 0L;

    private AudioRecorder recorder;
    /**
     * Written by start and stop on the caller's thread and read by the empty track's loop, hence
     * volatile; it also keeps a second empty-track thread from starting.
     */
    private volatile boolean recording;
    private volatile boolean paused;

    /**
     * Zero-filled buffer allocated by runEmptyTrack, so its contents are silence; getAudioBuffer
     * exposes it.
     */
    private byte[] audioBuffer;

    /**
     * Serializes process on the recorder thread against flush and release in
     * releaseSpeedProcessor.
     */
    private final Object speedLock = new Object();
    private SpeedProcessorFactory speedFactory;


    /**
     * Volatile so onBuffer can test it without the lock; null means audio passes through
     * unchanged.
     */
    private volatile SpeedProcessor speedProcessor;
    @ModeDef
    private int mode = 1;
    private float speed = 1.0f;
    private float pitch = 1.0f;
    private boolean timeStamperEnabled = false;
    /**
     * Only when this and timeStamperEnabled are both true does the time stamper alone route
     * buffers through the processor.
     */
    private boolean speedTrimmed = false;
    private boolean skipTimeStamped = false;
    /**
     * Duration of one empty-track buffer in nanoseconds, computed in runEmptyTrack.
     */
    private long frameTime;
    /**
     * Shared output slot for process and flush; it is written only while speedLock is held.
     */
    private byte[] processedData;

    /**
     * Guards paused and is the monitor the empty track waits on while paused.
     */
    private final Object pauseLock = new Object();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setRecordEnabled(boolean enabled) {
        // The flag keeps the parameter as given: passing true switches system recorder data off
        // and turns the silent track on.
        this.disabled = enabled;
    }

    /**
     * 暂停录音
     **/
    public void pauseRecord() {
        // Holding pauseLock makes the paused flag change atomic with respect to the empty track's
        // wait loop.
        synchronized (pauseLock) {
            if (recorder != null) {
                recorder.pauseRecord();
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "pauseRecord AudioRecorder");
                }
            } else {
                if (CameraLog.isEnabled()) {
                    CameraLog.error(TAG, "pauseRecord AudioRecorder is null");
                }
            }
            paused = true;
        }
    }

    /**
     * 继续录音
     **/
    public void resumeRecord() {
        synchronized (pauseLock) {
            if (recorder != null) {
                recorder.resumeRecord();
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "resumeRecord AudioRecorder");
                }
            } else {
                if (CameraLog.isEnabled()) {
                    CameraLog.error(TAG, "resumeRecord AudioRecorder is null");
                }
            }
            // notifyAll wakes the empty track blocked in pauseLock.wait so it can continue
            // producing buffers.
            paused = false;
            pauseLock.notifyAll();
        }
    }

    @MainThread
    private void onAudioRecordStart() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "On audio record start.");
        }
        for (int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onStart();
        }
    }

    /**
     * The recorder thread's tasks hand the processor's start, stop and error on to its listeners on the main thread.
     */
    static void notifyRecordStart(Object processor) {
        ((AudioProcessor) processor).onAudioRecordStart();
    }

    /**
     * Casts without checking, so passing anything but an AudioProcessor throws ClassCastException.
     */
    static void notifyRecordStop(Object processor) {
        ((AudioProcessor) processor).onAudioRecordStop();
    }

    static void notifyRecordError(Object processor) {
        ((AudioProcessor) processor).onAudioRecordError();
    }

    /**
     * Runs on whichever worker thread produced the data; the listener list is read without
     * locking.
     */
    @WorkerThread
    private void dispatchAudioData(byte[] data, int bytes, int sampleRate) {
        for (int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onData(data, bytes, sampleRate);
        }
    }

    @MainThread
    private void onPermissionDenied() {
        if (CameraLog.isEnabled()) {
            CameraLog.warn(TAG, "Audio permission denied by the fucking permission manager!");
        }
        // Clearing active makes isRecordingActive report false before the denial callbacks run.
        active = false;
        for (DeniedCallback callback : denialCallbacks) {
            callback.onDenied();
        }
    }

    @MainThread
    private void onAudioRecordStop() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "On audio record stop.");
        }
        for (int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onStop();
        }
    }

    @MainThread
    private void onAudioRecordError() {
        if (CameraLog.isEnabled()) {
            CameraLog.error(TAG, "On audio record error.");
        }
        for (int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).onError();
        }
    }

    /**
     * Listeners from the builder are copied as given, so duplicates added through the builder are
     * kept, unlike addListener which skips them. The context stays unset until beforeCreate.
     */
    private AudioProcessor(Builder builder) {
        this.channelConfig = builder.channelConfig;
        this.audioSource = builder.audioSource;
        this.mode = builder.mode;
        this.listeners.addAll(builder.listeners);
        this.speedFactory = builder.speedFactory;
        this.addDenialCallback(builder.denialCallback);
    }

    /**
     * Needs context, which only beforeCreate sets, so onCreate must run before any start or
     * permission query.
     */
    private boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED;
    }

    private void startSystemRecord() {
        // Without permission it returns before setting active, so nothing is recorded until
        // onRequestPermissionResult starts recording again.
        if (!hasRecordPermission()) {
            if (CameraLog.isEnabled()) {
                CameraLog.error(TAG, "Failed to start record as audio permission denied at runtime.");
            }
            return;
        }
        active = true;
        // A recorder left from an earlier start is reused; stopRecord clears it so the next start
        // builds a new one.
        if (recorder != null) {
            CameraLog.debug(TAG, "initStartSystemRecordAudio has initialized, return");
            return;
        }

        recorder = AudioRecorder.createByteArrayRecorderWithMinSize(
                audioSource,
                SAMPLE_RATE,
                channelConfig,
                audioFormat,
                new AudioRecorder.RecordCallback<byte[]>() {
                    @Override
                    @MainThread
                    public void onStart() {
                        if (disabled) {
                            return;
                        }
                        onAudioRecordStart();
                    }

                    @Override
                    @WorkerThread
                    public void onBuffer(byte[] buffer, int bufferSize) {
                        if (disabled) {
                            return;
                        }

                        // Negative AudioRecord error codes arrive as the size; such buffers are
                        // dropped instead of dispatched.
                        if (bufferSize == AudioRecord.ERROR_BAD_VALUE
                            || bufferSize == AudioRecord.ERROR_INVALID_OPERATION
                        ) {
                            return;
                        }

                        // Fast path: with speed and pitch at 1.0 and no skip times, and the time
                        // stamper either off or not yet trimmed, raw bytes go straight out. For
                        // example, speed 1.5 takes the processor path, as does a trimmed time
                        // stamper at speed 1.0.
                        if (speedProcessor == null || (speed == 1.0f && pitch == 1.0f
                            && (!timeStamperEnabled || !speedTrimmed) && !skipTimeStamped)) {
                            //播放倍速没有改变，直接分发数据
                            dispatchAudioData(buffer, bufferSize, bufferSize);
                            return;
                        }
                        synchronized (speedLock) {
                            // Rechecked under the lock because releaseSpeedProcessor may null the
                            // processor between the unlocked test and this point.
                            if (speedProcessor == null) {
                                dispatchAudioData(buffer, bufferSize, bufferSize);
                                return;
                            }
                            processedData = speedProcessor
                                .process(buffer, bufferSize);
                        }
                        // The third argument of dispatchAudioData carries the raw buffer size
                        // here, so listeners can relate processed output to its input.
                        if (processedData != null && processedData.length != 0) {
                            dispatchAudioData(processedData, processedData.length, bufferSize);
                        } else {
                            //变速处理无输出时，以 -1 标记传递原始数据
                            dispatchAudioData(buffer, -1, bufferSize);
                        }
                    }

                    @Override
                    @MainThread
                    public void onStop() {
                        if (disabled) {
                            return;
                        }
                        onAudioRecordStop();
                    }

                    @Override
                    @MainThread
                    public void onError() {
                        if (disabled) {
                            return;
                        }
                        // A recorder error is reported as a permission denial, which clears active
                        // and calls the denial callbacks.
                        onPermissionDenied();
                    }

                    @Override
                    @MainThread
                    public void onTimeout() {
                        if (disabled) {
                            return;
                        }
                        onAudioRecordError();
                    }

                    @Override
                    @MainThread
                    public void onCancel() {
                        if (disabled) {
                            return;
                        }
                        onAudioRecordError();
                    }
                });
        // If the recorder does not start within 3000 ms, onTimeout reports it to listeners as an
        // error.
        recorder.startRecordWithTimeout(3000L);
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "initStartSystemRecordAudio is completely");
        }
    }

    private void startEmptyTrackRecord() {
        // Checking and setting recording before submitting the task ensures repeated startRecord
        // calls run a single empty-track thread.
        if (recording) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "initStartEmptyTrackRecord is recording. return.");
            }
            return;
        }

        recording = true;

        CameraExecutor.execute(new RecorderTaskHolder(this, "MTRecordAudioTrackThread"));
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "initStartEmptyTrackRecord is completely");
        }
    }

    private void addDenialCallback(DeniedCallback callback) {
        if (callback != null && !this.denialCallbacks.contains(callback)) {
            this.denialCallbacks.add(callback);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addListener(AudioDataListener listener) {
        // Listeners added here are deduplicated by equals; null is ignored.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void onPause(CameraContainer container) {
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public void onResume(CameraContainer container) {
    }

    @Override
    public void onDestroy(CameraContainer container) {
    }

    @Override
    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If RECORD_AUDIO appears more than once, the last entry's grant result decides.
        int index = -1;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                index = i;
            }
        }
        if (index != -1) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                CameraLog.debug(TAG, "onRequestPermissionResult PERMISSION_GRANTED");
                // Granting permission restarts both sources; the empty track's recording guard
                // keeps it from running twice.
                startRecord();
            }
        }
    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {
        beforeCreate(container, savedInstanceState);
    }

    @Override
    public void onStop(@NonNull CameraContainer container) {
        stopRecord();
    }

    @Override
    public void onStart(@NonNull CameraContainer container) {
        startRecord();
    }

    @Override
    public NodeServer getNodesServer() {
        return this.nodesServer;
    }

    public int getAudioFormat() {
        return this.audioFormat;
    }

    public int getAudioSource() {
        return this.audioSource;
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle savedInstanceState) {
    }

    public int getChannelConfig() {
        return this.channelConfig;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public boolean isRecordingActive() {
        // Permission is checked on every call, so revoking it at runtime makes this false even
        // while active is still set.
        return active && hasRecordPermission();
    }

    public void setSpeedTrimmed() {
        speedTrimmed = true;
    }

    @Override
    public void beforeCreate(CameraContainer container, Bundle savedInstanceState) {
        context = container.getContext();
    }

    public static final class Builder {

        @ChannelDef
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        @AudioSourceDef
        private int audioSource = AudioSourceDef.SOURCE_MIC;
        private SpeedProcessorFactory speedFactory;
        private DeniedCallback denialCallback;

        @ModeDef
        private int mode = 1;

        private ArrayList<AudioDataListener> listeners = new ArrayList<>();

        /**
         * Unlike AudioProcessor.addListener, this does not skip duplicates.
         */
        public Builder addListener(@NonNull AudioDataListener listener) {
            listeners.add(listener);
            return this;
        }

        public AudioProcessor build() {
            return new AudioProcessor(this);
        }

        public Builder setSpeedFactory(SpeedProcessorFactory factory) {
            this.speedFactory = factory;
            return this;
        }

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public Builder setDenialCallback(DeniedCallback denialCallback) {
            this.denialCallback = denialCallback;
            return this;
        }

        public Builder setMode(@ModeDef int mode) {
            this.mode = mode;
            return this;
        }
    }

    public void startRecordWithSpeed(@FloatRange(from = 0.5, to = 2.0)
        float newSpeed, @FloatRange(from = 0.25, to = 2.0) float newPitch) {
        // Speed and pitch of exactly 1.0 need no processing, so no processor is created and the
        // fast path stays in use.
        if (newSpeed == 1.0f
            && newPitch == 1.0f
        ) {
            return;
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start record speed. speed:" + newSpeed + " pitch:" + newPitch);
        }

        // Without a factory the request is ignored and speed and pitch stay at 1.0. Otherwise a
        // new processor is configured: init, then speed and pitch, then prepare and mode.
        if (speedFactory != null) {
            speedProcessor = speedFactory.create();
            speedProcessor.init(getChannelCount(this),
                getSampleRate(),
                getAudioFormat());
            speedProcessor.setSpeed(newSpeed);
            speedProcessor.setPitch(newPitch);
            speedProcessor.prepare();
            speedProcessor.setMode(mode);
            speed = newSpeed;
            pitch = newPitch;
        }
    }

    public void startSkipTimeStamper(ArrayList<BaseVideoRecorder.SkipTimeValue> skipTimeValues) {
        if (skipTimeValues == null || skipTimeValues.size() == 0) {
            return;
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start record skip time stamper.");
        }

        // Start and end times are stored in pairs: entry i fills slots 2i and 2i+1, each divided
        // by 1000, so 1500 becomes 1.5.
        float[] skipTimes = new float[skipTimeValues.size() * 2];

        for (int i = 0; i < skipTimeValues.size(); i++) {
            BaseVideoRecorder.SkipTimeValue skipTimeValue = skipTimeValues.get(i);
            skipTimes[i * 2] = (float) skipTimeValue.getStartTime() / 1000;
            skipTimes[i * 2 + 1] = (float) skipTimeValue.getEndTime() / 1000;
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "skip time:" + Arrays.toString(skipTimes));
        }

        if (speedFactory != null) {
            speedProcessor = speedFactory.create();
            speedProcessor.init(getChannelCount(this),
                getSampleRate(),
                getAudioFormat());
            speedProcessor.setSkipTimes(skipTimes, skipTimes.length);
            speedProcessor.prepare();
            speedProcessor.setMode(mode);

            // Set only when a factory exists, so without one onBuffer keeps passing raw data.
            skipTimeStamped = true;
        }
    }

    public void startRecordWithTimeStamper(long baseTime, float x1, float y1, float x2, float y2) {
        // An all-zero base time and curve means no time stamping is requested, so nothing is
        // created.
        if (baseTime == 0f
            && x1 == 0f
            && y1 == 0f
            && x2 == 0f
            && y2 == 0f
        ) {
            return;
        }

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start record time stamper.");
            CameraLog.debug(TAG, "x1:" + x1 + " y1:" + y1 + " x2:" + x2 + " y2:" + y2);
        }

        if (speedFactory != null) {
            speedProcessor = speedFactory.create();
            speedProcessor.init(getChannelCount(this),
                getSampleRate(),
                getAudioFormat());
            speedProcessor.setBaseTime(baseTime);
            speedProcessor.setTimeStamper(x1, y1, x2, y2, 0.002f);
            speedProcessor.prepare();
            speedProcessor.setMode(mode);
            // On its own this flag does not route buffers through the processor; setSpeedTrimmed
            // must also have been called.
            timeStamperEnabled = true;
        }
    }

    private int getChannelCount(AudioProcessor processor) {
        // Any configuration other than stereo counts as one channel.
        return processor.getChannelConfig() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public void startRecord() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "startRecord");
        }
        // The empty track starts first so silent buffers can flow even when permission is missing
        // and the system recorder does not start.
        startEmptyTrackRecord();
        startSystemRecord();
    }

    public void stopRecord() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "Stop record audio.");
        }

        // Nulling the recorder lets the next startSystemRecord build a fresh one instead of
        // returning early.
        if (recorder != null) {
            recorder.stopRecord();
            recorder = null;
        }
        // Clearing recording before notifying lets a paused empty track leave both its wait loop
        // and its main loop.
        recording = false;
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }

        // Releasing last flushes any samples still buffered in the processor to listeners before
        // it is discarded.
        releaseSpeedProcessor();
    }

    protected void releaseSpeedProcessor() {
        // Flags are reset before taking the lock so concurrent onBuffer calls take the fast path
        // instead of waiting on speedLock.
        speed = 1.0f;
        pitch = 1.0f;
        timeStamperEnabled = false;
        speedTrimmed = false;
        skipTimeStamped = false;

        if (speedProcessor != null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "try release record speed.");
            }
            synchronized (speedLock) {
                if (speedProcessor != null) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.debug(TAG, "release record speed in a sync block.");
                    }
                    processedData = speedProcessor.flush();

                    if (processedData != null && processedData.length > 0) {
                        // Flushed tail data is dispatched with 0 as the third argument, since no
                        // raw input buffer corresponds to it.
                        dispatchAudioData(processedData, processedData.length, 0);
                    }

                    speedProcessor.release();
                    speedProcessor = null;
                }
            }
        }
    }

    /**
     * Only 16-bit PCM is declared, matching the two bytes per sample the empty track assumes.
     */
    @IntDef({AudioFormatDef.PCM_16BIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioFormatDef {
        int PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
    }

    @IntDef({
        AudioSourceDef.SOURCE_MIC,
        AudioSourceDef.SOURCE_VOICE_COMMUNICATION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioSourceDef {
        int SOURCE_MIC = MediaRecorder.AudioSource.MIC;

        int SOURCE_VOICE_COMMUNICATION = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    }

    @IntDef({
        ChannelDef.CHANNEL_MONO,
        ChannelDef.CHANNEL_STEREO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelDef {
        int CHANNEL_MONO = AudioFormat.CHANNEL_IN_MONO;

        int CHANNEL_STEREO = AudioFormat.CHANNEL_IN_STEREO;
    }

    /**
     * Declares no allowed values, so it only marks mode fields and parameters and constrains
     * nothing.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface ModeDef {
    }

    public interface AudioDataListener {
        @MainThread
        void onStart();

        @MainThread
        void onStop();

        @MainThread
        void onError();

        /**
         * When the speed processor produced nothing, size is -1 and bytes holds the unprocessed
         * buffer. The third parameter receives a byte count or 0, not a sample rate.
         */
        @WorkerThread
        void onData(byte[] bytes, int size, int sampleRate);
    }

    public interface DeniedCallback {
        void onDenied();
    }

    /**
     * Samples in each buffer of the empty track.
     */
    private static final int EMPTY_TRACK_SAMPLES = 1024;

    /**
     * The empty track (RecorderTaskHolder's thread): while recording, and while the system
     * recorder's data is switched off (setRecordEnabled(true): an audio track only), silence is
     * handed on at the sample rate, so the encoder still gets its audio track. Pausing holds it;
     * stopRecord ends it.
     */
    @WorkerThread
    void runEmptyTrack(RecorderTaskHolder task) {
        // Tracks whether the start task was posted, so the pause task is posted only if silence
        // was actually produced.
        boolean started = false;
        try {
            // 1024 samples at two bytes each: 2048 bytes for mono, 4096 for stereo.
            audioBuffer = new byte[EMPTY_TRACK_SAMPLES * getChannelCount(this) * 2];
            // 1024 * 1,000,000,000 / 44100 is 23,219,954 ns, about 23.2 ms per buffer.
            frameTime = EMPTY_TRACK_SAMPLES * 1000_000_000L / SAMPLE_RATE;
            enterPendingMode();
            while (recording) {
                synchronized (pauseLock) {
                    while (recording && paused) {
                        pauseLock.wait();
                        // Resetting after a pause restarts the clock, so no burst of catch-up
                        // buffers is emitted for the paused time.
                        lastFrameTime = -1L;
                    }
                }
                if (!recording) {
                    break;
                }
                // While system recorder data is in use, this loop polls every 10 ms and keeps its
                // clock reset, ready to take over.
                if (!disabled) {
                    lastFrameTime = -1L;
                    Thread.sleep(10L);
                    continue;
                }
                if (!started) {
                    started = true;
                    mainHandler.post(new StartTask(task));
                }
                long now = System.nanoTime();
                if (lastFrameTime < 0) {
                    lastFrameTime = now;
                }
                // The schedule advances by frameTime instead of from now, so lateness does not
                // accumulate; when behind, wait is not positive and buffers are emitted without
                // sleeping until caught up.
                long wait = lastFrameTime + frameTime - now;
                if (wait > 0) {
                    // Splits nanoseconds into milliseconds and a 0 to 999,999 nanosecond
                    // remainder, for example 23,219,954 ns becomes 23 ms and 219,954 ns.
                    Thread.sleep(wait / 1000_000L, (int) (wait % 1000_000L));
                }
                lastFrameTime += frameTime;
                elapsedTime += frameTime;
                // Runs on this worker thread, not the main thread, once per paced buffer.
                new UpdateTask(task).run();
            }
            if (started) {
                mainHandler.post(new PauseTask(task));
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop; the task is posted to the main thread instead of the one
            // posted after a normal exit.
            mainHandler.post(new ResumeTask(task));
        }
    }

    /**
     * Starts the empty track's timing over, so the next recording's track begins at zero.
     */
    public void enterPendingMode() {
        lastFrameTime = -1L;
        elapsedTime = 0L;
    }

    /**
     * Casts without checking; the Object parameter lets callers reach the silent buffer of a given
     * processor.
     */
    static byte[] getAudioBuffer(Object processor) {
        return ((AudioProcessor) processor).audioBuffer;
    }

    static void dispatchAudio(Object processor, byte[] data, int bytes, int sampleRate) {
        ((AudioProcessor) processor).dispatchAudioData(data, bytes, sampleRate);
    }
}
