/*
 * Turns finger strokes into mask bitmaps. StrokeRecorder builds a path in viewport units from the
 * gesture callbacks. finishStroke scales that path into canvas units and draws it into a
 * per-stroke buffer and an accumulated buffer, then hands a copy to the result callback. The brush
 * layer gets the same gesture events to draw the live preview, which BrushView and the magnifier
 * render through draw. View models bound in initOwners drive the brush size and the paint or erase
 * mode. The stroke state (strokePath, lastX, lastY, stroking) is shared between the listener and
 * finishStroke.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautymain.widget.gesturewidget.DrawBuffer;
import com.elrovio.studio.CanvasDrawable;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.BooleanStateViewModel;
import com.elrovio.studio.component.PaintSelectComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Layer for the manual ("brush") mode of the retouch functions: the user paints over the picture
 * with a finger and each finished stroke becomes a mask the function applies its effect through.
 *
 * The stroke is shown while drawing by {@link #getBrushLayer() the brush layer}. On finger up the
 * stroke is drawn into a mask bitmap the size of the picture (canvas units) and handed to the
 * {@link #setResultCallback result callback} together with the mode: true when painting (apply the
 * effect), false when erasing (restore the original). The layer also keeps the accumulated mask of
 * all strokes in {@link #getMaskBuffer()} (painting adds, erasing removes), which the undo logic
 * saves and restores. With {@link #setAutoSave auto save} the callback gets that accumulated mask
 * instead of the single stroke.
 *
 * Brush size follows the paint panel's slider; drawing is on while the brush is enabled. The
 * BooleanStateViewModel flag (the paint and eraser switch, true for the eraser) picks erasing.
 */
public class PaintMaskLayer extends GestureDispatchLayer implements CanvasDrawable {

    /**
     * Only the preview gets this colour; the masks are always drawn in white.
     */
    private static final int STROKE_PREVIEW_COLOR = 0x80FB5986;

    private final FreehandStrokeLayer brushLayer;
    /**
     * Accumulated mask, resized to the canvas by ensureMask; finishStroke drops strokes while it
     * has no bitmap.
     */
    private final DrawBuffer maskBuffer = new DrawBuffer();
    /**
     * Scratch buffer that holds only the latest stroke; it is cleared before each stroke is drawn
     * into it.
     */
    private final DrawBuffer strokeBuffer = new DrawBuffer();
    /**
     * Current stroke in viewport units; reset when a stroke starts, finishes or is dropped.
     */
    private final Path strokePath = new Path();
    /**
     * Target of the scaled copy of strokePath; each transform overwrites it, so it is never reset.
     */
    private final Path canvasPath = new Path();
    private final Matrix toCanvas = new Matrix();
    private boolean brushEnabled = true;
    /**
     * Written both by setPaintMode and by the eraser flag observer in initOwners, so whichever
     * runs last decides the mode.
     */
    private boolean paintMode = true;
    private boolean autoSave;
    /**
     * True only between a drawing finger-down and its finger-up; move and up events are ignored
     * otherwise.
     */
    private boolean stroking;
    /**
     * Last touch point, used as the control point of the next quadratic segment.
     */
    private float lastX;
    private float lastY;
    @Nullable
    private Function2<Boolean, Bitmap, Unit> resultCallback;

    public PaintMaskLayer(@NonNull Context context) {
        super(context);
        brushLayer = new FreehandStrokeLayer(this);
        brushLayer.setPaintColor(STROKE_PREVIEW_COLOR);
        // StrokeRecorder builds the mask path while brushLayer draws the preview from the same
        // events.
        addScrollListener(new StrokeRecorder(), 0);
        addScrollListener(brushLayer, 0);
    }

    // ---------------------------------------------------------------- settings

    @NonNull
    public final FreehandStrokeLayer getBrushLayer() {
        return brushLayer;
    }

    /** The accumulated mask of all strokes, in canvas units. */
    @NonNull
    public final DrawBuffer getMaskBuffer() {
        // Resizes first, so callers such as the undo logic get a buffer that matches the current
        // canvas size.
        ensureMask();
        return maskBuffer;
    }

    public final boolean isBrushEnabled() {
        return brushEnabled;
    }

    /** Switches drawing on or off; the brush preview follows. */
    public final void setBrushEnabled(boolean enabled) {
        this.brushEnabled = enabled;
        brushLayer.setEnabled(enabled);
    }

    /** Enables or disables the whole layer together with its brush. */
    public final void setLayerEnabled2(boolean enabled) {
        setLayerEnabled(enabled);
        // Turns off the layer and the brush together, since canDraw needs both flags.
        setBrushEnabled(enabled);
    }

    /** True while strokes paint (apply the effect); false while they erase. */
    public final boolean isPaintMode() {
        return paintMode;
    }

    public final void setPaintMode(boolean paint) {
        this.paintMode = paint;
    }

    public final boolean isAutoSave() {
        return autoSave;
    }

    /** When set the result callback gets the accumulated mask instead of the single stroke. */
    public final void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    @Nullable
    public final Function2<Boolean, Bitmap, Unit> getResultCallback() {
        return resultCallback;
    }

    public final void setResultCallback(@Nullable Function2<Boolean, Bitmap, Unit> callback) {
        this.resultCallback = callback;
    }

    /** Forgets every stroke. */
    public final void clearMask() {
        // Clears only the accumulated mask; strokeBuffer is cleared anyway at the start of each
        // stroke.
        maskBuffer.clearMask();
        getLayerView().invalidate();
    }

    // ---------------------------------------------------------------- layer

    @NonNull
    @Override
    public View createLayerView() {
        return new BrushView(getContext());
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        super.initOwners(storeOwner, lifecycleOwner);
        PaintSelectComponent.PaintSelectViewModel paintViewModel = obtainViewModel(PaintSelectComponent.PaintSelectViewModel.class);
        // Applies the slider's current value once, so the brush has a size before the first change
        // arrives.
        brushLayer.setBrushSize(paintViewModel.getSliderValue());
        paintViewModel.getSliderValueLiveData().observe(lifecycleOwner, value -> {
            // A null value is ignored and the previous size is kept.
            if (value != null) {
                brushLayer.setBrushSize(value);
                getLayerView().invalidate();
            }
        });
        BooleanStateViewModel flagViewModel = obtainViewModel(BooleanStateViewModel.class);
        // A null flag counts as paint mode; only true switches to erasing.
        flagViewModel.getFlagLiveData().observe(lifecycleOwner, value -> paintMode = value == null || !value);
        MagnifyComponent.MagnifyViewModel magnifyViewModel = obtainViewModel(MagnifyComponent.MagnifyViewModel.class);
        // Registers this layer with the magnifier, so the brush preview is also drawn there
        // through draw.
        magnifyViewModel.addDrawListener(this);
    }

    /** Draws the brush preview (also into the magnifier). */
    @Override
    public void draw(@NonNull Canvas canvas) {
        brushLayer.dispatchDraw(canvas);
    }

    /**
     * Drawing needs both the brush switch and the layer itself enabled; otherwise a finger-down or
     * a tap is ignored.
     */
    private boolean canDraw() {
        return brushEnabled && isLayerEnabled();
    }

    /** Sizes the masks to the picture (canvas units); keeps strokes while the size is unchanged. */
    private void ensureMask() {
        // Rounds the float canvas size to whole pixels, e.g. 1079.6 gives 1080; a zero or negative
        // size leaves both buffers as they are.
        int width = Math.round(getCanvasWidth());
        int height = Math.round(getCanvasHeight());
        if (width > 0 && height > 0) {
            maskBuffer.resizeMask(width, height);
            strokeBuffer.resizeMask(width, height);
        }
    }

    /**
     * Touch coordinates are viewport units (the picture on screen at zoom 1); the mask is in
     * canvas units (picture pixels), a uniform scale apart.
     */
    private float viewportToCanvasScale() {
        float viewportWidth = getViewPortWidth();
        // Falls back to 1 while the viewport has no width, which avoids a division by zero.
        // Example: a canvas 2160 wide in a viewport 1080 wide gives 2, so a touch at x = 100 maps
        // to canvas x = 200.
        return viewportWidth <= 0f ? 1f : getCanvasWidth() / viewportWidth;
    }

    private void finishStroke() {
        // The flag is cleared first, so later moves are ignored even when the stroke is dropped
        // below.
        stroking = false;
        // Sizes the buffers before the bitmap check below.
        ensureMask();
        float scale = viewportToCanvasScale();
        toCanvas.setScale(scale, scale);
        strokePath.transform(toCanvas, canvasPath);
        // Brush size is in screen pixels. Dividing by the total zoom gives viewport units, and
        // multiplying by scale gives canvas units. Example: size 40, zoom 2 and scale 2 give a
        // radius of 40. The 0.0001 floor avoids dividing by zero.
        float radius = brushLayer.getBrushSize() / Math.max(getTotalScale(), 0.0001f) * scale;
        // Reset after the transform, so the next stroke starts empty while canvasPath keeps the
        // scaled copy.
        strokePath.reset();
        // A zero radius or an unsized mask drops the stroke without calling back.
        if (radius <= 0f || maskBuffer.getMaskBitmap() == null) {
            return;
        }
        // strokeBuffer gets the stroke in white in both modes; paintMode only decides whether the
        // accumulated mask gains the stroke or loses it.
        strokeBuffer.clearMask();
        strokeBuffer.drawStroke(canvasPath, radius, Color.WHITE);
        if (paintMode) {
            maskBuffer.drawStroke(canvasPath, radius, Color.WHITE);
        } else {
            maskBuffer.eraseStroke(canvasPath, radius);
        }
        // Read once into a local, so the null check and the call use the same callback.
        Function2<Boolean, Bitmap, Unit> callback = resultCallback;
        Bitmap mask = autoSave ? maskBuffer.getMaskBitmap() : strokeBuffer.getMaskBitmap();
        if (callback != null && mask != null) {
            // Hands over a new mutable ARGB_8888 bitmap, so later strokes drawn into the buffers
            // do not change what the callback received.
            callback.invoke(paintMode, mask.copy(Bitmap.Config.ARGB_8888, true));
        }
        getLayerView().invalidate();
    }

    /** Records the stroke path in viewport units while a finger draws. */
    private final class StrokeRecorder implements GestureDispatchLayer.GestureListener {
        @Override
        public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
            if (!canDraw()) {
                return;
            }
            // Starting a new path discards anything left over from a dropped stroke.
            strokePath.reset();
            strokePath.moveTo(x, y);
            lastX = x;
            lastY = y;
            stroking = true;
        }

        @Override
        public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
            if (!stroking) {
                return;
            }
            // Each move adds a quadratic curve with the previous point as control and the midpoint
            // of the previous and current points as end, which smooths the line. Example: last
            // (0,0) and now (10,4) give control (0,0) and end (5,2).
            strokePath.quadTo(lastX, lastY, (lastX + x) / 2f, (lastY + y) / 2f);
            lastX = x;
            lastY = y;
            getLayerView().invalidate();
        }

        @Override
        public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
            // Scroll events are handled exactly like moves.
            onFingerMove(x, y, motionEvent);
        }

        @Override
        public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
            // A tap paints a dot.
            if (!canDraw()) {
                return;
            }
            strokePath.reset();
            strokePath.moveTo(x, y);
            // A 0.1-unit line gives the dot a non-zero length. A tap never sets stroking and goes
            // straight to finishStroke.
            strokePath.lineTo(x + 0.1f, y);
            finishStroke();
        }

        @Override
        public void onFingerUp(float x, float y, boolean moved, boolean major, @Nullable MotionEvent motionEvent) {
            if (!stroking) {
                return;
            }
            if (!major) {
                // A second finger turned the gesture into a zoom (the layer's up for the first
                // finger is not a major one); the stroke is dropped.
                stroking = false;
                strokePath.reset();
                getLayerView().invalidate();
                return;
            }
            // Extends the path to the release point, because the last quadTo ended at a midpoint.
            strokePath.lineTo(x, y);
            finishStroke();
        }
    }

    /** Draws the brush preview inside the viewport. */
    private final class BrushView extends View {
        BrushView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Moves the origin to the viewport's corner and clips to the viewport, so draw works
            // in the same viewport units as the touch points.
            canvas.translate(getViewPortLeft(), getViewPortTop());
            canvas.clipRect(0f, 0f, getViewPortWidth(), getViewPortHeight());
            PaintMaskLayer.this.draw(canvas);
        }
    }
}
