/*
 * Draws pulsing dots over the key points of every visible face and, next to one face's type-2
 * point, a tap hint icon with a wrapped label. Each point is mapped through the face controller's
 * image, screen and face matrices, in that order, before drawing, so setFaceController must run
 * before the first onDraw. One Handler drives a show/hide cycle: showTips fades in, starts both
 * animators and posts an auto-hide; the hide fades out and posts an auto-show after
 * AUTO_SHOW_DELAY plus FADE_DURATION. shownPointIndices keeps a face from getting the tip twice,
 * and release ends the cycle for good.
 */
package com.elrovio.easyeditor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.elrovio.easyeditor.FaceTransformer;
import com.elrovio.easyeditor.entity.FaceRegions;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import java.util.LinkedList;
import java.util.List;

public class FacePointTipsView extends View {

    private static final int ICON_WIDTH;
    private static final int TEXT_WIDTH;
    private static final int ICON_HEIGHT;
    private static final int TEXT_SIZE;
    private static final int TEXT_OFFSET;
    private static final int STROKE_WIDTH;

    /**
     * Mapped face width above which a face's points are drawn; type-3 points are drawn at any
     * width.
     */
    private static final int RADIUS_THRESHOLD;
    /**
     * Milliseconds between a hide and the next automatic show.
     */
    private static final int AUTO_SHOW_DELAY = 3 * 1000;
    /**
     * Length of one leg of the repeating rotationAnimator; REVERSE makes each full swing twice
     * this.
     */
    private static final int PULSE_DURATION = 1100;
    /**
     * Length of one leg of the repeating dotSizeAnimator.
     */
    private static final int BOUNCE_DURATION = 400;
    /**
     * Used for both fades, and added to AUTO_SHOW_DELAY so the next show counts from the end of
     * the fade.
     */
    private static final int FADE_DURATION = 600;

    static {
        ANRTrace.e(34632);
        ICON_WIDTH = DeviceUtils.dpToPxInt(71.0F);
        TEXT_WIDTH = DeviceUtils.dpToPxInt(90.0F);
        ICON_HEIGHT = DeviceUtils.dpToPxInt(83.0F);
        TEXT_SIZE = DeviceUtils.dpToPxInt(11.0F);
        TEXT_OFFSET = DeviceUtils.dpToPxInt(-5.0F);
        STROKE_WIDTH = DeviceUtils.dpToPxInt(3.0F);
        RADIUS_THRESHOLD = DeviceUtils.dpToPxInt(60.0F);
        ANRTrace.a(34632);
    }

    /**
     * Dot diameters in pairs: index 0 is for point types other than 0, 2 and 3, and index 1 is for
     * those types. Start and end values are swapped between the two entries, so one dot shrinks
     * while the other grows, for example inner 8dp to 6dp against 6dp to 8dp.
     */
    private int[] innerStartSizes = new int[]{DeviceUtils.dpToPxInt(8.0F), DeviceUtils.dpToPxInt(6.0F)};
    private int[] innerEndSizes = new int[]{DeviceUtils.dpToPxInt(6.0F), DeviceUtils.dpToPxInt(8.0F)};
    /**
     * Current diameters, rewritten on each dotSizeAnimator frame.
     */
    private float[] innerDotSizes;
    private int[] outerStartSizes;
    private int[] outerEndSizes;
    private float[] outerDotSizes;

    /**
     * Once true, showTips never brings the view back.
     */
    private boolean released;
    /**
     * Set by hideAndDisable to keep the hide paths from posting an auto-show; cleared by showTips
     * and enableAutoShow.
     */
    private boolean autoShowDisabled;
    /**
     * Every scheduling call first clears all of this handler's callbacks, so at most one of
     * autoShowRunnable and autoHideRunnable is pending at a time.
     */
    private Handler handler;
    private Runnable autoShowRunnable;
    private Runnable autoHideRunnable;
    private Paint innerDotPaint;
    private Paint outerDotPaint;
    private Paint focusRingPaint;
    private ValueAnimator rotationAnimator;
    private ValueAnimator dotSizeAnimator;
    private StaticLayout tipLayout;
    private TextPaint textPaint;
    private Drawable tipIcon;
    /**
     * Degrees passed straight to canvas.rotate; it takes rotationAnimator's raw 0 to 1 value.
     */
    private float iconRotation;
    /**
     * Face index and point type that get the focus ring, or -1 for none.
     */
    private int focusedPointIndex;
    private int focusedPointType;
    /**
     * Face whose type-2 point gets the tip icon, or -1 for none.
     */
    private int highlightPointIndex;
    /**
     * Face indices that have already been given the tip; setFocusedPoint will not highlight them
     * again.
     */
    private List<Integer> shownPointIndices;
    /**
     * Scratch buffer shared by onDraw and drawTip, overwritten for each point; a point must be
     * drawn before the next one is mapped into it.
     */
    private float[] mappedPoint;
    private FaceTransformer faceController;

    public FacePointTipsView(Context context) {
        this(context, null);
    }

    public FacePointTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacePointTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Begins at the start sizes, the same values the animator gives at ratio 0, so frames
        // drawn before it runs already look right.
        innerDotSizes = new float[]{innerStartSizes[0], innerStartSizes[1]};
        outerStartSizes = new int[]{DeviceUtils.dpToPxInt(20.0F), DeviceUtils.dpToPxInt(12.0F)};
        outerEndSizes = new int[]{DeviceUtils.dpToPxInt(12.0F), DeviceUtils.dpToPxInt(20.0F)};
        outerDotSizes = new float[]{outerStartSizes[0], outerStartSizes[1]};
        // The no-argument Handler binds to the Looper of the thread that builds the view.
        handler = new Handler();
        autoShowRunnable = new AutoShowTask(this);
        autoHideRunnable = new AutoHideTask(this);
        iconRotation = 0f;
        focusedPointIndex = -1;
        focusedPointType = -1;
        highlightPointIndex = -1;
        shownPointIndices = new LinkedList<>();
        mappedPoint = new float[2];

        innerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerDotPaint.setColor(Color.WHITE);

        outerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White at alpha 0x40, about 25% opaque, for the outer halo.
        outerDotPaint.setColor(0x40ffffff);

        focusRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusRingPaint.setStyle(Paint.Style.STROKE);
        focusRingPaint.setColor(Color.WHITE);
        focusRingPaint.setStrokeWidth(STROKE_WIDTH);

        // Runs 0 to 1 and back forever, one PULSE_DURATION per leg, easing in faster toward each
        // end.
        rotationAnimator = ValueAnimator.ofFloat(0, 1f);
        rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setDuration(PULSE_DURATION);
        rotationAnimator.setInterpolator(new AccelerateInterpolator());
        rotationAnimator.addUpdateListener(new RotationUpdateListener(this));
        tipIcon = ResourceUtil.getDrawable(ResDRAWABLE.edit_easy_editor_tap_tips_icon);

        // Gives the ratio that updateDotSizes uses to blend start and end diameters.
        dotSizeAnimator = ValueAnimator.ofFloat(0f, 1f);
        dotSizeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        dotSizeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotSizeAnimator.setInterpolator(new AccelerateInterpolator());
        dotSizeAnimator.addUpdateListener(new DotSizeUpdateListener(this));
        dotSizeAnimator.setDuration(BOUNCE_DURATION);

        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // Soft half-opaque black shadow, 1px below the text, so the white label stays readable on
        // light images.
        textPaint.setShadowLayer(2f, 0, 1f, 0x80000000);
        textPaint.setTextSize(TEXT_SIZE);

        // Built once; drawTip only moves the canvas before each draw, so the label is never laid
        // out again.
        tipLayout = new StaticLayout(ResourceUtil.getString3(ResSTRING.tap_to_edit), textPaint, TEXT_WIDTH,
                Layout.Alignment.ALIGN_CENTER, 1f, 0, true);
    }

    public void fadeOutTips() {
        fadeOutTemporarily();
    }

    /**
     * Does nothing if the view is not visible. onFadeOutEnd runs before the view is set to GONE.
     * Cancelling first makes a running fade-in stop at its current alpha, and the fade-out goes on
     * from there.
     */
    private void fadeOut(Runnable onFadeOutEnd) {
        ANRTrace.e(34621);
        if (getVisibility() != VISIBLE) {
            ANRTrace.a(34621);
            return;
        }
        animate().cancel();
        animate().setDuration(FADE_DURATION).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ANRTrace.e(5133);
                if (onFadeOutEnd != null) {
                    onFadeOutEnd.run();
                }
                FacePointTipsView.this.setVisibility(GONE);
                ANRTrace.a(5133);
            }
        }).start();
        ANRTrace.a(34621);
    }

    /**
     * Visibility and alpha 0 are set in the same frame, so the view never shows at its old alpha.
     * The listener is cleared because animate() returns the same animator each time and keeps its
     * listener; a listener left by fadeOut would otherwise hide the view when this fade-in ends.
     */
    private void fadeIn() {
        ANRTrace.e(34620);
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().cancel();
        animate().setDuration(FADE_DURATION).setListener(null).alpha(1f).start();
        ANRTrace.a(34620);
    }

    private void updateTipsOnUi() {
        ANRTrace.e(34615);
        MainThread2.runOnMainThread(new RefreshTask(this));
        ANRTrace.a(34615);
    }

    /**
     * The sizes are diameters, halved to get radii. Example: a face mapped 50dp wide with a
     * RADIUS_THRESHOLD of 60dp draws only its type-3 points.
     */
    private void drawPoint(Canvas canvas, int faceIndex, int pointCode, float[] position, float faceWidth) {
        ANRTrace.e(34612);
        if (faceWidth > RADIUS_THRESHOLD || pointCode == 3) {
            // point types 0, 2 and 3 use the second size pair
            int index = 0;
            if (pointCode == 0 || pointCode == 3 || pointCode == 2) {
                index = 1;
            }
            // The focused point reverses its look: the outer size is drawn as a white stroked
            // ring, and the inner dot is drawn with the translucent halo paint.
            if (faceIndex == focusedPointIndex && pointCode == focusedPointType) {
                canvas.drawCircle(position[0], position[1], outerDotSizes[index] / 2f, focusRingPaint);
                canvas.drawCircle(position[0], position[1], innerDotSizes[index] / 2f, outerDotPaint);
            } else {
                canvas.drawCircle(position[0], position[1], outerDotSizes[index] / 2f, outerDotPaint);
                canvas.drawCircle(position[0], position[1], innerDotSizes[index] / 2f, innerDotPaint);
            }
        }
        ANRTrace.a(34612);
    }

    /**
     * Receives the raw point and maps it again in the same image, screen, face order that onDraw
     * uses, because onDraw's buffer holds another point by this time.
     */
    private void drawTip(Canvas canvas, @NonNull PointF point) {
        ANRTrace.e(34613);
        this.mappedPoint[0] = point.x;
        this.mappedPoint[1] = point.y;
        this.faceController.getImageMatrix().mapPoints(this.mappedPoint);
        this.faceController.getScreenMatrix().mapPoints(this.mappedPoint);
        this.faceController.getFaceMatrix().mapPoints(this.mappedPoint);
        // Distance from the icon's left edge to the right edge of the label centered under it: in
        // dp, 71 + (90 - 71) / 2 = 80.5, which is half the icon plus half the label.
        float offset = ICON_WIDTH + (TEXT_WIDTH - ICON_WIDTH) / 2.0F;
        // When the label would pass the right edge of both the output and the view, the icon is
        // moved left so the label ends at the view's right edge.
        if (point.x + offset > this.faceController.getOutputWidth() &&
                this.mappedPoint[0] + offset > getWidth()) {
            this.mappedPoint[0] = getWidth() - offset;
        }
        int iconLeft = Math.round(this.mappedPoint[0]);
        int iconTop = Math.round(this.mappedPoint[1]);
        this.tipIcon.setBounds(iconLeft, iconTop, Math.round(this.mappedPoint[0] + ICON_WIDTH),
                Math.round(this.mappedPoint[1] + ICON_HEIGHT));
        canvas.save();
        // Rotates about the icon's bottom-right corner, so the icon swings around that corner.
        canvas.rotate(this.iconRotation, this.tipIcon.getBounds().right, this.tipIcon.getBounds().bottom);
        this.tipIcon.draw(canvas);
        canvas.restore();
        canvas.save();
        // The label goes TEXT_SIZE below the icon, centered on the icon's horizontal center.
        canvas.translate(this.tipIcon.getBounds().centerX(), this.tipIcon.getBounds().bottom + TEXT_SIZE);
        this.tipLayout.draw(canvas);
        canvas.restore();
        ANRTrace.a(34613);
    }

    /**
     * Maps the face bounds through the three matrices and returns the width of the result. A new
     * RectF is made for each visible face on every frame.
     */
    private float getMappedWidth(FaceRegions face) {
        ANRTrace.e(34622);
        RectF mappedRect = new RectF(face.getBounds());
        faceController.getImageMatrix().mapRect(mappedRect);
        faceController.getScreenMatrix().mapRect(mappedRect);
        faceController.getFaceMatrix().mapRect(mappedRect);
        float width = mappedRect.width();
        ANRTrace.a(34622);
        return width;
    }

    /**
     * The controller is stored at once on the calling thread; only the redraw is posted to the
     * main thread.
     */
    public void setFaceController(FaceTransformer faceTransformer) {
        ANRTrace.e(34614);
        this.faceController = faceTransformer;
        MainThread2.runOnMainThread(new FaceControllerTask(this));
        ANRTrace.a(34614);
    }

    /**
     * Focus always changes. A face that already had its tip returns early and leaves the highlight
     * alone. Otherwise it becomes the highlight, and it is recorded as shown now if visible, or by
     * showTips when it next shows. Example: selecting face 1 while hidden sets the highlight to 1,
     * and the next show adds 1 to the list.
     */
    public void setFocusedPoint(int faceIndex, int pointCode) {
        ANRTrace.e(34610);
        this.focusedPointIndex = faceIndex;
        this.focusedPointType = pointCode;
        if (shownPointIndices.contains(faceIndex)) {
            ANRTrace.a(34610);
            return;
        }
        highlightPointIndex = faceIndex;
        if (getVisibility() == VISIBLE) {
            shownPointIndices.add(faceIndex);
        }
        ANRTrace.a(34610);
    }

    /**
     * Clears pending show/hide posts and stops both animators, but does not hide the view or stop
     * a running fade.
     */
    public void release() {
        ANRTrace.e(34623);
        released = true;
        handler.removeCallbacksAndMessages(null);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (dotSizeAnimator != null) {
            dotSizeAnimator.cancel();
        }
        ANRTrace.a(34623);
    }

    @UiThread
    public void resetState() {
        ANRTrace.e(34619);
        MainThread2.runOnMainThread(new ResetTask(this));
        ANRTrace.a(34619);
    }

    /**
     * Hides at once with no fade. If the view is already hidden, it only posts a new auto-show,
     * unless that is disabled. When visible, it waits 3000 + 600 = 3600 ms, the same as after a
     * fade-out, and it does not check autoShowDisabled on this path.
     */
    private void hideTemporarily() {
        ANRTrace.e(34626);
        if (getVisibility() != VISIBLE) {
            if (!autoShowDisabled) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(autoShowRunnable, AUTO_SHOW_DELAY);
            }
            ANRTrace.a(34626);
            return;
        }
        setVisibility(GONE);
        // The listener is cleared before cancelling, so a pending fade-out's end callback is
        // dropped.
        animate().setListener(null).cancel();
        rotationAnimator.cancel();
        dotSizeAnimator.cancel();
        // With no highlight, the next show draws dots but no tip icon until setFocusedPoint picks
        // a face.
        highlightPointIndex = -1;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoShowRunnable, AUTO_SHOW_DELAY + FADE_DURATION);
        ANRTrace.a(34626);
    }

    /**
     * Nothing reposts a show after this; only enableAutoShow or a direct showTips brings the tips
     * back.
     */
    private void hideAndDisable() {
        ANRTrace.e(34625);
        animate().cancel();
        setVisibility(GONE);
        handler.removeCallbacksAndMessages(null);
        rotationAnimator.cancel();
        dotSizeAnimator.cancel();
        highlightPointIndex = -1;
        autoShowDisabled = true;
        ANRTrace.a(34625);
    }

    /**
     * Same branches as hideTemporarily, but the view fades over FADE_DURATION, and its animations
     * stop only when the fade ends. The show posted 3600 ms later therefore comes 3000 ms after
     * the view is gone.
     */
    private void fadeOutTemporarily() {
        ANRTrace.e(34627);
        if (getVisibility() != VISIBLE) {
            if (!autoShowDisabled) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(autoShowRunnable, AUTO_SHOW_DELAY);
            }
            ANRTrace.a(34627);
            return;
        }
        fadeOut(new FadeOutEndCallback(this));
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoShowRunnable, AUTO_SHOW_DELAY + FADE_DURATION);
        ANRTrace.a(34627);
    }

    /**
     * Blends linearly between start and end sizes. Example, ratio 0.5: inner[0] = 8 + 0.5 × (6 −
     * 8) = 7dp, and outer[1] = 12 + 0.5 × (20 − 12) = 16dp. Every size array has two entries, so
     * innerStartSizes.length bounds all four.
     */
    private void updateDotSizes(ValueAnimator animator) {
        ANRTrace.e(34631);
        float ratio = (Float) animator.getAnimatedValue();
        for (int index = 0; index < innerStartSizes.length; index++) {
            float innerSizeDiff = innerEndSizes[index] - innerStartSizes[index];
            innerDotSizes[index] = innerStartSizes[index] + ratio * innerSizeDiff;
            float outerSizeDiff = outerEndSizes[index] - outerStartSizes[index];
            outerDotSizes[index] = outerStartSizes[index] + ratio * outerSizeDiff;
        }
        invalidate();
        ANRTrace.a(34631);
    }

    private void updateRotation(ValueAnimator animator) {
        ANRTrace.e(34630);
        iconRotation = (Float) animator.getAnimatedValue();
        invalidate();
        ANRTrace.a(34630);
    }

    /**
     * The last rotation and dot sizes are kept, not reset, so a later start picks up from them.
     */
    private void stopAnimations() {
        ANRTrace.e(34628);
        rotationAnimator.cancel();
        dotSizeAnimator.cancel();
        highlightPointIndex = -1;
        ANRTrace.a(34628);
    }

    private void startPulseAnimator() {
        ANRTrace.e(34629);
        rotationAnimator.start();
        ANRTrace.a(34629);
    }

    /**
     * Skipped while already visible or after release. The tips stay 4400 ms from the start of the
     * fade-in before the auto-hide fades them out.
     */
    private void showTips() {
        ANRTrace.e(34624);
        if (getVisibility() == VISIBLE || this.released) {
            ANRTrace.a(34624);
        } else {
            this.autoShowDisabled = false;
            if (this.highlightPointIndex != -1 && !this.shownPointIndices.contains(this.highlightPointIndex)) {
                this.shownPointIndices.add(this.highlightPointIndex);
            }
            fadeIn();
            this.rotationAnimator.start();
            this.dotSizeAnimator.start();
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.autoHideRunnable, 4400L);
            ANRTrace.a(34624);
        }
    }

    /**
     * Clears every pending callback, including a pending auto-hide. Called while the tips are
     * visible, the auto-show then finds them visible and does nothing, so they stay up.
     */
    public void enableAutoShow() {
        ANRTrace.e(34618);
        autoShowDisabled = false;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoShowRunnable, AUTO_SHOW_DELAY);
        ANRTrace.a(34618);
    }

    public void postHide() {
        ANRTrace.e(34616);
        MainThread2.runOnMainThread(new HideTask(this));
        ANRTrace.a(34616);
    }

    public void postShow() {
        ANRTrace.e(34617);
        MainThread2.runOnMainThread(new ShowTask(this));
        ANRTrace.a(34617);
    }

    public void dismiss() {
        hideAndDisable();
    }

    /**
     * Reads faceController without a null check. For each visible face it maps each key point
     * through the image matrix first and skips points not strictly inside the output size; a point
     * exactly on an edge is skipped too. Survivors go on through the screen and face matrices and
     * are drawn. The tip is drawn last, so it sits above all dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(34611);
        super.onDraw(canvas);
        PointF tipPoint = null;
        int i2 = 0;
        while (i2 < this.faceController.getFaceList().size()) {
            if (this.faceController.isFaceVisible(i2)) {
                FaceRegions face = (FaceRegions) this.faceController.getFaceList().get(i2);
                float faceWidth = getMappedWidth(face);
                int i3 = 0;
                while (i3 < face.getKeyPoints().size()) {
                    int pointType = face.getKeyPoints().keyAt(i3);
                    PointF point = (PointF) face.getKeyPoints().valueAt(i3);
                    this.mappedPoint[0] = point.x;
                    this.mappedPoint[1] = point.y;
                    this.faceController.getImageMatrix().mapPoints(this.mappedPoint);
                    boolean shouldProcess;
                    if (this.mappedPoint[0] <= 0.0F || this.mappedPoint[0] >= this.faceController.getOutputWidth() || this.mappedPoint[1] <= 0.0F || this.mappedPoint[1] >= this.faceController.getOutputHeight()) {
                        shouldProcess = false;
                    } else {
                        shouldProcess = true;
                    }
                    if (shouldProcess) {
                        // The tip needs the highlighted face's type-2 point to pass the bounds
                        // check. The raw point is kept because drawTip maps it again.
                        if (pointType == 2 && i2 == highlightPointIndex) {
                            tipPoint = point;
                        }
                        this.faceController.getScreenMatrix().mapPoints(this.mappedPoint);
                        this.faceController.getFaceMatrix().mapPoints(this.mappedPoint);
                        drawPoint(canvas, i2, pointType, this.mappedPoint, faceWidth);
                    }
                    i3++;
                }
            }
            i2++;
        }
        if (tipPoint != null) {
            drawTip(canvas, tipPoint);
        }
        ANRTrace.a(34611);
    }

    public void onDotSizeAnimation(ValueAnimator animator) {
        updateDotSizes(animator);
    }

    public void hideTips() {
        hideTemporarily();
    }

    public void startPulse() {
        startPulseAnimator();
    }

    public void show() {
        showTips();
    }

    public void onRotationAnimation(ValueAnimator animator) {
        updateRotation(animator);
    }

    public void stopTipAnimation() {
        stopAnimations();
    }

    /**
     * Static entry that posts a redraw of the given view to the main thread.
     */
    public static void refresh(FacePointTipsView facePointTipsView) {
        facePointTipsView.updateTipsOnUi();
    }

    /** Same as {@link #fadeOutTips()}. */
    public void dismissTip() {
        fadeOutTips();
    }

    /** Shows the tips when the auto-show delay has passed. */
    private static final class AutoShowTask implements Runnable {
        private final FacePointTipsView view;

        AutoShowTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.show();
        }
    }

    /** Fades the shown tips out after their time on screen; they come back after the auto-show delay. */
    private static final class AutoHideTask implements Runnable {
        private final FacePointTipsView view;

        AutoHideTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.fadeOutTips();
        }
    }

    /**
     * Posted by postShow; runs showTips, which ignores the call while visible or after release.
     */
    private static final class ShowTask implements Runnable {
        private final FacePointTipsView view;

        ShowTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.show();
        }
    }

    /**
     * Posted by postHide; hides without a fade and schedules the next auto-show.
     */
    private static final class HideTask implements Runnable {
        private final FacePointTipsView view;

        HideTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.hideTips();
        }
    }

    /** Redraws the points on the main thread. */
    private static final class RefreshTask implements Runnable {
        private final FacePointTipsView view;

        RefreshTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.invalidate();
        }
    }

    /** Draws the points of the new face controller's faces. */
    private static final class FaceControllerTask implements Runnable {
        private final FacePointTipsView view;

        FaceControllerTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.invalidate();
        }
    }

    /** Forgets which faces were already shown a tip and which point has focus, then redraws. */
    private static final class ResetTask implements Runnable {
        private final FacePointTipsView view;

        ResetTask(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.shownPointIndices.clear();
            view.focusedPointIndex = -1;
            view.focusedPointType = -1;
            view.stopTipAnimation();
            view.invalidate();
        }
    }

    /** Once faded out, the pulse and the highlighted tip stop. */
    private static final class FadeOutEndCallback implements Runnable {
        private final FacePointTipsView view;

        FadeOutEndCallback(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.stopTipAnimation();
        }
    }

    /**
     * Hands each rotationAnimator frame to the view, which stores the value as the icon angle and
     * redraws.
     */
    private static final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final FacePointTipsView view;

        RotationUpdateListener(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            view.onRotationAnimation(animation);
        }
    }

    /**
     * Hands each dotSizeAnimator frame to the view, which blends the dot sizes and redraws.
     */
    private static final class DotSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final FacePointTipsView view;

        DotSizeUpdateListener(FacePointTipsView view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            view.onDotSizeAnimation(animation);
        }
    }

    // Panel calls of the easy editor's screen, on the tips' own show/hide states.
    public void hideAll() {
        dismiss();
    }

    public void hideFaceTags() {
        postHide();
    }

    public void showFaceTags() {
        postShow();
    }

    public void restore() {
        enableAutoShow();
    }

    /**
     * The second argument is used as the point type, so only a point with this type on that face
     * gets the focus ring.
     */
    public void selectFace(int faceIndex, int edit) {
        setFocusedPoint(faceIndex, edit);
    }

    /** Whether the tips are on screen; a face effect picked meanwhile waits for their fade. */
    public boolean getPreviewState() {
        return getVisibility() == VISIBLE;
    }
}
