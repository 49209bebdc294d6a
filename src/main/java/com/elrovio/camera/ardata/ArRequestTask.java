/*
 * Fetches the AR material list from an endpoint chosen by environment, then merges the response
 * into ArMaterialCache on a worker thread in three passes: groups, paid bundles and materials.
 * Each pass deletes cached entries the server no longer lists and saves the new ones. Before each
 * request, fetchFromNetwork purges the materials that ArMaterialResponse lists as invalid and
 * fires a separate hot-config request, which ArRequestCallback handles. Success and failure are
 * broadcast to static DownloadCallback listeners under the class lock, and ArGroupDownloader is
 * then told to load AR data. A stored update tag lets an unchanged response be skipped.
 */
package com.elrovio.camera.ardata;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.data.AbConfig;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.animation.MaterialDownloadHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.ArCoreChecker;
import com.renvozo.http.api.ArApi;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.helper.LocalConfigHelper;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.http.HttpRequest;
import app.net.ApiClient;
import app.template.store.ArMaterialCache;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 拉ar数据请求
 */
public class ArRequestTask extends ArBaseRequestTask {
    private static final String TAG = ArRequestTask.class.getSimpleName();
    private static final String TASK_KEY = "RequestArTask";
    private static final int INVALID_ID = -1;
    /**
     * Passed to ArGroupDownloader.loadArData after a response has been applied.
     */
    private boolean forceRefresh = false;

    /**
     * Set to true after the first applied response; nothing in this class sets it back to false.
     */
    public static volatile boolean dataLoaded = false;

    /**
     * Shared by every instance. Adding, removing and iterating all hold the ArRequestTask class
     * monitor, because static synchronized methods and the synchronized(ArRequestTask.class)
     * blocks lock the same object.
     */
    private static volatile List<MaterialDownloadHelper.DownloadCallback> listeners = new ArrayList<>();

    public ArRequestTask(Context context) {
        super(context);
    }

    public ArRequestTask(Context context, boolean forceRefresh) {
        super(context);
        this.forceRefresh = forceRefresh;
    }

    @Override
    @NonNull
    protected String getTag() {
        return TASK_KEY;
    }

    @Override
    protected String getUrl(Context context) {
        // A null context falls back to the application context, so the getString calls below
        // always have a receiver.
        if (context == null) {
            context = AppContext.getContext();
        }
        String url;
        // There are four endpoints: test or production, each with a pre-release variant. Only the
        // production URL is prefixed with the API base URL.
        if (MaterialApi.Companion.isTestEnvironment()) {
            if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                url = context.getString(ResSTRING.ar_material_list_debug_pre);
            } else {
                url = context.getString(ResSTRING.ar_material_list_debug);
            }
        } else {
            if (PreReleaseConfig.isVerifiedOutsideFormal()) {
                // 预发布
                url = context.getString(ResSTRING.ar_material_list_pre);
            } else {
                // 正式环境
                url = AppTools.getApiBaseUrl(context) + context.getString(ResSTRING.ar_material_list);
            }
        }
        String updateTag = ArMaterialConfig.getHttpDataUpdateTag(context);
        if (!TextUtils.isEmpty(updateTag)) {
            // Appends the update tag that was saved by the last merged response as the update
            // parameter.
            url += "&update=" + updateTag;
        }
        return url;
    }

    @WorkerThread
    private void handleResponse(Context context, ArMaterialResponse response) {
        long startTime = System.currentTimeMillis();
        // A null response marks the pull as failed. A response with null data still counts as
        // pulled but changes no cached data.
        if (response == null) {
            ArMaterialConfig.setPullArMaterial(context, false);
            Debug.e(TAG, "数据拉到了，内容为空或者解析出错了");
            return;
        }
        ArMaterialConfig.setPullArMaterial(context, true);
        if (response.getData() == null) {
            Debug.e(TAG, "数据拉到了，但是data内容为空");
            return;
        }
        String originalUpdateTag = ArMaterialConfig.getHttpDataUpdateTag(context);
        //update 字段不能为空
        if (!TextUtils.isEmpty(originalUpdateTag) && !TextUtils.isEmpty(response.getData().getUpdate()) && originalUpdateTag.equals(response.getData().getUpdate())) {
            Debug.e(TAG, "两次拉取的数据没有差异，忽略本次拉取");
            return;
        }
        // Merge order is groups, then paid bundles, then materials. updateMaterials later prunes
        // groups using the group numbers of the materials it keeps.
        ArMaterialCache materialCache = ArMaterialCache.getInstance(context);
        //表情组更新
        Map<Integer, ArMaterialGroup> groups = response.getData().getCategoryList();
        if (groups != null) {
            saveMaterialGroups(context, groups, materialCache);
        }

        //付费数据
        Map<Integer, ArMaterialPaidInfo> paids = response.getData().getBundleList();
        if (paids != null) {
            savePaidInfo(paids, materialCache);
        }

        Map<Integer, ArMaterial> materials = response.getData().getList();
        if (materials != null) {
            updateMaterials(materials, materialCache, context);
        }
        // The new tag is stored only after all three merges have run. Every early return above
        // therefore leaves the old tag in place, and the next fetch sends it again.
        ArMaterialConfig.setHttpDataUpdateTag(context, response.getData().getUpdate());
        Debug.e(TAG, "拉到数据了:" + (System.currentTimeMillis() - startTime));
    }


    @WorkerThread
    private void saveMaterialGroups(Context context, Map<Integer, ArMaterialGroup> groups, ArMaterialCache materialCache) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        List<ArMaterialGroup> temp = new ArrayList<>();
        StringBuilder ipStringBuilder = new StringBuilder();
        for (ArMaterialGroup group : groups.values()) {
            group.strikeBox();
            // Groups outside the SDK version range are dropped before anything else. The min and
            // max versions are parsed with a default of 0.
            if (!ArMaterialUtils.matchesSdkRange(
                    group.getVersionControl(),
                    GeometryUtils.parseIntOrDefault(group.getMinVersion(), 0),
                    GeometryUtils.parseIntOrDefault(group.getMaxVersion(), 0))) {
                continue;
            }
            if (group.getIsIp() == 1) {
                // Each IP group adds its ad data followed by a comma; e.g. two groups give "A,B,"
                // and the trailing comma is cut below, leaving "A,B".
                ipStringBuilder.append(group.toIPArAdData().toString() + ",");
            }
            temp.add(group);
        }
        String ipAdData = ipStringBuilder.toString();
        if (!TextUtils.isEmpty(ipAdData)) {
            //去除最后一个逗号
            ipAdData = ipAdData.substring(0, ipStringBuilder.length() - 1);
            // 注入本地广告数据后刷新底层广告
            String data = LocalConfigHelper.appendLocalPlatformConfig(context, ipAdData);
            // The ad data is pushed to HWBusinessSDK only when appending the local platform config
            // yields a non-empty string. Both the combined string and the raw IP string are
            // passed.
            if (!TextUtils.isEmpty(data)) {
                HWBusinessSDK.refreshBusinessData(context, data, ipAdData);
            }
        }

        List<ArMaterialGroup> oldGroups = materialCache.getGroups();
        List<ArMaterialGroup> needRemove = new ArrayList<>();
        // Matching is by getNumber. A cached group that the version filter above removed from temp
        // is therefore also deleted from the cache.
        if (oldGroups != null && !oldGroups.isEmpty()) {
            for (ArMaterialGroup oldGroup : oldGroups) {
                boolean hasExist = false;
                for (ArMaterialGroup item : temp) {
                    if (oldGroup.getNumber() == item.getNumber()) {
                        hasExist = true;
                        break;
                    }
                }
                if (!hasExist) {
                    needRemove.add(oldGroup);
                }
            }
        }
        if (!needRemove.isEmpty()) {
            materialCache.deleteGroups(needRemove);
        }
        if (!temp.isEmpty()) {
            materialCache.saveGroups(temp);
            // Listeners are notified on the main thread through ArGroupUpdateRunnable. Nothing is
            // posted when every group was filtered out.
            postGroupUpdate(temp);
        }
    }

    @WorkerThread
    private void savePaidInfo(Map<Integer, ArMaterialPaidInfo> paids, ArMaterialCache materialCache) {
        if (paids == null || paids.isEmpty()) {
            return;
        }
        List<ArMaterialPaidInfo> temp = new ArrayList<>();
        // Unlike groups, every paid bundle from the server is kept; no version filter is applied
        // here.
        for (ArMaterialPaidInfo paidInfo : paids.values()) {
            paidInfo.strikeBox();
            temp.add(paidInfo);
        }
        List<ArMaterialPaidInfo> oldPaids = materialCache.getPaidInfos();
        List<ArMaterialPaidInfo> needRemove = new ArrayList<>();
        if (oldPaids != null && !oldPaids.isEmpty()) {
            for (ArMaterialPaidInfo oldPaid : oldPaids) {
                boolean hasExist = false;
                for (ArMaterialPaidInfo item : temp) {
                    if (oldPaid.getNumber() == item.getNumber()) {
                        hasExist = true;
                        // The locally recorded paid flag is copied onto the fresh server record,
                        // so a refresh does not reset it.
                        item.setIsPaid(oldPaid.getIsPaid());
                        break;
                    }
                }
                if (!hasExist) {
                    needRemove.add(oldPaid);
                }
            }
        }
        if (!needRemove.isEmpty()) {
            materialCache.deletePaidInfos(needRemove);
        }
        if (!temp.isEmpty()) {
            materialCache.savePaidInfos(temp);
        }

    }

    @WorkerThread
    private void updateMaterials(Map<Integer, ArMaterial> materials, ArMaterialCache materialCache, Context context) {
        if (materials == null || materials.isEmpty()) {
            return;
        }
        // GL3 support, ArCore state and device level are read once before the loop and used as
        // filters for every material.
        boolean isGLUseable = AppSettings.isGl3Supported(context, true);
        List<ArMaterial> temp = new ArrayList<>();
        Set<Integer> groupNumbers = new HashSet<>();
        boolean arCore = ArCoreChecker.isArCoreSupported();
        boolean supportIS = !ArCoreChecker.isArCoreBlockedByOs();
        // ar模型的等级
        int arModelLevel = DeviceLevel.getDeviceLevel();
        for (ArMaterial m : materials.values()) {
            m.strikeBox();

            // 过滤AR授权素材
            boolean removeMaterial = !isGLUseable && m.getNumber() > 700000 && m.getNumber() < 800000;

            // 过滤纯染发
            removeMaterial = removeMaterial| (!isGLUseable && m.getIsDyeHair() == 1);
            // 过滤人脸融合贴纸版，gl3.0关闭时
            removeMaterial = removeMaterial| (!isGLUseable && m.getIsFace3dV2() == 1);
            // 检查版本可用性
            removeMaterial = removeMaterial| (!ArMaterialUtils.matchesSdkRange(
                    m.getVersionControl(),
                    GeometryUtils.parseIntOrDefault(m.getMinVersion(), 0),
                    GeometryUtils.parseIntOrDefault(m.getMaxVersion(), 0)));
            removeMaterial = removeMaterial| (!isGLUseable&& m.getNumber() == 500467);
            removeMaterial = removeMaterial| (!isGLUseable && m.getNumber() == 500734);
            removeMaterial = removeMaterial| (m.shouldIgnoreSkeletalAr()); //过滤骨骼追踪不支持
            removeMaterial = removeMaterial| (m.shouldIgnoreSpecialAr()); //过滤特定条件下不支持的ar
            removeMaterial = removeMaterial| (m.shouldIgnoreDeleteAr()); //过滤特定条件下不支持的ar（实际上是强制删除）

            removeMaterial = removeMaterial| (  arModelLevel == 0
                    && (m.getNumber() == 500755 || m.getNumber() == 500756)); //低端机屏蔽指定素材

            // A material with a nonzero ArCore type other than 4 is dropped whenever ArCore is
            // supported or blocked by the OS. For example, type 1 survives only when ArCore is
            // unsupported and not blocked.
            removeMaterial = removeMaterial| (m.getArCoreType() != 0 && (arCore || !supportIS)
                    && m.getArCoreType() != 4); //过滤当前ArCore环境不支持的素材
            // 检查最低模型等级，以及是否在服务端黑名单
            boolean notSupported = (arModelLevel < m.getAllowModelLevel() && m.getAllowModelLevel() != 4) || m.isInBlackList();
            removeMaterial = removeMaterial| notSupported;

            if (
                    removeMaterial) {
                // 等级不足或在黑名单中的素材通知管理器
                if (notSupported) {
                    // Only materials rejected for level or blacklist reasons are reported to
                    // ArGroupDownloader. Materials removed by the other filters are skipped
                    // without notice.
                    ArGroupDownloader.getInstance().updateMaterial(m);
                }
                continue;
            }
            temp.add(m);
            groupNumbers.add(m.getGroupNumber());
        }
        if (!groupNumbers.isEmpty()) {
            // Keeps only the groups referenced by at least one kept material. When no material
            // survives, this step is skipped and the groups are left as they are.
            materialCache.deleteGroupsNotIn(groupNumbers);
        }
        List<ArMaterial> oldMaterials = materialCache.getMaterials();
        List<ArMaterial> needRemove = new ArrayList<>();
        List<ArMaterial> keepDownloaded = new ArrayList<>();
        if (oldMaterials != null && !oldMaterials.isEmpty()) {
            // Nested scan of old against new records. Each old record that matches passes its
            // local state (shared, hide-red, auto download, collected, download time and end-use
            // time) to the new record before the new one is saved.
            for (int i = 0; i < oldMaterials.size(); i++) {
                boolean hasExist = false;
                for (int j = 0; j < temp.size(); j++) {
                    if (temp.get(j).getNumber() == oldMaterials.get(i).getNumber()) {
                        hasExist = true;
                        ArMaterial oldMaterial = oldMaterials.get(i);
                        temp.get(j).setShared(oldMaterial.isShared());
                        temp.get(j).setIsHideRed(oldMaterial.getIsHideRed());
                        temp.get(j).setAutoDownload(oldMaterial.getAutoDownload());
                        // Download state carries over only when the old file URL is empty or equal
                        // to the new one. A changed URL sets it to 0, meaning not downloaded.
                        if (TextUtils.isEmpty(oldMaterial.getFileUrl()) || oldMaterial.getFileUrl().equals(temp.get(j).getFileUrl())) {
                            //url 未变化时沿用原有下载状态，否则重置为未下载
                            temp.get(j).setIsDownload(oldMaterial.getIsDownload());
                        } else {
                            temp.get(j).setIsDownload(0);
                        }

                        if (TextUtils.isEmpty(oldMaterial.getArHelpUrl()) || oldMaterial.getArHelpUrl().equals(temp.get(j).getArHelpUrl())) {
                            //url 未变化时沿用原有下载状态，否则重置为未下载
                            temp.get(j).setArHelpIsDown(oldMaterial.getArHelpIsDown());
                        } else {
                            temp.get(j).setArHelpIsDown(0);
                        }

                        temp.get(j).setIsCollected(oldMaterial.getIsCollected());
                        temp.get(j).setDownloadTime(oldMaterial.getDownloadTime());
                        temp.get(j).setEndUseTime(oldMaterial.getEndUseTime());

                        // Background state is reconciled only for materials with dbgEnable 1.
                        // Other records keep whatever values the server sent.
                        if (temp.get(j).getDbgEnable() == 1) {
                            if (TextUtils.isEmpty(oldMaterial.getDbgUrl()) || oldMaterial.getDbgUrl().equals(temp.get(j).getDbgUrl())) {
                                //url 未变化时沿用原有下载状态，否则重置为未下载
                                temp.get(j).setIsBgDownload(oldMaterial.getIsBgDownload());
                            } else {
                                temp.get(j).setIsBgDownload(0);

                                // In this branch isBgDownload was just set to 0, so the test
                                // reduces to whether the old background had been downloaded. Such
                                // a material gets auto-download turned on and is passed to
                                // ArGroupDownloader.deleteMaterial.
                                if (oldMaterial.getIsBgDownload() == 1 && temp.get(j).getIsBgDownload() != 1) {
                                    //路径改变且之前已下载，设为自动下载
                                    temp.get(j).setAutoDownload(1);
                                    ArGroupDownloader.getInstance().deleteMaterial(temp.get(j));
                                }
                            }
                        }
                        break;
                    }
                }
                // Old materials the server dropped are handled here unless their group number is
                // 6. Downloaded ones are kept ungrouped under INVALID_ID with their hot and new
                // flags cleared; the rest are deleted.
                if (!hasExist && oldMaterials.get(i).getGroupNumber() != 6) {
                    if (oldMaterials.get(i).getIsDownload() == 1) {
                        //已经下载了,不清除，而是变为未分组素材
                        oldMaterials.get(i).setGroupNumber(INVALID_ID);
                        oldMaterials.get(i).setIsHot(0);
                        oldMaterials.get(i).setIsNew(0L);
                        keepDownloaded.add(oldMaterials.get(i));
                    } else {
                        needRemove.add(oldMaterials.get(i));
                    }
                }
            }
        }
        if (!needRemove.isEmpty()) {
            materialCache.deleteMaterials(needRemove);
        }
        if (!temp.isEmpty()) {
            // Deletions run before saves. The kept downloaded records are saved in a second call
            // after the fresh records.
            materialCache.saveMaterials(temp);
        }
        if (!keepDownloaded.isEmpty()) {
            materialCache.saveMaterials(keepDownloaded);
        }
    }

    @Override
    protected void fetchFromNetwork(Context context) {
        // Invalid materials are purged from the cache before every network fetch.
        clearInvalidMaterials(context);
        boolean checkChanges = LocationUtils.loadSavedLocation(context) != null;
        ApiClient.getService(ArApi.class).fetchHotConfig(new ArRequestCallback(this, context, checkChanges));
    }

    public synchronized static void addListener(MaterialDownloadHelper.DownloadCallback callback) {
        // Null and duplicate callbacks are ignored, so each registered listener is notified once
        // per result.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public synchronized static void removeListener(MaterialDownloadHelper.DownloadCallback callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    @Override
    protected void handleError(Context context) {
        super.handleError(context);
        Debug.e(TAG, "拉取数据出错了～");
    }

    /**
     * Deletes every cached material whose id appears in ArMaterialResponse.getMaterialIds. It also
     * deletes material 500734 when GL3 is unsupported, the same case the GL3 filter in
     * updateMaterials removes.
     */
    public static void clearInvalidMaterials(Context context) {
        final ArMaterialCache materialCache = ArMaterialCache.getInstance(context);
        final int[] invalidIds = ArMaterialResponse.getMaterialIds();
        for (int materialId : invalidIds) {
            ArMaterial material = materialCache.getMaterial(materialId);
            if (material != null) {
                materialCache.deleteMaterial(materialId);
            }
        }

        ArMaterial material = materialCache.getMaterial(500734);
        boolean isGLUseable = AppSettings.isGl3Supported(context, true);
        if (material != null && !isGLUseable) {
            materialCache.deleteMaterial(500734);
        }
    }

    @Override
    protected void handleFailure(HttpRequest request, Exception e) {
        super.handleFailure(request, e);
        // Listeners are told of the failure under the class lock. ArGroupDownloader is then asked
        // to load AR data if needed.
        synchronized (ArRequestTask.class) {
            if (!listeners.isEmpty()) {
                for (MaterialDownloadHelper.DownloadCallback listener : listeners) {
                    listener.onFailure();
                }
            }
        }
        ArGroupDownloader.getInstance().loadArDataIfNeeded();

    }

    @Override
    protected void handleResponse(Context context, Object result) {
        applyResult(context, (ArMaterialResponse) result);
    }

    protected void applyResult(Context context, ArMaterialResponse result) {
        // Base bookkeeping runs first. The merge, the listener broadcast, setting dataLoaded and
        // loadArData all happen inside one class-locked section, so a listener added or removed
        // meanwhile waits until they finish.
        super.handleResponse(context, result);
        synchronized (ArRequestTask.class) {
            handleResponse(context, result);
            if (!listeners.isEmpty()) {
                for (MaterialDownloadHelper.DownloadCallback listener : listeners) {
                    listener.onSuccess();
                }
            }
            dataLoaded = true;
            ArGroupDownloader.getInstance().loadArData(forceRefresh);
        }
    }

    /*
     * 更新分组回调
     * */
    private void postGroupUpdate(List<ArMaterialGroup> groups) {

        // The merge runs on a worker thread, so group updates are posted to the main thread.
        ArGroupUpdateRunnable runnable = new ArGroupUpdateRunnable(groups);
        MainThread2.runOnMainThread(runnable);
    }

    public static String getBlockedIds(Context context) {
        // Joins the A/B test codes with commas; e.g. codes X and Y give "X,Y". Returns an empty
        // string when parsing yields null or there are no codes.
        AbConfig abConfig = GsonUtils.fromJson6(ABTestingManager.getABTestCodes(context), AbConfig.class);
        String result = "";
        if (abConfig != null && abConfig.getAbCodes() != null && !abConfig.getAbCodes().isEmpty()) {
            for (AbConfig.AbCode code : abConfig.getAbCodes()) {
                result += code.getCode() + ",";
            }
            if (!TextUtils.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    public static boolean isRequestDone() {
        // Returns true only after the base task has recorded TASK_KEY as done. A missing entry
        // counts as not done.
        Boolean flag = ArBaseRequestTask.taskDoneMap.get(TASK_KEY);
        if (!Boolean.TRUE.equals(flag)) {
            return false;
        }
        return true;
    }

    static void insertMaterial(ArMaterial material) {
        ArGroupDownloader.getInstance().downloadIfNeeded(material);
    }

    void requestMaterialById(int materialId) {
        // Does nothing unless default AR is enabled in CameraConfig2. Otherwise the material is
        // fetched asynchronously through ArGroupDownloader with the FilterItem singleton.
        if (!CameraConfig2.isDefaultAr(AppContext.getContext())) {
            return;
        }
        ArGroupDownloader.getInstance().getMaterialAsync(materialId, FilterItem.INSTANCE);
    }

    static void preloadRewardedAd(List<ArMaterialGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            ArMaterialGroup group = groups.get(i);
            // One rewarded video preload is triggered if any group is an IP group or has number 6;
            // the loop stops at the first match.
            if (group.getIsIp() == 1 || group.getNumber() == 6) {
                HWBusinessSDK.preloadRewardedVideoAdvert(ResourceUtil.getString(ResSTRING.ad_slot_ar_rewardedvideo_ad));
                break;
            }
        }
    }

    /** Copies the AI HDR models out of the assets now, on the calling thread, unless done before. */
    public static void copyAiHdr(Context context) {
        com.elrovio.util.CopyAssetToSdManager.copy(com.elrovio.util.CopyAssetToSdManager.CopyATSEnum.AiHDR);
    }
}
