package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Told when the dialog closes, by a button, the back key or a touch outside. CommonDialog reaches
 * it through onDismiss, which hands on to onCancel.
 */
public interface DismissListener {
    void onCancel(BaseDialog<?> dialog);

    /**
     * By default dismiss goes into onCancel, so both ways of closing reach one method.
     */
    default void onDismiss(BaseDialog<?> dialog) {
        onCancel(dialog);
    }
}
