/*
 * Presents one in-app push message on the home page, either as an image dialog or as a text dialog
 * with up to two buttons. Both are built in the constructor. The image dialog exists only when
 * dialogType is 1 and the link is non-empty; otherwise that field is null and show3 uses the text
 * dialog. canShow allows display only outside the first run of a new version, when PushUtil
 * reports a push due and this message not yet shown. Button handlers send the link to a system
 * view intent, the in-app router, the subscription page or the web screen, and log accept or
 * decline events keyed by the message id.
 */
package com.elrovio.home.homepagedialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.AppSettings;
import app.toast.ToastUtils;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.push.bean.PushMessage;
import com.elrovio.push.util.PushUtil;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.widget.OperateAdDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DialogActionListener;
import com.elrovio.widget.dialog.common.DialogClickListener;
import com.elrovio.widget.dialog.common.DismissListener;
import com.renvozo.library.analytics.EventType;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送弹窗，用于文本及图片消息。
 */
public final class PushDialogController extends HomeDialogController {

    @NonNull
    private final PushMessage pushData;
    @NonNull
    private final BaseActivity activity;
    /**
     * Null unless dialogType is 1 with a non-empty link; whether it is null alone decides which
     * dialog show3 uses.
     */
    private OperateAdDialog imageDialog;
    /**
     * Set to null by the cancel listener; show3 rebuilds it.
     */
    private CommonDialog dialog;

    public PushDialogController(@NonNull BaseActivity activity, @NonNull PushMessage pushData) {
        super();
        this.activity = activity;
        this.pushData = pushData;
        this.imageDialog = buildImageDialog(pushData);
        this.dialog = buildDialog(pushData);
    }

    private OperateAdDialog buildImageDialog(final PushMessage pushData) {
        ANRTrace.enter(11650);
        // dialogType 1 with a link gives an image dialog wired to PushDialogListener; dialogType 1
        // with an empty link, or any other type, returns null.
        if (pushData.dialogType == 1 && !TextUtils.isEmpty(pushData.link)) {
            OperateAdDialog imageDialog = new OperateAdDialog(this.activity, pushData.link,
                    true, String.valueOf(pushData.id), new PushDialogListener(pushData));
            // The trace exit is repeated before each return so every path closes the entry.
            ANRTrace.exit(11650);
            return imageDialog;
        }
        ANRTrace.exit(11650);
        return null;

    }

    private CommonDialog buildDialog(final PushMessage pushData) {
        ANRTrace.enter(11651);
        // Positive text is the last button and negative text the first, the negative only with two
        // or more: ["No","Go"] gives Go and No, ["OK"] gives OK and no negative, null or empty
        // gives neither.
        final CommonDialog d = new CommonDialog.Builder()
                .setCancelable(true)
                .setPositiveText(
                        pushData.buttons == null || pushData.buttons.size() < 1 ? null : pushData.buttons.get(
                                pushData.buttons.size() - 1))
                .setNegativeText(pushData.buttons == null || pushData.buttons.size() < 2 ? null : pushData.buttons.get(0))
                .setTitle(pushData.title)
                .setCancelListener(new DismissListener() {
                    @Override
                    public final void onCancel(BaseDialog<?> baseDialog) {
                        ANRTrace.enter(42405);
                        // Only the text dialog is cleared; the next show3 builds a new one from
                        // the same message.
                        dialog = null;
                        ANRTrace.exit(42405);
                    }
                })
                .setMessage(pushData.message)
                .setPositiveListener(new DialogClickListener() {
                    @Override
                    public final void onClick(BaseDialog<?> dialog2) {
                        ANRTrace.enter(10954);
                        // dialogType 4 overrides openType and always goes to an external view
                        // intent.
                        if (pushData.dialogType == 4) {
                            launchViewIntent();

                            AnalyticsAgent2
                                    .logSingleParamEvent("inpushyes",
                                            "启动下载",
                                            String.valueOf(pushData.id));
                        } else {
                            switch (pushData.openType) {
                                // openType 1 routes the link in-app or to the web screen; openType
                                // 2 launches a view intent and logs no accept event.
                                case 1:
                                    openLink();

                                    AnalyticsAgent2
                                            .logSingleParamEvent("inpushyes", "WebView",
                                                    String.valueOf(pushData.id));
                                    break;
                                case 2:
                                    launchViewIntent();
                                    break;
                                default:
                                    AnalyticsAgent2
                                            .logSingleParamEvent("inpushyes", "消息通知",
                                                    String.valueOf(pushData.id));
                                    break;
                            }
                        }

                        // Dismiss runs after routing and logging on every branch.
                        dialog2.dismiss();
                        ANRTrace.exit(10954);
                    }
                })


                .setNegativeListener(new DialogActionListener() {
                    @Override
                    public final void onAction(BaseDialog<?> dialog) {
                        ANRTrace.enter(20331);
                        // The decline is logged before dismissing.
                        reportDismissed(pushData);
                        dialog.dismiss();
                        ANRTrace.exit(20331);
                    }
                }).build();
        ANRTrace.exit(11651);
        return d;
    }

    private void launchViewIntent() {
        ANRTrace.enter(11648);

        // Any failure to parse or launch, such as no activity handling the URI, shows a toast
        // instead of propagating.
        try {
            Intent intent = new Intent();

            intent.setAction("android.intent.action.VIEW");

            intent.setData(Uri.parse(pushData.link));

            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLongRes(ResSTRING.open_failed);
        }
        ANRTrace.exit(11648);
    }

    private void openLink() {
        ANRTrace.enter(11649);
        Intent intent = new Intent();

        // Links with the app's own scheme prefix are handled in-app; anything else, including an
        // empty link, opens WebActivity.
        if (!TextUtils.isEmpty(pushData.link) && pushData.link.startsWith("beautyplus://")) {
            final com.renvozo.library.hwanalytics.spm.model.PositionModel topModel = SPMManager.Companion.getInstance().getTopModel();
            if (topModel != null) {
                // Tags the current analytics position with HPP plus the id, for example id 42
                // gives HPP42.
                topModel.setContent("HPP" + pushData.id);
            }
            // Subscription links open the pro page with a source label built from the id; other
            // scheme links go to the router. Both return early and skip the WebView event below.
            if (RouterUriConverter.INSTANCE.isSubscriptionUrl(pushData.link)) {
                com.renvozo.library.hwanalytics.spm.SpmParamTracker.INSTANCE.putParam("source_click_position", "内容");
                ProActivityLauncher.startProWithDeepLink(activity, "首页弹窗_" + pushData.id,
                        new RouterEntity(pushData.link));
                ANRTrace.exit(11649);
                return;
            } else {
                RouterDispatcher.INSTANCE.routeString(activity, pushData.link);
                ANRTrace.exit(11649);
                return;
            }
        }
        intent.setClass(activity, WebActivity.class);

        intent.putExtra("url", pushData.link);

        activity.startActivity(intent);

        AnalyticsAgent2.logSingleParamEvent("inpushyes", "WebView",
                String.valueOf(pushData.id));
        ANRTrace.exit(11649);
    }

    private void reportDismissed(@NonNull PushMessage pushData) {
        ANRTrace.enter(11652);
        // Decline events depend on openType only: 1 and 2 are logged as WebView, 3 under the
        // download label, and any other value under the notification label.
        switch (pushData.openType) {
            case 1:
            case 2:
                AnalyticsAgent2.logSingleParamEvent("inpushno", "WebView",
                        String.valueOf(pushData.id));
                break;
            case 3:
                AnalyticsAgent2
                        .logSingleParamEvent("inpushno", "启动下载",
                                String.valueOf(pushData.id));
                break;
            default:
                AnalyticsAgent2.logSingleParamEvent("inpushno", "消息通知",
                        String.valueOf(pushData.id));
                break;
        }
        ANRTrace.exit(11652);
    }

    @Override
    public int getPriority() {
        ANRTrace.enter(11645);
        int b = ControllerType.TYPE_9;
        ANRTrace.exit(11645);
        return b;
    }

    @Override
    public boolean canShow() {
        ANRTrace.enter(11646);
        // All three must hold: not the first run after an update, a push is due, and this message
        // has not been shown.
        boolean b = !AppSettings.isNewVersionFirstRun(AppContext.getContext())
                && PushUtil.isPushDue(AppContext.getContext())
                && !PushUtil.hasShownPush(AppContext.getContext(), pushData);
        ANRTrace.exit(11646);
        return b;
    }

    @Override
    public boolean isShowing2() {
        ANRTrace.enter(11644);
        // True when either the image dialog or the text dialog is visible.
        boolean b = (imageDialog != null && imageDialog.isShowing())
                || (dialog != null && dialog.isVisible());
        ANRTrace.exit(11644);
        return b;
    }

    @Override
    public void show3() {
        ANRTrace.enter(11647);
        if (!AppTools.isActivityDestroyed(activity)) {
            // The image dialog is used whenever it was built; it is marked shown, but this path
            // sends no impression event.
            if (imageDialog != null) {
                if (imageDialog != null) {
                    imageDialog.show();
                }
                PushUtil.onPushShown(AppContext.getContext(), pushData);
            } else {
                if (this.dialog == null) {
                    this.dialog = buildDialog(pushData);
                }
                // Skips a dialog already on screen; only when it shows is the push recorded and an
                // inapp_push_imp event with ad_id logged.
                if (this.dialog == null || !this.dialog.isVisible()) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    PushUtil.onPushShown(AppContext.getContext(), pushData);
                    Map<String, String> map = new HashMap<>(2);
                    map.put("ad_id", String.valueOf(pushData.id));
                    AnalyticsAgent2.logTypedEvent("inapp_push_imp", EventType.AUTO, map);
                }
            }
        }
        ANRTrace.exit(11647);
    }

    @NonNull
    public final BaseActivity getActivity() {
        ANRTrace.enter(11653);
        BaseActivity baseActivity = this.activity;
        ANRTrace.exit(11653);
        return baseActivity;
    }

    @NonNull
    public final PushMessage getPushData() {
        ANRTrace.enter(11654);
        PushMessage pushMessage = this.pushData;
        ANRTrace.exit(11654);
        return pushMessage;
    }
}
