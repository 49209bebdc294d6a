/*
 * A stateless dialog click listener, kept as one INSTANCE built in the static initializer, whose
 * onClick treats the clicked dialog as a CommonDialog and dismisses it.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import framework.dialog.BaseDialog;

final class DialogDismissListener implements DialogClickListener {
    public static final DialogDismissListener INSTANCE;

    static {
        ANRTrace.begin(13542);
        INSTANCE = new DialogDismissListener();
        ANRTrace.end(13542);
    }

    @Override
    public final void onClick(@NonNull BaseDialog<?> obj) {
        ANRTrace.begin(13541);
        // The null check throws before dismiss is reached, so dismiss only ever runs on a non-null
        // dialog that is also a CommonDialog.
        Intrinsics.checkNotNullParameter(obj, "obj");
        ((CommonDialog) obj).dismiss();
        ANRTrace.end(13541);
    }
}
