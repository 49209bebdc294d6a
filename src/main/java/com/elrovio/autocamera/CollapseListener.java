/*
 * Second collapse stage: after the bar's shrink to three times the thumbnail ratios ends, fades
 * and shrinks it onto the thumbnail over 200 ms.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CollapseListener extends AnimatorListenerAdapter {

    final PanelAnimator panel;

    CollapseListener(PanelAnimator panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Translating by thumbnail centre minus bar centre lands the bar's centre on the
        // thumbnail; HideListener removes the bar once this fade ends.
        PanelAnimator.getBinding(panel).bottomBar.animate()
                .setDuration(200)
                .setListener(new HideListener(this))
                .alpha(0f)
                .scaleX(PanelAnimator.getScaleXRatio(panel))
                .scaleY(PanelAnimator.getScaleYRatio(panel))
                .translationX(PanelAnimator.getSourceRect(panel).centerX() - PanelAnimator.getPanelRect(panel).centerX())
                .translationY(PanelAnimator.getSourceRect(panel).centerY() - PanelAnimator.getPanelRect(panel).centerY())
                .start();
        //缩略图再出现
        PanelAnimator.getBinding(panel).ratioIcon.animate().alpha(1f).setDuration(200).start();
    }
}
