/*
 * Forwards each animation frame to the stored FaceEffectsRecyclerView's onAnimatorUpdate, so the
 * list can drive its own animation.
 */
package com.elrovio.easyeditor.widget;

import android.animation.ValueAnimator;

public final class FaceEffectsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FaceEffectsRecyclerView recyclerView;

    public FaceEffectsUpdateListener(FaceEffectsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        recyclerView.onAnimatorUpdate(animator);
    }
}
