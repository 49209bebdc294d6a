/*
 * Adapts a Kotlin one-argument function to DismissListener: each onCancel call hands the
 * BaseDialog to that function, which runs once per call, and its return value is dropped once it
 * passes the null check.
 */
package com.elrovio.studio;

import com.elrovio.widget.dialog.common.DismissListener;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

public final class DialogListenerAdapter implements DismissListener {
    private final Function1 action;

    public DialogListenerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(BaseDialog dialog) {
        ANRTrace.enter(28570);
        // Intrinsics.checkNotNullExpressionValue rejects a null result from the action.
        Object result = this.action.invoke(dialog);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        ANRTrace.exit(28570);
    }
}
