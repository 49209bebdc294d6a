/*
 * A stateless handler that dismisses whatever dialog fragment it is given; the single INSTANCE is
 * made in the static initializer. The untyped invoke casts its argument to DelegateDialogFragment,
 * forwards it and returns Unit.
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
 * Default negative action: only dismisses the dialog, with no callback.
 */
final class XDialogDefaultNegativeClick extends Lambda implements Function1 {
    public static final XDialogDefaultNegativeClick INSTANCE;

    static {
        ANRTrace.begin(25619);
        INSTANCE = new XDialogDefaultNegativeClick();
        ANRTrace.end(25619);
    }

    XDialogDefaultNegativeClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(25617);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(25617);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(25618);
        // A null argument throws here before anything else. The argument must also be a
        // CommonDialog, or the cast that follows throws ClassCastException.
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        ((CommonDialog) delegateDialogFragment).dismiss();
        ANRTrace.end(25618);
    }
}
