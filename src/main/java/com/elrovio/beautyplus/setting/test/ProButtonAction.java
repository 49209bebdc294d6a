/*
 * Acts as the handler for the test dialog's pro button: a single stateless function object that
 * dismisses the dialog it receives and shows a long "pro" toast. The untyped invoke casts its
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

final class ProButtonAction extends Lambda implements Function1 {
    public static final ProButtonAction INSTANCE;

    @Override
    public Object invoke(Object o) {
        ANRTrace.enter(38678);
        invoke((DelegateDialogFragment) o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(38678);
        return unit;
    }

    /**
     * The fragment must be a CommonDialog, or the cast throws ClassCastException. A null argument
     * throws first, in checkNotNullParameter.
     */
    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.enter(38679);
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog)it).dismiss();
        ToastUtils.showLongFormatted("pro");
        ANRTrace.exit(38679);
    }

    static {
        ANRTrace.enter(38680);
        INSTANCE = new ProButtonAction();
        ANRTrace.exit(38680);
    }

    /**
     * The arity of 1 passed to Lambda matches the single argument of invoke.
     */
    ProButtonAction() {
        super(1);
    }
}
