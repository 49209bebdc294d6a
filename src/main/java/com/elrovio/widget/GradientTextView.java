/*
 * Draws the superclass's text with a diagonal linear gradient and can outline the view with a
 * rounded border. onSizeChanged builds the shader from (0,0) to the view's width and height, and
 * sets the border rectangle inset by half the stroke width. onDraw puts the shader on the text
 * paint when gradientEnabled is set and lets the superclass draw the text. Then, when
 * strokeEnabled is set, it rebuilds cornerPath from cornerRadii and strokes it with a lazily
 * created paint. The corner setters only change the radii array and request a redraw.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class GradientTextView extends BoldTextView {

    @NonNull
    private final Path cornerPath;
    /**
     * Eight values in the (x, y) pair order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Each setter writes the same value to both halves of a pair.
     */
    private final float[] cornerRadii;
    private final float bordStroke;
    private final Lazy strokePaintLazy;
    private boolean strokeEnabled;
    @Nullable
    private android.graphics.LinearGradient gradientShader;
    /**
     * Four color stops, placed at 0, 0.33, 0.66 and 1 along the diagonal. LinearGradient needs
     * both arrays to be the same length.
     */
    private int[] gradientColors;
    private float[] gradientPositions;
    private boolean gradientEnabled;
    private final RectF strokeRect;
    private HashMap viewCache;

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        this.cornerRadii = new float[8];
        this.cornerPath = new Path();
        this.bordStroke = ViewUtils.dpToPx(1.5F);
        this.gradientEnabled = true;
        this.strokePaintLazy = LazyKt.lazy(new StrokePaintSupplier(this));
        this.gradientColors = new int[]{-26154, -4543236, -9774344, -5246272};
        this.gradientPositions = new float[]{0.0F, 0.33F, 0.66F, 1.0F};
        this.strokeRect = new RectF();
    }

    // Bits of mask select which corners keep their current radius.
    public static void setCornerRadiiDefault(GradientTextView view, float topLeft, float topRight, float bottomRight, float bottomLeft, int mask, Object marker) {
        ANRTrace.e(18084);
        // Only the x radii, at the even indexes, are read back. For example, mask 5 keeps the
        // current top-left and bottom-right radii and applies the passed top-right and bottom-left
        // values.
        if ((mask & 1) != 0) {
            topLeft = view.cornerRadii[0];
        }

        if ((mask & 2) != 0) {
            topRight = view.cornerRadii[2];
        }

        if ((mask & 4) != 0) {
            bottomRight = view.cornerRadii[4];
        }

        if ((mask & 8) != 0) {
            bottomLeft = view.cornerRadii[6];
        }

        view.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        ANRTrace.a(18084);
    }


    @Override
    public void clearViewCache() {
        ANRTrace.e(18099);
        if (viewCache != null) {
            viewCache.clear();
        }

        ANRTrace.a(18099);
    }

    @Override
    public View findCachedView(int id) {
        ANRTrace.e(18098);
        // Lookups are cached by id in a lazily created map. A null result is stored but still
        // counts as a miss on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }


        View view;
        if ((view = (View) viewCache.get(id)) == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        ANRTrace.a(18098);
        return view;
    }

    public final float getBordStroke() {
        ANRTrace.e(18082);
        float stroke = bordStroke;
        ANRTrace.a(18082);
        return stroke;
    }

    @NonNull
    public final Path getCornerPath() {
        ANRTrace.e(18081);
        Path path = cornerPath;
        ANRTrace.a(18081);
        return path;
    }

    @Nullable
    public final android.graphics.LinearGradient getGradientShader() {
        ANRTrace.e(18094);
        android.graphics.LinearGradient shader = gradientShader;
        ANRTrace.a(18094);
        return shader;
    }

    @NonNull
    public final Paint getStrokePaint() {
        ANRTrace.e(18091);
        Paint paint = (Paint) strokePaintLazy.getValue();
        ANRTrace.a(18091);
        return paint;
    }

    public final void setBottomLeftRadius(float radius) {
        ANRTrace.e(18087);
        float[] radii = this.cornerRadii;
        radii[6] = radius;
        radii[7] = radius;
        // postInvalidate is used rather than invalidate, so the corner setters may also be called
        // from a non-UI thread.
        this.postInvalidate();
        ANRTrace.a(18087);
    }

    public final void setBottomRightRadius(float radius) {
        ANRTrace.e(18088);
        float[] radii = this.cornerRadii;
        radii[4] = radius;
        radii[5] = radius;
        this.postInvalidate();
        ANRTrace.a(18088);
    }

    public final void setTopLeftRadius(float radius) {
        ANRTrace.e(18085);
        float[] radii = this.cornerRadii;
        radii[0] = radius;
        radii[1] = radius;
        this.postInvalidate();
        ANRTrace.a(18085);
    }

    public final void setTopRightRadius(float radius) {
        ANRTrace.e(18086);
        float[] radii = this.cornerRadii;
        radii[2] = radius;
        radii[3] = radius;
        this.postInvalidate();
        ANRTrace.a(18086);
    }

    public final boolean isGradient() {
        ANRTrace.e(18089);
        boolean enabled = this.gradientEnabled;
        ANRTrace.a(18089);
        return enabled;
    }

    public final boolean isStroke() {
        ANRTrace.e(18092);
        boolean enabled = this.strokeEnabled;
        ANRTrace.a(18092);
        return enabled;
    }

    public final void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        ANRTrace.e(18083);
        float[] radii = this.cornerRadii;
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        this.postInvalidate();
        ANRTrace.a(18083);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(18096);
        TextPaint textPaint = this.getPaint();
        if (textPaint != null) {
            // When the gradient is enabled, the shader is applied to the text paint before
            // super.onDraw, so the text is drawn with the gradient. A null shader gives plain paint color.
            textPaint.setShader(this.gradientEnabled ? this.gradientShader : null);
        }

        // The superclass draws the text first, and the border is stroked over it afterwards.
        super.onDraw(canvas);
        if (this.strokeEnabled) {
            // The border always uses gradientShader, even when gradientEnabled is false, because
            // only the text paint checks that flag. Before the first size change the shader is
            // null, and the stroke uses the paint's own color.
            this.getStrokePaint().setShader(this.gradientShader);
            // The path is rebuilt on every frame, so radius changes from the setters appear on the
            // next draw with no other step.
            this.cornerPath.reset();
            this.cornerPath.addRoundRect(this.strokeRect, this.cornerRadii, Path.Direction.CW);
            if (canvas != null) {
                canvas.drawPath(this.cornerPath, this.getStrokePaint());
            }
        }

        ANRTrace.a(18096);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(18097);
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader runs corner to corner: for a 200 x 60 view, from (0,0) to (200,60), clamped
        // beyond those ends.
        this.gradientShader = new android.graphics.LinearGradient(0.0F, 0.0F, (float)w, (float)h, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
        this.strokeRect.set(0.0F, 0.0F, (float)w, (float)h);
        // The inset is half the stroke because a stroke is centred on its path. With a 3 px stroke
        // on a 100 px wide view, the rect spans 1.5..98.5 and the drawn line fills 0..100.
        this.strokeRect.inset(this.bordStroke / 2.0F, this.bordStroke / 2.0F);
        ANRTrace.a(18097);
    }

    public final void setGradient(boolean gradient) {
        ANRTrace.e(18090);
        this.gradientEnabled = gradient;
        // The shader is rebuilt from the measured size; if the view is not yet measured, that size
        // is 0×0. onDraw reads the flag to decide whether the text uses the shader.
        this.gradientShader = new android.graphics.LinearGradient(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight(), this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
        this.postInvalidate();
        ANRTrace.a(18090);
    }

    public final void setGradientShader(@Nullable android.graphics.LinearGradient shader) {
        ANRTrace.e(18095);
        // No redraw is requested here, and the next onSizeChanged or setGradient replaces this
        // shader with a new one.
        this.gradientShader = shader;
        ANRTrace.a(18095);
    }

    public final void setStroke(boolean stroke) {
        ANRTrace.e(18093);
        this.strokeEnabled = stroke;
        this.postInvalidate();
        ANRTrace.a(18093);
    }

    // Lazily builds the paint used to draw the rounded border.
    private static final class StrokePaintSupplier extends Lambda implements Function0 {
        private final GradientTextView view;

        StrokePaintSupplier(GradientTextView view) {
            super(0);
            this.view = view;
        }

        @NonNull
        public final Paint createPaint() {
            ANRTrace.e(16957);
            // Kotlin's lazy runs invoke once, on the first getStrokePaint call, so the stroke
            // width is read from bordStroke only then. The paint's shader is set later, in onDraw.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(view.getBordStroke());
            paint.setStyle(Paint.Style.STROKE);
            ANRTrace.a(16957);
            return paint;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(16956);
            Paint paint = createPaint();
            ANRTrace.a(16956);
            return paint;
        }
    }

}
