/*
 * Keeps the catalogue of makeup entities. It loads them from the Room DAO on a background task,
 * adds built-in suits when the table is empty or a refresh is flagged, groups them by type into a
 * SparseArray of sorted lists, and publishes that array through entitiesLiveData. After each load
 * it fetches a remote list config; when that config's update string differs from the stored one,
 * it diffs the config against the database rows, writes the differences and publishes the array
 * again. Single suit downloads run through BatchDownloader, which pushes progress, error and
 * success to entityLiveData on the main thread and stores the result.
 */
package com.elrovio.camera.makeup;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.util.ApiHelper;
import com.elrovio.util.AppTools;
import com.elrovio.util.ListDiffer;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.StringUtils;
import com.elrovio.util.TaskExecutor;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.DBHelper;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.database.dao.MakeupEntityDao;
import app.settings.AppSettings;
import app.settings.CameraConfig2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class MakeupRepository {

    public static final String MAKEUP_PATH = "material/makeup";

    /**
     * Lazily created by getInstance with a plain null check and no synchronization.
     */
    private static MakeupRepository INSTANCE;

    private MakeupEntityDao makeupDao;

    /**
     * Guards the DAO calls made in loadEntities, updateEntity and download success, and the
     * clear-and-rebuild of entities in loadEntities.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Maps an entity type to its sorted list of entities. This same instance is what gets posted
     * to entitiesLiveData, and applyConfig swaps in a fresh array.
     */
    private SparseArray<List<MakeupEntity>> entities = new SparseArray<>();
    private MutableLiveData<MakeupEntity> entityLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    /**
     * Set by loadEntities. Nothing in this class clears it, so onActive starts a load only on the
     * first activation; later loads come only from direct loadEntities calls.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private MutableLiveData<SparseArray<List<MakeupEntity>>> entitiesLiveData = new MutableLiveData<SparseArray<List<MakeupEntity>>>() {
        @Override
        protected void onActive() {
            // Each method brackets its body with ANRTrace.enter/exit using its own number, and
            // every early return calls exit first so the pairs stay balanced.
            ANRTrace.enter(23388);
            super.onActive();
            if (!loading.get()) {
                loadEntities();
            }
            ANRTrace.exit(23388);
        }
    };

    private MakeupRepository() {

        makeupDao = DBHelper.getDatabase().makeupEntityDao();
    }

    public static MakeupRepository getInstance() {
        ANRTrace.enter(35927);
        if (INSTANCE == null) {
            INSTANCE = new MakeupRepository();
        }
        MakeupRepository instance = INSTANCE;
        ANRTrace.exit(35927);
        return instance;
    }

    private void applyConfig(final List<MakeupEntity> dbEntityList, int code, MakeupListConfig config2) {
        ANRTrace.enter(35941);
        // Only a result with code 0 and a non-null entity list is applied; anything else leaves
        // the published data and the stored update string untouched.
        if (code == 0 && config2 != null && config2.getEntityList() != null) {
            Context context = AppContext.getContext();
            // The stored update string is written only after a successful apply. An identical
            // string means this config was already merged, so the diff is skipped.
            if (StringUtils.equalsNullSafe(AppSettings.getMakeupUpdateString(context), config2.getUpdate())) {
                ANRTrace.exit(35941);
                return;
            }

            List<MakeupEntity> entityList = config2.getEntityList();

            MakeupSuitHelper.restoreDefaults(entityList);
            // A fresh array is built instead of clearing the old one, so the array already posted
            // to observers is not emptied while the new one is being grouped.
            entities = new SparseArray<>();
            // The callback writes inserts and updates through the same insertMakeups call and
            // deletes rows one by one. The list that ListDiffer.diff returns is what gets grouped
            // and published.
            List<MakeupEntity> diffResult = ListDiffer.diff(entityList, dbEntityList, new ListDiffer.DiffCallback<MakeupEntity>() {

                @Override
                public void onDiff(List<MakeupEntity> newItems, List<MakeupEntity> updatedItems, List<MakeupEntity> deletedItems) {
                    ANRTrace.enter(13990);
                    //新增加
                    if (!CollectionUtils.isEmpty(newItems)) {
                        makeupDao.insertMakeups(newItems.toArray(new MakeupEntity[0]));
                    }
                    //更新
                    if (!CollectionUtils.isEmpty(updatedItems)) {
                        makeupDao.insertMakeups(updatedItems.toArray(new MakeupEntity[0]));
                    }
                    //删除
                    if (!CollectionUtils.isEmpty(deletedItems)) {
                        for (MakeupEntity entity : deletedItems) {
                            makeupDao.deleteMakeup(entity);
                        }
                    }
                    logChanges(newItems, updatedItems, deletedItems);
                    ANRTrace.exit(13990);
                }

            });
            // These steps come after the diff so the published groups and the stored update string
            // reflect the config just written.
            groupEntities(diffResult, entities);
            getEntitiesLiveData().postValue(entities);
            // Saving the update string marks this config as applied, so the next fetch with the
            // same value returns early.
            AppSettings.setMakeupUpdateString(context, config2.getUpdate());
            ANRTrace.exit(35941);
        } else {
            ANRTrace.exit(35941);
        }
    }

    /**
     * Pinned entities sort first; otherwise lower sort index first. Equal indexes compare as
     * equal, so ties keep their original order.
     */
    static int compareEntities(MakeupEntity e1, MakeupEntity e2) {
        ANRTrace.enter(35940);
        if (e1.isPinned() != e2.isPinned()) {
            int i = e1.isPinned() ? -1 : 1;
            ANRTrace.exit(35940);
            return i;
        }
        // Explicit comparisons avoid the overflow a subtraction could cause. For example, sort
        // indexes 3 and 7 give -1, so index 3 sorts first.
        int i = e1.getSortIndex() < e2.getSortIndex() ? -1 : (e1.getSortIndex() > e2.getSortIndex() ? 1 : 0);
        ANRTrace.exit(35940);
        return i;
    }

    private void sendConfigRequest(@NonNull final List<MakeupEntity> dbEntityList) {
        ANRTrace.enter(35931);
        // The callback captures dbEntityList, so the diff compares the config against the rows
        // read when this load ran.
        ApiHelper.fetchJson(MAKEUP_PATH, (code, config2) -> applyConfig(dbEntityList, code, config2), MakeupListConfig.class);
        ANRTrace.exit(35931);
    }

    private void groupEntities(List<MakeupEntity> entityList,
                               SparseArray<List<MakeupEntity>> entityArray) {
        ANRTrace.enter(35932);
        // Null entries are skipped. A group is created the first time its type is seen.
        for (MakeupEntity entity : entityList) {
            if (entity == null) {
                continue;
            }
            List<MakeupEntity> typeList = entityArray.get(entity.getType());
            if (typeList == null) {
                typeList = new ArrayList<>();
                // A type 14 group is created only when ImageSegmentExecutor.readEnabledFlag() is
                // true. Because the list is never stored otherwise, every type 14 entity is
                // dropped while the flag is off.
                if (entity.getType() == 14 && !ImageSegmentExecutor.readEnabledFlag()) {
                    continue;
                }
                entityArray.put(entity.getType(), typeList);
            }
            // For type 2 entities that MakeupSuitHelper.isSpecial accepts, the sub-makeup presets
            // are loaded here so they are ready once the group is published.
            if (entity.getType() == 2 && MakeupSuitHelper.isSpecial(entity)) {
                entity.setSubMakeups(MakeupSuitHelper.loadPresets(entity));
            }

            // An entity is added only when isCompatible(parentId, minVersion) returns false. A
            // group created above can therefore stay empty.
            if (!MakeupSuitHelper.isCompatible(entity.getParentId(), entity.getMinVersion())) {
                typeList.add(entity);
            }
        }

        // Each group with more than one entry is sorted by compareEntities, so pinned entries come
        // first and the rest follow by ascending sort index.
        for (int i = 0; i < entityArray.size(); i++) {
            List<MakeupEntity> values = entityArray.valueAt(i);
            if (values != null && values.size() > 1) {
                Collections.sort(values, MakeupRepository::compareEntities);
            }
        }
        ANRTrace.exit(35932);
    }

    @UiThread
    public void startDownload(MakeupEntity entity) {
        ANRTrace.enter(35935);
        downloadEntity(false, entity);
        ANRTrace.exit(35935);
    }

    public void downloadEntity(boolean showDialog, final MakeupEntity entity) {
        ANRTrace.enter(35934);
        // With no network, or a null entity, nothing is marked and no event is published.
        if (!com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ANRTrace.exit(35934);
            return;
        }
        if (entity == null) {
            ANRTrace.exit(35934);
            return;
        }

        // The published lists may hold a different object with the same makeup id. The first such
        // object found is kept as a sibling so it can be updated in step with the passed entity.
        SparseArray<List<MakeupEntity>> oldArray = entitiesLiveData.getValue();
        MakeupEntity cloneEntity = null;
        if (oldArray != null) {
            int length = oldArray.size();
            for (int i = 0; i < length; i++) {
                List<MakeupEntity> entities = oldArray.valueAt(i);
                if (entities != null) {
                    for (MakeupEntity cacheEntity : entities) {
                        if (entity.getMakeupId() == cacheEntity.getMakeupId()) {
                            cloneEntity = cacheEntity;
                            break;
                        }
                    }
                    if (cloneEntity != null) {
                        break;
                    }
                }
            }
        }


        entity.setDownloading(true);
        if (cloneEntity != null) {
            cloneEntity.setDownloading(true);
        }
        // setValue must run on the main thread, which is why startDownload is marked @UiThread.
        // Callers of downloadEntity need the same thread.
        getEntityLiveData().setValue(entity);

        // The third ZipDownloadTask argument is true only when this file could be created, and its
        // path is passed in that case. Otherwise an empty path is passed.
        File localFile = com.renvozo.library.storage.FileUtils.createFileIfAbsent(MakeupSuitHelper.getSuitLocalPath(entity));

        BatchDownloader.TaskBatchBuilder taskBatchBuilder = new BatchDownloader.TaskBatchBuilder();
        final MakeupEntity sibling = cloneEntity;
        taskBatchBuilder.addTask(new ZipDownloadTask(entity.getDownloadUrl(), MakeupSuitHelper.getSuitZipPath(entity), localFile != null, localFile != null ? localFile.getPath() : ""),
                DownloadLimiters.INSTANCE.getEncodeLimiter(), null)
                .withDialog(showDialog)
                .build(new DownloadCallback() {
                    @Override
                    public void onStart() {
                        ANRTrace.enter(7851);
                        ANRTrace.exit(7851);
                    }

                    @Override
                    public void onProgress(int progress) {
                        ANRTrace.enter(7852);
                        entity.setProgress(progress);
                        if (sibling != null) {
                            sibling.setProgress(progress);
                        }
                        // Progress can arrive off the main thread, so it is posted to the main
                        // thread before setValue.
                        MainThread2.postToMain(() -> publishProgress(entity));
                        ANRTrace.exit(7852);
                    }

                    @Override
                    public void onError(Exception e) {
                        ANRTrace.enter(7853);
                        // Only IO exceptions raise the error flag. The entity is always reset to
                        // not downloading and republished so the UI leaves its progress state.
                        if (NetUtil.isIOException(e)) {
                            getErrorLiveData().postValue(true);
                        }
                        entity.setDownloading(false);

                        if (sibling != null) {
                            sibling.setDownloading(false);
                        }
                        MainThread2.runOnMainThread(() -> publishError(entity));
                        ANRTrace.exit(7853);
                    }

                    @Override
                    public void onSuccess() {
                        ANRTrace.enter(7854);
                        entity.setDownloading(false);
                        entity.setDownloaded(true);
                        if (sibling != null) {
                            sibling.setDownloading(false);
                            sibling.setDownloaded(true);
                        }
                        // Insert failures are logged and swallowed, so success is still published
                        // even when the row was not stored.
                        lock.lock();
                        try {
                            makeupDao.insertMakeup(entity);
                        } catch (Exception e) {
                            Debug.printThrowable(e);
                        } finally {
                            lock.unlock();
                        }
                        // Type 2 suits get their presets reloaded from the files just downloaded,
                        // before observers are notified.
                        if (entity.getType() == 2) {
                            entity.setSubMakeups(MakeupSuitHelper.loadPresets(entity));
                        }
                        MainThread2.runOnMainThread(() -> publishSuccess(entity));
                        ANRTrace.exit(7854);
                    }

                    private void publishSuccess(MakeupEntity entity) {
                        ANRTrace.enter(7855);
                        getEntityLiveData().setValue(entity);
                        ANRTrace.exit(7855);
                    }

                    private void publishProgress(MakeupEntity entity) {
                        ANRTrace.enter(7856);
                        getEntityLiveData().setValue(entity);
                        ANRTrace.exit(7856);
                    }

                    private void publishError(MakeupEntity entity) {
                        ANRTrace.enter(7857);
                        getEntityLiveData().setValue(entity);
                        ANRTrace.exit(7857);
                    }
                });
        ANRTrace.exit(35934);
    }

    /**
     * Returns the first entity in any group whose makeup id matches. A stored download type of 0
     * matches any requested type. For example, a stored type of 2 with 1 requested returns null,
     * and no later entity with the same id is checked.
     */
    public MakeupEntity findEntity(int suitId, int downloadType) {
        ANRTrace.enter(35937);
        SparseArray<List<MakeupEntity>> sparseArray = getEntitiesLiveData().getValue();
        if (sparseArray != null) {
            for (int i = 0; i < sparseArray.size(); i++) {
                List<MakeupEntity> entities = sparseArray.valueAt(i);
                if (entities != null) {
                    for (MakeupEntity entity : entities) {
                        if (suitId == entity.getMakeupId()) {

                            if (entity.getDownloadType() != downloadType && entity.getDownloadType() != 0) {
                                ANRTrace.exit(35937);
                                return null;
                            }

                            ANRTrace.exit(35937);
                            return entity;
                        }
                    }
                }

            }
        }
        ANRTrace.exit(35937);
        return null;
    }

    public MutableLiveData<MakeupEntity> getEntityLiveData() {
        ANRTrace.enter(35929);
        MutableLiveData<MakeupEntity> mutableLiveData = entityLiveData;
        ANRTrace.exit(35929);
        return mutableLiveData;
    }

    public MutableLiveData<SparseArray<List<MakeupEntity>>> getEntitiesLiveData() {
        ANRTrace.enter(35928);
        MutableLiveData<SparseArray<List<MakeupEntity>>> mutableLiveData = entitiesLiveData;
        ANRTrace.exit(35928);
        return mutableLiveData;
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        ANRTrace.enter(35938);
        MutableLiveData<Boolean> mutableLiveData = errorLiveData;
        ANRTrace.exit(35938);
        return mutableLiveData;
    }

    /**
     * The load runs on TaskExecutor, so results go out with postValue. Callers get no completion
     * signal other than entitiesLiveData.
     */
    public void loadEntities() {
        ANRTrace.enter(35930);
        loading.set(true);
        TaskExecutor.execute(new NamedTask("loadMakeupEntities") {
            @Override
            public void execute() {
                ANRTrace.enter(18930);
                List<MakeupEntity> dbEntityList;
                lock.lock();
                // The array is cleared under the lock before it is refilled. Observers holding
                // this instance see it change when the grouped result is posted.
                entities.clear();
                try {
                    dbEntityList = makeupDao.getAll();
                    // Built-in suits are merged when the table is empty or unreadable, or when
                    // CameraConfig2 asks for a refresh.
                    if (dbEntityList == null || dbEntityList.size() <= 0 || CameraConfig2.isRefreshMakeupData()) {

                        if (dbEntityList == null) {
                            dbEntityList = new ArrayList<>();
                        }

                        List<MakeupEntity> builtInMakeupList = MakeupSuitHelper.getBuiltinSuits();
                        // The loop runs backwards so that removing index i does not shift entries
                        // still to be visited. The entry with id 3100002 is never removed, even
                        // when it is already stored.
                        for (int i = builtInMakeupList.size() - 1; i >= 0; i--) {
                            MakeupEntity entity = builtInMakeupList.get(i);
                            if (entity.getMakeupId() == 3100002) {
                                continue;
                            }
                            if (dbEntityList.contains(builtInMakeupList.get(i)))
                                builtInMakeupList.remove(i);
                        }
                        dbEntityList.addAll(builtInMakeupList);
                        groupEntities(dbEntityList, entities);
                        getEntitiesLiveData().postValue(entities);

                        // Only the built-ins left after the removals, plus the always-kept entry,
                        // are written, so rows already stored are not re-inserted.
                        makeupDao.insertMakeups(builtInMakeupList.toArray(new MakeupEntity[0]));

                        // Clearing the flag after the insert means the next load takes the plain
                        // database path unless the flag is set again.
                        CameraConfig2.setRefreshMakeupData(false);
                    } else {
                        groupEntities(dbEntityList, entities);
                        getEntitiesLiveData().postValue(entities);
                    }
                    // The config request runs on both paths, using the list that now includes any
                    // merged built-ins.
                    sendConfigRequest(dbEntityList);
                } catch (Exception e) {
                    Debug.printThrowable(e);
                } finally {
                    lock.unlock();
                    ANRTrace.exit(18930);
                }
            }
        });
        ANRTrace.exit(35930);
    }

    public void logChanges(List<MakeupEntity> newItems, List<MakeupEntity> updatedItems, List<MakeupEntity> deletedItems) {
        ANRTrace.enter(35936);
        //新增加
        if (AppTools.isTestFeatureDisabled()) {
            if (!CollectionUtils.isEmpty(newItems)) {
                Debug.warn("MakeupRepository", "新增妆容{" + Arrays.toString(newItems.toArray()) + "}");
            }
            //更新
            if (!CollectionUtils.isEmpty(updatedItems)) {
                Debug.warn("MakeupRepository", "更新妆容{" + Arrays.toString(updatedItems.toArray()) + "}");
            }
            //删除
            if (!CollectionUtils.isEmpty(deletedItems)) {
                Debug.warn("MakeupRepository", "删除妆容{" + Arrays.toString(deletedItems.toArray()) + "}");
            }
        }
        ANRTrace.exit(35936);
    }

    /**
     * Replacing the LiveData cuts off observers of the old one. Download errors after this point
     * go to the new instance through getErrorLiveData.
     */
    public void setErrorLiveData(MutableLiveData<Boolean> errorLiveData) {
        ANRTrace.enter(35939);
        this.errorLiveData = errorLiveData;
        ANRTrace.exit(35939);
    }

    /**
     * The write runs on a background task under the shared lock. Failures are only logged, and no
     * LiveData is updated here.
     */
    public void updateEntity(final MakeupEntity entity) {
        ANRTrace.enter(35933);
        TaskExecutor.execute(new NamedTask("updateMakeupEntity") {
            @Override
            public void execute() {
                ANRTrace.enter(34967);
                lock.lock();
                try {
                    makeupDao.updateMakeup(entity);
                } catch (Exception e) {
                    Debug.printThrowable(e);
                } finally {
                    lock.unlock();
                    ANRTrace.exit(34967);
                }
            }
        });
        ANRTrace.exit(35933);
    }
}
