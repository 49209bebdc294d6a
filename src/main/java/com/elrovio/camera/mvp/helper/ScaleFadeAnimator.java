/*
 * Plays an intro on two views. targetView gets a bounce that scales it from 0.2 to full size over
 * 500 ms. view can also get a 200 ms fade that first makes it visible and sets it GONE when the
 * fade ends. playIntro queues the fade on view's UI thread before starting the bounce, so the two
 * overlap. Scale values flow from the animator through onScaleUpdate into applyScale.
 */
package com.elrovio.camera.mvp.helper;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

public class ScaleFadeAnimator {
    private View view, targetView;
    private Context context;

    /**
     * Created lazily on the first fade and reused for every later fade.
     */
    private Animation fadeAnimation;

    public ScaleFadeAnimator(Context context, View view, View targetView) {
        this.context = context;
        this.view = view;
        this.targetView = targetView;
    }

    private void applyScale(ValueAnimator animation) {
        // The property names must match the holders built in startBounceScale, or these lookups
        // return no value.
        float scaleX = (float) animation.getAnimatedValue("scaleX");
        float scaleY = (float) animation.getAnimatedValue("scaleY");
        targetView.setScaleX(scaleX);
        targetView.setScaleY(scaleY);
    }

    private void startFadeOut() {
        if (fadeAnimation == null) {
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeAnimation.setDuration(200);
            fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The view is made visible before animating, so a view that an earlier fade left GONE can
        // be faded again.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(fadeAnimation);
    }

    private void startBounceScale() {
        if (targetView == null) {
            return;
        }
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1.0f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1.0f);

        ValueAnimator scaleAnimator = ValueAnimator.ofPropertyValuesHolder(pvh1, pvh2);
        scaleAnimator.addUpdateListener(this::onScaleUpdate);
        // The scale reaches 1.0 with small bounces near the end instead of a smooth stop.
        scaleAnimator.setInterpolator(new BounceInterpolator());
        scaleAnimator.setDuration(500);
        scaleAnimator.setTarget(targetView);
        scaleAnimator.start();
    }

    private void hideLater() {
        // When either field is null the fade is skipped, but playIntro still runs the bounce.
        if (context == null || view == null) {
            return;
        }
        // post defers the fade to a later pass of the view's UI thread queue instead of starting
        // it inline.
        view.post(() -> fadeOut());
    }

    /************************************** 公共方法 **************************************/

    public void onScaleUpdate(ValueAnimator animation) {
        applyScale(animation);
    }


    public void fadeOut() {
        startFadeOut();
    }

    public void playIntro(boolean hideLater) {
        if (hideLater) {
            hideLater();
        }
        startBounceScale();
    }
}
