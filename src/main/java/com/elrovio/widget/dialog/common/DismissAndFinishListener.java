package com.elrovio.widget.dialog.common;

import android.app.Activity;

import framework.dialog.BaseDialog;

/**
 * Cancel button of the camera/album access dialog: closes the dialog and the page that needs access.
 */
final class DismissAndFinishListener implements DialogActionListener {
    private final Activity activity;

    DismissAndFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(BaseDialog<?> dialog) {
        // CommonDialog does both the closing and the finishing; this class only keeps the activity
        // for it.
        CommonDialog.dismissAndFinish(activity, dialog);
    }
}
