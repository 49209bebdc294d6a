package com.elrovio.widget.dialog.common;

import android.app.Activity;

import framework.dialog.BaseDialog;

/**
 * Cancel button of the permission dialog: without the permission the page can't work, so the
 * home page is brought back.
 */
final class PermissionCancelListener implements DialogActionListener {
    private final Activity activity;

    PermissionCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(BaseDialog<?> dialog) {
        // The dialog goes to restartHome along with the activity; the button offers no other
        // choice.
        CommonDialog.restartHome(activity, dialog);
    }
}
