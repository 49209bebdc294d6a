/*
 * Receives the dialog fragment and hands it to showVideoPictureTips, together with a new content
 * builder bound to that same fragment. The untyped invoke casts its argument, forwards it to the
 * typed one and returns Unit.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Entry for the app update dialog. It holds no state, so one shared instance is used.
 */
final class XDialogAppUpdateBuilder extends Lambda implements Function1 {
    public static final XDialogAppUpdateBuilder INSTANCE;

    static {
        ANRTrace.e(2843);
        INSTANCE = new XDialogAppUpdateBuilder();
        ANRTrace.a(2843);
    }

    XDialogAppUpdateBuilder() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(2841);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(2841);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(2842);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // A new content object is made on each call, because it keeps this receiver for the update
        // button.
        XDialogKt.showVideoPictureTips(receiver, new XDialogAppUpdateContent(receiver));
        ANRTrace.a(2842);
    }
}
