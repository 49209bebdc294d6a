package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Action of a dialog's second (negative) button.
 */
public interface DialogActionListener {
    /**
     * The dialog is passed so the action can dismiss it.
     */
    void onAction(BaseDialog<?> dialog);
}
