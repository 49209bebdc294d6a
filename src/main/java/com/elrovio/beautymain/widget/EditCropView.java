package com.elrovio.beautymain.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows a bitmap fitted into the view and a crop rectangle over it. The rectangle can be moved by
 * dragging inside it and resized by dragging its corners or edges; when the cut mode has a fixed
 * ratio the resize keeps that ratio. Everything outside the rectangle is dimmed by the mask paint
 * and the rectangle gets a white frame with a rule-of-thirds grid.
 *
 * Coordinates: {@link #imageBounds} is the bitmap in image space (0, 0, width, height);
 * {@link #bitmapMatrix} maps image space to view space; {@link #cropFrame} is the bitmap's
 * rectangle on screen; {@link #cropArea} is the crop rectangle on screen. Subclasses may rotate
 * and flip the content (see EditRotateCropView).
 */
public class EditCropView extends View {

    /** The ratios the crop rectangle can be locked to. */
    public enum CutMode {
        MODE_ORIGINAL, MOED_FREE_CUT, MOED_1_1, MOED_2_3, MOED_3_2, MOED_3_4, MOED_4_3,
        MOED_9_16, MOED_16_9, MOED_4_5,
        /** A ratio given through {@link #setCropRatio(int, int)}. */
        MODE_CUSTOM
    }

    /** Told when the user lets go of the crop rectangle after moving or resizing it. */
    public interface OnCropDragListener {
        void onCropDragged();
    }

    /**
     * touchMode is either TOUCH_NONE, TOUCH_MOVE (bit 0) or a mask of the edge bits 1 to 4; move
     * and edge bits are never combined.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int EDGE_LEFT = 1 << 1;
    private static final int EDGE_TOP = 1 << 2;
    private static final int EDGE_RIGHT = 1 << 3;
    private static final int EDGE_BOTTOM = 1 << 4;

    @Nullable
    protected Bitmap bitmap;
    protected final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Matrix bitmapMatrix = new Matrix();
    /** The bitmap in image space. */
    protected final RectF imageBounds = new RectF();
    /** The area inside the view padding and the crop padding that the picture is fitted into. */
    protected final RectF displayRect = new RectF();
    /** The bitmap's rectangle on screen. */
    protected final RectF cropFrame = new RectF();
    /** The crop rectangle on screen. */
    protected final RectF cropArea = new RectF();
    /** Gap kept between the view edge and the picture, in pixels. */
    protected float cropPadding;
    /** The shorter side of the view, in pixels. */
    protected float viewSize;

    private CutMode cutMode = CutMode.MOED_FREE_CUT;
    private int customRatioWidth = 1;
    private int customRatioHeight = 1;
    private final float touchSlop;
    private final float minCropSize;
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;
    /**
     * Set only by initDisplay, and only when a bitmap exists and displayRect has an area; most
     * operations do nothing until it is true.
     */
    private boolean displayReady;
    @Nullable
    private ValueAnimator fitAnimator;
    @Nullable
    private OnCropDragListener dragListener;
    private final Path maskPath = new Path();

    public EditCropView(Context context) {
        this(context, null);
    }

    public EditCropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCropView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 16dp gap around the picture, a 24dp grab band around each edge, and a 48dp smallest side
        // when resizing.
        cropPadding = dp(16);
        touchSlop = dp(24);
        minCropSize = dp(48);
        maskPaint.setColor(0x99000000);
        maskPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(1.5f));
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.5f));
        // Even-odd fill makes the two rectangles in the mask path dim only the ring between the
        // picture frame and the crop rectangle.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- setup

    /** Shows the bitmap; the display is laid out now if the view has a size, otherwise later. */
    public void setTargetBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
        // Cleared so the old layout is not used with the new bitmap before initDisplay runs.
        displayReady = false;
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            initDisplay();
        }
        invalidate();
    }

    @Nullable
    public Bitmap getTargetBitmap() {
        return bitmap;
    }

    public void setDragListener(@Nullable OnCropDragListener listener) {
        this.dragListener = listener;
    }

    /** Locks the crop rectangle to a mode and resets it to the largest centred rectangle. */
    public void setCutMode(@Nullable CutMode mode) {
        // Null falls back to a free crop.
        this.cutMode = mode == null ? CutMode.MOED_FREE_CUT : mode;
        if (displayReady) {
            initCropRect();
            invalidate();
        }
    }

    public CutMode getCutMode() {
        return cutMode;
    }

    /** Locks the crop rectangle to width:height (e.g. 3:4) and switches to the custom mode. */
    public void setCropRatio(int width, int height) {
        // Only the mode changes here; the crop rectangle keeps its place until initCropRect or a
        // resize applies the ratio.
        if (width <= 0 || height <= 0) {
            cutMode = CutMode.MOED_FREE_CUT;
        } else {
            customRatioWidth = width;
            customRatioHeight = height;
            cutMode = CutMode.MODE_CUSTOM;
        }
    }

    /** Resets the crop rectangle to the largest one of the current ratio, centred on the picture. */
    public void initCropRect() {
        if (!displayReady) {
            return;
        }
        Point size = getCutSize(cutMode);
        // A free crop, or the original mode without a bitmap, starts as the whole picture.
        if (size == null || size.x <= 0 || size.y <= 0) {
            cropArea.set(cropFrame);
        } else {
            cropArea.set(largestCentred(cropFrame, size.x / (float) size.y));
        }
    }

    /** Lays the picture out again for the current size and bitmap and redraws. */
    public void refreshDisplay() {
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // The crop is kept as fractions of the image across the re-layout, because initDisplay
            // resets it. For example, (0.25, 0, 0.75, 1) on a 1000x800 image becomes image pixels
            // (250, 0, 750, 800), which are then mapped to the screen.
            RectF ratio = displayReady ? getCropSelectedRectFRatio() : null;
            initDisplay();
            if (ratio != null && !ratio.isEmpty()) {
                cropArea.set(imageBounds.width() * ratio.left, imageBounds.height() * ratio.top,
                        imageBounds.width() * ratio.right, imageBounds.height() * ratio.bottom);
                bitmapMatrix.mapRect(cropArea);
                // Clamps the restored rectangle into the new picture frame.
                layoutCropArea();
            }
        }
        invalidate();
    }

    /**
     * Fits the bitmap into the view (less the crop padding), centred, and resets the crop
     * rectangle for the current mode.
     */
    public void initDisplay() {
        viewSize = Math.min(getWidth(), getHeight());
        displayRect.set(getPaddingLeft() + cropPadding, getPaddingTop() + cropPadding,
                getWidth() - getPaddingRight() - cropPadding,
                getHeight() - getPaddingBottom() - cropPadding);
        if (bitmap == null || displayRect.width() <= 0 || displayRect.height() <= 0) {
            displayReady = false;
            return;
        }
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // CENTER fits the whole image keeping its aspect. For example, a 1000x1000 displayRect and
        // a 2000x1000 bitmap give scale 0.5 and a 1000x500 cropFrame with 250px above and below.
        bitmapMatrix.setRectToRect(imageBounds, displayRect, Matrix.ScaleToFit.CENTER);
        bitmapMatrix.mapRect(cropFrame, imageBounds);
        displayReady = true;
        // A new layout always resets the crop rectangle; only refreshDisplay puts the old one
        // back.
        initCropRect();
    }

    /**
     * The ratio (as a point width, height) the crop rectangle is locked to, or null for a free
     * crop. The original mode uses the bitmap size.
     */
    @Nullable
    protected Point getCutSize(CutMode cutMode) {
        // 4:5 and custom ratios are answered before the table lookup; other modes go through
        // CutModeOrdinals.cutModeIndexes, and an index with no case gives null, a free crop.
        if (cutMode == CutMode.MOED_4_5) {
            return new Point(4, 5);
        }
        if (cutMode == CutMode.MODE_CUSTOM) {
            return new Point(customRatioWidth, customRatioHeight);
        }
        switch (CutModeOrdinals.cutModeIndexes[cutMode.ordinal()]) {
            case 1:
                // Original mode uses the bitmap's pixel size as its ratio, for example 4000x3000
                // gives 4:3.
                return bitmap == null ? null : new Point(bitmap.getWidth(), bitmap.getHeight());
            case 3:
                return new Point(1, 1);
            case 4:
                return new Point(2, 3);
            case 5:
                return new Point(3, 2);
            case 6:
                return new Point(3, 4);
            case 7:
                return new Point(4, 3);
            case 8:
                return new Point(9, 16);
            case 9:
                return new Point(16, 9);
            default:
                return null;
        }
    }

    /**
     * Sets the crop rectangle to width x height pixels of the original image, centred on the
     * picture, and locks the ratio to width:height. Sizes larger than the picture are shrunk
     * keeping the ratio.
     */
    public void setCropSizeRotated(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        setCropRatio(width, height);
        if (!displayReady) {
            return;
        }
        // With a scale-and-translate matrix, this is screen pixels per image pixel. For example,
        // at 0.25 a 1080x1920 request becomes 270x480 on screen.
        float scale = bitmapMatrix.mapRadius(1f);
        float w = width * scale;
        float h = height * scale;
        // min with 1 means the rectangle only ever shrinks to fit the frame; it is never enlarged.
        // The result is centred and needs no further clamping.
        float fit = Math.min(1f, Math.min(cropFrame.width() / w, cropFrame.height() / h));
        w *= fit;
        h *= fit;
        cropArea.set(cropFrame.centerX() - w / 2f, cropFrame.centerY() - h / 2f,
                cropFrame.centerX() + w / 2f, cropFrame.centerY() + h / 2f);
        invalidate();
    }

    // ---------------------------------------------------------------- results

    /**
     * The crop rectangle as fractions of the bitmap (0..1 on each axis), or an empty rectangle
     * before the display is laid out.
     */
    public RectF getCropSelectedRectFRatio() {
        RectF ratio = new RectF();
        if (!displayReady || imageBounds.isEmpty()) {
            return ratio;
        }
        Matrix inverse = new Matrix();
        // Fails only for a degenerate matrix such as a zero scale; an empty rectangle is returned
        // then.
        if (!bitmapMatrix.invert(inverse)) {
            return ratio;
        }
        // Maps the screen rectangle back to image pixels before dividing. For example, image
        // pixels 500..1500 of a 2000-pixel width give left 0.25 and right 0.75.
        inverse.mapRect(ratio, cropArea);
        ratio.set(ratio.left / imageBounds.width(), ratio.top / imageBounds.height(),
                ratio.right / imageBounds.width(), ratio.bottom / imageBounds.height());
        // Clamped so float error at the frame edges cannot give values outside 0..1.
        ratio.set(clamp01(ratio.left), clamp01(ratio.top), clamp01(ratio.right), clamp01(ratio.bottom));
        return ratio;
    }

    /** True when a bitmap is shown and the crop rectangle has an area. */
    public boolean hasValidCropRect() {
        // Needs at least one pixel on each side.
        return displayReady && bitmap != null && !bitmap.isRecycled()
                && cropArea.width() >= 1f && cropArea.height() >= 1f;
    }

    /** True while the crop rectangle is animating back into the picture. */
    public boolean isAnimating() {
        return fitAnimator != null && fitAnimator.isRunning();
    }

    // ---------------------------------------------------------------- layout helpers

    /** Keeps the crop rectangle inside the picture and at least the minimum size. */
    protected void layoutCropArea() {
        // An oversized rectangle is first shrunk about its centre keeping its ratio. For example,
        // 600x300 in a 500x500 frame gets fit 0.833 and becomes 500x250.
        if (cropArea.width() > cropFrame.width() || cropArea.height() > cropFrame.height()) {
            float fit = Math.min(cropFrame.width() / cropArea.width(), cropFrame.height() / cropArea.height());
            float w = cropArea.width() * fit;
            float h = cropArea.height() * fit;
            cropArea.set(cropArea.centerX() - w / 2f, cropArea.centerY() - h / 2f,
                    cropArea.centerX() + w / 2f, cropArea.centerY() + h / 2f);
        }
        float dx = 0f;
        float dy = 0f;
        // After the shrink the rectangle fits, so one shift per axis brings it fully inside the
        // frame.
        if (cropArea.left < cropFrame.left) {
            dx = cropFrame.left - cropArea.left;
        } else if (cropArea.right > cropFrame.right) {
            dx = cropFrame.right - cropArea.right;
        }
        if (cropArea.top < cropFrame.top) {
            dy = cropFrame.top - cropArea.top;
        } else if (cropArea.bottom > cropFrame.bottom) {
            dy = cropFrame.bottom - cropArea.bottom;
        }
        cropArea.offset(dx, dy);
    }

    /**
     * Animates the crop rectangle to the given target after it was clamped into the picture.
     * Does nothing when the target is already where the rectangle is.
     */
    protected void fitCropArea(RectF target) {
        final RectF to = new RectF(target);
        // The target is intersected with the picture; a result under 1px on either side falls back
        // to the whole frame.
        float left = Math.max(to.left, cropFrame.left);
        float top = Math.max(to.top, cropFrame.top);
        float right = Math.min(to.right, cropFrame.right);
        float bottom = Math.min(to.bottom, cropFrame.bottom);
        if (right - left < 1f || bottom - top < 1f) {
            to.set(cropFrame);
        } else {
            to.set(left, top, right, bottom);
        }
        final RectF from = new RectF(cropArea);
        if (from.equals(to)) {
            return;
        }
        // A running animation is cancelled so two animators never write cropArea at once.
        if (fitAnimator != null) {
            fitAnimator.cancel();
        }
        fitAnimator = ValueAnimator.ofFloat(0f, 1f);
        fitAnimator.setDuration(200);
        fitAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // Linear blend of each edge from the start rectangle to the target.
            cropArea.set(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        fitAnimator.start();
    }

    private static RectF largestCentred(RectF frame, float ratio) {
        float w = frame.width();
        // Tries full width first, then height. For example, a 1000x500 frame at ratio 1 gives h =
        // 1000 > 500, so the result is 500x500.
        float h = w / ratio;
        if (h > frame.height()) {
            h = frame.height();
            w = h * ratio;
        }
        return new RectF(frame.centerX() - w / 2f, frame.centerY() - h / 2f,
                frame.centerX() + w / 2f, frame.centerY() + h / 2f);
    }

    private static float clamp01(float value) {
        return value < 0f ? 0f : Math.min(value, 1f);
    }

    // ---------------------------------------------------------------- measuring and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureRotated(widthMeasureSpec, heightMeasureSpec);
    }

    /** Measures with the given specs; subclasses swap them when the view is turned a quarter. */
    protected void measureRotated(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change lays out again and resets the crop rectangle to the mode's default.
        if (bitmap != null && w > 0 && h > 0) {
            initDisplay();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled() || !displayReady) {
            return;
        }
        // Save and restore keep any transform a subclass applies in drawContent away from the
        // mask, grid and frame.
        canvas.save();
        drawContent(canvas);
        canvas.restore();

        maskPath.reset();
        maskPath.addRect(cropFrame, Path.Direction.CW);
        // Only the picture area outside the crop is dimmed; the padding around the picture is left
        // untouched.
        maskPath.addRect(cropArea, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);

        float thirdWidth = cropArea.width() / 3f;
        float thirdHeight = cropArea.height() / 3f;
        // Left and top are rounded, so the grid can sit up to half a pixel off the frame.
        drawOverlay(Math.round(cropArea.left), Math.round(cropArea.top), thirdHeight, thirdWidth, canvas);
        canvas.drawRect(cropArea, framePaint);
    }

    /** Draws the picture; subclasses draw it through their own matrix. */
    protected void drawContent(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint);
        }
    }

    /**
     * Draws the rule-of-thirds grid inside the crop rectangle, whose top-left corner is
     * (left, top); rowHeight and columnWidth are a third of its height and width.
     */
    protected void drawOverlay(int left, int top, float rowHeight, float columnWidth, Canvas canvas) {
        float right = left + columnWidth * 3f;
        float bottom = top + rowHeight * 3f;
        for (int i = 1; i < 3; i++) {
            float x = left + columnWidth * i;
            float y = top + rowHeight * i;
            canvas.drawLine(x, top, x, bottom, gridPaint);
            canvas.drawLine(left, y, right, y, gridPaint);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a layout, or while disabled, the gesture is not consumed.
        if (!displayReady || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops the snap-back animation so the rectangle does not move under
                // the finger.
                if (fitAnimator != null) {
                    fitAnimator.cancel();
                }
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != TOUCH_NONE && getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on a miss means the rest of this gesture is not delivered here.
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                // Deltas are per event, not from the touch down.
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (touchMode == TOUCH_MOVE) {
                    cropArea.offset(dx, dy);
                    // A move is clamped at every step; a resize is clamped inside resizeBy.
                    layoutCropArea();
                } else {
                    resizeBy(dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is told after any grab, even one that did not move the rectangle.
                boolean dragged = touchMode != TOUCH_NONE;
                touchMode = TOUCH_NONE;
                if (dragged) {
                    layoutCropArea();
                    invalidate();
                    if (dragListener != null) {
                        dragListener.onCropDragged();
                    }
                }
                return dragged;
            default:
                // Other actions, such as extra pointers, are consumed only during a drag.
                return touchMode != TOUCH_NONE;
        }
    }

    private int hitTest(float x, float y) {
        int edges = 0;
        boolean withinX = x > cropArea.left - touchSlop && x < cropArea.right + touchSlop;
        boolean withinY = y > cropArea.top - touchSlop && y < cropArea.bottom + touchSlop;
        // Left is tested before right and top before bottom, so a point near both grabs left or
        // top. Edges beat TOUCH_MOVE even inside the rectangle.
        if (withinY && Math.abs(x - cropArea.left) < touchSlop) {
            edges |= EDGE_LEFT;
        } else if (withinY && Math.abs(x - cropArea.right) < touchSlop) {
            edges |= EDGE_RIGHT;
        }
        if (withinX && Math.abs(y - cropArea.top) < touchSlop) {
            edges |= EDGE_TOP;
        } else if (withinX && Math.abs(y - cropArea.bottom) < touchSlop) {
            edges |= EDGE_BOTTOM;
        }
        if (edges != 0) {
            return edges;
        }
        return cropArea.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    /** Moves the grabbed edges, keeping the locked ratio if there is one. */
    private void resizeBy(float dx, float dy) {
        RectF next = new RectF(cropArea);
        if ((touchMode & EDGE_LEFT) != 0) {
            // Each edge stays inside the picture and at least minCropSize from its opposite edge.
            // For example, with right = 500 and a 48px minimum, left is at most 452.
            next.left = Math.max(cropFrame.left, Math.min(next.left + dx, next.right - minCropSize));
        }
        if ((touchMode & EDGE_RIGHT) != 0) {
            next.right = Math.min(cropFrame.right, Math.max(next.right + dx, next.left + minCropSize));
        }
        if ((touchMode & EDGE_TOP) != 0) {
            next.top = Math.max(cropFrame.top, Math.min(next.top + dy, next.bottom - minCropSize));
        }
        if ((touchMode & EDGE_BOTTOM) != 0) {
            next.bottom = Math.min(cropFrame.bottom, Math.max(next.bottom + dy, next.top + minCropSize));
        }
        Point size = getCutSize(cutMode);
        if (size != null && size.x > 0 && size.y > 0) {
            float ratio = size.x / (float) size.y;
            boolean horizontal = (touchMode & (EDGE_LEFT | EDGE_RIGHT)) != 0;
            boolean vertical = (touchMode & (EDGE_TOP | EDGE_BOTTOM)) != 0;
            float w = next.width();
            float h = next.height();
            // Side drags follow their own axis; a corner drag follows whichever axis gives the
            // larger rectangle. For example, at ratio 1.5, w = 300 and h = 180 give 300 / 1.5 =
            // 200 >= 180, so h becomes 200.
            if (horizontal && (!vertical || w / ratio >= h)) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
            // Anchor the side opposite to the grabbed one.
            float left = (touchMode & EDGE_LEFT) != 0 ? next.right - w
                    : (touchMode & EDGE_RIGHT) != 0 ? next.left : next.centerX() - w / 2f;
            float top = (touchMode & EDGE_TOP) != 0 ? next.bottom - h
                    : (touchMode & EDGE_BOTTOM) != 0 ? next.top : next.centerY() - h / 2f;
            next.set(left, top, left + w, top + h);
            // If keeping the ratio pushes the rectangle out of the picture by more than half a
            // pixel (a float tolerance), the whole step is dropped and cropArea is unchanged.
            if (next.left < cropFrame.left - 0.5f || next.top < cropFrame.top - 0.5f
                    || next.right > cropFrame.right + 0.5f || next.bottom > cropFrame.bottom + 0.5f) {
                return;
            }
        }
        cropArea.set(next);
    }
}
