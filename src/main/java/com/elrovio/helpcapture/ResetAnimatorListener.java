/*
 * Runs once the intro animator set has finished, reaching the activity through the
 * IntroAnimatorListener it was built with.
 */
package com.elrovio.helpcapture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.res.provider.ResCOLOR;

/**
 * Puts helpPreviewTop back to its resting state after the intro set ends, then hands on to the
 * screen's guide flow.
 */
class ResetAnimatorListener extends AnimatorListenerAdapter {

    final IntroAnimatorListener owner;

    ResetAnimatorListener(IntroAnimatorListener introAnimatorListener) {
        this.owner = introAnimatorListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Alpha 1, scale 1 and zero translation are the neutral values, so the view is
        // untransformed when it is next shown.
        owner.activity.getBinding().helpPreviewTop.setAlpha(1f);
        owner.activity.getBinding().helpPreviewTop.setScaleX(1f);
        owner.activity.getBinding().helpPreviewTop.setScaleY(1f);
        owner.activity.getBinding().helpPreviewTop.setTranslationX(0f);
        owner.activity.getBinding().helpPreviewTop.setTranslationY(0f);
        owner.activity.getBinding().helpPreviewTop.setVisibility(View.GONE);
        ViewGroup topContainer = (ViewGroup) owner.activity.getBinding().toolbar.topContainer;
        // Restores the background that IntroAnimatorListener cleared at the start; showFacePoint
        // is called last, after the views are back in place.
        topContainer.setBackgroundResource(ResCOLOR.color_e6000000);
        owner.activity.showFacePoint();
    }
}
