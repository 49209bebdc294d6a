/*
 * Plays a left-to-right reveal between two bitmaps, with a soft gradient edge and a sparkle
 * overlay sliding along. updateRects center-crops the bitmaps to the view's aspect, giving
 * fullSrcRect and scale (bitmap pixels per view pixel). A ValueAnimator passes progress from 0 to
 * 1 to applyProgress, which moves the split and recomputes the source and destination rects that
 * onDraw then uses. The sparkle drawable loads through Glide; whichever comes second, the load or
 * the animation start, starts the sparkle. Callers set bitmaps first, then call startDelayed; the
 * end listener fires when progress reaches 1.
 */
package com.elrovio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

public class BeautyBlingView extends FrameLayout {

    /**
     * Shown left of the split, through toPaint.
     */
    private Bitmap toBitmap;
    /**
     * Shown right of the split and in the wipe strip; its size alone sets the crop used for both
     * bitmaps.
     */
    private Bitmap fromBitmap;
    /**
     * Width in view pixels of the gradient strip left of the split, capped at maxWipeWidth.
     */
    private int    wipeWidth     = 0;
    private int    splitX        = 0;
    /**
     * 30 dp in pixels.
     */
    private int    maxWipeWidth;
    private float  scale         = 1f;
    /**
     * Overlay that is half the view's height wide, shown only while sparkling.
     */
    private View   sparkleView;
    private Paint  gradientPaint;
    private Rect   fullSrcRect   = new Rect();
    /**
     * Right-hand region: source and destination.
     */
    private Rect   toSrcRect     = new Rect();
    private Paint  toPaint;
    private Rect   toDestRect    = new Rect();
    private Paint  fromPaint;
    /**
     * Left-hand region: source and destination.
     */
    private Rect   fromSrcRect   = new Rect();
    private Rect   fromDestRect  = new Rect();
    /**
     * Wipe strip rects; the destination is in the translated layer's coordinates.
     */
    private Rect   wipeSrcRect   = new Rect();
    private Rect   wipeDestRect  = new Rect();
    /**
     * True from startAnimation until progress 1, so a late Glide load can still start the sparkle.
     */
    private boolean             animating       = false;
    private LinearGradient      gradient;
    private AnimationEndListener endListener;
    private static final int ANIMATION_DURATION = 1333;

    public BeautyBlingView(Context context) {
        this(context, null);
    }

    public BeautyBlingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyBlingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void updateRects() {
        ANRTrace.e(2707);
        // Needs a laid-out view and fromBitmap; setBitmaps and onSizeChanged both call this, so
        // whichever comes last computes the crop.
        if (getWidth() == 0 || getHeight() == 0 || fromBitmap == null) {
            ANRTrace.a(2707);
            return;
        }
        float topBottomCropAmount = 0; //上下裁切数量
        float leftRightCropAmount = 0; //左右裁切数量
        int   bitmapWidth         = fromBitmap.getWidth(); //图片宽度
        int   bitmapHeight        = fromBitmap.getHeight();//图片高度
        // Cross-multiplied aspect test. For a 1000×1000 bitmap in a 500×250 view, 500000 > 250000,
        // so top and bottom crop (1000 − 500) / 2 = 250, scale = 2, and fullSrcRect = (0, 250,
        // 1000, 750).
        if (getWidth() * bitmapHeight > getHeight() * bitmapWidth) {
            topBottomCropAmount = ((float) bitmapHeight - ((float) getHeight() * (float) bitmapWidth) / (float) getWidth()) / 2.f;
            scale = bitmapWidth / (float) getWidth();
        } else {
            leftRightCropAmount = ((float) bitmapWidth - ((float) getWidth() * (float) bitmapHeight) / (float) getHeight()) / 2.f;
            scale = bitmapHeight / (float) getHeight();
        }
        fullSrcRect.set(Math.round(leftRightCropAmount), Math.round(topBottomCropAmount), Math.round(bitmapWidth - leftRightCropAmount), Math.round(bitmapHeight - topBottomCropAmount));
        // Before any progress, the right region shows the whole crop over the whole view.
        toSrcRect.set(fullSrcRect);
        toDestRect.set(0, 0, getWidth(), getHeight());
        wipeDestRect.set(0, 0, wipeWidth, getHeight());
        ANRTrace.a(2707);
    }

    private void drawWipe(Canvas canvas) {
        ANRTrace.e(2708);
        // A narrower strip gets its own gradient, so the ramp from clear to opaque still spans the
        // full strip.
        if (wipeWidth == maxWipeWidth) {
            gradientPaint.setShader(gradient);
        } else {
            gradientPaint.setShader(new LinearGradient(0, 0, wipeWidth, 0, 0x00ffffff, 0xffffffff, Shader.TileMode.CLAMP));
        }
        canvas.drawBitmap(fromBitmap, wipeSrcRect, wipeDestRect, null);
        // MULTIPLY multiplies alpha as well as color, so the white ramp fades the slice from clear
        // on the left to unchanged at the split.
        canvas.drawRect(0, 0, wipeWidth, canvas.getHeight(), gradientPaint);
        ANRTrace.a(2708);
    }

    private void initViews() {
        ANRTrace.e(2702);
        maxWipeWidth = DeviceUtils.dpToPxIntWithContext(getContext(), 30f);
        wipeWidth = maxWipeWidth;
        fromPaint = new Paint();
        toPaint = new Paint();
        gradientPaint = new Paint();
        gradient = new LinearGradient(0, 0, wipeWidth, 0, 0x00ffffff, 0xffffffff, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);

        sparkleView = new View(getContext());
        sparkleView.setVisibility(GONE);
        addView(sparkleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The load is asynchronous; the callback may come before or after startAnimation.
        GlideHelper.getRequestManagerForContext(getContext()).load(ResDRAWABLE.bling_transition).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ANRTrace.e(33997);
                showBackground(resource, transition);
                ANRTrace.a(33997);
            }

            public void showBackground(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ANRTrace.e(33996);
                sparkleView.setBackground(resource);
                // If the animation is already running, the sparkle starts now; an earlier
                // startSparkle found no background to play.
                if (animating) {
                    startSparkle();
                }
                ANRTrace.a(33996);
            }
        });
        ANRTrace.a(2702);
    }

    private void onAnimationFrame(ValueAnimator animation) {
        ANRTrace.e(2714);
        float progress = (Float) animation.getAnimatedValue();
        applyProgress(progress);
        // Relies on the final frame reporting exactly 1f.
        if (progress == 1f) {
            if (endListener != null) {
                endListener.onAnimationEnd();
            }
            sparkleView.setVisibility(GONE);
            animating = false;
        }
        ANRTrace.a(2714);
    }

    private void startAnimation() {
        ANRTrace.e(2713);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> onAnimationFrame(animation));
        animator.setDuration(1333);
        animator.start();
        startSparkle();
        animating = true;
        ANRTrace.a(2713);
    }

    /**
     * 光跑动的动画
     */
    private void applyProgress(float progress) {
        ANRTrace.e(2710);
        if (getWidth() == 0 || getHeight() == 0) {
            ANRTrace.a(2710);
            return;
        }
        // Width 500, scale 2, progress 0.5 give wp 250 and wt 500, so toSrcRect starts 500 bitmap
        // pixels into the crop, and with a 90-px strip wipeSrcRect.left = 500 − 180 = 320.
        int wp = Math.round(progress * (float)getWidth());    //分割线位置
        int wt = Math.round(wp * scale);  //分割线位置 单位缩放
        // Near the start the split is closer to 0 than the cap, so the strip narrows rather than
        // running past the left edge.
        wipeWidth = Math.min(wp, maxWipeWidth);
        splitX = wp;
        toSrcRect.set(fullSrcRect);
        toSrcRect.left += wt;
        toDestRect.set(splitX, 0, getWidth(), getHeight());
        fromSrcRect.set(fullSrcRect);
        fromSrcRect.right = fromSrcRect.left + wt;
        fromDestRect.set(0, 0, splitX, getHeight());
        wipeSrcRect.set(fromSrcRect);
        wipeSrcRect.left = wipeSrcRect.right - Math.round((float) wipeWidth * scale);
        wipeDestRect.set(0, 0, wipeWidth, getHeight());
        invalidate();
        ANRTrace.a(2710);
    }

    private void startSparkle() {
        ANRTrace.e(2711);
        sparkleView.setVisibility(VISIBLE);
        Drawable background = sparkleView.getBackground();
        // Only an animated WebP is replayed: stopped if running, set to a single loop and started.
        if (background != null && background instanceof WebpDrawable) {
            WebpDrawable drawable = (WebpDrawable) background;
            if (drawable.isRunning()) {
                drawable.stop();
            }
            drawable.setLoopCount(1);
            drawable.start();
        }
        sparkleView.setAlpha(0.5f);
        // Slides to 4/5 of the width, fading from 0.5 to 1, after a 133 ms delay (integer
        // division) and over 1333 ms.
        sparkleView.animate().translationX(getWidth() * 4 / 5).alpha(1.0f).setStartDelay(ANIMATION_DURATION / 10).setDuration(ANIMATION_DURATION).start();
        ANRTrace.a(2711);
    }

    public void setBitmaps(Bitmap bitmapA, Bitmap bitmapB) {
        ANRTrace.e(2703);
        setBitmapsWithAlpha(bitmapA, bitmapB, 1.0f);
        ANRTrace.a(2703);
    }

    public void setBitmapsWithAlpha(Bitmap bitmapA, Bitmap bitmapB, float percent) {
        ANRTrace.e(2704);
        fromBitmap = bitmapA;
        toBitmap = bitmapB;
        // Percent 1 gives toPaint 255 and fromPaint 0, so the left side shows only toBitmap; 0.5
        // gives 127 each.
        toPaint.setAlpha((int) (255.f * percent));
        fromPaint.setAlpha((int) ((1.f - percent) * 255.f));
        updateRects();
        ANRTrace.a(2704);
    }

    public void startDelayed() {
        ANRTrace.e(2705);
        // Runs startAnimation on the view's handler 500 ms later.
        postDelayed(() -> startAnimation(), 500);
        ANRTrace.a(2705);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(2709);
        if (fromBitmap == null || toBitmap == null) {
            ANRTrace.a(2709);
            return;
        }
        // Right of the split: the rest of fromBitmap at full opacity.
        canvas.drawBitmap(fromBitmap, toSrcRect, toDestRect, null);
        // Left of the split: fromBitmap and toBitmap blended by the alphas from
        // setBitmapsWithAlpha.
        canvas.drawBitmap(fromBitmap, fromSrcRect, fromDestRect, fromPaint);
        canvas.drawBitmap(toBitmap, fromSrcRect, fromDestRect, toPaint);
        // The offscreen layer covers only the strip ending at the split, so the MULTIPLY clearing
        // hits the layer and not the bitmaps below; the translate lets drawWipe draw from x = 0.
        int count = canvas.saveLayer(splitX - wipeWidth, 0, splitX, getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.translate(splitX - wipeWidth, 0f);
        drawWipe(canvas);
        canvas.restoreToCount(count);
        ANRTrace.a(2709);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(2706);
        super.onSizeChanged(w, h, oldw, oldh);
        // The sparkle's width follows half the view's height; its height stays MATCH_PARENT.
        sparkleView.getLayoutParams().width = h / 2;
        sparkleView.setLayoutParams(sparkleView.getLayoutParams());
        updateRects();
        ANRTrace.a(2706);
    }

    public void setOnAnimatorEndListener(AnimationEndListener listener) {
        ANRTrace.e(2712);
        endListener = listener;
        ANRTrace.a(2712);
    }

    /**
     * Called at progress 1, before the sparkle is hidden.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
