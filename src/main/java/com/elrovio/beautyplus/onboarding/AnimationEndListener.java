/*
 * Spring-animation end callback that removes the outgoing icon from its IconFontTransView and
 * clears that container's previous-icon field once the slide stops.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.dynamicanimation.animation.DynamicAnimation;

import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;

/**
 * anim listener.
 */
final class AnimationEndListener implements DynamicAnimation.OnAnimationEndListener {

    final IconFrontView view;

    final IconFontTransView parent;

    AnimationEndListener(IconFrontView view, IconFontTransView parent) {
        this.view = view;
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        ANRTrace.e(35916);
        this.parent.removeView(this.view);
        IconFontTransView.setPreviousIconView(this.parent, null);
        ANRTrace.a(35916);
    }
}
