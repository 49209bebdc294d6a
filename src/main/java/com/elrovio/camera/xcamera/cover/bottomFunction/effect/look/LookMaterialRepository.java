/*
 * Holds process-wide state for look materials: the sorted in-memory list, its LiveData, download
 * state, listeners and the Room DAO behind them. loadFromDatabase fills the list on a worker task.
 * Callers that need the list use runWhenReady, which runs at once after loading or queues the
 * work; the load drains that queue before setting ready. fetchUpdates asks the server for newer
 * materials, and UpdateCallback with ApplyUpdateTask writes the changes and triggers a reload.
 * startDownload fetches one material's zip and reports each stage through
 * MaterialDownloadListener.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import app.database.dao.LookMaterialDao;
import app.net.ApiClient;

import com.elrovio.camera.animation.MaterialDownloadHelper;
import com.elrovio.camera.xcamera.util.LookMaterialEffectHelper;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.download.callback.DownloadStateHolder;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ResultCallback;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.room.database.DBHelper;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LookMaterialRepository {
    /**
     * Receives start, progress, success and error posts from MaterialDownloadListener for each
     * download.
     */
    @NonNull
    private static final DownloadStateHolder<LookMaterial> materialCache;
    /**
     * Tasks waiting for the first load; read and written only while holding lock.
     */
    private static final LinkedList<Runnable> pendingTasks;
    @NonNull
    private static final Comparator<LookMaterial> sortComparator;
    @NonNull
    private static final LookMaterialDao materialDao;
    @NonNull
    private static final Lazy dataEvent;
    /**
     * Null until loadFromDatabase first runs; each load swaps in a new sorted list.
     */
    private static List<LookMaterial> materials;
    @NonNull
    private static final Object lock;
    /**
     * Set true only after the pending queue has been drained; until then runWhenReady queues.
     */
    private static boolean ready;
    /**
     * Volatile guard so only one server fetch is in flight; UpdateCallback clears it on both error
     * and response.
     */
    private static volatile boolean updating;
    /**
     * Set by UpdateCallback only after a response, not after an error.
     */
    private static boolean refreshed;
    /**
     * Notified once per server fetch, with onSuccess after a response or onFailure after an error.
     */
    @NonNull
    private static CopyOnWriteArrayList<MaterialDownloadHelper.DownloadCallback> listeners;
    public static final LookMaterialRepository INSTANCE;

    static {
        ANRTrace.e(36984);
        INSTANCE = new LookMaterialRepository();
        materialCache = new DownloadStateHolder<>();
        pendingTasks = new LinkedList<>();
        sortComparator = MaterialSortComparator.INSTANCE;
        // The DAO is fetched while the class initializes, so the database helper is reached on
        // first use of this class.
        materialDao = DBHelper.Companion.getDataBase().getMtLookMaterialDao();
        // The LiveData itself is created on the first getDataEvent call, not here.
        dataEvent = LazyKt.lazy(DataEventFactory.INSTANCE);
        lock = new Object();
        listeners = new CopyOnWriteArrayList<>();
        ANRTrace.a(36984);
    }

    private LookMaterialRepository() {
    }

    @NonNull
    public final Comparator<LookMaterial> getSortComparator() {
        ANRTrace.e(36960);
        Comparator<LookMaterial> comparator = sortComparator;
        ANRTrace.a(36960);
        return comparator;
    }

    /**
     * Each queued entry is a RunnableWrapper, so running it under the lock only posts the real
     * task to the main thread. The queue is then emptied so no task runs twice.
     */
    private final void runPendingTasks() {
        try {
            ANRTrace.e(36979);
            synchronized (lock) {
                for (Runnable r : pendingTasks) {
                    r.run();
                }
                pendingTasks.clear();
            }
        } finally {
            ANRTrace.a(36979);
        }
    }

    /**
     * Sorts the active rows in place by sex then sort, publishes them to materials and the
     * LiveData, then releases queued tasks. postValue delivers to observers later on the main
     * thread, while materials is set at once, so queued tasks and synchronous lookups can see the
     * new list first. ready turns true only after the drain, and a null DAO result leaves
     * materials null.
     */
    @WorkerThread
    private final void loadFromDatabase() {
        ANRTrace.e(36975);
        List<LookMaterial> it = materialDao.getActiveMaterials();
        if (it != null) {
            CollectionsKt.sortWith(it, sortComparator);
        }
        materials = it;
        MutableLiveData<List<LookMaterial>> eVar = getDataEvent();
        eVar.postValue(it);
        runPendingTasks();
        ready = true;
        ANRTrace.a(36975);
    }

    /**
     * Replaces the whole listener list rather than adding to it.
     */
    public final void setListeners(@NonNull CopyOnWriteArrayList<MaterialDownloadHelper.DownloadCallback> copyOnWriteArrayList) {
        ANRTrace.e(36970);
        listeners = copyOnWriteArrayList;
        ANRTrace.a(36970);
    }

    @NonNull
    public final MutableLiveData<List<LookMaterial>> getDataEvent() {
        ANRTrace.e(36961);
        MutableLiveData<List<LookMaterial>> value = (MutableLiveData<List<LookMaterial>>) dataEvent.getValue();
        ANRTrace.a(36961);
        return value;
    }

    public final void setReady(boolean z) {
        ANRTrace.e(36964);
        ready = z;
        ANRTrace.a(36964);
    }

    public final void setUpdating(boolean z) {
        ANRTrace.e(36966);
        updating = z;
        ANRTrace.a(36966);
    }

    public final void setRefreshed(boolean z) {
        ANRTrace.e(36968);
        refreshed = z;
        ANRTrace.a(36968);
    }

    @NonNull
    public final DownloadStateHolder<LookMaterial> getDownloadCache() {
        ANRTrace.e(36958);
        DownloadStateHolder<LookMaterial> cache = materialCache;
        ANRTrace.a(36958);
        return cache;
    }

    @NonNull
    public final CopyOnWriteArrayList<MaterialDownloadHelper.DownloadCallback> getListeners() {
        ANRTrace.e(36969);
        CopyOnWriteArrayList<MaterialDownloadHelper.DownloadCallback> list = listeners;
        ANRTrace.a(36969);
        return list;
    }

    public final boolean isRefreshed() {
        ANRTrace.e(36967);
        boolean value = refreshed;
        ANRTrace.a(36967);
        return value;
    }

    public final boolean isReady() {
        ANRTrace.e(36963);
        boolean value = ready;
        ANRTrace.a(36963);
        return value;
    }

    @NonNull
    public final Object getLock() {
        ANRTrace.e(36962);
        Object value = lock;
        ANRTrace.a(36962);
        return value;
    }

    public final boolean isUpdating() {
        ANRTrace.e(36965);
        boolean value = updating;
        ANRTrace.a(36965);
        return value;
    }

    @NonNull
    public final LookMaterialDao getMaterialDao() {
        ANRTrace.e(36959);
        LookMaterialDao dao = materialDao;
        ANRTrace.a(36959);
        return dao;
    }

    /**
     * Synchronous counterpart of requestMaterial: scans the current list without waiting for
     * loading. Returns null when the list is null or no online id, narrowed to int, matches.
     */
    @Nullable
    public final LookMaterial findByOnlineId(int i) {
        ANRTrace.e(36980);
        List<LookMaterial> list = materials;
        if (list != null) {
            for (LookMaterial it : list) {
                if (((int) it.getOnlineId()) == i) {
                    ANRTrace.a(36980);
                    return it;
                }
            }
        }
        ANRTrace.a(36980);
        return null;
    }

    /**
     * Schedules the two bundled rows once; the LookConfig flag set by InsertLocalDataTask makes
     * later calls return at once.
     */
    public final void insertLocalData() {
        ANRTrace.e(36974);
        if (LookConfig.Companion.getInstance().isLocalDataInit()) {
            ANRTrace.a(36974);
            return;
        }
        TaskExecutor.executeNamed("insertLocalData", InsertLocalDataTask.INSTANCE);
        ANRTrace.a(36974);
    }

    // Reloads from the database when nothing is loaded yet or only the two bundled looks are present.
    public final void checkLocalData() {
        ANRTrace.e(36971);
        List<LookMaterial> list = materials;
        if (list != null && !list.isEmpty()) {
            List<LookMaterial> list2 = materials;
            if (list2.size() != 2) {
                ANRTrace.a(36971);
                return;
            }
        }
        TaskExecutor.execute(new LoadLookDataTask("load_look_data"));
        ANRTrace.a(36971);
    }

    /**
     * Sends the update value saved by the last applied response. Returns at once while an earlier
     * fetch has not yet reached UpdateCallback.
     */
    public final void fetchUpdates() {
        ANRTrace.e(36972);
        if (updating) {
            ANRTrace.a(36972);
            return;
        }
        updating = true;
        ApiClient.getService(MaterialApi.class).fetchBeautyStyles(LookConfig.Companion.getInstance().getUpdateValue(), new UpdateCallback());
        ANRTrace.a(36972);
    }

    /**
     * The callback runs at once on the caller's thread if data is loaded, otherwise later on the
     * main thread through the pending queue.
     */
    public final void requestMaterial(int i, @NonNull ResultCallback<LookMaterial> resultCallback) {
        ANRTrace.e(36980);
        runWhenReady(new FindByOnlineIdTask(i, resultCallback));
        ANRTrace.a(36980);
    }

    public final void scheduleAutoDownload() {
        ANRTrace.e(36973);
        runWhenReady(AutoDownloadTask.INSTANCE);
        ANRTrace.a(36973);
    }

    /**
     * Does nothing for null, or for a material already downloaded or downloading. The zip path is
     * the parent directory string followed directly by the URL's last path segment; for example, a
     * URL ending in look1.zip gives parentDir + look1.zip, and a null URL gives the directory
     * alone. mkdir creates only the last directory level. The task goes through the network
     * limiter, and z chooses whether a dialog is shown.
     */
    public final void startDownload(boolean z, @Nullable LookMaterial lookMaterial) {
        ANRTrace.e(36976);
        if (lookMaterial != null) {
            if (!(lookMaterial.isDownload() || lookMaterial.isDownloading_2())) {
                File file = new File(LookMaterialEffectHelper.INSTANCE.getMaterialParentDir());
                if (!file.exists()) {
                    file.mkdir();
                }
                TaskBatchBuilder taskBatchBuilder = new TaskBatchBuilder();
                String url = lookMaterial.getUrl();
                LookMaterialEffectHelper helper = LookMaterialEffectHelper.INSTANCE;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(helper.getMaterialParentDir());
                String url2 = lookMaterial.getUrl();
                if (url2 == null) {
                    url2 = "";
                }
                stringBuilder.append(new File(url2).getName());
                taskBatchBuilder.addTask(new ZipDownloadTask(url, stringBuilder.toString(), true, helper.getMaterialPath(lookMaterial)), DownloadLimiters.INSTANCE.getNetworkLimiter(), null).withDialog(z).build(new MaterialDownloadListener(lookMaterial));
            }
        }
        ANRTrace.a(36976);
    }

    /**
     * Passes the value straight to setNetworkLimit on the shared limiter that startDownload also
     * uses.
     */
    public final void applyMaterialId(int i) {
        ANRTrace.e(36983);
        DownloadLimiters.INSTANCE.setNetworkLimit(i);
        ANRTrace.a(36983);
    }

    /**
     * Queues the material with LookMaterialSaveTask through executeSerial under the name
     * updateLookMaterial; null is passed on as is.
     */
    public final void updateMaterial(@Nullable LookMaterial lookMaterial) {
        ANRTrace.e(36981);
        TaskExecutor.executeSerial("updateLookMaterial", new LookMaterialSaveTask(lookMaterial));
        ANRTrace.a(36981);
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, z is replaced by false before
     * startDownload. AutoDownloadTask passes 1, so its downloads never show a dialog. obj is
     * ignored.
     */
    public static void downloadMaterial$default(LookMaterialRepository lookMaterialRepository, boolean z, LookMaterial lookMaterial, int i, Object obj) {
        ANRTrace.e(36977);
        if ((i & 1) != 0) {
            z = false;
        }
        lookMaterialRepository.startDownload(z, lookMaterial);
        ANRTrace.a(36977);
    }

    /**
     * Returns true while the network limiter has any waiting or running task; for example, 0
     * waiting and 1 running gives true, and only 0 and 0 gives false.
     */
    public final boolean hasCachedData() {
        ANRTrace.e(36982);
        DownloadLimiters downloadLimiters = DownloadLimiters.INSTANCE;
        boolean z;
        if (downloadLimiters.getNetworkLimiter().getWaitingCount() == 0 && downloadLimiters.getNetworkLimiter().getRunningCount() == 0) {
            z = false;
        } else {
            z = true;
        }
        ANRTrace.a(36982);
        return z;
    }

    // Runs the task now if the data is loaded, otherwise queues it until loading finishes.
    public final void runWhenReady(@NonNull Runnable runnable) {
        try {
            ANRTrace.e(36978);
            if (ready) {
                runnable.run();
            } else {
                synchronized (lock) {
                    pendingTasks.add(new RunnableWrapper(runnable));
                }
            }
        } finally {
            ANRTrace.a(36978);
        }
    }

    /**
     * These static accessors let the package's task classes read and replace materials and call
     * the private load.
     */
    public static final List access$getMaterials$p(LookMaterialRepository lookMaterialRepository) {
        ANRTrace.e(36986);
        List list = materials;
        ANRTrace.a(36986);
        return list;
    }

    public static final void access$loadFromDatabase(LookMaterialRepository lookMaterialRepository) {
        ANRTrace.e(36985);
        lookMaterialRepository.loadFromDatabase();
        ANRTrace.a(36985);
    }

    public static final void access$setMaterials$p(LookMaterialRepository lookMaterialRepository, List list) {
        ANRTrace.e(36987);
        materials = list;
        ANRTrace.a(36987);
    }
}
