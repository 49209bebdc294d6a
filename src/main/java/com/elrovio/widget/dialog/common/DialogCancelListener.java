package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Told when the dialog has been dismissed. CommonDialog reaches it through onCancel, which hands
 * on to onDismiss.
 */
public interface DialogCancelListener {
    void onDismiss(BaseDialog<?> dialog);

    default void onCancel(BaseDialog<?> dialog) {
        onDismiss(dialog);
    }
}
