/*
 * Supplies the video-picture tips dialog. Each invoke call asks buildDialog for a
 * DelegateDialogFragment built with DialogBuilderAction, which in turn applies
 * ConfigureDialogAction.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogCreator extends Lambda implements Function0 {
    public static final DialogCreator INSTANCE;

    static {
        ANRTrace.e(30377);
        INSTANCE = new DialogCreator();
        ANRTrace.a(30377);
    }

    DialogCreator() {
        // Arity 0, because the function takes no arguments and only returns the dialog.
        super(0);
    }

    @NonNull
    public final DelegateDialogFragment createDialog() {
        ANRTrace.e(30376);
        DelegateDialogFragment buildDialog = XDialogKt.buildDialog(DialogBuilderAction.INSTANCE);
        ANRTrace.a(30376);
        return buildDialog;
    }

    @Override
    public Object invoke() {
        ANRTrace.e(30375);
        DelegateDialogFragment dialog = createDialog();
        ANRTrace.a(30375);
        return dialog;
    }
}
