/*
 * Runs the app's launch sequence for one start call: it compares the installed version code with
 * the stored one to classify the launch as same-version, first install or upgrade, registers an
 * A/B-testing listener and requests codes, then performs the startup flow. The flow applies
 * per-type settings and migrations keyed on the previous version code, resets material request
 * tags when the version changed, starts data pulls, ads, analytics and background tasks, and
 * updates launch counters. Instance fields carry the classification from the version check into
 * the flow, so start must keep the steps in that order. Remote config and the installation id
 * arrive asynchronously through callbacks that store their results in AppSettings.
 */
package com.elrovio.beautyplus.start;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.advertisiting.FireBaseConfig;
import com.elrovio.advertisiting.RemoteConfigApplier;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NewFilterConfig;
import com.elrovio.beautyplus.AppLaunchReporter;
import com.elrovio.beautyplus.data.ActiveUserRecord;
import com.elrovio.beautyplus.util.AbTestCache;
import com.elrovio.beautyplus.util.AppInfoUtil;
import com.elrovio.beautyplus.util.AppMonitorInit;
import com.elrovio.beautyplus.util.ArMaterialPathUtil;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.animation.FaceReconstructor;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.camera.makeup.MakeupRepository;
import com.elrovio.camera.mvp.CameraUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookConfig;
import com.elrovio.home.OnlineDialogRepo;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.SegmentModel;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.studio.DraftDataManager;
import com.elrovio.studio.sticker.StickerConfig;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.AppTools;
import com.elrovio.util.ImageSegmentHelper;
import com.elrovio.util.PushAlarmScheduler;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.PrivacyUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;

import app.device.DeviceModels;
import app.location.country.CountryLocator;
import app.material.MaterialUtils;
import app.operation.ad.OperationAdManager;
import app.settings.AdConfig;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.settings.UsagePrefs;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStartupManager {
    /**
     * Launch classification kept in upgradeType: 0 for same version or unavailable package info, 1
     * when no version code was stored, 2 when the stored code is lower than the installed one.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_NEW_USER = 1;
    private static final int TYPE_UPGRADE = 2;

    private Context appContext;
    /**
     * Set to true only when checkVersionUpgrade classifies the launch as new user or upgrade; read
     * by isVersionChanged and by the tag reset in runStartupFlow.
     */
    private boolean versionChanged = false;
    /**
     * Version code stored before this launch; the upgrade branch compares it against fixed
     * thresholds, so it must be captured before the stored code is overwritten.
     */
    private int lastVersionCode = 0;
    private int upgradeType = TYPE_NONE;
    /**
     * Set by start; a restart requests the operation ad only when OperationAdManager allows it.
     */
    private boolean isRestart = false;

    public AppStartupManager() {
        appContext = BaseApplication.getApplication();
    }

    // ========== Version upgrade check ==========

    private void checkVersionUpgrade() {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
        // If the package lookup fails, the method returns with upgradeType left at TYPE_NONE and
        // nothing stored, so the launch is handled as same-version.
        if (pkgInfo == null) {
            return;
        }
        // The stored code goes into both the local and the field before any write, so the upgrade
        // branch later sees the old value. Example: stored 6800 and installed 7100 gives
        // TYPE_UPGRADE with lastVersionCode 6800.
        int prevVersion = lastVersionCode = AppSettings.getVersionCode(appContext);
        // Zero or below means no version was ever stored, so this is treated as a fresh install
        // and the install version code is recorded alongside the current one.
        if (prevVersion <= 0) {
            upgradeType = TYPE_NEW_USER;
            AppSettings.setVersionCode(appContext, pkgInfo.versionCode);
            AppSettings.setInstallVersionCode(appContext, pkgInfo.versionCode);
            AppSettings.setNewVersionFirstRun(appContext, true);
            versionChanged = true;
        } else if (prevVersion < pkgInfo.versionCode) {
            upgradeType = TYPE_UPGRADE;
            AppSettings.setVersionCode(appContext, pkgInfo.versionCode);
            AppSettings.setUpdateVersionFirstRun(appContext, true);
            AppSettings.setUpgradeSubPage(true);
            versionChanged = true;
        }
    }

    // ========== Startup flow ==========

    private void runStartupFlow(Activity activity) {
        // In restricted mode the cache load, remote config fetch, ad interval reset and monitoring
        // init are all skipped, so onRemoteConfigFetched never fires and the A/B cache is not
        // saved on this launch.
        if (!PrivacyUtil.isRestrictedMode(appContext)) {
            AbTestCache.getCache();
            if (FireBaseConfig.getFireBaseAbCode(activity) != null) {
                FireBaseConfig.setAbTestEnabled(activity, true);
            }
            AnalyticsAgent2.logSimpleEvent("default_firebase_req");
            // The fetch result comes back asynchronously through onRemoteConfigFetched, which
            // applies it and then saves the A/B cache.
            HWBusinessSDK.loadRemoteData(activity, this::onRemoteConfigFetched);
            HWBusinessSDK.clearIntervalTime(appContext.getString(ResSTRING.ad_slot_selfiesave));

            AppMonitorInit.init(BaseApplication.getApplication());
        }

        new CountryLocator().checkCountry(appContext);

        // Zero means never set, so the timestamp is written only by the first launch that reaches
        // this point and is never overwritten afterwards.
        if (AppSettings.getFirstLaunchTimeStamp(appContext) == 0) {
            AppSettings.setFirstLaunchTimeStamp(appContext, System.currentTimeMillis());
        }

        // Upgrade/new-user handling
        switch (upgradeType) {
            // Same-version launch: clears both first-run flags that checkVersionUpgrade may have
            // set on the launch that installed or upgraded this version.
            case TYPE_NONE:
                AppSettings.setFirstTimeShowHome(appContext, true);
                AppSettings.setNewVersionFirstRun(appContext, false);
                AppSettings.setUpdateVersionFirstRun(appContext, false);
                break;
            // New install: home is marked not yet shown, and the first-run time recorded here is
            // what checkLoyalAchieved later measures elapsed minutes from.
            case TYPE_NEW_USER:
                AppSettings.setRestorePurchaseDateUploaded(appContext, false);
                AppSettings.setFirstTimeShowHome(appContext, false);
                AppSettings.setUpdateVersionFirstRun(appContext, false);
                AppSettings.setFirstRunTime(appContext, System.currentTimeMillis());
                FirebaseAgent.logEvent(appContext, "new_user");
                UsagePrefs.setPraiseDialogNeeded(appContext, true);
                UsagePrefs.setOpenSaveAndShareCount(appContext, 0);
                AppSettings.setNewUser(appContext, true);
                AppSettings.setBooleanValueIfValid(appContext, "IS_FILTER_TEST_NEW_USER", true);
                // New installs always get default AR and a makeup data refresh; upgrades request
                // the makeup refresh only when coming from below 71005.
                CameraConfig2.setDefaultAr(appContext, true);
                CameraConfig2.setArCancelTipShown(appContext, true);
                CameraConfig2.setRefreshMakeupData(true);
                break;
            // Upgrade: each threshold check below compares the previous version code, so a single
            // upgrade can run several migrations. Tracing lastVersionCode 6800: the 6602 and 6730
            // checks are skipped and every other version-gated step runs.
            case TYPE_UPGRADE:
                UsagePrefs.setPraiseDialogNeeded(appContext, true);
                AppSettings.setRestorePurchaseDateUploaded(appContext, false);
                AppSettings.setFirstTimeShowHome(appContext, true);
                AppSettings.setNewVersionFirstRun(appContext, false);
                AppSettings.resetSecondEnterApp();
                if (lastVersionCode < 6602) {
                    AppSettings.setAgreeUserProtocol(appContext, true);
                }
                // 6870 之前的版本：迁移磨皮强度
                if (lastVersionCode < 6870) {
                    // The stored picture beauty level is converted to a percentage by
                    // CameraUtils.levelToPercent before being written as the alpha for type 0x04.
                    int faceSmoothAlpha = CameraUtils.levelToPercent(
                            CameraConfig2.getPictureBeautyLevel(appContext));
                    CameraConfig2.setBeautyTypeAlpha(0x04, faceSmoothAlpha);
                }
                // 70095 之前的版本，美颜参数未修改时重置为默认
                if (lastVersionCode < 70095) {
                    // Beauty values are reset only when BeautyDefaults.isBeautyUnchanged returns
                    // true; otherwise they are left as they are.
                    boolean beautifyUnchanged = BeautyDefaults.isBeautyUnchanged();
                    if (beautifyUnchanged) {
                        BeautyDefaults.resetAllBeauty();
                    }
                }
                // Both helpers receive the previous version code and decide for themselves which
                // steps apply.
                AppTools.migratePrefsFile(appContext, lastVersionCode);
                AppTools.initNativeSettingsIfOld(appContext, lastVersionCode);

                //高级ar 素材tag 重置
                ArMaterialConfig.setHttpDataUpdateTag(appContext, "");

                AppSettings.setShowBetaTips(appContext, false);

                //拍照lut素材 tag 重置 全拉取
                LookConfig.Companion.getInstance().setUpdateValue("");

                if (lastVersionCode <= 6730) {
                    MaterialUtils.setCopyState(appContext, 0);
                }
                // 升级用户检查是否弹出美型问询弹窗
                if (lastVersionCode < 69130) {
                    boolean newSpeciesShouldShow = !CameraConfig2.isFaceliftGroupTwo(appContext);
                    CameraConfig2.setShouldShowFaceliftDialog(appContext, newSpeciesShouldShow);
                    CameraConfig2.setShouldSetFacelift(appContext, newSpeciesShouldShow);
                }
                if (lastVersionCode < 70254) {
                    AppSettings.setMakeupUpdateString(appContext, "");
                }
                // Cached ads and the launch ad MD5 are cleared on every upgrade, whatever the
                // previous version was.
                AdConfig.clearAds(appContext);
                AdConfig.setLaunchAdMd5(appContext, "");
                AppSettings.setNewUser(appContext, false);
                MaterialUtils.setUnzipped(appContext, true);
                if (lastVersionCode < 70194) {
                    com.renvozo.library.storage.FileUtils.deleteFolder(new File(
                            ArMaterialPathUtil.getArMaterialDir(appContext)), true);
                }
                if (lastVersionCode < 71005) {
                    CameraConfig2.setRefreshMakeupData(true);
                }
                if (lastVersionCode < 72005) {
                    AppSettings.setNewUserForSubscribeAr(false);
                }
                // Runs after all version-gated migrations; drafts are cleared on every upgrade.
                SubModuleEnum.Companion.onVersionUpgrade(lastVersionCode);
                DraftDataManager.Companion.clearDrafts();
                break;
        }

        // Incremented on every launch, after the upgrade case may have reset it, so an upgrade
        // launch counts from the reset value.
        AppSettings.incrementSecondEnterApp();

        // Runs for both new installs and upgrades; the AR material tag reset here repeats the
        // upgrade branch's reset so that new installs get it too.
        if (versionChanged) {
            AppSettings.setShowHomeNewSoftware(appContext, false);
            ArMaterialConfig.setHttpDataUpdateTag(appContext, "");
            // 贴纸，异形、滤镜等配置数据的Tag全部重置为Blank
            NewFilterConfig.ConfigAccessor.setRequestTag("");
            StickerConfig.INSTANCE.setRequestTag("");
        }

        DeviceModels.startPeriodicSync();

        // Operation ads
        if (isRestart) {
            if (OperationAdManager.shouldRequestOperationAd(appContext)) {
                OperationAdManager.getInstance().requestOperationAd(appContext.getApplicationContext());
            }
        } else {
            OperationAdManager.getInstance().requestOperationAd(appContext.getApplicationContext());
        }

        initBeautyModules(appContext);

        // The copy runs on the task executor and any exception is only logged, so the rest of
        // startup continues.
        TaskExecutor.submit(new NamedTask("CopyAIHDR") {
            @Override
            public void execute() {
                try {
                    ArRequestTask.copyAiHdr(appContext);
                } catch (Exception e) {
                    Debug.printThrowable(e);
                }
            }
        });

        // Both loyalty checks share one try block, so an exception in the one-day check skips the
        // 30-to-60-day check for this launch.
        trackLoyaltyStats();

        AppLaunchReporter.getInstance().report(appContext, com.renvozo.library.app.util.AppUtils.getVersionCode(), AppTools.getDeviceId(appContext));

        // The temp directory is cleared on every launch, not only after an upgrade.
        com.renvozo.library.storage.FileUtils.deleteFolder(StoragePaths.getTempDir(), false);

        PushAlarmScheduler.scheduleTenDaysPush(appContext, false);

        AdConfig.setSpreadAdvertJson(appContext, "");

        CameraConfig2.setPrimaryFlag(true);

        // Segment executor state is reset on each start to not loaded, not active and ready.
        ImageSegmentExecutor.INSTANCE.setLoaded(false);
        ImageSegmentExecutor.INSTANCE.setActive(false);
        ImageSegmentExecutor.INSTANCE.setReady(true);

        updateActiveUserRecord(appContext);

        // activity must be non-null here, since its application context is taken for the download.
        downloadFaceModel(activity.getApplicationContext());

        fetchInstallationId();

        checkAiModelFiles();
    }

    // ========== Analytics & AB test ==========

    private void initAnalyticsAndAbTest() {
        // The first log level is 3 when test features are disabled and 6 otherwise; the second is
        // fixed at 7.
        com.renvozo.library.analytics.log.AnalyticsLog.setLevels(AppTools.isTestFeatureDisabled() ? 3 : 6, 7);
        // The listener is set before the startup request so that its result reaches
        // AbTestListener, which pulls the codes on a background task.
        com.renvozo.library.abtesting.AbTestingListener listener = new AbTestListener(this);
        ABTestingManager.setListener(listener);
        ABTestingManager.requestABTestingCodeOnStartup(appContext);
    }

    // ========== Public API ==========

    public void start(Activity activity, boolean isRestart) {
        // Order matters: checkVersionUpgrade fills upgradeType, lastVersionCode and
        // versionChanged, which runStartupFlow then reads.
        this.isRestart = isRestart;
        checkVersionUpgrade();
        initAnalyticsAndAbTest();
        runStartupFlow(activity);
    }

    /**
     * Meaningful only after start has run; it reads false before that.
     */
    public boolean isVersionChanged() {
        return versionChanged;
    }

    /**
     * Passed to HWBusinessSDK.loadRemoteData, so it is reached only when the startup flow was not
     * in restricted mode.
     */
    public void onRemoteConfigFetched(com.google.firebase.remoteconfig.FirebaseRemoteConfig task) {
        applyRemoteConfig(task);
    }

    // ========== Static utility methods ==========

    public static void initBeautyModules(Context applicationContext) {
        // Each call starts the subscription check, filter pull, AR request, makeup load,
        // repository notification and dialog request; the startup flow calls it once per start.
        ArAdManager.checkSubscription();
        NewBeautyFilterManager.Companion.getInstance().pullFilterData();
        new ArRequestTask(applicationContext).execute();
        MakeupRepository.getInstance().loadEntities();
        XRepository.INSTANCE.notifyRepositories(1);
        OnlineDialogRepo.INSTANCE.requestDialogData();
    }

    private void updateActiveUserRecord(Context context) {
        // Seven days is 604,800,000 milliseconds.
        long sevenDaysMills = 1000 * 60 * 60 * 24 * 7L;
        String cacheString = AppSettings.getActiveUserStartupCache(context);
        ActiveUserRecord cache = null;
        // An empty or unparseable cache starts a new record with count 1 for this launch;
        // otherwise the stored count is incremented.
        if (TextUtils.isEmpty(cacheString)) {
            cache = new ActiveUserRecord();
            cache.startTime = System.currentTimeMillis();
            cache.activeCount = 1;
            cache.reported = false;
        } else {
            cache = (ActiveUserRecord) com.renvozo.webview.utils.GsonUtils.fromJson6(cacheString, ActiveUserRecord.class);
            if (cache == null) {
                cache = new ActiveUserRecord();
                cache.startTime = System.currentTimeMillis();
                cache.activeCount = 1;
                cache.reported = false;
            } else {
                cache.activeCount++;
            }
        }
        // The window is measured from the record's start time: a record older than seven days is
        // replaced by a fresh one with count 1 and this launch is not checked for the event.
        // Example: launches on days 0, 2 and 5 reach count 3 and log the event once, and a launch
        // on day 8 starts a new window.
        if (System.currentTimeMillis() - cache.startTime > sevenDaysMills) {
            cache = new ActiveUserRecord();
            cache.startTime = System.currentTimeMillis();
            cache.activeCount = 1;
            cache.reported = false;
        } else if (cache.activeCount >= 3 && !cache.reported) {
            AppsFlyerController.logEvent2(context, "active 3 times_7days");
            cache.reported = true;
        }

        // The record is saved on every call, including after a reset.
        AppSettings.setActiveUserStartupCache(context, cache);
    }

    private void reportAdvertCrashInfo() {
        String model = Build.MODEL;
        // Case-insensitive substring match of the device model against four fragments; any other
        // model logs nothing.
        if (model.toLowerCase().contains("lumyai") || model.toLowerCase().contains("arya")
                || model.toLowerCase().contains("m760") || model.toLowerCase().contains("a37f")) {
            Map<String, String> params = new HashMap<>(4);
            params.put("model", model);
            params.put("sdk", Build.VERSION.SDK_INT + "");
            params.put("webview_version", com.renvozo.library.device2.DeviceUtils.getWebViewVersion(BaseApplication.getApplication()));
            AnalyticsAgent2.logMapEvent("advert_crash_info", params);
        }
    }

    // ========== Lambda handlers ==========

    private static void onInstallationIdFetched(com.google.android.gms.tasks.Task task) {
        // Runs only when the installation-id task succeeded and a Firebase id is stored; that id
        // becomes the Firestore document key.
        if (task != null && task.isSuccessful()) {
            String installationId = (String) task.getResult();
            String firebaseId = AppSettings.getFirebaseId(AppContext.getContext());
            if (!TextUtils.isEmpty(firebaseId)) {
                // A token lookup failure is only printed, and the map is then built without a
                // token entry.
                String token = null;
                try {
                    token = FirebaseInstanceId.getInstance().getToken();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                Map<String, String> cache = new HashMap<>(4);
                cache.put("firebase_id", firebaseId);
                if (!TextUtils.isEmpty(token)) {
                    cache.put("token", token);
                }
                if (!TextUtils.isEmpty(installationId)) {
                    cache.put("installation_id", installationId);
                }
                // The map's string form identifies an upload: if it equals the last uploaded
                // string, nothing is sent.
                cache.put("platform", "android");
                String lastUploaded = AppSettings.getLastUploadToken();
                if (!TextUtils.isEmpty(lastUploaded) && lastUploaded.equals(cache.toString())) {
                    Debug.e("FirestoreToken", "The same token, ignore this upload: " + cache.toString());
                    return;
                }
                Debug.e("FirestoreToken", "Ready to upload token: " + cache.toString());
                try {
                    // The string is stored only in the success callback, so a failed upload is
                    // attempted again the next time this handler runs.
                    com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("install_user").document(firebaseId).set(cache)
                            .addOnSuccessListener(r -> onTokenUploadSuccess(cache, r))
                            .addOnFailureListener(Exception::printStackTrace);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the uploaded map's string form, which later calls of onInstallationIdFetched compare
     * against.
     */
    private static void onTokenUploadSuccess(Map cache, Void r) {
        Debug.e("FirestoreToken", "Upload token to firestore success: " + cache.toString());
        AppSettings.setLastUploadToken(cache.toString());
    }

    // ========== Loyalty stats ==========

    private void trackLoyaltyStats() {
        try {
            trackLoyalUserOneDay();
            checkLoyalAchieved();
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

    /**
     * Whole days since first install by integer division: 30 hours gives 1 and 50 hours gives 2,
     * so the event is logged on launches 24 to 48 hours after install. A failed package lookup
     * throws to trackLoyaltyStats.
     */
    private void trackLoyalUserOneDay() throws Exception {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
        long firstInstallTime = packageInfo.firstInstallTime;

        long now = System.currentTimeMillis();
        int dayDiffer = (int) ((now - firstInstallTime) / (24 * 60 * 60 * 1000));
        if (dayDiffer == 1) {
            AppsFlyerController.logEvent2(appContext, "loyal_user_one_day");
            AppSettings.setAppsFlyerLoyalOneDay(appContext, true);
        }
    }

    private void checkLoyalAchieved() {
        // Elapsed minutes since the stored first-run time; for example 45 days is 64,800 minutes,
        // inside the window, while exactly 30 days fails the strict lower bound.
        long differMinutes = (System.currentTimeMillis() - AppSettings.getFirstRunTime(appContext)) / 1000 / 60;
        long thirtyDayMinutes = 60 * 24 * 30L;
        long sixtyDayMinutes = 60 * 24 * 60L;

        // Reported once, between 30 and 60 days after the first run
        if (differMinutes > thirtyDayMinutes && differMinutes < sixtyDayMinutes &&
                !AppSettings.hasTrack3LoyalAchieved(appContext)) {
            AppsFlyerController.logEventWithParams(appContext, "3_loyal_achieved", null);
            AppSettings.setHasTrack3LoyalAchieved(appContext, true);
        }
    }

    // ========== Remote config ==========

    private void applyRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig task) {
        // The A/B cache is saved and success logged only after the fetched values have been
        // applied.
        RemoteConfigApplier.applyRemoteConfig(appContext, task);
        AbTestCache.saveCache();
        AnalyticsAgent2.logSimpleEvent("default_firebase_suc");
    }

    // ========== Installation ID ==========

    private void fetchInstallationId() {
        // Only the main process named "com.elrovio.beautyplus" fetches the installation id, so
        // other processes never upload.
        if (!TextUtils.equals(AppInfoUtil.getCurrentProcessName(appContext), "com.elrovio.beautyplus")) {
            return;
        }
        try {
            // The id arrives asynchronously; onInstallationIdFetched handles the result, including
            // a null or failed task.
            com.google.firebase.installations.FirebaseInstallations.getInstance().getId().addOnCompleteListener(AppStartupManager::onInstallationIdFetched);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ========== AI model file check ==========

    private void checkAiModelFiles() {
        // Counts asset files under MTAiModel on the task executor and logs the count; because
        // listAssetFiles swallows its own exceptions, the count can be partial.
        TaskExecutor.submit(new NamedTask("aiModelCheck") {
            @Override
            public void execute() {
                try {
                    List<String> list = new ArrayList<>();
                    listAssetFiles(AppContext.getApplication().getAssets(),
                            "MTAiModel", list);
                    AnalyticsAgent2.logSingleParamEvent("ai_model_check",
                            "count", String.valueOf(list.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Recursive walk: an entry whose own listing is non-empty is treated as a directory, and
     * anything else, including an empty directory, is added as a file path. Paths are joined with
     * a slash unless the parent path is empty. An exception abandons the rest of that level's
     * entries but keeps what was already added.
     */
    private void listAssetFiles(AssetManager assetManager, String path, List<String> fileList) {
        try {
            for (String asset : assetManager.list(path)) {
                String filePath = !TextUtils.isEmpty(path) ? path + "/" + asset : asset;
                if (assetManager.list(filePath).length > 0) {
                    listAssetFiles(assetManager, filePath, fileList);
                } else {
                    fileList.add(filePath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ========== Face model download ==========

    private static void downloadFaceModel(Context context) {
        // When the 3D face model is already available, the reconstructor singleton is created
        // right away and no download is made.
        if (ImageSegmentExecutor.isFace3DReady()) {
            FaceReconstructor.getInstance();
            return;
        }
        AnalyticsAgent2.logSimpleEvent("face_model_download_req");
        // Only success is reported and acted on; the start, progress and error callbacks do
        // nothing.
        ImageSegmentExecutor.INSTANCE.downloadModel(SegmentModel.Face3D, new DownloadCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int progress) {}

            @Override
            public void onSuccess() {
                AnalyticsAgent2.logSimpleEvent("face_model_download_suc");
                // Image segmentation resources are released once the download succeeds.
                ImageSegmentHelper.releaseImageSegment(BaseApplication.getApplication());
            }

            @Override
            public void onError(@NonNull Exception e) {}
        });
    }
}
