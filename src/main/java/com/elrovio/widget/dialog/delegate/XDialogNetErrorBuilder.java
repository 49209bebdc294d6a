/*
 * Receives the dialog fragment and passes it to showVideoPictureTips with the shared content
 * instance. The untyped invoke casts, forwards and returns Unit.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Entry for the network error dialog. Both this class and its builder hold no state, so each has a
 * single instance.
 */
final class XDialogNetErrorBuilder extends Lambda implements Function1 {
    public static final XDialogNetErrorBuilder INSTANCE;

    static {
        ANRTrace.e(3735);
        INSTANCE = new XDialogNetErrorBuilder();
        ANRTrace.a(3735);
    }

    XDialogNetErrorBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(3733);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(3733);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(3734);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Unlike the other builders, this one makes no new content per call, since the content
        // keeps no fragment and its confirm button uses the default action.
        XDialogKt.showVideoPictureTips(receiver, XDialogNetErrorContent.INSTANCE);
        ANRTrace.a(3734);
    }
}
