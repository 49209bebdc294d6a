/*
 * Captures a tips dialog's title, content, button labels, click callbacks, mode and close flag.
 * When invoked with a DelegateDialogFragment, it shows the video/picture tips layout through
 * XDialogKt.showVideoPictureTips. It hands that call an XDialogTipsContent that reads these fields
 * back. The content lambda and its button handlers all reach the values through this instance, so
 * they stay as they were at construction.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the tips arguments so the nested lambdas can read them when the dialog is built.
 */
final class XDialogTipsBuilder extends Lambda implements Function1 {
    /**
     * Copied to the config's close flag by the content lambda.
     */
    final boolean $closeEnable;
    /**
     * Added as the dialog's only content line; may be null.
     */
    final String $content;
    /**
     * Passed unchanged to setType on the config.
     */
    final int $mode;
    /**
     * Negative label; null falls back to the cancel string.
     */
    final String $negative;
    /**
     * May be null; a negative click then only dismisses.
     */
    final Function1 $negativeClick;
    /**
     * Positive label; null falls back to the ok string.
     */
    final String $positive;
    /**
     * May be null; a positive click then only dismisses.
     */
    final Function1 $positiveClick;
    final String $title;

    /**
     * Constructor order places positiveClick before negative, matching the call in buildTips.
     */
    XDialogTipsBuilder(String str, String str2, String str3, Function1 function1, String str4, Function1 function12, int i, boolean z) {
        super(1);
        this.$title = str;
        this.$content = str2;
        this.$positive = str3;
        this.$positiveClick = function1;
        this.$negative = str4;
        this.$negativeClick = function12;
        this.$mode = i;
        this.$closeEnable = z;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.begin(38305);
        invoke((DelegateDialogFragment) obj);
        Unit unit = Unit.INSTANCE;
        ANRTrace.end(38305);
        return unit;
    }

    /**
     * The receiver is the dialog being built; a null receiver fails the parameter check before
     * anything is shown.
     */
    public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
        ANRTrace.begin(38306);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "$receiver");
        // Every tips dialog uses the video/picture tips layout with its own config.
        XDialogKt.showVideoPictureTips(delegateDialogFragment, new XDialogTipsContent(this));
        ANRTrace.end(38306);
    }
}
