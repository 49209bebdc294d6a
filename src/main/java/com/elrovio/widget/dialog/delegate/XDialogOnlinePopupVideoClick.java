/*
 * Handles a click on the popup's video. It acts only for popup type 3: it dismisses the clicked
 * dialog, then passes the config's deeplink to $dispatchFun when one is set. Unlike the picture
 * handler, it dismisses the argument itself and skips only a null link, not an empty one.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.home.entity.PopupConfig;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that acts only when the popup type is 3; for any other type the call does nothing.
 */
final class XDialogOnlinePopupVideoClick extends Lambda implements Function1 {
    /**
     * The content lambda that built this handler; through this$0 it reads the popup type, $config
     * and $dispatchFun.
     */
    final XDialogOnlinePopupContent this$0;

    XDialogOnlinePopupVideoClick(XDialogOnlinePopupContent xDialogOnlinePopupContent) {
        super(1);
        this.this$0 = xDialogOnlinePopupContent;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(29885);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(29885);
        return unit;
    }

    /**
     * The popup type is read at click time through the builder, not when the handler is made.
     */
    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(29886);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        // Example: type 3 with a deeplink dismisses and dispatches; type 3 without config still
        // dismisses; type 1 leaves the dialog open.
        if (this.this$0.this$0.$this_createOnlinePopupDialog.getPopupType() == 3) {
            ((CommonDialog) delegateDialogFragment).dismiss();
            PopupConfig popupConfig = this.this$0.this$0.$config;
            if (popupConfig != null) {
                String deeplink = popupConfig.getDeeplink();
                if (deeplink != null) {
                    this.this$0.this$0.$dispatchFun.invoke(deeplink);
                }
            }
        }
        ANRTrace.end(29886);
    }
}
