/*
 * Runs the app's startup setup as static steps that launch code calls. initNoWorryGdprSdks
 * initializes native libraries, the web view, HTTP clients, the event bus and UI defaults on the
 * calling thread, and queues camera, AR, native effect and segment-model setup as one background
 * task. initAppCore runs Firebase, ad-business SDK and crash-report setup, but only when its flag
 * is false. initSdkAsync, initAnalytics and initSpmManager handle analytics reporting. These steps
 * share state through singletons and preference stores, such as the ad-business country code and
 * the stored Firebase id, and every API request passes through fillRequestHeadersAndParams.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.elrovio.advertisiting.OnlineMaterial;
import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.beautyplus.util.AppInfoUtil;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.animation.FaceParamManager;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.SegmentModel;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.CameraStatisticsImpl;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.statistics.FirebaseTestEventOutputController;
import com.elrovio.statistics.HwbAnalyticsAgent;
import com.elrovio.statistics.SpmCategoryHelper;
import com.elrovio.studio.function.relight.NewRelightFragment;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.CopyAssetToSdManager;
import com.elrovio.util.FileDigestUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.VersionChecker;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.ArCoreChecker;
import com.elrovio.widget.LoadMoreFooter;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.mask.ErrorMask;
import com.elrovio.widget.mask.Mask;
import com.elrovio.widget.mask.MaskContainer;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvozo.autotest.kotrace.runtime.Kotrace;
import com.renvozo.beautypluseffecttools.BPEffectCoreLibrary;
import com.renvozo.core.JNIConfig;
import com.renvozo.core.MTFilterLibrary;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.core.magicpen.MagicPenJNIConfig;
import com.renvozo.http.api.AdvanceApi;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.appcia.CiaManager;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.EventStatistics;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.channel.ChannelConfigLoader;
import com.renvozo.library.gdprsdk.GDPRManager;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.spm.SpmConfig;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.H5Config;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResXML;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.nordadex.uichecker.UiCheckerInit;
import app.location.country.PushHelper;
import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.settings.UsagePrefs;
import app.http.HttpClientManager;
import app.http.HttpConfig;
import app.net.ApiClient;
import app.remote.RemoteConfig;
import app.remote.ServiceRegistry;
import app.valnovia.util.ThreadUtils;
import app.log.printer.LogcatPrinter;
import app.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * App 启动初始化工具类
 */
public class AppInitializer {

    /**
     * Entry point for the background task in initNoWorryGdprSdks; it only delegates to
     * initCameraStrategy.
     */
    static void initCamera(Application app) {
        initCameraStrategy(app);
    }

    /**
     * Package-visible wrapper so the background task can copy the model files before
     * loadSegmentModelsWithTrace runs.
     */
    static void copySegmentFilesWithTrace() {
        copySegmentModelFiles();
    }

    static void loadSegmentModelsWithTrace() {
        loadSegmentModels();//加载分割模型
    }

    static void setupCrashReportWithTrace(Application app) {
        setupCrashReport(app);//初始化腾讯bugly
    }

    /**
     * 拷贝分割资源文件
     */
    private static boolean copyFileIfNeeded(String rootPath, String path, String md5) {
        // Returns true without copying when the target already exists or the source is missing, so
        // a missing source counts as success and the caller moves on to the next file.
        if (FileUtils.exists(path) || !FileUtils.exists(rootPath)) {
            return true;
        }
        try {
            // Creates the target's parent directories before copying; the boolean returned by
            // mkdirs is not checked, so any problem shows up as an IOException from copyFile.
            String toPath = FileUtils.getParentPath(path);
            File target = new File(toPath);
            if (!target.exists()) {
                target.mkdirs();
            }
            FileUtils.copyFile(rootPath, path);
            // A null or empty md5 skips the check; otherwise the copied file's digest must equal
            // md5 exactly, or the copy is deleted and false is returned. Every caller in this
            // class passes an empty md5, so the check never runs here.
            if (TextUtils.isEmpty(md5) || md5.equals(FileDigestUtil.getFileMd5(new File(path)))) {
                return true;
            }
            FileUtils.delete(path);
            return false;
        } catch (IOException ex) {
            // Deletes a partly written target so a later launch will not treat it as present and
            // skip the copy.
            Debug.logThrowable(ex);
            FileUtils.delete(path);
            return false;
        }
    }

    private static void copySegmentModelFiles() {
        // 三个模型文件都已存在时不再拷贝
        if (FileUtils.exists(ImageSegmentExecutor.getGestureModelPath()) &&
                FileUtils.exists(ImageSegmentExecutor.getDetectionAPath()) &&
                FileUtils.exists(ImageSegmentExecutor.getDetectionBPath())) {
            return;
        }
        // Copies the gesture model, then detection A, then detection B, and stops at the first
        // failure. Because copyFileIfNeeded skips targets that already exist, a later run copies
        // only the files still missing.
        if (!copyFileIfNeeded(ImageSegmentExecutor.getRootGesturePath(), ImageSegmentExecutor.getGestureModelPath(), "")) {
            return;
        }
        if (!copyFileIfNeeded(ImageSegmentExecutor.getRootDetectionAPath(), ImageSegmentExecutor.getDetectionAPath(), "")) {
            return;
        }
        copyFileIfNeeded(ImageSegmentExecutor.getRootDetectionBPath(), ImageSegmentExecutor.getDetectionBPath(), "");
    }

    /**
     * 加载分割模型
     */
    private static void loadSegmentModels() {
        // Requests the human model and then the animal model from the executor singleton, on the
        // background thread, after copySegmentModelFiles has finished.
        ImageSegmentExecutor.INSTANCE.downloadModel(SegmentModel.Human, null);
        ImageSegmentExecutor.INSTANCE.downloadModel(SegmentModel.Animal, null);
    }

    /**
     * 根据在线开关初始化 trace 与 crashlytics
     */
    private static void initTraceSwitch(Application app) {
        // Each flag is true only when its switch has state 1, and names match ignoring case. A
        // null list leaves both flags false. If a name appears more than once, the last entry
        // wins.
        List<AdvanceApi.SwitchInfo> switchList = AppSettings.getOnlineSwitchList();
        boolean traceSwitch = false;
        boolean crashlyticsOpen = false;
        if (switchList != null) {
            for (AdvanceApi.SwitchInfo switchInfo : switchList) {
                if ("crashlytics".equalsIgnoreCase(switchInfo.getName())) {
                    crashlyticsOpen = switchInfo.getState() == 1;
                } else if ("traceSwitch".equalsIgnoreCase(switchInfo.getName())) {
                    traceSwitch = switchInfo.getState() == 1;
                }
            }
        }
        // An exception from the trace or Crashlytics setup is printed and swallowed, so startup
        // continues.
        try {
            // Both the enabled flag and the level come from the test-feature flag: level 2 when it
            // is true, 6 otherwise.
            CiaManager.INSTANCE.newBuilder(app)
                    .withEnabled(AppTools.isTestFeatureDisabled())
                    .withLevel(AppTools.isTestFeatureDisabled() ? 2 : 6)
                    .withTraceSwitch(traceSwitch)
                    .start();
            // With no "crashlytics" switch in the list, collection is turned off.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsOpen);
            Debug.e("", "traceSwitch: " + traceSwitch + ", crashlytics: " + crashlyticsOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步初始化 CrashReport 和 ArCore
     */
    private static void initCrashReportAsync(Application application, boolean noWorryGdprSdkExisted) {
        // When the flag is true, neither the crash-report task nor initTraceSwitch runs.
        if (noWorryGdprSdkExisted) {
            return;
        }
        // If setupCrashReportWithTrace throws, the ArCore support check is skipped and the
        // exception is logged.
        NamedTask initCrashReport = new NamedTask("initCrashReport") {
            @Override
            public void execute() {
                try {
                    setupCrashReportWithTrace(application);
                    ArCoreCamera.checkArCoreSupport(application, false);
                } catch (Exception ex) {
                    Debug.logThrowable(ex);
                }
            }
        };
        // The task is posted, while initTraceSwitch runs right away on the calling thread, so the
        // trace and Crashlytics switches can be applied before the crash-report setup finishes.
        TaskExecutor.post(initCrashReport);
        initTraceSwitch(application);
    }

    /**
     * 初始化腾讯bugly
     */
    private static void setupCrashReport(Application app) {
        // Bugly is initialized with CrashInfoCollector as the crash callback; each putUserData
        // call afterwards attaches one key-value pair to crash reports.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        strategy.setCrashHandleCallback(CrashInfoCollector.getInstance());
        CrashReport.initCrashReport(app, "", AppTools.isTestFeatureDisabled(), strategy);
        CrashReport.putUserData(app, "country", LocationUtils.getSimCountry(app));
        CrashReport.putUserData(app, "processName", AppInfoUtil.getCurrentProcessName(app));
        CrashReport.putUserData(app, "buildModel", Build.MODEL);
        CrashReport.putUserData(app, "buildDevice", Build.DEVICE);
        CrashReport.putUserData(app, "", DeviceUtils.getDeviceId(app));
        CrashReport.putUserData(app, "isDebugBuild", "false");
        CrashReport.putUserData(app, "isTestApk", "" + AppTools.isTestFeatureDisabled());
        // A group code of -1 is treated as "no group" and is not recorded.
        if (AbTestHelper.getAdCheckGroupCode() != -1) {
            CrashReport.putUserData(app, "", String.valueOf(AbTestHelper.getAdCheckGroupCode()));
        }
        // fromResources may return null; the app id recorded below then becomes the literal
        // "null".
        RemoteConfig config = RemoteConfig.fromResources(app);
        String configAppId = null;
        if (config != null) {
            configAppId = config.getAppId();
        }
        Resources resources = app.getResources();
        Integer config_remote_app_id = null;
        if (resources != null) {
            // getIdentifier returns 0 when the resource is missing, so a missing resource is
            // recorded as "0". "-1" is recorded only when getResources returned null.
            config_remote_app_id = resources.getIdentifier("meitu_remote_app_id", "string", app.getPackageName());
        }
        CrashReport.putUserData(app, "applicationIdResId", (config_remote_app_id == null ? "-1" : config_remote_app_id.toString()));
        CrashReport.putUserData(app, "applicationIdFromResource", (TextUtils.isEmpty(configAppId) ? "null" : configAppId));
    }

    /**
     * 初始化 HWB SDK 预处理
     */
    public static void initHwBusinessPre(Context context) {
        // The debug flag and the ad-slot filter are set on the static config before initPre runs.
        MTHWBusinessConfig.setIsDebug(AppTools.isTestFeatureDisabled());
        MTHWBusinessConfig.setAdSlotFilter(new OnlineMaterial(context));
        HWBusinessSDK.initPre();
    }

    /**
     * 初始化 APM 报告器
     */
    public static void initApmReporter(Application app) {
        // Camera log throttling follows the test-feature flag.
        ThrottledCameraLog.setEnabled(AppTools.isTestFeatureDisabled());
        EventStatistics statistics = new EventStatistics();
        // The filter uses instanceof, so subclasses of NewHomeActivity also count as preview
        // activities and subclasses of CameraNewActivity as camera activities.
        ApmEventReporter.initWithSession(app, statistics, new ApmEventReporter.ActivityFilter() {
            @Override
            public boolean isPreviewActivity(Activity activity) {
                return activity instanceof NewHomeActivity;
            }

            @Override
            public boolean isCameraActivity(Activity activity) {
                return activity instanceof CameraNewActivity;
            }
        });
        CameraStatisticsImpl cameraStatistics = CameraStatisticsImpl.getInstance2();
        // Camera statistics reporting follows the EventStatistics enabled state, while the
        // reporter itself is switched on unconditionally a few lines below.
        cameraStatistics.setReportEnabled(statistics.isEnabled());
        ApmEventReporter.getInstance().setStatistics(cameraStatistics);
        ApmEventReporter.getInstance().setReportConfig(cameraStatistics.getReportConfig());
        ApmEventReporter.getInstance().setEnabled(true);
    }

    private static void initCameraStrategy(Application app) {
        // Times the strategy manager's setup, which is initialized and then stopped at once; the
        // elapsed time goes to the debug log.
        Stopwatch stopwatch = Stopwatch.createStarted();
        CameraStrategyManager.Options options = new CameraStrategyManager.Options().setDebugLogging(AppTools.isTestFeatureDisabled());
        CameraStrategyManager.getInstance().initWithOptions(app, options);
        CameraStrategyManager.getInstance().stop();
        Debug.e("", "initCameraStrategy: " + stopwatch.getElapsed());
    }

    /**
     * 初始化 Firebase 服务
     */
    public static void initFirebaseServices(Context context, final boolean isDebug) {
        // The default FirebaseApp must exist before FirebaseMessaging.getInstance, so it is
        // initialized first; a failure in the messaging setup is printed and does not stop what
        // follows.
        FirebaseApp.initializeApp(context);
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The country code is updated only when a location was saved before; otherwise the config
        // keeps its current value.
        if (LocationUtils.hasSavedLocation(context)) {
            MTHWBusinessConfig.setCountryCode(LocationUtils.getLocation(context).getCountry_code());
        }
        // Agreement is the inverse of the switch: with the CCPA switch on, agreement is set to
        // false.
        MTHWBusinessConfig.setCCPAAgree(!AppSettings.isCcpaSwitchOn());
    }

    /**
     * 初始化分析系统
     */
    public static void initAnalytics(final Application application) {
        Debug.logDebug("", "MTAnalyticsAgent");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
        // When the app instance id task completes, onPushTokenReceived stores the id and may reset
        // the A/B code.
        mFirebaseAnalytics.getAppInstanceId().addOnCompleteListener(task -> onPushTokenReceived(application, task));
        // The GDPR callback ignores its context argument and answers from PrivacyUtil's
        // main-process check.
        GDPRManager.init(context -> isMainProcess(application, context));
        AnalyticsAgent2.init(application);
        application.registerActivityLifecycleCallbacks(new AppLifecycleMonitor());
        Debug.setDebugLevel(Debug.DebugLevel.VERBOSE);
    }

    /**
     * 初始化 HWB SDK
     */
    public static void initHwBusinessSdk(Context context, final boolean isDebug) {
        // Platform keys are the two app ids read from string resources.
        Map<String, String> appKOnlineMater = new HashMap<>(1);
        appKOnlineMater.put("s2s_app_id", context.getString(ResSTRING.s2s_app_id));
        appKOnlineMater.put("admob_app_id", context.getString(ResSTRING.admob_app_id));

        // Three slot keys derive from the selfiesave slot: the bare name and the name plus
        // "banner" both map to the save-and-share layout, and the name plus "pop_window" maps to
        // the video layout. If two resources resolved to the same string, the later put would
        // overwrite the earlier one.
        Map<String, Integer> adLayout = new HashMap<>(5);
        adLayout.put(context.getString(ResSTRING.ad_slot_save_via_selfie), ResLAYOUT.new_share_advert);
        adLayout.put(context.getString(ResSTRING.ad_slot_album), ResLAYOUT.layout_album_advert);
        adLayout.put(context.getString(ResSTRING.ad_slot_selfiesave), ResLAYOUT.save_and_share_advert);
        adLayout.put(context.getString(ResSTRING.ad_slot_selfiesave) + "banner", ResLAYOUT.save_and_share_advert);
        adLayout.put(context.getString(ResSTRING.ad_slot_selfiesave) + "pop_window", ResLAYOUT.layout_video_ad);
        /**
         * false for production,true for debug
         */
        HWBusinessSDK.init(new MTHWBusinessConfig.Builder()
                .isDebug(isDebug).isUseFormalAdId(!isDebug)
                .setFirebaseDefaultConfigCn(ResXML.firebase_config_defaults_cn)
                .setAdLayout(adLayout)
                .setPlatformAppKey(appKOnlineMater)
                .setChannel(AppTools.getDeviceId(context))
                .setHwbAnalyticsAgent(new HwbAnalyticsAgent())
                .setAgreeGDPRProtocol(true)
                .setAdSlotFilter(new OnlineMaterial(context))
                .build());
        // The SDK is built above with formal ad ids only when isDebug is false. Afterwards the
        // equipment type comes from the online device level, and the country code follows the same
        // saved-location rule as initFirebaseServices.
        MTHWBusinessConfig.setEquipmentType(AppSettings.getOnlineDeviceLevel(context));

        if (LocationUtils.hasSavedLocation(context)) {
            MTHWBusinessConfig.setCountryCode(LocationUtils.getLocation(context).getCountry_code());
        }
    }

    /**
     * 检查 RemoteApp 服务状态
     */
    public static void initRemoteApp(Application app) {
        // getInstance serves as a probe: if it throws, the error message is attached to crash
        // reports and the registry is initialized with a fresh config; if it returns, nothing else
        // happens.
        try {
            ServiceRegistry.getInstance();
        } catch (Throwable tr) {
            CrashReport.putUserData(app, "RemoteAppError", tr.getMessage());
            ServiceRegistry.init(app, new RemoteConfig.Builder()
                    .setAppId(AppTools.isTestFeatureDisabled() ? "" : "")
                    .build());
        }
    }

    /**
     * 异步初始化 SDK
     */
    public static void initSdkAsync(final Application application, final boolean isNewInstalled) {
        // Push setup, device-info reporting and the ad id report run only for installs that are
        // not new. The ArCore whitelist load and both pending-event flushes always run and receive
        // the install flag.
        TaskExecutor.execute(new NamedTask("AppInitialTask-initSDKAsync") {
            @Override
            public void execute() {
                if (!isNewInstalled) {
                    PushHelper.initPush(application);
                    Debug.logDebug("", "");

                    FirebaseAgent.reportDeviceInfo(application);

                    Debug.logDebug("", "");
                    AnalyticsAgent2.reportAdId();
                }

                ArCoreChecker.loadWhiteList();
                AnalyticsAgent2.flushPendingEvents(isNewInstalled);
                FirebaseAgent.flushPending(isNewInstalled);
            }
        });
    }

    /**
     * 异步初始化 App 核心
     */
    public static void initAppCore(final Application application, final boolean noWorryGdprSdkExisted) {
        // Only NullPointerException is caught. One thrown during Firebase or ad-business setup
        // skips initCrashReportAsync, and any other exception reaches the caller.
        try {
            if (!noWorryGdprSdkExisted) {
                Debug.logDebug("", "");
                initFirebaseServices(application, AppTools.isTestFeatureDisabled());
                initHwBusinessSdk(application, AppTools.isTestFeatureDisabled());
                Debug.logDebug("", "");
            }
            initCrashReportAsync(application, noWorryGdprSdkExisted);
        } catch (NullPointerException ex) {
            Debug.logThrowable(ex);
        }
    }

    /**
     * 无忧 GDPR SDK 初始化
     */
    public static void initNoWorryGdprSdks(Application application) {
        // Routes are registered before anything else in this method.
        RouterUriConverter.INSTANCE.registerRoutes();

        // Any Throwable from native init, link errors included, is logged and startup continues;
        // MTFilterLibrary is initialized again later in the background task.
        try {
            MTFilterLibrary.ndkInit(BaseApplication.getApplication());
            BPEffectCoreLibrary.ndkInit(BaseApplication.getApplication());
        } catch (Throwable tr) {
            Debug.logThrowable(tr);
        }
        FirebaseTestEventOutputController.Companion.getWriteFileExecutor();

        // Asset copying is started here, before the web view setup that follows.
        CopyAssetToSdManager.startCopy(); //拷贝asset

        // Soft-layer use and the soft id 104 are set before initEnvironment, and the test and log
        // flags after it; the same 104 is sent as soft_id on every API request.
        CommonWebView.setUseSoftLayer(DeviceUtils.isSoftLayerRequired());
        CommonWebView.setSoftId(104);
        CommonWebView.initEnvironment(application);
        CommonWebView.setIsForTest(AppTools.isTestFeatureDisabled());
        CommonWebView.setWriteLog(AppTools.isTestFeatureDisabled());

        UiCheckerInit.INSTANCE.init(application);
        UiCheckerInit.INSTANCE.setDebugEnabled(AppSettings.isUiCheckerSwitchOn());

        TaskExecutor.execute(new NamedTask("AppInitialTask-initSDKNoWorryGDPR") {
            @Override
            public void execute() {
                // A non-empty build id is merged into any existing H5 extra params instead of
                // replacing them; an empty one leaves the H5 config unchanged.
                String appStyle = ChannelConfigLoader.getChannelStore(application).getBuildId();
                if (!TextUtils.isEmpty(appStyle)) {
                    HashMap<String, String> tags = new HashMap<>(4);
                    tags.put("buildId", appStyle);
                    H5Config config = CommonWebView.getWebH5Config();
                    if (config.getExtraParams() == null) {
                        config.setExtraParams(tags);
                    } else {
                        config.getExtraParams().putAll(tags);
                    }
                }

                Debug.logDebug("", "AppInitializer onAsyncInit start");
                // All later steps share one try block: any Throwable, such as a native library
                // load failure, skips every remaining step, including the segment copy, AppsFlyer
                // and the version check, and logs only a fixed message.
                try {
                    AppInitializer.initCamera(application);
                    ArAdManager.getInstance().init(application); //AR广告
                    ThreadUtils.setBackgroundExecutor(TaskExecutor.getIoExecutor());
                    MTFilterLibrary.ndkInit(application);

                    // When the rating helper says it is time, a preference is set so the praise
                    // dialog is shown later.
                    if (RatingDialogHelper.getInstance().isTimeToShow()) {
                        UsagePrefs.setPraiseDialogNeeded(application, true);
                    }

                    ArMaterialUtils.init(application);
                    ArMaterialUtils.initFilters(application);
                    AppSettings.setHasImageEdit(application, 0);
                    AppSettings.setHasFeedbackEdit(application, false);
                    ARKernelGlobalInterfaceJNI.setContext(application);
                    MTRtEffectConfigJNI.ndkInit(application);
                    MTRtEffectConfigJNI.loadLibrary();
                    FaceParamManager.getInstance().getFaceConfig();
                    JNIConfig.instance().ndkInit(application.getApplicationContext(), StoragePaths.getNdkDir());
                    NewRelightFragment.Companion.prepare();
                    MagicPenJNIConfig.instance().ndkInit(application.getApplicationContext(), StoragePaths.getNdkDir());

                    // -1 means the value was never stored. It is then recorded once as 1 or 0 from
                    // the current subscription state, and later launches keep that stored value.
                    if (SubscribeManager.getRemoldSub(application) == -1) {
                        SubscribeManager.setRemoldSub(application, SubscribeManager.isSubscribed() ? 1 : 0);
                    }

                    // Both calls run in order on this thread, so the model files are copied before
                    // the models are requested.
                    copySegmentFilesWithTrace();
                    loadSegmentModelsWithTrace();
                    AppsFlyerController.init2(application);

                    VersionChecker.INSTANCE.fetchLatestVersionAsync();

                    // The Kotrace runtime is installed only when the test-feature flag is true.
                    if (AppTools.isTestFeatureDisabled()) {
                        Kotrace.install(application);
                    }
                } catch (Throwable tr) {
                    Debug.logError("lier", " ndk error ");
                }
            }
        });

        // A logcat printer is added only when the test-feature flag is true.
        if (AppTools.isTestFeatureDisabled()) {
            Logger.addPrinter(new LogcatPrinter());
        }
        AppTools.isTestFeatureDisabled();

        // ApiClient must be initialized before getConnectionPool is called below, so the HTTP
        // manager shares its connection pool and the IO executor.
        ApiClient.init(new ApiClient.ClientBuilder()
                .setCallback(AppInitializer::fillRequestHeadersAndParams)
                .build());
        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setExecutorService(TaskExecutor.getIoExecutor());
        httpConfig.setConnectionPool(ApiClient.getInstance().getConnectionPool());
        HttpClientManager.getInstance().updateConfig(httpConfig);
        ApmClient.isServiceUsable(TaskExecutor.getIoExecutor());

        // Installs the default EventBus with the background executor; EventBus throws if a default
        // instance already exists, so this must run before the first EventBus.getDefault call.
        EventBus.builder().executorService(TaskExecutor.getBackgroundExecutor()).installDefaultEventBus();

        // Each MaskContainer gets an ErrorMask registered under the "error" key.
        MaskContainer.setMasksDelegate(new MaskContainer.MasksProvider() {

            @Override
            public void addMasks(Map<String, Mask> masks) {
                //noinspection ConstantConditions
                masks.put("error", new ErrorMask());
            }
        });

        // Every SmartRefreshLayout without its own footer gets a LoadMoreFooter by default.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new LoadMoreFooter(context, null, -1);
            }
        });
    }

    /**
     * 初始化 SPM 管理器
     */
    public static void initSpmManager(Application application) {
        // A null ad id is replaced by an empty string before it is passed to the SPM manager.
        String deviceId = AnalyticsAgent2.getAdId();
        if (deviceId == null) {
            deviceId = "";
        }
        // Enabled state, online mode, channel and GID status are set only outside the main
        // process. A failure while reading the channel is logged, and the GID status is still set.
        if (!PrivacyUtil.isMainProcess(application)) {
            SpmConfig.INSTANCE.setEnabled(true);
            SpmConfig.INSTANCE.setOfflineMode(false);
            try {
                SpmConfig.INSTANCE.setChannel(ChannelConfigLoader.getChannel(application));
            } catch (Exception e) {
                Debug.logThrowable(e);
            }
            SpmConfig.INSTANCE.setGidStatus(
                    GidHelper.getProvider()
                            .provide(TeemoContext.getInstance(), false)
                            .getStatus());
        }
        // The manager is initialized in every process, and the debug flag is applied afterwards.
        SPMManager.Companion.getInstance().init(application, deviceId, new SpmCategoryHelper());
        SpmConfig.INSTANCE.setDebug(AppTools.isTestFeatureDisabled());
    }


    /**
     * A failed task changes nothing. On success the new id is always stored, and the A/B code is
     * reset only when no id was stored before or the stored id differs. For example, stored "a"
     * and new "b" resets it, while stored "b" and new "b" only stores the id again.
     */
    static void onPushTokenReceived(Application application, Task<String> task) {
        if (task.isSuccessful()) {
            String pushId = task.getResult();
            String localPushId = AppSettings.getFirebaseId(application);
            AppSettings.setFirebaseId(application, pushId);

            if (TextUtils.isEmpty(localPushId) || !localPushId.equals(pushId)) {
                AbTestManager.INSTANCE.setAbCode(pushId);
            }
        }
    }

    /**
     * The base context is ignored; the answer depends only on the application.
     */
    static boolean isMainProcess(final Application application, Context base) {
        boolean isMainProcess = PrivacyUtil.isMainProcess(application);
        return isMainProcess;
    }

    /**
     * Header pairs with an empty key or an empty value are skipped. The params map is changed in
     * place: soft_id 104 is always added, and the ad id, the session id and the pre-release
     * subscription config are added only when non-empty.
     */
    private static void applyCommonRequestArgs(Request.Builder builder, Map<String, Object> params) {
        Map<String, String> headerMap = ApiRequestUtil.getHeaderMap();
        for (String key : headerMap.keySet()) {
            String value = headerMap.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addHeader(key, value);
            }
        }

        params.put("soft_id", 104);
        String ad_id = AnalyticsAgent2.getAdId();
        if (!TextUtils.isEmpty(ad_id)) {
            params.put("", ad_id);
        }

        String sessonId = AnalyticsAgent2.getSessionId();
        if (!TextUtils.isEmpty(sessonId)) {
            params.put("", sessonId);
        }

        final String preSubsConfig = SubscribeManager.getPreReleaseSubsConfig();
        if (!TextUtils.isEmpty(preSubsConfig)) {
            params.put("phrase", preSubsConfig);
        }
    }

    /**
     * Registered as the ApiClient callback in initNoWorryGdprSdks; it delegates to
     * applyCommonRequestArgs for each request.
     */
    static void fillRequestHeadersAndParams(Request.Builder builder, Map<String, Object> params) {
        applyCommonRequestArgs(builder, params);
    }
}
