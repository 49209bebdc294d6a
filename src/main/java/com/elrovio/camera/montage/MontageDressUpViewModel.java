/*
 * Drives the montage dress-up screen. Construction starts a background task that requests the
 * group list; a usable group response chains into the material list request, and the material
 * response queues file downloads. Both lists are merged into MontageRepository using update stamps
 * kept in MontageConfigManager. Shared state lives in plain fields (active, groupsLoading,
 * selectedMaterial, applied) that are written from TaskExecutor tasks and from request and
 * download callbacks. Results reach the UI only through LiveData postValue: selection posts to
 * errorLiveData and materialLiveData, and a successful apply through MontageStateManager posts to
 * dressUpLiveData.
 */
package com.elrovio.camera.montage;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.camera.ardata.ArBaseRequestTask;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickDebouncer;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import app.core.context.AppContext;
import app.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MontageDressUpViewModel extends AndroidViewModel {
    /**
     * Download-type values compared with getDownloadType in downloadPendingMaterials; items of any
     * other type are never queued there.
     */
    private static final int TYPE_THIRD = 3;
    private static final int TYPE_SECOND = 2;
    /**
     * Matches the -1 default of MontageConfigManager.getArVersion, meaning the version for that id
     * has not been read yet.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Assigned only inside the init task. getMontageItems and the download pass need that task to
     * have run first.
     */
    private MontageRepository montageData;
    private DownloadQueue materialManager;
    /**
     * Set once, in initData, and nothing else in this class changes it. It decides whether
     * postError posts and whether finished downloads trigger a re-selection.
     */
    private boolean active;
    /**
     * While true, selectMaterial refuses every material. Only the last onSuccess of a download
     * batch clears it.
     */
    private boolean groupsLoading;
    /**
     * The last value passed to selectMaterial. The download callbacks and the failed material
     * request reuse it for their retries.
     */
    private ArMaterial selectedMaterial;
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    private MutableLiveData<List<String>> tagsLiveData = new MutableLiveData<>();
    /**
     * Receives true each time applyArMaterial gets a material accepted; no false is ever posted to
     * it here.
     */
    private MutableLiveData<Boolean> dressUpLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> groupLiveData = new MutableLiveData<>();
    /**
     * Carries isPromptEntered for the selected material's gender and is posted right after
     * errorLiveData gets true.
     */
    private MutableLiveData<Boolean> materialLiveData = new MutableLiveData<>();
    /**
     * True after a successful apply. resetState and any failed selection set it back to false.
     */
    private boolean applied;
    private MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * selectMaterial posts true once a group-6 material is ready and false otherwise. Failed
     * downloads and requests also post false, through postError.
     */
    private MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

    public MontageDressUpViewModel(@NonNull Application application) {
        super(application);
        // Returns at once: the repository, queue and flags are filled on a TaskExecutor task, so
        // they may still be unset right after construction.
        initData();
    }

    /**
     * Queues a download for each material that still needs one. If nothing is queued and the model
     * is active, it re-selects the current material straight away so observers still get an
     * error/material value.
     */
    private void downloadPendingMaterials() {
        ANRTrace.e(21092);
        // Becomes true as soon as one item is queued. When no item is queued, the selection below
        // stands in for the onSuccess re-selection, which would otherwise never come.
        boolean pending = false;
        for (MontageMaterialEntity item : montageData.getMaterials()) {
            // && binds tighter than ||, so the local-file check covers only TYPE_THIRD. A
            // TYPE_SECOND item matches on every call while Wi-Fi is up, even if its file already
            // exists.
            if (!item.isLocalFileExists() && item.getDownloadType() == TYPE_THIRD ||
                    (NetworkUtils.isWifiAvailable(AppContext.getContext()) && item.getDownloadType() == TYPE_SECOND)) {
                pending = true;
                // The icon is preloaded for each queued item before its download is handed to the
                // queue.
                GlideProxy.preload(item.getIconUrl());
                downloadMaterial(item);
            }
        }
        // When init found cached materials, active is false and nothing is posted from here.
        if (!pending && active) {
            selectMaterial(selectedMaterial);
        }
        ANRTrace.a(21092);
    }

    /**
     * Does nothing when there is no network or when the same file URL is already queued or running
     * in materialManager. Repeated passes therefore never start duplicate downloads of one URL.
     */
    private void downloadMaterial(MontageMaterialEntity item) {
        ANRTrace.e(21093);
        // With no network nothing is queued and no callback fires, so nothing is posted for this
        // item.
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            if (!materialManager.isUrlQueued(item.getFileUrl()) && !materialManager.isUrlRunning(item.getFileUrl())) {
                // A batch of one task handed to materialManager, so later isUrlQueued,
                // isUrlRunning and getWaitingCount checks see it.
                new BatchDownloader.TaskBatchBuilder()
                        .addTask(
                                new ZipDownloadTask(item.getFileUrl(), MontageConfigManager.getSingleMaterialDir() + item.getFileName(true), true, item.getRootDir()),
                                materialManager,
                                null
                        ).build(new DownloadCallback() {
                    // Start and progress are traced only; the UI gets no progress value from this
                    // model.
                    @Override
                    public void onStart() {
                        ANRTrace.e(15349);
                        ANRTrace.a(15349);
                    }

                    @Override
                    public void onProgress(int progress) {
                        ANRTrace.e(15350);
                        ANRTrace.a(15350);
                    }

                    @Override
                    public void onSuccess() {
                        ANRTrace.e(15352);
                        // Re-selects only after the last waiting task in the queue has finished.
                        // This means selection runs once per batch rather than once per file, and
                        // groupsLoading is cleared only here.
                        if (materialManager.getWaitingCount() == 0 && active) {
                            groupsLoading = false;
                            selectMaterial(selectedMaterial);
                        }
                        ANRTrace.a(15352);
                    }

                    @Override
                    public void onError(Exception error) {
                        ANRTrace.e(15351);
                        // A single failed download posts false, and only while the model is active
                        // (see postError).
                        postError(false);
                        ANRTrace.a(15351);
                    }
                });
            }
        }
        ANRTrace.a(21093);
    }

    private void initData() {
        ANRTrace.e(21076);
        // Creating the queue, reading the repository and setting the flags all happen before
        // loadGroupData inside this task, so the request chain always finds those fields set.
        TaskExecutor.execute(new NamedTask("MONTAGE-DRESS-UP-INIT") {
            @Override
            public void execute() {
                ANRTrace.e(7053);
                materialManager = new DownloadQueue();
                montageData = MontageRepository.getInstance();
                // With no cached materials the model counts as loading and active. selectMaterial
                // then posts false until a download succeeds and clears groupsLoading.
                groupsLoading = montageData.getMaterialCount() <= 0;
                active = groupsLoading;
                // The Application context outlives any screen, so the request holds no Activity.
                loadGroupData(getApplication());
                ANRTrace.a(7053);
            }
        });
        ANRTrace.a(21076);
    }

    /**
     * Applies nothing while MontageStateManager is busy loading. applied and the dress-up event
     * are set only when prepareMaterial accepts the material.
     */
    private void applyArMaterial(ArMaterial arMaterial) {
        ANRTrace.e(21079);
        // A process-wide singleton, so a material applied here is seen by every other user of
        // MontageStateManager.
        MontageStateManager mgr = MontageStateManager.getInstance();
        if (!mgr.isLoading()) {
            if (mgr.prepareMaterial(arMaterial)) {
                applied = true;
                // After a successful apply, the prompt flag for the current gender is cleared. The
                // next selection of a material of that gender therefore posts false to
                // materialLiveData.
                MontageConfigManager.setPromptEntered(mgr.getGenderCode(), false);
                dressUpLiveData.postValue(true);
            }
        }
        ANRTrace.a(21079);
    }

    /**
     * Clears this model's flag and resets the shared manager. onDestroy calls it as well.
     */
    public void resetState() {
        ANRTrace.e(21095);
        applied = false;
        MontageStateManager mgr = MontageStateManager.getInstance();
        mgr.resetState();
        ANRTrace.a(21095);
    }

    /**
     * Group number 6 is the only group this model applies. Any other group, a null material, or a
     * load still in progress clears applied and posts false to errorLiveData.
     */
    public void selectMaterial(ArMaterial arMaterial) {
        ANRTrace.e(21077);
        // Stored before any check, null included, so the later retries reselect exactly this
        // value.
        this.selectedMaterial = arMaterial;
        // Group number 6 is the only one accepted. With no cached materials at start,
        // groupsLoading makes every call fail here until a download batch finishes.
        if (arMaterial != null && arMaterial.getGroupNumber() == 6 && !groupsLoading) {
            // montageData is null until the init task runs; an empty repository fails the same way
            // a rejected material does.
            if (montageData != null && montageData.getMaterialCount() > 0) {
                // INVALID_VALUE means the AR version for this id has not been read yet. It is
                // loaded on a background task before posting, and in both branches errorLiveData
                // gets true before materialLiveData.
                if (MontageConfigManager.getArVersion(arMaterial.getId()) == INVALID_VALUE) {
                    // Loading the record and the version runs on a separate task, and the two
                    // posts come from that task once both are done.
                    TaskExecutor.executeAsync(new NamedTask("PARSE-VERSION") {
                        @Override
                        public void execute() {
                            ANRTrace.e(2290);
                            // The user record is loaded first, then the AR version, and both
                            // finish before anything is posted.
                            MontageStateManager.loadUserRecord(arMaterial.getId());
                            MontageArPaths.loadArVersion(arMaterial);
                            errorLiveData.postValue(true);
                            // Example: material 42 saved as a boy gives getGender 1, so the posted
                            // value is isPromptEntered(1), read from KEY_PROMPT_ENTERED_1.
                            materialLiveData.postValue(MontageConfigManager.isPromptEntered(MontageConfigManager.getGender(arMaterial.getId())));
                            ANRTrace.a(2290);
                        }
                    });
                } else {
                    errorLiveData.postValue(true);
                    materialLiveData.postValue(MontageConfigManager.isPromptEntered(MontageConfigManager.getGender(arMaterial.getId())));
                }
            } else {
                applied = false;
                errorLiveData.postValue(false);
            }
        } else {
            applied = false;
            errorLiveData.postValue(false);
        }
        ANRTrace.a(21077);
    }

    /**
     * Each getter returns the mutable LiveData itself, so a caller can post to it as well as
     * observe it.
     */
    public MutableLiveData<Boolean> getLoadingLiveData() {
        ANRTrace.e(21082);
        MutableLiveData retData = loadingLiveData;
        ANRTrace.a(21082);
        return retData;
    }

    public MutableLiveData<Boolean> getGroupLiveData() {
        ANRTrace.e(21086);
        MutableLiveData retData = groupLiveData;
        ANRTrace.a(21086);
        return retData;
    }

    public ArMaterial getSelectedMaterialValue() {
        ANRTrace.e(21081);
        ArMaterial retData = selectedMaterial;
        ANRTrace.a(21081);
        return retData;
    }

    public MutableLiveData<Boolean> getDressUpLiveData() {
        ANRTrace.e(21089);
        MutableLiveData retData = dressUpLiveData;
        ANRTrace.a(21089);
        return retData;
    }

    public MutableLiveData<Boolean> getMaterialLiveDataPublic() {
        ANRTrace.e(21080);
        MutableLiveData retData = materialLiveData;
        ANRTrace.a(21080);
        return retData;
    }

    /**
     * Reads the groups for the gender the shared MontageStateManager holds at call time;
     * montageData must already be set by the init task.
     */
    public List<MontageGroup> getMontageItems() {
        ANRTrace.e(21083);
        List<MontageGroup> retData = montageData.getGroups(MontageStateManager.getInstance().getGenderCode());
        ANRTrace.a(21083);
        return retData;
    }

    public MutableLiveData<Boolean> getErrorLiveDataPublic() {
        ANRTrace.e(21084);
        MutableLiveData retData = errorLiveData;
        ANRTrace.a(21084);
        return retData;
    }

    public MutableLiveData<List<String>> getTagsLiveData() {
        ANRTrace.e(21085);
        MutableLiveData retData = tagsLiveData;
        ANRTrace.a(21085);
        return retData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        ANRTrace.e(21091);
        MutableLiveData retData = messageLiveData;
        ANRTrace.a(21091);
        return retData;
    }

    /**
     * Reflects only this model's last apply or reset, not the shared manager's state.
     */
    public boolean isApplied() {
        ANRTrace.e(21090);
        boolean retData = applied;
        ANRTrace.a(21090);
        return retData;
    }

    public boolean hasError() {
        ANRTrace.e(21097);
        // Treats a value that was never posted (null) as no error. A postValue that has not yet
        // been delivered to the main thread is not seen here.
        boolean hasError = errorLiveData.getValue() != null && errorLiveData.getValue();
        ANRTrace.a(21097);
        return hasError;
    }

    public void postError(boolean error) {
        ANRTrace.e(21098);
        // While inactive the error is dropped, so a failure in a background loader does not reach
        // the UI.
        if (active) errorLiveData.postValue(error);
        ANRTrace.a(21098);
    }

    /**
     * Ignored for materials outside group 6 and for repeat clicks caught by ClickDebouncer. The
     * apply step runs off the calling thread because prepareMaterial may be slow.
     */
    public void reapplySelected() {
        ANRTrace.e(21078);
        if (selectedMaterial != null && selectedMaterial.getGroupNumber() == 6
                && !ClickDebouncer.isRepeatClick()) {
            TaskExecutor.executeAsync(new NamedTask("MONTAGE_DATA_INIT") {
                @Override
                public void execute() {
                    ANRTrace.e(3603);
                    // Reads selectedMaterial when the task runs, not when reapplySelected was
                    // called. If another material is selected in between, that later one is
                    // applied.
                    applyArMaterial(selectedMaterial);
                    ANRTrace.a(3603);
                }
            });
        }
        ANRTrace.a(21078);
    }

    public void loadMaterialData() {
        ANRTrace.e(21088);
        // Builds a new loader on each call, and each loader sends its own request.
        new MontageMaterialLoader(getApplication()).execute();
        ANRTrace.a(21088);
    }

    public void loadGroupData(Context context) {
        ANRTrace.e(21087);
        // Called from the init task and also public, so the screen can ask for the group list
        // again.
        new MontageGroupLoader(context).execute();
        ANRTrace.a(21087);
    }

    public void clearDressUp() {
        ANRTrace.e(21096);
        MontageStateManager mgr = MontageStateManager.getInstance();
        // Unlike resetState, this restores the shared manager's saved state and leaves applied
        // unchanged.
        mgr.restoreSavedState();
        ANRTrace.a(21096);
    }

    /**
     * Only called if this object is registered as a lifecycle observer. It resets
     * MontageStateManager, which is shared, and not just this model's applied flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ANRTrace.e(21094);
        // Resetting here clears the shared manager when the observed lifecycle ends, not only this
        // model's flag.
        resetState();
        ANRTrace.a(21094);
    }

    /**
     * A non-static inner class, so it reads montageData and calls postError and loadMaterialData
     * on this model.
     */
    class MontageGroupLoader extends ArBaseRequestTask<MontageGroupJsonBean> {
        MontageGroupLoader(Context context) {
            super(context);
        }

        @Override
        @NonNull
        protected String getTag() {
            ANRTrace.e(30111);
            // The tag is the class name, so every group loader shares it.
            String retData = MontageGroupLoader.class.getName();
            ANRTrace.a(30111);
            return retData;
        }

        @Override
        protected String getUrl(Context context) {
            ANRTrace.e(30110);
            String retData = MontageConfigManager.getGroupsUrl();
            ANRTrace.a(30110);
            return retData;
        }

        /**
         * If the groups request fails but cached groups exist, the material request still runs on
         * the cached groups. The error is posted only when nothing is stored.
         */
        @Override
        protected void handleFailure(HttpRequest request, Exception e) {
            ANRTrace.e(30113);
            // The base handling runs first; the fallback below then chooses between an error and
            // the cached-group path.
            super.handleFailure(request, e);
            if (montageData.getGroupCount() <= 0) {
                postError(false);
            } else {
                loadMaterialData();
            }
            ANRTrace.a(30113);
        }

        @Override
        protected void handleResponse(Context context, @Nullable MontageGroupJsonBean object) {
            ANRTrace.e(30113);
            handleGroupData(context, (MontageGroupJsonBean) object);
            ANRTrace.a(30113);
        }

        protected void handleGroupData(Context context, @Nullable MontageGroupJsonBean bean) {
            ANRTrace.e(30112);
            // A null or empty group list is ignored entirely: no error is posted, no material
            // request starts, and the chain ends here.
            if (bean != null && bean.getMontageGroupData() != null && bean.getMontageGroupData().size() > 0) {
                // A null id list is replaced with an empty one, so each contains check below is
                // treated as a new category.
                List<String> ids = montageData.getGroupIds();
                if (ids == null) {
                    ids = new ArrayList<>();
                }
                // Taken before any change, so groups inserted during this merge are not visited by
                // the outer loop.
                List<MontageGroup> currents = montageData.getAllGroups();
                // An empty stored update md5 means this is the first sync, so every group is
                // inserted. A matching md5 means nothing changed and no group is touched, but
                // materials are loaded either way.
                if (TextUtils.isEmpty(MontageConfigManager.getGroupsUpdateMd5())) {
                    // The new stamp is saved before the insert, so a later response with the same
                    // stamp skips the merge.
                    MontageConfigManager.setGroupsUpdateMd5(bean.getUpdate());
                    montageData.insertGroups(bean.getMontageGroupData());
                } else if (!MontageConfigManager.getGroupsUpdateMd5().equals(bean.getUpdate())) {
                    MontageConfigManager.setGroupsUpdateMd5(bean.getUpdate());
                    // Each stored group is compared with every group from the server: a match is
                    // replaced and kept, and a group with no match is marked.
                    for (MontageGroup group : currents) {
                        boolean canDelete = true;
                        for (MontageGroupJsonBean.MontageGroupData data : bean.getMontageGroupData()) {
                            // ids is read before any insert, so a new category is inserted once
                            // for each existing group in the outer loop. With no stored groups at
                            // all, the loop never runs and new categories are not inserted.
                            if (!ids.contains(data.getCategoryId())) {
                                montageData.insertGroup(data);
                            } else if (group.getCategoryId().equals(data.getCategoryId())) {
                                canDelete = false;
                                montageData.replaceGroup(data);
                            }
                        }
                        // 标记需要删除的group，但是先不真正删除
                        if (canDelete) {
                            // Status 0 marks a group the server no longer lists. The row is kept
                            // and saved instead of being removed.
                            group.setAvailable(0);
                            montageData.saveGroup(group);
                        }
                    }
                }
                // The count is read again after the merge, so a server list that results in zero
                // groups reports an error instead of loading materials.
                if (montageData.getGroupCount() <= 0) {
                    postError(false);
                    ANRTrace.a(30112);
                    return;
                }
                // Reached after a first sync, after a merge, or when the stamp is unchanged, as
                // long as at least one group is stored.
                loadMaterialData();
            }
            ANRTrace.a(30112);
        }
    }

    /**
     * Loads the material list from the server and merges it into the repository, then runs the
     * download pass.
     */
    class MontageMaterialLoader extends ArBaseRequestTask<MontageMaterialJsonBean> {
        MontageMaterialLoader(Context context) {
            super(context);
        }

        @Override
        @NonNull
        protected String getTag() {
            ANRTrace.e(33979);
            String retData = MontageMaterialLoader.class.getName();
            ANRTrace.a(33979);
            return retData;
        }

        @Override
        protected String getUrl(Context context) {
            ANRTrace.e(33978);
            String retData = MontageConfigManager.buildMaterialUrl();
            ANRTrace.a(33978);
            return retData;
        }

        /**
         * Without fresh material data, selection is retried against whatever is cached.
         */
        @Override
        protected void handleFailure(HttpRequest request, Exception e) {
            ANRTrace.e(33981);
            selectMaterial(selectedMaterial);
            ANRTrace.a(33981);
        }

        @Override
        protected void handleResponse(Context context, @Nullable MontageMaterialJsonBean object) {
            ANRTrace.e(33981);
            // Passes the parsed response straight on to handleMaterialData; an empty or null body
            // is left for that method to ignore.
            handleMaterialData(context, (MontageMaterialJsonBean) object);
            ANRTrace.a(33981);
        }

        protected void handleMaterialData(Context context, @Nullable MontageMaterialJsonBean bean) {
            ANRTrace.e(33980);
            // A null or empty list is ignored: there is no download pass and no selection, so
            // observers receive nothing from this response.
            if (bean != null && bean.getMontageMaterialData() != null && bean.getMontageMaterialData().size() > 0) {
                // Holds the material ids inserted during this pass. ids is read once before the
                // merge, so this set is what stops a new material from being inserted once per
                // stored entity.
                Set<String> copy = new HashSet<>();
                List<String> ids = montageData.getMaterialIds();
                List<MontageMaterialJsonBean.MontageMaterialData> beans = bean.getMontageMaterialData();
                // First sync: the stamp is saved and the whole list is inserted without comparing.
                if (TextUtils.isEmpty(MontageConfigManager.getMaterialUpdateMd5())) {
                    MontageConfigManager.setMaterialUpdateMd5(bean.getUpdate());
                    montageData.insertMaterials(beans);
                } else if (!TextUtils.isEmpty(MontageConfigManager.getMaterialUpdateMd5())) {
                    MontageConfigManager.setMaterialUpdateMd5(bean.getUpdate());
                    // Read after the stamp is written, and visited once each against the full
                    // server list.
                    List<MontageMaterialEntity> currents = montageData.getMaterials();
                    for (MontageMaterialEntity entity : currents) {
                        boolean canDelete = true;
                        for (MontageMaterialJsonBean.MontageMaterialData data : beans) {
                            if (!ids.contains(data.getMaterialId())) {
                                // 检查一下当前列表是否已经加入该材料
                                if (copy.contains(data.getMaterialId())) continue;

                                // Gender TYPE_THIRD applies to both gender codes 1 and 2, so the
                                // prompt flag is set for each. The call after this one then also
                                // sets it for code 3 itself.
                                if (data.getGender() == TYPE_THIRD) {
                                    MontageConfigManager.setPromptEntered(1, true);
                                    MontageConfigManager.setPromptEntered(2, true);
                                } else {
                                    MontageConfigManager.setPromptEntered(data.getGender(), true);
                                }

                                copy.add(data.getMaterialId());
                                MontageConfigManager.setPromptEntered(data.getGender(), true);
                                montageData.insertMaterial(data);
                                montageData.updateGroupFlags(data.getCategoryId(),
                                        1, data.getGender());
                            } else if (entity.getMaterialId().equals(data.getMaterialId())) {
                                canDelete = false;
                                // If the file md5 changed, the stale local files are deleted so
                                // the material is downloaded again. If the md5 matches and the
                                // file is present, the material is marked available right away.
                                if (!entity.getMd5().equals(data.getFileMd5())) {
                                    if (entity.isLocalFileExists()) {
                                        entity.deleteLocalFiles();
                                    }
                                } else if (entity.isLocalFileExists()) {
                                    data.setIsAvailable(1);
                                    data.setStatus(1);
                                }
                                // Every matched entity is replaced with the server data after the
                                // file checks, whether or not its md5 changed.
                                montageData.replaceMaterial(data, entity);
                            }
                        }
                        // Materials the server dropped are kept while their file is still on disk.
                        // Only ones with no local file are marked unavailable (status 0).
                        if (canDelete && !entity.isLocalFileExists()) {
                            // 已经被删除了掉的material则标记status
                            entity.setAvailable(0);
                            entity.setStatus(0);
                            montageData.saveMaterial(entity);
                        }
                    }
                }
                // Runs after every non-empty response, even if nothing changed, so any material
                // still missing is downloaded and the selection is refreshed.
                downloadPendingMaterials();
            }
            ANRTrace.a(33980);
        }
    }
}
