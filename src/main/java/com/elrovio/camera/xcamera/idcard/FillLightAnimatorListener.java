/*
 * Hides the fill-light view once its fade-out finishes or is cancelled, so the flash does not stay
 * on screen. It reaches the view through the observer's cover binding at callback time.
 */
package com.elrovio.camera.xcamera.idcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

public final class FillLightAnimatorListener extends AnimatorListenerAdapter {

    final FillLightObserver observer;

    FillLightAnimatorListener(FillLightObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
        ANRTrace.e(25021);
        super.onAnimationCancel(animation);
        View fillLightView = observer.cover.getMViewBinding().mVFillLight;
        ViewUtils.gone(fillLightView);
        ANRTrace.a(25021);
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        ANRTrace.e(25022);
        super.onAnimationEnd(animation);
        View fillLightView = observer.cover.getMViewBinding().mVFillLight;
        ViewUtils.gone(fillLightView);
        ANRTrace.a(25022);
    }
}
