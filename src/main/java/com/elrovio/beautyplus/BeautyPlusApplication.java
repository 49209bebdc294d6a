/*
 * Sets up each app process in stages. Class loading first loads the shared C++ runtimes.
 * attachBaseContext then installs crash reporting and the preferred language, clears WebView data
 * locks, and on pre-5.0 devices outside the LoadDexs process restarts into LoadResActivity after
 * an update before installing MultiDex. onCreate stops at once when required splits are missing.
 * Otherwise it sets up crash, leak and remote handling in every process, and in the main process
 * starts the engine and a background GDPR task. After the native library load, only the main
 * process continues with analytics, SDKs chosen by EU and GDPR state, and local material data.
 */
package com.elrovio.beautyplus;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.multidex.MultiDex;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.leakhook.LeakHookInitializer;
import com.elrovio.beautyplus.loaddex.LoadResActivity;
import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.beautyplus.util.AppInfoUtil;
import com.elrovio.beautyplus.util.ShakeDetector;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.camera.HomeOptimizeTimer;
import com.elrovio.camera.SharedEngineHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.CameraStatisticsImpl;
import com.elrovio.statistics.PageDurationManager;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.InstallChecker;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.PrivacyUtil;
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.imaging.PrefsHelper;
import com.renvozo.secret.MtSecret;

import app.settings.AppSettings;
import app.location.country.PushHelper;
import app.core.context.AppContext;
import com.renvozo.mtlab.hmacsha.NativeLibLoader;
import app.crash.CrashReporter;

import java.io.File;
import java.io.IOException;

import me.weishu.reflection.Reflection;

/**
 * Process-aware application. Everything up to NativeLibLoader.load runs in every process; the rest
 * runs only in the main process "com.elrovio.beautyplus".
 */
public class BeautyPlusApplication extends BaseApplication {
    /**
     * Process name of the dex-loading process; attachBaseContext skips the update check and
     * MultiDex in that process.
     */
    private static final String LOAD_DEXS_PROCESS_NAME = "com.elrovio.beautyplus:LoadDexs";

    public static final String SAVE_CONFIG_NAME = "save_config";
    public static final String LAST_INSTALL_TIME_KEY = "KEY_LAST_INSTALL_TIME";

    /**
     * Used both as the default for a missing stored install time and as the fallback when the
     * package lookup fails.
     */
    private static final long INVALID_TIME = 0;
    private static final String GDPR_INIT_TASK = "GDPRUtils_init";

    /**
     * Cached process name, filled on first use by getProcessName.
     */
    private String processName;
    /**
     * Per-process flag that BaseActivity sets after it gives WebView its data directory suffix.
     */
    public static boolean dataDirSuffixSet = false;

    static {
        // Runs when the class loads, before attachBaseContext. Each library is loaded separately,
        // so one failing does not stop the other.
        loadNativeLibraries();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The crash reporter is set up before the language context and every later step here.
        CrashReporter.init(base);
        Context context = LanguageConfig.Instance.attachPrefLanguage(base);

        LanguageConfig.Instance.registerLifecycleCallbacks(this);

        super.attachBaseContext(context);
        HomeOptimizeTimer.getInstance().reset();
        HomeOptimizeTimer.getInstance().logMethodTime("attachBaseContext");
        Debug.log("App attachBaseContext ");
        AppTools.clearWebViewDataLocks(AppContext.getContext(), getProcessName(context));
        Reflection.unseal(context);

        // MultiDex is needed only below Lollipop. The LoadDexs process is excluded so that it does
        // not restart itself into LoadResActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !isLoadDexProcess(context)) {
            if (isAppUpdated(context)) {
                restartLoadResActivity(context);
            }
            MultiDex.install(this);
        }
    }

    private boolean needsSplitCompat() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop, true stops onCreate only in the main process when the install
            // checker agrees. From Lollipop on, Play Core returns true when required split APKs
            // are missing and it disables the app.
            return TextUtils.equals(getProcessName(BeautyPlusApplication.this), "com.elrovio.beautyplus") && InstallChecker.isCompatible(this);
        } else {
            return MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits();
        }
    }

    private static void loadNativeLibraries() {
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable t) {
            Debug.e("BeautyPlusApplication", "c++_shared load fail");
            t.printStackTrace();
        }
    }

    /**
     * 仅在5.0以下使用，跳转到LoadResActivity并退出当前进程
     *
     * @param context {@link Context}
     */
    private void restartLoadResActivity(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.elrovio.beautyplus", LoadResActivity.class.getName()));
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
        // context. System.exit then ends this process, so MultiDex.install is never reached on
        // this path.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        System.exit(0);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name, mode);
    }

    @SuppressLint("ApplySharedPref")
    public void saveInstallTime(Context context) {
        // MODE_MULTI_PROCESS and a synchronous commit make the stored time visible to the other
        // processes. Once it matches the package's lastUpdateTime, isAppUpdated returns false.
        context.getSharedPreferences(SAVE_CONFIG_NAME, Context.MODE_MULTI_PROCESS)
                .edit().putLong(LAST_INSTALL_TIME_KEY, getLastUpdateTime(context))
                .commit();
    }

    public boolean isLoadDexProcess(Context context) {

        return TextUtils.equals(getProcessName(context), LOAD_DEXS_PROCESS_NAME);
    }

    private boolean isAppUpdated(Context context) {
        long lastUpdateTime = getLastUpdateTime(context);

        final SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_CONFIG_NAME, Context.MODE_MULTI_PROCESS);
        // Example: nothing stored reads as 0, while a real lastUpdateTime is non-zero, so the
        // first check after installing counts as an update.
        return sharedPreferences.getLong(LAST_INSTALL_TIME_KEY, INVALID_TIME) != lastUpdateTime;

    }

    private long getLastUpdateTime(Context context) {
        long lastUpdateTime;
        try {
            lastUpdateTime = context.getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            lastUpdateTime = INVALID_TIME;
        }
        return lastUpdateTime;
    }

    private String getProcessName(Context context) {
        // A null or empty result is not cached, so the lookup runs again on the next call.
        if (TextUtils.isEmpty(processName)) {
            processName = AppInfoUtil.getCurrentProcessName(context);
        }
        return processName;
    }

    private void initPlaceholder() {

    }

    /**
     * 预先获取WebView的默认UserAgent
     */
    private void initUserAgent() {
        try {
            WebSettings.getDefaultUserAgent(this);
        } catch (Exception e) {
            Debug.logException(e);
        }
    }

    static void exportToDebugDir(File hprofFile) {

        String reportDir = StoragePaths.getKoomReportDir();
        // The copy happens only when the report directory already exists. The name is the current
        // milliseconds plus ".json", and createNewFile returning false skips the copy. I/O errors
        // are swallowed.
        if (new File(reportDir).exists()) {
            try {
                File fileGlyph = new File(reportDir + File.separator + System.currentTimeMillis() + ".json");

                if (fileGlyph.createNewFile()) {
                    FileUtils.copyFile(hprofFile, fileGlyph);
                }
            } catch (IOException ignore) {
            }
        }
    }

    @Override
    public void onCreate() {
        // Returning before super.onCreate leaves the rest of the app uninitialised in this
        // process.
        if (needsSplitCompat()) {
            return;
        }
        super.onCreate();
        //注册崩溃检测回调
        CrashHandler.getInstance().install();

        LeakHookInitializer.INSTANCE.init();
        AppInitializer.initRemoteApp(BaseApplication.getApplication());

        // 仅主进程执行
        if (TextUtils.equals(getProcessName(BeautyPlusApplication.this), "com.elrovio.beautyplus")) {
            AppTools.replaceHandlerCallback();
            AppInitializer.initApmReporter(BeautyPlusApplication.this);
            SharedEngineHelper.initEngine();
            TaskExecutor.submit(
                    new NamedTask(GDPR_INIT_TASK) {
                        @Override
                        public void execute() {
                            PageDurationManager.getInstance().markStart();
                            PrivacyUtil.initEuroArea(BaseApplication.getApplication());
                            if (!PrivacyUtil.isEurope(BaseApplication.getApplication())) {
                                AppInitializer.initHwBusinessPre(BaseApplication.getApplication());
                                ApmEventReporter.getInstance().setSessionEnabled(CameraStatisticsImpl.getInstance2().isReportEnabled());
                            } else {
                                ApmEventReporter.getInstance().setSessionEnabled(false);
                            }
                            PrefsHelper.setContext(BaseApplication.getApplication());
                            initOom();
                        }
                    }
            );
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // 设置一个未启用任何检测项的VmPolicy
            final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Every process that got past the split check loads this library; non-main processes stop
        // right after.
        NativeLibLoader.load(this);

        if (!TextUtils.equals(getProcessName(BeautyPlusApplication.this), "com.elrovio.beautyplus")) {
            return;
        }

        DeviceLevel.initLevel();
        initPlaceholder();

        registerActivityLifecycleCallbacks(ActivityStackTracker.getInstance());

        // The shake detector registers when the feature-disabled flag is set outside Europe, or
        // when the test-feature-disabled flag is set.
        if ((AppTools.isFeatureDisabled() && !PrivacyUtil.isEurope(this)) || AppTools.isTestFeatureDisabled()) {
            ShakeDetector.getInstance(this).register();
        }

        MtSecret.loadMtSecretLibrary(BaseApplication.getApplication());
        AppInitializer.initAnalytics(BaseApplication.getApplication());
        AppInitializer.initSpmManager(BaseApplication.getApplication());
        PushHelper.initSmallIcon(AppContext.getContext());
        AnalyticsAgent2.initDeferred();
        AppInitializer.initNoWorryGdprSdks(this);
        // Outside Europe, core and SDKs start with false. In Europe, core always starts with true,
        // but SDKs start only when GDPR is unsupported or already accepted. Example: Europe,
        // supported and not yet accepted skips initSdkAsync.
        if (!PrivacyUtil.isEurope(this)) {
            AppInitializer.initAppCore(this, false);
            AppInitializer.initSdkAsync(this, false);
            Debug.logWithTag("GDPR", "定位为非欧洲。");
        } else {
            if (PrivacyUtil.isGdprSupported(this)) {
                if (PrivacyUtil.isGdprAccepted(this)) {
                    AppInitializer.initSdkAsync(this, true);
                }
            } else {
                AppInitializer.initSdkAsync(this, true);
            }
            AppInitializer.initAppCore(this, true);
            Debug.logWithTag("GDPR", "定位为欧洲。");
        }
        AppSettings.resetCameraAdOptType(this);
        registerActivityLifecycleCallbacks(CrashHandler.getInstance());

        DeviceLevel.initLevel();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            AppTools.stopFinalizerWatchdogDaemon();
        }
        XRepository.INSTANCE.updateAll();
        NewBeautyFilterManager.Companion.getInstance().init();
        LookMaterialRepository.INSTANCE.insertLocalData();
        ArGroupDownloader.getInstance().insertLocalData();
        GmsManager.Companion.getInstanceLazy().queryPurchases();
    }

    /**
     * Runs inside the GDPR background task. It sets KOOM's result directory and heap limits and
     * sends heap reports to exportToDebugDir. Exceptions are printed, so startup continues without
     * the monitor.
     */
    public void initOom() {

        try {
            com.kwai.koom.javaoom.KOOM.init(this);
            com.kwai.koom.javaoom.common.KConfig koomConfig = new com.kwai.koom.javaoom.common.KConfig.KConfigBuilder()
                    .heapRatio(85F)
                    .rootDir(StoragePaths.getKoomResultDir())
                    .heapOverTimes(2)
                    .build();

            com.kwai.koom.javaoom.KOOM.getInstance().setKConfig(koomConfig);

            com.kwai.koom.javaoom.KOOM.getInstance().setHeapReportUploader(BeautyPlusApplication::exportToDebugDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes every screen tracked by ActivityStackTracker, which is registered only in the main
     * process.
     */
    public void initLifecycleHelper() {
        //关闭所有界面
        ActivityStackTracker.getInstance().finishAll();
    }
}
