package com.elrovio.widget.dialog.common;

import framework.dialog.BaseDialog;

/**
 * Lets the next network error dialog show once this one is gone, then runs the caller's callback.
 */
final class NetworkErrorDismissListener implements DismissListener {
    private final Runnable runnable;

    NetworkErrorDismissListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel(BaseDialog<?> dialog) {
        // Every close ends here, because DismissListener's default onDismiss calls onCancel.
        CommonDialog.runAfterDismiss(runnable, dialog);
    }
}
