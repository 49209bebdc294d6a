/*
 * Acts as the cancel-button handler for the test dialog: a single stateless function object that
 * dismisses the dialog it receives and shows a long "cancel" toast. The untyped invoke casts its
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

final class CancelButtonAction extends Lambda implements Function1 {
    public static final CancelButtonAction INSTANCE;

    @Override
    public Object invoke(Object o) {
        ANRTrace.enter(690);
        invoke((DelegateDialogFragment) o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(690);
        return unit;
    }

    /**
     * The fragment must be a CommonDialog, or the cast throws ClassCastException. A null argument
     * throws first, in checkNotNullParameter.
     */
    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.enter(691);
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog)it).dismiss();
        ToastUtils.showLongFormatted("cancel");
        ANRTrace.exit(691);
    }

    static {
        ANRTrace.enter(692);
        INSTANCE = new CancelButtonAction();
        ANRTrace.exit(692);
    }

    /**
     * The arity of 1 passed to Lambda matches the single argument of invoke.
     */
    CancelButtonAction() {
        super(1);
    }
}
