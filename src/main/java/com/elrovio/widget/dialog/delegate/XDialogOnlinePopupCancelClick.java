/*
 * Closes the popup fragment it is given. The untyped invoke casts its argument to
 * DelegateDialogFragment, forwards it to the typed one and returns Unit, so any other argument
 * type throws ClassCastException.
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
 * Negative-button action for the online popup: closes the dialog and nothing more. Stateless, so
 * one shared instance serves every popup.
 */
final class XDialogOnlinePopupCancelClick extends Lambda implements Function1 {
    public static final XDialogOnlinePopupCancelClick INSTANCE;

    static {
        ANRTrace.e(35356);
        // Created once when the class loads, inside its own trace pair.
        INSTANCE = new XDialogOnlinePopupCancelClick();
        ANRTrace.a(35356);
    }

    XDialogOnlinePopupCancelClick() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(35354);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(35354);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.e(35355);
        // A null fragment throws here; a fragment that is not a CommonDialog throws at the cast on
        // dismiss.
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog) it).dismiss();
        ANRTrace.a(35355);
    }
}
