/*
 * Shows a cancelable dialog with a single confirm button that says editing is unavailable; one
 * shared, stateless instance is passed around as a Runnable, so the dialog is built on whichever
 * thread runs it.
 */
package com.elrovio.util.delegate.process;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;

final class ShowEditUnavailableDialog implements Runnable {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    static final ShowEditUnavailableDialog INSTANCE = new ShowEditUnavailableDialog();

    @Override
    public final void run() {
        ((BaseDialog) new CommonDialog.Builder()
                .setMessage(ResourceUtil.getString(ResSTRING.space_unable_to_edit))
                .setPositiveText(ResourceUtil.getString(ResSTRING.confirm))
                .setCancelable(true)
                .build())
                .showDialog();
    }
}
