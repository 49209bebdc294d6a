/*
 * Draws a multi-colour gradient that slides sideways in an endless loop and fades out toward the
 * bottom through a vertical white-to-transparent multiply overlay. initGradients builds both
 * shaders once, in the constructor. A lazily built FloatAnimator writes offsetX on each frame and
 * requests a redraw. onDraw shifts the canvas by offsetX and moves the drawn rectangle back so it
 * still covers the view. The owner must call startValueAnimator and stopValueAnimator, because the
 * view never starts or stops the loop by itself.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.AnimationListenerDefaults;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class ProBackgroundView extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offsetX;
    private final RectF bounds = new RectF();
    /**
     * Shorter screen side in pixels, read once at construction; it sets both the gradient width
     * and the slide distance.
     */
    private final int screenWidth = DeviceUtils.getMinScreenSide();
    /**
     * Created lazily in findCachedView and null until the first lookup.
     */
    private HashMap viewCache;
    /**
     * Built on first use through getValueAnimator, so a view that never animates never creates an
     * animator.
     */
    private final Lazy valueAnimatorLazy = LazyKt.lazy(
            new Function0<FloatAnimator>() {
                @Override
                public FloatAnimator invoke() {
                    ANRTrace.begin(714);
                    FloatAnimator animator = createValueAnimator();
                    ANRTrace.end(714);
                    return animator;
                }
            });

    public ProBackgroundView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ProBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initGradients();
    }

    private final void initGradients() {
        ANRTrace.begin(28158);
        // 331 dp converted to pixels sets the gradient height regardless of the view height; past
        // that height, CLAMP extends the edge colours.
        final float height = ViewUtils.dpToPx(331);
        // 渐变色
        strokePaint.setShader(new LinearGradient(0, 0,
                screenWidth * 3f,
                height,
                new int[]{0xff98b1ff, 0xffb3a1ff, 0xffff87f7, 0xffffa295, 0xffffd88c},
                new float[]{0.0418f, 0.2863f, 0.5508f, 0.7904f, 1},
                Shader.TileMode.CLAMP));
        // MULTIPLY with an overlay that goes from opaque white at the top to fully transparent at
        // the bottom keeps the colours at the top and fades them toward the bottom, because the
        // resulting alpha is the product of both alphas.
        overlayPaint.setShader(new LinearGradient(0, 0, 0, height, 0xffffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        ANRTrace.end(28158);
    }

    // Endless animation that slides the gradient horizontally.
    private FloatAnimator createValueAnimator() {
        ANRTrace.begin(715);
        // The value runs linearly from 0 to 1 over 9 seconds and repeats forever (repeat count
        // -1), so each pass restarts the slide at offset 0.
        FloatAnimator valueAnimator = FloatAnimator.ofFloat(0.0F, 1.0F).setInterpolator(new android.view.animation.LinearInterpolator()).setRepeatCount(-1).setDuration(9000L)
                .setAnimationListener(new FloatAnimator.AnimationListener() {
                    @Override
                    public void onAnimationStart(@Nullable FloatAnimator animator) {
                        ANRTrace.begin(24661);
                        ANRTrace.end(24661);
                    }

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        ANRTrace.begin(24662);
                        ANRTrace.end(24662);
                    }

                    @Override
                    public void onAnimationCancel(FloatAnimator animator) {
                        AnimationListenerDefaults.onAnimationCancel(this, animator);
                    }

                    @Override
                    public void onAnimationRepeat(@Nullable FloatAnimator animator) {
                        ANRTrace.begin(24660);
                        ANRTrace.end(24660);
                    }

                    @Override
                    public void onAnimationUpdate(float fraction, float value) {
                        ANRTrace.begin(24663);
                        // A value of 0 gives offset 0 and a value of 1 gives minus two screen
                        // widths; with screenWidth 1080, a value of 0.5 gives -1080. For a view
                        // one screen wide, the window moves from x 0 to 2160 and so scans the
                        // whole 3240-wide gradient.
                        offsetX = screenWidth * -2 * value;
                        // postInvalidate can request the redraw even when the listener is not on
                        // the UI thread.
                        postInvalidate();
                        ANRTrace.end(24663);
                    }
                });
        ANRTrace.end(715);
        return valueAnimator;
    }

    private final FloatAnimator getValueAnimator() {
        ANRTrace.begin(28155);
        FloatAnimator valueAnimator = (FloatAnimator) this.valueAnimatorLazy.getValue();
        ANRTrace.end(28155);
        return valueAnimator;
    }

    public void clearViewCache() {

        ANRTrace.begin(28165);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.end(28165);
    }

    public View findCachedView(int id) {

        ANRTrace.begin(28164);
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        Integer key = id;
        View cached = (View) cache.get(key);
        View view;
        // A stored null counts as a miss, so an id that found nothing is searched again next time;
        // a found view is returned from the map without searching.
        if (cached == null) {
            view = this.findViewById(id);
            cache.put(key, view);
        } else {
            view = cached;
        }

        ANRTrace.end(28164);
        return view;
    }

    public final void startValueAnimator() {

        ANRTrace.begin(28159);
        FloatAnimator valueAnimator = this.getValueAnimator();
        // Starting is skipped while the animator runs, so repeated calls do not restart the slide
        // from offset 0.
        if (valueAnimator.isRunning()) {
            ANRTrace.end(28159);
        } else {
            this.getValueAnimator().start();
            ANRTrace.end(28159);
        }
    }

    public final void stopValueAnimator() {

        ANRTrace.begin(28160);
        // This call builds the animator if it does not exist yet, because getValueAnimator
        // resolves the lazy value; cancel is sent only while it runs.
        FloatAnimator valueAnimator = this.getValueAnimator();
        if (valueAnimator.isRunning()) {
            this.getValueAnimator().cancel();
        }

        ANRTrace.end(28160);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.begin(28156);
        super.onDraw(canvas);
        // Drawing into an offscreen layer means the MULTIPLY overlay combines only with the
        // gradient drawn here, not with what lies behind the view.
        int layerToken = canvas.saveLayer(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), (Paint) null);
        // The canvas moves by offsetX and the rectangle by -offsetX, so the rectangle still lands
        // on the view's own area while the shader, fixed to the canvas, slides. At offsetX -500,
        // the rectangle spans x 500 to 500 plus the width in canvas space.
        canvas.translate(this.offsetX, 0.0F);
        this.bounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        this.bounds.offset(-this.offsetX, 0.0F);
        canvas.drawRect(this.bounds, this.strokePaint);
        // drawPaint fills the whole clip; the overlay shader does not vary horizontally, so the
        // translation leaves it unchanged.
        canvas.drawPaint(this.overlayPaint);
        canvas.restoreToCount(layerToken);

        ANRTrace.end(28156);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        ANRTrace.begin(28157);
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0.0F, 0.0F, (float) w, (float) h);

        ANRTrace.end(28157);
    }
}
