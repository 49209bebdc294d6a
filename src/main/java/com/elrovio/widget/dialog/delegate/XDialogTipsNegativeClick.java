/*
 * Handles the negative button of a tips dialog: it dismisses the clicked dialog, then calls the
 * builder's $negativeClick with that dialog when one was given. The callback is reached through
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
 * Negative-button handler for tips dialogs, built from the outer builder's captured values.
 */
final class XDialogTipsNegativeClick extends Lambda implements Function1 {
    /**
     * The content lambda that created this handler; its this$0 is the builder holding
     * $negativeClick.
     */
    final XDialogTipsContent this$0;

    XDialogTipsNegativeClick(XDialogTipsContent xDialogTipsContent) {
        super(1);
        this.this$0 = xDialogTipsContent;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(2999);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(2999);
        return unit;
    }

    /**
     * Dismiss comes before the callback, so the callback receives a dialog already dismissed; with
     * no callback, the click only closes the dialog.
     */
    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(3000);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        ((CommonDialog) delegateDialogFragment).dismiss();
        // Null when the caller gave no negative callback.
        Function1 function1 = this.this$0.this$0.$negativeClick;
        if (function1 != null) {
            function1.invoke(delegateDialogFragment);
        }
        ANRTrace.end(3000);
    }
}
