/*
 * Reacts to a Boolean from an androidx lifecycle Observer. It records the compare-mode flag on the
 * GLEraserRender and queues a render whose callback swaps the paster layer's FBOs. onChanged
 * forwards to onValueChanged, and the callback object receives this observer so it can reach the
 * renderer and its pipeline.
 */
package com.elrovio.editengine;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the compare-mode flag and swaps the displayed layer image to match.
 */
final class GLEraserRenderCompareModeObserver<T> implements Observer<Boolean> {
    final /* synthetic */ Fragment $fragment$inlined;
    /**
     * This is the renderer the observer updates; the render callback also reaches it through this
     * field.
     */
    final /* synthetic */ GLEraserRender this$0;

    GLEraserRenderCompareModeObserver(GLEraserRender gLEraserRender, Fragment fragment) {
        this.this$0 = gLEraserRender;
        this.$fragment$inlined = fragment;
    }

    public final void onValueChanged(Boolean bool) {
        ANRTrace.enter(10818);
        GLEraserRender gLEraserRender = this.this$0;
        // Intrinsics.checkNotNullExpressionValue throws if the posted value is null, so a null posting fails here before
        // compare mode is set.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // The flag is set synchronously, before the render request is made, so the new mode is
        // recorded no matter when the pipeline runs the callback.
        GLEraserRender.setCompareMode(gLEraserRender, bool.booleanValue());
        // Flag is stored first; the FBO swap runs as a render callback.
        LayerPipeline.requestRender$default(this.this$0.getPipeline(), false, new GLEraserRenderCompareModeRenderCallback(this, bool), 1, null);
        ANRTrace.exit(10818);
    }


    public void onChanged(Boolean obj) {
        ANRTrace.enter(10817);
        onValueChanged(obj);
        ANRTrace.exit(10817);
    }
}
