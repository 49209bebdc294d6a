/*
 * Offers ways out of a shortcut error: a link that opens a web guide page, and two taps that
 * simply dismiss. The guide path starts WebActivity with the page address in the "url" extra and
 * then dismisses. dismiss is overridden so the listener from setDismissListener hears every
 * dismissal made through it, including the guide path.
 */
package com.elrovio.autocamera;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.databinding.DialogShortcutErrorBinding;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.res.provider.ResLAYOUT;

import framework.dialog.BaseDialog;

public class ShortcutErrorDialog extends BaseDialog<DialogShortcutErrorBinding> {

    /**
     * Optional; while null, dismissals go unreported.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected void initViews() {
        binding.shortcutText.setOnClickListener(new OpenGuideListener(this));
        binding.firstText.setOnClickListener(new CloseListener(this));
        binding.contentLayout.setOnClickListener(new DismissListener(this));
        binding.rootLayout.setOnClickListener(AbCodeItem.INSTANCE);
    }

    @Override
    protected int getLayoutId() {
        return ResLAYOUT.dialog_shortcut_error;
    }

    public void onGuideClicked(View view) {
        openDesktopGuide(view);
    }

    public void onCloseClicked(View view) {
        dismissFromClose(view);
    }

    public void onConfirmClicked(View view) {
        dismissFromConfirm(view);
    }

    /**
     * Needs an attached activity; when getActivity returns null nothing opens and the dialog stays
     * up.
     */
    private void openDesktopGuide(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, WebActivity.class);
            String url;
            // The host is chosen by AppTools.isTestFeatureDisabled; the path is the same for both,
            // and the lang parameter comes from LanguageUtil.getLanguage with its second argument
            // true.
            if (AppTools.isTestFeatureDisabled()) {
                url = "https://h5-beta.desktop-guide.example/2020/add-desktop-guide/?lang=" + LanguageUtil.getLanguage(getContext(), true);
            } else {
                url = "https://h5.desktop-guide.example/2020/add-desktop-guide/?lang=" + LanguageUtil.getLanguage(getContext(), true);
            }
            intent.putExtra("url", url);
            // Launching before dismissing keeps the dialog attached to its activity while
            // startActivity runs.
            startActivity(intent);
            dismiss();
        }
    }

    private void dismissFromClose(View view) {
        dismiss();
    }

    private void dismissFromConfirm(View view) {
        dismiss();
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Notifies after the base dismissal, once per call; dismissals that bypass this method are not
     * reported to the listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
        }
    }

    /** Opens the web guide. */
    private static final class OpenGuideListener implements View.OnClickListener {
        private final ShortcutErrorDialog dialog;

        OpenGuideListener(ShortcutErrorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onGuideClicked(view);
        }
    }

    /** Closes the dialog. */
    private static final class CloseListener implements View.OnClickListener {
        private final ShortcutErrorDialog dialog;

        CloseListener(ShortcutErrorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onCloseClicked(view);
        }
    }

    /** Confirms and closes the dialog. */
    private static final class DismissListener implements View.OnClickListener {
        private final ShortcutErrorDialog dialog;

        DismissListener(ShortcutErrorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.onConfirmClicked(view);
        }
    }

    /** Swallows taps on the root so they do nothing. */
    private static final class AbCodeItem implements View.OnClickListener {
        static final AbCodeItem INSTANCE = new AbCodeItem();

        @Override
        public void onClick(View view) {
        }
    }
}
