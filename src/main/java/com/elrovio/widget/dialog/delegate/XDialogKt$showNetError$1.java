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
final class XDialogKt$showNetError$1 extends Lambda implements Function1 {
    public static final XDialogKt$showNetError$1 INSTANCE;

    static {
        ANRTrace.e(3735);
        INSTANCE = new XDialogKt$showNetError$1();
        ANRTrace.a(3735);
    }

    XDialogKt$showNetError$1() {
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
        XDialogKt.showVideoPictureTips(receiver, XDialogKt$showNetError$1$1.INSTANCE);
        ANRTrace.a(3734);
    }
}
