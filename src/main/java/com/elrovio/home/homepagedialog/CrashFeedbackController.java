/*
 * Decides once per recorded crash whether to offer a feedback prompt, and shows it as a
 * CommonDialog. canShow reads the crash flag, the shown-today marker and the feedback type from
 * AppSettings, then clears the crash flag and type whatever the result, so a repeat call returns
 * false until a new crash is recorded. The dialog is built in the constructor. The cancel listener
 * sets it to null, and isShowing2 and show3 rebuild it when needed. show3 saves today's date as
 * shown before displaying, and later shown-today checks read that date.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settings.AppSettings;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.elrovio.widget.dialog.common.DismissListener;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;

/**
 * 显示用户反馈弹框
 */

public final class CrashFeedbackController extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;

    @Nullable
    private CommonDialog dialog;

    public CrashFeedbackController(@NonNull BaseActivity activity) {
        super();
        this.activity = activity;
        this.dialog = buildDialog();
    }

    private CommonDialog buildDialog() {
        ANRTrace.enter(42085);
        final CommonDialog d = new CommonDialog.Builder()
                .setMessage(ResourceUtil.getString(ResSTRING.feed_back_prompt_crash_occur))
                .setPositiveText(ResourceUtil.getString(ResSTRING.feed_back))
                .setPositiveListener(new DialogClickListener() {
                    @Override
                    public final void onClick(BaseDialog<?> dialog) {
                        // Positive action: closes the prompt, then opens the FAQ page through
                        // GoFunctionUtils using the controller's activity.
                        ANRTrace.enter(14821);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        GoFunctionUtils.openZendeskFaq(getActivity());
                        ANRTrace.exit(14821);
                    }
                })
                .setCancelListener(new DismissListener() {
                    @Override
                    public final void onCancel(BaseDialog<?> baseDialog) {
                        ANRTrace.enter(8178);
                        // Clearing the field makes the next isShowing2 or show3 build a fresh
                        // dialog.
                        setDialog(null);
                        ANRTrace.exit(8178);
                    }
                })
                .setCancelable(false)
                .setNegativeText(ResourceUtil.getString(ResSTRING.feed_back_complaint))

                .setNegativeListener(new DialogActionListener() {
                    @Override
                    public final void onAction(BaseDialog<?> dialog) {
                        // Negative action only opens the crash feedback screen; unlike the
                        // positive listener it does not call dismiss here.
                        ANRTrace.enter(1004);
                        GoFunctionUtils.openCrashFeedback(getActivity());
                        ANRTrace.exit(1004);
                    }
                }).setCancelOnTouch(true)
                .build();
        ANRTrace.exit(42085);
        return d;
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(42087);
        int b = ControllerType.TYPE_6;
        ANRTrace.exit(42087);
        return b;
    }

    @Override
    public boolean canShow() {
        ANRTrace.enter(42083);
        boolean b = false;
        // Starts true only for a recorded crash not yet prompted today; the type check below can
        // still turn it off.
        if (AppSettings.isCrashOccur() && !AppSettings.isTodayShowed()) {
            b = true;
            // Stays true for type 1, or for type 2 when the resume-video file is missing; type 2
            // with the file present, or type 0, gives false.
            if (AppSettings.getCrashFeedbackType() != 1 && (AppSettings
                    .getCrashFeedbackType() != 2 || com.renvozo.library.storage.FileUtils.fileExists(AppSettings.getNeedResumeVideoPath()))) {
                b = false;
            }
        }
        // This reset runs on every call, so one check uses up the crash flag and a second call
        // returns false.
        AppSettings.setCrashOccur(false, false);
        AppSettings.setCrashFeedbackType(0);
        ANRTrace.exit(42083);
        return b;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(42086);
        // Rebuilding here means a query after cancel leaves a fresh, not yet visible dialog in the
        // field.
        if (dialog == null) {
            dialog = buildDialog();
        }
        boolean b = dialog != null && dialog.isVisible();
        ANRTrace.exit(42086);
        return b;
    }

    @Override
    public void show3() {
        ANRTrace.enter(42084);
        if (dialog == null) {
            dialog = buildDialog();
        }
        // Nothing is shown or recorded once the activity is destroyed.
        if (!AppTools.isActivityDestroyed(activity)) {
            // The date is saved before the visibility check, so it is stored even when the dialog
            // is already on screen.
            AppSettings.setTodayShowed(TimeFormatUtils.formatToday());
            // Shows only when not already visible, so the same dialog is not shown twice.
            if (dialog == null || !dialog.isVisible()) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
        ANRTrace.exit(42084);
    }

    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.enter(42088);
        BaseActivity baseActivity = this.activity;
        ANRTrace.exit(42088);
        return baseActivity;
    }

    @Nullable
    public final CommonDialog getDialog() {
        ANRTrace.enter(42081);
        CommonDialog commonDialog = this.dialog;
        ANRTrace.exit(42081);
        return commonDialog;
    }

    public final void setDialog(@Nullable CommonDialog commonDialog) {
        ANRTrace.enter(42082);
        this.dialog = commonDialog;
        ANRTrace.exit(42082);
    }
}
