/*
 * Forwards each click to ArGuideDialog.handleFirstClick, passing the view that was clicked.
 */
package com.elrovio.widget.dialog.common;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ArGuideDialog dialog;
    public ConfirmClickListener(ArGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.handleFirstClick(it);
    }
}
