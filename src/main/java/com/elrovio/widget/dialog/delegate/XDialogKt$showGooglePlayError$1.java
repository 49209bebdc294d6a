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
final class XDialogKt$showGooglePlayError$1 extends Lambda implements Function1 {
    public static final XDialogKt$showGooglePlayError$1 INSTANCE;

    static {
        ANRTrace.e(37901);
        INSTANCE = new XDialogKt$showGooglePlayError$1();
        ANRTrace.a(37901);
    }

    XDialogKt$showGooglePlayError$1() {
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
        XDialogKt.showVideoPictureTips(receiver, new XDialogKt$showGooglePlayError$1$1(receiver));
        ANRTrace.a(37900);
    }
}
