/*
 * Draws an autofocus indicator. When the camera library reports a focus start, the view pulses a
 * ring centred on the focus rectangle for one second, vibrates, and hides the ring 200 ms later.
 * The pulse plays only if showFocusView or setShouldShowFocusView(true) was called first, and the
 * hide step clears that flag again, so the view must be re-armed for each focus. Focus success and
 * failure are forwarded to the registered FocusCallback; cancellation is only logged. The view
 * also keeps an id-keyed cache of findViewById results.
 */
package com.elrovio.camera.mvp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.xcamera.widget.SizeAdjustInterpolator;
import com.elrovio.util.VibratorUtil;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.camera.focus2.FocusManager.FocusViewCallback;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class SimpleFocusView extends View implements FocusViewCallback {

    /**
     * Radius of the fixed inner ring; the pulsing ring's radius is this value times the animator's
     * current value.
     */
    private final static float DEFAULT_RADIUS = ViewUtils.dpToPx(20);
    /**
     * Built on first use in onDraw rather than at construction; draws the fixed inner ring in the
     * primary color.
     */
    private final Lazy focusPaint = LazyKt.lazy(new Function0<Paint>() {
        @NonNull
        @Override
        public Paint invoke() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(ViewUtils.dpToPxF(1.0f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ViewUtils.getColor(ResCOLOR.Primary_A));
            return paint;
        }
    });
    /**
     * Paint for the outer pulsing ring: white with a soft white glow.
     */
    private final Lazy wavePaint = LazyKt.lazy(new Function0<Paint>() {
        @NonNull
        @Override
        public Paint invoke() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(ViewUtils.dpToPxF(1.0f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ViewUtils.getColor(ResCOLOR.white));
            paint.setShadowLayer(6, 0, 0, ViewUtils.getColor(ResCOLOR.white));
            return paint;
        }
    });
    /**
     * Static holder that exposes DEFAULT_RADIUS to the animator listener and to outside callers.
     */
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final float getDefaultRadius() {
            return SimpleFocusView.DEFAULT_RADIUS;
        }
    }
    public static final Companion Companion = new Companion(null);
    /**
     * Animated radius; it starts at DEFAULT_RADIUS and is overwritten on each animation frame.
     */
    private float radius = DEFAULT_RADIUS;
    private int width;
    private int height;
    public interface FocusCallback {
        void onFocusResult(boolean success);
    }
    /**
     * True from the pulse start until the hide runnable fires; onDraw draws nothing while it is
     * false.
     */
    private boolean animating;
    @Nullable
    private FocusCallback onFocusListener;
    @NonNull
    private final Rect rect = new Rect();
    private boolean shouldShowFocusView;
    private final FloatAnimator focusAnimator;
    private HashMap viewCache;
    /**
     * Clears both the drawing flag and the show flag, so later focus starts stay silent until the
     * view is armed again.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            animating = false;
            shouldShowFocusView = false;
            postInvalidate();
        }
    };

    @JvmOverloads
    public SimpleFocusView(@Nullable Context context) {
        // Passes mask 2 so the delegating constructor drops the attribute set, leaving it null.
        this(context, null, 2, null);
    }

    @JvmOverloads
    public SimpleFocusView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The multiplier moves 1.0, 1.8, 1.6, 1.8, 1.5 over 1000 ms, so with the 20 dp base the
        // outer ring swells to 36 dp, dips to 32, swells again and settles at 30.
        this.focusAnimator = FloatAnimator.ofFloat(1.0f, 1.8f, 1.6f, 1.8f, 1.5f).setDuration(1000).setInterpolator(new SizeAdjustInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {
            @Override
            public void onAnimationStart(@Nullable FloatAnimator floatAnimator) {
                super.onAnimationStart(floatAnimator);
                // Drops any hide still pending from an earlier pulse, so it cannot blank the new
                // pulse mid-animation.
                removeCallbacks(hideRunnable);
                animating = true;
            }

            @Override
            public void onAnimationUpdate(float progress, float value) {
                super.onAnimationUpdate(progress, value);
                radius = Companion.getDefaultRadius() * value;
                invalidate();
            }

            @Override
            public void onAnimationEnd(@Nullable FloatAnimator floatAnimator) {
                super.onAnimationEnd(floatAnimator);
                VibratorUtil.vibrateLong();
                // Keeps the final ring visible for 200 ms before the hide runnable clears it.
                postDelayed(hideRunnable, 200);
            }
        });
    }

    public SimpleFocusView(Context context, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks the attribute set as defaulted, so it is replaced by null.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }

    private final Paint getFocusPaint() {
        return (Paint)this.focusPaint.getValue();
    }

    private final Paint getWavePaint() {
        return (Paint)this.wavePaint.getValue();
    }

    @Override
    public void onAutoFocusSuccess(@NonNull Rect rect) {
        Debug.log("MTCameraFocuser", "onAutoFocusSuccess:" + rect);
        FocusCallback focusCallback = this.onFocusListener;
        if (focusCallback != null) {
            focusCallback.onFocusResult(true);
        }
    }

    @Override
    public void onAutoFocusStart(@NonNull Rect rect) {
        // Ignored unless the view has been armed; the rectangle is copied, so later changes to the
        // caller's Rect do not move the ring.
        if (!this.shouldShowFocusView) {
            return;
        }
        this.rect.set(rect);
        // Cancelling first means a focus start during a running pulse restarts it from the
        // beginning.
        this.focusAnimator.cancel();
        this.focusAnimator.start();
    }

    @Override
    public void onAutoFocusFailed(@NonNull Rect rect) {
        Debug.log("MTCameraFocuser", "onAutoFocusFailed:" + rect);
        FocusCallback focusCallback = this.onFocusListener;
        if (focusCallback != null) {
            focusCallback.onFocusResult(false);
        }
    }


    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks each child up once per id and reuses it; a null lookup is stored, but because get
     * returns null again, it is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View targetView = (View) this.viewCache.get(id);
        if (targetView == null) {
            targetView = findViewById(id);
            this.viewCache.put(id, targetView);
        }
        return targetView;
    }

    @Override
    public void onAutoFocusCanceled() {
        Debug.log("MTCameraFocuser", "onAutoFocusCanceled");
    }

    public final int getMHeight() {
        return this.height;
    }

    @Nullable
    public final FocusCallback getMOnFocusListener() {
        return onFocusListener;
    }

    public final int getMWidth() {
        return this.width;
    }

    @NonNull
    public final Rect getRect() {
        return this.rect;
    }

    public final boolean isShouldShowFocusView() {
        return this.shouldShowFocusView;
    }

    public final void hideFocusView() {
        shouldShowFocusView = false;
    }
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Both rings are centred on the focus rectangle; only the outer one changes size.
        if (animating) {
            canvas.drawCircle(this.rect.centerX(), this.rect.centerY(), this.radius, getWavePaint());
            canvas.drawCircle(this.rect.centerX(), this.rect.centerY(), DEFAULT_RADIUS, getFocusPaint());
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public final void showFocusView() {
        shouldShowFocusView = true;
    }

    public final void setMHeight(int value) {
        this.height = value;
    }

    public final void setMOnFocusListener(@Nullable FocusCallback focusCallback) {
        this.onFocusListener = focusCallback;
    }

    public final void setMWidth(int value) {
        this.width = value;
    }

    /**
     * Sets the same field as setMOnFocusListener, so the last call to either one wins.
     */
    public final void setOnFocusListener(@NonNull FocusCallback focusCallback) {
        this.onFocusListener = focusCallback;
    }

    public final void setShouldShowFocusView(boolean show) {
        this.shouldShowFocusView = show;
    }
}
