/*
 * Draws a left-to-right reveal over the host view: left of a moving edge, the filter bitmap sits
 * over the darkened blur bitmap, and right of it the plain blur bitmap shows. A fading strip and
 * an animated WebP mark the edge. showShine resets the rects, loads the WebP through Glide and
 * posts a start 500 ms later. startShineAnimation then runs a 0-to-1 ValueAnimator whose frames
 * reach setProgress through ShineUpdateListener and onAnimationUpdate. setProgress writes the
 * rects and revealWidth that draw reads on the host's canvas.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.util.AppTools;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

/**
 * 闪光动画帮助类
 */
public class BlurShineOverlay {

    /**
     * 动画时间
     */
    private static final int ANIMATION_DURATION_MS = 1333;
    /**
     * 闪光宽度
     */
    private int shineWidth;
    /**
     * 闪光画笔
     */
    private Paint shinePaint;
    /**
     * 当前（闪光）裁剪位置
     */
    private int revealWidth = 0;
    /**
     * 缓动动画source
     */
    private Rect blurSrcRect = new Rect();
    /**
     * 缓动动画destination
     */
    private Rect blurDstRect = new Rect();
    /**
     * 裁剪区域
     */
    private Rect clipRect = new Rect();
    /**
     * 闪光区域
     */
    private Rect shineRect = new Rect();
    /**
     * 闪光动画drawable，
     */
    private WebpDrawable webpDrawable;
    /**
     * 宿主控件
     */
    private RealtimeFilterImageView imageView;
    /**
     * 动画是否正在执行
     */
    private boolean animating;
    /**
     * 闪光drawable高度
     */
    private int drawableHeight;
    /**
     * 闪光drawable宽度
     */
    private int drawableWidth;

    public BlurShineOverlay(RealtimeFilterImageView imageView) {
        this.imageView = imageView;
        shinePaint = new Paint();
        shineWidth = 100;
        // The gradient is built once over a fixed 0 to 100 px, from transparent to opaque white;
        // with MULTIPLY it scales the alpha and colour beneath, so a strip fades from invisible to
        // unchanged. Later changes to shineWidth do not rebuild it, so a 50 px strip only reaches
        // half opacity.
        shinePaint.setShader(new LinearGradient(0, 0, shineWidth, 0, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP));
        shinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    private void onAnimatedValueChanged(ValueAnimator animation) {
        ANRTrace.e(12431);
        float value = (float) animation.getAnimatedValue();
        setProgress(value);
        ANRTrace.a(12431);
    }

    /**
     * 启动动画
     *
     * @param onEnd 动画结束回调
     */
    private void startShineAnimation(Runnable onEnd) {
        ANRTrace.e(12430);
        // Progress runs 0 to 1 over ANIMATION_DURATION_MS with the default interpolator, each
        // frame ending in setProgress.
        ValueAnimator floatAnim = ValueAnimator.ofFloat(0f, 1f);
        floatAnim.addUpdateListener(new ShineUpdateListener(this));
        floatAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ANRTrace.e(1896);
                ANRTrace.a(1896);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ANRTrace.e(1897);
                // onEnd runs before animating is cleared, so inside the callback isAnimating()
                // still returns true and draw still paints the WebP.
                if (onEnd != null) {
                    onEnd.run();
                }
                animating = false;
                ANRTrace.a(1897);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ANRTrace.e(1898);
                ANRTrace.a(1898);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                ANRTrace.e(1899);
                ANRTrace.a(1899);
            }
        });
        // If Glide has not delivered the WebP yet, applyLogoDrawable starts it on arrival, because
        // animating is already true then.
        if (webpDrawable != null) {
            webpDrawable.setVisible(true, true);
            webpDrawable.start();
        }
        floatAnim.setDuration(ANIMATION_DURATION_MS);
        floatAnim.start();
        animating = true;
        ANRTrace.a(12430);
    }

    /**
     * 设置闪光位置和大小（动画进度）
     *
     * @param progress 进度
     */
    private void setProgress(float progress) {
        ANRTrace.e(12428);
        if (imageView.getBlurDarkBitmap() == null) {
            ANRTrace.a(12428);
            return;
        }
        int withScale = imageView.getBlurDarkBitmap().getWidth();
        int height = imageView.getBlurDarkBitmap().getHeight();
        //  reveal width
        revealWidth = (int) (progress * withScale);
        // Example: a bitmap width of 1000 at progress 0.3 gives revealWidth 300 and shineWidth
        // 100; at progress 0.05 both are 50, so the strip never starts left of x = 0.
        shineWidth = Math.min(revealWidth, 100);

        // 背景图动画放图
        blurSrcRect.left = revealWidth;
        // 过度动画缩小
        blurDstRect.right = revealWidth;
        // 收到剪裁图，背景图裁剪
        clipRect.set(blurDstRect);
        // With the 0.3 example, blurDstRect is 0..300 and blurSrcRect is 300..1000, so clipRect is
        // 200..300, the last shineWidth columns of the revealed part. Only left and right edges
        // change here; the tops and bottoms come from showShine.
        clipRect.left = clipRect.right - shineWidth;
        // 闪光图
        shineRect.set(0, 0, shineWidth, height);

        // The WebP keeps its aspect ratio at the bitmap height and is centred on revealWidth.
        // Height 800 with a 200x400 drawable gives a half-width of 800*200/400/2 = 200, so the
        // bounds run from revealWidth-200 to revealWidth+200; integer division truncates.
        if (webpDrawable != null) {
            // 闪光动画，定位
            webpDrawable.setBounds(revealWidth - (height * drawableWidth / drawableHeight / 2), 0,
                    revealWidth + (height * drawableWidth / drawableHeight / 2), height);
        }
        // This invalidation is what makes the host redraw, so draw picks up the new rects and the
        // next WebP frame here.
        imageView.invalidate();
        ANRTrace.a(12428);
    }

    /**
     * 动画是否正在执行
     *
     * @return 为true表示正在执行
     */
    public boolean isAnimating() {
        ANRTrace.e(12426);
        boolean animating = this.animating;
        ANRTrace.a(12426);
        return animating;
    }

    /**
     * 实际动画委托内部执行
     *
     * @param animation 动画
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        onAnimatedValueChanged(animation);
    }


    /**
     * 开始播放动画
     *
     * @param onEnd 动画结束回调
     */
    public void startAnimation(Runnable onEnd) {
        startShineAnimation(onEnd);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        ANRTrace.e(12429);
        // The ValueAnimator is not touched here, so the reveal keeps moving and animating is
        // cleared only when the animator ends.
        if (webpDrawable != null) {
            webpDrawable.stop();
            webpDrawable.setVisible(false, false);
        }
        ANRTrace.a(12429);
    }

    /**
     * Paints in bitmap coordinates: first the blur bitmap right of revealWidth as is, then the
     * left part with the blur-dark paint, then the filter bitmap over that left part. Next a layer
     * covers only the strip from revealWidth-shineWidth to revealWidth. After translating to its
     * left edge, clipRect is copied 1:1 into shineRect and multiplied by the gradient, so the blur
     * fades in toward the edge; restoring composites the layer. If either bitmap is missing,
     * nothing is drawn.
     */
    public void draw(Canvas canvas) {
        ANRTrace.e(12427);
        if (imageView.getBlurDarkBitmap() == null || imageView.getFilterBitmap() == null) {
            ANRTrace.a(12427);
            return;
        }

        // 背景图放大，实现裁剪效果（动画）
        canvas.drawBitmap(imageView.getBlurDarkBitmap(), blurSrcRect, blurSrcRect, null);
        // 背景图动画放图
        canvas.drawBitmap(imageView.getBlurDarkBitmap(), blurDstRect, blurDstRect, imageView.getBlurDarkPaint());
        // 绘制filter
        canvas.drawBitmap(imageView.getFilterBitmap(), blurDstRect, blurDstRect, imageView.getFilterPaint());

        // 以下是绘制闪光相关逻辑，使用了保持画图接口
        int layerId = canvas.saveLayer(revealWidth - shineWidth, 0, revealWidth, imageView.getFilterBitmap()
                .getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // 背景图裁剪
        canvas.translate(revealWidth - shineWidth, 0);
        // 裁剪区域
        canvas.drawBitmap(imageView.getBlurDarkBitmap(), clipRect, shineRect, null);
        // 闪光
        canvas.drawRect(0, 0, revealWidth, imageView.getBlurDarkBitmap().getHeight(), shinePaint);
        // 恢复画布
        canvas.restoreToCount(layerId);

        // The WebP is drawn after the restore, so its untranslated bounds from setProgress apply.
        // It is drawn only while animating, and the frame index and count are logged on each such
        // draw.
        if (webpDrawable != null && animating) {
            webpDrawable.draw(canvas);
            Debug.warn("jdoe", "webP:" + webpDrawable.getFrameIndex() + "," + webpDrawable.getFrameCount());
        }
        ANRTrace.a(12427);
    }

    /**
     * 开启动画
     *
     * @param animEndRunnable 动画结束后执行的 {@link Runnable }
     */
    public void showShine(Runnable animEndRunnable) {
        ANRTrace.e(12425);
        // On either early return nothing starts and animEndRunnable is never run.
        if (imageView.getBlurDarkBitmap() == null) {
            ANRTrace.a(12425);
            return;
        }
        if (AppTools.isActivityDestroyed(imageView.getContext())) {
            ANRTrace.a(12425);
            return;
        }
        // animating is raised before the 500 ms delay, so isAnimating() is already true while
        // waiting.
        animating = true;
        // 缓动
        int w = imageView.getBlurDarkBitmap().getWidth();
        int h = imageView.getBlurDarkBitmap().getHeight();
        blurSrcRect.set(0, 0, w, h);
        // A full-width source and a zero-width destination mean the first frames show nothing
        // filtered.
        blurDstRect.set(0, 0, 0, h);

        // webp
        GlideHelper.getRequestManagerForContext(imageView.getContext())
                .load(ResDRAWABLE.bling_transition)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ANRTrace.e(4792);
                        applyLogoDrawable(resource, transition);
                        ANRTrace.a(4792);
                    }

                    public void applyLogoDrawable(Drawable resource, Transition<? super Drawable> transition) {
                        ANRTrace.e(4792);
                        // The loaded resource must be a WebpDrawable; any other type fails this
                        // cast.
                        webpDrawable = (WebpDrawable) resource;
                        if (webpDrawable.isRunning()) {
                            webpDrawable.stop();
                        }
                        // A single loop means the shine plays one pass when started.
                        webpDrawable.setLoopCount(1);
                        drawableHeight = webpDrawable.getIntrinsicHeight();
                        drawableWidth = webpDrawable.getIntrinsicWidth();
                        // Invalidate and schedule requests are ignored, so the drawable never
                        // repaints the view itself; new frames appear only through setProgress's
                        // invalidation.
                        webpDrawable.setCallback(new Drawable.Callback() {
                            @Override
                            public void invalidateDrawable(@NonNull Drawable who) {
                                ANRTrace.e(25989);
                                ANRTrace.a(25989);
                            }

                            @Override
                            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                                ANRTrace.e(25990);
                                ANRTrace.a(25990);
                            }

                            @Override
                            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                                ANRTrace.e(25991);
                                ANRTrace.a(25991);
                            }
                        });

                        // A load that finishes after the animator ended finds animating false and
                        // stays hidden. Otherwise it plays now, even if the delayed start already
                        // ran while webpDrawable was null.
                        if (animating) {
                            webpDrawable.start();
                        } else {
                            webpDrawable.setVisible(false, true);
                        }
                        ANRTrace.a(4792);
                    }
                });
        imageView.postDelayed(new ShineDelayRunnable(this, animEndRunnable), 500);
        ANRTrace.a(12425);
    }

    /**
     * Forwards each animator frame to the overlay's public onAnimationUpdate and on to
     * setProgress.
     */
    static final class ShineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final BlurShineOverlay overlay;

        ShineUpdateListener(BlurShineOverlay overlay) {
            this.overlay = overlay;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            overlay.onAnimationUpdate(animation);
        }
    }

    /** Starts the shine once the delay has passed, with the callback for its end. */
    static final class ShineDelayRunnable implements Runnable {
        private final BlurShineOverlay overlay;
        private final Runnable onEnd;

        ShineDelayRunnable(BlurShineOverlay overlay, Runnable onEnd) {
            this.overlay = overlay;
            this.onEnd = onEnd;
        }

        @Override
        public void run() {
            overlay.startAnimation(onEnd);
        }
    }
}
