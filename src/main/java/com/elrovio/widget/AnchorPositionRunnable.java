/*
 * Measures the anchor's centre in the mask's own coordinates. It then rebuilds the mask's clip
 * rectangle around that centre from its X and Y offsets, refreshes the arrow and redraws. It runs
 * once, after GuideMaskView.anchorToView posts it.
 */
package com.elrovio.widget;

import android.view.View;

import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;

final class AnchorPositionRunnable implements Runnable {

    final View anchor;

    final GuideMaskView maskView;

    public final void run() {
        ANRTrace.begin(41485);
        int[] maskLocation = ViewUtils2.getLocationOnScreen(maskView);
        int[] anchorLocation = ViewUtils2.getLocationOnScreen(anchor);
        if (anchorLocation != null) {
            // Subtracting the screen positions makes the centre mask-local. With the mask at (0,
            // 100) and an 80×40 anchor at (40, 300), the centre is (80, 220), and offsets of 30
            // give a clip of (50, 190, 110, 250).
            GuideMaskView.access$setCenterX$p(maskView, anchorLocation[0] - maskLocation[0] + anchor.getWidth() / 2);
            GuideMaskView.access$setCenterY$p(maskView, anchorLocation[1] - maskLocation[1] + anchor.getHeight() / 2);
            GuideMaskView.access$getClipRect$p(maskView).set((float)GuideMaskView.access$getCenterX$p(maskView) - maskView.getOffsetX(), (float)GuideMaskView.access$getCenterY$p(maskView) - maskView.getOffsetY(), (float)GuideMaskView.access$getCenterX$p(maskView) + maskView.getOffsetX(), (float)GuideMaskView.access$getCenterY$p(maskView) + maskView.getOffsetY());
        }

        // This runs even when no anchor position was obtained, so the arrow is then recomputed
        // from the previous clip rectangle.
        maskView.updateArrow();
        maskView.invalidate();
        ANRTrace.end(41485);
    }

    AnchorPositionRunnable(View view, GuideMaskView guideMaskView) {
        this.anchor = view;
        this.maskView = guideMaskView;
    }
}
