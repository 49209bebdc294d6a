/*
 * Chains a help preview animation: when the animation it listens to starts, it swaps
 * helpPreviewBottom for helpPreviewTop and clears the toolbar container's background. When it
 * ends, it plays six supplied animators together as one set and hands that set to a
 * ResetAnimatorListener, which restores the views afterwards.
 */
package com.elrovio.helpcapture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

class IntroAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Read by ResetAnimatorListener, which reaches the binding through this field.
     */
    final HelpSelfieActivity activity;
    final ObjectAnimator alphaAnimator;
    final ObjectAnimator scaleXAnimator;
    final ObjectAnimator scaleYAnimator;
    final ObjectAnimator translationXAnimator;
    final ObjectAnimator translationYAnimator;
    final ObjectAnimator rotateAnimator;

    IntroAnimatorListener(HelpSelfieActivity activity, ObjectAnimator alphaAnimator, ObjectAnimator scaleXAnimator, ObjectAnimator scaleYAnimator, ObjectAnimator translationXAnimator, ObjectAnimator translationYAnimator, ObjectAnimator rotateAnimator) {

        this.activity = activity;
        this.alphaAnimator = alphaAnimator;
        this.scaleXAnimator = scaleXAnimator;
        this.scaleYAnimator = scaleYAnimator;
        this.translationXAnimator = translationXAnimator;
        this.translationYAnimator = translationYAnimator;
        this.rotateAnimator = rotateAnimator;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A new set is built on each end callback, and playTogether starts the six animators at
        // once rather than in sequence.
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, rotateAnimator);
        animatorSet.addListener(new ResetAnimatorListener(IntroAnimatorListener.this));
        animatorSet.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.getBinding().helpPreviewBottom.setVisibility(View.GONE);
        activity.getBinding().helpPreviewTop.setVisibility(View.VISIBLE);
        ViewGroup topContainer = (ViewGroup) activity.getBinding().toolbar.topContainer;
        topContainer.setBackground(null);
    }

}
