/*
 * A stateless dialog click listener, reached through one shared static instance, that closes the
 * dialog it is given.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

final class CancelDialogAction implements DialogClickListener {
    public static final CancelDialogAction INSTANCE;

    static {
        ANRTrace.e(14134);
        INSTANCE = new CancelDialogAction();
        ANRTrace.a(14134);
    }

    @Override
    public final void onClick(@NonNull BaseDialog<?> baseDialog) {
        ANRTrace.e(14133);
        // Throws before the cast when the dialog is null; the cast then requires a CommonDialog,
        // and any other BaseDialog subtype fails with ClassCastException.
        Intrinsics.checkNotNullParameter(baseDialog, "obj");
        ((CommonDialog) baseDialog).dismiss();
        ANRTrace.a(14133);
    }
}
