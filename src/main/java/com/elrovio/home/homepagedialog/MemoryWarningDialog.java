/*
 * Shows a one-button warning that storage is low when StorageUtils reports less than 100 MB free
 * and the new-home flag in AppSettings is not set. The constructor builds the CommonDialog up
 * front. Cancelling it clears the field, and show3 builds a new one when the field is null. show3
 * marks the new-home flag before showing, and canShow checks that same flag.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.StorageUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DismissListener;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.AppSettings;

public final class MemoryWarningDialog extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;
    @Nullable
    private CommonDialog dialog;

    public MemoryWarningDialog(@NonNull BaseActivity activity) {
        this.activity = activity;
        this.dialog = buildDialog();

    }

    private final CommonDialog buildDialog() {
        CommonDialog dialog =
                new CommonDialog.Builder()
                        .setTitle(null)
                        .setMessage(ResourceUtil.getString(ResSTRING.not_enough_memory))
                        .setPositiveText(ResourceUtil.getString(ResSTRING.dialog_i_konw))
                        .setPositiveListener(null)
                        .setNegativeText(null)
                        .setNegativeListener(null)
                        .setCancelable(true)
                        .setCancelListener((BaseDialog<?> baseDialog) -> {
                            // Dropping the reference makes isShowing2 report false and makes the
                            // next show3 build a fresh dialog.
                            this.setDialog(null);
                        })
                        .build();
        return dialog;
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public boolean canShow() {
        // Both conditions must hold: free space below the 100 MB threshold and the new-home flag
        // not yet marked.
        return !StorageUtils.hasFreeSpaceMb(100)&&
                !AppSettings.isNewHomeEntered();
    }

    @Override
    public boolean isShowing2() {
        return dialog!= null && dialog.isVisible();
    }

    @Override
    public void show3() {
        // Rebuilds after a cancel set the field to null.
        if (dialog == null){
            dialog = buildDialog();
        }
        // Skips a destroyed activity and a dialog that is already visible, so the same dialog is
        // never shown twice. The flag is marked before the null check, so it is set even when no
        // dialog is shown.
        if (!AppTools.isActivityDestroyed(activity) && (dialog == null || !dialog.isVisible())) {
            AppSettings.markNewHomeEntered();
            if (dialog != null){
                dialog.show();
            }
        }

    }

    @NonNull
    public final BaseActivity getActivity() {
        return this.activity;
    }

    @Nullable
    public final CommonDialog getDialog() {
        return this.dialog;
    }

    /**
     * The cancel listener also calls this with null.
     */
    public final void setDialog(@Nullable CommonDialog dialog) {
        this.dialog = dialog;
    }
}
