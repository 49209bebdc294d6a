/*
 * A stateless handler that only dismisses the dialog fragment passed to it, shared through the
 * INSTANCE made in the static initializer. The untyped invoke casts to DelegateDialogFragment,
 * calls the typed one and returns Unit.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default positive action: only dismisses the dialog, with no callback.
 */
final class XDialogDefaultPositiveClick extends Lambda implements Function1 {
    public static final XDialogDefaultPositiveClick INSTANCE;

    static {
        ANRTrace.begin(6405);
        INSTANCE = new XDialogDefaultPositiveClick();
        ANRTrace.end(6405);
    }

    XDialogDefaultPositiveClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(6403);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(6403);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(6404);
        // Null is rejected here with an exception. The fragment must also extend CommonDialog, or
        // the next cast throws ClassCastException.
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        ((CommonDialog) delegateDialogFragment).dismiss();
        ANRTrace.end(6404);
    }
}
