/*
 * Fills a dialog fragment with content. The shared instance shows the video-picture tips on it and
 * hands over ConfigureDialogAction as the setup block. It returns Unit to Kotlin callers, and
 * DialogCreator passes it to buildDialog.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DialogBuilderAction extends Lambda implements Function1 {
    public static final DialogBuilderAction INSTANCE;

    static {
        ANRTrace.e(2976);
        INSTANCE = new DialogBuilderAction();
        ANRTrace.a(2976);
    }

    DialogBuilderAction() {
        super(1);
    }

    @Override
    public Object invoke(Object delegateDialogFragment) {
        ANRTrace.e(2974);
        // The argument must be a DelegateDialogFragment, or the cast throws ClassCastException.
        invoke((DelegateDialogFragment) delegateDialogFragment);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(2974);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(2975);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Title, buttons and presentation are all set inside ConfigureDialogAction, not here.
        XDialogKt.showVideoPictureTips(receiver, ConfigureDialogAction.INSTANCE);
        ANRTrace.a(2975);
    }
}
