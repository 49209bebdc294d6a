/*
 * Handles the positive button of a tips dialog: it dismisses the clicked dialog, then calls the
 * builder's $positiveClick with that dialog when one was given. The callback is reached through
 * XDialogTipsContent to XDialogTipsBuilder at click time.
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
 * Positive-button handler for tips dialogs, built from the outer builder's captured values.
 */
final class XDialogTipsPositiveClick extends Lambda implements Function1 {
    /**
     * The content lambda that created this handler; its this$0 is the builder holding
     * $positiveClick.
     */
    final XDialogTipsContent this$0;

    XDialogTipsPositiveClick(XDialogTipsContent xDialogTipsContent) {
        super(1);
        this.this$0 = xDialogTipsContent;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(18587);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(18587);
        return unit;
    }

    /**
     * Dismiss comes before the callback, so the callback receives a dialog already dismissed; with
     * no callback, the click only closes the dialog.
     */
    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(18588);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        ((CommonDialog) delegateDialogFragment).dismiss();
        // Null when the caller gave no positive callback.
        Function1 function1 = this.this$0.this$0.$positiveClick;
        if (function1 != null) {
            function1.invoke(delegateDialogFragment);
        }
        ANRTrace.end(18588);
    }
}
