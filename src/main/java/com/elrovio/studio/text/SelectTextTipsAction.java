/*
 * Shows a short toast with the select-text tip string when called, exposed as one shared
 * no-argument Kotlin function object.
 */
package com.elrovio.studio.text;

import app.toast.ToastUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelectTextTipsAction extends Lambda implements Function0 {
    public static final SelectTextTipsAction INSTANCE;

    static {
        ANRTrace.e(9896);
        INSTANCE = new SelectTextTipsAction();
        ANRTrace.a(9896);
    }

    SelectTextTipsAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ANRTrace.e(9894);
        invoke_2();
        Object obj = Unit.INSTANCE;
        ANRTrace.a(9894);
        return obj;
    }

    /**
     * Does the work for invoke, which then returns Unit so this object fits anywhere a Function0
     * is expected.
     */
    public final void invoke_2() {
        ANRTrace.e(9895);
        ToastUtils.showShortRes(ResSTRING.t_edit_text_select_text_tips);
        ANRTrace.a(9895);
    }
}
