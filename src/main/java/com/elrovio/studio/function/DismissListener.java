/*
 * A single shared dialog action that closes whatever dialog it is handed, for use wherever a
 * DialogActionListener is expected.
 */
package com.elrovio.studio.function;

import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;
import com.res.ANRTrace;

import framework.dialog.BaseDialog;

final class DismissListener implements DialogActionListener {
    public static final DismissListener INSTANCE;

    static {
        ANRTrace.e(379);
        INSTANCE = new DismissListener();
        ANRTrace.a(379);
    }

    DismissListener() {
    }

    /**
     * The incoming dialog must be a CommonDialog; any other BaseDialog fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void onAction(BaseDialog<?> baseDialog) {
        ANRTrace.e(378);
        ((CommonDialog) baseDialog).dismiss();
        ANRTrace.a(378);
    }
}
