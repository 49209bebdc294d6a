/*
 * Clears the layout's drag offset when the rebound animator ends, so the next drag starts from
 * zero; the Animator argument is not used.
 */
package com.elrovio.studio.formula;

import android.animation.Animator;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReboundEndListener extends Lambda implements Function1 {
    final ReboundAnimConfigurer configurer;

    ReboundEndListener(ReboundAnimConfigurer reboundAnimConfigurer) {
        super(1);
        this.configurer = reboundAnimConfigurer;
    }


    /**
     * Generic Function1 entry that forwards to the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        ANRTrace.enter(9058);
        invoke((Animator) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(9058);
        return unit;
    }

    public final void invoke(@Nullable Animator animator) {
        ANRTrace.enter(9059);
        DragToSwitchLayout.setOffset(this.configurer.layout, 0.0f);
        ANRTrace.exit(9059);
    }
}
