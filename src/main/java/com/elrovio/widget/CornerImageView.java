/*
 * Draws an image with separately rounded corners. It paints the normal image into an offscreen
 * layer, then erases with a DST_OUT paint the area between the view rectangle and a rounded
 * rectangle built from the corner radii. onSizeChanged records the bounds that onDraw uses. Each
 * radius setter writes the shared radius array and then schedules a redraw. The erasing paint is
 * created lazily, once per view, through CornerPaintFactory, and a small id-to-view map caches
 * findViewById lookups.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.res.ANRTrace;

import java.util.HashMap;

/**
 * Description:带自定义圆角的ImageView
 */
public final class CornerImageView extends AppCompatImageView {
    /**
     * Holds x and y radius pairs in the order top-left, top-right, bottom-right, bottom-left,
     * which is the layout Path.addRoundRect expects. Every setter writes both values of a pair, so
     * corners stay circular. All values start at 0, giving square corners until a setter runs.
     */
    private final float[] cornerRadii = new float[8];
    /**
     * Resolved on the first getPaint call by invoking CornerPaintFactory.INSTANCE once; every
     * later draw of this view reuses that same Paint.
     */
    private final kotlin.Lazy paint$delegate = kotlin.LazyKt.lazy(CornerPaintFactory.INSTANCE);
    @NonNull
    private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Created on the first getCachedView call; its keys are boxed view ids.
     */
    private HashMap viewCache;
    private final Path roundRectPath = new Path();
    private final Path clipPath = new Path();
    /**
     * Empty until the first onSizeChanged, so until then the layer and both paths built from it
     * are empty too.
     */
    private final RectF bounds = new RectF();

    private final Paint getPaint() {
        ANRTrace.e(28015);
        Paint value = (Paint) this.paint$delegate.getValue();
        ANRTrace.a(28015);
        return value;
    }

    @NonNull
    public final PorterDuffXfermode getXfermode() {
        ANRTrace.e(28016);
        android.graphics.PorterDuffXfermode result = this.xfermode;
        ANRTrace.a(28016);
        return result;
    }

    /**
     * @param topLeft     顶部左圆角
     * @param topRight    顶部右圆角
     * @param bottomRight 底部右圆角
     * @param bottomLeft  底部左圆角
     */
    public final void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        ANRTrace.e(28018);
        this.cornerRadii[0] = topLeft;
        this.cornerRadii[1] = topLeft;
        this.cornerRadii[2] = topRight;
        this.cornerRadii[3] = topRight;
        this.cornerRadii[4] = bottomRight;
        this.cornerRadii[5] = bottomRight;
        this.cornerRadii[6] = bottomLeft;
        this.cornerRadii[7] = bottomLeft;
        // postInvalidate may be called from a non-UI thread; the new radii take effect on the next
        // onDraw.
        this.postInvalidate();
        ANRTrace.a(28018);
    }

    /**
     * mask中置位的参数改用当前的圆角值
     *
     * @param topLeft     顶部左圆角
     * @param topRight    顶部右圆角
     * @param bottomRight 底部右圆角
     * @param bottomLeft  底部左圆角
     */
    public static void setRadii$default(CornerImageView view, float topLeft, float topRight, float bottomRight,
                                        float bottomLeft, int mask, Object marker) {
        ANRTrace.e(28019);
        // Each set bit keeps the current radius for one argument: 1 top-left, 2 top-right, 4
        // bottom-right, 8 bottom-left. For example, mask 6 keeps the existing top-right and
        // bottom-right radii and applies the top-left and bottom-left arguments. Only the x half
        // of each pair is read, which equals the y half because setters write both.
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
        view.setRadii(topLeft, topRight, bottomRight, bottomLeft);
        ANRTrace.a(28019);
    }

    public final void setBottomLeftRadius(float bottomLeft) {
        ANRTrace.e(28022);
        this.cornerRadii[6] = bottomLeft;
        this.cornerRadii[7] = bottomLeft;
        this.postInvalidate();
        ANRTrace.a(28022);
    }

    public final void setBottomRightRadius(float bottomRight) {
        ANRTrace.e(28023);
        this.cornerRadii[4] = bottomRight;
        this.cornerRadii[5] = bottomRight;
        this.postInvalidate();
        ANRTrace.a(28023);
    }

    public final void setTopLeftRadius(float topLeft) {
        ANRTrace.e(28020);
        this.cornerRadii[0] = topLeft;
        this.cornerRadii[1] = topLeft;
        this.postInvalidate();
        ANRTrace.a(28020);
    }

    public final void setTopRightRadius(float topRight) {
        ANRTrace.e(28021);
        this.cornerRadii[2] = topRight;
        this.cornerRadii[3] = topRight;
        this.postInvalidate();
        ANRTrace.a(28021);
    }

    @kotlin.jvm.JvmOverloads
    public CornerImageView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge constructor replaces the attribute set with null
        // and the style with 0.
        this(context, null, 0, 6, null);
    }

    @kotlin.jvm.JvmOverloads
    public CornerImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and only forces the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    @kotlin.jvm.JvmOverloads
    public CornerImageView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleArr) {
        super(context, attributeSet, defStyleArr);
    }

    /**
     * mask中置位的参数改用默认值
     */
    public CornerImageView(Context context, AttributeSet attributeSet, int defStyleArr, int mask,
                           kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleArr);
    }

    /**
     * Method onDraw.
     * <pre><code>
     * 先绘制图片，再用DST_OUT擦除圆角以外的区域
     * <code/pre>
     */
    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(28017);
        if (canvas != null) {
            // Everything up to restore is drawn into an offscreen layer the size of bounds, so the
            // DST_OUT erase below clears only this view's own pixels and not what lies behind it.
            canvas.saveLayer(this.bounds, (Paint) null, 31);
        }

        this.roundRectPath.reset();
        this.roundRectPath.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
        this.clipPath.reset();
        this.clipPath.addRect(this.bounds, Path.Direction.CW);
        // clipPath becomes the view rectangle minus the rounded rectangle, leaving only the corner
        // slivers outside the curves; a corner with radius 0 contributes nothing.
        this.clipPath.op(this.roundRectPath, Path.Op.DIFFERENCE);
        // The image must be drawn before the erase, because DST_OUT clears destination pixels
        // wherever the source paints; drawing it afterwards would leave the corners intact.
        super.onDraw(canvas);
        this.getPaint().setXfermode(this.xfermode);
        if (canvas != null) {
            canvas.drawPath(this.clipPath, this.getPaint());
        }
        // The mode is removed again so the reused paint carries no transfer mode between draws.
        this.getPaint().setXfermode(null);
        if (canvas != null) {
            // Restoring composites the layer, now with transparent corners, onto the parent
            // canvas.
            canvas.restore();
        }
        ANRTrace.a(28017);
    }

    /**
     * Method onSizeChanged.
     * <pre><code>
     * 记录控件的绘制区域
     * <code/pre>
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(28024);
        super.onSizeChanged(w, h, oldw, oldh);
        // The origin is 0,0 because onDraw's canvas uses view-local coordinates.
        this.bounds.set(0.0F, 0.0F, (float) w, (float) h);
        ANRTrace.a(28024);
    }

    /**
     * Method clearViewCache.
     * <pre><code>
     * 清空子view缓存
     * <code/pre>
     */
    public void clearViewCache() {
        ANRTrace.e(28026);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
        ANRTrace.a(28026);
    }

    /**
     * @param id subview 的id Method getCachedView
     */
    public View getCachedView(int id) {
        ANRTrace.e(28025);
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap localHashMap = this.viewCache;
        View result;
        // A stored null, from an id that was not found before, counts as a miss, so such ids are
        // searched again on every call.
        if ((View) localHashMap.get(id) == null) {
            View found = this.findViewById(id);
            localHashMap.put(id, found);
            result = found;
        } else {
            result = (View) localHashMap.get(id);
        }

        View cachedView = result;
        ANRTrace.a(28025);
        return cachedView;
    }

}
