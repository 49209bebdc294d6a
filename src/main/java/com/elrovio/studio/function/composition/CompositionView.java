/*
 * One view holds the whole crop state. setTargetBitmap resets it; rotate, setFreeRotate and
 * setCropEnum change the picture or frame and then call coverFrame, while flip only toggles the
 * mirror. Every picture change goes through postScreenMatrix, and every placement read goes
 * through screenMatrix, which onDraw, the touch code and createResultBitmap all use. Touches go to
 * the ScaleGestureDetector first and then to GestureListener.onTouch. The static helpers let code
 * outside the view read the target area, set the frame and end the animating state.
 */
package com.elrovio.studio.function.composition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.studio.MatrixBox;

/**
 * The crop and rotate canvas. The target bitmap is fitted into the view (bitmapInitMatrixBox) and the
 * user's rotation, pan and zoom sit on top of it in bitmap space (bitmapMatrixBox), so the screen
 * matrix is init × change, with the flip applied first. The crop frame (viewPortRectF) is dragged by
 * its corners and sides, keeps the ratio of the crop enum, never leaves the picture, and is centred
 * again in the target area when the finger is lifted (MajorFingerUpRunnable).
 */
public class CompositionView extends View {

    /** The part of the crop frame a drag moves. */
    public enum AdjustEnum {
        LeftTop, LeftBottom, RightTop, RightBottom, Left, Right, Top, Bottom
    }

    /**
     * Null until setTargetBitmap; drawing, touches and results are skipped while it is null.
     */
    private Bitmap targetBitmap;

    /**
     * Fits bitmap pixels into the padded area; only resetFrame rebuilds it.
     */
    private final MatrixBox bitmapInitMatrixBox = new MatrixBox();

    /**
     * The user's change in bitmap space; setTargetBitmap resets it and postScreenMatrix edits it.
     */
    private final MatrixBox bitmapMatrixBox = new MatrixBox();

    private final RectF viewPortRectF = new RectF();

    private final RectF targetRectF = new RectF();

    private CropEnum cropEnum = CropEnum.Free;

    private boolean hasFlip;

    /**
     * Quarter turns from rotate, in degrees: 0, 90, 180 or 270.
     */
    private int fixRotate;

    /** fixRotate when the crop ratio was picked; a fixed ratio turns with the frame after that. */
    private int cropRotate;

    /**
     * Absolute free angle in degrees; setFreeRotate turns by the difference from it.
     */
    private float freeRotate;

    /**
     * Set on lift before the centring is posted; only setAnimating clears it.
     */
    private boolean animating;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path maskPath = new Path();

    private final GestureListener gestureListener = new GestureListener(this);

    private final ScaleGestureDetector scaleDetector;

    private final float touchRange;

    private final float minFrameSize;

    public CompositionView(Context context) {
        this(context, null);
    }

    public CompositionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 a touch within 72 px grabs an edge, and the frame stays at least 144 px per
        // side.
        touchRange = 24 * density;
        minFrameSize = 48 * density;
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        scaleDetector = new ScaleGestureDetector(context, gestureListener);
    }

    public void setTargetBitmap(@Nullable Bitmap bitmap) {
        targetBitmap = bitmap;
        bitmapMatrixBox.reset();
        hasFlip = false;
        fixRotate = 0;
        cropRotate = 0;
        freeRotate = 0;
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size rebuilds the fit and resets the frame to the picture; the change matrix is
        // kept.
        resetFrame();
    }

    private void resetFrame() {
        targetRectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Without a picture or a size the fit and frame stay as they were; onSizeChanged calls
        // this again once the view is measured.
        if (targetBitmap == null || targetRectF.width() <= 0 || targetRectF.height() <= 0) {
            return;
        }
        Matrix fit = new Matrix();
        // CENTER keeps the ratio: a 4000×3000 bitmap in a 1000×1000 area scales by 0.25 to
        // 1000×750, leaving 125 px above and below.
        fit.setRectToRect(new RectF(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight()), targetRectF, Matrix.ScaleToFit.CENTER);
        bitmapInitMatrixBox.set(fit);
        viewPortRectF.set(imageBounds());
        invalidate();
    }

    /** The screen matrix of the picture: init × change, the flip first. */
    private Matrix screenMatrix() {
        Matrix matrix = new Matrix(bitmapInitMatrixBox.getMatrix());
        matrix.preConcat(bitmapMatrixBox.getMatrix());
        if (hasFlip && targetBitmap != null) {
            // Mirrors about the bitmap's vertical centre line: with width 4000, x 1000 becomes
            // 3000, so the picture keeps its rect and its bounds.
            matrix.preScale(-1f, 1f, targetBitmap.getWidth() / 2f, targetBitmap.getHeight() / 2f);
        }
        return matrix;
    }

    /** The bounding rect of the picture on screen. */
    private RectF imageBounds() {
        // Callers check targetBitmap first; with a free turn this is the box around the turned
        // picture, larger than the picture itself.
        RectF rect = new RectF(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
        screenMatrix().mapRect(rect);
        return rect;
    }

    /** Applies a screen-space change to the picture: change = init⁻¹ × screen × init × change. */
    private void postScreenMatrix(Matrix screen) {
        // Then init × change' = screen × init × change: the new placement is the old one followed
        // by the screen-space change, with the flip still innermost.
        Matrix matrix = bitmapMatrixBox.getMatrix();
        matrix.postConcat(bitmapInitMatrixBox.getMatrix());
        matrix.postConcat(screen);
        matrix.postConcat(bitmapInitMatrixBox.calculateInvertMatrix());
        bitmapMatrixBox.updateMatrixFloat();
    }

    /** Scales and moves the picture so that it covers the whole crop frame. */
    private void coverFrame() {
        if (targetBitmap == null) {
            return;
        }
        float bw = targetBitmap.getWidth();
        float bh = targetBitmap.getHeight();
        Matrix inverse = new Matrix();
        screenMatrix().invert(inverse);
        float[] center = {viewPortRectF.centerX(), viewPortRectF.centerY()};
        inverse.mapPoints(center);
        // The frame centre is first brought over the picture.
        float cx = Math.max(1f, Math.min(bw - 1f, center[0]));
        float cy = Math.max(1f, Math.min(bh - 1f, center[1]));
        // The one-pixel margin keeps center strictly inside, so needScale never divides by zero;
        // an off-picture centre is first moved under the frame centre.
        if (cx != center[0] || cy != center[1]) {
            float[] moved = {cx, cy};
            screenMatrix().mapPoints(moved);
            Matrix translate = new Matrix();
            translate.setTranslate(viewPortRectF.centerX() - moved[0], viewPortRectF.centerY() - moved[1]);
            postScreenMatrix(translate);
            screenMatrix().invert(inverse);
        }
        float[] corners = {viewPortRectF.left, viewPortRectF.top, viewPortRectF.right, viewPortRectF.top,
                viewPortRectF.left, viewPortRectF.bottom, viewPortRectF.right, viewPortRectF.bottom};
        // Frame corners in bitmap pixels; with a turned picture they are no longer axis-aligned.
        inverse.mapPoints(corners);
        // Starting at 1, this only ever zooms in.
        float scale = 1f;
        for (int i = 0; i < corners.length; i += 2) {
            scale = Math.max(scale, needScale(corners[i], cx, bw));
            scale = Math.max(scale, needScale(corners[i + 1], cy, bh));
        }
        if (scale > 1f) {
            Matrix zoom = new Matrix();
            // Zooming by s about the frame centre divides bitmap distances from the clamped centre
            // by s, as needScale assumes.
            zoom.setScale(scale, scale, viewPortRectF.centerX(), viewPortRectF.centerY());
            postScreenMatrix(zoom);
        }
    }

    /**
     * Zoom about center that brings corner into 0..size: with size 1000 and center 500, a corner
     * at 1200 needs 1.4 and one at -100 needs 1.2.
     */
    private static float needScale(float corner, float center, float size) {
        if (corner > size) {
            return (corner - center) / (size - center);
        }
        if (corner < 0) {
            return (center - corner) / center;
        }
        return 1f;
    }

    /** The ratio (width / height) the frame keeps, or 0 when it is free. */
    private float frameRatio() {
        // A 4000×3000 bitmap gives 1.333 at 0 or 180 degrees and 0.75 at 90 or 270.
        if (cropEnum == CropEnum.Origin && targetBitmap != null) {
            return fixRotate % 180 == 0 ? (float) targetBitmap.getWidth() / targetBitmap.getHeight()
                    : (float) targetBitmap.getHeight() / targetBitmap.getWidth();
        }
        if (!cropEnum.isCertainAspectRatio()) {
            return 0f;
        }
        // The enum ratio inverts after an odd number of quarter turns since it was picked: 1.5
        // picked at 0 and turned once gives 0.667. Java's remainder keeps the sign, so 0 − 270
        // gives −90, still non-zero.
        return (fixRotate - cropRotate) % 180 == 0 ? cropEnum.getAspectRatio() : 1f / cropEnum.getAspectRatio();
    }

    public void setCropEnum(@NonNull CropEnum cropEnum) {
        this.cropEnum = cropEnum;
        this.cropRotate = fixRotate;
        float ratio = frameRatio();
        // A free ratio or an unmeasured view leaves the frame as it is.
        if (ratio > 0 && targetRectF.width() > 0) {
            float width = targetRectF.width();
            // Largest frame of the ratio in the area: in 1000×800 with ratio 1, height 1000 is too
            // tall, so the frame becomes 800×800, centred.
            float height = width / ratio;
            if (height > targetRectF.height()) {
                height = targetRectF.height();
                width = height * ratio;
            }
            viewPortRectF.set(targetRectF.centerX() - width / 2, targetRectF.centerY() - height / 2,
                    targetRectF.centerX() + width / 2, targetRectF.centerY() + height / 2);
            coverFrame();
        }
        invalidate();
    }

    public CropEnum getCropEnum() {
        return cropEnum;
    }

    public void flip() {
        // No coverFrame is needed: the mirror maps the picture's rect onto itself, so the frame
        // stays covered.
        hasFlip = !hasFlip;
        invalidate();
    }

    /** Turns the picture and the frame a quarter to the right, then fits the frame into the target area. */
    public void rotate() {
        if (targetBitmap == null) {
            return;
        }
        fixRotate = (fixRotate + 90) % 360;
        Matrix turn = new Matrix();
        // Turning about its centre swaps the frame's sides: 800×600 becomes 600×800.
        turn.setRotate(90, viewPortRectF.centerX(), viewPortRectF.centerY());
        RectF turned = new RectF(viewPortRectF);
        turn.mapRect(turned);
        Matrix fit = new Matrix();
        fit.setRectToRect(turned, targetRectF, Matrix.ScaleToFit.CENTER);
        // Turn and fit form one screen change, so picture and frame move together; in a 1000×800
        // area that 600×800 frame keeps scale 1.
        turn.postConcat(fit);
        postScreenMatrix(turn);
        fit.mapRect(turned);
        viewPortRectF.set(turned);
        coverFrame();
        invalidate();
    }

    /** Turns the picture to the given angle in degrees about the frame centre. */
    public void setFreeRotate(float degrees) {
        Matrix turn = new Matrix();
        // Calls take absolute degrees: going from 10 to 15 turns by 5 about the frame centre.
        turn.setRotate(degrees - freeRotate, viewPortRectF.centerX(), viewPortRectF.centerY());
        freeRotate = degrees;
        postScreenMatrix(turn);
        // Turning back towards 0 keeps the zoom reached at larger angles.
        coverFrame();
        invalidate();
    }

    public boolean getHasFlip() {
        return hasFlip;
    }

    /** True when the picture is flipped or turned, or the frame no longer shows all of it. */
    public boolean hasChanged() {
        if (targetBitmap == null) {
            return false;
        }
        // The float angle is compared exactly, so any free turn counts.
        if (hasFlip || fixRotate != 0 || freeRotate != 0) {
            return true;
        }
        RectF image = imageBounds();
        // A side off by up to 1 px still counts as unchanged.
        return Math.abs(image.left - viewPortRectF.left) > 1 || Math.abs(image.top - viewPortRectF.top) > 1
                || Math.abs(image.right - viewPortRectF.right) > 1 || Math.abs(image.bottom - viewPortRectF.bottom) > 1;
    }

    /** The part of the picture inside the frame, turned and flipped, at the picture's own resolution. */
    @Nullable
    public Bitmap createResultBitmap() {
        if (targetBitmap == null || viewPortRectF.isEmpty()) {
            return null;
        }
        Matrix matrix = screenMatrix();
        // mapRadius(1) gives the zoom for turn, flip and uniform scale, so the sizes below are in
        // bitmap pixels: an 800×600 frame at 0.25 becomes 3200×2400, and never less than 1×1.
        float scale = matrix.mapRadius(1f);
        int width = Math.max(1, Math.round(viewPortRectF.width() / scale));
        int height = Math.max(1, Math.round(viewPortRectF.height() / scale));
        matrix.postTranslate(-viewPortRectF.left, -viewPortRectF.top);
        // Using the rounded sizes makes the frame fill the result exactly.
        matrix.postScale(width / viewPortRectF.width(), height / viewPortRectF.height());
        // The new bitmap starts transparent, so frame parts outside the picture stay transparent.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(targetBitmap, matrix, bitmapPaint);
        return result;
    }

    /**
     * Both getters return the live boxes, so a caller's change moves the picture.
     */
    @NonNull
    public MatrixBox getBitmapInitMatrixBox() {
        return bitmapInitMatrixBox;
    }

    @NonNull
    public MatrixBox getBitmapMatrixBox() {
        return bitmapMatrixBox;
    }

    @NonNull
    public RectF getViewPortRectF() {
        return viewPortRectF;
    }

    public static RectF getTargetRectF(CompositionView view) {
        return view.targetRectF;
    }

    public static void updateViewPortRectF(CompositionView view, RectF rect) {
        view.viewPortRectF.set(rect);
        view.invalidate();
    }

    public static void setAnimating(CompositionView view, boolean animating) {
        // The only writer besides the lift in onTouch, so it alone can end the redraw loop and
        // re-enable touches.
        view.animating = animating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetBitmap == null) {
            return;
        }
        canvas.drawBitmap(targetBitmap, screenMatrix(), bitmapPaint);
        // Even-odd fill of the view plus the frame leaves the frame as a hole, so only the outside
        // is dimmed.
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(viewPortRectF, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(viewPortRectF, framePaint);
        // The centring animation moves the picture through bitmapMatrixBox: keep drawing until it ends.
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (targetBitmap == null || animating) {
            // Events are consumed even when ignored, so they do not pass to the parent.
            return true;
        }
        scaleDetector.onTouchEvent(event);
        return gestureListener.onTouch(event);
    }

    /**
     * Drags the frame by a corner or side, or moves and zooms the picture; on lift the frame is
     * centred again.
     */
    public static class GestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        public final CompositionView compositionView;

        /**
         * What the drag moves; null means the finger pans the picture.
         */
        private AdjustEnum adjust;

        private float lastX;

        private float lastY;

        /**
         * Tells the next single-finger move to resync lastX and lastY instead of panning.
         */
        private boolean pointerChanged;

        public GestureListener(CompositionView compositionView) {
            this.compositionView = compositionView;
        }

        public CompositionView getCompositionView() {
            return compositionView;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // While an edge is held, pinches are ignored.
            if (adjust == null) {
                Matrix zoom = new Matrix();
                // The factor is relative to the previous scale event, so zooms add up about the
                // focus.
                zoom.setScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                compositionView.postScreenMatrix(zoom);
                compositionView.invalidate();
            }
            return true;
        }

        boolean onTouch(MotionEvent event) {
            CompositionView view = compositionView;
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    adjust = findAdjust(x, y);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    // A second finger ends any frame drag for the rest of the gesture.
                    adjust = null;
                    pointerChanged = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After a second finger came or went, the first move only takes the new position.
                    if (event.getPointerCount() > 1 || pointerChanged) {
                        // The first single-finger move after a change is skipped, since getX reads
                        // pointer index 0, which may now be another finger.
                        pointerChanged = event.getPointerCount() > 1;
                        break;
                    }
                    if (adjust != null) {
                        moveFrame(x, y);
                    } else {
                        Matrix move = new Matrix();
                        move.setTranslate(x - lastX, y - lastY);
                        view.postScreenMatrix(move);
                    }
                    view.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    adjust = null;
                    pointerChanged = false;
                    // Cover is fixed first; then the frame's fit into the target area decides
                    // whether centring runs.
                    view.coverFrame();
                    view.invalidate();
                    Matrix fit = new Matrix();
                    fit.setRectToRect(view.viewPortRectF, view.targetRectF, Matrix.ScaleToFit.CENTER);
                    // A frame already centred needs no animation, whose end would never come.
                    if (!fit.isIdentity()) {
                        view.animating = true;
                        view.post(new MajorFingerUpRunnable(this));
                    }
                    break;
                default:
                    break;
            }
            // Updated on every event, including DOWN, so the first move's delta starts at the
            // touch.
            lastX = x;
            lastY = y;
            return true;
        }

        @Nullable
        private AdjustEnum findAdjust(float x, float y) {
            RectF frame = compositionView.viewPortRectF;
            float range = compositionView.touchRange;
            boolean left = Math.abs(x - frame.left) < range;
            boolean right = Math.abs(x - frame.right) < range;
            boolean top = Math.abs(y - frame.top) < range;
            boolean bottom = Math.abs(y - frame.bottom) < range;
            boolean insideX = x > frame.left - range && x < frame.right + range;
            boolean insideY = y > frame.top - range && y < frame.bottom + range;
            // Corners win over sides, and left and top over right and bottom, when a touch is near
            // both.
            if (left && top) return AdjustEnum.LeftTop;
            if (left && bottom) return AdjustEnum.LeftBottom;
            if (right && top) return AdjustEnum.RightTop;
            if (right && bottom) return AdjustEnum.RightBottom;
            // Sides move freely only without a fixed ratio.
            if (compositionView.frameRatio() > 0) return null;
            if (left && insideY) return AdjustEnum.Left;
            if (right && insideY) return AdjustEnum.Right;
            if (top && insideX) return AdjustEnum.Top;
            if (bottom && insideX) return AdjustEnum.Bottom;
            // Null makes the drag pan the picture, as it does for a side touch under a fixed
            // ratio.
            return null;
        }

        private void moveFrame(float x, float y) {
            CompositionView view = compositionView;
            RectF frame = new RectF(view.viewPortRectF);
            // The finger is clamped to the picture's on-screen bounds.
            RectF image = view.imageBounds();
            float min = view.minFrameSize;
            float nx = Math.max(image.left, Math.min(image.right, x));
            float ny = Math.max(image.top, Math.min(image.bottom, y));
            switch (adjust) {
                case LeftTop:
                case Left:
                case LeftBottom:
                    // Each moved side stays minFrameSize from the opposite one: right at 500 with
                    // a 144 px minimum stops left at 356.
                    frame.left = Math.min(nx, frame.right - min);
                    break;
                default:
                    break;
            }
            switch (adjust) {
                case RightTop:
                case Right:
                case RightBottom:
                    frame.right = Math.max(nx, frame.left + min);
                    break;
                default:
                    break;
            }
            switch (adjust) {
                case LeftTop:
                case Top:
                case RightTop:
                    frame.top = Math.min(ny, frame.bottom - min);
                    break;
                default:
                    break;
            }
            switch (adjust) {
                case LeftBottom:
                case Bottom:
                case RightBottom:
                    frame.bottom = Math.max(ny, frame.top + min);
                    break;
                default:
                    break;
            }
            float ratio = view.frameRatio();
            if (ratio > 0) {
                // A fixed ratio follows the width; the side opposite the dragged corner stays.
                float height = frame.width() / ratio;
                // A 600 px wide frame at ratio 1.5 becomes 400 px tall: the top moves for top
                // corners, the bottom otherwise.
                if (adjust == AdjustEnum.LeftTop || adjust == AdjustEnum.RightTop) {
                    frame.top = frame.bottom - height;
                } else {
                    frame.bottom = frame.top + height;
                }
                // If the ratio pushes the frame off the picture vertically, the move is dropped
                // and the frame stays.
                if (frame.top < image.top || frame.bottom > image.bottom) {
                    return;
                }
            }
            view.viewPortRectF.set(frame);
        }
    }
}
