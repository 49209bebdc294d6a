package com.elrovio.home.homepagedialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.permission.PermissionBean;
import com.elrovio.beautyplus.permission.PermissionDialog;
import com.elrovio.util.AppTools;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-page layer that shows a one-time permission explanation dialog; the dialog is built once in
 * the constructor and reused for every show.
 */
public final class PermissionDialogHelper extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;
    private final PermissionDialog permissionDialog;

    public PermissionDialogHelper(@NonNull BaseActivity context) {
        this.activity = context;
        permissionDialog = createPermissionDialog();
    }

    private PermissionDialog createPermissionDialog() {
        ANRTrace.e(33927);
        // Four entries in fixed display order, each an icon, a title and a message read from
        // resources.
        List<PermissionBean> permissionBeans = new ArrayList<>();
        String sdcardTitle = ResourceUtil.getString(ResSTRING.permission_item1_title);
        String sdcardMsg = ResourceUtil.getString(ResSTRING.permission_item1_msg);
        permissionBeans.add(new PermissionBean(ResDRAWABLE.common_permission_sdcard_icon, sdcardTitle, sdcardMsg));
        String readTitle = ResourceUtil.getString(ResSTRING.permission_item2_title);
        String readMsg = ResourceUtil.getString(ResSTRING.permission_item2_msg);
        permissionBeans.add(new PermissionBean(ResDRAWABLE.common_permission_read_icon, readTitle, readMsg));
        String cameraTitle = ResourceUtil.getString(ResSTRING.permission_item3_title);
        String cameraMsg = ResourceUtil.getString(ResSTRING.permission_item3_msg);
        permissionBeans.add(new PermissionBean(ResDRAWABLE.common_permission_camera_icon, cameraTitle, cameraMsg));
        String audioTitle = ResourceUtil.getString(ResSTRING.permission_item4_title);
        String audioMsg = ResourceUtil.getString(ResSTRING.permission_item4_msg);
        permissionBeans.add(new PermissionBean(ResDRAWABLE.common_permission_audio_icon, audioTitle, audioMsg));
        PermissionDialog.Builder permissionBuilder = new PermissionDialog.Builder(activity);
        permissionBuilder.setTitle(ResSTRING.tips);
        permissionBuilder.setSubtitle(ResSTRING.permission_alert_subtitle);
        // Touches outside are ignored but back still dismisses, and both routes run the same
        // dismiss listener.
        permissionBuilder.setCanceledOnTouchOutside(false);
        permissionBuilder.setPermissions(permissionBeans);
        permissionBuilder.setCancelable(true);
        // Any dismissal, by button or back key, clears both tip flags so canShow stays false
        // afterwards, then tells the chain this priority's layer is finished.
        permissionBuilder.setOnDismissListener(dialog -> {
            ANRTrace.e(32154);
            AppSettings.setPermissionTipInterrupted(AppContext.getContext(), false);
            AppSettings.setPermissionTip(AppContext.getContext(), false);
            // Without this call the chain is never told the layer closed, so the next layer would
            // not be offered.
            getControllerChain().onLayerDismissed(getPriority());
            ANRTrace.a(32154);
        });
        // The button only dismisses; the flag and chain work happens in the dismiss listener, not
        // here.
        permissionBuilder.setPositiveButton(ResSTRING.permission_btn_text, DismissClickListener.INSTANCE);
        PermissionDialog dialog = permissionBuilder.create();
        ANRTrace.a(33927);
        return dialog;
    }

    @Override
    public int getPriority() {
        ANRTrace.e(33925);
        ANRTrace.a(33925);
        return 3;
    }

    @Override
    public boolean canShow() {
        ANRTrace.e(33924);
        // Shown only while the tip setting is on and permissions still need requesting.
        boolean canShow = AppSettings.isPermissionTipEnabled(AppContext.getContext()) && PermissionUtil.shouldRequestPermissions();
        ANRTrace.a(33924);
        return canShow;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.e(33928);
        boolean showing = permissionDialog.isShowing();
        ANRTrace.a(33928);
        return showing;
    }

    @Override
    public void show3() {
        ANRTrace.e(33926);
        // Showing a dialog on a destroyed activity is skipped.
        if (!AppTools.isActivityDestroyed(activity)) {
            permissionDialog.show();
        }
        ANRTrace.a(33926);
    }


    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.e(33929);
        BaseActivity activity = this.activity;
        ANRTrace.a(33929);
        return activity;
    }

    /**
     * Shared stateless listener, so one instance serves every dialog.
     */
    static final class DismissClickListener implements DialogInterface.OnClickListener {

        public static final DismissClickListener INSTANCE;

        static {
            ANRTrace.e(42196);
            PermissionDialogHelper.DismissClickListener instance = new PermissionDialogHelper.DismissClickListener();
            INSTANCE = instance;
            ANRTrace.a(42196);
        }

        @Override
        public final void onClick(@NonNull DialogInterface dialog, int it) {
            ANRTrace.e(42195);
            dialog.dismiss();
            ANRTrace.a(42195);
        }
    }
}
