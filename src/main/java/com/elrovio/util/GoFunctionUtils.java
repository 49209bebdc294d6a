/*
 * Launches the app's own screens and outside apps on behalf of any caller: the camera in several
 * back-stack modes, home, settings, in-app web pages, the browser, billing, a mail chooser and
 * other installed apps. Several camera entry points first check that the camera is ready. Others,
 * when a RouterEntity is given, hand the launch to MaterialDownloadHelper as a Runnable, and the
 * entity reaches the camera under the "DEEP_LINK" extra. Feedback mail flows from
 * buildFeedbackDescription into buildFeedbackEmailIntent and then createEmailChooser, which limits
 * the choice to apps that handle mailto. The only shared state is the set of public support URL
 * fields, and getSupportUrl picks one of them by device language.
 */
package com.elrovio.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.setting.about.AboutActivity;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;
import com.elrovio.beautyplus.web.CrashFeedBackActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.camera.animation.MaterialDownloadHelper;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.idcard.IDCardCameraActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FacebookEventAgent;
import com.elrovio.statistics.PageDurationManager;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;
import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.toast.ToastUtils;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Quick access utils
 */
public class GoFunctionUtils {

    /**
     * Base for the per-language help-center addresses below; the derived fields are built once
     * when the class loads, so changing supportBaseUrl later does not change them.
     */
    public static String supportBaseUrl = "https://helpdesk.example";
    public static String supportUrlEnUs = supportBaseUrl + "/hc/en-us"; //美
    public static String supportUrlJa = supportBaseUrl + "/hc/ja"; //ja-jp
    public static String supportUrlKo = supportBaseUrl + "/hc/ko-kr"; //韩语
    public static String supportUrlTh = supportBaseUrl + "/hc/th";

    /**
     * 直接进相机，清除相机之上的页面
     *
     * @param activity
     */
    public static void openCameraClearTopIfEnabled(@NonNull Activity activity){
        // When the camera is not ready the call does nothing, and the caller gets no signal.
        if(CameraNewActivity.Companion.isCameraReady()) {
            Intent intent = new Intent(activity, CameraNewActivity.class);
            // CLEAR_TOP alone finishes every activity above an existing camera instance; with the
            // default launch mode the camera itself is also recreated rather than reused.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityAndReport(activity, intent);
        }
    }

    /**
     * 直接进相机，如果相机已经存在，重新使它位于栈（activity）的顶端
     *
     * @param activity
     */
    public static void openCameraIfEnabled(@NonNull Activity activity){
        if(CameraNewActivity.Companion.isCameraReady()) {
            Intent intent = new Intent(activity, CameraNewActivity.class);
            // Adding SINGLE_TOP to CLEAR_TOP keeps the existing camera instance, which receives
            // the new intent through onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityAndReport(activity, intent);
        }
    }

    /**
     * 直接进相机，在新的任务栈中打开（调用方随后可以结束自己）
     */
    public static void openCameraNewTaskIfEnabled(@NonNull Activity activity) {
        if (CameraNewActivity.Companion.isCameraReady()) {
            Intent intent = new Intent(activity, CameraNewActivity.class);
            // NEW_TASK with CLEAR_TOP: the camera opens in its own task, replacing an existing
            // camera instance there.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityAndReport(activity, intent);
        }
    }

    /**
     * Shared launch path for the ready-gated camera methods: the transition is applied right after
     * startActivity, and the page-duration timer is marked once the launch has been requested.
     */
    public static void startActivityAndReport(Activity activity, Intent intent) {
        activity.startActivity(intent);
        TransitionUtils.pushUpTransition(activity);
        PageDurationManager.getInstance().markStart();
    }

    public static void openCameraWithEntity(Activity activity, RouterEntity entity) {
        // Wrapping the launch lets it run at once when there is no entity, or be passed with the
        // entity to MaterialDownloadHelper.requireMaterial instead of being run here.
        Runnable r = () -> openCamera(activity, entity);
        if (entity != null) {
            new MaterialDownloadHelper().requireMaterial(activity, entity ,r);
        } else {
            r.run();
        }
    }

    public static void openCameraWithEntityAndSource(Activity activity, String source, RouterEntity entity) {
        // Same pattern as openCameraWithEntity, but the deferred call is openCameraForCapture,
        // where source is used as the output file path.
        Runnable r = () -> openCameraForCapture(source, activity, entity);
        if (entity != null) {
            new MaterialDownloadHelper().requireMaterial(activity, entity, r);
        } else {
            r.run();
        }
    }

    public static void openCrashFeedback(Activity activity) {
        activity.startActivity(new Intent(activity, CrashFeedBackActivity.class));
        TransitionUtils.pushUpTransition(activity);
    }


    public static void openHome(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewHomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing home screen forward and clears everything
        // above it rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        // The caller finishes itself only when it is an Activity; with any other Context only the
        // start call is made.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    public static void openHomeWithTag(Context context, int tag) {
        Intent intent = new Intent();
        intent.setClass(context, NewHomeActivity.class);
        // Same as openHome except that the tag travels to the home screen under the "tag" extra.
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The page is passed under the "url" extra; a WebActivity already at the top of the
        // cleared stack is reused.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openAdsPage() {
        // Opens from whatever activity the stack tracker reports as current, not from a
        // caller-supplied screen.
        openUrlInBrowser(ActivityStackTracker.getInstance().getCurrentActivity(), "http://promo.example/");
    }

    public static void openImageQualitySettings(Activity activity) {
        activity.startActivity(new Intent(activity, ImageQualitySettingActivity.class));
    }

    public static void openAboutPage(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static void sendFeedbackEmail(Activity activity) {
        // A null activity returns early; every later failure in building or starting the mail
        // intent is caught and logged below.
        if (activity == null) {
            return;
        }

        try {
            String subject = "[CameraApp] " + ResourceUtil.getString(ResSTRING.t_feedback_title);
            String text = buildFeedbackDescription();
            String recipient = "feedback@helpdesk.example";
            Intent intent = buildFeedbackEmailIntent(subject, text, recipient);
            // The plain send intent is replaced by a chooser limited to mail apps; a null result
            // means no mail app was found, and then nothing is started.
            intent = createEmailChooser(activity, intent);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (Throwable th) {
            Debug.printThrowable(th);
        }
    }

    @Nullable
    private static Intent createEmailChooser(Context context, Intent fullIntent) {
        // This mailto probe is used only to find mail clients and is never started itself.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));

        // find all components who want to handle this  Intent
        PackageManager pm = context.getPackageManager();

        final List<ResolveInfo> emailActivities = pm.queryIntentActivities(emailIntent,
                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
        List<Intent> intentList = new ArrayList<>();
        for (ResolveInfo resolveInfo : emailActivities) {
            ActivityInfo ai = resolveInfo.activityInfo;

            // Each mail app gets its own copy of the full send intent, pinned to that app's
            // package and component so it cannot resolve to any other app.
            Intent intent = new Intent(fullIntent);
            intent.setPackage(ai.packageName);
            intent.setComponent(new ComponentName(ai.packageName, ai.name));
            intentList.add(intent);
        }

        if (intentList.isEmpty()) {
            return null;
        }

        // The first target becomes the chooser's main intent and the rest become initial intents;
        // for example, three mail apps give one main target plus two extras.
        final Intent chooser = Intent.createChooser(intentList.remove(0), "Choose Email Client");
        Parcelable[] extraIntents = intentList.toArray(new Parcelable[0]);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        return chooser;
    }

    private static Intent buildFeedbackEmailIntent(String subject, String text, String... recipients) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // Recipients are put in as a String array because EXTRA_EMAIL expects an array, even when
        // there is only one address.
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("image/*");
        intent.setType("message/rfc882");
        return intent;
    }

    /**
     * Builds a complete feedback message with user hints, model, system version, app version, ID,
     * country, subscription status and source.
     */
    private static String buildFeedbackDescription() {
        StringBuilder sb = new StringBuilder();
        // The leading blank lines leave room at the top of the body for the user's own text, above
        // the hints and device details.
        sb.append("\n\n\n");
        sb.append(ResourceUtil.getString(ResSTRING.t_feedback_desc)).append("\n\n");
        sb.append(ResourceUtil.getString(ResSTRING.t_feedback_remind));
        sb.append("\n——————");
        sb.append("\nModel: ").append(DeviceUtils.getModel());
        sb.append("\nSystem version: ").append(Build.VERSION.RELEASE);

        String appVersion = AppUtils.getVersionName();
        // The app version, ID and country lines appear only when their values are non-empty; the
        // model, system version, subscription status and source lines are always written.
        if (!TextUtils.isEmpty(appVersion)) {
            sb.append("\nApp version: ").append(appVersion);
        }

        String adid = AnalyticsAgent2.getAdId();
        String sessionId = AnalyticsAgent2.getSessionId();
        String id = null;
        // Combines the two ids: ad id "A" with session "S" gives "A/S"; an equal or empty session
        // gives "A"; an empty ad id gives "S"; if both are empty, no ID line is written.
        if (!TextUtils.isEmpty(adid)) {
            if (TextUtils.isEmpty(sessionId) || adid.equals(sessionId)) {
                id = adid;
            } else {
                id = adid + "/" + sessionId;
            }
        } else if (!TextUtils.isEmpty(sessionId)) {
            id = sessionId;
        }

        if (!TextUtils.isEmpty(id)) {
            sb.append("\nID: ").append(id);
        }

        LocationBean location = LocationUtils.getLocation(AppContext.getContext());
        if (location != null && !TextUtils.isEmpty(location.getCountry_code())) {
            sb.append("\nCountry: ").append(location.getCountry_code());
        }

        // The subscription status is written as the literal text true or false.
        sb.append("\nSubscription status: ").append(SubscribeManager.isSubscribed() ? "true" : "false");
        String deviceId = AppTools.getDeviceId(AppContext.getContext());
        sb.append("\nSource: ").append(deviceId);
        return sb.toString();
    }

    public static void openRestoreFailureFeedback(Context context, String failureFrom) {
        // A null context is logged and ignored, with nothing thrown.
        if (context == null) {
            Debug.debug("GoFunctionUtils", "restoreFailure failed for context is null");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("to", "help_feedback");
        intent.putExtra("from", "restore_failure");
        intent.putExtra("failure_from", failureFrom);
        // The extras give WebActivity the destination, the restore-failure origin, the flow that
        // failed and the help page URL to load.
        intent.putExtra("url", ResourceUtil.getString(ResSTRING.help_feedback_web_url));
        context.startActivity(intent);
    }

    private static String getSupportUrl() {
        // The checks run in sequence and each match overwrites the one before, so if several pass,
        // Thai wins over Korean and Korean wins over Japanese; en-us is the fallback.
        String url = supportUrlEnUs;
        if (LanguageUtil.isJapanese(AppContext.getContext())) {
            url = supportUrlJa;
        }
        if (LanguageUtil.isKorean(AppContext.getContext())) {
            url = supportUrlKo;
        }

        if (LanguageUtil.isThai(AppContext.getContext())) {
            url = supportUrlTh;
        }
        return url;
    }

    public static void openZendeskFaq(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("to", "zendesk_faq");
        intent.putExtra("url", getSupportUrl());
        context.startActivity(intent);
    }

    public static void openZendeskFaqFromShake(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        // addFlags keeps any flags already set; SINGLE_TOP reuses a WebActivity already at the
        // top, and the shake origin is passed as a boolean extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PARAMETER_FROM_SHAKE", true);
        intent.putExtra("to", "zendesk_faq");
        intent.putExtra("url", getSupportUrl());
        activity.startActivity(intent);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    //打开内购
    public static void openBilling(Activity activity, int requestCode, String source) {
        ProActivityLauncher.startProForResult(activity, requestCode, source);
    }

    public static void openReferralPage(Activity activity, String referralCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("to", "referral");
        // The template resource depends on AppTools.isTestFeatureDisabled(). Its format arguments
        // are, in order, language code, country code, referral code and ad id, so the template's
        // placeholders must follow that order.
        int pageUrlResId = AppTools.isTestFeatureDisabled() ? ResSTRING.referral_beta : ResSTRING.referral;
        String url = String.format(ResourceUtil.getString(pageUrlResId),
                LanguageUtil.getLanguageCode(activity),
                LocationUtils.getCountryCodeSafe(activity),
                referralCode,
                AnalyticsAgent2.getAdId());
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void openUrlInBrowser(@Nullable Activity activity, String url) {
        // Returns without doing anything when AppTools reports the activity as destroyed.
        if (AppTools.isActivityDestroyed(activity)) {
            return;
        }

        // Failures in parsing or launching, such as no app able to view the URI
        // (ActivityNotFoundException), are logged and swallowed, so callers get no signal.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

    public static void openInternalStorageSettings(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        activity.startActivity(intent);
    }

    public static void openAppFromUri(Activity activity, Uri uri) {
        try {
            // getQueryParameter throws on opaque URIs, and the catch below logs that; a missing or
            // empty packagename does nothing.
            String packageName = uri.getQueryParameter("packagename");
            if (!TextUtils.isEmpty(packageName)) {
                // An installed package is launched directly; otherwise the store page for that
                // package is opened.
                if (AppLauncherUtil.isPackageInstalled(activity, packageName)) {
                    AppLauncherUtil.launchApp(activity, packageName);
                } else {
                    AppLauncherUtil.openMarketPage(activity, packageName);
                }
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

    /**
     * 如果手机已安装chrome或其他应用支持网页，直接打开。失败则提示
     *
     * @param context
     */
    public static void openSoftwareGrade(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(context.getString(ResSTRING.software_grade_url));
            intent.setData(content_url);
            if (!(context instanceof Activity)) {
                //非Activity调用必须在 Intent 中添加 FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.printThrowable(e);
            // Any failure, including having no app that can open the rating URL, is logged and
            // reported to the user with a long toast.
            ToastUtils.postLongRes(ResSTRING.open_failed);
        }
    }

    /**
     * Unlike openCamera, this does no readiness check, logs no event and applies no push-up
     * transition; overridePendingTransition(0, 0) turns the animation off.
     */
    public static void openCameraWithDeepLink(Activity activity, RouterEntity entity) {
        Intent intent = new Intent(activity, CameraNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The entity is stored as a Serializable under "DEEP_LINK" and may be null.
        bundle.putSerializable("DEEP_LINK", entity);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    static void openCamera(final Activity activity, final RouterEntity entity) {
        // The launch event is logged before starting; this path has no readiness check and no
        // page-duration mark.
        FacebookEventAgent.logEvent3(activity, "camera launch");
        Intent intent = new Intent(activity, CameraNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEEP_LINK", entity);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        TransitionUtils.pushUpTransition(activity);
    }

    static void openCameraForCapture(String picture, final Activity activity, final RouterEntity entity) {
        Intent intent = new Intent();
        // picture is treated as a file path, and Uri.fromFile turns it into a file URI that is
        // passed as MediaStore.EXTRA_OUTPUT.
        Uri destination = Uri.fromFile(new File(picture));
        intent.setClass(activity, CameraNewActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.putExtra("IN_APP_CAPTURE", true);
        if (entity != null) {
            intent.putExtra("DEEP_LINK", entity);
            // An ID-photo request, recognised either by the entity type or by its host, sets the
            // setup-done flag and goes to IDCardCameraActivity instead of the regular camera.
            if ("IDPhoto".equals(RouterEntityKt.getType(entity)) || "p_id_photo".equals(entity.getHost())) {
                AppSettings.setSetupDoneFlag(true);
                intent.setClass(activity, IDCardCameraActivity.class);
            }
        }
        // Started for result, so the calling activity receives the outcome in onActivityResult
        // with request code 306.
        activity.startActivityForResult(intent, 306);
    }

}
