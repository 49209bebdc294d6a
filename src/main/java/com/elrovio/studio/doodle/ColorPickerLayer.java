/*
 * Lets the user press on the canvas and read the color of the image pixel under a point held just
 * above the finger. Touch callbacks move a shared pickPoint in canvas coordinates, read the pixel
 * into pickedColor and notify the listener. Releasing the finger turns the layer off, reports the
 * final color, hides the view and parks the point at the center. The inner ColorPickView draws
 * from that same pickPoint and pickedColor. It draws nothing until its images have been decoded.
 */
package com.elrovio.studio.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.NamedTask;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.ranges.RangesKt;

/**
 * The layer is both the gesture dispatcher and the listener it registers with itself, so each
 * finger event arrives at the callbacks below.
 */
public final class ColorPickerLayer extends GestureDispatchLayer implements GestureDispatchLayer.GestureListener {
    private Bitmap bitmap;
    // Pick point in canvas coordinates.
    private final float[] pickPoint;
    /**
     * Overwritten by every pickColor call, including the silent re-center after finger up.
     */
    private int pickedColor;
    private final ColorPickView colorPickView;
    private boolean layerEnabled;
    @Nullable
    private ColorPickListener listener;
    private final Context ctx;

    public ColorPickerLayer(@NonNull Context ctx, @Nullable Bitmap bitmap) {
        super(ctx);
        this.ctx = ctx;
        pickPoint = new float[2];
        colorPickView = new ColorPickView(ctx);
        layerEnabled = true;
        setGestureListener(this, 0);
        this.bitmap = bitmap;
    }

    public ColorPickerLayer(@NonNull Context ctx) {
        this(ctx, null);
    }

    /**
     * Limits each coordinate to the range 0 through the canvas size; with a width of 1000, an x of
     * 1200 becomes 1000 and an x of -5 becomes 0.
     */
    private void clampToCanvas(float[] point) {
        ANRTrace.e(26235);
        point[0] = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(point[0], getCanvasWidth()), 0.0F);
        point[1] = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(point[1], getCanvasHeight()), 0.0F);
        ANRTrace.a(26235);
    }

    private void pickColor(float[] point, boolean notify) {
        ANRTrace.e(26237);
        // Works on a copy so that unscalePoint does not alter pickPoint, which must stay in canvas
        // coordinates for drawing.
        float[] imagePoint = point.clone();
        unscalePoint(imagePoint);
        int color;
        try {
            Bitmap current = bitmap;
            if (current == null) {
                // Black when there is no image to pick from.
                color = -16777216;
            } else {
                // Only the upper bound is clamped here. A negative coordinate makes getPixel
                // throw, and the catch below turns that into white.
                int x = RangesKt.coerceAtMost((int) imagePoint[0], current.getWidth() - 1);
                int y = RangesKt.coerceAtMost((int) imagePoint[1], bitmap.getHeight() - 1);
                color = current.getPixel(x, y);
            }
        } catch (Exception e) {
            // White when the pixel cannot be read.
            color = -1;
        }
        pickedColor = color;
        if (notify) {
            ColorPickListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onColorChanged(color);
            }
        }
        ANRTrace.a(26237);
    }

    /**
     * Puts the point at the middle of the container, then lets updatePickPoint apply its upward
     * offset, so the point ends up above that middle.
     */
    private void moveToCenter(boolean notify) {
        ANRTrace.e(26234);
        float[] center = new float[2];
        center[0] = getCanvasContainer().getWidth() / 2.0F;
        center[1] = getCanvasContainer().getHeight() / 2.0F;
        // The center starts in container pixels and is passed through invertPointToViewPort before
        // it is used as a pick position.
        invertPointToViewPort(center);
        updatePickPoint(center[0], center[1]);
        pickColor(pickPoint, notify);
        getLayerView().invalidate();
        ANRTrace.a(26234);
    }

    // The pick point sits 50dp above the touch so the finger does not cover it.
    private void updatePickPoint(float x, float y) {
        ANRTrace.e(26236);
        // The offset is divided by the canvas scale so it stays 50dp on screen at any zoom; if
        // dpToPx gives 150 and the scale is 2, the point moves 75 canvas units up.
        float offset = DeviceUtils.dpToPx(50.0F) / getCanvasScale();
        float[] point = pickPoint;
        point[0] = x;
        point[1] = y - offset;
        // Moving the point up near the top edge can push y below zero, so clamping follows the
        // offset.
        clampToCanvas(point);
        ANRTrace.a(26236);
    }

    @Nullable
    public final Bitmap getBitmap() {
        ANRTrace.e(26229);
        Bitmap current = bitmap;
        ANRTrace.a(26229);
        return current;
    }

    @Nullable
    public final ColorPickListener getListener() {
        ANRTrace.e(26225);
        ColorPickListener currentListener = listener;
        ANRTrace.a(26225);
        return currentListener;
    }

    public final int getPickedColor() {
        ANRTrace.e(26239);
        int color = pickedColor;
        ANRTrace.a(26239);
        return color;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.e(26228);
        this.bitmap = bitmap;
        // Deferred with post until the view handles its message queue. It then shows the picker
        // and re-centers with notify set, so the listener receives the center color of the new
        // image.
        colorPickView.post(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(22493);
                ViewUtils.visible(colorPickView);
                moveToCenter(true);
                ANRTrace.a(22493);
            }
        });
        ANRTrace.a(26228);
    }

    public final void setListener(@Nullable ColorPickListener listener) {
        ANRTrace.e(26226);
        this.listener = listener;
        ANRTrace.a(26226);
    }

    @Override
    public boolean isLayerEnabled() {
        ANRTrace.e(26223);
        boolean enabled = layerEnabled;
        ANRTrace.a(26223);
        return enabled;
    }

    @Override
    public void applyMatrixToView(@NonNull MatrixBox matrixBox) {
        ANRTrace.e(26227);
        // onDraw reads the total matrix itself, so a redraw is all a matrix change needs.
        getLayerView().postInvalidate();
        ANRTrace.a(26227);
    }

    @Override
    @NonNull
    public View createLayerView() {
        ANRTrace.e(26230);
        ColorPickView view = colorPickView;
        ANRTrace.a(26230);
        return view;
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.e(26240);
        // Taps and long presses are left to the interface defaults; picking uses only down, move
        // and up.
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
        ANRTrace.a(26240);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.e(26231);
        updatePickPoint(x, y);
        pickColor(pickPoint, true);
        ANRTrace.a(26231);
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.e(26232);
        updatePickPoint(x, y);
        pickColor(pickPoint, true);
        // Marks picking as active on the view model; onFingerUp sets it back to false.
        getViewModel().getPickingColorEvent().setValue(Boolean.TRUE);
        ANRTrace.a(26232);
    }

    @Override
    public void setLayerEnabled(boolean enabled) {
        ANRTrace.e(26224);
        // While the picker is on, the canvas container's gesture layer is off, and the reverse;
        // the toggle runs only when the state actually changes.
        if (layerEnabled != enabled) {
            getCanvasContainer().getGestureLayer().setGestureEnabled(!enabled);
        }
        layerEnabled = enabled;
        super.setLayerEnabled(enabled);
        ANRTrace.a(26224);
    }

    @Override
    public void onLongPress(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.e(26241);
        GestureDispatchLayer.GestureListener.DefaultImpls.onLongPress(this, x, y, motionEvent);
        ANRTrace.a(26241);
    }

    @Override
    public void onFingerUp(float x, float y, boolean moved, boolean scaled, @Nullable MotionEvent motionEvent) {
        ANRTrace.e(26233);
        updatePickPoint(x, y);
        pickColor(pickPoint, true);
        // Turned off before reporting, which hands gestures back to the canvas gesture layer.
        setLayerEnabled(false);
        ColorPickListener currentListener = listener;
        if (currentListener != null) {
            // Reports the color under the release point. The moveToCenter call below overwrites
            // pickedColor without notifying, so getPickedColor afterwards returns the center
            // color, not this one.
            currentListener.onColorPicked(pickedColor);
        }
        ViewUtils.gone(colorPickView);
        moveToCenter(false);
        getViewModel().getPickingColorEvent().setValue(Boolean.FALSE);
        ANRTrace.a(26233);
    }

    private final class ColorPickView extends View {
        /**
         * The path, matrix and rectangles are reused on every draw and reset before each use.
         */
        private final Path path;
        private final Matrix matrix;
        // Gap between the bubble and the pick point.
        private final float bubbleMargin;
        // Opening angle of the bubble's pointer.
        private final double bubbleAngle;
        private Bitmap blackMask;
        private Bitmap pickerBg;
        private Bitmap aimIcon;
        /**
         * Stays empty until the decode task sets it, and onDraw uses that emptiness to skip
         * drawing.
         */
        private final Rect maskSrcRect = new Rect();
        private final Rect aimSrcRect = new Rect();
        private final RectF dstRect = new RectF();
        private final Paint paint = new Paint();

        public ColorPickView(Context ctx) {
            super(ctx);
            path = new Path();
            matrix = new Matrix();
            bubbleMargin = DeviceUtils.dpToPx(15.0F);
            bubbleAngle = 1.5707963267948966;
            // Runs as a named task through TaskExecutor. The images and source rectangles are
            // filled in there, not in the constructor body.
            TaskExecutor.execute(new NamedTask("DECODE-COLOR-PICKER_IMAGE") {
                @Override
                public void execute() {
                    ANRTrace.e(28426);
                    paint.setAntiAlias(true);
                    blackMask = BitmapFactory.decodeResource(ctx.getResources(),
                            ResDRAWABLE.edit_color_picker_mask_icon);
                    pickerBg = BitmapFactory.decodeResource(ctx.getResources(),
                            ResDRAWABLE.edit_color_picker_bg_icon);
                    aimIcon = BitmapFactory.decodeResource(ctx.getResources(),
                            ResDRAWABLE.edit_color_picker_aim_icon);
                    maskSrcRect.set(0, 0, blackMask.getWidth(), blackMask.getHeight());
                    aimSrcRect.set(0, 0, aimIcon.getWidth(), aimIcon.getHeight());
                    ANRTrace.a(28426);
                }
            });
        }

        // Draws a white bubble with the picked color inside, pointing at the pick point.
        private void drawColorBubble(Canvas canvas) {
            ANRTrace.e(30710);
            // The bubble is sized from the mask image divided by the canvas scale, so it keeps the
            // same size on screen when zoomed.
            dstRect.set(0.0F, 0.0F, maskSrcRect.width() / ColorPickerLayer.this.getCanvasScale(),
                    maskSrcRect.height() / ColorPickerLayer.this.getCanvasScale());
            float margin = bubbleMargin / ColorPickerLayer.this.getCanvasScale();
            matrix.reset();
            // Shifts the rectangle so its bottom center sits the scaled margin above the pick
            // point.
            matrix.postTranslate(pickPoint[0] - dstRect.centerX(), pickPoint[1] - dstRect.bottom - margin);
            matrix.mapRect(dstRect);
            paint.setColor(-1);
            float outerRadius = dstRect.width() / 2.0F;
            // The colored inner circle has 90% of the white circle's radius, which leaves a white
            // ring around it.
            float innerRadius = dstRect.width() / 2.0F * 0.9F;
            float centerY = dstRect.top + dstRect.width() / 2.0F;
            double halfDivisor = 2;
            // The pointer tip lies radius / sin(angle / 2) below the circle center; with the
            // quarter-turn angle, sin(45°) is about 0.707, so the tip is about 1.414 radii down.
            float outerTip = outerRadius / (float) Math.sin(bubbleAngle / halfDivisor) + centerY;
            canvas.drawCircle(dstRect.centerX(), centerY, outerRadius, paint);
            path.reset();
            // The pointer's base runs between the two circle points 45° either side of straight
            // down, using the same angle.
            path.moveTo(dstRect.centerX() - (float) Math.cos(bubbleAngle / halfDivisor) * outerRadius,
                    (float) Math.sin(bubbleAngle / halfDivisor) * outerRadius + centerY);
            path.lineTo(dstRect.centerX() + (float) Math.cos(bubbleAngle / halfDivisor) * outerRadius,
                    (float) Math.sin(bubbleAngle / halfDivisor) * outerRadius + centerY);
            float centerX = dstRect.centerX();
            float outerCorner = outerRadius * 0.1F;
            float outerCornerY = outerTip - outerCorner;
            path.lineTo(centerX + outerCorner, outerCornerY);
            // The tip is rounded by a curve between two corners 10% of the radius above it.
            path.quadTo(dstRect.centerX(), outerTip, dstRect.centerX() - outerCorner, outerCornerY);
            path.close();
            canvas.drawPath(path, paint);
            // The inner pointer repeats the outer shape with the smaller radius, so the white
            // stays visible as an outline.
            paint.setColor(pickedColor);
            canvas.drawCircle(dstRect.centerX(), centerY, innerRadius, paint);
            float innerTip = innerRadius / (float) Math.sin(bubbleAngle / halfDivisor) + centerY;
            path.reset();
            path.moveTo(dstRect.centerX() - (float) Math.cos(bubbleAngle / halfDivisor) * innerRadius,
                    (float) Math.sin(bubbleAngle / halfDivisor) * innerRadius + centerY);
            path.lineTo(dstRect.centerX() + (float) Math.cos(bubbleAngle / halfDivisor) * innerRadius,
                    centerY + (float) Math.sin(bubbleAngle / halfDivisor) * innerRadius);
            float innerCenterX = dstRect.centerX();
            float innerCorner = innerRadius * 0.1F;
            float innerCornerY = innerTip - innerCorner;
            path.lineTo(innerCenterX + innerCorner, innerCornerY);
            path.quadTo(dstRect.centerX(), innerTip, dstRect.centerX() - innerCorner, innerCornerY);
            path.close();
            canvas.drawPath(path, paint);
            ANRTrace.a(30710);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            ANRTrace.e(30711);
            // The total matrix maps canvas coordinates to the screen, and the viewport translation
            // below lines up pickPoint with the image.
            canvas.concat(ColorPickerLayer.this.getTotalMatrix().getMatrix());
            if (!maskSrcRect.isEmpty()) {
                setLayerType(1, null);
                canvas.translate(ColorPickerLayer.this.getViewPortLeft(), ColorPickerLayer.this.getViewPortTop());
                drawColorBubble(canvas);
                dstRect.set(0.0F, 0.0F, aimSrcRect.width() / ColorPickerLayer.this.getCanvasScale(),
                        aimSrcRect.height() / ColorPickerLayer.this.getCanvasScale());
                matrix.reset();
                // The aim icon is centered on the pick point itself, while the bubble floats above
                // it.
                matrix.postTranslate(pickPoint[0] - dstRect.centerX(), pickPoint[1] - dstRect.centerY());
                matrix.mapRect(dstRect);
                canvas.drawBitmap(aimIcon, aimSrcRect, dstRect, paint);
            }
            ANRTrace.a(30711);
        }
    }

    public interface ColorPickListener {
        /**
         * Called on each finger down and move, and after setBitmap; onColorPicked is called once
         * per finger release.
         */
        void onColorChanged(int color);

        void onColorPicked(int color);
    }

    /** The picker starts on the middle of the layer that has focus (null: the point stays). */
    public final void setPreviewParams(@Nullable com.elrovio.studio.bean.FocusLayerInfo layerInfo) {
        if (layerInfo == null) {
            return;
        }
        float[] center = {layerInfo.getWidth() / 2f, layerInfo.getHeight() / 2f};
        // Maps the layer's center through its draw matrix into pickPoint. No clamp or color read
        // follows, so pickedColor keeps its previous value.
        layerInfo.getDrawMatrixBox().getMatrix().mapPoints(center);
        pickPoint[0] = center[0];
        pickPoint[1] = center[1];
        colorPickView.invalidate();
    }
}
