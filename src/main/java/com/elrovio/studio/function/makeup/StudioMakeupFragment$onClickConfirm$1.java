/*
 * One shared Function1 instance that takes a Boolean and returns Unit. Its boolean overload does
 * nothing apart from the trace calls, so the value passed in is ignored.
 */
package com.elrovio.studio.function.makeup;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StudioMakeupFragment$onClickConfirm$1 extends Lambda implements Function1 {
    public static final StudioMakeupFragment$onClickConfirm$1 INSTANCE;

    static {
        ANRTrace.e(36903);
        INSTANCE = new StudioMakeupFragment$onClickConfirm$1();
        ANRTrace.a(36903);
    }

    StudioMakeupFragment$onClickConfirm$1() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(36901);
        // A non-Boolean argument fails with ClassCastException, and null fails with
        // NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        Object obj2 = Unit.INSTANCE;
        ANRTrace.a(36901);
        return obj2;
    }

    public final void invoke(boolean apply) {
        ANRTrace.e(36902);
        ANRTrace.a(36902);
    }
}
