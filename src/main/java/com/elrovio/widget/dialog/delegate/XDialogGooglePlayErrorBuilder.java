/*
 * Receives the dialog fragment and passes it to showVideoPictureTips, with a new content builder
 * holding that fragment. The untyped invoke casts its argument, calls the typed one and returns
 * Unit.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Entry for the camera or album access error dialog. It holds no state, so one shared instance is
 * used.
 */
final class XDialogGooglePlayErrorBuilder extends Lambda implements Function1 {
    public static final XDialogGooglePlayErrorBuilder INSTANCE;

    static {
        ANRTrace.e(37901);
        INSTANCE = new XDialogGooglePlayErrorBuilder();
        ANRTrace.a(37901);
    }

    XDialogGooglePlayErrorBuilder() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(37899);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(37899);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(37900);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // A new content object is built on each call, because it keeps this receiver, whose
        // activity the confirm button uses later.
        XDialogKt.showVideoPictureTips(receiver, new XDialogGooglePlayErrorContent(receiver));
        ANRTrace.a(37900);
    }
}
