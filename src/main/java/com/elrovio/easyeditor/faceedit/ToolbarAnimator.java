/*
 * Drives two view animations. The first is a drop-in/lift-out toggle that remembers the view it
 * last showed in currentView. The second is a reusable fade-and-slide that shows a view briefly
 * and then hides it again. setViewVisible swaps the shown view, hiding the previous one at once
 * and animating the new one in, while getCurrentView reports which view the toggle currently
 * considers shown. playShakeAnimation builds its ValueAnimator on first use and passes every frame
 * to applyFadeSlide.
 */
package com.elrovio.easyeditor.faceedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class ToolbarAnimator {
    private static final int ANIM_DURATION = 200;
    /**
     * Pixel offsets converted from 40dp and 20dp once at class load: the vertical distance of the
     * toggle, and half the horizontal travel of the shake.
     */
    private static final int hideOffsetY;
    private static final int slideOffsetX;
    private View currentView;
    private ValueAnimator animator;

    static {
        ANRTrace.begin(9187);
        hideOffsetY = DeviceUtils.dpToPxInt(40.0f);
        slideOffsetX = DeviceUtils.dpToPxInt(20.0f);
        ANRTrace.end(9187);
    }

    /**
     * Expects animated values from 0 to 2. Alpha rises from 0 to 1 over 0–0.5, is left as last set
     * between 0.5 and 1.5, and falls to 0 over 1.5–2. Meanwhile x moves linearly from
     * -slideOffsetX through 0 at value 1 to +slideOffsetX. At 0.25 the view has alpha 0.5 and sits
     * 0.75 × slideOffsetX to the left.
     */
    static void applyFadeSlide(View view, ValueAnimator animator) {
        ANRTrace.begin(9186);
        float value = (float) animator.getAnimatedValue();

        if (value <= 0.5f) {
            view.setAlpha(value * 2);
        } else if (value >= 1.5f) {
            view.setAlpha((2 - value) * 2);
        }

        float v = (value - 1) * ToolbarAnimator.slideOffsetX;
        view.setTranslationX(v);
        ANRTrace.end(9186);
    }

    public void setViewVisible(boolean visible, View view, Runnable endAction) {
        ANRTrace.begin(9183);
        final View lastView = currentView;

        // A show with a null view, or a hide when nothing is shown, changes nothing and does not
        // run endAction.
        if (visible && view != null) {
            if (lastView != null) {
                // The previous view vanishes instantly, without the exit animation.
                lastView.setVisibility(View.GONE);
            }

            // Clears the listener before cancelling, so a hide still running on this view cannot
            // set it GONE or run its end action after it has been shown again.
            view.animate().setListener(null).cancel();
            view.setVisibility(View.VISIBLE);
            view.setTranslationY(-hideOffsetY);
            view.setAlpha(0);

            // On show the end action runs immediately, before the entrance starts; on hide it
            // waits until the fade has finished.
            if (endAction != null) {
                endAction.run();
            }

            view.animate()
                    .translationY(0)
                    .alpha(1)
                    .setDuration(ANIM_DURATION)
                    .setListener(null)
                    .start();
            currentView = view;

        } else if (!visible && lastView != null) {
            lastView.animate().setListener(null).cancel();
            currentView.animate()
                    .translationY(-hideOffsetY)
                    .alpha(0)
                    .setDuration(ANIM_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ANRTrace.begin(39807);
                            lastView.setVisibility(View.GONE);
                            if (endAction != null) {
                                endAction.run();
                            }
                            ANRTrace.end(39807);
                        }
                    })
                    .start();

            // Cleared before the fade ends, so getCurrentView already returns null while the old
            // view is still fading out.
            currentView = null;
        }
        ANRTrace.end(9183);
    }

    public View getCurrentView() {
        ANRTrace.begin(9185);
        View view = currentView;
        ANRTrace.end(9185);
        return view;
    }

    public void playShakeAnimation(View view) {
        ANRTrace.begin(9184);
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 2).setDuration(2000);
            animator.addUpdateListener(animation -> applyFadeSlide(view, animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ANRTrace.begin(8724);
                    view.setVisibility(View.GONE);
                    ANRTrace.end(8724);
                }
            });
        }
        // Cancelling a run in progress fires the end listener, which sets the view GONE; doing
        // this before the VISIBLE call below keeps the restarted view from being hidden.
        animator.cancel();
        view.setVisibility(View.VISIBLE);
        // These starting values match applyFadeSlide at value 0, so the view does not jump before
        // the first frame.
        view.setAlpha(0);
        view.setTranslationX(-slideOffsetX);
        animator.start();
        ANRTrace.end(9184);
    }
}
