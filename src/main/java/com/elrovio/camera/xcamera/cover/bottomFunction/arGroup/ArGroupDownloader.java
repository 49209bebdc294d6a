/*
 * Keeps the AR effect materials and their groups in memory and keeps that state in step with the
 * Room database and with the files on disk. A background load reads groups, materials and paid
 * records. It builds the built-in My, Hot, New, Montage and IP-store groups, evicts stale
 * downloads, and publishes the result through LiveData. Queries that arrive before the first load
 * finishes are queued by runWhenLoaded and released afterwards. Downloads run as task batches
 * whose callbacks persist each state change and notify every registered ArGroupViewModel.
 * Guide-popup show counts are kept in ArDownloadConfig.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.advert.ArPopWindowBean;
import com.elrovio.beautyplus.advert.ArPopWindowCache;
import com.elrovio.beautyplus.advert.ArPopWindowManager;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.montage.MontageConfigManager;
import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.camera.xcamera.util.ArConfigLoader;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.SegmentModel;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.BackgroundZipTask;
import com.elrovio.material.download.callback2.MaterialZipTask;
import com.elrovio.material.download.callback2.SegmentDownloadTask;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ResultCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.countrylocation.location.TokenEncoder;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.DBHelper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.ArDownloadConfig;
import app.settings.ArMaterialConfig;
import app.settings.MiniConfig;
import app.core.context.AppContext;
import app.database.dao.ArMaterialDao;
import app.database.dao.ArMaterialGroupDao;
import app.database.dao.ArMaterialPaidInfoDao;
import app.template.store.ArMaterialCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Single shared instance. Its group and material fields are rebuilt on a worker thread and read
 * from the main thread, so each load replaces whole lists rather than editing them in place.
 */
public class ArGroupDownloader {
    public static final int NONE = 0;
    public static final int STATE_ON = 1;
    //我的
    public static final int GROUP_MY_TYPE_3 = 3;
    //热门
    public static final int GROUP_HOT = 1;
    //最新
    public static final int GROUP_NEW = 2;
    //蒙版
    public static final int GROUP_MONTAGE = 6;
    /**
     * This material gets special handling during loading: it is never evicted, it is moved to the
     * end of My, and it is placed into Hot when Hot lacks it.
     */
    public static final int FIXED_MATERIAL_NUMBER = 500016;
    public static final int INVALID_SORT = -2;
    //IP大师 Material
    public static final int GROUP_IP_STORE = 9;
    //IP类型大师
    public static final int GROUP_IP_TYPE = 16;
    private static ArGroupDownloader instance;

    /**
     * Receives the full ordered group list after each load. The empty-database path posts exactly
     * four groups, and loadArData treats a list of that size as not yet fully loaded.
     */
    private MutableLiveData<List<ArMaterialGroup>> groupsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ArMaterialGroup>> sortedGroupsLiveData = new MutableLiveData<>();
    private MutableLiveData<ArMaterialGroup> myGroupLiveData = new MutableLiveData<>();
    private MutableLiveData<ArMaterialGroup> montageGroupLiveData = new MutableLiveData<>();

    private ArMaterialGroupDao groupDao;
    private ArMaterialDao materialDao;
    private ArMaterialPaidInfoDao paidInfoDao;
    private ArPopWindowManager popWindowHelper;

    // 需要同步的数据
    private volatile boolean loading; // 数据库加载中标志
    /**
     * Once true, runWhenLoaded runs work at once; while false, the work is queued in pendingTasks.
     * Only a load that completes without an exception sets it to true.
     */
    private boolean dataLoaded = false; // 数据库第一次加载完毕标志
    private ArMaterialGroup myGroup; // 我的分组
    private ArMaterialGroup hotGroup; // 热门
    private ArMaterialGroup newGroup; // 最新
    //蒙版
    private ArMaterialGroup montageGroup;
    //IP大师
    private ArMaterialGroup valnoViaGroup;

    /**
     * Uses a concurrent queue because worker-thread callbacks iterate it while the main thread
     * adds and removes observers.
     */
    private ConcurrentLinkedQueue<ArGroupViewModel> observers = new ConcurrentLinkedQueue<>();
    /**
     * Replaced by the list read from the database on each load. Every number and id lookup in this
     * class scans it in a linear pass.
     */
    private List<ArMaterial> allMaterials = new ArrayList<>();
    private List<ArMaterialPaidInfo> paidInfoList;
    private final Object queueLock = 1;

    private final Object dbLock = new Object();
    /**
     * Work waiting for the first completed load. Guarded by queueLock, and drained and cleared by
     * runPendingTasks.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Takes the three DAOs from the shared Room database once. Later database work goes through
     * these fields on background tasks.
     */
    private ArGroupDownloader() {
        popWindowHelper = new ArPopWindowManager(AppContext.getContext(), new ArPopWindowCache(AppContext.getContext()));
        groupDao = DBHelper.INSTANCE.getDatabase().arMaterialGroupDao();
        materialDao = DBHelper.INSTANCE.getDatabase().arMaterialDao();
        paidInfoDao = DBHelper.INSTANCE.getDatabase().arMaterialPaidInfoDao();
    }

    /**
     * Creates the instance lazily on first call under the class lock. Every later call returns
     * that same object.
     */
    public static ArGroupDownloader getInstance() {
        if (instance == null) {
            synchronized (ArGroupDownloader.class) {
                if (instance == null) {
                    instance = new ArGroupDownloader();
                }
            }
        }
        return instance;
    }

    static void deleteAllMaterialData() {
        ArMaterialCache.getInstance(AppContext.getContext()).clearAll();
    }

    public MutableLiveData<List<ArMaterialGroup>> getGroupsLiveData() {
        return groupsLiveData;
    }

    public MutableLiveData<ArMaterialGroup> getMontageGroupLiveData() {
        return montageGroupLiveData;
    }

    public MutableLiveData<ArMaterialGroup> getMyGroupLiveDataValue() {
        return myGroupLiveData;
    }

    /**
     * Ignores null and duplicates, so an observer registered twice is notified only once per
     * event.
     */
    @UiThread
    public void addObserver(ArGroupViewModel observer) {
        if (observer == null) {
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @UiThread
    public void removeObserver(ArGroupViewModel observer) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
        // Setting the current value again makes LiveData deliver the group list once more to the
        // observers that remain. setValue must run on the main thread, which is why this method is
        // marked @UiThread.
        groupsLiveData.setValue(groupsLiveData.getValue());
    }

    /**
     * Looks the material up by number once data is loaded. The copy found in allMaterials, not the
     * argument, is then marked shared, saved and announced.
     */
    public void refreshMaterial(ArMaterial material) {
        if (material == null) {
            return;
        }
        getInstance().getMaterialAsync(material.getNumber(), data -> markMaterialShared(data));
    }

    /**
     * Writes on a background task so that main-thread callers never touch the database. A null
     * record is ignored.
     */
    public void updatePaidInfo(ArMaterialPaidInfo paidInfo) {
        if (paidInfo != null) {
            TaskExecutor.execute(new NamedTask("UpdateArMaterialPaidInfo") {
                @Override
                public void execute() {
                    if (paidInfoDao != null) {
                        paidInfoDao.update(paidInfo);
                    }
                }
            });
        }
    }

    public void updateMaterial(ArMaterial material) {
        if (material != null) {
            TaskExecutor.execute(new NamedTask("UpdateArMaterial") {
                @Override
                public void execute() {
                    if (materialDao != null) {
                        materialDao.update(material);
                    }
                }
            });
        }
    }

    public void updateMaterialGroup(ArMaterialGroup group) {
        if (group == null) {
            return;
        }
        TaskExecutor.execute(new NamedTask("UpdateArMaterialGroup") {
            @Override
            public void execute() {
                if (groupDao != null) {
                    groupDao.update(group);
                }
            }
        });
    }

    /**
     * Saves the material's current state first, then starts the file download. Nothing happens
     * unless the material reports that it needs downloading.
     */
    public void downloadIfNeeded(ArMaterial material) {
        if (material != null && material.needDownLoad()) {
            updateMaterial(material);
            downloadMaterial(material);
        }
    }

    public void downloadMaterial(ArMaterial material) {
        downloadMaterialFiles(false, material);
    }

    /**
     * Collects every missing file for one material into a single batch, so the callbacks below
     * fire once for the whole set. When force is true the batch is built with a dialog.
     */
    public void downloadMaterialFiles(boolean force, ArMaterial material) {
        if (material == null) {
            return;
        }

        // A material already being downloaded is skipped, so repeated taps do not start a second
        // batch for the same files.
        if(material.isDownLoading()){
            return;
        }
        // Material zips and help files share the core limiter. The segmentation models below use
        // the unlimited limiter instead.
        TaskBatchBuilder batchBuilder = new TaskBatchBuilder();
        // The background archive is added only when the material needs it and a URL is present; an
        // empty URL adds no task.
        if (material.needDbgDownload() && !TextUtils.isEmpty(material.getDbgUrl())) {
            batchBuilder.addTask(new BackgroundZipTask(material), DownloadLimiters.INSTANCE.getCoreLimiter(), null);
        }
        if(!TextUtils.isEmpty(material.getFileUrl())){
            batchBuilder.addTask(new MaterialZipTask(material), DownloadLimiters.INSTANCE.getCoreLimiter(), null);
        }


        //下载help
        if(!TextUtils.isEmpty(material.getArHelpUrl()) && ArMaterialUtils.isHelpSupported(material)){
            File file = new File(ArMaterialUtils.getHelpFilePath(AppContext.getContext(), material));
            // A help file left on disk while the material is not marked as having its help
            // downloaded is deleted before the fresh download.
            if(file.exists() && material.getArHelpIsDown() != 1){
                file.delete();
            }
            batchBuilder.addTask(new ZipDownloadTask(material.getArHelpUrl(), ArMaterialUtils.getHelpFilePath(AppContext.getContext(), material),false,null), DownloadLimiters.INSTANCE.getCoreLimiter(), null);
        }

        // Face3D is shared by 3D and face3d-v2 materials. It is queued only when that model is not
        // ready yet, and the Necklace and HandPose checks below follow the same rule.
        if(  ( material.getIs3D() == 1 || material.getIsFace3dV2() == 1) && !ImageSegmentExecutor.isModelReady(SegmentModel.Face3D)){
            batchBuilder.addTask(new SegmentDownloadTask(SegmentModel.Face3D),DownloadLimiters.INSTANCE.getUnlimitedLimiter(), null);
        }

        if( material.getIsNeckLockPoint() == 1 && !ImageSegmentExecutor.isModelReady(SegmentModel.Necklace)){
            batchBuilder.addTask(new SegmentDownloadTask(SegmentModel.Necklace),DownloadLimiters.INSTANCE.getUnlimitedLimiter(), null);
        }

        if( material.getIsHandPose() == 1 && !ImageSegmentExecutor.isModelReady(SegmentModel.HandPose)){
            batchBuilder.addTask(new SegmentDownloadTask(SegmentModel.HandPose),DownloadLimiters.INSTANCE.getUnlimitedLimiter(), null);
        }

        // Each notify helper uses setValue, which LiveData allows only on the main thread. That is
        // why the callbacks reach them through MainThread2.post, while onProgress uses postValue
        // instead.
        batchBuilder.withDialog(force)
                .build(new DownloadCallback() {
                    private void notifyDisplayChanged(ArMaterial material) {
                        for (ArGroupViewModel observer : observers) {
                            observer.getMaterialLiveData().setValue(material);
                        }
                    }

                    private void notifyStarted(ArMaterial material) {
                        for (ArGroupViewModel observer : observers) {
                            observer.getPreviewLiveData().setValue(material);
                        }
                    }

                    // Puts the finished material at the front of My unless it is already there or
                    // belongs to a group. My is reposted even when unchanged so that observers
                    // refresh.
                    private void notifyDownloaded(ArMaterial material) {
                        ArMaterialGroup group = myGroupLiveData.getValue();
                        if (group != null && !group.getMaterials().contains(material) && !ArMaterialHelper.isGroupMaterial(material)) {
                            group.getMaterials().add(0, material);
                        }
                        myGroupLiveData.setValue(group);

                        for (ArGroupViewModel observer : observers) {
                            observer.getArLiveData().setValue(material);
                        }
                    }

                    // Only changes progress in memory and does not save it. The row is written at
                    // start, on error and on success.
                    @Override
                    public void onProgress(int percent) {
                        material.setDownloadProgress(percent);

                        for (ArGroupViewModel observer : observers) {
                            observer.getMaterialLiveData().postValue(material);
                        }
                    }

                    // Resets the row to not downloaded with 0 progress so the material can be
                    // tried again. A toast is requested only when the failure is an I/O error.
                    @Override
                    public void onError(Exception exception) {
                        material.setIsDownloading(0);
                        material.setIsDownload(0);
                        material.setDownloadProgress(0);
                        materialDao.update(material);

                        MainThread2.post(() -> notifyDisplayChanged(material));
                        if(NetUtil.isIOException(exception)){
                            for (ArGroupViewModel observer : observers) {
                                observer.getToastLiveData().postValue(true);
                            }
                        }
                    }

                    // Marks the material as downloading both in memory and in the database before
                    // telling observers to show its preview.
                    @Override
                    public void onStart() {
                        material.setIsDownloading(1);
                        material.setIsDownload(0);
                        materialDao.update(material);

                        MainThread2.post(() -> notifyStarted(material));
                    }

                    // Records the download and use times as the same moment. Eviction at the next
                    // load measures staleness from endUseTime.
                    @Override
                    public void onSuccess() {
                        // UI状态更新
                        material.setIsDownload(1);
                        material.setIsDownloading(0);
                        material.setArHelpIsDown(1);
                        material.setDownloadProgress(100);
                        material.setAutoDownload(0);
                        material.setDownloadTime(System.currentTimeMillis());
                        material.setEndUseTime(System.currentTimeMillis());
                        materialDao.update(material);
                        // The material's config is parsed here, after the files exist, and
                        // attached to it before observers are told it is ready.
                        FilterItem filterItem = ArConfigLoader.INSTANCE.loadArConfig(material);
                        material.setArMaterialInfo(filterItem);
                        MainThread2.post(() -> notifyDownloaded(material));
                    }
                });
    }

    /**
     * Removes the background folder named after the last part of dbgUrl and clears the
     * background-downloaded flag in memory only; the caller saves the row.
     */
    @WorkerThread
    private void deleteDbgFiles(ArMaterial material) {
        if (material == null) {
            return;
        }
        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder.append(ArMaterialUtils.getArBgDir(AppContext.getContext()));
        filePathBuilder.append(ArMaterialUtils.extractFileName(material.getDbgUrl()));
        File file = new File(filePathBuilder.toString());
        if (file.exists()) {
            FileUtils.deleteFiles(file, true);
        }
        material.setIsBgDownload(0);
    }

    /**
     * The material's folder is the material directory plus its number, for example materialDir +
     * "1203". It is deleted recursively when it exists.
     */
    @WorkerThread
    private void deleteMaterialFile(ArMaterial material) {
        if (material == null) {
            return;
        }
        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder.append(ArMaterialUtils.getMaterialDir(AppContext.getContext()));
        filePathBuilder.append(material.getNumber());
        File file = new File(filePathBuilder.toString());
        if (file.exists()) {
            FileUtils.deleteFiles(file, true);
        }
    }

    /**
     * Montage materials keep their files under the montage directory, also named by material
     * number.
     */
    @WorkerThread
    private void deleteMontageFile(ArMaterial material) {
        if (material == null) {
            return;
        }
        StringBuilder filePathBuilder = new StringBuilder();
        filePathBuilder.append(MontageConfigManager.getMontageDir());
        filePathBuilder.append(material.getNumber());
        File file = new File(filePathBuilder.toString());
        if (file.exists()) {
            FileUtils.deleteFiles(file, true);
        }
    }

    /**
     * 删除素材文件并重置或删除数据库记录
     */
    @WorkerThread
    public void deleteMaterial(ArMaterial material) {
        // Deletes the files first, then decides what happens to the row. When the group list is
        // known and a non-montage material's group is in it, the row is kept and reset so the
        // material still shows as downloadable. Otherwise, including every montage material, the
        // row is deleted.
        if (material == null) {
            return;
        }
        deleteDbgFiles(material);
        if (material.isMontageAr()) {
            deleteMontageFile(material);
        } else {
            deleteMaterialFile(material);
        }
        // When no group list has been loaded yet, the row is reset instead of deleted, the same as
        // for a material whose group is listed.
        List<ArMaterialGroup> groups = groupsLiveData.getValue();
        if (groups != null) {
            boolean groupExists = false;
            if (!material.isMontageAr()) {
                for (ArMaterialGroup group : groups) {
                    if (material.getGroupNumber() == group.getNumber()) {
                        groupExists = true;
                        break;
                    }
                }
            }
            if (groupExists) {
                material.setIsDownloading(0);
                material.setIsDownload(0);
                material.setDownloadProgress(0);
                materialDao.update(material);
            } else {
                materialDao.delete(material);
            }
        } else {
            material.setIsDownloading(0);
            material.setIsDownload(0);
            material.setDownloadProgress(0);
            materialDao.update(material);
        }
    }

    @WorkerThread
    public void deleteMaterials(List<ArMaterial> materials) {
        // Runs on a worker thread, so observers are updated with postValue. It dereferences
        // myGroup and montageGroup, so a load must have run first.
        if (materials == null || materials.isEmpty()) {
            return;
        }
        for (ArMaterial material : materials) {
            deleteMaterial(material);
        }
        // The removal from My and Montage sits inside the observer loop, so it runs only when at
        // least one observer is registered.
        for (ArGroupViewModel observer : observers) {
            if (observer != null) {
                observer.getDeletedLiveData().postValue(materials);
                List<ArMaterial> myMaterials = myGroup.getMaterials();
                List<ArMaterial> montageMaterials = montageGroup.getMaterials();
                for (ArMaterial material : materials) {
                    myMaterials.remove(material);
                    if (material.isMontageAr()) {
                        montageMaterials.remove(material);
                    }
                }
                myGroupLiveData.postValue(myGroup);
                montageGroupLiveData.postValue(montageGroup);
            }
        }
    }

    @UiThread
    public void deleteAllArMaterials() {
        // Clears the whole material cache on a background task. The in-memory groups are not
        // touched here.
        TaskExecutor.run("deleteAllArMaterials", ArGroupDownloader::deleteAllMaterialData);
    }

    public void deleteMaterialAsync(ArMaterial material) {
        if (material == null) {
            return;
        }
        TaskExecutor.run("deleteArMaterial", () -> deleteMaterial(material));
    }

    /**
     * Saves the shared flag asynchronously and notifies observers on the main thread, because
     * notifyMaterialChanged uses setValue.
     */
    private void markMaterialShared(ArMaterial material) {
        if (material != null) {
            material.setShared(true);
            getInstance().updateMaterial(material);
            MainThread2.post(() -> notifyMaterialChanged(material));
        }
    }

    /**
     * An isPaid value of 2 is set in memory at once, and the paid record is written on a
     * background task.
     */
    private void markPaidStatus(ArMaterial material) {
        if (material != null && material.getArMaterialPaidInfo() != null) {
            material.getArMaterialPaidInfo().setIsPaid(2);
            TaskExecutor.execute(new NamedTask("UpdatePaidInfo") {
                @Override
                public void execute() {
                    paidInfoDao.update(material.getArMaterialPaidInfo());
                }
            });
        }
    }

    /**
     * Delivers the result after the first load. If the load is still pending, the callback runs on
     * the main thread.
     */
    public void getGroupOfMaterial(ArMaterial material, ResultCallback<ArMaterialGroup> callback) {
        if (material == null) {
            return;
        }
        runWhenLoaded(() -> findGroupOfMaterial(material, callback));
    }

    public void getGroupByNumberAsync(int groupNumber, ResultCallback<ArMaterialGroup> callback) {
        runWhenLoaded(() -> getGroupByNumber(groupNumber, callback));
    }

    public void getMaterialAsync(int materialNumber, ResultCallback<ArMaterial> callback) {
        runWhenLoaded(() -> getMaterialByNumber(materialNumber, callback));
    }

    public void findMaterialAsync(int valnoViaId, ResultCallback<ArMaterial> callback) {
        runWhenLoaded(() -> getMaterialByValnoViaId(valnoViaId, callback));
    }


    /**
     * Each id is parsed with Integer.valueOf, so a non-numeric string throws NumberFormatException
     * and stops the loop. The ids handled before it have already been queued.
     */
    public void markPaidByValnoViaIds(List<String> valnoViaIds) {
        if (CollectionUtils.isEmpty(valnoViaIds)) {
            return;
        }

        for (String valnoViaId : valnoViaIds) {
            getInstance().findMaterialAsync(Integer.valueOf(valnoViaId), result -> markPaidStatus(result));
        }
    }

    /**
     * Scans the loaded list directly without waiting for a load. It returns null before the first
     * load or when no number matches.
     */
    @UiThread
    public ArMaterial findMaterialInList(int materialNumber) {
        for (int i = 0; i < allMaterials.size(); i++) {
            ArMaterial material = allMaterials.get(i);
            if (material.getNumber() == materialNumber) {
                return material;
            }
        }
        return null;
    }

    public void queryPaidInfos(ResultCallback<List<ArMaterialPaidInfo>> callback) {
        runWhenLoaded(() -> getPaidInfoListAsync(callback));
    }

    /**
     * Returns a copy, so callers may change the list without affecting the stored one. It returns
     * null before any full load.
     */
    public List<ArMaterialPaidInfo> getPaidInfos() {
        return paidInfoList == null ? null : new ArrayList<>(paidInfoList);
    }

    /**
     * An empty or null id list answers null at once on the caller's thread, without waiting for
     * data.
     */
    public void queryMaterialsByIds(List<Integer> materialIds, ResultCallback<List<ArMaterial>> callback) {
        if (CollectionUtils.isEmpty(materialIds)) {
            callback.onResult(null);
            return;
        }
        runWhenLoaded(() -> getMaterialsByNumbers(materialIds, callback));
    }

    //region 同步阻塞

    /**
     * 第一次进行耗时操作 需要异步加载, 未完成时，先执行等待
     */
    public void runWhenLoaded(Runnable runnable) {
        // When data is already loaded the work runs at once on the caller's thread. Queued work is
        // instead posted to the main thread when released, so callbacks may arrive on either
        // thread.
        if (dataLoaded) {
            runnable.run();
            return;
        }

        // Work is queued under queueLock, the same lock runPendingTasks holds while draining. It
        // is therefore either released in that drain or stays for the next one.
        synchronized (queueLock) {
            // 加载完成后切到主线程执行
            pendingTasks.add(() -> postToMainThread(runnable));
        }
    }

    /**
     * Each queued entry only posts its work to the main thread, so holding the lock during the
     * loop blocks nothing for long.
     */
    private void runPendingTasks() {
        synchronized (queueLock) {
            for (Runnable runnable : pendingTasks) {
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    /**
     * 确保数据是有的（非空）
     */
    public void loadArDataIfNeeded() {
        // Loads only when the group list is missing or holds just the four basic groups.
        loadArData(false);
    }

    public void loadArData(boolean forceReload) {
        // A list of exactly four groups comes from the empty-database path, so a later call tries
        // again, for example after server data has arrived.
        List<ArMaterialGroup> groups = groupsLiveData.getValue();
        // 只有基础分组时也需要重新加载
        if (groups == null || groups.size() == 4 || forceReload) {
            if (loading) {
                return;
            }

            // The loading flag stops a second concurrent load. Clearing dataLoaded makes new
            // queries queue until this load finishes.
            loading = true;
            dataLoaded = false;
            TaskExecutor.run("load Ar Data", () -> loadArDataSynchronized());
        }
    }

    /**
     * 加载ar数据
     */
    @WorkerThread
    private void loadArDataIfNeeded0() {
        // Reads every group and material row in one pass on the worker thread. The lists collected
        // below are acted on only after all rows have been sorted into groups.
        List<ArMaterialGroup> tmpGroups = groupDao.getAll();
        List<ArMaterial> autoDownloadMaterials = new ArrayList<>();
        List<ArMaterial> changedState = new ArrayList<>();
        List<ArMaterial> materials = materialDao.getAll();

        // 初始化或清空固定分组
        if (myGroup == null) {
            // The built-in groups are created once and then reused, with their lists cleared, on
            // later loads. Observers already holding these objects therefore see the new contents.
            myGroup = new ArMaterialGroup(GROUP_MY_TYPE_3, ResSTRING.selfie_ar_icon_my, ResSTRING.ar_my);
            hotGroup = new ArMaterialGroup(GROUP_HOT, ResSTRING.selfie_ar_icon_hot, ResSTRING.ar_hot);
            newGroup = new ArMaterialGroup(GROUP_NEW, ResSTRING.selfie_ar_icon_new, ResSTRING.ar_new);
            montageGroup = new ArMaterialGroup(GROUP_MONTAGE, ResSTRING.selfie_ar_icon_montage, ResSTRING.ar_montage);
            valnoViaGroup = new ArMaterialGroup(GROUP_IP_STORE, ResDRAWABLE.selfie_ar_icon_valnovia_mark, ResSTRING.hot);
            valnoViaGroup.isIp = 1;
            valnoViaGroup.setIpGroupSort(-1);
        } else {
            myGroup.getMaterials().clear();
            hotGroup.getMaterials().clear();
            newGroup.getMaterials().clear();
            montageGroup.getMaterials().clear();
            valnoViaGroup.getMaterials().clear();

        }

        // 1. ar.db 就是空的
        boolean dbEmpty = tmpGroups == null || tmpGroups.isEmpty()
                || materials == null || materials.size() == 1;
        // No groups, no materials, or exactly one material row all count as empty. In that case no
        // eviction, paid matching or sorting is done.
        if (dbEmpty) {
            // 创建最基本的分组
            groupsLiveData.postValue(Arrays.asList(myGroup, hotGroup, newGroup, montageGroup));

            // In the empty case every material goes into both My and Hot without any filtering.
            if (materials != null) {
                myGroup.getMaterials().addAll(materials);
                hotGroup.getMaterials().addAll(materials);
            }
            allMaterials = materials;

            myGroupLiveData.postValue(myGroup);

            // The Montage group is filled from the database's group-six query, matching
            // GROUP_MONTAGE = 6.
            List<ArMaterial> sixGroupList = materialDao.getGroupSixMaterials();
            montageGroup.getMaterials().addAll(sixGroupList);
            montageGroupLiveData.postValue(montageGroup);

            loading = false;
            dataLoaded = true;
            // Marks the load as done and releases queued queries, just as the full path does.
            runPendingTasks();
        } else { // 2. ar.db里面有东西 （不是第一次）

            // Collects the group numbers whose materials are kept out of My, Hot, New and
            // eviction: all IP groups except the IP store, plus the built-in IP-store group.
            List<Integer> groupNumbers = new ArrayList<>();

            //设置IP分组的groupType为16
            for (ArMaterialGroup group : tmpGroups) {
                // IP groups that are not the store are given group type 16 (GROUP_IP_TYPE) in
                // memory. That value is not written back to the database.
                if (group.isIp == 1 && group.getGroupType() != GROUP_IP_STORE) {
                    group.setGroupType(GROUP_IP_TYPE);
                    groupNumbers.add(group.number);
                }
            }
            //隐藏"IP大师"分组
            if (valnoViaGroup != null) {
                groupNumbers.add(valnoViaGroup.number);
            }

            List<ArMaterialPaidInfo> paidInfos = paidInfoDao.getAll();

            boolean arDelete = ArMaterialConfig.isArDeleteEnabled(AppContext.getContext()); // 是否开启AR数据淘汰
            long currentTime = System.currentTimeMillis();

            // Fourteen days is 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms. Debug builds use
            // 30,000 ms, so eviction can be tested quickly.
            long elapsedTime = AppTools.isDebug() ? 30 * 1000L : 14 * 24 * 60 * 60 * 1000L; // 物品失踪时间 默认两周
            // Database groups arrive with their own material lists. These are emptied so that only
            // the assignments made below remain.
            Iterator<ArMaterialGroup> layerIterator = tmpGroups.iterator();
            while (layerIterator.hasNext()) {
                ArMaterialGroup group = layerIterator.next();
                if (group != null && group.getMaterials() != null) {
                    group.getMaterials().clear();
                }
            }

            // A paid record is linked to a material by text search. Material 57 is linked when the
            // items text contains "number":57.
            for (ArMaterialPaidInfo paidInfo : paidInfos) {
                for (ArMaterial material : materials) {
                    if (!TextUtils.isEmpty(paidInfo.getItems())) {
                        if (paidInfo.getItems().contains("\"number\":" + material.getNumber())) {
                            material.setArMaterialPaidInfo(paidInfo);
                            material.setArMaterialPaidInfoNumber(paidInfo.getNumber());
                        }
                    }
                }
            }

            ArMaterial newEntry = null;
            for (ArMaterial entry : materials) {
                // Eviction needs all of these: the feature is enabled; the material is not a
                // subscriber, in-app-purchase, montage or fixed material; its group is not hidden;
                // and its last use is at least elapsedTime ago.
                if (arDelete && !entry.isSubscriberAr() && !groupNumbers.contains(entry.getGroupNumber())) {
                    // For example, with the 14-day limit, a material last used 15 days ago is
                    // reset here, then removed through deleteMaterial after the loop.
                    if (!entry.isInAppPurchaseAr()
                            && entry.getNumber() != FIXED_MATERIAL_NUMBER
                            && !entry.isMontageAr()
                            && ((currentTime - entry.getEndUseTime()) >= elapsedTime)) {
                        entry.setAutoDownload(0);
                        entry.setDownloadTime(0);
                        entry.setIsDownload(0);
                        entry.setIsDownloading(0);
                        changedState.add(entry);
                    }
                }

                // This check follows eviction in the same iteration, so a material just evicted no
                // longer counts as downloaded and stays out of My.
                if (entry.isDownload() && !groupNumbers.contains(entry.getGroupNumber())) {
                    myGroup.getMaterials().add(entry);
                } else if (entry.isAutoDownload()) {
                    autoDownloadMaterials.add(entry);
                } else if (entry.isDownLoading()) {
                    entry.setIsDownloading(0);
                }
                // The fixed material is remembered here so it can be repositioned once all groups
                // are sorted.
                if (entry.getNumber() == FIXED_MATERIAL_NUMBER) {
                    newEntry = entry;
                }

                // Hot takes any material with a positive regional hot rank. New takes materials
                // flagged 1. Hidden groups are excluded from both.
                if (entry.getRegionHotSort() > 0 && !groupNumbers.contains(entry.getGroupNumber())) {
                    hotGroup.getMaterials().add(entry);
                }
                if (entry.getIsNew() == 1 && !groupNumbers.contains(entry.getGroupNumber())) {
                    newGroup.getMaterials().add(entry);
                }
                //蒙版group号是6
                if (entry.getGroupNumber() == GROUP_MONTAGE) {
                    montageGroup.getMaterials().add(entry);
                }
                // The IP-store group is filled by asking ArAdManager about each material's id. The
                // group is shown only when it ends up non-empty.
                if (ArAdManager.getInstance().isValnoViaMaterial(entry.getValnoViaId())) {
                    valnoViaGroup.getMaterials().add(entry);
                }
                // Each material joins only the first database group whose number matches its group
                // number.
                for (ArMaterialGroup group : tmpGroups) {
                    if (group.getNumber() == entry.getGroupNumber()) {
                        group.getMaterials().add(entry);
                        break;
                    }
                }
            }

            // 排序
            Collections.sort(tmpGroups, ArGroupDownloader::compareIpGroupSort);
            // Database groups sort by ascending ipGroupSort, and each group's materials by
            // ascending sort value.
            Comparator<ArMaterial> comparator = ArGroupDownloader::compareSort;
            for (ArMaterialGroup group : tmpGroups) {
                Collections.sort(group.getMaterials(), comparator);
            }

            // My lists the newest download first. Built-in groups use their own rank fields, not
            // the per-group sort value.
            Collections.sort(myGroup.getMaterials(), ArGroupDownloader::compareDownloadTime);
            Collections.sort(hotGroup.getMaterials(), ArGroupDownloader::compareRegionHotSort);
            Collections.sort(newGroup.getMaterials(), ArGroupDownloader::compareNewSort);

            // The fixed material is moved to the end of My, and added to Hot if Hot does not
            // already hold it.
            if (newEntry != null) {
                myGroup.getMaterials().remove(newEntry);
                myGroup.getMaterials().add(newEntry);

                List<ArMaterial> hotList = hotGroup.getMaterials();
                boolean isIncluding = hotList.contains(newEntry);
                if (!isIncluding) {
                    // With more than four hot entries it is inserted at index 3. With 6 entries it
                    // becomes the fourth and the list grows to 7; with 4 entries it is appended at
                    // index 4.
                    if (hotList.size() > 4) {
                        hotList.add(3, newEntry);
                    } else {
                        hotList.add(newEntry);
                    }
                }
            }

            // Auto-downloads start only after the groups are built, so the download callbacks can
            // find the My group.
            for (ArMaterial entry : autoDownloadMaterials) {
                downloadIfNeeded(entry);

            }
            // Evicted materials lose their files and have their rows reset or deleted as
            // deleteMaterial decides, here on the loading thread.
            for (ArMaterial entry : changedState) {
                deleteMaterial(entry);
            }

            //--------------------------------------------------
            // 真正的数据对象更新
            //--------------------------------------------------
            paidInfoList = paidInfos;
            // The shared references are swapped only after the new lists are complete, so readers
            // never see a half-built list.
            allMaterials = materials;

            // The IP-store group is shown only when its switch is on and it holds materials.
            // Inserted first, it ends up behind the four fixed groups.
            if (MiniConfig.isValnoViaSwitchOn() && !valnoViaGroup.getMaterials().isEmpty()) {
                tmpGroups.add(0, valnoViaGroup);
            }

            // Each insertion at index 0 pushes earlier ones back, giving the final order My, Hot,
            // New, Montage, then the IP store if present, then the database groups.
            tmpGroups.add(0, montageGroup);
            tmpGroups.add(0, newGroup);
            tmpGroups.add(0, hotGroup);
            tmpGroups.add(0, myGroup);

            groupsLiveData.postValue(tmpGroups);
            myGroupLiveData.postValue(myGroup);
            montageGroupLiveData.postValue(montageGroup);
            //----------------------------------------------------
            // flag
            loading = false;
            // Flags are set before pending work is released, so queries that arrive later run at
            // once instead of queueing.
            dataLoaded = true;
            runPendingTasks();
        }
    }

    /**
     * Sorts in ascending order by difference, for example ranks 2 and 5 give -3 and 2 comes first.
     * The comparators below on sort, newSort and regionHotSort work the same way.
     */
    static int compareIpGroupSort(ArMaterialGroup entry1, ArMaterialGroup entry2) {
        return entry1.getIpGroupSort() - entry2.getIpGroupSort();
    }

    static int compareSort(ArMaterial entry1, ArMaterial entry2) {
        return entry1.getSort() - entry2.getSort();
    }

    /**
     * Sorts newest first: for times 100 and 200, comparing 100 with 200 returns 1, so 200 is
     * placed ahead. Equal times give 0.
     */
    static int compareDownloadTime(ArMaterial entry1, ArMaterial entry2) {
        return (int) (entry2.getDownloadTime() > entry1.getDownloadTime() ? 1
                : (entry2.getDownloadTime() < entry1.getDownloadTime() ? -1 : 0));
    }

    static int compareNewSort(ArMaterial entry1, ArMaterial entry2) {
        return entry1.getNewSort() - entry2.getNewSort();
    }

    static int compareRegionHotSort(ArMaterial entry1, ArMaterial entry2) {
        return entry1.getRegionHotSort() - entry2.getRegionHotSort();
    }

    /**
     * Used when queued queries are released, so their callbacks reach the main thread.
     */
    static void postToMainThread(Runnable runnable) {
        MainThread2.post(runnable);
    }

    /**
     * Does nothing, and calls no callback, when the material has no popup record.
     */
    private void downloadVideoGuide(ArMaterial material, ArVideoGuideCallback callback) {
        ArPopWindowBean bean = popWindowHelper.findByMaterialNumber(material.getNumber());
        if (bean == null) {
            return;
        }

        String popupVideo = bean.getPopupVideo();

        File guideDir = new File(StoragePaths.getSubDir(AppContext.getContext(), "ar_guide_video"));
        // The file name comes from TokenEncoder.encode of the video URL. The same URL therefore
        // always maps to the same cached .mp4 file.
        String videoPath = guideDir.getPath() + File.separator + TokenEncoder.encode(popupVideo) + ".mp4";
        String oldPath = guideDir.getPath() + File.separator + TokenEncoder.encode(popupVideo) + "old";
        // A cached video is reported at once as playable, with no download.
        if (FileUtils.isFileExists(videoPath)) {
            callback.onVideoReady(true, videoPath);
        } else {
            // The download goes to a separate "old" path, and the listener receives both that path
            // and the final .mp4 path.
            new TaskBatchBuilder()
                    .addTask(new ZipDownloadTask(popupVideo, oldPath, false, null), DownloadLimiters.INSTANCE.getUnlimitedLimiter(), null)
                    .build(new MaterialDownloadListener(this, callback, oldPath, videoPath));
        }
    }

    /**
     * The popup lookup and file check run on a background task; a null material is ignored.
     */
    public void requestArVideoGuide(ArMaterial material, ArVideoGuideCallback callback) {
        if (material == null) {
            return;
        }
        TaskExecutor.run("requestDownloadArVideoGuide", () -> downloadVideoGuide(material, callback));
    }

    /**
     * Inserts the default material once. The config flag is set only after the row has been
     * written.
     */
    public void insertLocalData() {
        if (!ArMaterialConfig.isLocalDataInserted()) {
            TaskExecutor.run("ar insertLocalData", () -> saveDefaultMaterial());
        }
    }

    /**
     * 插入一条本地蒙板数据
     *
     * @param montage 蒙板
     */
    public void insertMontage(ArMaterial montage) {
        if (montage == null) {
            return;
        }
        // The database insert and observer posts happen on a background task, so postValue is used
        // throughout.
        TaskExecutor.execute(new NamedTask("insertMontage") {
            @Override
            public void execute() {
                // Before the first load has built the groups, the montage is not added anywhere,
                // not even to the database.
                if (myGroup == null || montageGroup == null) {
                    return;
                }
                // A montage already in the group is not added again, either to the group or to
                // allMaterials.
                if (!montageGroup.getMaterials().contains(montage)) {
                    if (montageGroup.getMaterials().isEmpty()) {
                        montageGroup.getMaterials().add(montage);
                    } else {
                        montageGroup.getMaterials().add(0, montage);
                    }
                    allMaterials.add(montage);
                }
                if (!myGroup.getMaterials().contains(montage)) {
                    if (myGroup.getMaterials().isEmpty()) {
                        myGroup.getMaterials().add(montage);
                    } else {
                        myGroup.getMaterials().add(0, montage);
                    }
                }
                myGroupLiveData.postValue(myGroup);
                montageGroupLiveData.postValue(montageGroup);
                // The row is inserted after the in-memory groups are updated and posted, so
                // observers may see the montage before it exists in the database.
                materialDao.insert(montage);

                for (ArGroupViewModel observer : observers) {
                    observer.getDownloadingLiveData().postValue(montage);
                }
            }
        });
    }

    private void saveDefaultMaterial() {
        ArMaterial defaultMaterial = ArMaterialUtils.createDefaultMaterial(AppContext.getContext());
        materialDao.insert(defaultMaterial);
        ArMaterialConfig.setLocalDataInserted(true);
    }

    /**
     * dbLock serializes loads, so a forced reload cannot overlap one that is already running.
     */
    private void loadArDataSynchronized() {
        synchronized (dbLock) {
            try {
                loadArDataIfNeeded0();
            } catch (Exception e) {
                Debug.printException(e);
                // After a failure, pending queries are still released, but dataLoaded stays false.
                // Later runWhenLoaded calls keep queueing until a load succeeds.
                loading = false;
                runPendingTasks();
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; markMaterialShared posts it there.
     */
    private void notifyMaterialChanged(ArMaterial material) {
        for (ArGroupViewModel observer : observers) {
            observer.getMaterialLiveData().setValue(material);
        }
    }

    /**
     * Checks Hot, then New, then the material's own group, so a hot material resolves to Hot even
     * when it also has a group.
     */
    private void findGroupOfMaterial(ArMaterial material, ResultCallback<ArMaterialGroup> callback) {
        if (hotGroup != null && hotGroup.getMaterials() != null && hotGroup.getMaterials().contains(material)) {
            callback.onResult(hotGroup);
            return;
        }
        if (newGroup != null && newGroup.getMaterials() != null && newGroup.getMaterials().contains(material)) {
            callback.onResult(newGroup);
            return;
        }
        // The fallback matches the material's group number against every listed group, built-in
        // groups included.
        if (groupsLiveData.getValue() != null) {
            for (ArMaterialGroup item : groupsLiveData.getValue()) {
                if (item.getNumber() == material.getGroupNumber()) {
                    callback.onResult(item);
                    return;
                }
            }

            callback.onResult(null);
        }
    }

    /**
     * Reports null when no list is loaded or when no group has that number.
     */
    private void getGroupByNumber(int groupNumber, ResultCallback<ArMaterialGroup> callback) {
        if (groupsLiveData.getValue() != null) {
            for (ArMaterialGroup item : groupsLiveData.getValue()) {
                if (item.getNumber() == groupNumber) {
                    callback.onResult(item);
                    return;
                }
            }
        }

        callback.onResult(null);
    }

    /**
     * Synchronous version of the same lookup over the current group list; it does not wait for a
     * load.
     */
    public ArMaterialGroup findGroupByNumber(int groupNumber) {
        if (groupsLiveData.getValue() != null) {
            for (ArMaterialGroup item : groupsLiveData.getValue()) {
                if (item.getNumber() == groupNumber) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first material with that number, or null through the callback.
     */
    private void getMaterialByNumber(int materialNumber, ResultCallback<ArMaterial> callback) {
        for (ArMaterial material : allMaterials) {
            if (material.getNumber() == materialNumber) {
                callback.onResult(material);
                return;
            }
        }

        callback.onResult(null);
    }

    /**
     * Matches on the IP id rather than on the material number.
     */
    private void getMaterialByValnoViaId(int valnoViaNumber, ResultCallback<ArMaterial> callback) {
        for (ArMaterial material : allMaterials) {
            if (material.getValnoViaId() == valnoViaNumber) {
                callback.onResult(material);
                return;
            }
        }

        callback.onResult(null);
    }

    /**
     * Results follow the order of the requested ids, and ids with no match are skipped. Passing 3,
     * 9 and 4, with 9 unknown, returns the materials for 3 and 4.
     */
    private void getMaterialsByNumbers(List<Integer> materialNumberList, ResultCallback<List<ArMaterial>> callback) {
        List<ArMaterial> results = new ArrayList<>();
        for (Integer materialNumber : materialNumberList) {
            for (ArMaterial material : allMaterials) {
                // The boxed id is unboxed for this comparison, so equal values match whether or
                // not the Integer objects are the same.
                if (materialNumber == material.getNumber()) {
                    results.add(material);
                    break;
                }
            }
        }
        callback.onResult(results);
    }

    /**
     * Hands the callback a copy, the same as getPaidInfos.
     */
    private void getPaidInfoListAsync(ResultCallback<List<ArMaterialPaidInfo>> callback) {
        callback.onResult(paidInfoList == null ? null : new ArrayList<>(paidInfoList));
    }

    /**
     * Reports the download limiters' limited state directly.
     */
    public boolean hasLocalCache() {
        return DownloadLimiters.INSTANCE.isLimited();
    }

    /**
     * A count of Integer.MAX_VALUE is never below any limit a popup record can set, so
     * shouldShowPopup stops offering this guide.
     */
    public void disableVideoGuide(ArMaterial material) {
        if (material == null) {
            return;
        }
        ArDownloadConfig.setGuideShowTimes(material.getNumber(), Integer.MAX_VALUE);
    }

    /**
     * Reads the stored count and writes it back one higher; a null material is ignored.
     */
    public void increaseGuideShowTimes(ArMaterial material) {
        if (material == null) {
            return;
        }
        int showTimes = ArDownloadConfig.getGuideShowTimes(material.getNumber());
        ArDownloadConfig.setGuideShowTimes(material.getNumber(), showTimes + 1);
    }

    /**
     * Returns the popup record for the material's number, or null when there is no material or no
     * record.
     */
    public ArPopWindowBean getPopWindowBean(ArMaterial material) {
        if (material == null) {
            return null;
        }
        ArPopWindowBean bean = popWindowHelper.findByMaterialNumber(material.getNumber());
        if (bean == null) {
            return null;
        }
        return bean;
    }

    /** Counts one more showing of the material's guide popup. */
    public void incrementShowTimes(ArMaterial material) {
        // Unlike increaseGuideShowTimes, this does not check for a null material.
        int showTimes = ArDownloadConfig.getGuideShowTimes(material.getNumber());
        ArDownloadConfig.setGuideShowTimes(material.getNumber(), showTimes + 1);
    }

    /**
     * The user acted on the guide popup: its show count is raised to the bean's limit, so
     * shouldShowPopup no longer offers it.
     */
    public void markMaterialDismissed(ArMaterial material) {
        ArPopWindowBean bean = getPopWindowBean(material);
        if (bean != null) {
            // For a limit of 3: a count of 1 becomes 3, while a count of 5 stays 5, so the count
            // never goes down.
            ArDownloadConfig.setGuideShowTimes(material.getNumber(), Math.max(bean.getShowTimes(), ArDownloadConfig.getGuideShowTimes(material.getNumber())));
        }
    }

    /**
     * 是否可以弹出广告
     */
    public boolean shouldShowPopup(ArMaterial material) {
        // Material number 0 never shows a popup.
        if (material == null || material.getNumber() == 0) {
            return false;
        }
        ArPopWindowBean bean = popWindowHelper.findByMaterialNumber(material.getNumber());
        if (bean == null) {
            return false;
        }
        int minVersion = bean.getMinVersion();
        // Only popup style 2 is offered here.
        if (bean.getStyle() != 2) {
            return false;
        }

        // A positive minimum version above 75020 blocks the popup; 0 means no minimum.
        if (minVersion > 0 && 75020 < minVersion) {
            return false;
        }

        // The popup end time is compared in seconds, so milliseconds are divided by 1000 first.
        final long CURRENT_TIME_SECONDS = System.currentTimeMillis() / 1000;
        // An end time of 0 means the popup never expires. An expired record is removed and false
        // is returned. Otherwise the popup shows while the count is below the limit and a video
        // URL exists.
        if (bean.getEndTime() <= CURRENT_TIME_SECONDS && bean.getEndTime() != 0) {
            popWindowHelper.removePopWindow(bean);
        } else if (ArDownloadConfig.getGuideShowTimes(material.getNumber()) < bean.getShowTimes()) {
            if (!TextUtils.isEmpty(bean.getPopupVideo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, not a copy, and the next load replaces it.
     */
    public List<ArMaterial> getMaterialList() {
        return allMaterials;
    }

    /**
     * Receives the result of requestArVideoGuide. onVideoReady is called directly when the video
     * is already cached.
     */
    public interface ArVideoGuideCallback {
        void onStart();

        void onVideoReady(boolean needPlay, String guidePath);

        void onFinish();

        void onError();
    }
    //endregion

    /** Fetches the AR business data (the materials' pop-up guides) once its refresh interval has passed. */
    public void downloadArBusiness() {
        com.elrovio.beautyplus.advert.ArUrlManager.getInstance().start(app.core.context.AppContext.getContext(), -1);
    }
}
