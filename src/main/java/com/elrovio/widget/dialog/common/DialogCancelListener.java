package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Told when the dialog is cancelled (back key or touch outside). CommonDialog reaches it through
 * onCancel, which hands on to onDismiss.
 */
public interface DialogCancelListener {
    void onDismiss(BaseDialog<?> dialog);

    /**
     * By default cancel goes on to onDismiss, so implementers need only onDismiss.
     */
    default void onCancel(BaseDialog<?> dialog) {
        onDismiss(dialog);
    }
}
