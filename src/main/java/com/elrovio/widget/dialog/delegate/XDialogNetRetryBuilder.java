/*
 * Receives the dialog fragment and passes it to showVideoPictureTips with a new content builder
 * that holds this object. The retry click later reaches $onClick through that content.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Entry for the network retry dialog. It captures the caller's onClick, so each call needs a new
 * instance rather than a shared one.
 */
final class XDialogNetRetryBuilder extends Lambda implements Function1 {
    /**
     * Called by the retry click with the dialog fragment, after the dialog is dismissed.
     */
    final Function1 $onClick;

    XDialogNetRetryBuilder(Function1 function1) {
        super(1);
        this.$onClick = function1;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(23791);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(23791);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(23792);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The content keeps this builder, not the fragment.
        XDialogKt.showVideoPictureTips(receiver, new XDialogNetRetryContent(this));
        ANRTrace.a(23792);
    }
}
