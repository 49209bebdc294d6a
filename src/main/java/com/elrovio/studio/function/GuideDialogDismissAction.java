/*
 * A stateless one-argument Kotlin function that closes a DelegateDialogFragment with
 * dismissAllowingStateLoss. The cutout guide dialog uses its shared INSTANCE for the later button.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GuideDialogDismissAction extends Lambda implements Function1 {
    public static final GuideDialogDismissAction INSTANCE;

    static {
        ANRTrace.e(284);
        INSTANCE = new GuideDialogDismissAction();
        ANRTrace.a(284);
    }

    GuideDialogDismissAction() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
    }

    /**
     * The generic entry point casts the argument and returns Unit, as Kotlin function types
     * require.
     */
    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(283);
        invoke((DelegateDialogFragment) obj);
        Unit result = Unit.INSTANCE;
        ANRTrace.a(283);
        return result;
    }

    public final void invoke(@NonNull DelegateDialogFragment dialog) {
        ANRTrace.e(283);
        // A null dialog is rejected before the cast, and closing it allows state loss.
        Intrinsics.checkParameterIsNotNull(dialog, "it");
        ((CommonDialog) dialog).dismissAllowingStateLoss();
        ANRTrace.a(283);
    }
}
