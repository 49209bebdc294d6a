/*
 * Displays a bitmap and lets the user pick a horizontal band with two draggable handles, then
 * stretches only that band vertically by an amount set through setStretchProgress. setTargetBitmap
 * fixes the base bitmap, and updateImageRect and updateStretchRects turn the progress and the band
 * fractions in stretchRange into source and view rectangles. onDraw paints the part above the
 * band, the scaled band and the part below. The inner gesture listener edits a copy of the band
 * ends while a finger drags; on release it writes them back and calls applyStretch, which bakes
 * the stretch into lastConfirmBitmap and resets progress to zero.
 */
package com.elrovio.studio.function.bodyshape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.GestureDetectorPro;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.util.HashMap;
import java.util.Objects;

public final class ImageStretchView extends View {

    /**
     * Multiplier on the handle icon's width that gives the vertical hit zone around each handle in
     * onMajorFingerDown.
     */
    public static final float TOUCH_SCALE = 1.5f;

    private final float topPadding = DeviceUtils.dpToPx(30f);

    private final float bottomPadding = DeviceUtils.dpToPx(30f);

    private final float hintMinHeight = DeviceUtils.dpToPx(20f);

    private final float sidePadding = DeviceUtils.dpToPx(15f);

    /**
     * Half of (font bottom + font top), subtracted from a centre y so that drawText, which takes a
     * baseline, centres the hint text vertically.
     */
    private final float textBaselineOffset;

    private final String hintText;
    
    @Nullable
    private Bitmap targetBitmap;

    @Nullable
    private Bitmap originBitmap;

    /**
     * Where originBitmap is drawn when showOrigin is set; stays empty until the view has a size,
     * and onSizeChanged recomputes it.
     */
    private RectF originDrawRect = new RectF();

    private boolean showOrigin;

    /**
     * Target bitmap after apply stretch by {@link #applyStretch()}
     */
    private Bitmap lastConfirmBitmap;

    /**
     * Integer copy of the padded area fitted to the target bitmap; its left and right bound the
     * viewport, and its width drives computeStretchLimit.
     */
    private final Rect imageRect = new Rect();


    /**
     * View-space rectangle that the current stretched image (confirmed height plus
     * stretchBitmapHeight) is mapped into; the handles and hit tests are measured against it.
     */
    @NonNull
    private final Rect viewPortRect = new Rect();

    private int stretchProgress;

    /**
     * Both ends of the stretch range, as fractions of the bitmap height
     */
    private PointF stretchRange = new PointF(0.5f, 0.8f);

    /**
     * Stored for callers only; nothing in this view clamps stretchProgress against it.
     */
    private int stretchLimitProgress = Integer.MAX_VALUE;

    /**
     * Extra height in source pixels that the band gains at the current progress; zero after
     * applyStretch.
     */
    private float stretchBitmapHeight;

    /**
     * Band in lastConfirmBitmap coordinates, from the smaller stretchRange end down by the band
     * height.
     */
    private Rect upperSourceRect = new Rect();

    /**
     * Same top as upperSourceRect but taller by stretchBitmapHeight; in bitmap space it is where
     * the band lands in the stretched output.
     */
    private Rect lowerSourceRect = new Rect();

    /**
     * The stretched band in view coordinates, used as the destination for the band in onDraw.
     */
    private Rect stretchDestRect = new Rect();

    /**
     * Band drawn with handles; starts equal to stretchDestRect and is moved live by onMajorScroll
     * while a handle is dragged.
     */
    private Rect adjustBarRect = new Rect();

    /**
     * Scratch rectangles reused by the draw methods so nothing is allocated per frame.
     */
    private Rect tempSourceRect = new Rect();

    private Rect tempDestRect = new Rect();


    private Bitmap adjustBarBitmap = ResourceUtil.getBitmap3(ResDRAWABLE.edit_height_icon);

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final TextPaint textPaint;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final GestureDetectorPro gestureDetector;

    @Nullable
    private Function0<Unit> stretchConfirmCallback;

    private boolean showAdjustBar = true;

    private boolean topBarDragging;

    private boolean bottomBarDragging;

    public ImageStretchView(@NonNull Context context) {
        this(context, null);
    }

    public ImageStretchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the hint text paint and the gesture listener; the other two constructors delegate
     * here.
     */
    public ImageStretchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintText = ResourceUtil.getString3(ResSTRING.height_drag_to_select_area);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DeviceUtils.dpToPx(15f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textBaselineOffset = (textPaint.getFontMetrics().bottom + textPaint.getFontMetrics().top) / 2f;

        gestureDetector = new GestureDetectorPro(new StretchGestureListener());
        gestureDetector.setAllowMoveAfterLongPress(true);

    }

    /**
     * Returns an empty rect until the view has been laid out, so callers before layout get
     * zero-sized geometry and rely on onSizeChanged to redo it.
     */
    private RectF computeInscribedRect(Bitmap bitmap) {
        if (getWidth() == 0 || getHeight() == 0) {
            return new RectF();
        }
        // Area left after 15dp on each side and 30dp at top and bottom, the region the bitmap is
        // fitted into.
        RectF viewRect = new RectF(sidePadding,
                topPadding,
                getWidth() - sidePadding,
                getHeight() - bottomPadding);
        RectF imageRect = GeometryUtils.mapRectToRect(viewRect, bitmap.getWidth(), bitmap.getHeight());
        return imageRect;
    }

    /**
     * Does nothing for a null bitmap or an unmeasured view, leaving the previous imageRect in
     * place.
     */
    private void updateImageRect(Bitmap bitmap) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF imageRect = computeInscribedRect(bitmap);
        this.imageRect.left = (int) imageRect.left;
        this.imageRect.right = (int) imageRect.right;
        this.imageRect.top = (int) imageRect.top;
        this.imageRect.bottom = (int) imageRect.bottom;
    }

    // Inverse of the cubic progress-to-height mapping used in updateStretchRects
    private int computeStretchLimit() {
        // An unmeasured view or empty imageRect yields Integer.MAX_VALUE, the same value
        // setTargetBitmap uses for no limit.
        if (imageRect.width() == 0 || getHeight() == 0) {
            return Integer.MAX_VALUE;
        }
        // Source-pixel height that would fill the whole view height at the scale imageRect gives
        // the bitmap width, e.g. width 1000, view height 2000, imageRect width 900 gives about
        // 2222.
        float imageHeight = (float) (lastConfirmBitmap.getWidth() * getHeight()) / imageRect.width();
        // Less than 3 pixels of room gives 0; otherwise the cube root of room times 1500 times
        // 15000 divided by bitmap height, e.g. height 1000 and room 44.4 give 1,000,000, whose
        // cube root is 100.
        int limit = (int) ((imageHeight - lastConfirmBitmap.getHeight() < 3) ?
                0 : (float) Math.pow(
                (imageHeight - lastConfirmBitmap.getHeight()) * 1500 * 15000 / lastConfirmBitmap.getHeight(),
                1f / 3f
        ));
        return limit;
    }

    private void updateStretchRects() {
        if (targetBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Cubic mapping from progress to extra pixels: height 1000 and progress 100 give 1000/1500
        // times 1,000,000/15000, about 44.4 pixels.
        stretchBitmapHeight = lastConfirmBitmap.getHeight() / 1500f * (stretchProgress * stretchProgress * stretchProgress / 15000f);
        // Keeps imageRect's horizontal span but the full view height, so the taller stretched
        // image still fits vertically.
        RectF viewRect = new RectF(imageRect.left, 0, imageRect.right, getHeight());
        RectF destRect = GeometryUtils.mapRectToRect(viewRect,
                lastConfirmBitmap.getWidth(),
                (int) (lastConfirmBitmap.getHeight() + stretchBitmapHeight)
        );
        viewPortRect.left = (int) destRect.left;
        viewPortRect.right = (int) destRect.right;
        viewPortRect.top = (int) destRect.top;
        viewPortRect.bottom = (int) destRect.bottom;

        // This local is the band's own height in source pixels and shadows the field, which
        // remains the extra height; e.g. range 0.5 to 0.8 on height 1000 gives 300.
        float stretchBitmapHeight = lastConfirmBitmap.getHeight() * Math.abs(stretchRange.x - stretchRange.y);
        upperSourceRect.left = 0;
        upperSourceRect.right = lastConfirmBitmap.getWidth();
        // Using the smaller end lets the two range ends be in either order; with 0.5, 0.8 and
        // height 1000 the band is rows 500 to 800.
        upperSourceRect.top = (int) (lastConfirmBitmap.getHeight() * RangesKt.coerceAtMost(stretchRange.x, stretchRange.y));
        upperSourceRect.bottom = (int) (upperSourceRect.top + stretchBitmapHeight);
        lowerSourceRect.left = 0;
        lowerSourceRect.right = lastConfirmBitmap.getWidth();
        lowerSourceRect.top = (int) (lastConfirmBitmap.getHeight() * RangesKt.coerceAtMost(stretchRange.x, stretchRange.y));
        // With the example band and 44.4 extra pixels, lowerSourceRect spans 500 to 844 after int
        // truncation.
        lowerSourceRect.bottom = (int) (lowerSourceRect.top + stretchBitmapHeight + this.stretchBitmapHeight);
        // View pixels per source pixel, taken from widths because the viewport keeps the bitmap's
        // aspect.
        float scaleRatio = (float) viewPortRect.width() / upperSourceRect.width();
        stretchDestRect.left = viewPortRect.left;
        stretchDestRect.right = viewPortRect.right;
        // The band's destination starts where its source top maps in the viewport and spans band
        // plus extra height at that scale.
        stretchDestRect.top = (int) (viewPortRect.top + scaleRatio * upperSourceRect.top);
        stretchDestRect.bottom = (int) (stretchDestRect.top + scaleRatio * (stretchBitmapHeight + this.stretchBitmapHeight));

        // Handles start on the stretched band's edges; onMajorScroll later moves adjustBarRect
        // independently during a drag.
        adjustBarRect.set(stretchDestRect);
    }

    /**
     * Draws handles on the top and bottom edges of the given rect; the band fill and hint appear
     * only while a handle is being dragged.
     */
    private void drawAdjustBar(Canvas canvas, Rect imageRect) {
        if (topBarDragging || bottomBarDragging) {
            linePaint.setColor(0x80FB5986);
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(imageRect, linePaint);
            // The hint is skipped once the band is 20dp or shorter, where the text would not fit.
            if (imageRect.height() > hintMinHeight) {
                canvas.drawText(hintText,
                        imageRect.centerX(),
                        imageRect.centerY() - textBaselineOffset,
                        textPaint);
            }
        }
        // Icon's right edge sits 5dp past the band's right edge; the same left and right are
        // reused for the bottom handle below.
        tempDestRect.right = (int) (imageRect.right + DeviceUtils.dpToPx(5f));
        tempDestRect.left = tempDestRect.right - adjustBarBitmap.getWidth();
        tempDestRect.top = (int) (imageRect.top - (float) adjustBarBitmap.getHeight() / 2);
        tempDestRect.bottom = (int) (imageRect.top + (float) adjustBarBitmap.getHeight() / 2);
        canvas.drawBitmap(adjustBarBitmap, null, tempDestRect, handlePaint);
        tempDestRect.top = (int) (imageRect.bottom - (float) adjustBarBitmap.getHeight() / 2);
        tempDestRect.bottom = (int) (imageRect.bottom + (float) adjustBarBitmap.getHeight() / 2);
        canvas.drawBitmap(adjustBarBitmap, null, tempDestRect, handlePaint);


        // Guide lines run from the band's left edge to the handle icon's left edge, so they stop
        // at the icon.
        linePaint.setColor(0x80FFFFFF);
        linePaint.setStrokeWidth(DeviceUtils.dpToPx(1f));
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(imageRect.left, imageRect.top, tempDestRect.left, imageRect.top, linePaint);
        canvas.drawLine(imageRect.left, imageRect.bottom, tempDestRect.left, imageRect.bottom, linePaint);
    }

    /**
     * Draws in three slices: source rows above the band into drawTop..destRect.top, the band into
     * destRect, and rows below the band into destRect.bottom..drawBottom, so only the band is
     * scaled disproportionately.
     */
    private void drawStretchedImage(Canvas canvas, Rect destRect, int drawTop, int drawBottom) {
        // Rows 0 to the band top go above the destination band; when destRect.top equals that band
        // top, as in createStretchedBitmap, they are copied 1:1.
        tempSourceRect.set(0, 0, upperSourceRect.right, upperSourceRect.top);
        tempDestRect.set(destRect.left, drawTop, destRect.right, destRect.top);
        canvas.drawBitmap(lastConfirmBitmap, tempSourceRect, tempDestRect, bitmapPaint);
        canvas.drawBitmap(lastConfirmBitmap, upperSourceRect, destRect, bitmapPaint);
        // Rows from the band bottom to the bitmap bottom are placed under the stretched band.
        tempSourceRect.set(0,
                upperSourceRect.bottom,
                upperSourceRect.right,
                lastConfirmBitmap.getHeight()
        );
        tempDestRect.set(destRect.left, destRect.bottom, destRect.right, drawBottom);
        canvas.drawBitmap(lastConfirmBitmap, tempSourceRect, tempDestRect, bitmapPaint);
    }

    /**
     * Returns the live field, so later updates change the rect a caller holds.
     */
    @NonNull
    public final Rect getCurrentViewPortRect() {
        return viewPortRect;
    }

    /**
     * A null bitmap throws after the field has been set to null; before layout the draw rect is
     * empty until onSizeChanged.
     */
    public final void setOriginBitmap(@Nullable Bitmap bitmap) {
        this.originBitmap = bitmap;
        this.originDrawRect.set(this.computeInscribedRect(Objects.requireNonNull(bitmap)));
    }

    @Nullable
    public final Bitmap getOriginBitmap() {
        return this.originBitmap;
    }

    public final boolean isShowOrigin() {
        return this.showOrigin;
    }

    public final void setShowOrigin(boolean showOrigin) {
        this.showOrigin = showOrigin;
        this.invalidate();
    }

    public final int getStretchProgress() {
        return this.stretchProgress;
    }

    /**
     * Recomputes rectangles at once, so a bitmap should be set first for the new progress to take
     * effect.
     */
    public final void setStretchProgress(int progress) {
        this.stretchProgress = progress;
        this.updateStretchRects();
        this.invalidate();
    }

    public final int getStretchLimitProgress() {
        return this.stretchLimitProgress;
    }

    public final void setStretchLimitProgress(int limitProgress) {
        this.stretchLimitProgress = limitProgress;
    }

    public final float getStretchBitmapHeight() {
        return this.stretchBitmapHeight;
    }

    public final void setStretchBitmapHeight(float height) {
        this.stretchBitmapHeight = height;
    }

    @Nullable
    public final Function0<Unit> getStretchConfirmCallback() {
        return this.stretchConfirmCallback;
    }

    public final void setStretchConfirmCallback(@Nullable Function0<Unit> callback) {
        this.stretchConfirmCallback = callback;
    }

    public final boolean getShowAdjustBar() {
        return this.showAdjustBar;
    }

    public final void setShowAdjustBar(boolean showAdjustBar) {
        this.showAdjustBar = showAdjustBar;
    }

    @Nullable
    public final Bitmap getTargetBitmap() {
        return this.targetBitmap;
    }

    /**
     * Resets the confirmed bitmap to this one, discarding earlier applyStretch results; a null
     * bitmap throws after targetBitmap has been set to null.
     */
    public final void setTargetBitmap(@Nullable Bitmap bitmap) {
        this.targetBitmap = bitmap;
        this.lastConfirmBitmap = Objects.requireNonNull(bitmap);
        this.stretchLimitProgress = Integer.MAX_VALUE;
        // setStretchProgress runs updateStretchRects with the old imageRect, so the rects are
        // recomputed again after updateImageRect.
        this.setStretchProgress(0);
        this.updateImageRect(this.targetBitmap);
        this.updateStretchRects();
        // postInvalidate is used so the request works from any thread.
        this.postInvalidate();
    }

    @Nullable
    public final Bitmap createStretchedBitmap() {
        if (targetBitmap == null){
            return null;
        }else {
            // Output height is confirmed height plus extra height truncated to int, e.g. 1000 plus
            // 44.4 gives 1044.
            Bitmap bitmap = Bitmap.createBitmap(lastConfirmBitmap.getWidth(),
                    (int) (stretchBitmapHeight + lastConfirmBitmap.getHeight()),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            // lowerSourceRect is used as a destination in bitmap space, so rows above the band
            // stay at their original positions and the rest shifts down.
            drawStretchedImage(canvas, lowerSourceRect, 0, bitmap.getHeight());
            return bitmap;
        }

    }

    /**
     * True after applyStretch has replaced lastConfirmBitmap with a new bitmap, since the target
     * itself is never replaced there.
     */
    public final boolean isTargetChanged() {
        return this.targetBitmap != null && !this.targetBitmap.equals(this.lastConfirmBitmap);
    }

    /**
     * Draws nothing until a target bitmap is set; otherwise either the origin bitmap or the
     * stretched preview.
     */
    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (targetBitmap == null) {
            return;
        }

        if (showOrigin) {
            if (canvas != null) {
                canvas.drawBitmap(Objects.requireNonNull(originBitmap), null, originDrawRect, bitmapPaint);
            }
        }else {
            // Slices are bounded by the viewport top and bottom, so the preview fills the area the
            // stretched height maps to.
            drawStretchedImage(Objects.requireNonNull(canvas), stretchDestRect, viewPortRect.top, viewPortRect.bottom);
            if (showAdjustBar) {
                drawAdjustBar(canvas, adjustBarRect);
            }
        }

    }

    /**
     * All geometry depends on the view size, so it is rebuilt here; before the first size change
     * the rects are empty.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateImageRect(targetBitmap);
        updateStretchRects();
        if (originBitmap != null){
            originDrawRect.set(computeInscribedRect(originBitmap));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps receiving the whole gesture even if no handle is hit.
        return true;
    }

    /**
     * Bakes the current stretch into lastConfirmBitmap and starts a new round at progress 0; with
     * progress 0 nothing changes.
     */
    public final void applyStretch() {
        if (stretchProgress == 0) {
            return;
        }
        lastConfirmBitmap = Objects.requireNonNull(createStretchedBitmap());
        //change progress without callback but reset limit progress
        setStretchProgress(0);
        // Limit is computed from the new, taller bitmap, so later rounds have less room left.
        stretchLimitProgress = computeStretchLimit();
        stretchBitmapHeight = 0;
        // Rewrites stretchRange from lowerSourceRect as just recomputed by setStretchProgress,
        // keeping x as the upper end when it was before.
        if (stretchRange.x < stretchRange.y){
            stretchRange.x = (float) lowerSourceRect.top / lastConfirmBitmap.getHeight();
            stretchRange.y = (float) lowerSourceRect.bottom / lastConfirmBitmap.getHeight();
        }else {
            stretchRange.y = (float) lowerSourceRect.top / lastConfirmBitmap.getHeight();
            stretchRange.x = (float) lowerSourceRect.bottom / lastConfirmBitmap.getHeight();
        }
        updateStretchRects();
    }

    /**
     * Restores the unstretched target, dropping every applied stretch; throws if no target was
     * ever set.
     */
    public final void reloadTarget() {
        this.setTargetBitmap(this.targetBitmap);
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Maps boxed view ids to looked-up views; clearViewCache empties it.
     */
    private HashMap viewCache;

    /**
     * A null lookup is stored too, but because get then returns null again the search repeats on
     * the next call.
     */
    public  View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Created once when the class loads; Companion has no members besides its constructors.
     */
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    /**
     * Turns vertical drags near either band end into new band fractions and commits them when the
     * finger lifts.
     */
    public final class StretchGestureListener extends GestureDetectorPro.SimpleGestureListener {
        final ImageStretchView view;

        /**
         * Set when a handle drag produces a scroll; decides in onMajorFingerUp whether the band is
         * committed.
         */
        private boolean stretchMoved;
        /**
         * Working copy of stretchRange during a drag: x and y are the two band ends as fractions
         * of viewport height.
         */
        private final PointF touchPoint = new PointF();

        public StretchGestureListener() {
            view = ImageStretchView.this;
        }

        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent downEvent) {
            // Starts the drag from the committed band so unchanged ends keep their values.
            touchPoint.set(view.stretchRange);
            // Screen y of the x end, e.g. viewport top 100, height 800 and x 0.5 give 500.
            float y = view.getCurrentViewPortRect().top + view.getCurrentViewPortRect().height() * view.stretchRange.x;

            // Hit zone is half of 1.5 times the icon width above and below the end, so with a 40px
            // icon it is 30px each way; the x end is tested first and wins when both overlap.
            if (y - (float) adjustBarBitmap.getWidth() * TOUCH_SCALE / 2 < downEvent.getY()
                    && y + (float) adjustBarBitmap.getWidth() * TOUCH_SCALE / 2 > downEvent.getY()) {
                view.topBarDragging = true;
                return true;
            }
            y = view.getCurrentViewPortRect().top + view.getCurrentViewPortRect().height() * view.stretchRange.y;
            if (y - (float) adjustBarBitmap.getWidth() * TOUCH_SCALE / 2 < downEvent.getY() && y + (float) adjustBarBitmap.getWidth() * TOUCH_SCALE / 2 > downEvent.getY()) {
                view.bottomBarDragging = true;
                return true;
            }
            // Reached only when neither handle is hit.
            stretchMoved = false;
            return true;
        }

        @Override
        public boolean onMajorScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent moveEvent, float distanceX, float distanceY) {
            if (view.topBarDragging) {
                // Scroll distance in pixels becomes a fraction of viewport height, clamped to
                // 0..1; height 800 and distanceY -40 raise x by 0.05.
                touchPoint.x = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(touchPoint.x - distanceY / (float) view.getCurrentViewPortRect().height(), 0f), 1f);
            }

            if (view.bottomBarDragging) {
                touchPoint.y = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(touchPoint.y - distanceY / (float) view.getCurrentViewPortRect().height(), 0f), 1f);
            }

            // Only the previewed band moves; stretchRange stays as it was until the finger is
            // lifted.
            if (view.bottomBarDragging || view.topBarDragging) {
                stretchMoved = true;
                // Top and bottom use min and max of the two ends, so dragging one handle past the
                // other just swaps which edge it drives.
                adjustBarRect.top = (int) ((float) view.getCurrentViewPortRect().top + RangesKt.coerceAtMost(touchPoint.x, touchPoint.y) * (float) view.getCurrentViewPortRect().height());

                adjustBarRect.bottom = (int) ((float) view.getCurrentViewPortRect().top + 
                        RangesKt.coerceAtLeast(touchPoint.x, touchPoint.y) * (float) view.getCurrentViewPortRect().height());
                view.invalidate();
            }

            return super.onMajorScroll(downEvent, moveEvent, distanceX, distanceY);
        }

        @Override
        public boolean onMajorFingerUp(@Nullable MotionEvent event) {
            view.topBarDragging = false;
            view.bottomBarDragging = false;
            if (stretchMoved) {
                view.stretchRange.set(touchPoint);
                view.applyStretch();
                Function0<Unit> callback = view.getStretchConfirmCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }

            view.invalidate();
            return super.onMajorFingerUp(event);
        }
    }

    /**
     * Holds no state; the constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
