package com.elrovio.home.homepagedialog;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.AppInitializer;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.start.launch.LaunchAdFlow;
import com.elrovio.beautyplus.web.UserProtocolActivity;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.UserProtocolDialog;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;

/**
 * Home-page layer for the user-protocol dialog; it has priority 1, the lowest number among these
 * layers.
 */
public final class ProtocolDialogHelper extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;
    private final UserProtocolDialog protocolDialog;

    public ProtocolDialogHelper(@NonNull BaseActivity context) {
        this.activity = context;
        this.protocolDialog = createProtocolDialog();
    }

    private UserProtocolDialog createProtocolDialog() {
        ANRTrace.e(1819);
        UserProtocolDialog dialog = new UserProtocolDialog.Builder()
                .setResultListener(ifTermOfServices -> {
                    ANRTrace.e(822);
                    Intent intent = new Intent(getActivity(), UserProtocolActivity.class);
                    intent.putExtra("IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL", ifTermOfServices);
                    getActivity().startActivity(intent);
                    ANRTrace.a(822);
                })
                .setConfirmListener(userSelectEuIp -> {
                    ANRTrace.e(39289);
                    AppInitializer.initSdkAsync(AppContext.getApplication(), PrivacyUtil.isEuroArea(AppContext.getContext()));
                    // The scheme extra may be absent, so push can be null here.
                    NotificationBarPush push = (NotificationBarPush)(activity).getIntent().getSerializableExtra("EXTRA_SCHEME");
                    LaunchAdFlow.LaunchParams launchParams = new LaunchAdFlow.LaunchParams(push, true, false);
                    TaskRunner.getInstance().execute(new LaunchAdFlow(), launchParams, null);

                    AppSettings.setAgreeGdprProtocol(AppContext.getContext(), true);
                    //同意用户协议
                    AppSettings.setAgreeUserProtocol(AppContext.getContext(), true);

                    AnalyticsAgent2.logSimpleEvent("privacy_yes");

                    // Extra event and setting only when the user did not pick the EU option.
                    if (!userSelectEuIp) {
                        String simStatusString = PrivacyUtil.hasCountryCode(AppContext.getContext()) ? "有" : "无";
                        AnalyticsAgent2.logSingleParamEvent("confim_eu_region_user", "sim卡状态", simStatusString);
                        AppSettings.setBooleanValueIfValid(AppContext.getContext(), "USER_SELECT_NO_EURO_AREA", true);
                    }
                    //关闭弹窗
                    MainThread2.getMainHandler().post(() -> {
                        ANRTrace.e(7349);
                        protocolDialog.dismiss();
                        getControllerChain().onLayerDismissed(getPriority());
                        ANRTrace.a(7349);
                    });
                    ANRTrace.a(39289);
                }).build(activity);
        ANRTrace.a(1819);
        return dialog;
    }


    @Override
    public int getPriority() {
        ANRTrace.e(1817);
        ANRTrace.a(1817);
        return 1;
    }

    @Override
    public boolean canShow() {
        ANRTrace.e(1816);
        // Offered only while the privacy agreement is still missing.
        boolean notAgreed = AppSettings.isUserDataPrivacyNotAgreed(AppContext.getContext());
        ANRTrace.a(1816);
        return notAgreed;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.e(1820);
        boolean showing = protocolDialog.isShowing();
        ANRTrace.a(1820);
        return showing;
    }

    @Override
    public void show3() {
        ANRTrace.e(1818);
        if (!AppTools.isActivityDestroyed(activity)) {
            protocolDialog.show();
            // The impression event is logged only when the dialog is really shown.
            AnalyticsAgent2.logSimpleEvent("privacy_imp");
        }
        ANRTrace.a(1818);
    }


    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.e(1821);
        BaseActivity activity = this.activity;
        ANRTrace.a(1821);
        return activity;
    }
}
