/*
 * Holds the page, the permissions and the request code until the allow button is clicked, then
 * passes all three, together with the dialog, to CommonDialog.dismissAndRequestPermissions, which
 * does the work.
 */
package com.elrovio.widget.dialog.common;

import android.app.Activity;

import framework.dialog.BaseDialog;

/**
 * Allow button of the permission dialog: asks the system for the permissions again.
 */
final class RequestPermissionsListener implements DialogClickListener {
    private final Activity activity;
    private final String[] permission;
    private final int requestCode;

    RequestPermissionsListener(Activity activity, String[] permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(BaseDialog<?> dialog) {
        CommonDialog.dismissAndRequestPermissions(activity, permission, requestCode, dialog);
    }
}
