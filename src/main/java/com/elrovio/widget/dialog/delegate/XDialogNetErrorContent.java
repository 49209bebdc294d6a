/*
 * Fills the tips config for the network error with an error_network title, a go_it confirm label,
 * the stock negative button and centred placement. It captures nothing, so one INSTANCE made in
 * the static initializer serves every dialog.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Network error content: a title only. The default mask 2 gives the confirm button the default
 * action, the cancel button is stock, and the dialog is centred.
 */
final class XDialogNetErrorContent extends Lambda implements Function1 {
    public static final XDialogNetErrorContent INSTANCE;

    static {
        ANRTrace.e(29508);
        INSTANCE = new XDialogNetErrorContent();
        ANRTrace.a(29508);
    }

    XDialogNetErrorContent() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(29506);
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(29506);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(29507);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        XDialogKt.setTitle(receiver, ViewUtils.getString(ResSTRING.error_network));
        // Only the label is passed. The null in the action slot is not used, because the mask
        // marks that argument as defaulted.
        XDialogKt.addPositiveButton$default(receiver, ViewUtils.getString(ResSTRING.go_it), null, 2, null);
        XDialogKt.addNegativeButton$default(receiver, null, null, 3, null);
        XDialogKt.popupCenter(receiver);
        ANRTrace.a(29507);
    }
}
