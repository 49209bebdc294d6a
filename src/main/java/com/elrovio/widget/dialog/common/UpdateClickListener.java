package com.elrovio.widget.dialog.common;

import android.content.Context;

import framework.dialog.BaseDialog;

/**
 * Update button of the "needs a newer version" dialog: opens the app's store page.
 */
final class UpdateClickListener implements DialogClickListener {
    /**
     * Only a Context is kept, so this listener can be built from any context, not just an
     * activity.
     */
    private final Context context;

    UpdateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(BaseDialog<?> dialog) {
        CommonDialog.openGradePage(context, dialog);
    }
}
