/*
 * Shows a popup driven by online dialog data. show3 takes an entity from OnlineDialogRepo with
 * argument 1, but only when the activity is a NewHomeActivity. If that entity has a popup config,
 * show3 posts a ShowPopupTask to the main thread. The task builds the delegate dialog through
 * XDialogKt, stores it with setDialog so isShowing2 can track it, and shows it on the activity.
 * canShow always returns true, so whether anything appears depends on the repo returning an
 * entity.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.home.OnlineDialogRepo;
import com.elrovio.home.entity.DialogDataEntity;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;

import framework.dialog.BaseDialog;

public final class OnlinePopupDialog extends HomeDialogController {
    @NonNull
    private final BaseActivity activity;
    @Nullable
    private DelegateDialogFragment dialogDelegate;

    public OnlinePopupDialog(@NonNull BaseActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getPriority() {
        return 12;

    }

    @Override
    public boolean canShow() {


        return true;
    }

    @Override
    public boolean isShowing2() {
        // Stays false until a ShowPopupTask has run, because the delegate is only assigned there.
        return dialogDelegate != null && dialogDelegate.isShowing();

    }

    @Override
    public void show3() {
        DialogDataEntity entity = null;
        if (activity instanceof NewHomeActivity) {
            entity = OnlineDialogRepo.INSTANCE.takeDialog(1);
        }
        if (entity != null && entity.getPopupConfig() != null) {
            // Creation and display are deferred to the main thread, so the activity may be gone by
            // the time the task runs.
            MainThread2.postToMain(new ShowPopupTask(entity, this));
        }

    }

    @NonNull
    public final BaseActivity getActivity() {
        return this.activity;
    }

    @Nullable
    public final DelegateDialogFragment getDialog() {
        return this.dialogDelegate;
    }

    public final void setDialog(@Nullable DelegateDialogFragment dialog) {
        this.dialogDelegate = dialog;
    }


    final class ShowPopupTask implements Runnable {
        final DialogDataEntity entity;
        final OnlinePopupDialog owner;

        ShowPopupTask(DialogDataEntity entity, OnlinePopupDialog owner) {
            this.entity = entity;
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Returns early without creating a dialog when the activity was destroyed after the
            // task was posted.
            if (AppTools.isActivityDestroyed(owner.getActivity())) {
                return;
            }
            // Each run replaces any delegate reference stored by an earlier run.
            owner.setDialog(XDialogKt.createOnlinePopupDialog(entity, owner.getActivity()));

            BaseDialog dialog = owner.getDialog();
            if (dialog != null) {
                dialog.showOn(owner.getActivity());
            }
        }
    }

}
