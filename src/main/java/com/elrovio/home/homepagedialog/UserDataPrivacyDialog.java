package com.elrovio.home.homepagedialog;

import android.os.Process;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import framework.dialog.BaseDialog;
import app.settings.AppSettings;

/**
 * Home-screen controller for the user data privacy prompt, at priority 2. Refusing it twice
 * finishes every activity and kills the process.
 */
public final class UserDataPrivacyDialog extends HomeDialogController {

    @NonNull
    public static final String DIALOG_TAG = "UserDataPrivacyDialog";
    @NonNull
    public static final String CONFIRM_DIALOG_TAG = "UserDataPrivacyConfirmDialog";

    @NonNull
    private final BaseActivity activity;

    private DelegateDialogFragment userDataPrivacyDialog;
    private DelegateDialogFragment privacyConfirmDialog;

    public UserDataPrivacyDialog(@NonNull BaseActivity context) {
        activity = context;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean canShow() {
        // Shown only while the show flag is still set and the device id equals "googleplay"; any
        // other value never shows it.
        return AppSettings.isShowUserDataPrivacy() && "googleplay".equals(AppTools.getDeviceId(activity));
    }

    @Override
    public boolean isShowing2() {
        // A fragment restored by tag can still be showing its dialog before isVisible is true, so
        // the underlying Dialog is checked as well.
        if (userDataPrivacyDialog != null && userDataPrivacyDialog.isVisible()) {
            return true;
        }
        if (userDataPrivacyDialog != null && userDataPrivacyDialog.getDialog() != null && userDataPrivacyDialog.getDialog().isShowing()) {
            return true;
        }
        // The confirm dialog counts too, so the home chain stays blocked while the second prompt
        // is up.
        if (privacyConfirmDialog != null && privacyConfirmDialog.isVisible()) {
            return true;
        }
        return privacyConfirmDialog != null && privacyConfirmDialog.getDialog() != null
                && privacyConfirmDialog.getDialog().isShowing();
    }

    @Override
    public void show3() {
        if (AppTools.isActivityDestroyed(activity)) return;
        // Reuse a fragment the manager already holds under this tag, for example after recreation,
        // so no second copy is added.
        userDataPrivacyDialog = (DelegateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (userDataPrivacyDialog == null) {
            userDataPrivacyDialog = buildUserDataPrivacyDialog();
        }
        // Showing after the state is saved would throw, and a fragment that is already added must
        // not be added again.
        Fragment fragment = userDataPrivacyDialog;
        // 仅在未添加、不可见且状态未保存时展示
        if (fragment != null && !fragment.isAdded() && !fragment.isVisible() && !fragment.isStateSaved()) {
            ((BaseDialog) fragment).show(activity.getSupportFragmentManager(), DIALOG_TAG);
        }
    }

    @NonNull
    public final BaseActivity getActivity() {
        return activity;
    }

    private DelegateDialogFragment buildUserDataPrivacyDialog() {
        // Neither dialog can be cancelled, closed or dismissed by an outside touch, so the user
        // must pick a button.
        return XDialogKt.buildDialog((Function1<DelegateDialogFragment, Unit>) dialog -> {
            XDialogKt.showVideoPictureTips(dialog, tipsDialogBuilder -> {
                tipsDialogBuilder.getContent().add(ResourceUtil.getString(ResSTRING.user_data_privacy_dailog_content));
                XDialogKt.addPositiveButton(tipsDialogBuilder, ResourceUtil.getString(ResSTRING.user_data_privacy_dailog_agree), (it) -> {
                    // Both flags are written before dismissing, so canShow is false from here on
                    // and the prompt never returns.
                    AppSettings.setShowUserDataPrivacy(false);
                    AppSettings.setUserDataPrivacyAgreed(true);
                    ((CommonDialog) it).dismissAllowingStateLoss();
                    // Moves on to the next controller after priority 2 only when the user agrees.
                    getControllerChain().showNextAfter(getPriority());
                    return Unit.INSTANCE;
                });

                XDialogKt.addNegativeButton(tipsDialogBuilder, ResourceUtil.getString(ResSTRING.user_data_privacy_dailog_disagree), (_dialog -> {
                    ((CommonDialog) _dialog).dismissAllowingStateLoss();

                    // Declining the first dialog opens the confirm dialog, with the same tag
                    // lookup and show guards as show3.
                    privacyConfirmDialog = ((DelegateDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CONFIRM_DIALOG_TAG));
                    if (privacyConfirmDialog == null) {
                        privacyConfirmDialog = buildPrivacyConfirmDialog();
                    }
                    Fragment fragment = privacyConfirmDialog;
                    if (fragment != null && !fragment.isAdded() && !fragment.isVisible() && !fragment.isStateSaved()) {
                        ((BaseDialog) fragment).show(getActivity().getSupportFragmentManager(), CONFIRM_DIALOG_TAG);
                    }
                    return Unit.INSTANCE;
                }));
                tipsDialogBuilder.setCancelable(false);
                tipsDialogBuilder.setCanceledOnTouchOutside(false);
                tipsDialogBuilder.setShowClose(false);

                XDialogKt.popupCenter(tipsDialogBuilder);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Second chance after a refusal: agreeing does the same as agreeing in the first dialog.
     */
    private DelegateDialogFragment buildPrivacyConfirmDialog() {
        return XDialogKt.buildDialog((Function1<DelegateDialogFragment, Unit>) dialog -> {
            XDialogKt.showVideoPictureTips(dialog, tipsDialogBuilder -> {
                tipsDialogBuilder.getContent().add(ResourceUtil.getString(ResSTRING.t_guide_policy));
                XDialogKt.addPositiveButton(tipsDialogBuilder, ResourceUtil.getString(ResSTRING.t_guide_policy_agree), (it) -> {
                    AppSettings.setShowUserDataPrivacy(false);
                    AppSettings.setUserDataPrivacyAgreed(true);
                    ((CommonDialog) it).dismissAllowingStateLoss();
                    getControllerChain().showNextAfter(getPriority());
                    return Unit.INSTANCE;
                });

                // 拒绝后关闭所有页面并结束进程
                XDialogKt.addNegativeButton(tipsDialogBuilder, ResourceUtil.getString(ResSTRING.t_guide_policy_refuse), (__dialog -> {
                    ((CommonDialog) __dialog).dismissAllowingStateLoss();
                    // Activities are finished before the process is killed. The show flag is not
                    // cleared, so the prompt comes back on the next launch.
                    ActivityStackTracker.getInstance().finishAll();
                    Process.killProcess(Process.myPid());
                    return Unit.INSTANCE;
                }));
                tipsDialogBuilder.setCancelable(false);
                tipsDialogBuilder.setCanceledOnTouchOutside(false);
                tipsDialogBuilder.setShowClose(false);

                XDialogKt.popupCenter(tipsDialogBuilder);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}
