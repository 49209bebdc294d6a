/*
 * Forwards the dialog passed to onAction to the held helper's onFinishRequested, so pressing a
 * dialog button hands control back to that helper.
 */
package com.elrovio.mypage.album;

import framework.dialog.BaseDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;

public final class DismissDelegate implements DialogActionListener {
    public final AlbumImageUtils.StoragePermissionHelper listener;

    @Override
    public final void onAction(BaseDialog<?> it) {
        listener.onFinishRequested(it);
    }

    public DismissDelegate(AlbumImageUtils.StoragePermissionHelper listener) {
        this.listener = listener;
    }
}
