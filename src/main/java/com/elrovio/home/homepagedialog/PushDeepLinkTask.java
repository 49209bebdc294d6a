/*
 * A home-screen dialog step with priority 5 that takes one launch-time deep link and routes it.
 * show3 picks the source: first a NotificationBarPush stored under the intent's EXTRA_SCHEME
 * extra; otherwise, unless PrivacyUtil blocks it, the AppsFlyer conversion or attribution data and
 * then the Facebook deferred app link. Every source goes through dispatchUri, which records a
 * deeplink_open event and opens a web page, a picture popup, the Pro screen or the router. Photo
 * links first download an image on a background task and route once it finishes or a 2-second
 * timeout fires. Each source is cleared after use, so it is handled once.
 */
package com.elrovio.home.homepagedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.router.UrlUtils;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.OperateAdDialog;
import com.elrovio.widget.PrivacyUtil;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.core.context.AppContext;
import app.settings.AppSettings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理机外PUSH，FACEBOOK DEEP LINK等跳转逻辑
 */
public final class PushDeepLinkTask extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;

    /**
     * Popup created for a picturelink push. onDismiss sets it back to null, so isShowing2 reports
     * false once the popup closes.
     */
    private OperateAdDialog pictureDialog;

    public PushDeepLinkTask(@NonNull BaseActivity activity) {
        this.activity = activity;
    }

    @NonNull
    public final BaseActivity getActivity() {
        return activity;
    }

    @Override
    public int getPriority() {
        // Position in the controller chain. show3 and handleAppsFlyerLink pass it to showNextAfter
        // so that later dialogs get their turn.
        return 5;
    }

    @Override
    public boolean canShow() {
        // True when some launch source may need handling: the first run of a new version, a push
        // URI in the intent, pending AppsFlyer attribution, or conversion data still flagged as
        // first launch. A true result does not promise a dispatch, because show3 may still find no
        // link.
        return AppSettings.isNewVersionFirstRun(AppContext.getContext()) || hasSchemeInIntent(activity)
                || AppsFlyerController.attributionData != null
                || (AppsFlyerController.conversionData != null && Intrinsics.areEqual(AppsFlyerController.conversionData.get("is_first_launch"), true));
    }

    @Override
    public boolean isShowing2() {
        return pictureDialog != null && pictureDialog.isShowing();
    }

    @Override
    public void show3() {
        // For a destroyed activity nothing happens, and the chain is not advanced either.
        if (!AppTools.isActivityDestroyed(activity)) {
            // A push in the intent takes precedence: on this call the AppsFlyer and Facebook
            // sources are not read, and the chain is not advanced here.
            if (hasSchemeInIntent(activity)) {
                handleIntentScheme();
            } else if (!PrivacyUtil.shouldBlock(activity)) {
                //--- 追踪AppsFlyer one link
                handleAppsFlyerLink();
                //--- Fatchs deferred app link
                //--- 拉取 FaceBook 延迟深层链接首次启动
                fetchDeferredDeepLink();
            } else {
                // When privacy blocks the external sources, control passes to the next controller
                // at once.
                getControllerChain().showNextAfter(getPriority());
            }
        }
    }

    /**
     * 创建 push 对应的图片弹窗
     *
     * @return 弹框对象，push 为空时返回 null
     */
    private OperateAdDialog showPicturePopup(NotificationBarPush push) {
        // A null push, as with AppsFlyer or Facebook links, gives no dialog, so the caller shows
        // nothing.
        if (push != null) {
            // The dialog is stored before it is returned so that isShowing2 can track it; the
            // caller is the one that shows it.
            pictureDialog = new OperateAdDialog(activity, push.getUrl(), false, push.getTaskId()
                    , new OperateAdDialog.OperateAdListener() {
                @Override
                public void onClose() {

                    AnalyticsAgent2.logSingleParamEvent("appimagetrans", "机外pushAPP首页图片弹窗跳转", push.getTaskId());
                }

                @Override
                public void onDismiss() {
                    pictureDialog = null;
                }
            });
            return pictureDialog;
        }
        return null;
    }

    /**
     * 从 uri 的 url 参数中取出地址并打开 web 页面
     */
    private void openWebPageFromUrlParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String targetUrl = null;
        try {
            // Uri decodes the url query parameter. If parsing fails or the parameter is missing,
            // targetUrl stays empty and no page opens.
            targetUrl = Uri.parse(url).getQueryParameter("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        openWebPageInternal(activity, targetUrl);
    }

    /**
     * Casts ctx to Activity in order to start WebActivity, tagging the page with from = out_push.
     */
    private void openWebPageInternal(Context ctx, String url) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", "out_push");
        ((Activity) ctx).startActivity(intent);
    }

    private void openWebPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openWebPageInternal(activity, url);
    }

    private void fetchDeferredDeepLink() {
        // The stored flag is set inside the callback whatever the result, so a fetch that returns
        // no link still counts as pulled and is not repeated.
        boolean isPulledFbDeepLink = AppSettings.isPulledFbDeepLink();
        if (isPulledFbDeepLink) {
            return;
        }
        FacebookSdk.fullyInitialize();

        AppLinkData.fetchDeferredAppLinkData(AppContext.getContext(),
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(@Nullable final AppLinkData appLinkData) {
                        AppSettings.setPulledFbDeepLink(true);
                        // If the activity is not resumed, the link is only recorded as interrupted
                        // (is_interrupt 1) and is not routed later, because the flag is already
                        // set.
                        if (!activity.isResumed2()) {
                            if (appLinkData != null) {
                                Uri uri = appLinkData.getTargetUri();
                                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                                    trackDeeplinkOpen(null, uri.toString(), true);
                                }
                            }

                            return;
                        }
                        // Routing and analytics are posted to the main handler because they may
                        // start activities.
                        MainThread2.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (appLinkData != null) {
                                    String deepLink = appLinkData.getTargetUri() == null ? null : String.valueOf(appLinkData.getTargetUri());
                                    Map<String, String> params = new HashMap<>(4);
                                    // fb_deffered_link is logged with the URI or the literal
                                    // "empty", so fetches that found no link are counted too.
                                    params.put("deeplink", deepLink == null ? "empty" : deepLink);
                                    AnalyticsAgent2.logEvent("fb_deffered_link", params);
                                    if (!TextUtils.isEmpty(deepLink)) {
                                        dispatchUri(null, deepLink);
                                    }
                                } else {
                                    Map<String, String> params = new HashMap<>(4);
                                    params.put("deeplink", "empty");
                                    AnalyticsAgent2.logEvent("fb_deffered_link", params);
                                }
                            }
                        });
                    }
                });
    }


    private void handleAppsFlyerLink() {
        // Records whether a link was dispatched; if none was, the chain advances at the end of the
        // method.
        boolean pushTracked = false;

        //--- sOneLinkAttribution 如果存在只用一次
        if (AppsFlyerController.conversionData != null) {
            // Conversion data is used only while it marks the first launch. Flipping
            // is_first_launch to false and then nulling the field makes a second call do nothing.
            if (Intrinsics.areEqual(AppsFlyerController.conversionData.get("is_first_launch"), true)) {
                AppsFlyerController.trackUserAttributesObject(AppsFlyerController.conversionData);
                AppsFlyerController.conversionData.put("is_first_launch", false);
                Object deepLink = AppsFlyerController.conversionData.get("af_dp");
                if (deepLink instanceof String) {
                    if (!((String) deepLink).isEmpty()) {
                        pushTracked = true;
                        dispatchUri(null, (String) deepLink);
                    }
                    //--- dp 数据统计
                    Map<String, String> params = new HashMap<>(4);
                    // An empty af_dp string is still logged but not dispatched. A missing or
                    // non-string af_dp skips both.
                    params.put("deeplink", (String) deepLink);
                    AnalyticsAgent2.logEvent("af_deffered_link", params);
                }
            }

            AppsFlyerController.conversionData = null;
        } else if (AppsFlyerController.attributionData != null) {
            AppsFlyerController.trackUserAttributes(AppsFlyerController.attributionData);
            Object deepLink = AppsFlyerController.attributionData.get("af_dp");
            if (deepLink instanceof String) {
                if (!((String) deepLink).isEmpty()) {
                    pushTracked = true;
                    dispatchUri(null, (String) deepLink);
                }

                //--- dp 数据统计
                Map<String, String> params = new HashMap<>(4);
                params.put("deeplink", (String) deepLink);
                AnalyticsAgent2.logEvent("af_open_link", params);
            }

            AppsFlyerController.attributionData = null;
        }

        // When nothing was dispatched and this controller is enabled, the next dialog is shown. A
        // dispatched link leaves the chain where it is.
        if (!pushTracked && isEnabled()) {
            getControllerChain().showNextAfter(getPriority());
        }
    }

    private void handleIntentScheme() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Serializable extra = intent.getSerializableExtra("EXTRA_SCHEME");
            // The extra is removed before dispatch, so hasSchemeInIntent and later show3 calls no
            // longer see this push.
            intent.removeExtra("EXTRA_SCHEME");
            if (extra instanceof NotificationBarPush) {
                NotificationBarPush pushBean = (NotificationBarPush) extra;
                if (!TextUtils.isEmpty(pushBean.getUri())) {
                    dispatchUri(pushBean, pushBean.getUri());
                }
            }
        }
    }

    private void dispatchUri(NotificationBarPush pushBean, String uri) {
        // Held in a Ref so that ImageDownloadTask can read the parsed Uri after the download.
        Ref.ObjectRef<Uri> uri2 = new Ref.ObjectRef<Uri>();
        uri2.element = null;
        try {
            uri2.element = Uri.parse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A string that cannot be parsed leaves null, and the URI is dropped without any event.
        if (uri2.element == null) {
            return;
        }

        //--- 处理从服务器拉取图片型深层链接
        String uriType = UrlUtils.INSTANCE.getQueryParam(uri2.element, "photo_type");
        String photoUrl = UrlUtils.INSTANCE.getQueryParam(uri2.element, "photo_url");
        // Photo links need photo_type equal to photo_url and a non-empty photo_url parameter, e.g.
        // ?photo_type=photo_url&photo_url=X. These are downloaded first and tracked and routed by
        // ImageDownloadTask, so no event is recorded here.
        if (Intrinsics.areEqual("photo_url", uriType) && !(photoUrl == null || photoUrl.length() == 0)) {
            TaskExecutor.execute(new ImageDownloadTask(this, photoUrl, pushBean, uri, uri2, "dlDownloadImage"));
        } else {
            trackDeeplinkOpen(pushBean, uri, false);
            // Web schemes prefer the push's own url field. Otherwise the url query parameter
            // inside the URI is opened.
            if (uri.startsWith("beautyplus://webview") || uri.startsWith("beautyplus://16")) {
                if (pushBean != null) {
                    CharSequence url = pushBean.getUrl();
                    if (url.length() > 0) {
                        openWebPage(pushBean.getUrl());
                    } else {
                        openWebPageFromUrlParam(uri);
                    }
                } else {
                    openWebPageFromUrlParam(uri);
                }
            } else if (uri.startsWith("beautyplus://picturelink")) {
                // Only a push carries the picture URL, so AppsFlyer and Facebook links open
                // nothing on this branch.
                Dialog dialog = showPicturePopup(pushBean);
                if (dialog != null) {
                    dialog.show();
                }
            } else if (RouterUriConverter.INSTANCE.isSubscriptionUrl(uri)) {
                // Subscription links open only for pushes, whose task id becomes the Push_ source
                // tag. Without a push nothing opens.
                if (pushBean != null) {
                    ProActivityLauncher.startProWithDeepLink(activity, "Push_" + pushBean.getTaskId(), new RouterEntity(uri));
                }
            } else {
                // Every other URI goes to the router as the parsed Uri.
                RouterDispatcher.INSTANCE.routeUri(activity, uri2.element);
            }
        }
    }

    /**
     * Applies the same checks as handleIntentScheme but keeps the extra, so canShow and show3
     * agree on whether a push URI exists.
     */
    private boolean hasSchemeInIntent(BaseActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Serializable extra = intent.getSerializableExtra("EXTRA_SCHEME");
            if (extra instanceof NotificationBarPush) {
                return !TextUtils.isEmpty(((NotificationBarPush) extra).getUri());
            }
        }
        return false;
    }

    /**
     * 统计来自推送等外部启动数据统计的页面跳转
     */
    private void trackDeeplinkOpen(NotificationBarPush pushBean, String uri, boolean isDefferedLink) {
        // page_id comes from the top SPM position model. campaign_id comes from the URI's
        // campaign_id parameter and falls back to ph_ plus the push task id; e.g. task 42 with no
        // parameter gives ph_42.
        Map<String, String> params = new HashMap<>(4);
        PositionModel positionModel = SPMManager.Companion.getInstance().getTopModel();
        String pageId = null;
        if (positionModel != null) {
            pageId = positionModel.getPage();
        }

        String campaignId = null;
        try {
            campaignId = UrlUtils.INSTANCE.getQueryParam(Uri.parse(uri), "campaign_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(campaignId) && pushBean != null && !TextUtils.isEmpty(pushBean.getTaskId())) {
            campaignId = "ph_" + pushBean.getTaskId();
        }

        if (!TextUtils.isEmpty(pageId)) {
            params.put("page_id", pageId);
        }
        if (!TextUtils.isEmpty(campaignId)) {
            params.put("campaign_id", campaignId);
        }
        // is_interrupt is 1 when the caller skipped routing because the activity was not resumed,
        // and 0 otherwise. Because it is always put, params is never empty and the event is always
        // sent.
        String isInterrupt = isDefferedLink ? String.valueOf(1) : String.valueOf(0);
        params.put("is_interrupt", isInterrupt);

        if (!params.isEmpty()) {
            AnalyticsAgent2.trackEvent("deeplink_open", params);
        }
    }

    /**
     * Runs on TaskExecutor and makes sure the photo_url image exists in the DL image directory
     * before routing the original URI. An image that is already cached is routed at once on the
     * main thread.
     */
    public final class ImageDownloadTask extends NamedTask {
        final PushDeepLinkTask owner;
        final String url;
        final NotificationBarPush push;
        final String uri;
        final Ref.ObjectRef uriRef;

        ImageDownloadTask(PushDeepLinkTask owner, String url, NotificationBarPush push, String uri, Ref.ObjectRef uriRef, String name) {
            super(name);
            this.owner = owner;
            this.url = url;
            this.push = push;
            this.uri = uri;
            this.uriRef = uriRef;
        }

        @Override
        public void execute() {
            final String downloadDir = StoragePaths.getDlImageDir();
            final String fileName = UrlUtils.INSTANCE.getFileName(this.url);
            if (!FileUtils.isFileExists(downloadDir + '/' + fileName)) {
                FileUtils.createDirectory(downloadDir);
                // Set by whichever path runs first so that the other one does nothing. Both
                // runnables run on the main thread, so no locking is needed.
                final Ref.BooleanRef downloaded = new Ref.BooleanRef();
                downloaded.element = false;
                final Runnable successTask = new Runnable() {

                    @Override
                    public final void run() {
                        if (downloaded.element) {
                            return;
                        }
                        downloaded.element = true;
                        // If the activity is not resumed, the link is only tracked as interrupted;
                        // if it is resumed, it is tracked and then routed.
                        if (!owner.getActivity().isResumed2()) {
                            owner.trackDeeplinkOpen(push, uri, true);
                        } else {
                            owner.trackDeeplinkOpen(push, uri, false);
                            RouterDispatcher.INSTANCE.routeUri(owner.getActivity(), (Uri) uriRef.element);
                        }
                    }
                };

                final Runnable failTask = new Runnable() {

                    @Override
                    public final void run() {
                        if (!downloaded.element) {
                            downloaded.element = true;
                            Debug.e("qrt", "DL模特图下载失败: " + downloadDir + '/' + fileName);
                            // The pending download is cancelled and any partial file deleted, so a
                            // later attempt does not take a truncated file for a cached one.
                            DownloadQueue queue = DownloadLimiters.INSTANCE.getUnlimitedLimiter();
                            queue.cancelByUrl(url);
                            FileUtils.deleteFile(downloadDir + '/' + fileName);

                            // A failure still routes the link; only the image is missing.
                            if (!owner.getActivity().isResumed2()) {
                                owner.trackDeeplinkOpen(push, uri, true);
                            } else {
                                owner.trackDeeplinkOpen(push, uri, false);
                                RouterDispatcher.INSTANCE.routeUri(owner.getActivity(), (Uri) uriRef.element);
                            }
                        }
                    }
                };

                // The callback receives both runnables. Whichever of it and the timeout fires
                // first takes effect, and the downloaded flag turns the other into a no-op.
                new BatchDownloader.TaskBatchBuilder().addTask(new ZipDownloadTask(url, downloadDir + '/' + fileName, false, null)
                        , DownloadLimiters.INSTANCE.getUnlimitedLimiter(), null).build(new DownloadSuccessCallback(downloadDir, fileName, successTask, failTask));

                // After 2000 ms it removes a still-queued successTask and runs failTask. If
                // success has already run, failTask's guard makes it do nothing.
                MainThread2.postToMainDelayed(new DownloadTimeoutRunnable(successTask, failTask), 2000L);
            } else {
                // Cached file: the link is tracked and routed at once, always as not interrupted,
                // even when the activity is not resumed.
                MainThread2.runOnMainThread(new Runnable() {

                    @Override
                    public final void run() {
                        owner.trackDeeplinkOpen(push, uri, false);
                        RouterDispatcher.INSTANCE.routeUri(owner.getActivity(), (Uri) uriRef.element);
                    }
                });
            }
        }
    }
}
