/*
 * Records audio with AudioRecord on one shared background thread and hands each filled buffer to a
 * callback, with factory-built subclasses reading into either a direct ByteBuffer or a byte array.
 * startRecordWithTimeout queues the recorder on the pool and posts a delayed timeout message to
 * the main-thread Handler. run() then opens and starts the device, applies per-model start checks,
 * and loops reading and dispatching buffers until the state leaves recording or paused. The atomic
 * mState is shared between the caller thread and the worker, and mLock carries the pause/resume
 * wait and notify. Callbacks other than onBuffer are posted to the main looper, and an instance
 * can start only once because starting requires the created state.
 */
package com.renvozo.library.audio;

import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音频录制工具类
 */

public abstract class AudioRecorder<Buffer> implements Runnable, Handler.Callback {

    private static final String TAG = "MTAudioRecorder";
    /**
     * The what-code of the delayed start-timeout message that handleMessage looks for.
     */
    private static final int MSG_TIMEOUT = 135790;

    /**
     * These values coincide with the constants below: STATE_PREPARING equals STATE_PENDING (1) and
     * STATE_STOPPED equals STATE_ABORTED (5), so checks against them match those states.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_STOPPED = 5;

    /**
     * Monitor for the pause handshake: the read loop waits on it while paused, and resumeRecord
     * and stopRecord notify it.
     */
    private final Object mLock = new Object();

    /**
     * Receives lifecycle events and audio data; every method except onBuffer is delivered through
     * the main-looper Handler.
     */
    public interface RecordCallback<Buffer> {
        @MainThread
        void onStart();

        @MainThread
        void onStop();

        @MainThread
        void onError();

        @MainThread
        void onTimeout();

        /**
         * Runs on the recording thread inside the read loop, so a slow implementation delays the
         * next read.
         */
        @WorkerThread
        void onBuffer(Buffer b, int readSize);

        @MainThread
        void onCancel();
    }

    private static final int STATE_CREATED = 0;
    private static final int STATE_PENDING = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_RECORDING = 3;
    private static final int STATE_STOPPING = 4;
    private static final int STATE_ABORTED = 5;
    private static final int STATE_PAUSED = 6;

    @NonNull
    private final String mInstanceName;

    @NonNull
    private final RecordCallback<Buffer> mCallback;

    /**
     * Bound to the main looper with this class as its callback, so timeout messages reach
     * handleMessage and posted callbacks run on the main thread.
     */
    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * Written from the caller's thread and the recording thread; transitions use set or
     * compareAndSet rather than a lock, except pause and resume.
     */
    @NonNull
    private final AtomicInteger mState = new AtomicInteger(STATE_CREATED);

    /**
     * Created, used and released only inside run() on the recording thread.
     */
    private AudioRecord mAudioRecord;

    /**
     * At most one thread and a one-slot queue, so one recorder runs while at most one waits; the
     * thread exits after 5 seconds idle because the core size is 0.
     */
    private static final ThreadPoolExecutor sThreadPool = new ThreadPoolExecutor(
        0, 1, 5L, TimeUnit.SECONDS,
        new ArrayBlockingQueue<Runnable>(1), new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            ANRTrace.e(53491);
            Thread thread = new Thread(r, "MTAudioRecorderThread");
            ANRTrace.a(53491);
            return thread;
        }
    }, new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            ANRTrace.e(53498);
            // After shutdown the new task is dropped with no callback.
            if (executor.isShutdown()) {
                ANRTrace.a(53498);
                return;
            }

            // Evicts the waiting recorder, submits the new one into the freed slot, then cancels
            // the evicted one. For example, if A is running, B is queued and C arrives, B gets
            // onCancel and C runs after A.
            AudioRecorder rejected = (AudioRecorder) executor.getQueue().poll();
            executor.execute(r);
            if (rejected != null) {
                rejected.handleCancel();
            }
            ANRTrace.a(53498);
        }
    });

    private int mBufferSize;
    private long mStartTimeMillis;
    private long mStopTimeMillis;
    private int mSampleRate;
    private int mChannelConfig;
    private int mAudioSource;
    private int mAudioFormat;

    public AudioRecorder(int audioSource,
                         int sampleRate,
                         int channelConfig,
                         int audioFormat,
                         int bufferSize,
                         @NonNull RecordCallback<Buffer> callback) {
        this.mBufferSize = bufferSize;
        this.mSampleRate = sampleRate;
        this.mChannelConfig = channelConfig;
        this.mAudioSource = audioSource;
        this.mAudioFormat = audioFormat;
        this.mCallback = callback;
        this.mInstanceName = createInstanceName();
    }

    /**
     * Derives a short log label from the default toString text after '@', for example
     * "Instance[1a2b3c]"; if there is no '@', indexOf gives -1 and the whole string is kept.
     */
    private String createInstanceName() {
        try {
            String string = this.toString();
            return "Instance[" + string.substring(string.indexOf("@") + 1) + "]";
        } catch (Exception e) {
            e.printStackTrace();
            return "UNKNOWN";
        }
    }

    /**
     * Checks only the first size bytes; a zero or negative size, such as a read error code, skips
     * the loop and counts as silent.
     */
    private boolean isSilent(byte[] buffer, int size) {
        for (int i = 0; i < size; i++) {
            if (buffer[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static AudioRecorder<ByteBuffer> createByteBufferRecorder(int audioSource,
                                                                     int sampleRateInHz,
                                                                     int channelConfig,
                                                                     int audioFormat,
                                                                     int bufferSize,
                                                                     @NonNull RecordCallback<ByteBuffer> callback) {
        // The ByteBuffer variant allocates a direct buffer, which AudioRecord.read(ByteBuffer,
        // int) requires.
        return new AudioRecorder<ByteBuffer>(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize, callback) {
            @Override
            protected int readBuffer(AudioRecord audioRecord, ByteBuffer byteBuffer, int bufferSize) {
                ANRTrace.e(53503);
                int read = readIntoByteBuffer(audioRecord, byteBuffer, bufferSize);
                ANRTrace.a(53503);
                return read;
            }

            @Override
            protected ByteBuffer allocateBuffer(int bufferSize) {
                ANRTrace.e(53504);
                ByteBuffer buffer = allocateByteBuffer(bufferSize);
                ANRTrace.a(53504);
                return buffer;
            }

            protected ByteBuffer allocateByteBuffer(int bufferSize) {
                ANRTrace.e(53501);
                ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder());
                ANRTrace.a(53501);
                return buffer;
            }

            protected int readIntoByteBuffer(AudioRecord audioRecord, ByteBuffer byteBuffer, int bufferSize) {
                ANRTrace.e(53502);
                // Position is reset before each read so every read fills the buffer from its
                // start.
                byteBuffer.position(0);
                int read = audioRecord.read(byteBuffer, bufferSize);
                ANRTrace.a(53502);
                return read;
            }
        };
    }

    public static AudioRecorder<ByteBuffer> createByteBufferRecorderWithMinSize(int audioSource,
                                                                                int sampleRateInHz,
                                                                                int channelConfig,
                                                                                int audioFormat,
                                                                                @NonNull RecordCallback<ByteBuffer> callback) {
        // Uses the platform minimum for these parameters; on unsupported parameters that call
        // returns a negative error code, which is passed on as the buffer size.
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        return createByteBufferRecorder(audioSource, sampleRateInHz, channelConfig, audioFormat, minBufferSize, callback);
    }

    public static AudioRecorder<byte[]> createByteArrayRecorder(int audioSource,
                                                                int sampleRateInHz,
                                                                int channelConfig,
                                                                int audioFormat,
                                                                int bufferSize,
                                                                @NonNull RecordCallback<byte[]> callback) {
        return new AudioRecorder<byte[]>(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize, callback) {
            @Override
            protected int readBuffer(AudioRecord audioRecord, byte[] bytes, int bufferSize) {
                ANRTrace.e(53496);
                int read = readIntoByteArray(audioRecord, bytes, bufferSize);
                ANRTrace.a(53496);
                return read;
            }

            @Override
            protected byte[] allocateBuffer(int bufferSize) {
                ANRTrace.e(53497);
                byte[] bytes = allocateByteArray(bufferSize);
                ANRTrace.a(53497);
                return bytes;
            }

            protected byte[] allocateByteArray(int bufferSize) {
                ANRTrace.e(53494);
                byte[] bytes = new byte[bufferSize];
                ANRTrace.a(53494);
                return bytes;
            }

            protected int readIntoByteArray(AudioRecord audioRecord, byte[] bytes, int bufferSize) {
                ANRTrace.e(53495);
                int read = audioRecord.read(bytes, 0, bufferSize);
                ANRTrace.a(53495);
                return read;
            }
        };
    }


    public static AudioRecorder<byte[]> createByteArrayRecorderWithMinSize(int audioSource,
                                                                           int sampleRateInHz,
                                                                           int channelConfig,
                                                                           int audioFormat,
                                                                           @NonNull RecordCallback<byte[]> callback) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        return createByteArrayRecorder(audioSource, sampleRateInHz, channelConfig, audioFormat, minBufferSize, callback);
    }

    /**
     * Posts onCancel on the main thread; it is called from stopRecord on the caller's thread or
     * from the rejection handler on the submitting thread.
     */
    private void handleCancel() {
        Log.d(TAG, mInstanceName + " onAudioRecordCancel() called");
        mState.set(STATE_ABORTED);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(53500);
                mCallback.onCancel();
                ANRTrace.a(53500);
            }
        });
    }

    private void handleError() {
        Log.d(TAG, mInstanceName + " onAudioRecordError() called");
        mState.set(STATE_ABORTED);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(53499);
                mCallback.onError();
                ANRTrace.a(53499);
            }
        });
    }

    private void handleStart() {
        Log.d(TAG, mInstanceName + " onAudioRecordStart() called: It takes " + (System.currentTimeMillis() - mStartTimeMillis) + "ms to start record audio.");
        // Only a recorder still in the started state moves to recording; if stopRecord already set
        // STOPPING, the read loop never runs, but onStart is still posted before onStop.
        mState.compareAndSet(STATE_STARTED, STATE_RECORDING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(53493);
                mCallback.onStart();
                ANRTrace.a(53493);
            }
        });
    }

    private void handleStop() {
        Log.d(TAG, mInstanceName + " onAudioRecordStop() called: It takes " + (System.currentTimeMillis() - mStopTimeMillis) + "ms to stop record audio.");
        // Each terminal handler forces ABORTED, so a later stopRecord takes the cancel branch.
        mState.set(STATE_ABORTED);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(53490);
                mCallback.onStop();
                ANRTrace.a(53490);
            }
        });
    }

    private void handleTimeout() {
        Log.d(TAG, mInstanceName + " onAudioRecordTimeout() called");
        mState.set(STATE_ABORTED);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(53492);
                mCallback.onTimeout();
                ANRTrace.a(53492);
            }
        });
    }

    /**
     * Called on the recording thread with the same buffer object every time, which the next read
     * overwrites.
     */
    private void dispatchBuffer(Buffer b, int readSize) {
        mCallback.onBuffer(b, readSize);
    }

    /**
     * 停止录音。如果录音未开始还可以取消开始录音
     */
    public void stopRecord() {
        Log.d(TAG, mInstanceName + " stopRecord() called");
        mStopTimeMillis = System.currentTimeMillis();
        // A state read here may change on the worker before the set below, because the check and
        // the set are not one atomic step.
        int state = mState.get();
        // If stop record before audio record start, then cancel start record.
        if (state == STATE_STARTED || state == STATE_RECORDING
            || state == STATE_PAUSED) {
            mState.set(STATE_STOPPING);
        } else {
            // Any other state, including created, pending, stopping or already aborted, takes this
            // branch and posts onCancel.
            mState.set(STATE_ABORTED);
            // Removes the recorder from the pool queue if it has not started running; a running
            // task is unaffected.
            sThreadPool.remove(this);
            mHandler.removeMessages(MSG_TIMEOUT);
            handleCancel();
        }

        // Wakes a paused read loop; it reads and dispatches one more buffer before the loop
        // condition sees STOPPING.
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    protected abstract Buffer allocateBuffer(int bufferSize);

    public int getAudioFormat() {
        return mAudioFormat;
    }

    public int getAudioSource() {
        return mAudioSource;
    }

    public int getBufferSize() {
        return mBufferSize;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Acts only while the recorder is still pending, so a timeout that arrives after run() has
        // switched to STARTED is ignored; returning false leaves the message unconsumed.
        if (msg.what == MSG_TIMEOUT && mState.get() == STATE_PREPARING) {
            sThreadPool.remove(this);
            handleTimeout();
        }
        return false;
    }

    public int getChannelConfig() {
        return mChannelConfig;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    @Override
    public void run() {
        // Cancels the start timeout as soon as the worker picks up the task; a message sent after
        // this point is still filtered by the state check in handleMessage.
        mHandler.removeMessages(MSG_TIMEOUT);

        try {
            // Has been canceled.
            if (mState.get() == STATE_ABORTED) {
                return;
            }

            // Because STATE_PREPARING equals STATE_PENDING, this moves a queued recorder to
            // STARTED; a recorder paused before running stays paused.
            if (mState.get() == STATE_PREPARING) {
                mState.set(STATE_STARTED);
            }
            mAudioRecord = new AudioRecord(mAudioSource, mSampleRate, mChannelConfig, mAudioFormat, mBufferSize);
            // Construction can succeed with an uninitialized object for unsupported parameters, so
            // the state is checked rather than relying on an exception.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                handleError();
                return;
            }

            mAudioRecord.startRecording();
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                handleError();
                return;
            }

            // 先读取一次数据并丢弃
            byte[] firstBuffer = new byte[mBufferSize];
            // Discarded warm-up read, done on every device before the model checks.
            mAudioRecord.read(firstBuffer, 0, mBufferSize);

            String model = Build.MODEL;

            // Maps a few device models to extra start checks; any other model goes straight to
            // handleStart.
            int index = -1;
            switch (model) {
                case "A0001":
                    index = 0;
                    break;
                case "HUAWEI TAG-TL00":
                    index = 1;
                    break;
                case "PLK-UL00":
                    index = 2;
                    break;
                case "Meitu M4":
                    index = 3;
                    break;
                case "Meitu M4s":
                    index = 4;
                    break;
                case "A31":
                    index = 5;
                    break;
            }
            switch (index) {
                // 再读一次，读不到数据则认为录音失败
                case 0:
                case 1:
                case 2: {
                    byte[] buffer01 = new byte[mBufferSize];
                    int size = mAudioRecord.read(buffer01, 0, mBufferSize);
                    if (size <= 0) {
                        handleError();
                        return;
                    } else {
                        handleStart();
                    }
                    break;
                }

                // 如果10次读音频都是静音数据，则认为录音失败
                case 3:
                case 4: {
                    boolean success = false;
                    byte[] buffer = new byte[mBufferSize];
                    // Up to 10 reads are tried; the first with any non-zero byte counts as
                    // success, otherwise the start is reported as an error.
                    for (int i = 0; i < 10; i++) {
                        int size = mAudioRecord.read(buffer, 0, mBufferSize);
                        if (!isSilent(buffer, size)) {
                            success = true;
                            break;
                        }
                    }
                    if (success) {
                        handleStart();
                    } else {
                        handleError();
                        return;
                    }
                    break;
                }

                // 再读一次并丢弃
                case 5: {
                    // On this model a second warm-up read is also discarded before starting.
                    byte[] audioBuffer = new byte[mBufferSize];
                    mAudioRecord.read(audioBuffer, 0, mBufferSize);
                    handleStart();
                    break;
                }

                default: {
                    handleStart();
                }
            }


            // Allocated once and reused for every read in the loop.
            Buffer b = allocateBuffer(mBufferSize);

            while (mState.get() == STATE_RECORDING || mState.get() == STATE_PAUSED) {
                synchronized (mLock) {
                    if (mState.get() == STATE_PAUSED) {
                        Log.d(TAG, "Pause audio record.");
                        // Waits without a timeout; only resumeRecord or stopRecord notify this
                        // lock.
                        mLock.wait();
                    }
                }

                // The read size is passed through unchecked, so callbacks may receive zero or a
                // negative error code.
                int readSize = readBuffer(mAudioRecord, b, mBufferSize);
                dispatchBuffer(b, readSize);
            }

            mAudioRecord.stop();
            handleStop();
        } catch (Exception e) {
            e.printStackTrace();
            handleError();
        } finally {
            // Runs on every exit path, including the early error returns, so the device is always
            // released.
            if (mAudioRecord != null) {
                mAudioRecord.release();
            }
        }
    }

    public void pauseRecord() {
        // Setting PAUSED under the lock pairs with the check in the read loop; it never
        // overwrites STOPPING or ABORTED.
        synchronized (mLock) {
            // Retries the compare-and-set if another thread changes the state between the read and
            // the swap.
            int state = mState.get();
            while (state != STATE_STOPPING && state != STATE_ABORTED
                && !mState.compareAndSet(state, STATE_PAUSED)) {
                state = mState.get();
            }
        }
    }

    protected abstract int readBuffer(AudioRecord audioRecord, Buffer b, int bufferSize);

    public void resumeRecord() {
        synchronized (mLock) {
            // Sets recording unconditionally, whatever the current state, then wakes the waiting
            // loop.
            mState.set(STATE_RECORDING);
            mLock.notifyAll();
        }
    }

    /**
     * 开始录音。
     */
    public void startRecord() {
        // A maximum timeout is capped below so the timeout message is scheduled far enough ahead
        // that it effectively never fires.
        startRecordWithTimeout(Long.MAX_VALUE);
    }

    /**
     * 开始录音，若在指定时长内未能开始录音则超时
     *
     * @param timeoutMs 启动录音的超时时长（毫秒）
     */
    public void startRecordWithTimeout(long timeoutMs) {
        Log.d(TAG, mInstanceName + " startRecord() called with: timeout = [" + timeoutMs + "]");
        if (mState.get() == STATE_CREATED) {
            mStartTimeMillis = System.currentTimeMillis();
            mState.set(STATE_PENDING);
            // The task is queued before the timeout is posted, so run() may already be going by
            // the time the message is sent.
            sThreadPool.execute(this);
            Message message = Message.obtain();
            message.what = MSG_TIMEOUT;
            // 避免 uptimeMillis + timeoutMs 溢出导致超时消息立即触发
            long maxDelay = Long.MAX_VALUE - SystemClock.uptimeMillis();
            // For example, with uptime 1000 ms and timeoutMs Long.MAX_VALUE, the delay becomes
            // Long.MAX_VALUE - 1000, so the target time does not wrap negative.
            mHandler.sendMessageDelayed(message, Math.min(timeoutMs, maxDelay));
        }
    }

}
