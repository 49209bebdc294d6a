/*
 * Turns touch gestures on the eraser layer into mask-brush strokes. Each touch is mapped from
 * screen coordinates back into the layer's image space, added to the GLEraserRender's eraser
 * shader, and followed by a render request. The touchInEraseArea flag, set on down and updated on
 * move and scroll, decides whether finger up commits. The commit runs as a pipeline callback that
 * clears the mask, copies output into input, pushes a bitmap onto the eraser stroke, repoints the
 * paster node and updates undo state.
 */
package com.elrovio.editengine;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.elrovio.studio.shader.MaskBrushShader;
import com.elrovio.editengine.node.PasterLayerNode;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gesture listener for the eraser layer: maps screen touches into layer image space, feeds them to
 * the mask brush, and commits the erased result on finger up.
 */
public final class GLEraserRenderGestureListener implements GestureDispatchLayer.GestureListener {
    /**
     * Set only when some touch point fell inside the image; finger up does nothing unless this is
     * true.
     */
    private boolean touchInEraseArea;


    /**
     * This view model's canvas layer supplies the total matrix, the initial matrix and the total
     * scale used in every mapping.
     */
    final /* synthetic */ StudioLayerViewModel $component;
    /**
     * This is the renderer that owns the shader, FBOs, pipeline and layer info that this listener
     * reads and changes.
     */
    final /* synthetic */ GLEraserRender this$0;

    GLEraserRenderGestureListener(StudioLayerViewModel studioLayerViewModel, GLEraserRender gLEraserRender) {
        this.$component = studioLayerViewModel;
        this.this$0 = gLEraserRender;
    }

    /**
     * Bounds are exclusive on all four edges, so a point exactly on 0 or on the FBO width or
     * height counts as outside.
     */
    public final boolean isInsideRenderArea(float f, float f2) {
        ANRTrace.enter(11827);
        // The point is compared against the full-image FBO's size, so it must already be in image
        // pixels, as the three inverse mappings produce. Example: with width 100, x 0 and x 100
        // fall outside, while x 0.5 and x 99.9 fall inside.
        boolean z = f > ((float) 0) && f2 > ((float) 0) && f < GLEraserRender.getFullImageFBO(this.this$0).width && f2 < GLEraserRender.getFullImageFBO(this.this$0).height;
        ANRTrace.exit(11827);
        return z;
    }

    @Override
    public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(11823);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // The interface's default onFingerDown runs first, and this listener then adds its own
        // handling.
        GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
        // Brush size is divided by every scale between screen and layer so the stroke keeps the
        // same on-screen width at any zoom; the 5 dp is added on top of the stored size.
        this.this$0.getEraserShader().setBrushSize((GLEraserRender.getBrushSize(this.this$0) + ViewUtils.dpToPx(5)) / this.$component.getCanvasLayer().getTotalScale() / this.$component.getCanvasLayer().getCanvasInitMatrix().getScale() / GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().getScale());
        // The raw MotionEvent position is mapped; the x and y parameters are not used for mapping
        // on down, move or scroll.
        float[] fArr = new float[]{motionEvent.getX(), motionEvent.getY()};
        // Screen to image space: undo the total matrix, then the initial canvas matrix, then the
        // layer's flip-aware draw matrix, in this order; swapping them gives wrong points whenever
        // the matrices don't commute.
        this.$component.getCanvasLayer().getTotalMatrix().calculateInvertMatrix().mapPoints(fArr);
        this.$component.getCanvasLayer().getCanvasInitMatrix().calculateInvertMatrix().mapPoints(fArr);
        GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().calculateInvertMatrix().mapPoints(fArr);
        // Down overwrites the flag, so a value left over from an earlier gesture never carries
        // into this one.
        this.touchInEraseArea = isInsideRenderArea(fArr[0], fArr[1]);
        ANRTrace.exit(11823);
    }

    @Override
    public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(11825);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        float[] fArr = new float[]{motionEvent.getX(), motionEvent.getY()};
        this.$component.getCanvasLayer().getTotalMatrix().calculateInvertMatrix().mapPoints(fArr);
        this.$component.getCanvasLayer().getCanvasInitMatrix().calculateInvertMatrix().mapPoints(fArr);
        GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().calculateInvertMatrix().mapPoints(fArr);
        // Every moved point becomes a stroke point, even one outside the image; only the flag
        // depends on the bounds check.
        MaskBrushShader.addStrokePoint$default(this.this$0.getEraserShader(), fArr[0], fArr[1], false, 4, null);
        // A move only ever sets the flag, so a stroke that once entered the image still commits
        // after leaving it.
        if (isInsideRenderArea(fArr[0], fArr[1])) {
            this.touchInEraseArea = true;
        }
        // The first argument is true here and false for the commit on finger up.
        LayerPipeline.requestRender$default(this.this$0.getPipeline(), true, null, 2, null);
        ANRTrace.exit(11825);
    }

    @Override
    public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(11824);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // Size is recomputed because the zoom may have changed since finger down.
        this.this$0.getEraserShader().setBrushSize((GLEraserRender.getBrushSize(this.this$0) + ViewUtils.dpToPx(5)) / this.$component.getCanvasLayer().getTotalScale() / this.$component.getCanvasLayer().getCanvasInitMatrix().getScale() / GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().getScale());
        float[] fArr = new float[]{motionEvent.getX(), motionEvent.getY()};
        this.$component.getCanvasLayer().getTotalMatrix().calculateInvertMatrix().mapPoints(fArr);
        this.$component.getCanvasLayer().getCanvasInitMatrix().calculateInvertMatrix().mapPoints(fArr);
        GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().calculateInvertMatrix().mapPoints(fArr);
        MaskBrushShader.addStrokePoint$default(this.this$0.getEraserShader(), fArr[0], fArr[1], false, 4, null);
        // Unlike a move, a scroll overwrites the flag, so it can clear it again.
        this.touchInEraseArea = isInsideRenderArea(fArr[0], fArr[1]);
        LayerPipeline.requestRender$default(this.this$0.getPipeline(), true, null, 2, null);
        ANRTrace.exit(11824);
    }

    @Override
    public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
        ANRTrace.enter(11828);
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // A tap runs only the interface's default handling; it adds no stroke point and requests
        // no render.
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
        ANRTrace.exit(11828);
    }

    @Override
    public void onFingerUp(float x, float y, boolean isFingerDown, boolean isMajorFingerUp, @Nullable MotionEvent motionEvent) {
        ANRTrace.enter(11826);
        // The early return still calls ANRTrace.exit, keeping enter and exit paired. No commit,
        // render or clearStroke happens on this path, so the shader's stroke is left as it is.
        if (!this.touchInEraseArea) {
            ANRTrace.exit(11826);
            return;
        }
        // The event may be null here, so the listener's own x and y are used instead.
        final float[] fArr = new float[]{x, y};
        // For a finger other than the major one, x and y stay unmapped, and the bounds check below
        // tests them as given.
        if (isMajorFingerUp) {
            // Only the major finger adds a closing stroke point (flag true); transformPoint runs
            // before the same three inverse mappings used on move.
            this.$component.getCanvasLayer().transformPoint(fArr);
            this.$component.getCanvasLayer().getTotalMatrix().calculateInvertMatrix().mapPoints(fArr);
            this.$component.getCanvasLayer().getCanvasInitMatrix().calculateInvertMatrix().mapPoints(fArr);
            GLEraserRender.getLayerInfo(this.this$0).getDrawMatrixConsiderFlip().calculateInvertMatrix().mapPoints(fArr);
            this.this$0.getEraserShader().addStrokePoint(fArr[0], fArr[1], true);
        }
        if (isInsideRenderArea(fArr[0], fArr[1])) {
            this.touchInEraseArea = true;
        }

        // Commit runs as the render callback: clear the mask, copy output into input so the next
        // stroke starts from the erased image, point the paster node at the output, record an undo
        // step, then render again.
        LayerPipeline.requestRender$default(this.this$0.getPipeline(), false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ANRTrace.enter(39856);
                invoke_2();
                Unit unit = Unit.INSTANCE;
                ANRTrace.exit(39856);
                return unit;
            }


            public final void invoke_2() {
                ANRTrace.enter(39857);
                // The mask is cleared before the copy, so the next stroke starts with an empty
                // mask over the new input.
                TextureHelper.clear(this$0.getEraserShader().getMaskFBO());
                this$0.getEditContext().getShaderHelper().copyFbo(this$0.getOutputFBO(), this$0.getInputFBO());
                // The bitmap is taken from the input FBO after the copy, so it reflects this
                // commit.
                this$0.getEraserStroke().push(this$0.getInputFBO().toBitmap());
                // As in compare mode, a layer node that isn't a PasterLayerNode is skipped for
                // both setters.
                BaseRenderer layerNode = GLEraserRender.getLayerInfo(this$0).getLayerNode();
                if (!(layerNode instanceof PasterLayerNode)) {
                    layerNode = null;
                }
                PasterLayerNode pasterLayerNode = (PasterLayerNode) layerNode;
                if (pasterLayerNode != null) {
                    pasterLayerNode.setDisplayFbo(true, this$0.getOutputFBO());
                }
                BaseRenderer layerNode2 = GLEraserRender.getLayerInfo(this$0).getLayerNode();
                if (!(layerNode2 instanceof PasterLayerNode)) {
                    layerNode2 = null;
                }
                PasterLayerNode pasterLayerNode2 = (PasterLayerNode) layerNode2;
                if (pasterLayerNode2 != null) {
                    pasterLayerNode2.setSourceFbo(true, this$0.getOutputFBO());
                }
                UndoRedoComponent.UndoRedoViewModel access$getUndoViewModel$p = GLEraserRender.getUndoViewModel(this$0);
                // Without an undo view model the commit still happens, but the undo state isn't
                // updated.
                if (access$getUndoViewModel$p != null) {
                    UndoRedoComponent.UndoRedoViewModel.updateState$default(access$getUndoViewModel$p, false, false, 3, null);
                }
                // Rendering again after the repoint shows the committed image.
                LayerPipeline.requestRender$default(this$0.getPipeline(), true, null, 2, null);
                ANRTrace.exit(39857);
            }
        }, 1, null);
        // Clearing the stroke here runs right after the request is queued, whether or not the
        // callback has run yet.
        this.this$0.getEraserShader().clearStroke();
        ANRTrace.exit(11826);
    }
}
