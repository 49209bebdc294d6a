package com.elrovio.widget.dialog.common;

import android.app.Activity;

import framework.dialog.BaseDialog;

/**
 * Positive button of the camera/album access dialog: opens this app's system settings.
 */
final class GoToSettingsListener implements DialogClickListener {
    private final Activity activity;
    private final DialogClickListener listener;

    GoToSettingsListener(Activity activity, DialogClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(BaseDialog<?> dialog) {
        // The caller's listener is not called here; it goes to goToAppSettings with the activity
        // and dialog.
        CommonDialog.goToAppSettings(activity, listener, dialog);
    }
}
