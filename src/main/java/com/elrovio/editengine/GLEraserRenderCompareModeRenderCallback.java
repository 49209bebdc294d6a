/*
 * Runs on the render pipeline after compare mode changes. When the captured flag is true, it
 * points the paster layer node's display and source FBOs at the compare FBO; when false, at the
 * output FBO. It then requests another render. invoke wraps invoke_2 and returns Unit as Function0
 * requires, and the renderer is reached through the observer that created this callback.
 */
package com.elrovio.editengine;

import com.elrovio.editengine.node.PasterLayerNode;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Render callback for a compare-mode change; swaps which FBO the paster layer shows and samples.
 */
final class GLEraserRenderCompareModeRenderCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * This is the flag captured when the observer fired. The swap uses it rather than re-reading
     * the renderer, so each toggle queues its own callback with its own value.
     */
    final /* synthetic */ Boolean $it;
    final /* synthetic */ GLEraserRenderCompareModeObserver this$0;

    GLEraserRenderCompareModeRenderCallback(GLEraserRenderCompareModeObserver compareModeObserver, Boolean bool) {
        super(0);
        this.this$0 = compareModeObserver;
        this.$it = bool;
    }

    @Override
    public Unit invoke() {
        ANRTrace.enter(6172);
        invoke_2();
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(6172);
        return unit;
    }


    public final void invoke_2() {
        ANRTrace.enter(6173);
        // The layer node is fetched and type-checked again before each setter, so each call uses
        // whatever node the layer info holds at that moment.
        BaseRenderer layerNode = GLEraserRender.getLayerInfo(this.this$0.this$0).getLayerNode();
        if (!(layerNode instanceof PasterLayerNode)) {
            layerNode = null;
        }
        PasterLayerNode pasterLayerNode = (PasterLayerNode) layerNode;
        if (pasterLayerNode != null) {
            Boolean bool = this.$it;
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // True shows the compare FBO, false the edited output; only a PasterLayerNode is
            // updated, any other node is skipped.
            pasterLayerNode.setDisplayFbo(true, bool.booleanValue() ? this.this$0.this$0.getCompareFBO() : this.this$0.this$0.getOutputFBO());
        }
        BaseRenderer layerNode2 = GLEraserRender.getLayerInfo(this.this$0.this$0).getLayerNode();
        if (!(layerNode2 instanceof PasterLayerNode)) {
            layerNode2 = null;
        }
        PasterLayerNode pasterLayerNode2 = (PasterLayerNode) layerNode2;
        if (pasterLayerNode2 != null) {
            Boolean bool2 = this.$it;
            Intrinsics.checkNotNullExpressionValue(bool2, "it");
            // The source FBO follows the display FBO so both always point at the same texture.
            pasterLayerNode2.setSourceFbo(true, bool2.booleanValue() ? this.this$0.this$0.getCompareFBO() : this.this$0.this$0.getOutputFBO());
        }
        // This render is requested after both FBOs are set, so the next frame draws with the
        // swapped texture.
        LayerPipeline.requestRender$default(this.this$0.this$0.getPipeline(), true, null, 2, null);
        ANRTrace.exit(6173);
    }
}
