package com.elrovio.beautyplus.util;

import android.app.Dialog;
import android.view.View;

/**
 * The beta tips dialog's cancel button: it only dismisses the dialog.
 */
final class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
