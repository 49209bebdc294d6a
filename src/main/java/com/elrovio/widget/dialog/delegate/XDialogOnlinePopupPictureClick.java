/*
 * Handles a click on the popup's picture. When $config carries a non-empty deeplink, it dismisses
 * the dialog held by the content lambda and passes the link to the builder's $dispatchFun.
 * Otherwise the click does nothing and the dialog stays open. Both the config and the dialog are
 * reached through the XDialogOnlinePopupContent that created this handler.
 */
package com.elrovio.widget.dialog.delegate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.home.entity.PopupConfig;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that dispatches the popup config's link.
 */
final class XDialogOnlinePopupPictureClick extends Lambda implements Function1 {
    /**
     * The content lambda that built this handler; its this$0 gives $config and $dispatchFun, and
     * its $this_XDialog gives the dialog to dismiss.
     */
    final XDialogOnlinePopupContent this$0;

    XDialogOnlinePopupPictureClick(XDialogOnlinePopupContent xDialogOnlinePopupContent) {
        super(1);
        this.this$0 = xDialogOnlinePopupContent;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(20227);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(20227);
        return unit;
    }

    /**
     * The argument is only null-checked; the dialog dismissed is the content lambda's
     * $this_XDialog, not this argument.
     */
    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(20228);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "it");
        PopupConfig popupConfig = this.this$0.this$0.$config;
        if (popupConfig != null) {
            String deeplink = popupConfig.getDeeplink();
            if (deeplink != null) {
                // Empty links are treated as missing, so the dialog stays open and nothing is
                // dispatched.
                if (TextUtils.isEmpty(deeplink)) {
                    deeplink = null;
                }
                if (deeplink != null) {
                    ((CommonDialog) this.this$0.$this_XDialog).getDialog().dismiss();
                    // Runs after the dismiss, so the dispatched action starts with the dialog
                    // already closing.
                    this.this$0.this$0.$dispatchFun.invoke(deeplink);
                }
            }
        }
        ANRTrace.end(20228);
    }
}
