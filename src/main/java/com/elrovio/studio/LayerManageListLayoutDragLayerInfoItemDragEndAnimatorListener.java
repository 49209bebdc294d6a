/*
 * Adapter for android.animation listeners that acts only on onAnimationEnd, where it detaches
 * itself from the focus view's animator and sets the view's elevation through ViewUtils.dpToPx.
 */
package com.elrovio.studio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

/**
 * Runs when the drag-end animation finishes and leaves the focus view slightly raised at 1dp
 * elevation.
 */
public final class LayerManageListLayoutDragLayerInfoItemDragEndAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The frame whose focus view is animated, captured at construction, so one listener serves one
     * frame.
     */
    final LayerItemFrame itemFrame;

    LayerManageListLayoutDragLayerInfoItemDragEndAnimatorListener(LayerItemFrame layerItemFrame) {
        super();
        this.itemFrame = layerItemFrame;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(@NonNull Animator animation) {
        ANRTrace.e(8452);
        // Removes itself from the view's shared animator, so later animations on the same view do
        // not fire it again.
        itemFrame.getFocusView().animate().setListener(null);
        itemFrame.getFocusView().setElevation(ViewUtils.dpToPx(1));
        ANRTrace.a(8452);
    }
}
