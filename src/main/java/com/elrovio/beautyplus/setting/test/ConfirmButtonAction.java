/*
 * Acts as the confirm-button handler for the test dialog: a single stateless function object that
 * dismisses the dialog it receives and shows a long "confirm" toast. The untyped invoke casts its
 * argument and returns Unit, so the object can be passed wherever a one-argument Kotlin function
 * is expected.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import app.toast.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmButtonAction extends Lambda implements Function1 {
    public static final ConfirmButtonAction INSTANCE;

    @Override
    public Object invoke(Object o) {
        ANRTrace.enter(18200);
        invoke((DelegateDialogFragment) o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(18200);
        return unit;
    }

    /**
     * The fragment must be a CommonDialog, or the cast throws ClassCastException. A null argument
     * throws first, in checkNotNullParameter.
     */
    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.enter(18201);
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog)it).dismiss();
        ToastUtils.showLongFormatted("confirm");
        ANRTrace.exit(18201);
    }

    static {
        ANRTrace.enter(18202);
        INSTANCE = new ConfirmButtonAction();
        ANRTrace.exit(18202);
    }

    /**
     * The arity of 1 passed to Lambda matches the single argument of invoke.
     */
    ConfirmButtonAction() {
        super(1);
    }
}
