/*
 * Fills the tips config for the retry prompt. Its retry button gets a click object that holds this
 * content, so the click can go through this$0 to the builder and its callback.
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
 * Retry prompt content: a title saying the AI editor needs the network, a retry button that runs
 * the caller's callback, the default cancel button, and centred placement.
 */
final class XDialogNetRetryContent extends Lambda implements Function1 {
    /**
     * The builder that made this content and holds the caller's onClick.
     */
    final /* synthetic */ XDialogNetRetryBuilder this$0;

    XDialogNetRetryContent(XDialogNetRetryBuilder xDialogNetRetryBuilder) {
        super(1);
        this.this$0 = xDialogNetRetryBuilder;
    }

    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(11938);
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(11938);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(11939);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        XDialogKt.setTitle(receiver, ViewUtils.getString(ResSTRING.ai_editor_need_network));
        // A new click is made on each build, and it is passed this content rather than the
        // callback itself.
        XDialogKt.addPositiveButton(receiver, ViewUtils.getString(ResSTRING.retry), new XDialogNetRetryClick(this));
        XDialogKt.addNegativeButton$default(receiver, null, null, 3, null);
        // Centred placement comes last.
        XDialogKt.popupCenter(receiver);
        ANRTrace.a(11939);
    }
}
