/*
 * Moves the layout's first child during the rebound, translating it by the negated offset times
 * the current animated value.
 */
package com.elrovio.studio.formula;

import android.view.View;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReboundProgressListener extends Lambda implements Function1 {
    final ReboundAnimConfigurer configurer;

    ReboundProgressListener(ReboundAnimConfigurer reboundAnimConfigurer) {
        super(1);
        this.configurer = reboundAnimConfigurer;
    }


    @Override
    public Object invoke(Object obj) {
        ANRTrace.enter(33921);
        invoke(((Number) obj).floatValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(33921);
        return unit;
    }

    /**
     * Offset 40 at f = 0.5 gives translation -20; since offset is cleared only at the end, each
     * frame scales the same total down toward 0.
     */
    public final void invoke(float f) {
        ANRTrace.enter(33922);
        View childAt = this.configurer.layout.getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(0)");
        childAt.setTranslationX(-(DragToSwitchLayout.getOffset(this.configurer.layout) * f));
        ANRTrace.exit(33922);
    }
}
