/*
 * Presents a native media engine, reached through the application object's native handle, as a
 * player; most public calls forward to a native method with application.getNativeApplication() as
 * the first argument. Native code calls back through two static entry points with the weak
 * reference given to native_setup. Those events become Handler messages dispatched on the looper
 * chosen at construction, and PlayerEventHandler routes them to per-event listeners. Saving shares
 * this path: MEDIA_SAVE messages carry a sub-code in arg1 that selects the save listener callback.
 * prepareAsync enables rendering on the application, and stopAndRelease disables it and can also
 * free GL resources.
 */
package com.renvozo.mtmvcore.application;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.FloatRange;

import com.renvozo.common.base.Assertions;
import com.renvozo.debug.Logger;
import com.renvozo.media.encoder.MTAVRecorder;
import com.renvozo.media.mtmvcore.MTITrack;
import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.renvozo.media.mtmvcore.PlaybackState;
import com.renvozo.mtmvcore.application.media.MTVFXTrack;
import com.renvozo.utils.system.SystemUtils;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class MTMVPlayer {
    private static final String TAG = MTMVPlayer.class.getName();
    /**
     * Values of Message.what posted by native code and switched on in PlayerEventHandler.
     * MEDIA_INFO_*, MEDIA_ERROR_* and MEDIA_SAVE_* values travel in arg1 of those messages, so a
     * number such as 1 means MEDIA_PREPARED as what but MEDIA_SAVE_BEGAN as arg1 of a MEDIA_SAVE.
     */
    private static final int MEDIA_NOP = 0;
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_SET_VIDEO_SIZE = 5;
    private static final int MEDIA_TIMED_TEXT = 99;
    /**
     * Public what code; handleMessage logs arg1, a MEDIA_ERROR_* value, and arg2, the extra, then
     * calls the error listener. It shares the value 100 with MEDIA_ERROR_SERVER_DIED, but that one
     * is an arg1 value, so the two never meet in the same field.
     */
    public static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;
    private static final int MEDIA_SAVE = 300;

    /**
     * Initial value of videoIFrameInterval; until setIFrameInterval is called,
     * getVideoIFrameInterval reports this default without it ever having been sent to native code.
     */
    public static final int DEFAULT_I_FRAME_INTERVAL = 3;
    public static final int MEDIA_INFO_UNKNOWN = 1;
    // The player just pushed the very first video frame for rendering
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;


    public static final int MEDIA_INFO_STATE_CHANGED = 4;


    /**
     * When native code posts MEDIA_INFO with this arg1, postEventFromNative calls start() right
     * away on the posting thread, before the message is queued for the info listener.
     */
    public static final int MEDIA_INFO_STARTED_AS_NEXT = 2;
    public static final int MEDIA_INFO_BUFFERING_START = 701;

    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    // The player just notified that the video rendering time a few ms lag with target timePonit
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int MEDIA_INFO_RENDER_UPDATE = 704;
    // The player just pushed the very first video frame for save
    private static final int MEDIA_SAVE_BEGAN = 1;
    // The video save frame available.   arg2 is current save frame index.
    private static final int MEDIA_SAVE_FRAME_AVAILABLE = 2;
    /**
     * MEDIA_SAVE sub-codes carried in arg1; handleMessage sends SEGMENT_READY to
     * notifyOnSegmentSave and every other sub-code to notifyOnSave.
     */
    private static final int MEDIA_SAVE_ENDED = 3;
    private static final int MEDIA_SAVE_CANCELED = 4;
    private static final int MEDIA_SAVE_SEGMENT_READY = 5;          // Save video segment ready, obj is file path
    private static final int MEDIA_SAVE_SEGMENT_COMPLETE = 6;       // Encoder Segment completed
    /**
     * handleMessage consumes this what code without notifying any listener.
     */
    protected static final int MEDIA_SET_VIDEO_SAR = 10001;


    /*---------------------
     * Error definitions
     *---------------------
     */

    // System Error
    // Unspecified media player error.
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    // Media server died.
    public static final int MEDIA_ERROR_SERVER_DIED = 100;

    // The video is streamed and its container is not valid for progressive
    // playback i.e the video's index (e.g moov atom) is not at the start of the
    // file.
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

    // Server timeout happened
    public static final int MEDIA_ERROR_TIMED_OUT = -110;

    //NDK Code Error
    // Bitstream no exist, file not exist, resource error
    public static final int MEDIA_ERROR_IO = -1004;
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;
    public static final int MEDIA_ERROR_MALFORMED = -1007;
    //error of OpenGL ES
    public static final int MEDIA_ERROR_OPENGL_ERROR = -40000;
    //error of Android MediaCodec
    public static final int MEDIA_ERROR_ANDROID_MEDIACODEC = -30000;

    //error of Android MediaCodec can not open
    public static final int MEDIA_ERROR_ANDROID_MEDIACODEC_CAN_NOT_OPEN = -30001;

    //error of Android MediaCodec decode error
    public static final int MEDIA_ERROR_ANDROID_MEDIACODEC_DECODE_ERROR = -30002;

    //error of label check error
    public static final int MEDIA_ERROR_LABEL_ERROR = -50000;


    /*---------------------
     * MTMV Info definitions
     *---------------------
     */

    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    public static final int MEDIA_INFO_TIMED_TEXT_ERROR = 900;

    /**
     * When a MEDIA_INFO with this arg1 carries a String in obj, handleMessage derives an extra
     * MEDIA_INFO_HARDWARE_DECODE report from that string before passing this code on.
     */
    public static final int MEDIA_INFO_DECODE_DELAY = 1000;

    // Non-error Media info about hardware decode or not noted by the MTMV
    public static final int MEDIA_INFO_HARDWARE_DECODE = 1001;

    //Save Error
    //1.Encode Hardware init exception
    public static final int MEDIA_SAVE_ERROR_HARDWARE_FAIL = 0x10001;

    //2.OpenGL init failure
    public static final int MEDIA_SAVE_EGL_INITIALIZE_FAIL_ERROR = 0x10002;

    // Player state codes
    public static final int MP_STATE_IDLE = 0;
    public static final int MP_STATE_INITIALIZED = 1;
    public static final int MP_STATE_ASYNC_PREPARING = 2;
    public static final int MP_STATE_PREPARED = 3;
    public static final int MP_STATE_STARTED = 4;
    public static final int MP_STATE_PAUSED = 5;
    public static final int MP_STATE_COMPLETED = 6;
    public static final int MP_STATE_STOPPING = 7;
    public static final int MP_STATE_STOPPED = 8;
    public static final int MP_STATE_ERROR = 9;
    public static final int MP_STATE_END = 10;

    //Debug macros
    public static final int DEBUG_HARDWARE_SAVE_ERROR = 0x20001;
    /**
     * Default for debugHardwareSaveMode; DEBUG_HARDWARE_SAVE_ERROR is the other predefined value.
     */
    public static final int DEBUG_HARDWARE_SAVE_NONE = 0x00000000;
    private final MTMVCoreApplication application;
    /**
     * Null when neither the constructing thread nor the process has a Looper; then events from
     * native code and from postEvent are dropped.
     */
    private PlayerEventHandler mEventHandler;
    private PreparedListener mOnPreparedListener;
    private PlayerActionListener mOnPlayerActionListener;
    private BufferingUpdateListener mOnBufferingUpdateListener;
    private CompletionListener mOnCompletionListener;
    private SeekCompleteListener mOnSeekCompleteListener;
    private VideoSizeChangedListener mOnVideoSizeChangedListener;
    private InfoListener mOnInfoListener;
    /**
     * Package-private, unlike the other listener fields, so classes in this package can read it
     * directly.
     */
    ErrorListener mOnErrorListener;
    private SaveListenerInternal mOnSaveListenerInternal;
    private SaveInfoListener mOnSaveInfoListener;
    /**
     * Weak, so the player does not keep the recorder alive; stopAndRelease checks both the
     * reference and its target before use.
     */
    private WeakReference<MTAVRecorder> mMTAVRecorder;
    /**
     * Copy of the last path given to setVideSavePath, kept so getVideoSavePath needs no native
     * call.
     */
    private String mVideoSavePath;
    private int videoIFrameInterval = DEFAULT_I_FRAME_INTERVAL;
    private float mInternal;
    /**
     * Returned by getCurFramePixel and getFirstCurFrame; no Java statement in this class stores a
     * buffer here, and release() clears and nulls it.
     */
    private ByteBuffer mImageByteBuffer;
    /**
     * Only stored and returned by this class; nothing here passes it to native code.
     */
    private int debugHardwareSaveMode = DEBUG_HARDWARE_SAVE_NONE;

    /**
     * Construction itself calls into native code with application.getNativeApplication(), through
     * initPlayer.
     */
    public MTMVPlayer(final MTMVCoreApplication application) {
        super();
        this.application = application;
        initPlayer();
    }

    /**
     * Synchronous counterpart of postEventFromNative: the message is handled on the calling native
     * thread instead of being queued. Parameters shift by one: sync becomes msg.what, what becomes
     * arg1 and arg1 becomes arg2. Only sync MEDIA_SAVE (300) with what MEDIA_SAVE_FRAME_AVAILABLE
     * (2) is accepted; e.g. (300, 2, 17) reaches notifyOnSave(2, 17) and onSaveFrameAvailable with
     * index 17, while any other pair throws RuntimeException.
     */
    private static void execEventFromNative(Object mediaplayer_ref, int sync, int what, int arg1, Object obj) {
        // A null reference or a collected player means native code outlived its Java object; the
        // event is dropped without notice.
        if (mediaplayer_ref == null) {
            return;
        }
        MTMVPlayer mp = (MTMVPlayer) ((WeakReference) mediaplayer_ref).get();
        if (mp == null) {
            return;
        }
        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage(sync, what, arg1, obj);
            if (sync != MEDIA_SAVE || what != MEDIA_SAVE_FRAME_AVAILABLE)
                throw new RuntimeException("sync message support SAVE_FRAME_AVAILABLE only at present");
            // Called directly rather than sent, so listeners finish before control returns to
            // native code; this also lets a frame-available event overtake save events still
            // waiting in the queue.
            mp.mEventHandler.handleMessage(m);
        }
    }


    /*
       * Called from native code when an interesting event happens. The event
       * is posted to the event handler.
       */
    @SuppressWarnings("unused")
    private static void postEventFromNative(Object mediaplayer_ref,
                                            int what, int arg1, int arg2, Object obj) {
        // Native code holds only the WeakReference passed to native_setup, so once the player is
        // collected its events end at these checks.
        if (mediaplayer_ref == null) {
            return;
        }
        MTMVPlayer mp = (MTMVPlayer) ((WeakReference) mediaplayer_ref).get();
        if (mp == null) {
            return;
        }

        // start() runs here on the native calling thread, independent of whether a handler exists;
        // the info event is still delivered to listeners below.
        if (what == MEDIA_INFO && arg1 == MEDIA_INFO_STARTED_AS_NEXT)
            mp.start();
        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            // Queued, not handled: listeners run later on the handler's looper thread, after this
            // call has returned to native code.
            mp.mEventHandler.sendMessage(m);
        }
    }

    /**
     * Queues an event to the player's listeners the way native code does; without an event
     * handler it is dropped.
     */
    public void postEvent(int what, int arg1, int arg2, Object obj) {
        if (mEventHandler != null) {
            mEventHandler.sendMessage(mEventHandler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    /**
     * Gets the current renderFPS.
     *
     * @return the current renderFPS
     */
    public int getRenderFPS() {
        // Passes the native application handle to the private overload, whose parameter is named
        // msec.
        return getRenderFPS(application.getNativeApplication());
    }

    private void initPlayer() {
        Looper looper;
        // Prefers the constructing thread's looper, so callbacks arrive on the thread that built
        // the player; otherwise falls back to the main looper.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new PlayerEventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new PlayerEventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // Registered after mEventHandler is assigned, so any event native code posts from this
        // point on finds the handler already set.
        native_setup(application.getNativeApplication(), new WeakReference<>(this));
    }


    public void seekTo(final long msecs, final boolean mode) throws IllegalStateException {
        // mode is forwarded as the native bIsProcrssively flag.
        _seekTo(application.getNativeApplication(), msecs, mode);
    }

    public void seekFileTo(final long msecs, final boolean mode) throws IllegalStateException {
        _seekFileTo(application.getNativeApplication(), msecs, mode);
    }

    public void touchSeekBegin() throws IllegalStateException {
        // touchSeekBegin, touchSeekTo and touchSeekEnd each forward straight to native code; this
        // class enforces no order between them.
        _touchSeekBegin(application.getNativeApplication());
    }

    public void touchSeekTo(final long msec) throws IllegalStateException {
        _touchSeekTo(application.getNativeApplication(), msec);
    }

    public void touchSeekEnd(final long msec) throws IllegalStateException {
        _touchSeekEnd(application.getNativeApplication(), msec);
    }

    public void touchSeekFileTo(final long msec) throws IllegalStateException {
        _touchSeekFileTo(application.getNativeApplication(), msec);
    }

    public void touchSeekFileEnd(final long msec) throws IllegalStateException {
        _touchSeekFileEnd(application.getNativeApplication(), msec);
    }

    @Deprecated
    public void cleanup() throws IllegalStateException {
        _cleanup(application.getNativeApplication());
    }

    public ByteBuffer getCurFramePixel(final int type, final int index) throws IllegalStateException {
        // The native call takes no application handle; the result is whatever mImageByteBuffer
        // holds afterwards, which is null after release().
        _getCurFramePixel(type, index);
        return mImageByteBuffer;
    }

    public void getCurrentFrame(final ByteBuffer currentFramBuffer, final int with, final int height, final int pixStride) throws IllegalStateException {
        // A null buffer makes the call a no-op. A non-null one must be direct, as the assertion
        // checks, because JNI only exposes the memory address of direct buffers to native code.
        if (currentFramBuffer != null) {
            Assertions.assertTrue(currentFramBuffer.isDirect());
            _getCurrentFrame(application.getNativeApplication(), currentFramBuffer, with, height, pixStride);
        }
    }

    public void setFirstCurFrame(final int startTime, final int times) throws IllegalStateException {
        _setFirstCurFrame(application.getNativeApplication(), startTime, times);
    }

    public ByteBuffer getFirstCurFrame() {
        // Like getCurFramePixel, no handle is passed and the result is read from the same
        // mImageByteBuffer field.
        _getFirstCurFrame();
        return mImageByteBuffer;
    }

    public void setFirstFrameSaveBuffer(final ByteBuffer buffer, final int with, final int height, final int pixStride) throws IllegalStateException {
        // Same rules as getCurrentFrame: null is ignored and a heap buffer fails the assertion.
        if (buffer != null) {
            Assertions.assertTrue(buffer.isDirect());
            _setFirstFrameSaveBuffer(application.getNativeApplication(), buffer, with, height, pixStride);
        }
    }

    public String getVideoSavePath() {
        return mVideoSavePath;
    }

    public void setVideSavePath(final String path) throws IllegalStateException {
        // Asserted non-null, then cached before the native call, so getVideoSavePath reports the
        // new path even if the native setter throws.
        Assertions.assertTrue(path != null);
        mVideoSavePath = path;
        _setVideSavePath(application.getNativeApplication(), path);
    }

    public boolean getHardwareMode() throws IllegalStateException {
        return _getHardwareMode(application.getNativeApplication());
    }

    /**
     * @param hardware true: hardware mode ,false::software mode
     * @throws IllegalStateException
     */
    public void setHardwareMode(final boolean hardware) throws IllegalStateException {
        // Only turning hardware on is gated on API 18; switching to software mode is forwarded on
        // any API level.
        if (hardware) {
            Assertions.assertTrue(SystemUtils.isApi18OrLater,
                    "Hardware encode mode just can open Android API 18 or later");
        }
        _setHardwareMode(application.getNativeApplication(), hardware);
    }

    public boolean getSaveMode() throws IllegalStateException {
        return _getSaveMode(application.getNativeApplication());
    }

    public void setSaveMode(final boolean saveMode) throws IllegalStateException {
        // Together with hardware mode, this setting decides whether stopAndRelease turns off the
        // recorder's audio fetch.
        _setSaveMode(application.getNativeApplication(), saveMode);
    }

    /**
     * @deprecated use {@link MTMVConfig#setVideoOutputBitrate(long)} instead.
     */
    @Deprecated
    private native void _setVideoOutputBitrate(long bps);

    /**
     * @deprecated use {@link MTMVConfig#getVideoOutputBitrate()} instead.
     */
    @Deprecated
    private native long _getVideoOutputBitrate();

    public int getVideoIFrameInterval() {
        return videoIFrameInterval;
    }


    public void setIFrameInterval(final int iFrameInterval) {
        // The int is stored for getVideoIFrameInterval and widened to float for the native setter,
        // e.g. 3 becomes 3.0f.
        videoIFrameInterval = iFrameInterval;
        _setIFrameInternal(videoIFrameInterval);
    }

    /**
     * @deprecated use {@link MTMVConfig#setVideoOutputBitrate(long)} instead.
     */
    @Deprecated
    public void setVideoOutputBitrate(long bps) {
        // Delegates to the static MTMVConfig setting, not to this player's native handle; the
        // other deprecated bitrate, CRF and frame-rate accessors below work the same way.
        MTMVConfig.setVideoOutputBitrate(bps);
    }

    /**
     * @deprecated use {@link MTMVConfig#getVideoOutputBitrate()} instead.
     */
    @Deprecated
    public long getVideoOutputBitrate() {
        return MTMVConfig.getVideoOutputBitrate();
    }

    /**
     * @deprecated use {@link MTMVConfig#setVideoCRF(float)} instead.
     */
    @Deprecated
    private native void _setVideoOutputCRF(float crf);

    /**
     * @deprecated use {@link MTMVConfig#getVideoCRF()} instead.
     */
    @Deprecated
    private native float _getVideoOutputCRF();

    /**
     * @deprecated use {@link MTMVConfig#setVideoCRF(float)} instead.
     */
    @Deprecated
    public void setVideoOutputCRF(float crf) {
        MTMVConfig.setVideoCRF(crf);
    }

    /**
     * @deprecated use {@link MTMVConfig#getVideoCRF()} instead.
     */
    @Deprecated
    public float getVideoOutputCRF() {
        return MTMVConfig.getVideoCRF();
    }

    /**
     * @deprecated use {@link MTMVConfig#setVideoOutputFrameRate(int)} instead.
     */
    @Deprecated
    public void setSaveFPS(int fps) throws IllegalStateException {
        MTMVConfig.setVideoOutputFrameRate(fps);
    }

    public void setTimeLine(final MTMVTimeLine timeLine) throws IllegalStateException {
        // A null timeline fails the assertion; otherwise only its native handle crosses into
        // native code.
        Assertions.assertTrue(timeLine != null);
        _setTimeLine(application.getNativeApplication(), timeLine.getNativeTimeLine());
    }

    /**
     * @deprecated use {@link MTMVConfig#getVideoOutputFrameRate()} instead.
     */
    @Deprecated
    public int getVideoOutputFrameRate() {
        return MTMVConfig.getVideoOutputFrameRate();
    }

    @Deprecated
    public final void setOnVideoSizeChangedListener(VideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    protected final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        // The listener is read once into a local, so clearing the field between the null check and
        // the call cannot cause a NullPointerException; the other notify methods follow the same
        // pattern.
        VideoSizeChangedListener l = mOnVideoSizeChangedListener;
        if (l != null) {
            l.onVideoSizeChanged(this, width, height, sarNum, sarDen);
        }
    }

    public final void setOnPreparedListener(PreparedListener listener) {
        mOnPreparedListener = listener;
    }

    protected final void notifyOnPrepared() {
        PreparedListener l = mOnPreparedListener;
        if (l != null) {
            l.onPrepared(this);
        }
    }

    public final void setOnPlayerActionListener(PlayerActionListener listener) {
        mOnPlayerActionListener = listener;
    }

    @Deprecated
    public final void setOnBufferingUpdateListener(BufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        BufferingUpdateListener l = mOnBufferingUpdateListener;
        if (l != null) {
            l.onBufferingUpdate(this, percent);
        }
    }

    public final void setOnCompletionListener(CompletionListener listener) {
        mOnCompletionListener = listener;
    }

    protected final void notifyOnCompletion() {
        CompletionListener l = mOnCompletionListener;
        if (l != null) {
            l.onCompletion(this);
        }
    }

    public final void setOnSeekCompleteListener(SeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    protected final void notifyOnSeekComplete() {
        SeekCompleteListener l = mOnSeekCompleteListener;
        if (l != null) {
            l.onSeekComplete(this);
        }
    }

    public final void setOnErrorListener(ErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * Returns false when no listener is set, and handleMessage then treats the error as a
     * completion.
     */
    protected final boolean notifyOnError(int what, int extra) {
        ErrorListener l = mOnErrorListener;
        if (l != null) {
            return l.onError(this, what, extra);
        } else {
            return false;
        }
    }

    public final void setOnInfoListener(InfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * Set MTMVPlayer's save listener
     *
     * @param listener
     */
    public final void setOnSaveListenerInternal(SaveListenerInternal listener) {
        mOnSaveListenerInternal = listener;
    }

    /**
     * Set MTMVPlayer's save listener
     *
     * @param listener
     */
    public final void setOnSaveInfoListener(SaveInfoListener listener) {
        mOnSaveInfoListener = listener;
    }

    /**
     * Only a weak reference is kept, so the caller has to hold the recorder strongly for
     * stopAndRelease to reach it.
     */
    public void setAVRecorder(WeakReference<MTAVRecorder> recorder) {
        mMTAVRecorder = recorder;
    }

    private void notifyOnSave(int saveBegan, int frameIndex) {
        // Hardware saving requires the internal listener, asserted on every save event;
        // getHardwareMode queries native code each time, including per frame.
        if (getHardwareMode()) {
            Assertions.assertTrue(mOnSaveListenerInternal != null);
        }
        // saveBegan holds the MEDIA_SAVE sub-code from arg1 and frameIndex holds arg2. Began,
        // ended, canceled and segment-complete go to both listeners, internal first;
        // frame-available goes only to the internal one, since SaveInfoListener has no such
        // callback. Any other sub-code is ignored here.
        if (saveBegan == MEDIA_SAVE_BEGAN) {
            if (null != mOnSaveListenerInternal) {
                mOnSaveListenerInternal.onSaveBegan(this);
            }
            if (null != mOnSaveInfoListener) {
                mOnSaveInfoListener.onSaveBegan(this);
            }
        } else if (MEDIA_SAVE_ENDED == saveBegan) {
            if (null != mOnSaveListenerInternal) {
                mOnSaveListenerInternal.onSaveEnded(this);
            }
            if (null != mOnSaveInfoListener) {
                mOnSaveInfoListener.onSaveEnded(this);
            }
        } else if (MEDIA_SAVE_FRAME_AVAILABLE == saveBegan) {
            if (null != mOnSaveListenerInternal)
                mOnSaveListenerInternal.onSaveFrameAvailable(this, frameIndex);
        } else if (MEDIA_SAVE_CANCELED == saveBegan) {
            if (mOnSaveListenerInternal != null) {
                mOnSaveListenerInternal.onSaveCanceled(this);
            }
            if (mOnSaveInfoListener != null) {
                mOnSaveInfoListener.onSaveCanceled(this);
            }
        } else if (MEDIA_SAVE_SEGMENT_COMPLETE == saveBegan) {
            if (mOnSaveListenerInternal != null) {
                mOnSaveListenerInternal.onSaveSegmentComplete(this);
            }
            if (mOnSaveInfoListener != null) {
                mOnSaveInfoListener.onSaveSegmentComplete(this);
            }
        }
    }

    /**
     * Reached only for MEDIA_SAVE_SEGMENT_READY; path is msg.obj cast to String, and the internal
     * listener is told first.
     */
    private void notifyOnSegmentSave(String path) {
        if (mOnSaveListenerInternal != null) {
            mOnSaveListenerInternal.onSaveSegmentReady(this, path);
        }
        if (mOnSaveInfoListener != null) {
            mOnSaveInfoListener.onSaveSegmentReady(this, path);
        }
    }

    /**
     * Unlike notifyOnError, its return value is ignored by handleMessage.
     */
    protected final boolean notifyOnInfo(int what, int extra) {
        InfoListener l = mOnInfoListener;
        if (l != null) {
            return l.onInfo(this, what, extra);
        } else {
            return false;
        }
    }

    /**
     * Sets the looping mode.
     *
     * @param looping looping mode on or off.
     * @throws IllegalStateException if it is called in an invalid state
     */
    public void setLooping(boolean looping) throws IllegalStateException {
        _setLooping(application.getNativeApplication(), looping);
    }

    /**
     * Checks whether the MTMVPlayer is looping or non-looping.
     *
     * @return true if the MTMVPlayer is looping, false otherwise
     * @throws IllegalStateException if it is called in an invalid state
     */
    public boolean isLooping() throws IllegalStateException {
        return _isLooping(application.getNativeApplication());
    }

    public void setVolume(@FloatRange(from = 0.0, to = 1.0) float volume) {
        // The FloatRange annotation documents 0.0 to 1.0 for tooling only; no runtime check is
        // made before the native call.
        _setVolume(application.getNativeApplication(), volume);
    }

    public void tagVolumeStateChange() {
        _tagVolumeStateChange(application.getNativeApplication());

    }

    public int setPreviewSection(final long iVideoStartSeekTime, final long iVideoEndSeekTime) {
        // Returns the native result code unchanged.
        return _setPreviewSection(application.getNativeApplication(), iVideoStartSeekTime, iVideoEndSeekTime);
    }

    public void switchAudioTrack() {
        _switchAudioTrack(application.getNativeApplication());
    }

    /**
     * Resets the MTMVPlayer to its uninitialized state.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    public void reset() throws IllegalStateException {
        // Native state is reset first, then queued messages are removed, so events posted before
        // the reset are not delivered to listeners afterwards.
        _reset(application.getNativeApplication());
        // drop pending events
        mEventHandler.removeCallbacksAndMessages(null);
    }

    public boolean tagNotifyRenderUpdate() throws IllegalStateException {
        return _tagNotifyRenderUpdate(application.getNativeApplication());
    }

    /**
     * Releases resources associated with this MTMVPlayer object.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    public void release() throws IllegalStateException {
        // Listeners are cleared before native release, so events still queued or posted during
        // teardown find none of the seven event listeners set.
        resetListeners();
        _release(application.getNativeApplication());
        if (mImageByteBuffer != null) {
            // Cleared and dropped so later getCurFramePixel or getFirstCurFrame calls return null
            // until the field is set again.
            mImageByteBuffer.clear();
            mImageByteBuffer = null;
        }
    }

    /**
     * Stops playback and releases the GL resources.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *                               initialized.
     */
    public void stop() throws IllegalStateException {
        stopAndRelease(true);
    }

    /**
     * stop() always passes true; package callers can pass false to stop without releasing GL
     * resources.
     */
    void stopAndRelease(boolean release) throws IllegalStateException {
        // Rendering is disallowed before stopping and stays disallowed whatever _stop returns;
        // prepareAsync turns it back on.
        application.setAllowRender(false);
        Logger.debug(TAG, "prepare to stopAndRelease player, mNativeApplication:" + application.getNativeApplication() + ", release:" + release);
        // Follow-up work runs only when the native stop returns 0. In hardware save mode the
        // recorder, if still reachable, stops fetching audio; with release true, GL resources are
        // freed through the application.
        if (_stop(application.getNativeApplication()) == 0) {
            if (getSaveMode() && getHardwareMode())
                if (mMTAVRecorder != null && mMTAVRecorder.get() != null) {
                    mMTAVRecorder.get().setAudioFetchEnabled(false);
                }
            if (release) {
                application.releaseGL_stop();
                Logger.info(TAG, "releaseGL_stop finish");
            }
        }
    }

    /**
     * Pauses playback. Call start() to resume.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *                               initialized.
     */
    public void pause() throws IllegalStateException {
        // The listener fires only after the native pause returns; if that throws, onPaused is not
        // called.
        _pause(application.getNativeApplication());
        // The matching call to onResumed is made in start().
        if (mOnPlayerActionListener != null) mOnPlayerActionListener.onPaused();
    }

    public boolean isPlaying() throws IllegalStateException {
        return _isPlaying(application.getNativeApplication());
    }

    public boolean isPaused() throws IllegalStateException {
        return _isPaused(application.getNativeApplication());
    }

    public long getCurrentPosition() throws IllegalStateException {
        return _getCurrentPosition(application.getNativeApplication());
    }

    public long getCurrentFilePosition() throws IllegalStateException {
        return _getCurrentFilePosition(application.getNativeApplication());
    }

    public long getDuration() throws IllegalStateException {
        return _getDuration(application.getNativeApplication());
    }

    public long getFileDuration() throws IllegalStateException {
        return _getFileDuration(application.getNativeApplication());
    }

    /**
     * @return the player's core state, one of the MP_STATE_* values.
     */
    public int getState() throws IllegalStateException {
        return _getState(application.getNativeApplication());
    }

    public void setDebugHardwareSaveMode(int dbg) {
        debugHardwareSaveMode = dbg;
    }

    public int getDebugHardwareSaveMode() {
        return debugHardwareSaveMode;
    }

    private native void _setTimeLine(long application, long timeLine) throws IllegalStateException;

    private native void _start(long application) throws IllegalStateException;

    private native int _stop(long application) throws IllegalStateException;

    private native void _pause(long application) throws IllegalStateException;

    /**
     * Seeks to specified time position.
     *
     * @param msec            the offset in milliseconds from the start to seek to
     * @param bIsProcrssively is procrssively seek
     * @throws IllegalStateException if the internal player engine has not been initialized
     */
    private native void _seekTo(long application, long msec, boolean bIsProcrssively) throws IllegalStateException;

    /**
     * Seeks to specified time position.
     *
     * @param msec            the offset in milliseconds from the start to seek to
     * @param bIsProcrssively is procrssively seek
     * @throws IllegalStateException if the internal player engine has not been initialized
     */
    private native void _seekFileTo(long application, long msec, boolean bIsProcrssively) throws IllegalStateException;

    private native void _touchSeekBegin(long application) throws IllegalStateException;

    private native void _touchSeekEnd(long application, long msec) throws IllegalStateException;

    private native void _touchSeekFileEnd(long application, long msec) throws IllegalStateException;

    private native void _touchSeekTo(long application, long msec) throws IllegalStateException;

    private native void _touchSeekFileTo(long application, long msec) throws IllegalStateException;

    private native void _prepareAsync(long application, long beginTime) throws IllegalStateException;

    private native void _release(long application) throws IllegalStateException;

    private native void _reset(long application) throws IllegalStateException;

    private native void _setLooping(long application, boolean looping) throws IllegalStateException;

    private native boolean _isLooping(long application) throws IllegalStateException;

    private native boolean _isPlaying(long application) throws IllegalStateException;

    private native void _setVolume(long application, float volume);

    private native void _tagVolumeStateChange(long application);

    private native void _switchAudioTrack(long application);

    private native int _setPreviewSection(long application, long iVideoStartSeekTime, long iVideoEndSeekTime);

    private native boolean _isPaused(long application) throws IllegalStateException;

    private native long _getCurrentPosition(long application) throws IllegalStateException;

    private native long _getCurrentFilePosition(long application) throws IllegalStateException;

    private native long _getDuration(long application) throws IllegalStateException;

    private native long _getFileDuration(long application) throws IllegalStateException;

    private native int _getState(long application) throws IllegalStateException;

    private native void _cleanup(long application) throws IllegalStateException;

    private native void _getCurFramePixel(final int dimen, final int index) throws IllegalStateException;

    private native void _setFirstCurFrame(long application, final int startTime, final int times) throws IllegalStateException;

    private native void _getFirstCurFrame();

    private native void _getCurrentFrame(long application, ByteBuffer currentFramBuffer, final int with, final int height, final int pixStride) throws IllegalStateException;

    private native void _setFirstFrameSaveBuffer(long application, ByteBuffer buffer, final int with, final int height, final int pixelStride) throws IllegalStateException;

    private native void _setVideSavePath(long application, String path) throws IllegalStateException;

    private native boolean _getHardwareMode(long application) throws IllegalStateException;

    private native void _setHardwareMode(long application, boolean hardware) throws IllegalStateException;

    private native void _setIFrameInternal(float internal);

    private native boolean _getSaveMode(long application) throws IllegalStateException;

    private native void _setSaveMode(long application, boolean saveMode) throws IllegalStateException;

    private native boolean _tagNotifyRenderUpdate(long application) throws IllegalStateException;

    private final native void native_setup(long application, Object mediaplayer_ref);

    private native void _enableVFXPlayback(long application, long vfxTrack);

    private native void _enableVFXPlayback(long application, long vfxTrack, boolean enabled, boolean playing, boolean loopEnabled, long clipStart, long clipEnd, long loopStart, long loopEnd, long position);

    private native void _disableVFXPlayback(long application, long vfxTrack);

    public void enableVFXPlayback(final MTVFXTrack vfxTrack) {
        // MTITrack.getCPtr extracts the track's native pointer; only that pointer is passed, with
        // no playback state.
        _enableVFXPlayback(application.getNativeApplication(), MTITrack.getCPtr(vfxTrack));
    }

    public void enableVFXPlayback(final MTVFXTrack vfxTrack, final PlaybackState playbackState) {
        // Flattens PlaybackState into separate arguments in the order the native overload declares
        // them; a null playbackState throws NullPointerException before native code is reached.
        _enableVFXPlayback(application.getNativeApplication(), MTITrack.getCPtr(vfxTrack), playbackState.enabled, playbackState.playing, playbackState.loopEnabled, playbackState.clipStart, playbackState.clipEnd, playbackState.loopStart, playbackState.loopEnd, playbackState.position);
    }

    public void disableVFXPlayback(final MTVFXTrack vfxTrack) {
        _disableVFXPlayback(application.getNativeApplication(), MTITrack.getCPtr(vfxTrack));
    }

    public final void resetListeners() {
        // Clears seven listeners; PlayerActionListener, both save listeners and the recorder
        // reference are left as they are.
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    public void attachListeners(MTMVPlayer player) {
        // Copies this player's seven event listeners onto player, overwriting its own, nulls
        // included; action and save listeners are not copied. Callbacks receive the player that
        // raised the event, so a shared listener can tell the two apart by that argument.
        player.setOnPreparedListener(mOnPreparedListener);
        player.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        player.setOnCompletionListener(mOnCompletionListener);
        player.setOnSeekCompleteListener(mOnSeekCompleteListener);
        player.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        player.setOnErrorListener(mOnErrorListener);
        player.setOnInfoListener(mOnInfoListener);
    }

    private native int getRenderFPS(long msec);

    public void prepareAsync() throws IllegalStateException {
        // -1 is passed as beginTime when the caller supplies none.
        prepareAsync(-1);
    }

    public void prepareAsync(long beginTime) throws IllegalStateException {
        _prepareAsync(application.getNativeApplication(), beginTime);
        // Rendering is enabled only after the native prepare call returns; if it throws, the
        // render flag stays as it was.
        application.setAllowRender(true);
        Logger.debug(TAG, " prepareAsync setAllowRender:true, startTimeMs:" + beginTime);
    }

    public void start() throws IllegalStateException {
        _start(application.getNativeApplication());
        // Also reached from postEventFromNative for MEDIA_INFO_STARTED_AS_NEXT, so onResumed can
        // fire on a native thread as well as on the caller's.
        if (mOnPlayerActionListener != null) mOnPlayerActionListener.onResumed();
    }

    /**
     * Fired on the handler's looper when native code posts MEDIA_PREPARED.
     */
    public static interface PreparedListener {
        void onPrepared(MTMVPlayer player);
    }


    /**
     * Fired by pause() and start() on their calling thread, not through the event handler.
     */
    public static interface PlayerActionListener {
        void onPaused();
        void onResumed();
    }

    //complete call back
    public static interface CompletionListener {
        /**
         * Called on playback completion and also after an error that no ErrorListener handled.
         */
        void onCompletion(MTMVPlayer player);
    }

    @Deprecated
    interface BufferingUpdateListener {
        void onBufferingUpdate(MTMVPlayer player, int percent);
    }

    public static interface SeekCompleteListener {
        void onSeekComplete(MTMVPlayer player);
    }

    @Deprecated
    interface VideoSizeChangedListener {
        void onVideoSizeChanged(MTMVPlayer player, int width, int height, int sarNum, int sarDen);
    }

    /**
     * Return true to mark the error handled; returning false, or setting no listener, makes
     * handleMessage also call the completion listener.
     */
    public static interface ErrorListener {
        boolean onError(MTMVPlayer player, int what, int extra);
    }


    /**
     * handleMessage does not use the return value.
     */
    public static interface InfoListener {
        boolean onInfo(MTMVPlayer player, int what, int extra);
    }

    /**
     * Receives every save sub-code, including per-frame notifications; notifyOnSave asserts it is
     * set whenever hardware mode is on.
     */
    public static interface SaveListenerInternal {
        /**
         * Called to indicate that the first frame of the video was received.
         *
         * @param mp the MTMVPlayer from which this callback originated.
         */
        void onSaveBegan(MTMVPlayer mp);

        void onSaveEnded(MTMVPlayer mp);

        /**
         * Called when a saved frame is available.
         *
         * @param mp the MTMVPlayer from which this callback originated.
         */
        void onSaveFrameAvailable(MTMVPlayer mp, int index);

        void onSaveSegmentReady(MTMVPlayer mp, String path);

        void onSaveSegmentComplete(MTMVPlayer mp);

        void onSaveCanceled(MTMVPlayer mp);
    }

    /**
     * Gets the same save events as SaveListenerInternal except frame availability, and is always
     * called after it for each event.
     */
    public static interface SaveInfoListener {
        void onSaveBegan(MTMVPlayer mp);

        void onSaveEnded(MTMVPlayer mp);

        void onSaveSegmentReady(MTMVPlayer mp, String path);

        void onSaveSegmentComplete(MTMVPlayer mp);

        void onSaveCanceled(MTMVPlayer mp);
    }


    /**
     * Static with only a weak reference to the player, so queued messages do not keep the player
     * alive.
     */
    private static class PlayerEventHandler extends Handler {
        private WeakReference<MTMVPlayer> playerRef;

        public PlayerEventHandler(MTMVPlayer player, Looper looper) {
            super(looper);
            this.playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            MTMVPlayer player = playerRef.get();
            // Drops the message if the player was collected or the application's native handle is
            // 0, so no listener is called in either case.
            if (player == null || player.application.getNativeApplication() == 0) {
                Logger.warn(TAG, "MTMVPlayer went away with unhandled events");
                return;
            }
            switch (msg.what) {
                case MEDIA_PREPARED:
                    player.notifyOnPrepared();
                    return;
                case MEDIA_SET_VIDEO_SAR:
                    return;
                case MEDIA_SAVE:
                    // arg1 is the save sub-code; only SEGMENT_READY carries a String path in obj,
                    // every other sub-code passes arg2 as the frame index.
                    if (MEDIA_SAVE_SEGMENT_READY == msg.arg1) {
                        player.notifyOnSegmentSave((String) msg.obj);
                    } else {
                        player.notifyOnSave(msg.arg1, msg.arg2);
                    }
                    return;
                case MEDIA_PLAYBACK_COMPLETE:
                    player.notifyOnCompletion();
                    return;

                case MEDIA_BUFFERING_UPDATE:
                    // The percent comes from arg2; arg1 is ignored.
                    player.notifyOnBufferingUpdate(msg.arg2);
                    return;

                case MEDIA_SEEK_COMPLETE:
                    player.notifyOnSeekComplete();
                    return;

                case MEDIA_SET_VIDEO_SIZE:
                    // Video size events are consumed here, so this handler never calls
                    // notifyOnVideoSizeChanged.
                    return;

                case MEDIA_ERROR:
                    Logger.error(TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");
                    // Example: what 100, arg1 -1004, arg2 0 logs Error (-1004,0); if no
                    // ErrorListener is set or it returns false, onCompletion follows.
                    if (!player.notifyOnError(msg.arg1, msg.arg2)) {
                        player.notifyOnCompletion();
                    }
                    return;

                case MEDIA_INFO:
                    // Track lagging reports (700) are not logged, but they still reach the info
                    // listener below.
                    if (msg.arg1 != MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                        Logger.info(TAG, "Info (" + msg.arg1 + "," + msg.arg2 + ")");
                    }
                    // Example: arg1 1000 with obj "1" first reports (1001, 1) and then (1000,
                    // arg2); any other string gives (1001, 0). A non-String obj throws
                    // ClassCastException.
                    if (msg.arg1 == MEDIA_INFO_DECODE_DELAY && null != msg.obj) {
                        player.notifyOnInfo(MEDIA_INFO_HARDWARE_DECODE, ((String) msg.obj).compareTo("1") == 0 ? 1 : 0);
                    }
                    player.notifyOnInfo(msg.arg1, msg.arg2);
                    return;

                // Timed text and no-op messages leave the switch without any listener call;
                // unknown codes are logged as errors.
                case MEDIA_TIMED_TEXT:
                    // do nothing
                    break;
                case MEDIA_NOP:
                    break;
                default:
                    Logger.error(TAG, "Unknown message type " + msg.what);
            }
        }
    }
}
