/*
 * Draws and drives a round shutter button, all centred on the view: a gradient ring, a white inset
 * disc, a recording ring, a centre disc, swappable centre icons and per-segment progress arcs.
 * Presses come from the gesture detector (source 0), hardware keys (1) and forwarded touch events
 * (2). All of them pass through handleDown and handleUp, which pair each press with its release
 * through pendingMode and then act by cameraMode. A tap reaches OnCameraModeListener after a
 * shrink pulse, while starting and ending a recording is reported to VideoRecordListener.
 * FloatAnimators move FloatValuers and CenterDrawables toward targets set when each run starts,
 * and onDraw reads the current values.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.camera.animation.CenterDrawable;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.mvp.annotation.CameraModeDef;
import com.elrovio.camera.mvp.annotation.TriggerSourceDef;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.Stopwatch;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * All geometry is laid out around the origin, because onDraw translates the canvas to the view
 * centre first; every rect is therefore set as plus or minus a radius.
 */
public final class CameraCaptureView extends View {

    /**
     * Receives the trigger source (0, 1 or 2) of the release that ended a tap, and only after the
     * shrink pulse in captureScaleAnimator has finished.
     */
    public interface OnCameraModeListener {
        void onModeSelected(@TriggerSourceDef int mode);
    }

    /**
     * onRecordAction gets (true, false) when a mode 2 press finds the last segment already full,
     * and (true, true) when updateRecordSegments sees a full last segment during recording. It
     * gets (false, true) when startRecording or cancelCapture ends a recording. onRecordStopped is
     * called by processor after it enters recording mode. The boolean returned by onRecordAction
     * is never read in this class.
     */
    public interface VideoRecordListener {

        boolean onRecordAction(boolean switchRecordingState, boolean isRecordStop);

        void onRecordStopped();
    }

    /**
     * Exposes the radii through the public companion instance; each getter forwards to the
     * matching static getter, and getCenterIconSize forwards to getInnerRadius.
     */
    public static final class Dimens {
        private Dimens() {

        }

        /**
         * The marker argument is ignored; the static block creates the single instance with new
         * Dimens(null).
         */
        public Dimens(DefaultConstructorMarker marker) {
            this();
        }

        public final float getCaptureRadius(){
            ANRTrace.enter(12950);
            float captureRadius = CameraCaptureView.getCaptureRadius();
            ANRTrace.exit(12950);
            return captureRadius;
        }

        public final float getVideoRadius(){
            ANRTrace.enter(12951);
            float videoRadius = CameraCaptureView.getVideoRadius();
            ANRTrace.exit(12951);
            return videoRadius;
        }

        public final float getArcRadius(){
            ANRTrace.enter(12952);
            float arcRadius = CameraCaptureView.getArcRadius();
            ANRTrace.exit(12952);
            return arcRadius;
        }

        public final float getRingRadius(){
            ANRTrace.enter(12953);
            float ringRadius = CameraCaptureView.getRingRadius();
            ANRTrace.exit(12953);
            return ringRadius;
        }

        public final float getInnerRadius(){
            ANRTrace.enter(12954);
            float innerRadius = CameraCaptureView.getInnerRadius();
            ANRTrace.exit(12954);
            return innerRadius;
        }

        public final float getOuterRadius(){
            ANRTrace.enter(12955);
            float outerRadius = CameraCaptureView.getOuterRadius();
            ANRTrace.exit(12955);
            return outerRadius;
        }

        public final float getRingWidth(){
            ANRTrace.enter(12956);
            float ringWidth = CameraCaptureView.getRingWidth();
            ANRTrace.exit(12956);
            return ringWidth;
        }

        /** The shutter's centre icon spans the inner circle's radius. */
        public final float getCenterIconSize() {
            return CameraCaptureView.getInnerRadius();
        }
    }

    /**
     * Reports the primary finger's down and up as source 0. While cameraModeAnimator runs, neither
     * is forwarded, so a press that begins during a mode switch never reaches handleDown. The
     * super call and its result are kept either way.
     */
    public final class CaptureGestureListener extends GestureWidget.GestureListener {
        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
            ANRTrace.enter(7969);
            Intrinsics.checkParameterIsNotNull(downEvent, "downEvent");
            if (!getCameraModeAnimator(CameraCaptureView.this).isRunning()) {
                dispatchDown(CameraCaptureView.this, 0);
            }
            boolean majorFingerDown = super.onMajorFingerDown(downEvent);
            ANRTrace.exit(7969);
            return majorFingerDown;
        }

        @Override
        public boolean onMajorFingerUp(@NonNull MotionEvent upEvent) {
            ANRTrace.enter(7970);
            Intrinsics.checkParameterIsNotNull(upEvent, "upEvent");
            if (!getCameraModeAnimator(CameraCaptureView.this).isRunning()) {
                dispatchUp(CameraCaptureView.this, 0);
            }
            boolean majorFingerUp = super.onMajorFingerUp(upEvent);
            ANRTrace.exit(7970);
            return majorFingerUp;
        }
    }

    /**
     * Radii in pixels, taken from DeviceUtils.dpToPx on 35, 31, 40, 37, 26 and 40 dp, plus a ring
     * width of 3 dp. Being static, they are computed once per class load and shared by every view.
     */
    private static final float captureRadius;
    private static final float videoRadius;
    private static final float arcRadius;
    private static final float ringRadius;
    private static final float innerRadius;
    private static final float outerRadius;
    private static final float ringWidth;
    /**
     * 长按后开始拍视频延时
     */
    private static final int LONG_PRESS_DELAY_MS = 300;
    /**
     * 拍摄列表视频最短时长
     */
    private static final int MIN_RECORD_MS = 900;
    /**
     * 录像模式下按住超过该时长后抬起则结束录制
     */
    public static final int MULTI_DELETE_TIMEOUT_MS = 600;

    public static final Dimens companion;

    static {
        // Static initialisation finishes before any instance is built, so field initialisers such
        // as new FloatValuer(captureRadius) see the converted values, not zero.
        ANRTrace.enter(36282);
        companion = new Dimens(null);
        captureRadius = DeviceUtils.dpToPx(35f);
        videoRadius = DeviceUtils.dpToPx(31f);
        arcRadius = DeviceUtils.dpToPx(40f);
        ringRadius = DeviceUtils.dpToPx(37f);
        innerRadius = DeviceUtils.dpToPx(26f);
        outerRadius = DeviceUtils.dpToPx(40f);
        ringWidth = DeviceUtils.dpToPx(3f);
        ANRTrace.exit(36282);
    }

    /**
     * 背景渐变画笔
     */
    @NonNull
    private final Lazy backgroundPaintLazy = LazyKt.lazy(() -> {
        // Runs on the first getBackgroundPaint call, not at construction. Flag 1 is
        // Paint.ANTI_ALIAS_FLAG, and the shader comes from the lazily created gradient, fixed from
        // that first access on.
        ANRTrace.enter(36156);
        ANRTrace.enter(36157);
        Paint mine = new Paint(1);
        mine.setShader(getGradient());
        mine.setStyle(Paint.Style.FILL_AND_STROKE);
        ANRTrace.exit(36157);
        ANRTrace.exit(36156);
        return mine;
    });

    /**
     * Both paths are reset and refilled on every onDraw.
     */
    @NonNull
    private final Path backgroundPath = new Path();
    /**
     * Stays at plus or minus captureRadius and forms the outer edge of the gradient ring.
     */
    @NonNull
    private final RectF backgroundRectF;
    @NonNull
    private final Path recordingPath = new Path();
    /**
     * Inner and outer radii of the recording ring. Both start at captureRadius, giving a ring of
     * zero width. Entering recording mode moves them to ringRadius (37 dp) and arcRadius (40 dp),
     * a 3 dp band; leaving moves both back to captureRadius. Full-screen mode skips both moves.
     */
    @NonNull
    private final FloatValuer inProgressValuer = new FloatValuer(captureRadius);
    @NonNull
    private final FloatValuer outProgressValuer = new FloatValuer(captureRadius);
    @NonNull
    private final RectF inRectF;
    @NonNull
    private final RectF outRectF;
    @NonNull
    private final Lazy recordingPaintLazy = LazyKt.lazy(CameraCaptureViewRecordingPaintInitializer.INSTANCE);
    /*内圈白色填充*/
    @NonNull
    private final FloatValuer insetRadiusValuer = new FloatValuer(0.0f);
    /**
     * Alpha of the white inset disc as a 0..1 fraction. 0.9 becomes 229 after the (int)(0.9 * 255)
     * cast. Entering recording mode lowers it to 0.6, and leaving restores 0.9.
     */
    @NonNull
    private final FloatValuer insetAlphaValuer = new FloatValuer(0.9f);
    /**
     * White paint for the inset disc. Its alpha is seeded from insetAlphaValuer on first access,
     * then overwritten on every videoModeAnimator frame.
     */
    @NonNull
    private final Lazy insetBackgroundPaintLazy = LazyKt.lazy(() -> {
        ANRTrace.enter(30344);
        ANRTrace.enter(30345);
        Paint mine = new Paint(1);
        mine.setColor(ResourceUtil.getColor(ResCOLOR.white));
        mine.setAlpha((int) (getInsetAlphaValuer().getValue() * 255));
        ANRTrace.exit(30345);
        ANRTrace.exit(30344);
        return mine;
    });
    /**
     * Starts empty and is resized from insetRadiusValuer by both mode animators. onDraw cuts it
     * out of the gradient ring as a hole.
     */
    @NonNull
    private final RectF insetRectF = new RectF();


    /** 录拍状态下的中心圆 */
    @NonNull
    private final FloatValuer videoInRecordingRadiusValuer = new FloatValuer(videoRadius);
    /**
     * Alpha starts at 0, so onDraw skips the centre disc until videoModeAnimator takes the alpha
     * to 1 while shrinking the radius from videoRadius (31 dp) to innerRadius (26 dp).
     */
    @NonNull
    private final FloatValuer videoInRecordingAlphaValuer = new FloatValuer(0.0f);
    @NonNull
    private final Lazy videoInRecordingPaintLazy = LazyKt.lazy(CameraCaptureViewVideoInRecordingPaintInitializer.INSTANCE);
    /**
     * The four centre icons are created on first use. Which one shows depends on the scaleTo and
     * alphaTo targets the animators set at start, applied frame by frame through update(fraction).
     */
    @NonNull
    private final Lazy captureCenterLazy = LazyKt.lazy(CameraCaptureViewCaptureCenterDrawableInitializer.INSTANCE);
    @NonNull
    private final Lazy movieCenterLazy = LazyKt.lazy(CameraCaptureViewMovieCenterDrawableInitializer.INSTANCE);
    @NonNull
    private final Lazy videoCenterLazy = LazyKt.lazy(CameraCaptureViewVideoCenterDrawableInitializer.INSTANCE);
    @NonNull
    private final Lazy videoPauseCenterLazy = LazyKt.lazy(CameraCaptureViewVideoPauseCenterDrawableInitializer.INSTANCE);
    /**
     * Assigned in the constructor. Its listener reads onVideoRecordingMode when a run starts, so
     * animateVideoRecordingMode sets the flag before calling start().
     */
    private final FloatAnimator videoModeAnimator;
    /**
     * Swaps the video and pause icons over 250 ms. The direction is fixed at start from
     * canStartRecording: true brings in the video icon, false brings in the pause icon. processor
     * sets the flag before start(), and startRecording sets it when a listener is present.
     */
    private final FloatAnimator recordingFinishAnimator = FloatAnimator.ofFloat(0.0f, 1.0f)
            .setDuration(250L).setInterpolator(new SizeAdjustInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {

        @Override
        public void onAnimationStart(@Nullable FloatAnimator animator) {
            ANRTrace.enter(18947);
            super.onAnimationStart(animator);
            if (getCanStartRecording()) {
                getVideoPauseCenterDrawable().scaleTo(0.0f).alphaTo(0.0f);
                getVideoCenterDrawable().scaleTo(1.0f).alphaTo(1.0f);
            } else {
                getVideoPauseCenterDrawable().scaleTo(1.0f).alphaTo(1.0f);
                getVideoCenterDrawable().scaleTo(0.0f).alphaTo(0.0f);
            }
            ANRTrace.exit(18947);
        }

        @Override
        public void onAnimationUpdate(float fraction, float value) {
            ANRTrace.enter(18948);
            super.onAnimationUpdate(fraction, value);
            getVideoPauseCenterDrawable().update(fraction);
            getVideoCenterDrawable().update(fraction);
            invalidate();
            ANRTrace.exit(18948);
        }
    });
    /**
     * Evaluated by fraction in readyDeleteAlphaAnimator and scaled by 255 into the ready-delete
     * paint's alpha.
     */
    @NonNull
    private final FloatValuer deleteAlphaValuer;
    /**
     * Blinks the last segment's arc: 500 ms per pass, repeat count -1, with repeatReverse. It is
     * started by tryEnterMultiVideoDelete and cancelled by setRecordSegments, processor and
     * onDetachedFromWindow.
     */
    private final FloatAnimator readyDeleteAlphaAnimator;
    private final FloatAnimator captureScaleAnimator;
    /**
     * The view's scale when the pulse started. Each pulse frame multiplies it by the animated
     * value, so a view at scale 1 dips to 0.5 halfway through and returns to 1.
     */
    private float captureScale;
    /**
     * Moves the icons and inset disc after a cameraMode change; while it runs,
     * CaptureGestureListener drops gesture presses.
     */
    private final FloatAnimator cameraModeAnimator;
    /**
     * Id-to-view map for findCachedView, created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * 全屏时不绘制录像进度环
     */
    private boolean fullScreen;
    /**
     * Recorded segments in order. Start and end times are fractions of the full ring, so an end
     * time of 1 means the ring is full. Null and empty both count as nothing recorded.
     */
    private List<? extends VideoSegmentManager.Segment> recordSegments;

    /**
     * Both flags must be true for canRecordVideo. They start true and change only through
     * setVideoEnable and setSupportVideo.
     */
    private boolean videoEnabled;
    private boolean supportVideo;
    /**
     * Source of the press in progress, or -1 when there is none. handleDown sets it, and handleUp
     * ignores releases from any other source, so a second input cannot interrupt a press. handleUp
     * resets it after acting.
     */
    private int pendingMode;
    /**
     * Source of the last release that reached the mode switch in handleUp. The pulse reads it when
     * it ends, by which time pendingMode has already been reset.
     */
    private int captureSource = -1;
    /**
     * Reset by processor when a recording starts; startRecording compares its elapsed time with
     * MIN_RECORD_MS.
     */
    private final Stopwatch pressTimer;

    private CameraCaptureView.OnCameraModeListener callback;
    /**
     * Values handled here: 0 (tap pulse, or long press to record), 2 (each press toggles
     * recording), and 3 and 5 (tap pulse on release). Any other value only records and clears
     * pendingMode.
     */
    private int cameraMode;

    @NonNull
    private final Lazy gradientLazy = LazyKt.lazy(CameraCaptureViewGradientInitializer.INSTANCE);
    /**
     * Set in onSizeChanged; the segment arcs and the parting lines are drawn on it.
     */
    private final RectF arcRectF;
    /**
     * True while the view shows recording mode. animateVideoRecordingMode changes it with
     * animation, and setOnVideoRecordingMode changes it silently.
     */
    private boolean onVideoRecordingMode;
    /**
     * True until processor starts a recording; processor clears it and startRecording sets it
     * again, so successive mode 2 presses alternate between the two.
     */
    private boolean canStartRecording;
    /**
     * While true, onDraw paints the last segment with the blinking ready-delete paint.
     */
    private boolean inMultiVideoDelete;
    private final Lazy readyDeletePaintLazy;
    /**
     * 录像片段分隔线画笔
     */
    private final Lazy partingLinePaintLazy;
    private final Lazy recordingProgressPaintLazy;
    @Nullable
    private VideoRecordListener videoRecordListener;

    /**
     * Posts to the main looper. removeCallbacksAndMessages(null) drops every pending post from
     * this handler: the long-press processor as well as a deferred stop from startRecording.
     */
    private final Handler mainHandler;
    /**
     * Created at the end of the constructor; onTouchEvent passes every event to it.
     */
    private GestureWidget gestureDetector;
    /**
     * 进入录拍状态并通知开始录制
     */
    private final Runnable processor;
    /**
     * 仅用于实体按键，录像模式下未抬起时忽略重复按下
     */
    private boolean keyPressed;

    /**
     * Static radius getters, used by Dimens and by the animator listeners through companion.
     */
    public static final float getCaptureRadius(){
        ANRTrace.enter(36298);
        float f = captureRadius;
        ANRTrace.exit(36298);
        return f;
    }

    public static final float getVideoRadius(){
        ANRTrace.enter(36299);
        float f = videoRadius;
        ANRTrace.exit(36299);
        return f;
    }

    public static final float getArcRadius(){
        ANRTrace.enter(36300);
        float f = arcRadius;
        ANRTrace.exit(36300);
        return f;
    }

    public static final float getRingRadius(){
        ANRTrace.enter(36301);
        float f = ringRadius;
        ANRTrace.exit(36301);
        return f;
    }

    public static final float getInnerRadius(){
        ANRTrace.enter(36302);
        float f = innerRadius;
        ANRTrace.exit(36302);
        return f;
    }

    public static final float getOuterRadius(){
        ANRTrace.enter(36303);
        float f = outerRadius;
        ANRTrace.exit(36303);
        return f;
    }

    public static final float getRingWidth(){
        ANRTrace.enter(36304);
        float f = ringWidth;
        ANRTrace.exit(36304);
        return f;
    }

    @TriggerSourceDef
    private static void emptyModeHook() {
        ANRTrace.enter(36255);
        ANRTrace.exit(36255);
    }

    @CameraModeDef
    private static void emptyVideoHook(){
        ANRTrace.enter(36249);
        ANRTrace.exit(36249);
    }

    @NonNull
    public final Paint getBackgroundPaint() {
        ANRTrace.enter(36225);
        Paint backgroundPaint = (Paint) backgroundPaintLazy.getValue();
        ANRTrace.exit(36225);
        return backgroundPaint;
    }

    @NonNull
    public final Path getBackgroundPath() {
        ANRTrace.enter(36226);
        Path backgroundPath1 = this.backgroundPath;
        ANRTrace.exit(36226);
        return backgroundPath1;
    }

    @NonNull
    public final RectF getBackgroundRectF() {
        ANRTrace.enter(36227);
        RectF backgroundRectF1 = this.backgroundRectF;
        ANRTrace.exit(36227);
        return backgroundRectF1;
    }

    public final boolean getCanStartRecording() {
        ANRTrace.enter(36245);
        boolean canStartRecording1 = this.canStartRecording;
        ANRTrace.exit(36245);
        return canStartRecording1;
    }

    @NonNull
    public final CenterDrawable getCaptureCenterDrawable() {
        ANRTrace.enter(36220);
        CenterDrawable centerDrawable = (CenterDrawable) captureCenterLazy.getValue();
        ANRTrace.exit(36220);
        return centerDrawable;
    }

    @NonNull
    public final FloatValuer getDeleteAlphaValuer() {
        ANRTrace.enter(36247);
        FloatValuer deleteAlphaValuer1 = this.deleteAlphaValuer;
        ANRTrace.exit(36247);
        return deleteAlphaValuer1;
    }

    @NonNull
    public final LinearGradient getGradient() {
        ANRTrace.enter(36224);
        LinearGradient gradient1 = (LinearGradient) gradientLazy.getValue();
        ANRTrace.exit(36224);
        return gradient1;
    }

    @NonNull
    public final FloatValuer getInProgressValuer() {
        ANRTrace.enter(36232);
        FloatValuer inProgressValuer1 = this.inProgressValuer;
        ANRTrace.exit(36232);
        return inProgressValuer1;
    }

    @NonNull
    public final RectF getInRectF() {
        ANRTrace.enter(36234);
        RectF inRectF1 = this.inRectF;
        ANRTrace.exit(36234);
        return inRectF1;
    }

    @NonNull
    public final FloatValuer getInsetAlphaValuer() {
        ANRTrace.enter(36236);
        FloatValuer insetAlphaValuer1 = this.insetAlphaValuer;
        ANRTrace.exit(36236);
        return insetAlphaValuer1;
    }

    @NonNull
    public final Paint getInsetBackgroundPaint() {
        ANRTrace.enter(36238);
        Paint insetBackgroundPaint = (Paint) insetBackgroundPaintLazy.getValue();
        ANRTrace.exit(36238);
        return insetBackgroundPaint;
    }

    @NonNull
    public final FloatValuer getInsetRadiusValuer() {
        ANRTrace.enter(36237);
        FloatValuer insetRadiusValuer1 = this.insetRadiusValuer;
        ANRTrace.exit(36237);
        return insetRadiusValuer1;
    }

    @NonNull
    public final RectF getInsetRectF() {
        ANRTrace.enter(36239);
        RectF insetRectF1 = this.insetRectF;
        ANRTrace.exit(36239);
        return insetRectF1;
    }

    @NonNull
    public final CenterDrawable getMovieCenterDrawable() {
        ANRTrace.enter(36221);
        CenterDrawable centerDrawable = (CenterDrawable) movieCenterLazy.getValue();
        ANRTrace.exit(36221);
        return centerDrawable;
    }

    @NonNull
    public final FloatValuer getOutProgressValuer() {
        ANRTrace.enter(36231);
        FloatValuer outProgressValuer1 = this.outProgressValuer;
        ANRTrace.exit(36231);
        return outProgressValuer1;
    }

    @NonNull
    public final RectF getOutRectF() {
        ANRTrace.enter(36233);
        RectF outRectF1 = this.outRectF;
        ANRTrace.exit(36233);
        return outRectF1;
    }

    public final FloatAnimator getReadyDeleteAlphaAnimator() {
        ANRTrace.enter(36248);
        FloatAnimator readyDeleteAlphaAnimator1 = this.readyDeleteAlphaAnimator;
        ANRTrace.exit(36248);
        return readyDeleteAlphaAnimator1;
    }

    @NonNull
    public final Paint getRecordingPaint() {
        ANRTrace.enter(36235);
        Paint recordingPaint = (Paint) recordingPaintLazy.getValue();
        ANRTrace.exit(36235);
        return recordingPaint;
    }

    @NonNull
    public final Path getRecordingPath() {
        ANRTrace.enter(36230);
        Path recordingPath1 = recordingPath;
        ANRTrace.exit(36230);
        return recordingPath1;
    }

    @NonNull
    public final CenterDrawable getVideoCenterDrawable() {
        ANRTrace.enter(36222);
        CenterDrawable centerDrawable = (CenterDrawable) videoCenterLazy.getValue();
        ANRTrace.exit(36222);
        return centerDrawable;
    }

    @NonNull
    public final FloatValuer getVideoInRecordingAlphaValuer() {
        ANRTrace.enter(36241);
        FloatValuer videoInRecordingAlphaValuer1 = this.videoInRecordingAlphaValuer;
        ANRTrace.exit(36241);
        return videoInRecordingAlphaValuer1;
    }

    @NonNull
    public final Paint getVideoInRecordingPaint() {
        ANRTrace.enter(36242);
        Paint videoInRecordingPaint = (Paint) videoInRecordingPaintLazy.getValue();
        ANRTrace.exit(36242);
        return videoInRecordingPaint;
    }

    @NonNull
    public final FloatValuer getVideoInRecordingRadiusValuer() {
        ANRTrace.enter(36240);
        FloatValuer videoInRecordingRadiusValuer1 = this.videoInRecordingRadiusValuer;
        ANRTrace.exit(36240);
        return videoInRecordingRadiusValuer1;
    }

    @NonNull
    public final CenterDrawable getVideoPauseCenterDrawable() {
        ANRTrace.enter(36223);
        CenterDrawable centerDrawable = (CenterDrawable) videoPauseCenterLazy.getValue();
        ANRTrace.exit(36223);
        return centerDrawable;
    }

    @Nullable
    public final VideoRecordListener getVideoRecordListener() {
        ANRTrace.enter(36250);
        VideoRecordListener videoRecordListener1 = this.videoRecordListener;
        ANRTrace.exit(36250);
        return videoRecordListener1;
    }

    /**
     * True only when the list is non-null and non-empty and its last end time is at least 1.
     * Example: end times 0.4, 0.7, 1.0 give true; 0.4, 0.7 give false; a null or empty list gives
     * false.
     */
    private final boolean isLastSegmentComplete() {
        ANRTrace.enter(36268);
        boolean flag;
        if (this.recordSegments != null) {
            if (recordSegments == null) {
                Intrinsics.throwNpe();
            }
            if (!recordSegments.isEmpty()) {
                List<? extends VideoSegmentManager.Segment> recordSegments = this.recordSegments;
                if (recordSegments == null) {
                    Intrinsics.throwNpe();
                }
                VideoSegmentManager.Segment segment = recordSegments.get(recordSegments.size() - 1);
                if (segment.getEndTime() >= 1) {
                    flag = true;
                    ANRTrace.exit(36268);
                    return flag;
                }
            }
        }
        flag = false;
        ANRTrace.exit(36268);
        return flag;
    }

    /**
     * Presses reported by this detector arrive through CaptureGestureListener as source 0.
     */
    private final void initGestureDetector(Context context){
        ANRTrace.enter(36270);
        gestureDetector = new GestureWidget(context, new CaptureGestureListener());
        ANRTrace.exit(36270);
    }

    /**
     * @param downSource 0--手势按下；1--实体按键；2--触摸事件
     */
    private final void handleDown(@TriggerSourceDef int downSource) {
        ANRTrace.enter(36274);
        // A disabled view, as during the capture pulse, takes no press and leaves pendingMode as
        // it was; the early return still pairs ANRTrace.exit with enter.
        if (!isEnabled()) {
            ANRTrace.exit(36274);
            return;
        } else {
            // While a press is held, a down from another source is dropped; a repeated down from
            // the same source passes.
            if (pendingMode != -1) {
                if (downSource != pendingMode) {
                    ANRTrace.exit(36274);
                    return;
                }
            }
            pendingMode = downSource;
        }

        switch (cameraMode) {
            case 0: {
                // Mode 0 long press: processor runs only if the button is still down after 300 ms,
                // because an earlier release removes it in handleUp. No timer is posted while
                // already in recording mode or when video is off.
                if (canRecordVideo() && !onVideoRecordingMode && cameraMode == 0) {
                    mainHandler.postDelayed(processor, (long) LONG_PRESS_DELAY_MS);
                }
                break;
            }
            case 2: {
                if (!canRecordVideo()) {
                    ANRTrace.exit(36274);
                    return;
                }

                // A full ring takes no more footage: the listener gets (true, false) and no
                // recording state changes. This return leaves pendingMode set, and the matching
                // release also returns early on the same check.
                if (isLastSegmentComplete()) {
                    if (videoRecordListener != null) {
                        VideoRecordListener videoRecordListener = this.videoRecordListener;
                        if (videoRecordListener != null) {
                            videoRecordListener.onRecordAction(true, false);
                        }
                    }
                    ANRTrace.exit(36274);
                    return;
                }
                // Stored before either branch so handleUp can measure how long this press was
                // held.
                pressStartTime = System.currentTimeMillis();
                // Toggle: when idle, processor runs at once and starts recording; otherwise
                // startRecording ends the current one, subject to MIN_RECORD_MS.
                if (canStartRecording) {
                    processor.run();
                } else {
                    startRecording();
                }
                break;
            }
        }
        ANRTrace.exit(36274);
    }

    private long pressStartTime;

    private final void handleUp(@TriggerSourceDef int upSource) {
        ANRTrace.enter(36275);

        // Clearing pendingMode here lets the next press from any source through once the pulse
        // enables the view again.
        if (!isEnabled()) {
            pendingMode = -1;
            ANRTrace.exit(36275);
            return;
        }

        // 如果手指按下与抬起为不同按钮，则直接忽略
        if (upSource != pendingMode) {
            ANRTrace.exit(36275);
            return;
        }
        // Kept for onModeSelected, because the pulse ends after pendingMode has been reset.
        captureSource = upSource;
        switch (cameraMode) {
            case 0: {
                // Removes the pending long-press processor when released within 300 ms. If
                // processor already ran, onVideoRecordingMode is set and this release ends the
                // recording. Otherwise a tap plays the pulse, but only when no segments exist.
                mainHandler.removeCallbacksAndMessages(null);
                if (onVideoRecordingMode) {
                    startRecording();
                } else {
                    if (!hasRecordSegments()) {
                        captureScaleAnimator.cancel();
                        captureScaleAnimator.start();
                    }
                }
                break;
            }
            case 2: {
                // The early returns in mode 2 skip the pendingMode reset at the end.
                if (!canRecordVideo()) {
                    ANRTrace.exit(36275);
                    return;
                }

                if (isLastSegmentComplete()) {
                    ANRTrace.exit(36275);
                    return;
                }

                // 如果抬起时间与按下时间相差大于600ms则表示停止录制否则继续录制
                long differenceOfRecorderTime = System.currentTimeMillis() - pressStartTime;
                // Example: a press at 1000 ms released at 1800 ms gives 800 > 600 and ends the
                // recording. A release at 1300 ms gives 300, so recording continues until the next
                // press.
                if (differenceOfRecorderTime > 600) {
                    startRecording();
                }
                break;
            }
            // Modes 3 and 5 act on release only; the pulse reports captureSource when it ends.
            case 3:
            case 5: {
                captureScaleAnimator.cancel();
                captureScaleAnimator.start();
                break;
            }
        }

        // Reached only through the mode switch above, so any early return before this point keeps
        // pendingMode.
        pendingMode = -1;
        invalidate();
        ANRTrace.exit(36275);
    }

    /**
     * Ends the current recording. All pending posts are dropped first, so a waiting processor
     * cannot start another. If less than MIN_RECORD_MS has passed since processor reset
     * pressTimer, the same stop is posted for the remainder; for example, 250 ms elapsed posts it
     * 650 ms later. Either way, with a listener present canStartRecording returns to true and the
     * listener gets (false, true); the icon swap then plays.
     */
    private final void startRecording() {
        ANRTrace.enter(36273);
        mainHandler.removeCallbacksAndMessages(null);
        if (pressTimer.getElapsed() < (long) MIN_RECORD_MS) {
            mainHandler.postDelayed(() -> {
                ANRTrace.enter(5883);
                if (getVideoRecordListener() != null) {
                    setCanStartRecording(true);
                    VideoRecordListener listener = getVideoRecordListener();
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.onRecordAction(false, true);
                }
                getRecordingFinishAnimator(this).cancel();
                getRecordingFinishAnimator(this).start();
                ANRTrace.exit(5883);
            }, MIN_RECORD_MS - pressTimer.getElapsed());
        } else {
            if (videoRecordListener != null) {
                canStartRecording = true;
                if (videoRecordListener == null) {
                    Intrinsics.throwNpe();
                }
                videoRecordListener.onRecordAction(false, true);
            }

            recordingFinishAnimator.cancel();
            recordingFinishAnimator.start();
        }
        ANRTrace.exit(36273);
    }

    public void clearCachedViews() {
        ANRTrace.enter(36306);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.exit(36306);
    }

    /**
     * Looks each id up once and caches the result. A null result is stored as null, so that id is
     * searched again on every call.
     */
    public View findCachedView(int id) {
        ANRTrace.enter(36305);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.exit(36305);
        return view;
    }

    /**
     * The three outer rects start at plus or minus captureRadius, matching the valuers' starting
     * values, so the recording ring has no width until videoModeAnimator runs.
     */
    @JvmOverloads
    public CameraCaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        RectF rectF = new RectF();
        rectF.set(-captureRadius, -captureRadius, captureRadius, captureRadius);
        this.backgroundRectF = rectF;
        rectF = new RectF();
        rectF.set(-captureRadius, -captureRadius, captureRadius, captureRadius);
        this.outRectF = rectF;
        rectF = new RectF();
        rectF.set(-captureRadius, -captureRadius, captureRadius, captureRadius);
        this.inRectF = rectF;
        this.arcRectF = new RectF();
        // Idle at start, so the first mode 2 press runs processor and starts recording.
        this.canStartRecording = true;
        this.videoModeAnimator = FloatAnimator.ofFloat(0.0f, 1.0f).setDuration(250L).setInterpolator(new OvershootInterpolator(1.0f)).setListener(new FloatAnimator.FloatAnimatorListener() {

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.enter(38635);
                super.onAnimationStart(animator);
                // Targets are chosen once per run from onVideoRecordingMode. Entering moves the
                // inset disc to arcRadius (40 dp) at 0.6 alpha and the centre disc to innerRadius
                // (26 dp) at full alpha, and shows the pause icon. Unless full screen, it also
                // widens the ring to 37..40 dp.
                if (CameraCaptureView.this.isVideoRecordingMode()) {
                    CameraCaptureView.this.getInsetRadiusValuer().setTarget(CameraCaptureView.companion.getArcRadius());
                    CameraCaptureView.this.getInsetAlphaValuer().setTarget(0.6f);
                    CameraCaptureView.this.getVideoInRecordingRadiusValuer().setTarget(CameraCaptureView.companion.getInnerRadius());
                    CameraCaptureView.this.getVideoInRecordingAlphaValuer().setTarget(1.0f);

                    getVideoPauseCenterDrawable().scaleTo(1.0f).alphaTo(1.0f);
                    getCaptureCenterDrawable().scaleTo(0.0f).alphaTo(0.0f);
                    getVideoCenterDrawable().scaleTo(0.0f).alphaTo(0.0f);

                    if (!CameraCaptureView.this.isFullScreen()) {
                        CameraCaptureView.this.getOutProgressValuer().setTarget(CameraCaptureView.companion.getArcRadius());
                        CameraCaptureView.this.getInProgressValuer().setTarget(CameraCaptureView.companion.getRingRadius());
                    }
                } else {
                    // Leaving restores the inset alpha to 0.9 and returns the centre disc to 31 dp
                    // at zero alpha. Only modes 0 and 2 reset the inset radius and the icons;
                    // other modes keep their earlier targets.
                    getInsetAlphaValuer().setTarget(0.9f);
                    getVideoPauseCenterDrawable().scaleTo(0.0f);

                    CameraCaptureView.this.getVideoInRecordingRadiusValuer().setTarget(CameraCaptureView.companion.getVideoRadius());
                    CameraCaptureView.this.getVideoInRecordingAlphaValuer().setTarget(0.0f);

                    if (getCameraMode(CameraCaptureView.this) == 0) {
                        CameraCaptureView.this.getInsetRadiusValuer().setTarget(0.0f);
                        getVideoCenterDrawable().scaleTo(0.0f).alphaTo(0.0f).offsetTo(0.0f);
                        getCaptureCenterDrawable().scaleTo(1.0f).alphaTo(1.0f);
                    } else if (getCameraMode(CameraCaptureView.this) == 2) {
                        CameraCaptureView.this.getInsetRadiusValuer().setTarget(CameraCaptureView.companion.getVideoRadius());
                        getCaptureCenterDrawable().scaleTo(0.0f).alphaTo(0.0f).offsetTo(0.0f);
                        getVideoCenterDrawable().scaleTo(1.0f).alphaTo(1.0f);
                    }

                    // Both ring radii go back to captureRadius, collapsing the ring to zero width.
                    if (!CameraCaptureView.this.isFullScreen()) {
                        CameraCaptureView.this.getOutProgressValuer().setTarget(CameraCaptureView.companion.getCaptureRadius());
                        CameraCaptureView.this.getInProgressValuer().setTarget(CameraCaptureView.companion.getCaptureRadius());
                    }
                }
                ANRTrace.exit(38635);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.enter(38636);
                super.onAnimationUpdate(fraction, value);
                // insetRectF is the hole cut from the gradient ring, while the disc itself is
                // drawn from the valuer's value in onDraw.
                float insetRadius = CameraCaptureView.this.getInsetRadiusValuer().evaluate(fraction);
                getInsetRectF().set(-insetRadius, -insetRadius, insetRadius, insetRadius);
                // The returned radius is not used here; onDraw reads this valuer through
                // getValue().
                CameraCaptureView.this.getVideoInRecordingRadiusValuer().evaluate(fraction);
                // The clamp keeps the alpha within 0..255 whatever the valuer returns; for
                // example, 1.04 would give 265.2, clamped to 255.
                getVideoInRecordingPaint().setAlpha((int) FloatValuer.clamp(
                        CameraCaptureView.this.getVideoInRecordingAlphaValuer().evaluate(fraction) * 255.0f,
                        0.0f, 255.0f));
                getInsetBackgroundPaint().setAlpha((int) (CameraCaptureView.this.getInsetAlphaValuer().evaluate(fraction) * 255));
                getVideoPauseCenterDrawable().update(fraction);
                getCaptureCenterDrawable().update(fraction);
                getVideoCenterDrawable().update(fraction);
                // In full screen the ring rects are left alone, and onDraw does not draw the ring.
                if (!CameraCaptureView.this.isFullScreen()) {
                    float outRadius = CameraCaptureView.this.getOutProgressValuer().evaluate(fraction);
                    float inRadius = CameraCaptureView.this.getInProgressValuer().evaluate(fraction);
                    getOutRectF().set(-outRadius, -outRadius, outRadius, outRadius);
                    getInRectF().set(-inRadius, -inRadius, inRadius, inRadius);
                }

                invalidate();
                ANRTrace.exit(38636);
            }
        });
        FloatAnimator modeAnimator = FloatAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(250L).setInterpolator(new OvershootInterpolator(1.0f)).setListener(new FloatAnimator.FloatAnimatorListener() {

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.enter(2228);
                super.onAnimationStart(animator);
                // Modes 0 and 5 show the capture icon with no inset disc. Mode 2 shows the video
                // icon and mode 3 the movie icon, both with the inset disc at videoRadius (31 dp).
                // Other modes set no targets here.
                switch (getCameraMode(CameraCaptureView.this)) {
                    case 5:
                    case 0:
                        CameraCaptureView.this.getInsetRadiusValuer().setTarget(0.0f);
                        getCaptureCenterDrawable().alphaTo(1.0f).scaleTo(1.0f);
                        getVideoCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        getMovieCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        break;
                    case 2:
                        CameraCaptureView.this.getInsetRadiusValuer().setTarget(CameraCaptureView.companion.getVideoRadius());
                        getCaptureCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        getVideoCenterDrawable().alphaTo(1.0f).scaleTo(1.0f);
                        getMovieCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        break;
                    case 3:
                        CameraCaptureView.this.getInsetRadiusValuer().setTarget(CameraCaptureView.companion.getVideoRadius());
                        getCaptureCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        getVideoCenterDrawable().alphaTo(0.0f).scaleTo(0.0f);
                        getMovieCenterDrawable().alphaTo(1.0f).scaleTo(1.0f);
                        break;
                }
                ANRTrace.exit(2228);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.enter(2229);
                super.onAnimationUpdate(fraction, value);
                float insetRadius = CameraCaptureView.this.getInsetRadiusValuer().evaluate(fraction);
                getInsetRectF().set(-insetRadius, -insetRadius, insetRadius, insetRadius);
                getCaptureCenterDrawable().update(fraction);
                getVideoCenterDrawable().update(fraction);
                getMovieCenterDrawable().update(fraction);
                invalidate();
                ANRTrace.exit(2229);
            }
        });
        if (modeAnimator == null) {
            Intrinsics.throwNpe();
        }
        this.cameraModeAnimator = modeAnimator;
        this.deleteAlphaValuer = new FloatValuer(1.0f, 0.2f);
        this.readyDeleteAlphaAnimator = FloatAnimator.ofFloat(0.0f, 1.0f)
                .setDuration(500L).setRepeatCount(-1).repeatReverse().setListener(new FloatAnimator.FloatAnimatorListener() {

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.enter(5338);
                super.onAnimationUpdate(fraction, value);
                getDeletePaint(CameraCaptureView.this)
                        .setAlpha((int) (CameraCaptureView.this.getDeleteAlphaValuer().evaluate(fraction) * 255));
                invalidate();
                ANRTrace.exit(5338);
            }
        });
        this.captureScale = 1.0f;
        // A pulse through 1, 0.5 and back to 1 over 200 ms. The view is disabled for its whole
        // length, so handleDown and handleUp ignore presses until onAnimationEnd enables it again
        // and reports captureSource.
        this.captureScaleAnimator = FloatAnimator.ofFloat(1.0f, 0.5f, 1.0f).setDuration(200L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.enter(37813);
                super.onAnimationStart(animator);
                // The current scale is captured so the pulse is relative to it: with scaleX at
                // 0.8, the view dips to 0.4.
                setCaptureScaleOf(CameraCaptureView.this, CameraCaptureView.this.getScaleX());
                setEnabled(false);
                ANRTrace.exit(37813);
            }

            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.enter(37815);
                super.onAnimationEnd(animator);
                setEnabled(true);
                CameraCaptureView.OnCameraModeListener listener = getCallback(CameraCaptureView.this);
                if (listener != null) {
                    // The reported mode is the source of the release that started the pulse,
                    // kept by handleUp before it clears pendingMode.
                    listener.onModeSelected(captureSource);
                }
                ANRTrace.exit(37815);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.enter(37814);
                super.onAnimationUpdate(fraction, value);
                float newScale = getCaptureScale(CameraCaptureView.this) * value;
                CameraCaptureView.this.setScaleX(newScale);
                CameraCaptureView.this.setScaleY(newScale);
                CameraCaptureView.this.invalidate();
                ANRTrace.exit(37814);
            }
        });
        this.readyDeletePaintLazy = LazyKt.lazy(CameraCaptureViewReadyDeletePaintInitializer.INSTANCE);
        this.partingLinePaintLazy = LazyKt.lazy(CameraCaptureViewPartingLinePaintInitializer.INSTANCE);
        this.recordingProgressPaintLazy = LazyKt.lazy(CameraCaptureViewRecordingProgressPaintInitializer.INSTANCE);
        this.videoEnabled = true;
        this.supportVideo = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // No press is in progress at start.
        this.pendingMode = -1;
        this.pressTimer = Stopwatch.create();
        this.processor = new Runnable() {

            @Override
            public void run() {
                ANRTrace.enter(32965);
                // Drops any posted copy of this runnable, which matters when handleDown calls
                // run() directly in mode 2.
                CameraCaptureView.getMainHandler(CameraCaptureView.this).removeCallbacks(this);
                // Starts the minimum-duration window that startRecording checks.
                CameraCaptureView.getPressTimer(CameraCaptureView.this).reset();
                // Marks a recording as started; recordingFinishAnimator reads this on start and
                // brings in the pause icon.
                CameraCaptureView.this.setCanStartRecording(false);
                // The icon swap plays here only when already in recording mode; otherwise
                // animateVideoRecordingMode below switches the icons itself.
                if (isVideoRecordingMode()) {
                    CameraCaptureView.getRecordingFinishAnimator(CameraCaptureView.this).cancel();
                    CameraCaptureView.getRecordingFinishAnimator(CameraCaptureView.this).start();
                }

                CameraCaptureView.this.animateVideoRecordingMode(true);
                if (CameraCaptureView.this.getVideoRecordListener() != null) {
                    // Starting a recording cancels a pending multi-delete and stops its blink.
                    if (CameraCaptureView.this.isInMultiVideoDeleteMode()) {
                        CameraCaptureView.this.setInMultiVideoDelete(false);
                        CameraCaptureView.this.getReadyDeleteAlphaAnimator().cancel();
                    }

                    VideoRecordListener videoRecordListener = CameraCaptureView.this.getVideoRecordListener();
                    if (videoRecordListener == null) {
                        Intrinsics.throwNpe();
                    }

                    videoRecordListener.onRecordStopped();
                }
                ANRTrace.exit(32965);
            }
        };
        // Lets the first hardware key press through in mode 2.
        this.keyPressed = true;
        this.initGestureDetector(context);
    }

    /**
     * Bit 2 of mask replaces attrs with null. The one-argument constructor passes 2, so it ends in
     * the two-argument constructor with no attributes.
     */
    public CameraCaptureView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @JvmOverloads
    public CameraCaptureView(@NonNull Context context){
        this(context, null, 2, null);
    }

    /**
     * Each static accessor reads or writes one field of the given view; the listeners and runnable
     * built in the constructor use several of them. setCallbackOf accepts null, unlike
     * setCallback.
     */
    public static final OnCameraModeListener getCallback(CameraCaptureView view) {
        ANRTrace.enter(36292);
        OnCameraModeListener listener = view.callback;
        ANRTrace.exit(36292);
        return listener;
    }

    public static final void setCallbackOf(CameraCaptureView view, OnCameraModeListener listener) {
        ANRTrace.enter(36293);
        view.callback = listener;
        ANRTrace.exit(36293);
    }

    public static final int getCameraMode(CameraCaptureView view) {
        ANRTrace.enter(36287);
        int mode = view.cameraMode;
        ANRTrace.exit(36287);
        return mode;
    }

    /**
     * Writes cameraMode directly, without the cameraModeAnimator run that setCameraMode starts.
     */
    public static final void setCameraModeOf(CameraCaptureView view, int mode) {
        ANRTrace.enter(36288);
        view.cameraMode = mode;
        ANRTrace.exit(36288);
    }

    public static final Handler getMainHandler(CameraCaptureView view) {
        ANRTrace.enter(36296);
        Handler handler = view.mainHandler;
        ANRTrace.exit(36296);
        return handler;
    }

    public static final Stopwatch getPressTimer(CameraCaptureView view) {
        ANRTrace.enter(36297);
        Stopwatch timer = view.pressTimer;
        ANRTrace.exit(36297);
        return timer;
    }

    public static final int getPendingMode(CameraCaptureView view) {
        ANRTrace.enter(36294);
        int mode = view.pendingMode;
        ANRTrace.exit(36294);
        return mode;
    }

    public static final void setPendingModeOf(CameraCaptureView view, int mode) {
        ANRTrace.enter(36295);
        view.pendingMode = mode;
        ANRTrace.exit(36295);
    }

    public static final FloatAnimator getCameraModeAnimator(CameraCaptureView view) {
        ANRTrace.enter(36283);
        FloatAnimator animator = view.cameraModeAnimator;
        ANRTrace.exit(36283);
        return animator;
    }

    public static final float getCaptureScale(CameraCaptureView view) {
        ANRTrace.enter(36290);
        float scale = view.captureScale;
        ANRTrace.exit(36290);
        return scale;
    }

    public static final void setCaptureScaleOf(CameraCaptureView view, float scale) {
        ANRTrace.enter(36291);
        view.captureScale = scale;
        ANRTrace.exit(36291);
    }

    /**
     * Returns the same Paint as getReadyDeletePaint, so the blink's alpha changes are what onDraw
     * uses for the last arc.
     */
    public static final Paint getDeletePaint(CameraCaptureView view) {
        ANRTrace.enter(36289);
        Paint paint = view.getReadyDeletePaint();
        ANRTrace.exit(36289);
        return paint;
    }

    public static final FloatAnimator getRecordingFinishAnimator(CameraCaptureView view) {
        ANRTrace.enter(36286);
        FloatAnimator animator = view.recordingFinishAnimator;
        ANRTrace.exit(36286);
        return animator;
    }

    /**
     * Called from CaptureGestureListener, which always passes source 0.
     */
    public static final void dispatchDown(CameraCaptureView view, int source) {
        ANRTrace.enter(36284);
        view.handleDown(source);
        ANRTrace.exit(36284);
    }

    public static final void dispatchUp(CameraCaptureView view, int source) {
        ANRTrace.enter(36285);
        view.handleUp(source);
        ANRTrace.exit(36285);
    }

    private final boolean canRecordVideo() {
        ANRTrace.enter(36266);
        boolean result;
        if (videoEnabled && supportVideo) {
            result = true;
        } else {
            result = false;
        }
        ANRTrace.exit(36266);
        return result;
    }

    /**
     * Two-step delete. The first call marks the last segment, starts the blink and returns false.
     * A call while already marked returns true and changes nothing, leaving the next step to the
     * caller. setRecordSegments and resetCapture clear the mark, and so does processor when a
     * listener is set.
     */
    public final boolean tryEnterMultiVideoDelete() {
        ANRTrace.enter(36258);
        if (!inMultiVideoDelete) {
            inMultiVideoDelete = true;
            // 开启闪动动画
            readyDeleteAlphaAnimator.cancel();
            readyDeleteAlphaAnimator.start();
            ANRTrace.exit(36258);
            return false;
        }

        ANRTrace.exit(36258);
        return true;
    }

    /**
     * Replaces the list and always clears the delete mark and blink. A null or empty list also
     * leaves recording mode, while a non-empty list keeps the current mode.
     */
    public final void setRecordSegments(@Nullable List<? extends VideoSegmentManager.Segment> recordSegments) {
        ANRTrace.enter(36260);
        inMultiVideoDelete = false;

        this.recordSegments = recordSegments;
        if (recordSegments != null) {
            if (recordSegments == null) {
                Intrinsics.throwNpe();
            }

            if (recordSegments.isEmpty()) {
                this.animateVideoRecordingMode(false);
            }
        } else {
            this.animateVideoRecordingMode(false);
        }

        this.readyDeleteAlphaAnimator.cancel();
        this.invalidate();
        ANRTrace.exit(36260);
    }

    /**
     * Null and empty lists both give false.
     */
    public final boolean hasRecordSegments() {
        ANRTrace.enter(36263);
        boolean result;
        if (this.recordSegments != null) {
            if (this.recordSegments == null) {
                Intrinsics.throwNpe();
            }

            if ((this.recordSegments).size() > 0) {
                result = true;
                ANRTrace.exit(36263);
                return result;
            }
        }

        result = false;
        ANRTrace.exit(36263);
        return result;
    }

    public final boolean isFullScreen() {
        ANRTrace.enter(36228);
        boolean value = fullScreen;
        ANRTrace.exit(36228);
        return value;
    }

    /**
     * Only stores the flag: ring radii already set stay until the next videoModeAnimator run,
     * while onDraw checks the flag on every frame.
     */
    public final void setFullScreen(boolean fullScreenMode) {
        ANRTrace.enter(36229);
        fullScreen = fullScreenMode;
        ANRTrace.exit(36229);
    }

    public final boolean isInMultiVideoDeleteMode() {
        ANRTrace.enter(36256);
        boolean value = inMultiVideoDelete;
        ANRTrace.exit(36256);
        return value;
    }

    /**
     * Does not start or stop the blink; callers cancel readyDeleteAlphaAnimator themselves, as
     * processor does.
     */
    public final void setInMultiVideoDelete(boolean disable) {
        ANRTrace.enter(36257);
        inMultiVideoDelete = disable;
        ANRTrace.exit(36257);
    }

    public final void setVideoRecordListener(@Nullable VideoRecordListener callback) {
        ANRTrace.enter(36251);
        videoRecordListener = callback;
        ANRTrace.exit(36251);
    }

    public final void setCallback(@NonNull OnCameraModeListener callback) {
        ANRTrace.enter(36278);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
        ANRTrace.exit(36278);
    }

    /**
     * Animates only on a real change. The new mode is stored before start() because the listener
     * reads it when the run starts.
     */
    public final void setCameraMode(@CameraModeDef int cameraMode) {
        ANRTrace.enter(36267);
        if (this.cameraMode != cameraMode) {
            this.cameraMode = cameraMode;
            cameraModeAnimator.cancel();
            cameraModeAnimator.start();
        }
        ANRTrace.exit(36267);
    }

    public final boolean isVideoRecordingMode() {
        ANRTrace.enter(36243);
        boolean value = onVideoRecordingMode;
        ANRTrace.exit(36243);
        return value;
    }

    /**
     * Sets the flag with no animation and no redraw; animateVideoRecordingMode is the animated
     * path.
     */
    public final void setOnVideoRecordingMode(boolean recording) {
        ANRTrace.enter(36244);
        onVideoRecordingMode = recording;
        ANRTrace.exit(36244);
    }

    public final void setCanStartRecording(boolean updated) {
        ANRTrace.enter(36246);
        canStartRecording = updated;
        ANRTrace.exit(36246);
    }

    public final void setSupportVideo(boolean support) {
        ANRTrace.enter(36265);
        supportVideo = support;
        ANRTrace.exit(36265);
    }

    public final void setVideoEnable(boolean enable) {
        ANRTrace.enter(36264);
        videoEnabled = enable;
        ANRTrace.exit(36264);
    }

    /**
     * Aborts a tap pulse by putting scale 1 back directly, then drops pending posts. In recording
     * mode, the listener gets (false, true) here. It gets it again from startRecording, either at
     * once or after the MIN_RECORD_MS remainder.
     */
    public final void cancelCapture() {
        ANRTrace.enter(36262);
        if (captureScaleAnimator.isRunning()) {
            captureScaleAnimator.cancel();
            setScaleX(1.0f);
            setScaleY(1.0f);
        }

        mainHandler.removeCallbacksAndMessages(null);
        if (onVideoRecordingMode) {
            if (videoRecordListener != null) {
                videoRecordListener.onRecordAction(false, true);
            }
            startRecording();
        }
        ANRTrace.exit(36262);
    }

    /**
     * Action 0 is KeyEvent.ACTION_DOWN and 1 is ACTION_UP, both forwarded as source 1. In mode 2 a
     * down is taken only after an up has set keyPressed, so repeats from a held key cannot toggle
     * recording again. In other modes every down goes to handleDown.
     */
    public final void handleKeyEvent(@NonNull KeyEvent event) {
        ANRTrace.enter(36276);
        Intrinsics.checkParameterIsNotNull(event, "event");
        int action = event.getAction();
        switch (action) {
            case 0: {
                if (cameraMode != 2 || keyPressed) {
                    keyPressed = false;
                    handleDown(1);
                }
                break;
            }
            case 1: {
                keyPressed = true;
                handleUp(1);
                break;
            }
        }
        ANRTrace.exit(36276);
    }

    /**
     * Forwards touches as source 2, bypassing the gesture detector and its cameraModeAnimator
     * check; actions other than down and up are ignored.
     */
    public final void handleTouchInput(@NonNull MotionEvent event) {
        ANRTrace.enter(36277);
        Intrinsics.checkParameterIsNotNull(event, "event");

        switch (event.getAction()) {
            case 0: {
                // ACTION_DOWN
                handleDown(2);
                break;
            }
            case 1: {
                // ACTION_UP
                handleUp(2);
                break;
            }
        }
        ANRTrace.exit(36277);
    }

    /**
     * Does nothing when the flag already matches, so repeated calls do not restart the animation.
     * The flag is set before start() because the listener chooses its targets from it.
     */
    public final void animateVideoRecordingMode(boolean consumed) {
        ANRTrace.enter(36261);
        if (onVideoRecordingMode == consumed) {
            ANRTrace.exit(36261);
            return;
        }

        onVideoRecordingMode = consumed;
        videoModeAnimator.cancel();
        videoModeAnimator.start();
        ANRTrace.exit(36261);
    }

    /**
     * With segments present, this ends the recording through startRecording, so MIN_RECORD_MS
     * applies; without any, it only leaves recording mode.
     */
    public final void endCapture() {
        ANRTrace.enter(36280);
        if (hasRecordSegments()) {
            this.startRecording();
        } else {
            this.animateVideoRecordingMode(false);
        }
        ANRTrace.exit(36280);
    }

    /**
     * 清除按压、多段删除与录像片段状态
     */
    public final void resetCapture() {
        ANRTrace.enter(36279);
        inMultiVideoDelete = false;
        pendingMode = -1;
        recordSegments = null;
        // Only processor is removed, so a deferred stop already posted by startRecording can still
        // run.
        mainHandler.removeCallbacks(processor);
        // The recording-mode animation redraws on each frame; otherwise invalidate is called so
        // the cleared segments disappear.
        if (onVideoRecordingMode) {
            animateVideoRecordingMode(false);
        } else {
            invalidate();
        }
        ANRTrace.exit(36279);
    }

    /**
     * Unlike setRecordSegments, this keeps the delete mark and blink, and only a null list leaves
     * recording mode; an empty one does not. A full last segment during recording sends (true,
     * true).
     */
    public final void updateRecordSegments(@Nullable List<? extends VideoSegmentManager.Segment> list) {
        ANRTrace.enter(36259);
        recordSegments = list;
        if (isLastSegmentComplete() && onVideoRecordingMode) {
            if (videoRecordListener != null) {
                videoRecordListener.onRecordAction(true, true);
            }
        }

        if (recordSegments == null) {
            animateVideoRecordingMode(false);
        }

        invalidate();
        ANRTrace.exit(36259);
    }

    /**
     * Cancels the blink, icon-swap and both mode animators; the blink would otherwise keep
     * repeating.
     */
    @Override
    protected void onDetachedFromWindow() {
        ANRTrace.enter(36281);
        super.onDetachedFromWindow();
        readyDeleteAlphaAnimator.cancel();
        recordingFinishAnimator.cancel();
        cameraModeAnimator.cancel();
        videoModeAnimator.cancel();
        ANRTrace.exit(36281);
    }

    /**
     * The detector's listener reports presses as source 0, and its return value is passed back
     * unchanged.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.enter(36272);
        Intrinsics.checkParameterIsNotNull(event, "event");
        GestureWidget detector = this.gestureDetector;
        if (detector == null) {
            Intrinsics.throwNpe();
        }
        boolean handled = detector.onTouchEvent(event);
        ANRTrace.exit(36272);
        return handled;
    }

    /**
     * Stores the size for centring in onDraw, and sets arcRectF to arcRadius inset by half
     * ringWidth: with 40 dp and 3 dp, the arcs run along a 38.5 dp radius.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(36269);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        arcRectF.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
        arcRectF.inset(ringWidth / 2.0f, ringWidth / 2.0f);
        ANRTrace.exit(36269);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.enter(36271);
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        canvas.save();
        // Moves the origin to the view centre, around which every rect here is laid out.
        canvas.translate((float) this.viewWidth / 2.0F, (float) this.viewHeight / 2.0F);
        float radius;
        // The gradient ring is drawn only while the inset disc is no larger than captureRadius (35
        // dp); in recording mode the disc grows to 40 dp and covers it. The two ovals wind in
        // opposite directions under the default winding fill, so the inset is cut out and a ring
        // remains. With an inset radius of 0, a full disc is drawn.
        if (this.insetRadiusValuer.getValue() <= captureRadius) {
            this.backgroundPath.reset();
            this.backgroundPath.addOval(this.backgroundRectF, Path.Direction.CW);
            this.backgroundPath.addOval(this.insetRectF, Path.Direction.CCW);
            canvas.drawPath(this.backgroundPath, this.getBackgroundPaint());
        }

        if (this.insetRadiusValuer.getValue() > 0.0f) {
            radius = this.insetRadiusValuer.getValue();
            canvas.drawCircle(0.0f, 0.0f, radius, this.getInsetBackgroundPaint());
        }

        // The same cut-out gives the recording ring; with both rects at captureRadius it has no
        // width.
        if (!this.fullScreen) {
            this.recordingPath.reset();
            this.recordingPath.addOval(this.outRectF, Path.Direction.CW);
            this.recordingPath.addOval(this.inRectF, Path.Direction.CCW);
            canvas.drawPath(this.recordingPath, this.getRecordingPaint());
        }

        // Both alpha and radius must be positive for the centre disc to be drawn.
        if (this.videoInRecordingAlphaValuer.getValue() > 0.0f && this.videoInRecordingRadiusValuer.getValue() > 0.0f) {
            radius = this.videoInRecordingRadiusValuer.getValue();
            canvas.drawCircle(0.0f, 0.0f, radius, this.getVideoInRecordingPaint());
        }

        // All four icons are drawn on every frame; each one's own scale and alpha decide whether
        // it shows.
        this.getCaptureCenterDrawable().draw(canvas);
        this.getVideoCenterDrawable().draw(canvas);
        this.getMovieCenterDrawable().draw(canvas);
        this.getVideoPauseCenterDrawable().draw(canvas);
        if (this.onVideoRecordingMode) {
            List<? extends VideoSegmentManager.Segment> segments = this.recordSegments;
            if (segments != null) {
                // 各片段进度弧，首段之外的起点与终点各留 1 度间隔
                int size = segments.size();
                for (int i = 0; i < size; i++) {
                    VideoSegmentManager.Segment segment = segments.get(i);
                    // Angles start at -90, the top of the circle, and run clockwise with time.
                    // Example: a second segment from 0.25 to 0.5 starts at -90 + 90 + 1 = 1 degree
                    // and sweeps 90 - 1 = 89. A first segment from 0 to 0.25 starts at -90 and
                    // sweeps 90.
                    float startOffset = i == 0 ? 0 : 1;
                    float sweepOffset = i == 0 ? 0 : -1;
                    Paint paint;
                    // With a delete mark set, only the last segment uses the blinking paint.
                    if (this.inMultiVideoDelete && i == segments.size() - 1) {
                        paint = this.getReadyDeletePaint();
                    } else {
                        paint = this.getRecordingProgressPaint();
                    }
                    canvas.drawArc(this.arcRectF,
                            (float) -90 + segment.getStartTime() * (float) 360 + startOffset,
                            (segment.getEndTime() - segment.getStartTime()) * (float) 360 + sweepOffset,
                            false, paint);
                }

                int lineCount = segments.size();
                for (int i = 0; i < lineCount; i++) {
                    VideoSegmentManager.Segment segment = segments.get(i);
                    // A 1 degree mark is drawn at each segment's end, except the last segment's
                    // when it is not finished.
                    if (i != segments.size() - 1 || segment.isFinished()) {
                        canvas.drawArc(this.arcRectF, -90 + segment.getEndTime() * 360, 1.0F, false, this.getPartingLinePaint());
                    }
                }
            }
        }

        canvas.restore();
        ANRTrace.exit(36271);
    }

    private final Paint getPartingLinePaint() {
        ANRTrace.enter(36253);
        Paint partingLinePaint = (Paint) this.partingLinePaintLazy.getValue();
        ANRTrace.exit(36253);
        return partingLinePaint;
    }

    private final Paint getReadyDeletePaint() {
        ANRTrace.enter(36252);
        Paint readyDeletePaint = (Paint) readyDeletePaintLazy.getValue();
        ANRTrace.exit(36252);
        return readyDeletePaint;
    }

    private final Paint getRecordingProgressPaint() {
        ANRTrace.enter(36254);
        Paint recordingProgressPaint = (Paint) recordingProgressPaintLazy.getValue();
        ANRTrace.exit(36254);
        return recordingProgressPaint;
    }
}
