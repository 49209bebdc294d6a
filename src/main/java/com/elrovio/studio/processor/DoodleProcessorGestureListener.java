/*
 * Connects touch gestures to the native magic pen for doodling. A scroll starts a stroke by
 * setting the pen size and calling OnFingerDown, moves add points, and a valid release ends the
 * stroke and records it for undo. Each touch point is converted from view coordinates to image
 * pixels and then divided by the source texture size before it reaches the pen. Pen calls are
 * posted to the GL thread with runOnGlThread, and each handled event asks the processor to render.
 * Processor state such as lastPoint, the redraw flag and the undo and redo stacks is reached
 * through static accessors on DoodleProcessor.
 */
package com.elrovio.studio.processor;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.studio.doodle.DoodleSelection;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.renvozo.core.magicpen.NativeGLMagicPen;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.Unit;

/**
 * Gesture listener that feeds doodle strokes to the magic pen. hasHit records whether any move
 * landed inside the viewport.
 */
public final class DoodleProcessorGestureListener implements GestureDispatchLayer.GestureListener {
    private boolean hasHit;
    final StudioLayerViewModel $viewModel;
    final DoodleProcessor this$0;

    DoodleProcessorGestureListener(StudioLayerViewModel studioLayerViewModel, DoodleProcessor doodleProcessor) {
        this.$viewModel = studioLayerViewModel;
        this.this$0 = doodleProcessor;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        // Each handler wraps its work in ANRTrace begin and end with the same id, and every early
        // return ends the trace first.
        ANRTrace.begin(11230);
        // Only delegates to the interface default; the pen stroke is started in onFingerScroll,
        // which calls OnFingerDown.
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
        ANRTrace.end(11230);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.begin(11228);
        // Skips a move while a redraw is still pending during a stroke, so that at most one pen
        // update is queued per frame.
        if (!this.this$0.isInteractive() || (DoodleProcessor.getSupportsFastPath(this.this$0) && DoodleProcessor.getNeedsRedraw(this.this$0))) {
            Debug.trace("RLog", " ignore rendering move");
            ANRTrace.end(11228);
            return;
        }
        // Set before the drawing check, so even a move that draws nothing makes later fast-path
        // moves wait until the flag is cleared.
        DoodleProcessor.setNeedsRedraw(this.this$0, true);
        // Drawing continues only if there is history to build on or a material is selected.
        if (DoodleProcessor.getHasUndoItems(this.this$0) || DoodleProcessor.getCurrentDoodle(this.this$0) != null) {
            // The viewport test uses the raw view coordinates, before unscalePoint converts
            // lastPoint.
            if (this.$viewModel.getLayer().isPointInViewPort(x, y)) {
                this.hasHit = true;
            }
            // lastPoint is one shared array that is reused for every event and converted in place.
            DoodleProcessor.getLastPoint(this.this$0)[0] = x;
            DoodleProcessor.getLastPoint(this.this$0)[1] = y;
            // Converts view coordinates to image pixels, and the next lines divide by the texture
            // size. For example, x = 540 on a 1080-wide texture gives 0.5.
            this.$viewModel.getLayer().unscalePoint(DoodleProcessor.getLastPoint(this.this$0));
            // Pen coordinates are normalized to the source texture size.
            float penX = DoodleProcessor.getLastPoint(this.this$0)[0] / this.this$0.getSrcFBOEntity().width;
            float penY = DoodleProcessor.getLastPoint(this.this$0)[1] / this.this$0.getSrcFBOEntity().height;
            // penX and penY are computed before posting and captured as final values, so the GL
            // task never reads lastPoint, which the next event may overwrite.
            this.this$0.runOnGlThread(() -> {
                ANRTrace.begin(26747);
                DoodleProcessor.getMagicPen(this.this$0).OnFingerMove(penX, penY, true);
                ANRTrace.end(26747);
                return Unit.INSTANCE;
            });
            // Asks for a render after the pen update has been queued.
            BaseEffectProcessor.requestRender$default(this.this$0, false, null, 3, null);
        }
        ANRTrace.end(11228);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.begin(11227);
        if (!this.this$0.isInteractive()) {
            ANRTrace.end(11227);
            return;
        }
        // Tells observers that a touch is in progress; onFingerUp sets it back to false.
        DoodleProcessor.getDoodleViewModel(this.this$0).getTouchingEvent().setValue(Boolean.TRUE);
        // Same guard as onFingerMove, but a scroll is never skipped because of a pending redraw.
        if (DoodleProcessor.getHasUndoItems(this.this$0) || DoodleProcessor.getCurrentDoodle(this.this$0) != null) {
            DoodleProcessor.getLastPoint(this.this$0)[0] = x;
            DoodleProcessor.getLastPoint(this.this$0)[1] = y;
            this.$viewModel.getLayer().unscalePoint(DoodleProcessor.getLastPoint(this.this$0));
            float penX = DoodleProcessor.getLastPoint(this.this$0)[0] / this.this$0.getSrcFBOEntity().width;
            float penY = DoodleProcessor.getLastPoint(this.this$0)[1] / this.this$0.getSrcFBOEntity().height;
            this.this$0.runOnGlThread(() -> {
                ANRTrace.begin(12982);
                // The selection is read again on the GL thread, so it reflects the value at the
                // time the task runs.
                DoodleSelection selection = DoodleProcessor.getCurrentDoodle(this.this$0);
                DoodleMaterial material;
                // Worked sizes: with a material, a pen size of 30 at zoom 1.5 gives 20. Without a
                // material, a brush size of 20 with base scale 0.5 and zoom 2 gives 20 * 2 / (0.5
                // * 2) = 40. The second argument of SetMagicPenSize is false in the first case and
                // true in the second.
                if (selection != null && (material = selection.getDoodle()) != null) {
                    NativeGLMagicPen pen = DoodleProcessor.getMagicPen(this.this$0);
                    DoodleProcessor processor = this.this$0;
                    // The material's pen size is divided by the zoom only, so the stroke width
                    // stays constant on screen.
                    pen.SetMagicPenSize(material.getPenSize(DoodleProcessor.normalizeBrushSize(processor, DoodleProcessor.getBrushSize(processor)))
                            / this.$viewModel.getLayer().getTransform().getScale(), false);
                } else {
                    // Without a material, the size is doubled and divided by the base scale times
                    // the zoom.
                    DoodleProcessor.getMagicPen(this.this$0)
                            .SetMagicPenSize(DoodleProcessor.getBrushSize(this.this$0) * 2
                            / (this.$viewModel.getLayer().getBaseScale() * this.$viewModel.getLayer().getTransform().getScale()), true);
                }
                // OnFingerDown follows SetMagicPenSize, so the new stroke starts with the size
                // just set.
                DoodleProcessor.getMagicPen(this.this$0).OnFingerDown(penX, penY, true);
                ANRTrace.end(12982);
                return Unit.INSTANCE;
            });
            // A render is requested for every scroll that passes the guard.
            BaseEffectProcessor.requestRender$default(this.this$0, false, null, 3, null);
        }
        ANRTrace.end(11227);
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.begin(11231);
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
        ANRTrace.end(11231);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isValid, boolean isFling, @Nullable MotionEvent motionEvent) {
        ANRTrace.begin(11229);
        if (!this.this$0.isInteractive()) {
            ANRTrace.end(11229);
            return;
        }
        // Cleared before the checks below, so observers see the touch end even when the stroke is
        // not committed.
        DoodleProcessor.getDoodleViewModel(this.this$0).getTouchingEvent().setValue(Boolean.FALSE);
        // The stroke is not committed if nothing can be drawn or no move fell inside the viewport.
        if (!DoodleProcessor.getHasUndoItems(this.this$0) && DoodleProcessor.getCurrentDoodle(this.this$0) == null) {
            ANRTrace.end(11229);
        } else if (!this.hasHit) {
            ANRTrace.end(11229);
        } else {
            // An invalid release does nothing: no point is sent and the stroke is not reset.
            if (isValid) {
                // The release position, not the last move, becomes the final point of the stroke.
                DoodleProcessor.getLastPoint(this.this$0)[0] = x;
                DoodleProcessor.getLastPoint(this.this$0)[1] = y;
                this.$viewModel.getLayer().unscalePoint(DoodleProcessor.getLastPoint(this.this$0));
                float penX = DoodleProcessor.getLastPoint(this.this$0)[0] / this.this$0.getSrcFBOEntity().width;
                float penY = DoodleProcessor.getLastPoint(this.this$0)[1] / this.this$0.getSrcFBOEntity().height;
                this.this$0.runOnGlThread(() -> {
                    ANRTrace.begin(23153);
                    // Sends the release point as a final move first, so the end of the stroke
                    // reaches that point.
                    if (DoodleProcessor.getSupportsFastPath(this.this$0)) {
                        DoodleProcessor.getMagicPen(this.this$0).OnFingerMove(penX, penY, true);
                    }
                    DoodleProcessor.getMagicPen(this.this$0).OnFingerUp(penX, penY, true);
                    // A stroke is added to the history, and undo/redo is notified, only after
                    // OnFingerUp, all on the GL thread.
                    this.this$0.getUndoStack().add(DoodleProcessor.getCurrentDoodle(this.this$0));
                    UndoRedoComponent.UndoRedoViewModel.updateState$default(this.this$0.getUndoRedoViewModel(), false, false, 3, null);
                    // Clearing redo after a new stroke means that strokes undone earlier can no
                    // longer be redone.
                    DoodleProcessor.getRedoStack(this.this$0).clear();
                    ANRTrace.end(23153);
                    return Unit.INSTANCE;
                });
                BaseEffectProcessor.requestRender$default(this.this$0, false, null, 3, null);
            }
            ANRTrace.end(11229);
        }
    }
}
