/*
 * Forwards the layer's finger gestures to a MagnifyComponent. Down, move and scroll all pass the
 * layer-space point and raw event through dispatchTouch, fetching the current layer from the view
 * model at each call. Finger up fades both loupe views and clears showingMagnify, so the next down
 * fades them in again. Taps fall through to the listener interface's default implementation.
 */
package com.elrovio.studio;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.elrovio.util.ViewUtils;

public final class MagnifyGestureHandler implements GestureDispatchLayer.GestureListener {
    final StudioLayerViewModel scrollViewModel;
    final MagnifyComponent magnifyComponent;

    MagnifyGestureHandler(StudioLayerViewModel studioLayerViewModel,@NonNull MagnifyComponent magnifyComponent$outer) {
        this.scrollViewModel = studioLayerViewModel;
        this.magnifyComponent = magnifyComponent$outer;
    }

    @Override
    public void onFingerDown(float f, float f2, @NonNull MotionEvent motionEvent) {
        MagnifyComponent.dispatchTouch(this.magnifyComponent,f, f2, motionEvent, scrollViewModel.getLayer());
    }

    @Override
    public void onFingerMove(float f, float f2, @NonNull MotionEvent motionEvent) {
        MagnifyComponent.dispatchTouch(this.magnifyComponent,f, f2, motionEvent, scrollViewModel.getLayer());
    }

    @Override
    public void onFingerScroll(float f, float f2, @NonNull MotionEvent motionEvent) {
        MagnifyComponent.dispatchTouch(this.magnifyComponent,f, f2, motionEvent, scrollViewModel.getLayer());
    }

    @Override
    public void onFingerUp(float f, float f2,  boolean z,
                           boolean z2, @Nullable MotionEvent motionEvent) {
        // Runs wherever the finger lifts. The MotionEvent may be null here and is not read.
        MagnifyGLView magnifyTextureView = this.magnifyComponent.getMagnifyTextureView();
        if (magnifyTextureView != null) {
            ViewUtils.fadeOut(magnifyTextureView);
        }
        ViewUtils.fadeOut(this.magnifyComponent.getMagnifyDecorateView());
        this.magnifyComponent.setShowingMagnify(false);
    }

    @Override
    public void onTap( float f, float f2, @NonNull MotionEvent motionEvent) {
        GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, f, f2, motionEvent);
    }
}
