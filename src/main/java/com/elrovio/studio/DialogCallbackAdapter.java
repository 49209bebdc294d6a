/*
 * Adapts a Kotlin one-argument function to DialogActionListener: each onAction call hands the
 * BaseDialog to that function, which runs once per call, and its return value is dropped once it
 * passes the null check.
 */
package com.elrovio.studio;

import com.elrovio.widget.dialog.common.DialogActionListener;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

final class DialogCallbackAdapter implements DialogActionListener {
    private final Function1 action;

    DialogCallbackAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        ANRTrace.enter(1694);
        // Intrinsics.checkNotNullExpressionValue rejects a null result from the action.
        Object result = this.action.invoke(dialog);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        ANRTrace.exit(1694);
    }
}
