/*
 * Keeps gradient background materials in a local database, merges them with an online list,
 * publishes a sorted list of unexpired items through gradientLiveData, and downloads each
 * material's JSON config. A version task inserts the built-in gradients from assets. refreshData
 * reads local data on TaskExecutor when firstLoad is set and starts the HTTP compare, whose
 * storeChanges writes adds, updates and removals to the DAO and calls refreshData again.
 * RefreshTask sets sortedGradients before flushing delayInitTasks, which holds the work queued by
 * scheduleDownloads. Download callbacks change the material in place, then update the DAO and
 * materialDownloadHolder.
 */
package com.elrovio.repository.child

import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.database.dao.GradientMaterialDao
import app.net.ApiResponse
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.BatchDownloader
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.RunnableQueue
import com.elrovio.repository.VersionTask
import com.elrovio.studio.function.background.GradientConfig
import com.elrovio.studio.function.background.GradientMaterial
import com.elrovio.util.TaskExecutor
import com.google.gson.reflect.TypeToken
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.webview.utils.GsonUtils
import java.io.File

object GradientRepository : MaterialRepository(1, "GradientRepository") {

    const val GROUP_KEY = "beautyplus_background_gradient"

    private const val INNER_GRADIENT_PATH = "background/gradient/inner_gradient.json"

    /**
     * The trailing slash lets ids be appended directly, e.g. id "g1" gives localDir + "g1" as the
     * folder and localDir + "g1.json" as the download target.
     */
    val localDir = StoragePaths.getSubDir(AppContext.getContext(), "gradient_material") + "/"

    val gradientDao: GradientMaterialDao by lazy { database.gradientMaterialDao() }

    // 数据检查过程
    @Volatile
    private var firstLoad = true

    /**
     * Holds the work queued by scheduleDownloads until RefreshTask calls flush after it sets
     * sortedGradients.
     */
    private val delayInitTasks = RunnableQueue()

    /**
     * Null until RefreshTask first runs, and scheduleDownloads does nothing while it is null.
     */
    @Volatile
    private var sortedGradients: List<GradientMaterial>? = null

    // 分类资源状态
    val gradientLiveData = MutableLiveData<List<GradientMaterial>>()

    // 下载状态 Holder
    val materialDownloadHolder = DownloadStateHolder<GradientMaterial>()

    // 数据合并对象
    val gradientComparator: OnlineLocalMaterialCompator<ApiResponse<List<GradientMaterial>>, GradientMaterial, GradientMaterial> by lazy {
        object : OnlineLocalMaterialCompator<ApiResponse<List<GradientMaterial>>, GradientMaterial, GradientMaterial>(GROUP_KEY) {

            override fun localData(): MutableList<GradientMaterial>? {
                return gradientDao.getAllMaterials()
            }

            /**
             * Each material's sort is its position in the online list, e.g. the third item gets 2,
             * so the server order sets the display order; the same list is returned after being
             * changed.
             */
            override fun remoteToDatabase(onlineData: List<GradientMaterial>): List<GradientMaterial>? {
                onlineData.forEachIndexed { index, material ->
                    material.sort = index
                }
                return onlineData
            }

            override fun storeChanges(add: List<GradientMaterial>?, update: List<GradientMaterial>?, remove: List<GradientMaterial>?) {
                add?.let { gradientDao.insertMaterials(it.toTypedArray()) }
                update?.let { gradientDao.updateMaterials(it.toTypedArray()) }
                remove?.let { gradientDao.deleteMaterials(it.toTypedArray()) }

                // 有数据变化时需要重新读取本地数据
                firstLoad = firstLoad || !add.isNullOrEmpty() || !update.isNullOrEmpty() || !remove.isNullOrEmpty()
                // refreshData starts RefreshTask only while firstLoad is true, so a compare where
                // add, update and remove are all null or empty leaves the published list as it is.
                this@GradientRepository.refreshData()

                this@GradientRepository.complete()
            }

            /**
             * On failure the repository is cancelled, not completed.
             */
            override fun onCompareError(throwable: Throwable?) {
                super.onCompareError(throwable)
                this@GradientRepository.cancel()
            }
        }
    }

    /**
     * Internal materials resolve to an asset-relative path and downloaded ones to localDir, e.g.
     * internal id "g1" gives "background/gradient/g1".
     */
    fun getMaterialDir(material: GradientMaterial): String {
        return if (material.isInternal) {
            "background/gradient/${material.id}"
        } else {
            localDir + material.id
        }
    }

    /**
     * The download is one JSON file named by id, which onSuccess reads back as the config.
     */
    fun buildDownloadRequest(material: GradientMaterial): ZipDownloadTask {
        return ZipDownloadTask(material.url, localDir + material.id + ".json")
    }

    /**
     * Marks each asset gradient with internalState and downloadState 1, reads its config from
     * BP_BGG.json in the folder getMaterialDir returns, then inserts the whole list.
     */
    private fun loadInnerGradients() {
        val localGradientsJson = FileUtils.readAssetString(AppContext.getContext(), INNER_GRADIENT_PATH)
        val list: List<GradientMaterial> = GsonUtils.fromJson6<List<GradientMaterial>>(
            localGradientsJson, object : TypeToken<ArrayList<GradientMaterial>>() {}.type
        )
        list.forEach {
            it.internalState = 1
            it.downloadState = 1
            val configJson = FileUtils.readAssetString(AppContext.getContext(), getMaterialDir(it) + File.separator + "BP_BGG.json")
            it.config = GsonUtils.fromJson6(configJson, GradientConfig::class.java)
        }
        gradientDao.insertMaterials(list.toTypedArray())
    }

    /**
     * An endedAt of 0 means no end; otherwise an item stays only while endedAt is later than now,
     * e.g. endedAt = now - 1 is dropped.
     */
    private fun filterExpired(): List<GradientMaterial> {
        val list = gradientDao.getAllMaterialsSorted()
        val now = System.currentTimeMillis()
        return list.filter {
            (it.endedAt == 0L || it.endedAt > now)
        }
    }

    /**
     * Orders by sort ascending; when sorts are equal, an internal item comes before a non-internal
     * one. Two nulls, or any null, compare as equal.
     */
    private class GradientSortComparator(): Comparator<GradientMaterial?> {
        override fun compare(o1: GradientMaterial?, o2: GradientMaterial?): Int {
            if (o1 == null || o2 == null) return 0
            if (o1.sort != o2.sort) {
                return o1.sort.compareTo(o2.sort)
            }
            if(o1.isInternal && o2.isInternal) {
                return 0
            }
            if (o1.isInternal) {
                return -1
            }
            if (o2.isInternal) {
                return 1
            }
            return 0
        }
    }

    private fun sortMaterials(list: List<GradientMaterial>): List<GradientMaterial> {
        // sortedWith is stable, so items the comparator calls equal keep the order that
        // getAllMaterialsSorted returned.
        return list.sortedWith(GradientSortComparator())
    }

    internal object RefreshTask: Runnable {
        override fun run() {
            val local = filterExpired()
            // postValue delivers asynchronously, so the sorted list is also kept in sortedGradients
            // for the tasks run by the flush below.
            val sorted = sortMaterials(local)
            sortedGradients = sorted
            gradientLiveData.postValue(sorted)
            delayInitTasks.flush()
        }
    }

    private fun refreshData() {
        if (firstLoad) {
            // 读取本地数据
            firstLoad = false
            TaskExecutor.execute("LoadGradientData", RefreshTask)
        }
        gradientComparator.executeHttpCompare()
    }

    /**
     * Does nothing if the material is already downloading; reverse is passed to withQueueMode, and
     * the task runs under the cache limiter with no dialog.
     */
    fun download(material: GradientMaterial, reverse: Boolean = false) {
        if (material.isDownloading) return
        BatchDownloader.TaskBatchBuilder()
            .withQueueMode(reverse)
            .addTask(buildDownloadRequest(material), DownloadLimiters.INSTANCE.cacheLimiter)
            .withDialog(false)
            .build(createDownloadCallback(material))
    }

    fun getMaterialById(mid: String): GradientMaterial? {
        // Reads only the last value LiveData has set. Because postValue sets that value later, the
        // result is null before the first list arrives or when the id is absent.
        return gradientLiveData.value?.find { it.id == mid }
    }

    /** Same as [getMaterialById]. */
    fun findById(mid: String): GradientMaterial? = getMaterialById(mid)

    fun createDownloadCallback(material: GradientMaterial): DownloadCallback {
        return object : DownloadCallback {
            /**
             * Marks the material as downloaded, resets progress, parses the config from the
             * downloaded file, and saves it before posting the result.
             */
            override fun onSuccess() {
                material.downloadState = 1
                material.downloadProgress = 0
                val configJson = FileUtils.readFileString(localDir + material.id + ".json")
                material.config = GsonUtils.fromJson6(configJson, GradientConfig::class.java)
                // 更新数据库
                gradientDao.updateMaterial(material)
                // 更新下载状态
                materialDownloadHolder.postResult(material)
            }

            override fun onProgress(prog: Int) {
                material.downloadProgress = prog
                materialDownloadHolder.postProgress(material)
            }

            override fun onStart() {
                // Progress starts at 1 so a starting download differs from the idle value 0 that
                // onSuccess and onError restore.
                material.downloadProgress = 1
                materialDownloadHolder.postContent(material)
            }

            override fun onError(error: Exception) {
                material.downloadState = 0
                material.downloadProgress = 0
                materialDownloadHolder.postState(material, error)
            }
        }
    }

    override fun collectTasks(tasks: MutableList<VersionTask>) {
        // Registers the built-in insertion for version 1.
        tasks.add(InsertGradientTask(1))
    }

    override fun onVersionChanged(version: Int) {
        // Only versions 4 and 5 trigger a refresh.
        if (version == 4 || version == 5) {
            refreshData()
        }
    }

    fun scheduleDownloads() {
        // Runs only when delayInitTasks is flushed. It checks the network at that moment and skips
        // everything when offline.
        delayInitTasks.enqueue {
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) return@enqueue
            val wifi = NetworkUtils.isWifi(AppContext.getContext())
            sortedGradients?.forEach { material ->
                // 类型 2 仅在 Wi-Fi 下自动下载
                if (material.needDownload() && (material.downloadType == 3 || material.downloadType == 2 && wifi)) {
                    download(material)
                }
            }
        }
    }

    private class InsertGradientTask(version: Int): VersionTask(version) {
        override fun apply() {
            // Asset reading and insertion run on TaskExecutor, not on the caller's thread.
            TaskExecutor.execute("InsertGradientData", Runnable {
                loadInnerGradients()
            })
        }
    }

    override fun isComplete(): Boolean {
        // Each call starts another refresh and HTTP compare. The result is whatever the
        // comparator's isLoaded holds at that point.
        refreshData()
        return gradientComparator.isLoaded
    }
}
