/*
 * A text view that is shown and then fades from full opacity to none over 300 ms, after a delay,
 * and ends hidden. showThenFade makes it visible and posts a fade with a 3000 ms delay.
 * fadeOutAfter starts the same fade with the caller's delay. Both the fade and hideImmediately do
 * nothing while the fade is running. The alpha animator is built once and reused.
 */
package com.elrovio.camera.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.res.ANRTrace;

/**
 * 闪现后慢慢消失掉
 */
public class BreathTextView extends androidx.appcompat.widget.AppCompatTextView {

    private ObjectAnimator alphaAnimator;

    public BreathTextView(Context context) {
        this(context, null);
    }

    public BreathTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showThenFade() {
        ANRTrace.e(31278);
        setVisibility(View.VISIBLE);
        // Posting with zero delay runs the fade start on a later pass of the view's message queue,
        // after the visibility change has been applied.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(21826);
                animateFadeOut(BreathTextView.this, 3000);
                ANRTrace.a(21826);
            }
        }, 0);
        ANRTrace.a(31278);
    }


    private void startFadeOut(int delayMills) {
        ANRTrace.e(31280);
        if (alphaAnimator == null) {
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alphaAnimator.setDuration(300);
            // The start delay is fixed the first time the animator is built; later calls with
            // other delays are ignored. For example, after showThenFade has used 3000,
            // fadeOutAfter(1000) still waits 3000 ms.
            alphaAnimator.setStartDelay(delayMills);
        }
        alphaAnimator.start();
        // A new listener is added on each start and the old ones stay, so they pile up; each hides
        // the view on end and restores full alpha for the next show.
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ANRTrace.e(20728);

                ANRTrace.a(20728);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ANRTrace.e(20729);
                setVisibility(View.GONE);
                // Alpha goes back to 1 so that the next show starts from full opacity.
                setAlpha(1f);
                ANRTrace.a(20729);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ANRTrace.e(20730);

                ANRTrace.a(20730);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                ANRTrace.e(20731);

                ANRTrace.a(20731);
            }
        });
        ANRTrace.a(31280);
    }

    public void hideImmediately() {
        ANRTrace.e(31279);
        // isRunning becomes true only after the start delay has passed, so during the delay this
        // still hides the view, and the pending fade later ends with GONE as well.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            ANRTrace.a(31279);
            return;
        }
        setVisibility(GONE);
        ANRTrace.a(31279);
    }

    public void fadeOutAfter(int delayMills) {
        ANRTrace.e(31281);
        // As in hideImmediately, the running check does not cover the start-delay period, so a
        // call during the delay starts the animator again.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            ANRTrace.a(31281);
            return;
        }
        startFadeOut(delayMills);
        ANRTrace.a(31281);
    }

    private static void animateFadeOut(final BreathTextView view, final int delayMills) {

        ANRTrace.e(31282);
        view.startFadeOut(delayMills);
        ANRTrace.a(31282);
    }
}
