/*
 * Records camera video through a hardware texture encoder, with audio taken from an
 * AudioProcessor, as a camera component driven by lifecycle callbacks. onCameraCreated builds the
 * EncodeTextureOutputReceiver, takes its MediaEncoder, sets up audio and attaches an encoder
 * listener. startRecording then sets the encoder's size, rotation, bitrate, paths and time mapping
 * from RecordParams and calls prepareAndStart. Frames from the chosen renderer reach the receiver
 * through EncodeListener, and onData writes audio bytes to the same encoder. Encoder callbacks
 * move the shared recordState through 0 idle, 1 starting, 2 recording and 3 stopping, and results
 * are posted to the main thread for both callback objects.
 */
package com.renvozo.library.camera.audio;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.encode.EncodeTextureOutputReceiver;
import com.renvozo.library.trace.HardwareEncodeSupport;
import com.renvozo.library.camera.encode.MediaEncoder;
import com.renvozo.library.camera.component.recorder.timemapper.BezierTimeMapper;
import com.renvozo.library.camera.component.recorder.timemapper.SkipTimeMapper;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.CameraStateListener;
import com.renvozo.library.camera.node.impl.OutputReceiverNode;
import com.renvozo.library.camera.node.impl.RotationListener;
import com.renvozo.library.camera.strategy.CameraStrategy;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.renderarch.arch.data.RenderFrame;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 视频录制的硬编码实现
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class VideoRecorderHardware extends BaseVideoRecorder implements AudioProcessor.AudioDataListener, CameraStateListener, RotationListener, CameraEventListener
{
    private static final String TAG = "MTVideoRecorderHardware";

    /**
     * Recording phase. startRecording sets 1 before the encoder reports a start, onRecordStart2
     * sets 2, and stopEncoder sets 3; both the finish path and the error path reset it to 0. It is
     * an AtomicInteger, so isRecording and the delayed stop check read it without taking the
     * object lock.
     */
    private final AtomicInteger recordState = new AtomicInteger(0);
    /**
     * The two callback objects are told of the same start, progress, finish and error events. Only
     * the adapter also gets total timestamps, detailed errors and encoder status steps.
     */
    private RecordCallback firstListener;
    private RecordCallbackAdapter secondListener;

    /**
     * Taken from textureReceiver in onCameraCreated and set to null by destroyEncoder. After that,
     * canStartRecord refuses any new recording until onCameraCreated assigns it again.
     */
    private MediaEncoder recorder;
    /**
     * Created once by initHardwareEncode. It receives rendered textures and holds the rotation,
     * view rect, watermark and time mapping set for each recording.
     */
    private EncodeTextureOutputReceiver textureReceiver;

    private String recordName;
    /**
     * Focus mode that was in effect before applyVideoFocusMode switched to continuous video.
     * doRestoreFocusMode puts it back after a finish or an error.
     */
    private String savedFocusMode;
    /**
     * Filled by onRecordProgress and cleared at each start. startTimeMs holds the elapsed time
     * returned by getElapsedTime, and elapsedTimeMs holds the total returned by getElapsedTimeMs.
     */
    private long elapsedTimeMs;
    private long startTimeMs;
    /**
     * Set on the main thread once the encoder reports its file is available. onRecordStop stops
     * the encoder directly only when this is true and the state is 2.
     */
    private boolean firstFrameAvailable;
    /**
     * Marks a stop that was requested before the first frame arrived. It also keeps a repeated
     * stop request from posting a second fallback check.
     */
    private boolean pendingStop;
    /**
     * Set by onDestroy while a recording runs, so the encoder is released by stopEncoder,
     * onRecordFinish2 or onRecordError2 rather than in the middle of encoding.
     */
    private boolean pendingDestroy;

    /**
     * True only when the builder's debug flag is set and HardwareEncodeSupport reports support. In
     * onCameraCreated, the third strategy switch can override it before the receiver is created.
     */
    private boolean hardwareEncodeEnabled = false;
    /**
     * A single consumer instance, added to the first CameraInputEngine's input helper and removed
     * from every such engine in onDestroy.
     */
    private EncodeListener encodeListener = new EncodeListener();
    /**
     * Renderer index whose output is encoded. EncodeListener ignores frames from every other
     * index.
     */
    private int recordRendererIndex;
    /**
     * Preview rotation from RotationListener. The value 2 makes computeRecordRect swap width and
     * height and add 90 to the record rotation.
     */
    private int previewRotation = 1;

    /**
     * Replaced at each start, so the finish callbacks receive the paths and flags of the latest
     * recording.
     */
    private VideoRecordInfo recordInfo = new VideoRecordInfo();
    /**
     * Fraction of the frame to record. Its width() and height() scale the encoder size; the
     * default covers the whole frame at 1 by 1.
     */
    private RectF viewPort = new RectF(0, 0, 1, 1);

    /**
     * reportDelegate forwards to the EventReporter given in setEventReporter. recordStatus
     * collects codec, camera type, sizes, bitrate and the final result for monitoring.
     */
    private ReportDelegate reportDelegate = new ReportDelegate();
    private VideoMonitorReporter recordStatus = new VideoMonitorReporter(reportDelegate);

    /**
     * Copied from builder.autoStart. When true, the encoder preloads codecs at creation and again
     * on stop, and the monitoring report records this.
     */
    private boolean keepFrames;

    /**
     * Fallback posted 300 ms after a deferred stop. If the state is still not 0, it stops the
     * encoder without waiting for the first frame. The encoder's onStop removes it when a stop
     * completes first.
     */
    private Runnable stopCheckRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (VideoRecorderHardware.this.isRecording())
            {
                if (ThrottledCameraLog.isDebugEnabled())
                {
                    ThrottledCameraLog.warn(TAG, "stop record error: FirstFrameAvailable:" + firstFrameAvailable +
                            " State:" + recordState.get() + " PendingStop:" + pendingStop);
                }
                stopEncoder();
            }
        }
    };


    VideoRecorderHardware(Builder builder)
    {
        super();
        firstListener = builder.callback;
        secondListener = builder.adapter;
        keepFrames = builder.autoStart;
        hardwareEncodeEnabled = false;
        // Hardware encoding is considered only in debug builds of the recorder. Otherwise the flag
        // stays false whatever the device supports.
        if (builder.debug)
        {
            hardwareEncodeEnabled = HardwareEncodeSupport.isSupported();
        }
        // The monitoring report names the video type by whether hardware encoding was enabled.
        recordStatus.setVideoTypeName(hardwareEncodeEnabled ?
                VideoMonitorReporter.defaultVideoCodec : VideoMonitorReporter.defaultVideoFormat);
    }

    @Override
    public void setCameraLayout(MTCameraLayout layout)
    {
        super.setCameraLayout(layout);
        // Kept here as well, because computeRecordRect reads this field and asserts that it is not
        // null.
        this.layout = layout;
    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState)
    {
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info)
    {
        // The camera and its info are kept for the preview check and for focus mode changes;
        // onCameraClosed clears both.
        VideoRecorderHardware.this.camera = camera;
        VideoRecorderHardware.this.cameraOptions = info;
        recordStatus.setCamType(camera.isCamera2() ? "Camera2" : "Camera1");
    }

    @Override
    public void setEventReporter(EventReporter reporter)
    {
        reportDelegate.setReporter(reporter);
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onPause(@NonNull CameraContainer container)
    {
        // Audio capture pauses with the container. The source may be absent, so it is checked for
        // null first.
        if (source != null)
        {
            source.pauseRecord();
        }
    }

    @Override
    public void onStop()
    {
    }

    @Override
    public void onDestroy(@NonNull CameraContainer container)
    {
        // A live recording is not torn down here; the encoder is released later by whichever stop,
        // finish or error path runs next.
        if (isRecording())
        {
            pendingDestroy = true;
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.debug(TAG, "MTEncoder onDestroy set PendingDestroy");
            }
        }
        else
        {
            destroyEncoder();
        }
        // Removes the encode consumer from every CameraInputEngine node, although
        // initHardwareEncode added it only to the first. This is attempted only when a receiver
        // exists.
        if (textureReceiver != null)
        {
            ArrayList nodeItems = collectNodeItems();
            int size = nodeItems.size();
            for (int i = 0; i < size; i++)
            {
                if (nodeItems.get(i) instanceof CameraInputEngine)
                {
                    ((CameraInputEngine) nodeItems.get(i)).getInputHelper().removeListener(encodeListener);
                }
            }
        }
    }

    @Override
    protected boolean canStartRecord(RecordParams options)
    {
        // The same three conditions that startRecording checks first: an encoder, a receiver, and
        // state 0. startRecording also requires the camera to be previewing.
        return recorder != null && textureReceiver != null && recordState.get() == 0;
    }

    /**
     * 按录制参数配置编码器并开始录制
     */
    @Override
    protected synchronized void startRecording(RecordParams options)
    {
        if (ThrottledCameraLog.isDebugEnabled())
        {
            ThrottledCameraLog.debug(TAG, "startRecord call");
        }
        // Returns without any error callback when the encoder or receiver is missing, or when a
        // recording is in any phase.
        if (recorder == null || textureReceiver == null || recordState.get() != 0)
        {
            return;
        }
        // Also returns silently when a camera exists but is not previewing. With no camera at all,
        // recording continues.
        if (camera != null && !camera.isPreviewing())
        {
            ThrottledCameraLog.debug(TAG, "startRecord() called but camera " +
                    "isPreviewing false ");
            return;
        }

        if (ThrottledCameraLog.isDebugEnabled())
        {
            ThrottledCameraLog.debug(TAG, "startRecord() called with: videoDir = [" + options
                    .getVideoDir() + "], videoName = [" + options.getVideoName() + "], orientation = [" + options
                    .getOrientation() + "]");
        }

        // Each strategy value overrides the receiver's setting only when it is non-null, so unset
        // switches leave earlier values in place. The time limit is used as the maximum pending
        // count.
        Boolean strategySw = CameraStrategy.getDefault().getFirstSwitch();
        if (strategySw != null)
        {
            textureReceiver.setEnableAsync(strategySw);
        }
        strategySw = CameraStrategy.getDefault().getSecondSwitch();
        if (strategySw != null)
        {
            textureReceiver.setEnableFence(strategySw);
        }
        Long time = CameraStrategy.getDefault().getTimeLimit();
        if (time != null)
        {
            textureReceiver.setMaxPendingCount(time);
        }
        // Each enabled CameraInputEngine is passed to the receiver in turn, so the last enabled
        // one in node order ends up as its camera input.
        ArrayList nodeItems = collectNodeItems();
        for (int i = 0, size = nodeItems.size(); i < size; i++)
        {
            if (nodeItems.get(i) instanceof CameraInputEngine)
            {
                CameraInputEngine input = (CameraInputEngine) nodeItems.get(i);
                if (input.isEngineEnabled())
                {
                    textureReceiver.setCameraInput(input);
                }
            }
        }
        if (options.isRecordAudio())
        {
            // Audio-only track: encoder audio is on and the source's record flag is set to true,
            // with no speed or time curve applied to the audio.
            if (options.isAudioTrackOnly())
            {
                recorder.setAudioEnabled(true);
                source.setRecordEnabled(true);
            }
            else
            {
                // When the source is actively recording, the encoder takes audio through onData,
                // the source's record flag is false, and speed, pitch and time curves are applied.
                if (source.isRecordingActive())
                {
                    recorder.setAudioEnabled(true);
                    source.setRecordEnabled(false);
                    configureAudioSpeed(options);
                }
                else
                {
                    // The source is inactive. Depending on the options, recording continues
                    // silently, or error -2 is raised before the state leaves 0; onRecordError2
                    // reports it as AUDIO_PERMISSION_DENIED.
                    if (options.isMuteWhenAudioDenied())
                    {
                        if (ThrottledCameraLog.isDebugEnabled())
                        {
                            ThrottledCameraLog.info(TAG, "Record video mutely for audio permission denied.");
                        }
                        recorder.setAudioEnabled(false);
                    }
                    else
                    {
                        onRecordError2(-2, null, null);
                        return;
                    }
                }
            }
        }
        else
        {
            recorder.setAudioEnabled(false);
        }

        // From here on, a second startRecording is refused and isRecording is true. onRecordStart2
        // advances only from this value.
        recordState.set(1);// 即将开启正式录制

        startTimeMs = 0;
        elapsedTimeMs = 0;
        int orientation = options.getOrientation();
        // An orientation of -1 is derived from the stored device orientation shifted by 90
        // degrees: 0 gives 90, 90 gives 180, 180 gives 270, and 270 gives 0. Any other value stays
        // -1 and is passed on as it is.
        if (orientation == -1)
        {
            switch (this.orientation)
            {
                case 0:
                    orientation = 90;
                    break;
                case 90:
                    orientation = 180;
                    break;
                case 180:
                    orientation = 270;
                    break;
                case 270:
                    orientation = 0;
                    break;
                default:
                    break;
            }
        }

        textureReceiver.setRotation(orientation);
        // computeRecordRect returns y, x, width and height of the cropped region. It returns all
        // zeros when there is no record size, which without a requested size gives a 0 by 0
        // encoder.
        int[] recordRect = computeRecordRect(orientation);
        int y = recordRect[0];
        int x = recordRect[1];
        int realWidth = recordRect[2];
        int realHeight = recordRect[3];
        // Crop size scaled by the viewport; for example, realWidth 1280 with a viewport width of
        // 0.5 gives 640.
        int videoWidth = Math.round(realWidth * viewPort.width());
        int videoHeight = Math.round(realHeight * viewPort.height());
        // Flipping is the inverse of the auto-mirror option.
        textureReceiver.setFlipped(!options.isAutoMirror());
        // The requested output size is also scaled by the viewport; for example, 1080 by 1920 with
        // the full viewport stays 1080 by 1920.
        int recordViewWidth = Math.round(options.getVideoWidth() * viewPort.width());
        int recordViewHeight = Math.round(options.getVideoHeight() * viewPort.height());
        if (ThrottledCameraLog.isDebugEnabled())
        {
            ThrottledCameraLog.debug(TAG, "start record video size and recordViewPort is " + recordViewWidth + " " +
                    recordViewHeight + " "+realWidth + " " + realHeight + " " + videoWidth + " " + videoHeight + " " + viewPort);
        }
        // A requested size wins over the crop size. At 90 or 270 degrees the encoder is portrait
        // with the short side as width, otherwise landscape: 1920 by 1080 requested at 90 becomes
        // 1080 by 1920, and at 0 it stays 1920 by 1080.
        if (recordViewWidth != 0 && recordViewHeight != 0)
        {
            if (orientation == 90 || orientation == 270)
            {
                recorder.setVideoSize(Math.min(recordViewWidth, recordViewHeight), Math.max(recordViewWidth,
                        recordViewHeight));
                textureReceiver.setViewRect(viewPort, Math.min(recordViewWidth, recordViewHeight), Math.max
                        (recordViewWidth, recordViewHeight));
                if (options.getVideoBitrate() != 0)
                {
                    recorder.setVideoBitrate(options.getVideoBitrate());
                    recordStatus.setBitrate(options.getVideoBitrate());
                }
                else
                {
                    // With no explicit bitrate, it is width times height times 6.5; for example,
                    // 1080 × 1920 × 6.5 = 13,478,400. Because the area does not depend on order,
                    // both orientation branches give the same value.
                    int bitrate = (int) (recordViewWidth * 6.5 * recordViewHeight);
                    recorder.setVideoBitrate(bitrate);
                    recordStatus.setBitrate(bitrate);
                }
            }
            else
            {
                recorder.setVideoSize(Math.max(recordViewWidth, recordViewHeight), Math.min(recordViewWidth,
                        recordViewHeight));
                textureReceiver.setViewRect(viewPort, Math.max(recordViewWidth, recordViewHeight), Math.min
                        (recordViewWidth, recordViewHeight));
                if (options.getVideoBitrate() != 0)
                {
                    recorder.setVideoBitrate(options.getVideoBitrate());
                    recordStatus.setBitrate(options.getVideoBitrate());
                }
                else
                {
                    int bitrate = (int) (recordViewWidth * 6.5 * recordViewHeight);
                    recorder.setVideoBitrate(bitrate);
                    recordStatus.setBitrate(bitrate);
                }
            }
        }
        else
        {
            // With no requested size, the encoder uses the viewport-scaled crop size while the
            // view rect gets the unscaled crop size. The default bitrate for 1280 by 720 is
            // 5,990,400.
            recorder.setVideoSize(videoWidth, videoHeight);
            textureReceiver.setViewRect(viewPort, realWidth, realHeight);
            if (options.getVideoBitrate() != 0)
            {
                recorder.setVideoBitrate(options.getVideoBitrate());
                recordStatus.setBitrate(options.getVideoBitrate());
            }
            else
            {
                int bitrate = (int) (videoWidth * 6.5 * videoHeight);
                recorder.setVideoBitrate(bitrate);
                recordStatus.setBitrate(bitrate);
            }
        }

        // The report records the preload flag and the final encoder size, read back from the
        // encoder after the size was set.
        recordStatus.setPreLoadCodec(keepFrames);
        recordStatus.setRecordVideoSize(recorder.getVideoSize().width, recorder.getVideoSize().height);

        recorder.setMaxDurationMs(options.getMaxOutputDuration());
        // The video path comes from makeOutputPath and the audio path from buildOutputPath. The
        // audio file mode decides whether audio is saved separately, as the option requests.
        String videoFile = makeOutputPath(options.getVideoDir(), options.getVideoName());
        String audioFile = buildOutputPath(options.getVideoDir(), options.getAudioName(), false);
        recorder.setOutputPath(videoFile);
        recorder.setAudioFilePath(audioFile);
        recorder.setAudioFileMode(options.isAudioSeparateSave());
        // A fresh info object per recording, filled before the start so the finish callback sees
        // this recording's paths and flags.
        recordInfo = new VideoRecordInfo();
        recordInfo.setHardwareEncode(hardwareEncodeEnabled);
        recordInfo.setVideoPath(videoFile);
        recordInfo.setAudioSeparated(options.isAudioSeparateSave());
        recordInfo.setAudioPath(audioFile);
        // A value of -1 keeps the interval of 1 set in onCameraCreated.
        if (options.getIFrameInterval() != -1)
        {
            recorder.setIFrameInterval(options.getIFrameInterval());
        }
        Bitmap bitmap = options.getWatermark();
        int bitmapWidth = options.getWatermarkWidth();
        int bitmapHeight = options.getWatermarkHeight();
        int location = options.getWatermarkPosition();
        // A watermark is applied only for a live, non-recycled bitmap, at the given position and
        // size. Without one, the receiver is told not to refresh its filter.
        if (bitmap != null && !bitmap.isRecycled())
        {
            RenderFrame renderFrame = new RenderFrame();
            FrameSize frameSize = new FrameSize(bitmapWidth, bitmapHeight);
            renderFrame.setPosition(location);
            renderFrame.setSize(frameSize);
            renderFrame.setBitmap(bitmap);
            textureReceiver.setWaterMark(renderFrame);
            textureReceiver.setShouldRefreshFilter(true);
        }
        else
        {
            textureReceiver.setShouldRefreshFilter(false);
        }

        // The renderer count from the options becomes the renderer index that EncodeListener
        // encodes.
        recordRendererIndex = options.getRendererCount();

        // The discard delta from the options is handed to the receiver as its start offset.
        textureReceiver.setStartOffset(options.getDiscardDelta());

        configureTimeMapper(options);
        // The flags are reset just before the start, so callbacks of the new run do not act on
        // stop or destroy requests from an earlier one.
        firstFrameAvailable = false;
        pendingStop = false;
        pendingDestroy = false;
        source.setSpeedTrimmed();
        // Results come back through the listener registered in onCameraCreated. Status 0 on start
        // leads to onRecordStart2, and any other status to onRecordError2.
        recorder.prepareAndStart();
    }

    /**
     * Applies speed and pitch to the audio source. With a time stamper, the same cubic Bezier
     * control points and the maximum duration drive the audio, and the speed processor is released
     * when encoder audio stops. A skip array is passed to the source as well.
     */
    private void configureAudioSpeed(RecordParams options)
    {
        source.startRecordWithSpeed(options.getRecordSpeed(), options.getAudioPitch());
        if (options.getTimeStamper() != null)
        {
            source.startRecordWithTimeStamper(options.getMaxOutputDuration(), options.getTimeStamper().getX1(), options
                    .getTimeStamper().getY1(), options.getTimeStamper().getX2(), options.getTimeStamper().getY2());
            recorder.setAudioListener(new MediaEncoder.AudioStateListener()
            {
                @Override
                public void onAudioStart()
                {
                }

                @Override
                public void onAudioStop()
                {
                    source.releaseSpeedProcessor();
                }
            });
        }
        if (options.getSkipTimeArray() != null)
        {
            source.startSkipTimeStamper(options.getSkipTimeArray());
        }
    }

    /**
     * The speed is always set and the mapper cleared, so a previous recording's mapper is never
     * reused. A Bezier mapper over the maximum output duration is installed when a time stamper is
     * given. The skip mapper is installed last, so it replaces the Bezier one when both are given.
     */
    private void configureTimeMapper(RecordParams options)
    {
        textureReceiver.setRecordSpeed(options.getRecordSpeed());
        textureReceiver.setTimeMapper(null);

        if (options.getTimeStamper() != null)
        {
            BezierTimeMapper mapper = new BezierTimeMapper(options.getMaxOutputDuration());
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.debug(TAG, "x1:" + options.getTimeStamper().getX1() + " y1:" + options.getTimeStamper()
                        .getY1() + " x2:" + options.getTimeStamper().getX2() + " y2:" + options.getTimeStamper()
                        .getY2());
            }
            mapper.setCubicBezier(options.getTimeStamper().getX1(), options.getTimeStamper().getY1(), options
                    .getTimeStamper().getX2(), options.getTimeStamper().getY2());
            textureReceiver.setTimeMapper(mapper);
        }
        if (options.getSkipTimeArray() != null)
        {
            SkipTimeMapper mapper = new SkipTimeMapper(options.getSkipTimeArray());
            textureReceiver.setTimeMapper(mapper);
        }
    }

    /**
     * 创建纹理编码接收器，并把编码监听挂到第一个相机输入上
     */
    private void initHardwareEncode(NodeServer server, boolean hardwareEncode)
    {
        // Below API 18 nothing is created; onCameraCreated then returns right after this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            return;
        }
        try
        {
            // The receiver and its listeners are built only on the first call. Later calls only
            // register the encode consumer again.
            if (textureReceiver == null)
            {
                EncodeTextureOutputReceiver receiver = new EncodeTextureOutputReceiver(reportDelegate, recordStatus,
                        hardwareEncode);
                textureReceiver = receiver;
                // Attach, detach and message events from the receiver are forwarded to every
                // OutputReceiverNode in the node list.
                receiver.setReceiverStateListener(new MediaEncoder.ReceiverStateListener()
                {
                    @Override
                    public void onAttached()
                    {
                        notifyReceiverAttached();
                    }

                    @Override
                    public void onDetached()
                    {
                        notifyReceiverDetached();
                    }
                });
                textureReceiver.setMessageListener(new EncodeTextureOutputReceiver.MessageListener()
                {
                    @Override
                    public void onMessage(String message)
                    {
                        notifyReceiverMessage(message);
                    }
                });
            }
            ArrayList nodeItems = collectNodeItems();
            int size = nodeItems.size();
            boolean listenerAdded = false;
            // listenerAdded limits registration to the first CameraInputEngine, even when several
            // are present.
            for (int i = 0; i < size; i++)
            {
                if (nodeItems.get(i) instanceof CameraInputEngine)
                {
                    CameraInputEngine input = (CameraInputEngine) nodeItems.get(i);
                    if (!listenerAdded)
                    {
                        input.getInputHelper().addListener(encodeListener);
                        listenerAdded = true;
                    }
                }
            }
        }
        catch (NoClassDefFoundError e)
        {
            // Both callback objects get HARDWARE_ENCODE_INIT_FAILED and the failure is reported.
            // The error is rethrown only if the receiver was never assigned; otherwise it is
            // swallowed and the existing receiver stays in use.
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.error(TAG, "hardcode initialization failure! NoClassDefFoundError", e);
            }
            if (firstListener != null)
            {
                firstListener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            if (secondListener != null)
            {
                secondListener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            recordStatus.finishRecord(false, "HARDWARE_ENCODE_INIT_FAILED");
            if (textureReceiver == null)
            {
                throw new RuntimeException("EncodeTextureOutputReceiver must not be null.", e);
            }
        }
        catch (Throwable e)
        {
            // Any other Throwable is handled the same way as NoClassDefFoundError.
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.error(TAG, "hardcode initialization failure! Throwable", e);
            }
            if (firstListener != null)
            {
                firstListener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            if (secondListener != null)
            {
                secondListener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            recordStatus.finishRecord(false, "HARDWARE_ENCODE_INIT_FAILED");
            if (textureReceiver == null)
            {
                throw new RuntimeException("EncodeTextureOutputReceiver must not be null.", e);
            }
        }
    }

    private void notifyReceiverAttached()
    {
        // Each of these three forwarders reads the node list again on every event, so nodes added
        // after setup are included.
        ArrayList nodeItems = collectNodeItems();
        for (int i = 0; i < nodeItems.size(); i++)
        {
            if (nodeItems.get(i) instanceof OutputReceiverNode)
            {
                ((OutputReceiverNode) nodeItems.get(i)).onReceiverAttached("EncodeTextureOutputReceiver");
            }
        }
    }

    private void notifyReceiverMessage(String message)
    {
        ArrayList nodeItems = collectNodeItems();
        for (int i = 0; i < nodeItems.size(); i++)
        {
            if (nodeItems.get(i) instanceof OutputReceiverNode)
            {
                ((OutputReceiverNode) nodeItems.get(i)).onReceiverMessage(message);
            }
        }
    }

    private void notifyReceiverDetached()
    {
        ArrayList nodeItems = collectNodeItems();
        for (int i = 0; i < nodeItems.size(); i++)
        {
            if (nodeItems.get(i) instanceof OutputReceiverNode)
            {
                ((OutputReceiverNode) nodeItems.get(i)).onReceiverDetached("EncodeTextureOutputReceiver");
            }
        }
    }

    @MainThread
    private void applyVideoFocusMode()
    {
        // Local copies keep a concurrent onCameraClosed from nulling the fields halfway through.
        // If the camera is closed or the info is missing, savedFocusMode keeps whatever it held
        // before.
        MTCamera opener = camera;
        MTCamera.CameraInfo info = cameraOptions;
        if (opener != null && opener.isOpened() && info != null)
        {
            savedFocusMode = info.getFocusMode();
            opener.setFocusMode("continuous-video");
        }
    }

    @Override
    public void setOrientation(int orientation)
    {
        // The stored orientation is used only when the recording options give an orientation of
        // -1.
        this.orientation = orientation;
    }

    @Override
    public void setRotation(int rotation)
    {
        previewRotation = rotation;
    }

    public void setViewPort(float x, float y, float width, float height)
    {
        // RectF.set takes left, top, right and bottom, so the four arguments are stored as those
        // edges and width() is the width argument minus x. For example, (0.25, 0, 0.75, 1) gives a
        // width of 0.5.
        viewPort.set(x, y, width, height);
    }

    @Override
    public void onData(byte[] data, int size, int writeIndex)
    {
        // The field is read once into a local, so a null assignment by destroyEncoder cannot fall
        // between the check and the write.
        MediaEncoder recorder = this.recorder;
        if (recorder != null)
        {
            recorder.writeAudioData(data, size, writeIndex);
        }
    }

    protected void onRecordStart2()
    {
        // Called from the encoder's start callback. Only the move from 1 to 2 counts, so a start
        // that arrives after an error reset or a stop is ignored. The focus switch and listener
        // calls run on the main thread.
        synchronized (this)
        {
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.debug(TAG, "onRecordStart() called");
            }
            if (recordState.get() == 1)
            {
                recordState.set(2);
                postToMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        applyVideoFocusMode();
                        if (firstListener != null)
                        {
                            firstListener.onRecordStart();
                        }
                        if (secondListener != null)
                        {
                            secondListener.onRecordStart();
                        }
                    }
                });
            }
        }

    }

    protected void onRecordProgress(final long elapsedTime, final long totalTime)
    {
        // Each callback object gets its own posted task; the adapter also receives the total time.
        startTimeMs = elapsedTime;
        elapsedTimeMs = totalTime;
        if (firstListener != null)
        {
            postToMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    firstListener.onTimeUpdate(elapsedTime);
                }
            });
        }
        if (secondListener != null)
        {
            postToMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    secondListener.onTimeUpdate(elapsedTime);
                    secondListener.onTimeStamp(totalTime);
                }
            });
        }
    }

    @Override
    protected void onRecordStop()
    {
        synchronized (this)
        {
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.debug(TAG, "stopRecord call");
            }
            if (recorder != null)
            {
                // The encoder is stopped directly only when the first frame has arrived and the
                // start was confirmed. In state 0 or 3, or in state 2 with a stop already pending,
                // nothing happens.
                if (firstFrameAvailable && recordState.get() == 2)
                {
                    if (ThrottledCameraLog.isDebugEnabled())
                    {
                        ThrottledCameraLog.debug(TAG, "stopRecord() called: pendingStop = " + pendingStop);
                    }
                    stopEncoder();
                }
                else
                {
                    if (recordState.get() == 1 || (recordState.get() == 2 &&
                            !pendingStop))
                    {
                        if (ThrottledCameraLog.isDebugEnabled())
                        {
                            ThrottledCameraLog.info(TAG, "Wait first frame available to stop record.");
                        }
                        // A stop requested before the first frame is deferred, not dropped.
                        // onRecordFirstFrameAvailable replays it, and stopCheckRunnable forces it if no
                        // frame arrives within 300 ms. The pendingStop flag stops a second request
                        // from scheduling another check.
                        pendingStop = true;
                        postDelayedToMainThread(stopCheckRunnable, 300);
                    }
                }
            }
        }
    }

    protected void onRecordError2(final int error, final String message, final Exception exception)
    {
        // The state, the first-frame flag and the audio source are reset at once, so isRecording
        // turns false before the main-thread work runs.
        synchronized (this)
        {
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.warn(TAG, "onRecordError() called with: " + "error = [" + error + "]");
            }
            recordState.set(0);
            firstFrameAvailable = false;
            source.pauseRecord();
            postToMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    doRestoreFocusMode();
                    // A destroy deferred by onDestroy takes effect here, after the focus mode is
                    // restored.
                    if (pendingDestroy)
                    {
                        destroyEncoder();
                        pendingDestroy = false;
                    }
                    String result;
                    // The error code is mapped to a name; for example, 6 gives STORAGE_FULL. An
                    // unmapped code such as 9 gives UNKNOWN to the callbacks, while the report
                    // receives the number itself as "9".
                    switch (error)
                    {
                        case 2:
                            result = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";
                            break;
                        case -2:
                            result = "AUDIO_PERMISSION_DENIED";
                            break;
                        case 6:
                            result = "STORAGE_FULL";
                            break;
                        case 3:
                            result = "STOP_ERROR_RECORD_NOT_START";
                            break;
                        case 1:
                            result = "PREPARE_ERROR_PREVIOUS_TASK_NOT_COMPLETED";
                            break;
                        case 4:
                            result = "PREPARE_ERROR_HARDWARE_ENCODE_UNSUPPORTED";
                            break;
                        case 5:
                            result = "START_ERROR_ENCODER_NOT_YET_PREPARED";
                            break;
                        case 7:
                            result = "STOP_ERROR_EXCEED_MAXIMUM_DURATION";
                            break;
                        case 8:
                            result = "PREPARE_ERROR_ILLEGAL_OUTPUT_FILE_PATH";
                            break;
                        case 10:
                            result = "PREPARE_ERROR_CREATE_VIDEO_ENCODER";
                            break;
                        case 11:
                            result = "PREPARE_ERROR_CREATE_AUDIO_ENCODER";
                            break;
                        case 12:
                            result = "PREPARE_ERROR_CONFIGURE_VIDEO_CODEC";
                            break;
                        case 13:
                            result = "PREPARE_ERROR_CONFIGURE_AUDIO_CODEC";
                            break;
                        case 15:
                            result = "PREPARE_ERROR_CREATE_MEDIA_MUXER";
                            break;
                        case 16:
                            result = "START_ERROR_START_ENCODER";
                            break;
                        case 17:
                            result = "STOP_ERROR_RUNTIME_EXCEPTION";
                            break;
                        default:
                            result = "UNKNOWN";
                            break;
                    }
                    if ("UNKNOWN".equals(result))
                    {
                        recordStatus.finishRecord(false, error + "");
                    }
                    else
                    {
                        recordStatus.finishRecord(false, result);
                    }

                    if (firstListener != null)
                    {
                        firstListener.onRecordError(result);
                    }
                    if (secondListener != null)
                    {
                        secondListener.onRecordError(result);
                        secondListener.onError(result, message, exception, recordName);
                    }
                }
            });
        }
    }

    protected void onEncoderStatusError(final int status, final String message)
    {
        // Maps encoder step codes 1 to 7 to step names, and any other code to null. Only the
        // adapter is told, together with recordName; the recording state is left unchanged.
        synchronized (this)
        {
            postToMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    String step;
                    switch (status)
                    {
                        case 1:
                            step = "CREATE_VIDEO_ENCODER";
                            break;
                        case 2:
                            step = "CONFIGURE_VIDEO_CODEC";
                            break;
                        case 3:
                            step = "CREATE_AUDIO_ENCODER";
                            break;
                        case 4:
                            step = "CONFIGURE_AUDIO_CODEC";
                            break;
                        case 5:
                            step = "CREATE_MEDIA_MUXER";
                            break;
                        case 6:
                            step = "ENCODER_START";
                            break;
                        case 7:
                            step = "STOP";
                            break;
                        default:
                            step = null;
                            break;
                    }
                    if (secondListener != null)
                    {
                        secondListener.onEncoderStatusError(step, message, recordName);
                    }
                }
            });
        }
    }

    protected void onRecordFinish2(final boolean isMaxTime)
    {
        if (ThrottledCameraLog.isDebugEnabled())
        {
            ThrottledCameraLog.debug(TAG, "onRecordFinish() called with: videoFile = [" + recordInfo.getVideoPath() +
                    "], " + "ixMaxRecordTime = [" + isMaxTime + "]");
        }
        // The state is reset and audio is paused and released before posting, so isRecording is
        // already false when the callbacks run. Success is reported even when the maximum duration
        // ended the recording.
        recordState.set(0);
        firstFrameAvailable = false;
        source.pauseRecord();
        source.releaseSpeedProcessor();
        // isMaxTime is true when the encoder's stop result was 7.
        recordInfo.setMaxRecordTime(isMaxTime);
        recordStatus.finishRecord(true, "success");
        postToMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                doRestoreFocusMode();
                if (pendingDestroy)
                {
                    destroyEncoder();
                    pendingDestroy = false;
                }
                if (firstListener != null)
                {
                    firstListener.onRecordFinish(recordInfo);
                }
                if (secondListener != null)
                {
                    secondListener.onRecordFinish(recordInfo);
                }
            }
        });
    }

    public MediaEncoder getRecorder()
    {
        // Reads the encoder from the receiver rather than from the field. It is null until
        // initHardwareEncode has created the receiver.
        return textureReceiver != null ? textureReceiver.getRecorder() : null;
    }

    protected void onRecordFirstFrameAvailable()
    {
        // Switches to the main thread first and then takes the object lock, the same lock that
        // onRecordStop holds while deciding whether to defer.
        postToMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (VideoRecorderHardware.this)
                {
                    if (ThrottledCameraLog.isDebugEnabled())
                    {
                        ThrottledCameraLog.debug(TAG, "On first video frame available.");
                    }
                    firstFrameAvailable = true;
                    if (pendingStop)
                    {
                        // stopRecord() called before firstFrameAvailable
                        stopRecord();
                        // pendingStop is cleared only after the deferred stop request has been
                        // replayed through stopRecord.
                        pendingStop = false;
                    }
                }
            }
        });
    }

    @MainThread
    private void doRestoreFocusMode()
    {
        // Restores the mode only when the camera is open and a mode was saved earlier.
        MTCamera opener = camera;
        if (opener != null && opener.isOpened())
        {
            if (savedFocusMode != null)
            {
                opener.setFocusMode(savedFocusMode);
            }
        }
    }

    @MainThread
    private void destroyEncoder()
    {
        // After the release, canStartRecord refuses to start; only onCameraCreated assigns a new
        // encoder.
        if (recorder != null)
        {
            recorder.release();
            recorder = null;
        }
    }

    private void stopEncoder()
    {
        // The state is set to 3 first, so the fallback check and the start guards see a stopping
        // recorder. A RuntimeException from stop becomes error 17, STOP_ERROR_RUNTIME_EXCEPTION,
        // which resets the state to 0.
        recordState.set(3);
        if (recorder != null)
        {
            try
            {
                recorder.stop();
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
                onRecordError2(17, null, e);
            }
        }
        // When a destroy was deferred, the encoder is released right after the stop request.
        if (pendingDestroy)
        {
            destroyEncoder();
            pendingDestroy = false;
        }
    }

    @Override
    public void onCameraClosed()
    {
        super.onCameraClosed();
        // Clearing the references makes the focus helpers and the preview check in startRecording
        // skip the camera.
        camera = null;
        cameraOptions = null;
    }

    @Override
    public boolean isRecording()
    {
        // Any nonzero phase counts, including starting (1) and stopping (3).
        return recordState.get() != 0;
    }

    @Override
    public MTCamera.Area getPreviewSize()
    {
        // Requires onCameraCreated to have assigned the encoder. The size returned is the one last
        // set by startRecording.
        FrameSize size = recorder.getVideoSize();
        return new MTCamera.Area(size.width, size.height);
    }

    @Override
    public long getElapsedTime()
    {
        return startTimeMs;
    }

    public long getElapsedTimeMs()
    {
        return elapsedTimeMs;
    }

    private int[] computeRecordRect(int recordRotation)
    {
        // Result layout is y, x, width, height. It stays all zeros when getRecordSize returns
        // null.
        int[] result = new int[4];
        FrameSize size = getRecordSize();
        if (size != null)
        {
            MTCameraLayout layout = this.layout;
            // The assert is checked only when assertions are enabled at runtime.
            assert layout != null : "Camera layout must not be null.";

            if (previewRotation == 2)
            {
                // With preview rotation 2, the record size is used with width and height swapped.
                size = new FrameSize(size.height, size.width);// swap
            }
            // Horizontal crop edges scale the size's height, and vertical edges scale its width.
            // For example, a size of 1280 wide and 720 high with a full crop gives x1 0, x2 720,
            // y1 0, y2 1280.
            int x1 = (int) (size.height * cropRect.left);
            int y1 = (int) (size.width * cropRect.top);
            int x2 = (int) (size.height * cropRect.right);
            int y2 = (int) (size.width * cropRect.bottom);
            int realWidth;
            int realHeight;
            if (previewRotation == 2)
            {
                // After this shift, 270 becomes 360 and takes the landscape branch together with 0
                // and 180.
                recordRotation += 90;
            }
            // At 90 or 270 the result is x1, y1, x2−x1, y2−y1; for the example above that is 0, 0,
            // 720, 1280. Otherwise y and x are swapped and so are the sizes, giving 0, 0, 1280,
            // 720.
            if (recordRotation == 90 || recordRotation == 270)
            {
                result[0] = x1;
                result[1] = y1;
                realWidth = x2 - x1;
                realHeight = y2 - y1;
                result[2] = realWidth;
                result[3] = realHeight;
            }
            else
            {
                result[0] = y1;
                result[1] = x1;
                realWidth = x2 - x1;
                realHeight = y2 - y1;
                result[2] = realHeight;
                result[3] = realWidth;
            }
        }
        return result;
    }

    @Override
    public void onCameraCreated(@NonNull CameraContainer container, @Nullable Bundle savedInstanceState)
    {
        boolean enabled = hardwareEncodeEnabled;
        // The third strategy switch, when set, overrides the builder's hardware-encode choice for
        // the receiver.
        Boolean strategySw = CameraStrategy.getDefault().getThirdSwitch();
        if (strategySw != null)
        {
            enabled = strategySw;
        }
        initHardwareEncode(getNodesServer(), enabled);

        // This check comes after initHardwareEncode, which also returns early on these versions,
        // so no receiver exists here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            if (ThrottledCameraLog.isDebugEnabled())
            {
                ThrottledCameraLog.info(TAG, TAG + " is not supported below 4.3.");
            }
            return;
        }

        // An audio source is required; without one, a RuntimeException is thrown after the encoder
        // has been taken.
        recorder = textureReceiver.getRecorder();
        AudioProcessor source = this.source;
        if (source != null)
        {
            source.addListener(this);
            // The encoder's audio format is copied from the source: 2 channels only for
            // CHANNEL_IN_STEREO and 1 otherwise, the source's sample rate, and 2 bytes per sample.
            recorder.setAudioChannelCount(resolveChannelCount(source));
            recorder.setAudioSampleRate(resolveSampleRate(source));
            recorder.setAudioBytesPerSample(resolveBytesPerSample(source));
            // Fixed encoder defaults: a 500 ms timeout, progress mode 1, and an I-frame interval
            // of 1, which startRecording may override.
            recorder.setTimeoutMs(500L);
            recorder.setProgressMode(1);
            if (keepFrames)
            {
                recorder.setPreloadOnStop(true);
                recorder.preLoadCodecs();
            }
            recorder.setIFrameInterval(1);
            // Translates encoder events into this class's start, error, finish, progress and
            // status handlers.
            recorder.addListener(new MediaEncoder.EncoderListener()
            {
                @Override
                public void onFileAvailable()
                {
                    onRecordFirstFrameAvailable();
                }

                @Override
                public void onStart(int status)
                {
                    // Status 0 on start means success; any other status is handled as an error
                    // with that code.
                    if (status != 0)
                    {
                        onRecordError2(status, null, null);
                    }
                    else
                    {
                        onRecordStart2();
                    }
                }

                @Override
                public void onError(int status, String message, Exception e)
                {
                    // Status 0 is ignored, so a prepare failure reported with status 0 has no
                    // effect.
                    if (status != 0)
                    {
                        onRecordError2(status, message, e);
                    }
                }

                @Override
                public void onStop(int result)
                {
                    // Removes the fallback stop check. Result 0 finishes normally, 7 finishes with
                    // isMaxTime true, and any other result goes to the error path with that code.
                    removeCallback(stopCheckRunnable);
                    if (result == 0)
                    {
                        onRecordFinish2(false);
                    }
                    else if (result == 7)
                    {
                        onRecordFinish2(true);
                    }
                    else
                    {
                        onRecordError2(result, null, null);
                    }
                }

                @Override
                public void onPrepareFailed(int status)
                {
                    reportError(status, null);
                }

                public void reportError(int error, String message)
                {
                    onError(error, message, null);
                }

                @Override
                public void onProgress(long elapsedTime, long duration)
                {
                    // Both values are divided by 1000 before forwarding; for example, 2,500,000
                    // becomes 2,500.
                    elapsedTime = elapsedTime / 1000;
                    duration = duration / 1000;
                    onRecordProgress(elapsedTime, duration);
                }

                @Override
                public void onStateChanged(int status, String message)
                {
                    // Encoder state changes go to the status-error handler, which tells only the
                    // adapter.
                    VideoRecorderHardware.this.onEncoderStatusError(status, message);
                }
            });
        }
        else
        {
            throw new RuntimeException("You must add MTAudioRecorder component to camera.");
        }
    }

    private int resolveChannelCount(AudioProcessor source)
    {
        // Mono unless the source is configured as CHANNEL_IN_STEREO.
        int size = 1;// mono
        if (source.getChannelConfig() == AudioFormat.CHANNEL_IN_STEREO)
        {
            size = 2;// stereo
        }
        return size;
    }

    private int resolveSampleRate(AudioProcessor source)
    {
        return source.getSampleRate();
    }

    private int resolveBytesPerSample(AudioProcessor source)
    {
        // Has the side effect of putting the source into pending mode, and always returns 2.
        source.enterPendingMode();
        return 2;
    }

    /**
     * Called for each renderer's output on the render path. It records the preview size on every
     * call but draws into the receiver only for the chosen renderer index.
     */
    private class EncodeListener implements RendererManager.Consumer
    {
        @Override
        @CallbackTarget
        public void onRender(GlRenderContext context, int rendererIndex, RendererManager.Renderer renderer, int target,
                             int width, int height)
        {
            boolean consume = recordRendererIndex == rendererIndex;
            recordStatus.setPreviewVideoSize(width, height);
            if (consume)
            {
                // The receiver is read once into a local before the null check and the draw.
                EncodeTextureOutputReceiver receiver = textureReceiver;
                if (receiver != null)
                {
                    receiver.drawFrameToBuffer(context, target, width, height);
                }
            }
        }
    }

    /**
     * Builds the recorder from the base builder's callback, adapter, autoStart and debug settings.
     */
    public static class Builder extends BaseVideoRecorder.RecorderBuilder<Builder>
    {
        @Override
        public BaseVideoRecorder build()
        {
            return new VideoRecorderHardware(this);
        }
    }

    /**
     * These camera event callbacks are required by the listener interfaces and do nothing in this
     * recorder.
     */
    @Override
    public void onFocusModeChanged(String mode)
    {

    }

    @Override
    public void onFlashModeChanged(String mode)
    {

    }

    @Override
    public void onFrameInfo(@NonNull MTCamera.FrameInfo frameInfo)
    {

    }

    @Override
    public void onPictureInfo(@NonNull MTCamera.PictureInfo pictureInfo)
    {

    }

    @Override
    public void onDisplayAreaChanged(MTCameraLayout layout, Rect swapped, Rect unswapped)
    {

    }

    @Override
    public void onError()
    {
    }

    @Override
    public void setRecordName(String recordName)
    {
        // recordName is passed to the adapter's error and encoder status callbacks.
        this.recordName = recordName;
    }

}
