/*
 * Draws a round gradient badge whose centre icon moves from a download icon, through a spinning
 * loading icon, to a tick. Three lazily built CenterDrawable objects share the canvas centre, and
 * three FloatAnimator instances drive them. download2LoadingAnimator fades the download icon out
 * and the loading icon in while restarting the endless loadingAnimator spin. loading2TickAnimator
 * hides both, shows the tick, then stops the spin and notifies the OnLoadingListener. reset
 * returns to the download icon, startLoading begins the spin, and applyState moves to the tick:
 * animated when passed true, instantly and without a listener call when passed false.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.CenterDrawable;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class CameraSaveLoadingView extends View {
    /**
     * Each view holds its own Lazy, so although the supplier objects are shared singletons, every
     * view builds separate drawables the first time a getter reads them.
     */
    @NonNull
    private final Lazy loadingCenter = LazyKt.lazy(LoadingCenterDrawableSupplier.INSTANCE);
    @NonNull
    private final Lazy downloadCenter = LazyKt.lazy(DownloadCenterDrawableSupplier.INSTANCE);
    @NonNull
    private final Lazy tickCenter = LazyKt.lazy(TickCenterDrawableSupplier.INSTANCE);
    /**
     * Built in the constructor rather than here; backgroundPaint needs this view so it can pull
     * the gradient through getGradient.
     */
    @NonNull
    private final Lazy gradient;
    @NonNull
    private final Lazy backgroundPaint;
    private boolean ready;
    /**
     * Set true once the tick is reached, by the end of loading2TickAnimator or by
     * applyState(false); reset clears it. Drawing does not read it.
     */
    private boolean tickState;
    /**
     * 200 ms transition from the download icon to the loading icon; its start also restarts the
     * endless spin, so startLoading only needs to start this animator.
     */
    private final FloatAnimator download2LoadingAnimator = FloatAnimator.ofFloat(0f, 1f)
            .setDuration(200L).setInterpolator(new SizeAdjustInterpolator())
            .setListener(new FloatAnimator.FloatAnimatorListener() {
                @Override
                public void onAnimationStart(@Nullable FloatAnimator animator) {
                    ANRTrace.begin(31502);
                    super.onAnimationStart(animator);
                    CameraSaveLoadingView.this.getLoadingAnimator().cancel();
                    CameraSaveLoadingView.this.getLoadingAnimator().start();
                    // Sets end values: download shrinks, fades and turns back to 0, while loading
                    // grows to full size and opacity; each frame then passes the animated value to
                    // update on both.
                    CameraSaveLoadingView.this.getDownloadCenterDrawable()
                            .toRotation(0f).toAlpha(0f).toScale(0f);
                    CameraSaveLoadingView.this.getLoadingCenterDrawable().toScale(1f).toAlpha(1f);
                    ANRTrace.end(31502);
                }

                @Override
                public void onAnimationUpdate(float value, float progress) {
                    ANRTrace.begin(31503);
                    super.onAnimationUpdate(value, progress);
                    CameraSaveLoadingView.this.getDownloadCenterDrawable().update(value);
                    CameraSaveLoadingView.this.getLoadingCenterDrawable().update(value);
                    CameraSaveLoadingView.this.invalidate();
                    ANRTrace.end(31503);
                }
            });
    /**
     * 200 ms transition that hides the download and loading icons and brings in the tick at full
     * scale and opacity with no rotation.
     */
    private final FloatAnimator loading2TickAnimator = FloatAnimator.ofFloat(0f, 1f)
            .setDuration(200L).setInterpolator(new SizeAdjustInterpolator())
            .setListener(new FloatAnimator.FloatAnimatorListener() {
                @Override
                public void onAnimationStart(@Nullable FloatAnimator animator) {
                    ANRTrace.begin(11927);
                    super.onAnimationStart(animator);
                    CameraSaveLoadingView.this.getDownloadCenterDrawable()
                            .toRotation(0f).toAlpha(0f).toScale(0f);
                    CameraSaveLoadingView.this.getLoadingCenterDrawable()
                            .toScale(0f).toAlpha(0f);
                    CameraSaveLoadingView.this.getTickCenterDrawable().toRotation(0f).toAlpha(1f).toScale(1f);
                    ANRTrace.end(11927);
                }

                @Override
                public void onAnimationEnd(@Nullable FloatAnimator animator) {
                    ANRTrace.begin(11929);
                    super.onAnimationEnd(animator);
                    // The spin is stopped only when this transition finishes, so the loading icon
                    // keeps turning while it shrinks away.
                    CameraSaveLoadingView.this.getLoadingAnimator().cancel();
                    CameraSaveLoadingView.this.setTickState(true);
                    OnLoadingListener listener = CameraSaveLoadingView.this.getOnLoadingListener();
                    if (listener != null) {
                        // ticked is always true here; animated is the flag stored by the last
                        // applyState call, or true if applyState was never called.
                        listener.onLoadingChanged(true, access$isAnimating$p(CameraSaveLoadingView.this));
                    }
                    ANRTrace.end(11929);
                }

                @Override
                public void onAnimationUpdate(float value, float progress) {
                    ANRTrace.begin(11928);
                    super.onAnimationUpdate(value, progress);
                    CameraSaveLoadingView.this.getDownloadCenterDrawable().update(value);
                    CameraSaveLoadingView.this.getLoadingCenterDrawable().update(value);
                    CameraSaveLoadingView.this.getTickCenterDrawable().update(value);
                    CameraSaveLoadingView.this.invalidate();
                    ANRTrace.end(11928);
                }
            });
    /**
     * 900 ms cycle with a repeat count of -1 and linear timing; each frame maps its value into
     * rotateValuer, whose value onDraw uses as the rotation of the loading icon only.
     */
    private final FloatAnimator loadingAnimator = FloatAnimator.ofFloat(0f, 1f).setDuration(900L).setRepeatCount(-1).linear()
            .setListener(new FloatAnimator.FloatAnimatorListener() {

                @Override
                public void onAnimationCancel(@Nullable FloatAnimator animator) {
                    ANRTrace.begin(13485);
                    super.onAnimationCancel(animator);
                    ANRTrace.end(13485);
                }

                @Override
                public void onAnimationUpdate(float value, float progress) {
                    ANRTrace.begin(13484);
                    super.onAnimationUpdate(value, progress);
                    CameraSaveLoadingView.this.getRotateValuer().update(value);
                    CameraSaveLoadingView.this.invalidate();
                    ANRTrace.end(13484);
                }
            });
    /**
     * Spans 0 to 360, the angle range in degrees handed to Canvas.rotate; reset sets the same
     * range again.
     */
    @NonNull
    private final FloatValuer rotateValuer = new FloatValuer(0f, 360f);
    /**
     * Copied from onSizeChanged (or set through setMWidth/setMHeight) and halved in onDraw to find
     * the centre; both stay 0 until the first layout, so drawing would then centre on the top-left
     * corner.
     */
    private int width;
    private int height;
    /**
     * Starts true in the constructor and is overwritten by every applyState call; it is only
     * reported to the listener, never used to pick an animation.
     */
    private boolean animating;
    @Nullable
    private OnLoadingListener onLoadingListener;
    private HashMap viewCache;

    /**
     * Single instance exposing the static sizes as instance getters, which is how the supplier
     * classes read the icon size and radius.
     */
    public static final Sizes sizes;

    /**
     * Fixed pixel sizes converted once from dp when the class loads: radius 35 dp, tick 32 dp,
     * icon 40 dp.
     */
    private static final float radius;
    private static final float tickSize;
    private static final float iconSize;

    public final static float getRadius() {
        ANRTrace.begin(31742);
        float value = CameraSaveLoadingView.radius;
        ANRTrace.end(31742);
        return value;
    }

    public final static float getIconSize() {
        ANRTrace.begin(31744);
        float value = CameraSaveLoadingView.iconSize;
        ANRTrace.end(31744);
        return value;
    }

    public final static float getTickSize() {
        ANRTrace.begin(31743);
        float value = CameraSaveLoadingView.tickSize;
        ANRTrace.end(31743);
        return value;
    }


    /**
     * Static accessor for animating, used by the loading2TickAnimator listener to read the flag
     * for its callback; access$setAnimating$p is the matching setter.
     */
    public final static boolean access$isAnimating$p(CameraSaveLoadingView camerasaveloadingview) {
        ANRTrace.begin(31740);
        boolean value = camerasaveloadingview.animating;
        ANRTrace.end(31740);
        return value;
    }

    public final static void access$setAnimating$p(CameraSaveLoadingView camerasaveloadingview, boolean value) {
        ANRTrace.begin(31741);
        camerasaveloadingview.animating = value;
        ANRTrace.end(31741);
    }

    @NonNull
    public final CenterDrawable getDownloadCenterDrawable() {
        ANRTrace.begin(31716);
        CenterDrawable drawable = (CenterDrawable) this.downloadCenter.getValue();
        ANRTrace.end(31716);
        return drawable;
    }

    public final FloatAnimator getDownload2LoadingAnimator() {
        ANRTrace.begin(31718);
        FloatAnimator animator = CameraSaveLoadingView.this.download2LoadingAnimator;
        ANRTrace.end(31718);
        return animator;
    }

    public final FloatAnimator getLoadingAnimator() {
        ANRTrace.begin(31720);
        FloatAnimator animator = CameraSaveLoadingView.this.loadingAnimator;
        ANRTrace.end(31720);
        return animator;
    }

    public final FloatAnimator getLoading2TickAnimator() {
        ANRTrace.begin(31719);
        FloatAnimator animator = CameraSaveLoadingView.this.loading2TickAnimator;
        ANRTrace.end(31719);
        return animator;
    }

    @NonNull
    public final CenterDrawable getLoadingCenterDrawable() {
        ANRTrace.begin(31715);
        CenterDrawable drawable = (CenterDrawable) this.loadingCenter.getValue();
        ANRTrace.end(31715);
        return drawable;
    }

    @NonNull
    public final CenterDrawable getTickCenterDrawable() {
        ANRTrace.begin(31717);
        CenterDrawable drawable = (CenterDrawable) this.tickCenter.getValue();
        ANRTrace.end(31717);
        return drawable;
    }

    @NonNull
    public final LinearGradient getGradient() {
        ANRTrace.begin(31722);
        LinearGradient value = (LinearGradient) this.gradient.getValue();
        ANRTrace.end(31722);
        return value;
    }

    @NonNull
    public final Paint getBackgroundPaint() {
        ANRTrace.begin(31723);
        Paint paint = (Paint) this.backgroundPaint.getValue();
        ANRTrace.end(31723);
        return paint;
    }

    @NonNull
    public final FloatValuer getRotateValuer() {
        ANRTrace.begin(31721);
        FloatValuer valuer = this.rotateValuer;
        ANRTrace.end(31721);
        return valuer;
    }

    public final boolean getTickState() {
        ANRTrace.begin(31725);
        boolean value = CameraSaveLoadingView.this.tickState;
        ANRTrace.end(31725);
        return value;
    }

    public final void setTickState(boolean value) {
        ANRTrace.begin(31726);
        CameraSaveLoadingView.this.tickState = value;
        ANRTrace.end(31726);
    }

    public final boolean isReady() {
        ANRTrace.begin(31724);
        boolean value = CameraSaveLoadingView.this.ready;
        ANRTrace.end(31724);
        return value;
    }

    public final int getMWidth() {
        ANRTrace.begin(31727);
        int value = width;
        ANRTrace.end(31727);
        return value;
    }

    public final void setMWidth(int value) {
        ANRTrace.begin(31728);
        width = value;
        ANRTrace.end(31728);
    }

    public final int getMHeight() {
        ANRTrace.begin(31729);
        int value = height;
        ANRTrace.end(31729);
        return value;
    }

    public final void setMHeight(int value) {
        ANRTrace.begin(31730);
        height = value;
        ANRTrace.end(31730);
    }

    /**
     * Draws in two passes about the view centre so that only the loading icon is rotated.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.begin(31731);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save();
        canvas.translate((float) width / 2f, (float) height / 2f);
        // The circle is painted first so the icons sit on top; because the canvas is already
        // translated, the gradient coordinates, running from (radius, -radius) to (-radius,
        // radius), line up with this circle.
        canvas.drawCircle(0f, 0f, radius, this.getBackgroundPaint());
        this.getTickCenterDrawable().draw(canvas);
        this.getDownloadCenterDrawable().draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.translate((float) width / 2f, (float) height / 2f);
        // A fresh save and translate keep the rotation on the loading icon alone; for example, a
        // rotateValuer value of 90 turns it a quarter turn clockwise about the centre.
        canvas.rotate(rotateValuer.getValue());
        this.getLoadingCenterDrawable().draw(canvas);
        canvas.restore();
        ANRTrace.end(31731);
    }

    /**
     * The progress flag is stored as animating before branching, so it is the value the listener
     * later receives.
     */
    public final void applyState(boolean progress) {
        ANRTrace.begin(31732);
        this.animating = progress;
        // True: animate to the tick and let the end of loading2TickAnimator stop the spin and
        // notify the listener.
        if (progress) {
            this.loading2TickAnimator.cancel();
            this.loading2TickAnimator.start();
        } else {
            // False: stop both animators and commit the final tick state directly, skipping the
            // animation and the listener call.
            this.loading2TickAnimator.cancel();
            this.loadingAnimator.cancel();
            this.getTickCenterDrawable().setScale(1f).setAlpha(1f).setRotation(0f).commit();

            this.getLoadingCenterDrawable().setScale(0f).setAlpha(0f).commit();
            this.getDownloadCenterDrawable().setScale(0f).setAlpha(0f).commit();
            this.tickState = true;
            this.invalidate();

        }
        ANRTrace.end(31732);
    }

    // Default-argument entry: when bit 0 of the mask is set, progress defaults to true.
    public static void applyState( CameraSaveLoadingView view, boolean progress, int mask, Object marker) {
        // For example, mask 1 with progress false still applies true, while mask 0 passes progress
        // through; marker is ignored.
        ANRTrace.begin(31733);
        if ((mask & 1) != 0) {
            progress = true;
        }

        view.applyState(progress);
        ANRTrace.end(31733);
    }

    /**
     * Does nothing while the spin is already running, so repeated calls do not restart the
     * transition; otherwise the transition's start callback restarts the spin.
     */
    public final void startLoading() {
        ANRTrace.begin(31734);
        FloatAnimator animator = this.loadingAnimator;
        Intrinsics.checkNotNullExpressionValue(animator, "loadingAnimator");
        if (!animator.isRunning()) {
            this.download2LoadingAnimator.cancel();
            this.download2LoadingAnimator.start();
        }
        ANRTrace.end(31734);
    }

    /**
     * Returns to the initial state: all three animators are cancelled before the values are
     * committed, then download is shown at full size while loading and tick are hidden.
     */
    public final void reset() {
        ANRTrace.begin(31735);
        this.loading2TickAnimator.cancel();
        this.download2LoadingAnimator.cancel();
        this.loadingAnimator.cancel();
        this.tickState = false;
        this.rotateValuer.setRange(0f, 360f);
        this.getTickCenterDrawable().setScale(0f).setAlpha(0f).setRotation(0f).commit();
        this.getDownloadCenterDrawable().setScale(1f).setAlpha(1f).setRotation(0f).commit();
        this.getLoadingCenterDrawable().setScale(0f).setAlpha(0f).commit();
        this.invalidate();
        ANRTrace.end(31735);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(31736);
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        ANRTrace.end(31736);
    }

    @Nullable
    public final CameraSaveLoadingView.OnLoadingListener getOnLoadingListener() {
        ANRTrace.begin(31737);
        CameraSaveLoadingView.OnLoadingListener listener = this.onLoadingListener;
        ANRTrace.end(31737);
        return listener;
    }

    public final void setOnLoadingListener(@Nullable CameraSaveLoadingView.OnLoadingListener listener) {
        ANRTrace.begin(31738);
        this.onLoadingListener = listener;
        ANRTrace.end(31738);
    }

    /**
     * animating starts true, so a loading2TickAnimator that finishes before any applyState call
     * reports animated as true.
     */
    public CameraSaveLoadingView( @NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.gradient = LazyKt.lazy(GradientSupplier.INSTANCE);
        // The lazy paint holds this view so it can fetch this view's gradient when first built.
        this.backgroundPaint = LazyKt.lazy(new BackgroundPaintSupplier(this));
        this.animating = true;
    }

    public void clearViewCache() {
        ANRTrace.begin(31746);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.end(31746);
    }

    /**
     * Looks ids up through findViewById and stores them in a map created on first use; a null
     * result is stored too, but since get returns null again the next call repeats the lookup.
     */
    public View findCachedViewById(int id) {
        ANRTrace.begin(31745);
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.end(31745);
        return view;
    }

    static {
        ANRTrace.begin(31739);
        sizes = new CameraSaveLoadingView.Sizes((DefaultConstructorMarker) null);
        radius = DeviceUtils.dpToPx(35.0F);
        tickSize = DeviceUtils.dpToPx(32.0F);
        iconSize = DeviceUtils.dpToPx(40.0F);
        ANRTrace.end(31739);
    }

    public static final class Sizes {
        private Sizes() {
        }

        public final float getRadius() {
            ANRTrace.begin(36856);
            float value = CameraSaveLoadingView.getRadius();
            ANRTrace.end(36856);
            return value;
        }

        public final float getTickSize() {
            ANRTrace.begin(36857);
            float value = CameraSaveLoadingView.getTickSize();
            ANRTrace.end(36857);
            return value;
        }

        public final float getIconSize() {
            ANRTrace.begin(36858);
            float value = CameraSaveLoadingView.getIconSize();
            ANRTrace.end(36858);
            return value;
        }

        public Sizes( DefaultConstructorMarker tmp) {
            this();
        }
    }

    /**
     * Builds the background paint lazily for one view, taking its shader from that view's
     * gradient.
     */
    final class BackgroundPaintSupplier extends Lambda
            implements Function0 {
        final CameraSaveLoadingView view;

        @NonNull
        public final Paint invoke() {
            ANRTrace.begin(20333);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, smoothing the circle's edge; FILL_AND_STROKE fills
            // the whole disc with the gradient.
            Paint paint = new Paint(1);
            paint.setShader(this.view.getGradient());
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            ANRTrace.end(20333);
            return paint;
        }

        BackgroundPaintSupplier(CameraSaveLoadingView view) {
            super(0);
            this.view = view;
        }
    }

    /**
     * Called only from the end of loading2TickAnimator, with ticked true and animated set to the
     * view's animating flag.
     */
    public interface OnLoadingListener {
        void onLoadingChanged(boolean ticked, boolean animated);
    }
}
