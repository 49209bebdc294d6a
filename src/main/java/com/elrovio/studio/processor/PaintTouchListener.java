/*
 * Turns gestures on the studio layer into brush strokes for PaintEffectProcessor. It adds a stroke
 * point and requests a render on each scroll or move. The stroke is finished only when the gesture
 * was hit-tested inside the layer viewport and ends inside the edit bounds.
 */
package com.elrovio.studio.processor;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.elrovio.studio.shader.MaskBrushShader;

public final class PaintTouchListener implements GestureDispatchLayer.GestureListener {
    /**
     * Set on finger down, overwritten on each scroll, and only switched on by moves; it decides
     * whether onFingerUp commits the stroke.
     */
    private boolean isHit;
    final StudioLayerViewModel paintComponent;
    final PaintEffectProcessor processor;

    PaintTouchListener(StudioLayerViewModel paintComponent, PaintEffectProcessor processor) {
        this.paintComponent = paintComponent;
        this.processor = processor;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
        isHit = paintComponent.getLayer().isPointInViewPort(x, y);
        // The brush size is the stored width divided by the layer's total scale; for example, a
        // width of 20 at scale 2 gives 10.
        processor.getPaintPathProgram().setBrushSize(PaintEffectProcessor.access$getBrushWidth$p(processor) / paintComponent.getLayer().getTotalScale());
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        // The viewport hit test is redone here, so a scroll outside the viewport clears isHit.
        isHit = paintComponent.getLayer().isPointInViewPort(x, y);
        processor.getPaintPathProgram().setBrushSize(PaintEffectProcessor.access$getBrushWidth$p(processor) / paintComponent.getLayer().getTotalScale());
        MaskBrushShader.addStrokePoint$default(processor.getPaintPathProgram(), x, y, false, 4, null);
        BaseEffectProcessor.requestRender$default(processor, false, null, 3, null);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        // Moves only switch isHit on, so a single point inside the viewport keeps the stroke
        // eligible.
        if (paintComponent.getLayer().isPointInViewPort(x, y)) {
            isHit = true;
        }
        // Unlike a scroll, a move keeps the brush size that was set last.
        MaskBrushShader.addStrokePoint$default(processor.getPaintPathProgram(), x, y, false, 4, null);
        BaseEffectProcessor.requestRender$default(processor, false, null, 3, null);
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isSafeZone, boolean isInEditBound, @Nullable MotionEvent motionEvent) {
        // The stroke is finished only when both conditions hold; otherwise this method does
        // nothing.
        if (isHit && isInEditBound) {
            // The final point is added with the flag set to true before clearStroke resets the
            // stroke, and a render then shows the result.
            processor.getPaintPathProgram().addStrokePoint(x, y, true);
            processor.getPaintPathProgram().clearStroke();
            BaseEffectProcessor.requestRender$default(processor, false, null, 3, null);
        }
    }
}
