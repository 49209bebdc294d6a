/*
 * Uses a ValueAnimator as a plain clock: the animated value is never read, and only its start,
 * repeat and end events run a Runnable. The two factory methods choose one-shot or repeating mode.
 * AnimatorTimer sets up the animator once in its constructor, and start, startDelayed, cancel and
 * isRunning then drive that animator.
 */
package com.elrovio.camera.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.res.ANRTrace;

public class TimerFactory {

    public static AnimatorTimer createOneShot(Runnable callback, long durationMs) {
        ANRTrace.e(22496);
        AnimatorTimer animatorTimer = new AnimatorTimer(durationMs, false, callback);
        ANRTrace.a(22496);
        return animatorTimer;
    }

    public static AnimatorTimer createRepeating(Runnable callback, long interval) {
        ANRTrace.e(22497);
        AnimatorTimer repeat = new AnimatorTimer(interval, true, callback);
        ANRTrace.a(22497);
        return repeat;
    }

    public static class AnimatorTimer {
        private ValueAnimator animator;
        private boolean repeat;
        private Runnable callback;

        public AnimatorTimer(long duration, boolean repeat, Runnable callback) {
            // The single int value only gives the animator something to run for the set duration.
            animator = ValueAnimator.ofInt(0);
            this.repeat = repeat;
            this.callback = callback;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ANRTrace.e(16773);
                    super.onAnimationEnd(animation);
                    // This checks the captured constructor argument, while onAnimationRepeat reads
                    // the field; both always hold the same value because the field is never
                    // reassigned. Cancelling a running one-shot also ends the animator, so the
                    // callback runs then as well.
                    if (!repeat) {
                        if (AnimatorTimer.this.callback != null) {
                            AnimatorTimer.this.callback.run();
                        }
                    }
                    ANRTrace.a(16773);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    ANRTrace.e(16771);
                    super.onAnimationRepeat(animation);
                    if (AnimatorTimer.this.repeat) {
                        if (AnimatorTimer.this.callback != null) {
                            AnimatorTimer.this.callback.run();
                        }
                    }
                    ANRTrace.a(16771);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    ANRTrace.e(16772);
                    super.onAnimationStart(animation);
                    if (AnimatorTimer.this.callback != null) {
                        AnimatorTimer.this.callback.run();
                    }
                    ANRTrace.a(16772);
                }
            });
            // INFINITE with RESTART makes onAnimationRepeat fire once per duration. For example,
            // an interval of 1000 ms gives callbacks at 0, 1000, 2000 ms and so on. onAnimationEnd
            // can then only come from cancel, and the repeat check keeps it silent.
            if (this.repeat) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);

            } else {
                // With a repeat count of 0 the animator runs once, so a one-shot fires the
                // callback at start and at end, one duration after start.
                animator.setRepeatCount(0);
            }
            animator.setDuration(duration);
        }

        public void cancel() {
            ANRTrace.e(32139);
            if (animator != null) {
                animator.cancel();
            }
            ANRTrace.a(32139);
        }

        /**
         * ValueAnimator reports running only after any start delay has passed, so this is false
         * while the delay counts down.
         */
        public boolean isRunning() {
            ANRTrace.e(32142);
            if (animator != null) {
                boolean running = animator.isRunning();
                ANRTrace.a(32142);
                return running;
            }
            ANRTrace.a(32142);
            return false;
        }

        /**
         * Passing 0 clears any delay left over from an earlier startDelayed call, because the
         * delay is set again on every start.
         */
        public void start() {
            ANRTrace.e(32140);
            startDelayed(0L);
            ANRTrace.a(32140);
        }

        public void startDelayed(long startDelay) {
            ANRTrace.e(32141);
            if (animator != null) {
                animator.setStartDelay(startDelay);
                animator.start();
            }
            ANRTrace.a(32141);
        }
    }
}
