/*
 * Last collapse stage: once the bar has faded out, sets it GONE so it no longer takes layout space
 * or touches.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideListener extends AnimatorListenerAdapter {

    final CollapseListener owner;

    HideListener(CollapseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PanelAnimator.getBinding(owner.panel).bottomBar.setVisibility(View.GONE);
    }

}
