/*
 * Shows a before/after comparison of two images split by a vertical divider that the user can
 * drag. setImagePaths posts loadImages, which decodes both files in a TaskExecutor task, scales
 * them to the view size, loads the indicator icon and labels, sets up paints and rects, then
 * either starts a delayed auto sweep or centres the divider, and finally sets ready. The drag
 * handler, the animator and setPosition all write the shared position and move beforeRect.left and
 * afterRect.right to it, so the after image fills the left of the divider and the before image
 * fills the right. onDraw draws nothing until ready is set. A drag moves the divider only if the
 * finger went down inside indicatorBounds, which onDraw recomputes each frame, and that touch also
 * stops the animation.
 */
package com.elrovio.aieditor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.camera.ui2.RoundRectOutline;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

public class AiEditorEffectView extends View {

    // Divider position in pixels from the left edge.
    private float position = 0.0f;
    /**
     * Receives all touch events from onTouchEvent and turns them into the finger-down and scroll
     * callbacks below.
     */
    private GestureWidget gestureHelper;
    /**
     * beforeRect spans from the divider to the right edge and afterRect spans from the left edge
     * to the divider; each is used as both source and destination rect.
     */
    private Rect beforeRect = new Rect();
    private Rect afterRect = new Rect();

    private Bitmap beforeBitmap;
    private Bitmap afterBitmap;
    private Paint linePaint;
    private Paint textPaint;
    private String beforeLabel;
    /**
     * Set by measureLabels and used to right-align the before label 15dp from the right edge.
     */
    private int beforeLabelWidth;
    private String afterLabel;
    private int afterLabelWidth;

    private Bitmap indicatorBitmap;

    private String beforeImagePath;
    private String afterImagePath;

    private ValueAnimator animator;
    /**
     * Read only inside the load task, so it must be set before the images finish loading.
     */
    private boolean autoPlay;
    /**
     * Set only after the bitmaps, paints and rects exist; onDraw returns early until then.
     */
    private boolean ready;
    /**
     * Once stopAnimation clears this, nothing in this class sets it back, so a pending delayed
     * auto start is skipped.
     */
    private boolean animationEnabled = true;

    /**
     * Decided at finger down and checked on every scroll, so a drag that starts outside the
     * indicator never moves the divider.
     */
    private boolean hotTouched;
    /**
     * Stays empty until the first draw with an indicator, so touches before that never hit.
     */
    private RectF indicatorBounds = new RectF();
    private TouchHotListener touchHotListener;

    public AiEditorEffectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        gestureHelper = new GestureWidget(getContext(), new GestureWidget.GestureListener() {
            @Override
            public boolean onMajorFingerDown(MotionEvent e) {
                ANRTrace.e(36151);
                // Hit-tests against the bounds stored by the most recent onDraw.
                hotTouched = indicatorBounds.contains(e.getX(), e.getY());
                if (hotTouched) {
                    if (touchHotListener != null) {
                        touchHotListener.onHotTouch();
                    }
                    stopAnimation();
                }
                ANRTrace.a(36151);
                return true;
            }

            @Override
            public boolean onMajorScroll(MotionEvent majorEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
                ANRTrace.e(36152);
                if (hotTouched) {
                    position -= distanceX;
                    // Clamps to the view, e.g. with width 1080 a position of 1100 becomes 1080.
                    if (position < 0) {
                        position = 0;
                    } else if (position > getWidth()) {
                        position = getWidth();
                    }
                    // Both rects meet at the divider so together they cover the full width.
                    beforeRect.left = (int)position;
                    afterRect.right = (int)position;
                    postInvalidate();
                }
                ANRTrace.a(36152);
                return true;
            }
        });
    }

    /**
     * Measures only when both labels are non-empty; otherwise the widths keep their earlier
     * values, which start at 0. Requires textPaint to exist.
     */
    private void measureLabels() {
        ANRTrace.e(27192);
        if (!TextUtils.isEmpty(beforeLabel) && !TextUtils.isEmpty(afterLabel)) {
            Rect beforeBound = new Rect();
            textPaint.getTextBounds(beforeLabel, 0, beforeLabel.length(), beforeBound);
            beforeLabelWidth = beforeBound.width();

            Rect afterBound = new Rect();
            textPaint.getTextBounds(afterLabel, 0, afterLabel.length(), afterBound);
            afterLabelWidth = afterBound.width();
        }
        ANRTrace.a(27192);
    }

    private void loadImages() {
        ANRTrace.e(27184);
        TaskExecutor.execute(new NamedTask("AI_EDITOR_DECODE") {
            @Override
            public void execute() {
                ANRTrace.e(17787);
                beforeBitmap = BitmapFactory.decodeFile(beforeImagePath);
                afterBitmap = BitmapFactory.decodeFile(afterImagePath);

                // If either decode fails or the view has no size yet, nothing is set up and ready
                // stays false, so the view stays blank.
                if (BitmapUtil.isValid(beforeBitmap)
                        && BitmapUtil.isValid(afterBitmap)
                        && getWidth() > 0
                        && getHeight() > 0) {
                    // Scaling to exactly the view size makes bitmap pixels match view coordinates,
                    // which lets onDraw use one rect as both source and destination.
                    beforeBitmap = Bitmap.createScaledBitmap(beforeBitmap, getWidth(), getHeight(), false);
                    afterBitmap = Bitmap.createScaledBitmap(afterBitmap, getWidth(), getHeight(), false);
                    indicatorBitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), ResDRAWABLE.editor_galdarix_indicator_icon);

                    // Labels must be set before setupPaintsAndRects, because measureLabels reads
                    // them there.
                    setLabels(ResourceUtil.getString(ResSTRING.ai_editor_before), ResourceUtil.getString(ResSTRING.ai_editor_after));

                    setupPaintsAndRects();
                    if (autoPlay) {
                        startAutoAnimation();
                    } else {
                        // Centres the divider, e.g. width 1080 gives 540.
                        position = getWidth() * 0.5f;
                        beforeRect.left = (int)position;
                        afterRect.right = (int)position;
                    }
                    ready = true;
                    postInvalidate();
                }
                ANRTrace.a(17787);
            }
        });
        ANRTrace.a(27184);
    }

    /**
     * Needs beforeBitmap already scaled. It starts with afterRect at zero width and beforeRect at
     * full width, which is a divider at 0 until autoplay or centring moves it.
     */
    private void setupPaintsAndRects() {
        ANRTrace.e(27185);
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.0f);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DeviceUtils.dp2px(14.0f));
        textPaint.setShadowLayer(4, 0, 2, Color.parseColor("#6F000000"));
        measureLabels();

        int width = beforeBitmap.getWidth();
        int height = beforeBitmap.getHeight();
        beforeRect.set(0, 0, width, height);
        afterRect.set(0, 0, 0, height);
        ANRTrace.a(27185);
    }

    public void setImagePaths(String before, String after) {
        ANRTrace.e(27190);
        beforeImagePath = before;
        afterImagePath = after;
        // loadImages needs a non-zero width and height, so it is posted to the view's queue rather
        // than run at once.
        post(() -> loadImages());
        ANRTrace.a(27190);
    }

    /**
     * Does not remeasure; the label widths change only when measureLabels runs.
     */
    public void setLabels(String beforeLabel, String afterLabel) {
        ANRTrace.e(27189);
        this.beforeLabel = beforeLabel;
        this.afterLabel = afterLabel;
        ANRTrace.a(27189);
    }

    private void startAutoAnimation() {
        ANRTrace.e(27195);
        // Waits 300 ms before starting, and a stopAnimation call during that delay cancels the
        // start through animationEnabled.
        MainThread2.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(1777);
                if (!animationEnabled) {
                    ANRTrace.a(1777);
                    return;
                }
                // Keyframes 0, 1, 0.5 over 1800 ms sweep the divider from the left edge to the
                // right edge and back to the centre, e.g. with width 1080 it goes 0, 1080, 540.
                animator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.5f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ANRTrace.e(11896);
                        float fraction = (float) animation.getAnimatedValue();
                        position = getWidth() * fraction;
                        beforeRect.left = (int) position;
                        afterRect.right = (int) position;
                        postInvalidate();
                        ANRTrace.a(11896);
                    }
                });
                animator.setDuration(1800);
                animator.start();
                ANRTrace.a(1777);
            }
        }, 300);
        ANRTrace.a(27195);
    }

    /**
     * Disables the animation for good; cancelling leaves the divider wherever the animator last
     * put it.
     */
    public void stopAnimation() {
        ANRTrace.e(27194);
        animationEnabled = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ANRTrace.a(27194);
    }

    @Override
    public void onDraw(Canvas canvas) {
        ANRTrace.e(27186);
        if (!ready) {
            ANRTrace.a(27186);
            return;
        }

        if (BitmapUtil.isValid(beforeBitmap) && BitmapUtil.isValid(afterBitmap) && afterLabel != null && beforeLabel != null) {
            // The side whose image covers more of the view is drawn last, so its image paints over
            // the other side's label when the divider is near it. For example, at position 10 the
            // before image, drawn second, covers the after label at 15dp.
            if (position < getWidth() / 2.0f) {
                canvas.drawBitmap(afterBitmap, afterRect, afterRect, null);
                canvas.drawText(afterLabel, DeviceUtils.dp2px(15.0f), DeviceUtils.dp2px(24.0f), textPaint);
                canvas.drawBitmap(beforeBitmap, beforeRect, beforeRect, null);
                canvas.drawText(beforeLabel, getWidth() - beforeLabelWidth - DeviceUtils.dp2px(15.0f), DeviceUtils.dp2px(24.0f), textPaint);
            } else {
                canvas.drawBitmap(beforeBitmap, beforeRect, beforeRect, null);
                canvas.drawText(beforeLabel, getWidth() - beforeLabelWidth - DeviceUtils.dp2px(15.0f), DeviceUtils.dp2px(24.0f), textPaint);
                canvas.drawBitmap(afterBitmap, afterRect, afterRect, null);
                canvas.drawText(afterLabel, DeviceUtils.dp2px(15.0f), DeviceUtils.dp2px(24.0f), textPaint);
            }

            int layerOff = canvas.saveLayer(position, 0, position, afterBitmap.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.translate(position, 0);
            canvas.restoreToCount(layerOff);
        }

        // Centres the icon on the divider vertically and draws the line from the top and bottom
        // edges up to the icon.
        if (BitmapUtil.isValid(indicatorBitmap)) {
            canvas.drawBitmap(indicatorBitmap, position - indicatorBitmap.getWidth() / 2.0f, (getHeight() - indicatorBitmap.getHeight()) / 2.0f, null);
            canvas.drawLine(position, 0, position, (getHeight() - indicatorBitmap.getHeight()) / 2.0f, linePaint);
            canvas.drawLine(position, getHeight(), position, (getHeight() + indicatorBitmap.getHeight()) / 2.0f, linePaint);

            // Stored for the next finger-down hit test, following the divider every frame.
            indicatorBounds.set(position - indicatorBitmap.getWidth() / 2.0f,
                    (getHeight() - indicatorBitmap.getWidth()) / 2.0f,
                    position + indicatorBitmap.getWidth() / 2.0f,
                    (getHeight() + indicatorBitmap.getWidth()) / 2.0f);
        }
        ANRTrace.a(27186);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.e(27187);
        boolean result = gestureHelper.onTouchEvent(event);
        ANRTrace.a(27187);
        return result;
    }

    /**
     * Has effect only if called before the load task reads it.
     */
    public void setAutoPlay(boolean autoPlay) {
        ANRTrace.e(27191);
        this.autoPlay = autoPlay;
        ANRTrace.a(27191);
    }

    /**
     * Posted to the view's queue; the rounded clip is applied only on API 21 and above.
     */
    public void setRadius(int radiusInDp) {
        ANRTrace.e(27188);
        post(() -> applyOutline(radiusInDp));
        ANRTrace.a(27188);
    }

    private void applyOutline(int radiusInDp) {
        ANRTrace.e(27197);
        if (Build.VERSION.SDK_INT >= 21) {
            setClipToOutline(true);
            setOutlineProvider(new RoundRectOutline(radiusInDp));
        }
        ANRTrace.a(27197);
    }

    public interface TouchHotListener {
        void onHotTouch();
    }

    public void setOnTouchHotListener(TouchHotListener touchHotListener) {
        ANRTrace.e(27196);
        this.touchHotListener = touchHotListener;
        ANRTrace.a(27196);
    }

    /**
     * Moves the stored position and updates the clip rects to match it.
     */
    public void setPosition(float fraction) {
        // Not clamped, e.g. with width 1080 a fraction of 0.25 gives 270; before layout the width
        // is 0, so the divider lands at 0.
        ANRTrace.e(27193);
        position = getWidth() * fraction;
        beforeRect.left = (int) position;
        afterRect.right = (int) position;
        postInvalidate();
        ANRTrace.a(27193);
    }
}
