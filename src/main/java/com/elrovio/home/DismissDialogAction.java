/*
 * Closes the dialog whose positive button was pressed. ConfigureDialogAction registers this shared
 * instance as that button's action, and invoking it dismisses the fragment passed in.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE;

    static {
        ANRTrace.e(4056);
        INSTANCE = new DismissDialogAction();
        ANRTrace.a(4056);
    }

    DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object delegateDialogFragment) {
        ANRTrace.e(4054);
        invoke((DelegateDialogFragment) delegateDialogFragment);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(4054);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.e(4055);
        // The fragment is cast to CommonDialog before dismiss, so a DelegateDialogFragment that is
        // not a CommonDialog throws ClassCastException.
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog) it).dismiss();
        ANRTrace.a(4055);
    }
}
