/*
 * Holds an entity, its popup config and a dispatch function. On invoke it passes the dialog
 * fragment to showVideoPictureTips with a content builder that keeps both this builder and the
 * fragment. The confirm click later reads $dispatchFun through the content's this$0.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.home.entity.DialogDataEntity;
import com.elrovio.home.entity.PopupConfig;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an online popup from a DialogDataEntity and its PopupConfig. The captured dispatch
 * function is not used in this class.
 */
final class XDialogOnlinePopupBuilder extends Lambda implements Function1 {
    /**
     * Popup settings for the content builder to read.
     */
    final PopupConfig $config;
    /**
     * Takes the confirm button's deep link; the confirm click reaches it as
     * content.this$0.$dispatchFun.
     */
    final Function1 $dispatchFun;
    /**
     * The entity the popup is made for.
     */
    final DialogDataEntity $this_createOnlinePopupDialog;

    XDialogOnlinePopupBuilder(DialogDataEntity dialogDataEntity, PopupConfig popupConfig, Function1 function1) {
        super(1);
        this.$this_createOnlinePopupDialog = dialogDataEntity;
        this.$config = popupConfig;
        this.$dispatchFun = function1;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(2942);
        invoke((DelegateDialogFragment) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(2942);
        return unit;
    }

    public final void invoke(@NonNull DelegateDialogFragment receiver) {
        ANRTrace.e(2943);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // All the content building is handed to the nested builder, which reads the fields held
        // here.
        XDialogKt.showVideoPictureTips(receiver, new XDialogOnlinePopupContent(this, receiver));
        ANRTrace.a(2943);
    }
}
