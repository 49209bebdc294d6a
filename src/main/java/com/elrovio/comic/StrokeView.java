/*
 * Draws a rounded-rectangle outline around the view's bounds; corner radius, stroke width, colour
 * and an on/off switch can be set at runtime. onSizeChanged stores the full bounds in fullRect and
 * derives drawRect by insetting half the stroke width. onDraw strokes drawRect with the lazily
 * created Paint. Setters update the Paint or the geometry and call invalidate so the next draw
 * picks up the change. The shorter constructors pass through a mask-taking constructor that
 * substitutes null attributes and a zero style.
 */
package com.elrovio.comic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class StrokeView extends View {

    /**
     * Created on first lookup; maps a view id to the result of findViewById, and null results are
     * stored too.
     */
    private HashMap _$_findViewCache;
    @NonNull
    private final RectF fullRect = new RectF();
    @NonNull
    private final RectF drawRect = new RectF();
    @NonNull
    private final Lazy paintLazy = LazyKt.lazy(PaintSupplier.INSTANCE);
    private float corner = DeviceUtils.dpToPx(4F);
    private boolean stroke = true;
    /**
     * The default is twice the pixel size of half a dp.
     */
    private float strokeWidth = DeviceUtils.dpToPx(.5F) * 2;
    private int strokeColor = ResourceUtil.getColor(ResCOLOR.black5);

    public StrokeView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr take their defaults: null and
        // 0.
        this(context, null, 0, 6, null);
    }

    public View _$_findCachedViewById(int id) {
        ANRTrace.e(29463);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id that was not found is searched again on every
        // call.
        View cachedView = (View)this._$_findViewCache.get(id);
        View result;
        if (cachedView == null) {
            View foundView = this.findViewById(id);
            this._$_findViewCache.put(id, foundView);
            result = foundView;
        } else {
            result = cachedView;
        }

        ANRTrace.a(29463);
        return result;
    }

    public void _$_clearFindViewByIdCache() {
        ANRTrace.e(29464);
        HashMap cache;
        if (this._$_findViewCache != null) {
            cache = this._$_findViewCache;
            cache.clear();
        }

        ANRTrace.a(29464);
    }

    public StrokeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Field initializers have run by the time this body executes, so strokeWidth and strokeColor
     * already hold their defaults. The body copies both into the Paint, which replaces the colour
     * set by PaintSupplier.
     */
    public StrokeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = this.getPaint();
        paint.setStrokeWidth(this.strokeWidth);
        paint.setColor(this.strokeColor);
    }

    public final boolean isStroke() {
        ANRTrace.e(29455);
        boolean stroke = this.stroke;
        ANRTrace.a(29455);
        return stroke;
    }

    public final float getCorner() {
        ANRTrace.e(29453);
        float corner = this.corner;
        ANRTrace.a(29453);
        return corner;
    }

    @NonNull
    public final RectF getDrawRect() {
        ANRTrace.e(29451);
        RectF rect = this.drawRect;
        ANRTrace.a(29451);
        return rect;
    }

    @NonNull
    public final RectF getFullRect() {
        ANRTrace.e(29450);
        RectF rect = this.fullRect;
        ANRTrace.a(29450);
        return rect;
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.e(29452);
        Lazy lazy = this.paintLazy;
        Paint paint = (Paint)lazy.getValue();
        ANRTrace.a(29452);
        return paint;
    }

    public final int getStrokeColor() {
        ANRTrace.e(29459);
        int color = this.strokeColor;
        ANRTrace.a(29459);
        return color;
    }

    public final float getStrokeWidth() {
        ANRTrace.e(29457);
        float width = this.strokeWidth;
        ANRTrace.a(29457);
        return width;
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(29461);
        super.onDraw(canvas);
        // Nothing is drawn while stroke is off; the null check guards the nullable canvas
        // parameter.
        if (this.stroke && canvas != null) {
            RectF rect = this.drawRect;
            float radiusX = this.corner;
            float radiusY = this.corner;
            canvas.drawRoundRect(rect, radiusX, radiusY, this.getPaint());
        }

        ANRTrace.a(29461);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(29462);
        super.onSizeChanged(w, h, oldw, oldh);
        this.fullRect.set(0F, 0F, w, h);
        this.drawRect.set(this.fullRect);
        RectF rect = this.drawRect;
        float insetX = this.strokeWidth;
        float insetY = this.strokeWidth;
        int divisor = 2;
        // A stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // outline inside the view. Example: w=100, h=50 and strokeWidth 2 give drawRect
        // (1,1,99,49), so on the left edge the stroke covers x from 0 to 2.
        rect.inset(insetX / (float)divisor, insetY / (float)divisor);
        ANRTrace.a(29462);
    }

    /**
     * Only invalidate is needed, because the radius is read again at draw time.
     */
    public final void setCorner(float corner) {
        ANRTrace.e(29454);
        this.corner = corner;
        this.invalidate();
        ANRTrace.a(29454);
    }

    public final void setStroke(boolean stroke) {
        ANRTrace.e(29456);
        this.stroke = stroke;
        this.invalidate();
        ANRTrace.a(29456);
    }

    /**
     * The colour goes both into the field, for getStrokeColor, and into the Paint, which is what
     * onDraw uses.
     */
    public final void setStrokeColor(int strokeColor) {
        ANRTrace.e(29460);
        this.strokeColor = strokeColor;
        Paint paint = this.getPaint();
        paint.setColor(strokeColor);
        this.invalidate();
        ANRTrace.a(29460);
    }

    public final void setStrokeWidth(float strokeWidth) {
        ANRTrace.e(29458);
        this.strokeWidth = strokeWidth;
        Paint paint = this.getPaint();
        paint.setStrokeWidth(strokeWidth);
        // Restarting from fullRect instead of the current drawRect stops insets from adding up
        // over repeated calls.
        this.drawRect.set(this.fullRect);
        RectF rect = this.drawRect;
        float insetX = this.strokeWidth;
        float insetY = this.strokeWidth;
        int divisor = 2;
        rect.inset(insetX / (float)divisor, insetY / (float)divisor);
        this.invalidate();
        ANRTrace.a(29458);
    }

    // Applies default values for the arguments flagged in the mask.
    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps the given attrs and forces defStyleAttr to 0. Context has no
        // default, so no mask bit covers it.
        this(context,
                (mask & 2) != 0 ? (AttributeSet)null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
