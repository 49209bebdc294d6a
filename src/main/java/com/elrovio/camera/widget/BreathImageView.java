/*
 * An image view with two one-shot scale animations and a visibility toggle. pulse shows the view
 * and scales it 1→1.3→1 over 500 ms. fadeOut scales it 1→1.3→0 over 500 ms, then resets the scale
 * to 1 and hides the view. Each animator is created on first use and reused on later calls.
 */
package com.elrovio.camera.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.res.ANRTrace;

public class BreathImageView extends androidx.appcompat.widget.AppCompatImageView {

    private ValueAnimator pulseAnimator;
    private ValueAnimator fadeOutAnimator;
    private boolean fadeStarted;


    public BreathImageView(Context context) {
        this(context, null);
    }

    public BreathImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 渐出一次
     */
    public void fadeOut() {
        ANRTrace.e(22474);
        if (fadeOutAnimator == null) {
            // Despite the name, this changes only the scale, not alpha: the view grows by 30% and
            // then shrinks to nothing.
            fadeOutAnimator = ValueAnimator.ofFloat(1f, 1.3f, 0f);
            fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ANRTrace.e(6883);
                    float value = (float) animation.getAnimatedValue();
                    setScaleY(value);
                    setScaleX(value);
                    ANRTrace.a(6883);
                }
            });
            fadeOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    ANRTrace.e(1009);
                    // Set on start and never cleared anywhere in this class.
                    fadeStarted = true;
                    ANRTrace.a(1009);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ANRTrace.e(1010);
                    // The scale is reset before hiding, so the next pulse or setShown(true) shows
                    // the view at normal size.
                    setScaleX(1f);
                    setScaleY(1f);
                    setVisibility(View.GONE);
                    ANRTrace.a(1010);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    ANRTrace.e(1011);
                    ANRTrace.a(1011);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    ANRTrace.e(1012);
                    ANRTrace.a(1012);
                }
            });
        }
        // The duration is set on every call, before each start.
        fadeOutAnimator.setDuration(500).start();
        ANRTrace.a(22474);
    }

    /**
     * 呼吸一次
     */
    public void pulse() {
        ANRTrace.e(22473);
        if (pulseAnimator == null) {
            // Ends at 1, so the view returns to normal size, unlike fadeOut.
            pulseAnimator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ANRTrace.e(13159);
                    float value = (float) animation.getAnimatedValue();
                    setScaleX(value);
                    setScaleY(value);
                    ANRTrace.a(13159);
                }
            });
        }
        // Makes the view visible before the scale-up, so a pulse after fadeOut hid it shows again.
        setVisibility(View.VISIBLE);
        pulseAnimator.setDuration(500).start();
        ANRTrace.a(22473);
    }

    public void setShown(boolean shown) {
        ANRTrace.e(22475);
        if (shown) {
            // Calls setVisibility only when the state actually changes. A GONE or INVISIBLE view
            // is made VISIBLE, and hiding always uses GONE.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
            }
        }
        ANRTrace.a(22475);
    }
}
