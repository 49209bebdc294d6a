package com.elrovio.widget.dialog.common;

import android.app.Activity;

import framework.dialog.BaseDialog;

/**
 * Button of the "try again" dialog shown when the camera can't be opened: back to the home page.
 */
final class RetryClickListener implements DialogClickListener {
    private final Activity activity;

    RetryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(BaseDialog<?> dialog) {
        // The click leads home through dismissAndRestartHome; the camera is not opened again here.
        CommonDialog.dismissAndRestartHome(activity, dialog);
    }
}
