/*
 * Forwards a dialog's dismiss event to the panel it holds, which is how MyArGroupPanel learns that
 * its delete dialog has closed.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.DialogInterface;

public final class MyArGroupPanelDismissListener implements DialogInterface.OnDismissListener {
    public final MyArGroupPanel panel;

    public MyArGroupPanelDismissListener(MyArGroupPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        panel.onDismissed(dialog);
    }
}
