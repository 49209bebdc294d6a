/*
 * A shared, stateless click listener that dismisses the dialog it is handed. The static
 * initializer creates the one INSTANCE, which any number of dialogs can reuse.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import framework.dialog.BaseDialog;

final class DialogDismissAltListener implements DialogClickListener {
    public static final DialogDismissAltListener INSTANCE;

    static {
        ANRTrace.begin(23587);
        INSTANCE = new DialogDismissAltListener();
        ANRTrace.end(23587);
    }

    @Override
    public final void onClick(@NonNull BaseDialog<?> obj) {
        ANRTrace.begin(23586);
        // A null dialog is rejected with an exception before the cast. A dialog that is not a
        // CommonDialog fails the cast instead.
        Intrinsics.checkNotNullParameter(obj, "obj");
        ((CommonDialog) obj).dismiss();
        ANRTrace.end(23586);
    }
}
