/*
 * Supplies a ScoreDialog listener whose callbacks only open and close a trace, apart from a null
 * check on the context.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.widget.dialog.ScoreDialog;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op listener: score, cancel and skip are ignored, so the dialog has no follow-up action.
 */
public final class CameraTransactionEmptyDialogListener implements ScoreDialog.ScoreDialogListener {
    /**
     * Package-private, so only code in this package can create one.
     */
    CameraTransactionEmptyDialogListener() {
    }

    @Override
    public void onRated(@NonNull Context context, int score) {
        // The score is never read, so any value, including zero or a negative one, has the same
        // effect.
        ANRTrace.e(24872);
        // Only enforces the non-null context contract.
        Intrinsics.checkNotNullParameter(context, "context");
        ANRTrace.a(24872);
    }

    @Override
    public void onClose() {
        ANRTrace.e(24873);
        ANRTrace.a(24873);
    }

    @Override
    public void onOtherAction() {
        ANRTrace.e(24874);
        ANRTrace.a(24874);
    }
}
