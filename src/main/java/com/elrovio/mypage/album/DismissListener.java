/*
 * Shared, stateless dialog action that casts the dialog it receives to CommonDialog and dismisses
 * it. The single instance is built once in the static initializer and reused as a cancel handler.
 */
package com.elrovio.mypage.album;

import androidx.annotation.NonNull;

import framework.dialog.BaseDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;

final class DismissListener implements DialogActionListener {
    public static final DismissListener instance;

    @Override
    public final void onAction(@NonNull BaseDialog<?> obj) {
        ((CommonDialog) obj).dismiss();
    }

    static {
        DismissListener listener = new DismissListener();
        instance = listener;
    }
}
