/*
 * Shows a dialog whose second icon is loaded from the "imgUrl" argument, and reports when it goes
 * away whether the user left without confirming. The action button only sets confirmed and calls
 * the click listener, leaving dismissal to that listener; the first icon and the header dismiss
 * directly. onDismiss then passes the negation of confirmed to the result callback, so true means
 * dismissed without confirming. Both setters must be called before the dialog is dismissed, or the
 * outcome is not reported.
 */
package com.elrovio.autocamera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.elrovio.beautyplus.databinding.DialogShortcutBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.common.ResultCallback;
import com.res.provider.ResLAYOUT;

import framework.dialog.BaseDialog;

public class ShortcutDialog extends BaseDialog<DialogShortcutBinding> {

    private View.OnClickListener clickListener;
    /**
     * False until the action button is pressed and never reset, so after that every dismissal of
     * this instance reports false.
     */
    private boolean confirmed;

    private ResultCallback<Boolean> resultCallback;

    @Override
    protected void initViews() {
        binding.actionButton.setOnClickListener(new ActionClickListener(this));
        Bundle arguments = getArguments();
        // Without arguments the second icon keeps whatever the layout gives it.
        if (arguments != null) {
            GlideProxy.createBuilder(getContext())
                    .load(arguments.getString("imgUrl"))
                    .into(binding.iconTwo);
        }
        binding.iconOne.setOnClickListener(new PositiveClickListener(this));
        binding.headerLayout.setOnClickListener(new CloseClickListener(this));
        binding.containerLayout.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    protected int getLayoutId() {
        return ResLAYOUT.dialog_shortcut;
    }

    public void onPositiveClicked(View view) {
        confirmAndNotify(view);
    }

    public void onCloseClicked(View view) {
        dismissFromClose(view);
    }

    public void onCancelClicked(View view) {
        dismissFromCancel(view);
    }

    private void confirmAndNotify(View view) {
        // Set before the listener runs, so a listener that dismisses the dialog already sees it
        // confirmed and the callback gets false.
        confirmed = true;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void dismissFromClose(View view) {
        dismiss();
    }

    private void dismissFromCancel(View view) {
        dismiss();
    }

    public void setResultCallback(ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // E.g. closing via the header gives true; confirming and then dismissing gives false.
        if (resultCallback != null) {
            resultCallback.onResult(!confirmed);
        }
    }

    /** The add button confirms. */
    private static final class ActionClickListener implements View.OnClickListener {
        private final ShortcutDialog dialog;

        ActionClickListener(ShortcutDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onPositiveClicked(view);
        }
    }

    /** The close icon closes the dialog. */
    private static final class PositiveClickListener implements View.OnClickListener {
        private final ShortcutDialog dialog;

        PositiveClickListener(ShortcutDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onCloseClicked(view);
        }
    }

    /** A tap outside the card cancels. */
    private static final class CloseClickListener implements View.OnClickListener {
        private final ShortcutDialog dialog;

        CloseClickListener(ShortcutDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onCancelClicked(view);
        }
    }

    /** Swallows taps on the card so they do not reach the layout behind it. */
    private static final class NoOpClickListener implements View.OnClickListener {
        static final NoOpClickListener INSTANCE = new NoOpClickListener();

        @Override
        public void onClick(View view) {
        }
    }
}
