/*
 * Counts show requests on a dialog. acquire shows it on the first request, and release dismisses
 * it once the count falls to zero, while plain show and dismiss reset the count to one and zero.
 */
package com.elrovio.widget;

import android.content.Context;

import com.elrovio.widget.dialog.BaseDialog;
import com.res.ANRTrace;

/**
 * 可以安全的处理多次 show 与 dismiss 的 Dialog
 */
public class CountedDialog extends BaseDialog {

    private int showCount = 0;

    public CountedDialog (Context context) {
        super (context);
    }

    public CountedDialog (Context context, int theme) {
        super (context, theme);
    }

    @Override
    public void dismiss () {
        ANRTrace.enter(22487);
        showCount = 0;
        super.dismiss ();
        ANRTrace.exit(22487);
    }

    public void release () {
        ANRTrace.enter(22486);
        // Extra release calls are absorbed: the count is clamped at zero and the dialog is
        // dismissed again.
        showCount--;
        if (showCount <= 0) {
            showCount = 0;
            super.dismiss();
        }
        ANRTrace.exit(22486);
    }

    /**
     * Example: acquire, acquire, release leaves the dialog showing with a count of 1; a second
     * release dismisses it.
     */
    public void acquire () {
        ANRTrace.enter(22485);
        showCount++;
        if (showCount == 1) {
            super.show ();
        }
        ANRTrace.exit(22485);
    }

    @Override
    public void show () {
        ANRTrace.enter(22488);
        // A direct show counts as one holder, so a single later release dismisses it.
        showCount = 1;
        super.show ();
        ANRTrace.exit(22488);
    }
}
