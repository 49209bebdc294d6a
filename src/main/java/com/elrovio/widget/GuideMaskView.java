/*
 * Draws a dim layer over the whole view with an oval or rounded-rectangle hole, plus a
 * dot-and-line arrow pointing away from the hole. anchorToView posts an AnchorPositionRunnable,
 * which later centres clipRect on the anchor and calls updateArrow. updateArrow places the arrow
 * from clipRect, direction and the offsets, then reports the hole and the line end to the
 * OnClipListener. onDraw paints the mask path, the dot and the line. onSizeChanged and onLayout
 * both refresh bounds, so the layer tracks the view's size, while the offset and shape setters
 * only request a redraw.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>
 *     蒙层视图，可以在特定区域镂空出一块区域，亦可以添加引导指示箭头
 *     可以直接给 View 进行蒙层引导
 * </p>
 *
 */
public final class GuideMaskView extends FrameLayout {

    /**
     * <p>
     *     挖孔方向变化回调
     * </p>
     * @see OnClipListener#onClipChanged(RectF, PointF)
     */
    public interface OnClipListener {
        /**
         * <p>
         *     挖孔方向变化回调回调，总会依赖生成的 clipRect 进行引导
         * </p>
         *
         * @param clipRect 挖孔的矩形区域
         * @param endPoint 指示箭头的终点，可以依据此大致计算出箭头的方向和挖孔的位置关系
         */
        public void onClipChanged(@NonNull RectF clipRect, @NonNull PointF endPoint);

    }
    /**
     * <p>
     *      声明式的常量类
     * </p>
     */
    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * 生成的箭头指向左侧，需设置 {@link GuideMaskView#setDirection(int)} 相关
         */
        public final int getDirectionLeft() {
            ANRTrace.begin(16899);
            int value = GuideMaskView.getDirectionLeft();
            ANRTrace.end(16899);
            return value;
        }
        /**
         * 生成的箭头指向顶部，需设置 {@link GuideMaskView#setDirection(int)} 相关
         */
        public final int getDirectionTop() {
            ANRTrace.begin(16900);
            int value = GuideMaskView.getDirectionTop();
            ANRTrace.end(16900);
            return value;
        }
        /**
         * 生成的箭头指向右侧，需设置 {@link GuideMaskView#setDirection(int)} 相关
         */
        public final int getDirectionRight() {
            ANRTrace.begin(16901);
            int value = GuideMaskView.getDirectionRight();
            ANRTrace.end(16901);
            return value;
        }
        /**
         * 生成的箭头指向底部，需设置 {@link GuideMaskView#setDirection(int)} 相关
         */
        public final int getDirectionBottom() {
            ANRTrace.begin(16902);
            int value = GuideMaskView.getDirectionBottom();
            ANRTrace.end(16902);
            return value;
        }
        /**
         * 箭头起点与挖孔区域之间的间距
         */
        public final int getArrowSize() {
            ANRTrace.begin(16898);
            int value = GuideMaskView.getArrowSize();
            ANRTrace.end(16898);
            return value;
        }
    }
    /**
     * These are the direction codes compared in updateArrow; any other value leaves the arrow
     * points where they were.
     */
    private static final int DIRECTION_LEFT = 0;
    private static final int DIRECTION_TOP = 1;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_BOTTOM = 3;
    /**
     * This single instance is built in the static block, and its getters forward to the static
     * getters of this class.
     */
    public static final Companion Companion;




    /**
     * In pixels, converted from 7.5 dp once. It is the gap between the hole's edge (centre plus
     * offset) and the arrow's dot.
     */
    private static final int ARROW_SIZE;
    private OnClipListener onClipListener;
    /**
     * Each paint is created once, on first access through its getter, by its initializer object.
     */
    private final Lazy maskPaint$delegate;
    private final Lazy linePaint$delegate;
    private final Lazy pointPaint$delegate;
    /**
     * The constructor sets this to true and no member of this class reassigns it, so the arrow is
     * always computed and drawn.
     */
    private boolean showArrow;
    private final float pointRadius;
    /**
     * The same path object is reused on every draw and reset first, so holes from earlier frames
     * are not kept.
     */
    private final Path maskPath;
    /**
     * The outer rectangle of the mask, from (0, 0) to the view's width and height.
     */
    private final RectF bounds;
    /**
     * The hole, in this view's coordinates. AnchorPositionRunnable mutates it in place through
     * access$getClipRect$p, and updateArrow and onDraw read it.
     */
    private final RectF clipRect;
    private final PointF arrowPoint;
    /**
     * The far end of the line; this same object is handed to OnClipListener.
     */
    private final PointF lineEnd;
    /**
     * The line length in pixels, converted from 25 dp.
     */
    private final int lineLength;
    private int direction;
    /**
     * The half-width and half-height of the hole, measured from the anchor centre when clipRect is
     * built.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The anchor centre in this view's coordinates, written by AnchorPositionRunnable before it
     * rebuilds clipRect.
     */
    private int centerX;
    private int centerY;
    /**
     * True draws an oval hole; false draws a rectangle with 10 dp corners.
     */
    private boolean oval;
    /**
     * Created lazily; it maps a view id to the result of findViewById.
     */
    private HashMap _$_findViewCache;

    static {
        ANRTrace.begin(22693);
        // Both static fields are set once, here, when the class is initialised.
        Companion = new GuideMaskView.Companion((DefaultConstructorMarker)null);
        ARROW_SIZE = DeviceUtils.dpToPxInt(7.5F);
        ANRTrace.end(22693);
    }
    public void _$_clearFindViewByIdCache() {
        ANRTrace.begin(22705);
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
        ANRTrace.end(22705);
    }

    public View _$_findCachedViewById(int id) {
        ANRTrace.begin(22704);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // A null lookup result is stored, but it reads back as null, so a missing id is looked up
        // again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        ANRTrace.end(22704);
        return view;
    }

    public Companion getOnClipListenerCompanionUnused() {
        return Companion;
    }

    private final Paint getMMaskPaint() {
        ANRTrace.begin(22674);
        Lazy delegate = this.maskPaint$delegate;
        // getValue builds the paint on the first call and returns that same instance on every
        // later call.
        Paint value = (Paint)delegate.getValue();
        ANRTrace.end(22674);
        return value;
    }

    private final Paint getMLinePaint() {
        ANRTrace.begin(22675);
        Lazy delegate = this.linePaint$delegate;
        Paint value = (Paint)delegate.getValue();
        ANRTrace.end(22675);
        return value;
    }

    private final Paint getMPointPaint() {
        ANRTrace.begin(22676);
        Lazy delegate = this.pointPaint$delegate;
        Paint value = (Paint)delegate.getValue();
        ANRTrace.end(22676);
        return value;
    }

    @Nullable
    public final OnClipListener getOnClipListener() {
        ANRTrace.begin(22677);
        OnClipListener listener = this.onClipListener;
        ANRTrace.end(22677);
        return listener;
    }

    public final void setOnClipListener(@Nullable OnClipListener listener) {
        ANRTrace.begin(22678);
        this.onClipListener = listener;
        ANRTrace.end(22678);
    }

    public final int getDirection() {
        ANRTrace.begin(22679);
        int value = this.direction;
        ANRTrace.end(22679);
        return value;
    }

    public final void setDirection(int direction) {
        ANRTrace.begin(22680);
        this.direction = direction;
        // Recomputing the arrow for the new direction also notifies the listener; clipRect itself
        // is not changed.
        this.updateArrow();
        this.invalidate();
        ANRTrace.end(22680);
    }

    public final float getOffsetX() {
        ANRTrace.begin(22681);
        float value = this.offsetX;
        ANRTrace.end(22681);
        return value;
    }

    public final void setOffsetX(float offsetX) {
        ANRTrace.begin(22682);
        // This only redraws. clipRect picks up the new offset on the next AnchorPositionRunnable
        // run, and the arrow on the next updateArrow call.
        this.offsetX = offsetX;
        this.invalidate();
        ANRTrace.end(22682);
    }

    public final float getOffsetY() {
        ANRTrace.begin(22683);
        float value = this.offsetY;
        ANRTrace.end(22683);
        return value;
    }

    public final void setOffsetY(float offsetY) {
        ANRTrace.begin(22684);
        // As with setOffsetX, nothing is recomputed here.
        this.offsetY = offsetY;
        this.invalidate();
        ANRTrace.end(22684);
    }

    public final boolean isOval() {
        ANRTrace.begin(22685);
        boolean value = this.oval;
        ANRTrace.end(22685);
        return value;
    }

    public final void setOval(boolean oval) {
        ANRTrace.begin(22686);
        // The shape is chosen inside onDraw, so a redraw is enough.
        this.oval = oval;
        this.invalidate();
        ANRTrace.end(22686);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.begin(22687);
        super.onDraw(canvas);
        // The path is rebuilt every frame so it matches the current bounds, clipRect and shape.
        this.maskPath.reset();
        // The outer rectangle is counter-clockwise and the hole clockwise. Under the path's
        // default winding fill their windings cancel inside the hole, so only the area around it
        // is painted.
        this.maskPath.addRect(this.bounds, Path.Direction.CCW);
        if (this.oval) {
            this.maskPath.addOval(this.clipRect, Path.Direction.CW);
        } else {
            // The corner radius is 10 dp on both axes.
            this.maskPath.addRoundRect(this.clipRect, DeviceUtils.dpToPx(10.0F), DeviceUtils.dpToPx(10.0F), Path.Direction.CW);
        }

        if (canvas != null) {
            canvas.drawPath(this.maskPath, this.getMMaskPaint());
        }

        if (this.showArrow) {
            if (canvas != null) {
                PointF point = this.arrowPoint;
                canvas.drawCircle(point.x, point.y, this.pointRadius, this.getMPointPaint());
            }

            if (canvas != null) {
                PointF start = this.arrowPoint;
                float startX = start.x;
                float startY = start.y;
                PointF end = this.lineEnd;
                // The line runs from the dot out to lineEnd and is drawn after the dot, so it
                // overlaps it.
                canvas.drawLine(startX, startY, end.x, end.y, this.getMLinePaint());
            }
        }

        ANRTrace.end(22687);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(22688);
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateBounds(w, h);
        ANRTrace.end(22688);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.begin(22689);
        super.onLayout(changed, left, top, right, bottom);
        // The size comes from the layout edges; for example, left 0 and right 1080 give a width of
        // 1080.
        this.updateBounds(right - left, bottom - top);
        ANRTrace.end(22689);
    }

    public final void updateBounds(int width, int height) {
        ANRTrace.begin(22690);
        // Only bounds changes here: clipRect is untouched and no redraw is requested.
        this.bounds.set(0.0F, 0.0F, (float)width, (float)height);
        ANRTrace.end(22690);
    }

    public final void anchorToView(@Nullable View view, @Nullable Window window) {
        ANRTrace.begin(22691);
        // A null view does nothing. Otherwise the measuring is queued on this view's message
        // queue, so both views' screen positions are read when the runnable runs rather than now.
        if (view != null) {
            this.post((Runnable)(new AnchorPositionRunnable(view, this)));
        }

        ANRTrace.end(22691);
    }

    public final void updateArrow() {
        ANRTrace.begin(22692);
        // The arrow is placed from clipRect's centre, not from centerX and centerY. From the
        // hole's edge (centre plus offset), the dot sits ARROW_SIZE further out, and the line
        // extends lineLength beyond the dot.
        if (this.showArrow) {
            if (this.direction == DIRECTION_LEFT) {
                this.arrowPoint.set(this.clipRect.centerX() - this.offsetX - (float)ARROW_SIZE, this.clipRect.centerY());
                this.lineEnd.set(this.clipRect.centerX() - this.offsetX - (float)this.lineLength - (float)ARROW_SIZE, this.clipRect.centerY());
            } else if (this.direction == DIRECTION_TOP) {
                // For TOP, with clipRect centre (80, 220), offsetY 30, ARROW_SIZE 15 and
                // lineLength 50, the dot lands at (80, 175) and the line end at (80, 125).
                this.arrowPoint.set(this.clipRect.centerX(), this.clipRect.centerY() - this.offsetY - (float)ARROW_SIZE);
                this.lineEnd.set(this.clipRect.centerX(), this.clipRect.centerY() - this.offsetY - (float)this.lineLength - (float)ARROW_SIZE);
            } else if (this.direction == DIRECTION_RIGHT) {
                this.arrowPoint.set(this.clipRect.centerX() + this.offsetX + (float)ARROW_SIZE, this.clipRect.centerY());
                this.lineEnd.set(this.clipRect.centerX() + this.offsetX + (float)this.lineLength + (float)ARROW_SIZE, this.clipRect.centerY());
            } else if (this.direction == DIRECTION_BOTTOM) {
                this.arrowPoint.set(this.clipRect.centerX(), this.clipRect.centerY() + this.offsetY + (float)ARROW_SIZE);
                this.lineEnd.set(this.clipRect.centerX(), this.clipRect.centerY() + this.offsetY + (float)this.lineLength + (float)ARROW_SIZE);
            }
        }

        // The listener is called on every update, even when no direction matched, so it may get an
        // unchanged lineEnd. It receives the live clipRect and lineEnd objects, so changing them
        // changes what is drawn.
        OnClipListener listener = this.onClipListener;
        if (listener != null) {
            listener.onClipChanged(this.clipRect, this.lineEnd);
        }

        ANRTrace.end(22692);
    }

    public GuideMaskView(@NonNull Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);

    }

    public GuideMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public GuideMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; clearing this flag lets the mask draw.
        super.setWillNotDraw(false);

        this.maskPaint$delegate = LazyKt.lazy(GuideMaskViewMaskPaintInitializer.INSTANCE);
        this.linePaint$delegate = LazyKt.lazy(GuideMaskViewLinePaintInitializer.INSTANCE);
        this.pointPaint$delegate = LazyKt.lazy(GuideMaskViewPointPaintInitializer.INSTANCE);
        this.showArrow = true;
        this.pointRadius = DeviceUtils.dpToPx(2.5F);
        this.maskPath = new Path();
        this.bounds = new RectF();
        this.clipRect = new RectF();
        this.arrowPoint = new PointF();
        this.lineEnd = new PointF();
        this.lineLength = DeviceUtils.dpToPxInt(25.0F);
        // Defaults: arrow above the hole, offsets of 15 dp each way, and an oval hole.
        this.direction = DIRECTION_TOP;
        this.offsetX = DeviceUtils.dpToPx(15.0F);
        this.offsetY = DeviceUtils.dpToPx(15.0F);
        this.oval = true;
    }

    // Bit 2 of the mask selects the default attrs, bit 4 the default style attribute.
    public GuideMaskView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask 6 gives 6 & 2 = 2 and 6 & 4 = 4, so both defaults apply. Mask 4 keeps attrs and
        // uses style attribute 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * This returns the live rectangle, which AnchorPositionRunnable resets in place.
     */
    public static final RectF access$getClipRect$p(GuideMaskView view) {
        ANRTrace.begin(22698);
        RectF rect = view.clipRect;
        ANRTrace.end(22698);
        return rect;
    }

    /**
     * These static getters back the Companion getters of the same names.
     */
    public static final int getDirectionLeft() {
        ANRTrace.begin(22700);
        int value = DIRECTION_LEFT;
        ANRTrace.end(22700);
        return value;
    }

    public static final int getDirectionTop() {
        ANRTrace.begin(22701);
        int value = DIRECTION_TOP;
        ANRTrace.end(22701);
        return value;
    }

    public static final int getDirectionRight() {
        ANRTrace.begin(22702);
        int value = DIRECTION_RIGHT;
        ANRTrace.end(22702);
        return value;
    }

    public static final int getDirectionBottom() {
        ANRTrace.begin(22703);
        int value = DIRECTION_BOTTOM;
        ANRTrace.end(22703);
        return value;
    }

    public static final int getArrowSize() {
        ANRTrace.begin(22699);
        int value = ARROW_SIZE;
        ANRTrace.end(22699);
        return value;
    }

    public static final int access$getCenterX$p(GuideMaskView view) {
        ANRTrace.begin(22694);
        int value = view.centerX;
        ANRTrace.end(22694);
        return value;
    }

    /**
     * These accessors give AnchorPositionRunnable read and write access to the private anchor
     * centre.
     */
    public static final void access$setCenterX$p(GuideMaskView view, int value) {
        ANRTrace.begin(22695);
        view.centerX = value;
        ANRTrace.end(22695);
    }

    public static final int access$getCenterY$p(GuideMaskView view) {
        ANRTrace.begin(22696);
        int value = view.centerY;
        ANRTrace.end(22696);
        return value;
    }

    public static final void access$setCenterY$p(GuideMaskView view, int value) {
        ANRTrace.begin(22697);
        view.centerY = value;
        ANRTrace.end(22697);
    }
}
