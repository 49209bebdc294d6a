package com.elrovio.widget.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragments' common base (framework.dialog.BaseDialog and the dialogs that take a
 * BaseDialogFragment to dismiss).
 */
public class BaseDialogFragment extends DialogFragment {

    /** Whether the dialog is on screen now. */
    public boolean isShowing() {
        // False while there is no dialog yet or any more, since getDialog() is null then.
        return getDialog() != null && getDialog().isShowing();
    }
}
