/*
 * Handles the confirm button: it dismisses the popup, then hands the button's deep link, if there
 * is one, to the dispatch function stored in the builder two links up. It holds the button, the
 * content that created it and the tips config the button was added to.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.home.entity.PopupConfig;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm-button handler for an online popup; the captured confirm button supplies its own link.
 */
final class XDialogOnlinePopupConfirmClick extends Lambda implements Function1 {
    /**
     * The button entry from the popup config, which supplies the link.
     */
    final PopupConfig.ConfirmButton $confirm;
    final VideoPictureTipsDialogConfig $this_VideoPictureTips$inlined;
    /**
     * The content builder; its this$0 is the builder that holds $dispatchFun.
     */
    final XDialogOnlinePopupContent this$0;

    XDialogOnlinePopupConfirmClick(PopupConfig.ConfirmButton confirmButton, XDialogOnlinePopupContent xDialogOnlinePopupContent, VideoPictureTipsDialogConfig videoPictureTipsDialogConfig) {
        super(1);
        this.$confirm = confirmButton;
        this.this$0 = xDialogOnlinePopupContent;
        this.$this_VideoPictureTips$inlined = videoPictureTipsDialogConfig;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(4848);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(4848);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(4848);
        // A null fragment throws here, and the dismiss cast needs a CommonDialog.
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        ((CommonDialog) delegateDialogFragment).dismiss();
        // The link is read once, so the null check and the dispatch see the same value.
        String deeplink = this.$confirm.getDeeplink();
        if (deeplink != null) {
            // A null link does nothing after dismissal; an empty one still reaches the dispatcher
            // and opens the web page.
            this.this$0.this$0.$dispatchFun.invoke(deeplink);
        }
        ANRTrace.end(4848);
    }
}
