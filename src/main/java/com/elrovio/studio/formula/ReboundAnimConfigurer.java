/*
 * Configures the rebound animator that DragToSwitchLayout builds through AnimUtils.create: a 100
 * ms accelerating run over the values 1 to 0, with a progress listener that scales the child's
 * translation and an end listener that clears the offset.
 */
package com.elrovio.studio.formula;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.renvozo.common.animutil.AnimatorWrapper;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReboundAnimConfigurer extends Lambda implements Function1 {
    final DragToSwitchLayout layout;

    ReboundAnimConfigurer(DragToSwitchLayout dragToSwitchLayout) {
        super(1);
        this.layout = dragToSwitchLayout;
    }


    /**
     * Generic Function1 entry: casts the argument to AnimatorWrapper and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        ANRTrace.enter(6914);
        invoke((AnimatorWrapper) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(6914);
        return unit;
    }

    public final void invoke(@NonNull AnimatorWrapper anim) {
        ANRTrace.enter(6915);
        Intrinsics.checkNotNullParameter(anim, "$receiver");
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setValues(new float[]{1.0f, 0.0f});
        anim.setDuration(100);
        anim.setOnUpdate(new ReboundProgressListener(this));
        anim.setOnEnd(new ReboundEndListener(this));
        ANRTrace.exit(6915);
    }
}
