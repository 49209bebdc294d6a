/*
 * Paints a circular swatch into a host view's canvas: a shader-filled disc, an optional thin
 * outline and an optional selection ring. updateBackground passes the item data to
 * BackgroundShaderHelper, setSize sizes both this drawer and that helper, and draw() reads the
 * helper's shader on every call. Width and height start at 0 and set the centre and radius, so
 * setSize has to be called before drawing. The three paints are built lazily by their factories
 * and reused across draws.
 */
package com.elrovio.studio.function.background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GradientDrawer {

    /**
     * This is the shader source for the fill. setSize resizes it and updateBackground refreshes
     * it.
     */
    @NonNull
    private BackgroundShaderHelper gradient;
    /**
     * The fill radius is always height/2, whatever the width.
     */
    private int height;
    private boolean highlighted;

    @Nullable
    private BackgroundType backgroundType;

    @NonNull
    private final Lazy backgroundPaint$delegate;

    @NonNull
    private final Lazy strokePaint$delegate;

    @NonNull
    private final Lazy selectPaint$delegate;
    /**
     * Turns on the thin outline; setStroke does not redraw by itself.
     */
    private boolean stroke;

    @NonNull
    private final View parent;

    @NonNull
    private final Path path;
    private int width;

    public GradientDrawer(@NonNull View parent) {
        this.parent = parent;
        this.backgroundPaint$delegate = LazyKt.lazy(BackgroundPaintFactory.INSTANCE);
        this.strokePaint$delegate = LazyKt.lazy(StrokePaintFactory.INSTANCE);
        this.selectPaint$delegate = LazyKt.lazy(SelectPaintFactory.INSTANCE);
        this.path = new Path();
        this.gradient = new BackgroundShaderHelper();
    }

    public final void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(2105);
        if (this.backgroundType != null) {
            // The shader is reassigned on every draw, so a helper swapped in by setGradient or
            // updated by updateBackground shows on the next frame.
            getBackgroundPaint().setShader(this.gradient.getShader());
            // Example: a 120×100 view gives centre (60, 50) and radius 50, so the disc touches the
            // top and bottom edges.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, this.height / 2.0f, getBackgroundPaint());
        }
        if (this.stroke) {
            // A stroke is centred on its path, so the radius shrinks by half the stroke width.
            // With a 2px stroke and height 100 the radius is 49, and the outline spans 48 to 50,
            // inside the disc.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, (this.height / 2.0f) - (getStrokePaint().getStrokeWidth() / 2.0f), getStrokePaint());
        }
        if (this.highlighted) {
            // selection ring with thin outlines on its inner and outer edge
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, ViewUtils.dpToPx(8) + ViewUtils.dpToPxF(1.5f), getSelectPaint());
            // Centred 0.25dp inside 8dp, this 0.5dp line spans about 7.5dp to 8dp and borders the
            // ring from within.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, ViewUtils.dpToPx(8) - (ViewUtils.dpToPxF(0.5f) / 2.0f), getStrokePaint());
            // This line spans about 11dp to 11.5dp and borders the ring from outside; both lines
            // are drawn after the ring, so they lie on top of it.
            canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, ViewUtils.dpToPx(11) + (ViewUtils.dpToPxF(0.5f) / 2.0f), getStrokePaint());
        }
        ANRTrace.end(2105);
    }

    @NonNull
    public final Paint getBackgroundPaint() {
        ANRTrace.begin(2093);
        Paint paint = (Paint) this.backgroundPaint$delegate.getValue();
        ANRTrace.end(2093);
        return paint;
    }

    @Nullable
    public final BackgroundType getBackgroundType() {
        ANRTrace.begin(2097);
        BackgroundType backgroundType = this.backgroundType;
        ANRTrace.end(2097);
        return backgroundType;
    }

    public final int getHeight() {
        ANRTrace.begin(2091);
        int i = this.height;
        ANRTrace.end(2091);
        return i;
    }

    @NonNull
    public final BackgroundShaderHelper getGradient() {
        ANRTrace.begin(2099);
        BackgroundShaderHelper backgroundShaderHelper = this.gradient;
        ANRTrace.end(2099);
        return backgroundShaderHelper;
    }

    public final boolean getHighlighted() {
        ANRTrace.begin(2101);
        boolean z = this.highlighted;
        ANRTrace.end(2101);
        return z;
    }

    @NonNull
    public final Path getPath() {
        ANRTrace.begin(2096);
        Path path = this.path;
        ANRTrace.end(2096);
        return path;
    }

    @NonNull
    public final Paint getSelectPaint() {
        ANRTrace.begin(2095);
        Paint paint = (Paint) this.selectPaint$delegate.getValue();
        ANRTrace.end(2095);
        return paint;
    }

    @NonNull
    public final Paint getStrokePaint() {
        ANRTrace.begin(2094);
        Paint paint = (Paint) this.strokePaint$delegate.getValue();
        ANRTrace.end(2094);
        return paint;
    }

    public final boolean getStroke() {
        ANRTrace.begin(2103);
        boolean z = this.stroke;
        ANRTrace.end(2103);
        return z;
    }

    public final int getWidth() {
        ANRTrace.begin(2089);
        int i = this.width;
        ANRTrace.end(2089);
        return i;
    }

    @NonNull
    public final View getParent() {
        ANRTrace.begin(2108);
        View view = this.parent;
        ANRTrace.end(2108);
        return view;
    }

    /**
     * Stores the type but does not rebuild the shader or redraw; updateBackground does both.
     */
    public final void setBackgroundType(@Nullable BackgroundType backgroundType) {
        ANRTrace.begin(2098);
        this.backgroundType = backgroundType;
        ANRTrace.end(2098);
    }

    /**
     * The new helper gets no size here; only setSize passes one.
     */
    public final void setGradient(@NonNull BackgroundShaderHelper backgroundShaderHelper) {
        ANRTrace.begin(2100);
        this.gradient = backgroundShaderHelper;
        ANRTrace.end(2100);
    }

    public final void setHeight(int i) {
        ANRTrace.begin(2092);
        this.height = i;
        ANRTrace.end(2092);
    }

    public final void setHighlighted(boolean z) {
        ANRTrace.begin(2102);
        this.highlighted = z;
        // invalidate() must run on the UI thread, unlike the postInvalidate used by setSize and
        // updateBackground.
        this.parent.invalidate();
        ANRTrace.end(2102);
    }

    /**
     * Keeps the shader helper the same size as the drawing area. setWidth and setHeight change
     * only this drawer's fields, and they neither resize the helper nor redraw.
     */
    public final void setSize(int width, int height) {
        ANRTrace.begin(2107);
        this.width = width;
        this.height = height;
        this.gradient.setSize(width, height);
        this.parent.postInvalidate();
        ANRTrace.end(2107);
    }

    public final void setStroke(boolean z) {
        ANRTrace.begin(2104);
        this.stroke = z;
        ANRTrace.end(2104);
    }

    public final void setWidth(int i) {
        ANRTrace.begin(2090);
        this.width = i;
        ANRTrace.end(2090);
    }

    /**
     * A null type removes the fill on the next draw, and the helper receives the same null.
     */
    public final void updateBackground(@Nullable BackgroundType backgroundType) {
        ANRTrace.begin(2106);
        this.backgroundType = backgroundType;
        this.gradient.updateShader(backgroundType);
        this.parent.postInvalidate();
        ANRTrace.end(2106);
    }
}
