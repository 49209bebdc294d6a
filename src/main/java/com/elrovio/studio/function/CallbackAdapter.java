/*
 * Adapts a one-argument Kotlin function to a dialog dismiss listener and passes it the cancelled
 * dialog.
 */
package com.elrovio.studio.function;

import com.elrovio.widget.dialog.common.DismissListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

final class CallbackAdapter implements DismissListener {
    private final Function1 callback;

    CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(BaseDialog<?> dialog) {
        // Throws if the function returns null.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(dialog), "invoke(...)");
    }
}
