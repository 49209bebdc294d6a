/*
 * Configures the video-picture tips dialog. One shared stateless instance sets the title, adds a
 * positive button whose click runs DismissDialogAction, shows the dialog as a bottom sheet and
 * turns on the close control.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfigureDialogAction extends Lambda implements Function1 {
    public static final ConfigureDialogAction INSTANCE;

    static {
        ANRTrace.e(36511);
        INSTANCE = new ConfigureDialogAction();
        ANRTrace.a(36511);
    }

    ConfigureDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object videoPictureTipsDialogConfig) {
        ANRTrace.e(36509);
        // The generic Kotlin entry casts its argument and returns Unit, so an argument that is not
        // a VideoPictureTipsDialogConfig fails with ClassCastException.
        invoke((VideoPictureTipsDialogConfig) videoPictureTipsDialogConfig);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(36509);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(36510);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        XDialogKt.setTitle(receiver, "BeautyPlus Dialog");
        // The null argument together with mask 1 makes Kotlin's default-argument bridge fill in
        // that argument's default value.
        XDialogKt.addPositiveButton$default(receiver, null, DismissDialogAction.INSTANCE, 1, null);

        XDialogKt.popupBottomSheet(receiver);

        receiver.setShowClose(true);
        ANRTrace.a(36510);
    }
}
