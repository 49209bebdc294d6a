package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Click on a dialog's button; the dialog is handed in so the listener can dismiss it.
 */
public interface DialogClickListener {
    /**
     * The wildcard lets one listener serve a BaseDialog of any type argument.
     */
    void onClick(BaseDialog<?> dialog);
}
