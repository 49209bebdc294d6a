/*
 * Shows how the retry button reaches the caller's callback: from content to builder to $onClick,
 * with each link held as a this$0 field.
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
 * Retry action: closes the dialog and then calls the caller's onClick with the same fragment.
 */
final class XDialogNetRetryClick extends Lambda implements Function1 {
    /**
     * The content that built the retry button; its own this$0 is the builder holding $onClick.
     */
    final /* synthetic */ XDialogNetRetryContent this$0;

    XDialogNetRetryClick(XDialogNetRetryContent xDialogNetRetryContent) {
        super(1);
        this.this$0 = xDialogNetRetryContent;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(26017);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(26017);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment it) {
        ANRTrace.e(26018);
        Intrinsics.checkNotNullParameter(it, "it");
        ((CommonDialog) it).dismiss();
        // The callback runs after dismiss, so the dialog is already closing when the caller's code
        // starts.
        this.this$0.this$0.$onClick.invoke(it);
        ANRTrace.a(26018);
    }
}
