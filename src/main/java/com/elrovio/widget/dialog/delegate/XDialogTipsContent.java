/*
 * Fills a VideoPictureTipsDialogConfig from the values captured by XDialogTipsBuilder. It sets the
 * title and one content line, then always adds a positive and a negative button. It then copies
 * the mode and close flag and centres the popup. Each button handler gets this instance, so at
 * click time it reaches the builder's callbacks through this$0.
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
 * Fills the tips config from the captured arguments.
 */
final class XDialogTipsContent extends Lambda implements Function1 {
    /**
     * The builder whose captured fields supply every value written here.
     */
    final XDialogTipsBuilder this$0;

    XDialogTipsContent(XDialogTipsBuilder xDialogTipsBuilder) {
        super(1);
        this.this$0 = xDialogTipsBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(31273);
        invoke((VideoPictureTipsDialogConfig) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(31273);
        return unit;
    }

    /**
     * Mutates the receiver only; it is called by the tips layout with the config to fill.
     */
    public final void invoke(@NonNull VideoPictureTipsDialogConfig videoPictureTipsDialogConfig) {
        ANRTrace.begin(31274);
        Intrinsics.checkParameterIsNotNull(videoPictureTipsDialogConfig, "$receiver");
        // Title and content go through as captured, null included; the helpers get the null.
        XDialogKt.setTitle(videoPictureTipsDialogConfig, this.this$0.$title);
        XDialogKt.addContent(videoPictureTipsDialogConfig, this.this$0.$content);
        String str = this.this$0.$positive;
        // Missing button texts fall back to the localized ok and cancel strings, so both buttons
        // are always added: positive first, then negative.
        if (str == null) {
            str = ViewUtils.getString(ResSTRING.ok);
        }
        // Example: a null $positive gives the ok string as the label, while "Save" stays "Save";
        // an empty string is kept as is.
        XDialogKt.addPositiveButton(videoPictureTipsDialogConfig, str, new XDialogTipsPositiveClick(this));
        String str2 = this.this$0.$negative;
        if (str2 == null) {
            str2 = ViewUtils.getString(ResSTRING.cancel);
        }
        XDialogKt.addNegativeButton(videoPictureTipsDialogConfig, str2, new XDialogTipsNegativeClick(this));
        // $mode is copied into the type unchanged, with no range check here.
        videoPictureTipsDialogConfig.setType(this.this$0.$mode);
        videoPictureTipsDialogConfig.setShowClose(this.this$0.$closeEnable);
        // Centre placement is re-applied last, after type and close flag are set.
        XDialogKt.popupCenter(videoPictureTipsDialogConfig);
        ANRTrace.end(31274);
    }
}
