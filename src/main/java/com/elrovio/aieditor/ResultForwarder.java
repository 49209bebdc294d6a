/*
 * Adapts a dialog click to the activity: clicking hands the stored path and the clicked dialog to
 * exitAfterSaveTrue.
 */
package com.elrovio.aieditor;

import com.elrovio.widget.dialog.common.DialogClickListener;
import framework.dialog.BaseDialog;

public final class ResultForwarder implements DialogClickListener {

    public final AiEditorProcessActivity activity;
    public final String path;

    public ResultForwarder(AiEditorProcessActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(BaseDialog dialog) {
        activity.exitAfterSaveTrue(path, dialog);
    }
}
