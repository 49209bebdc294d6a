/*
 * Keeps texture materials in the database, loads them for display and downloads them. Built-in
 * textures come from an asset JSON and are inserted by a version task. Online textures are merged
 * by a compator that diffs the remote list against the stored rows. refreshData then reads the
 * rows that have not expired, sorts them, caches them in sortedTextures and posts them to live
 * data. It then flushes dbExecutor, so work queued by scheduleInsert only runs against a loaded
 * list. Downloads are zip tasks whose listener updates the material, its row and
 * downloadObservers.
 */
package com.elrovio.repository.child

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.database.dao.TextureMaterialDao
import app.net.ApiResponse
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.RunnableQueue
import com.elrovio.repository.VersionTask
import com.elrovio.studio.function.background.BackgroundTexture
import com.elrovio.studio.function.background.TextureConfig
import com.elrovio.studio.function.background.TextureMaterial
import com.elrovio.util.TaskExecutor
import com.google.gson.reflect.TypeToken
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.webview.utils.GsonUtils
import com.res.ANRTrace
import java.io.File

object TextureRepository : MaterialRepository(1, "TextureRepository") {
    private const val TEXTURE_TYPE_KEY = "beautyplus_background_texture"
    private const val TEXTURE_DIR = "texture_material"
    /**
     * The BUILD_IN_CONFIG file name is resolved under each material's directory, both for built-in
     * assets and for unzipped downloads.
     */
    private const val INNER_TEXTURE_JSON = "background/texture/inner_texture.json"
    private const val BUILD_IN_CONFIG = "build-in-texture.json"

    /**
     * The trailing "/" lets ids be appended directly: id "7" gives textureDir + "7.zip" for the
     * archive and textureDir + "7" for the folder.
     */
    private val textureDir = StringBuilder().apply {
        append(StoragePaths.getSubDir(AppContext.getContext(), TEXTURE_DIR))
        append("/")
    }.toString()

    val textureDao: TextureMaterialDao by lazy {
        ANRTrace.e(10306)
        val dao = database.textureMaterialDao()
        ANRTrace.a(10306)
        dao
    }

    fun getLiveData(): MutableLiveData<List<TextureMaterial>> {
        ANRTrace.e(4869)
        val data = textureLiveData
        ANRTrace.a(4869)
        return data
    }

    /**
     * Holds the last sorted list of unexpired materials; findById searches only this value.
     */
    private val textureLiveData = MutableLiveData<List<TextureMaterial>>()
    val downloadObservers = DownloadStateHolder<TextureMaterial>()

    /**
     * When true, the next refreshData reloads from the database. It starts true so the first call
     * loads, and storeChanges sets it back to true whenever any change list is non-empty.
     */
    @Volatile
    private var initLoad = true

    /**
     * Collects work that needs the loaded list; refreshData's background load flushes it.
     */
    private val dbExecutor = RunnableQueue()

    /**
     * Stays null until the first load finishes, so readers must handle a missing list.
     */
    @Volatile
    private var sortedTextures: List<TextureMaterial>? = null

    val materialCompator by lazy {
        ANRTrace.e(21250)
        val compator = object : OnlineLocalMaterialCompator<ApiResponse<List<TextureMaterial>>, TextureMaterial, TextureMaterial>(TEXTURE_TYPE_KEY) {
            override fun remoteToDatabase(onlineData: List<TextureMaterial>): List<TextureMaterial> {
                ANRTrace.e(7276)
                // The server order becomes the sort key, so the third online item gets sort 2 and
                // keeps that position after sortMaterialList.
                onlineData.forEachIndexed { index, it ->
                    it.sort = index
                }
                ANRTrace.a(7276)
                return onlineData
            }

            override fun localData(): List<TextureMaterial> {
                ANRTrace.e(7275)
                val list = textureDao.getAll();
                ANRTrace.a(7275)
                return list;
            }

            override fun storeChanges(addList: List<TextureMaterial>?, updateList: List<TextureMaterial>?, deleteList: List<TextureMaterial>?) {
                ANRTrace.e(7277)
                addList?.let { textureDao.insertAll(it.toTypedArray()) };
                updateList?.let { textureDao.updateAll(it.toTypedArray()) };
                deleteList?.let { textureDao.deleteAll(it.toTypedArray()) };
                // The flag is set before refreshData so that this refresh reloads the database and
                // picks up the rows just written; with all lists null or empty it keeps its
                // previous value.
                initLoad = initLoad || addList != null && addList.isNotEmpty() || updateList != null && updateList.isNotEmpty() || deleteList != null && deleteList.isNotEmpty()
                refreshData()
                complete()
                ANRTrace.a(7277)
            }

            override fun onCompareError(error: Throwable?) {
                ANRTrace.e(7278)
                super.onCompareError(error)
                cancel()
                ANRTrace.a(7278)
            }
        }
        ANRTrace.a(21250)
        compator
    }

    private fun loadBuiltInTextures() {
        ANRTrace.e(4876)
        val list = GsonUtils.fromJson6<List<TextureMaterial>>(FileUtils.readAsset(AppContext.getContext(), INNER_TEXTURE_JSON), object : TypeToken<ArrayList<TextureMaterial>>() {}.type)
        // Each entry is stored as already downloaded, and its config is read from the asset at
        // getMaterialDir plus BUILD_IN_CONFIG, so built-ins need no network.
        list.forEachIndexed { index, material ->
            material.internalState = 1
            material.downloadState = 1
            material.config = GsonUtils.fromJson6<TextureConfig>(
                    FileUtils.readAsset(AppContext.getContext(), "${getMaterialDir(material)}${File.separator}$BUILD_IN_CONFIG"),
                    TextureConfig::class.java
            )
        }
        textureDao.insertAll(list.toTypedArray())
        ANRTrace.a(4876)
    }

    /**
     * filter expired material
     */
    private fun filterExpired(): List<TextureMaterial> {
        ANRTrace.e(4878)
        val iterable = textureDao.getAllSorted();
        val currentTimeMillis = System.currentTimeMillis()
        val list = ArrayList<TextureMaterial>()
        for (element in iterable) {
            // An endedAt of 0 means no end. Otherwise the item is dropped once endedAt is at or
            // before now, so endedAt = now - 1 is removed while endedAt = now + 1 is kept.
            val valid = !(element.endedAt != 0L && element.endedAt <= currentTimeMillis)
            if (valid) {
                list.add(element)
            }
        }
        ANRTrace.a(4878)
        return list
    }


    private fun sortMaterialList(list: List<TextureMaterial>): List<TextureMaterial> {
        ANRTrace.e(4877)
        val sorted = list.sortedWith(TextureRepository.TextureSortComparator())
        ANRTrace.a(4877)
        return sorted
    }

    fun createDownloadListener(material: TextureMaterial): DownloadCallback {
        ANRTrace.e(4880)
        // Each callback mutates the same material object and then notifies downloadObservers, so
        // observers see the updated fields.
        val listener = object : DownloadCallback {
            override fun onProgress(progress: Int) {
                ANRTrace.e(5485)
                material.downloadProgress = progress
                downloadObservers.postResult(material)
                ANRTrace.a(5485)
            }

            override fun onError(e: Exception) {
                ANRTrace.e(5486)
                // On failure the state and progress are reset, so needDownload-based logic can
                // retry the material later.
                material.downloadState = 0
                material.downloadProgress = 0;
                downloadObservers.postState(material, e);
                ANRTrace.a(5486)
            }

            override fun onStart() {
                ANRTrace.e(5487)
                // Progress is set to 1 rather than 0 on start, so it reads as non-zero before the
                // first onProgress arrives.
                material.downloadProgress = 1
                downloadObservers.postContent(material)
                ANRTrace.a(5487)
            }

            override fun onSuccess() {
                ANRTrace.e(5484)
                material.downloadState = 1
                material.downloadProgress = 0;
                // The config is read from the unzipped folder before update, so the stored row
                // carries it along with the downloaded state.
                val json = FileUtils.readFile("${getMaterialDir(material)}${File.separator}$BUILD_IN_CONFIG")
                material.config = GsonUtils.fromJson6<TextureConfig>(json, TextureConfig::class.java)
                textureDao.update(material)
                downloadObservers.postProgress(material);
                ANRTrace.a(5484)
            }
        }
        ANRTrace.a(4880)
        return listener
    }

    fun createDownloadRequest(material: TextureMaterial): ZipDownloadTask {
        ANRTrace.e(4879)
        // The archive is written to textureDir + id + ".zip" and unpacked into the same folder
        // that getMaterialDir later returns for this material.
        val task = ZipDownloadTask(material.url, "${textureDir}${material.id}.zip", true, getMaterialDir(material))
        ANRTrace.a(4879)
        return task
    }

    fun getMaterialDir(textureMaterial: TextureMaterial): String {
        ANRTrace.e(4884)
        // Internal textures use an asset-relative path and the rest use the storage folder; for id
        // "7" that is "background/texture/7" or textureDir + "7".
        val dir = if (textureMaterial.isInternal) {
            "background/texture/${textureMaterial.id}"
        } else {
            "${textureDir}${textureMaterial.id}"
        }
        ANRTrace.a(4884)
        return dir
    }

    fun loadBitmap(material: BackgroundTexture): Bitmap? {
        ANRTrace.e(4885)
        // Internal textures pass the context along with the path; downloaded ones are decoded
        // straight from the file path.
        val bitmap = if (material.isInternal) BitmapUtil.loadBitmap(AppContext.getContext(), material.path) else BitmapUtil.decodeFilePath(material.path)
        ANRTrace.a(4885)
        return bitmap
    }

    fun refreshData() {
        ANRTrace.e(4874)
        // The flag is cleared before the task is scheduled, so later calls skip the reload until
        // storeChanges sets it again; the HTTP compare below runs on every call.
        if (initLoad) {
            initLoad = false
            TaskExecutor.execute("LoadTextureData") {
                ANRTrace.e(6858)
                val list = filterExpired()
                val sorted = sortMaterialList(list)
                sortedTextures = sorted
                getLiveData().postValue(sorted)
                // postValue delivers later, so queued work such as scheduleInsert reads the fresh
                // materials from sortedTextures instead of an empty or stale live data value.
                dbExecutor.flush()
                ANRTrace.a(6858)
            }
        }
        materialCompator.executeHttpCompare()
        ANRTrace.a(4874)
    }

    override fun onVersionChanged(i: Int) {
        ANRTrace.e(4873)
        if (i == 4 || i == 5) {
            refreshData();
        }
        ANRTrace.a(4873)
    }

    /**
     * Asking for completion also starts a refresh; the answer is whether the compator has loaded.
     */
    override fun isComplete(): Boolean {
        ANRTrace.e(4875)
        refreshData()
        val complete = materialCompator.isLoaded
        ANRTrace.a(4875)
        return complete
    }

    override fun collectTasks(list: MutableList<VersionTask>) {
        ANRTrace.e(4872)
        list.add(InsertTextureDataTask(1))
        ANRTrace.a(4872)
    }

    class InsertTextureDataTask(i: Int) : VersionTask(i) {

        override fun apply() {
            ANRTrace.e(36823)
            // The insert runs on TaskExecutor, so apply returns before the rows exist.
            TaskExecutor.execute("InsertTextureData") {
                TextureRepository.loadBuiltInTextures()
            }
            ANRTrace.a(36823)
        }
    }

    fun scheduleInsert() {
        ANRTrace.e(4886)
        // The check runs inside the queued block, so the network state is read when dbExecutor is
        // flushed rather than when this is called.
        dbExecutor.enqueue {
            ANRTrace.e(35352)
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                ANRTrace.a(35352)
                return@enqueue
            }
            val isWifi = NetworkUtils.isWifi(AppContext.getContext())
            // This uses the last sorted list; if none has been loaded yet, no download starts.
            sortedTextures?.forEach {
                // Type 3 downloads on any network, type 2 only on Wi-Fi, and other types are never
                // started here.
                if (it.needDownload() && (it.downloadType == 3 ||
                                (it.downloadType == 2 && isWifi))) {
                    startDownload(it);
                }
            }
            ANRTrace.a(35352)
        }
        ANRTrace.a(4886)
    }

    fun startDownload(material: TextureMaterial, queueMode: Boolean = false) {
        ANRTrace.e(4881)
        // A material already downloading is left alone, so repeated calls do not start a second
        // task.
        if (material.isDownloading) {
            ANRTrace.a(4881)
            return;
        }
        // Each call builds a one-task batch limited by the prefetch limiter, with no dialog; queue
        // mode is off unless the caller asks for it.
        TaskBatchBuilder()
                .withQueueMode(queueMode)
                .addTask(createDownloadRequest(material),
                        DownloadLimiters.INSTANCE.prefetchLimiter)
                .withDialog(false)
                .build(createDownloadListener(material))
        ANRTrace.a(4881)
    }

    /**
     * Orders materials by ascending sort; on a tie, internal materials go first. With sort 2
     * against 5 the result is -1. With equal sort, an internal o1 against an external o2 gives -1.
     * Two internal or two external materials compare as 0, and a null on either side also yields
     * 0.
     */
    class TextureSortComparator : Comparator<TextureMaterial?> {
        override fun compare(o1: TextureMaterial?, o2: TextureMaterial?): Int {
            ANRTrace.e(23345)
            var result = 0;
            if (o1 != null && o2 != null) {
                if (o1.sort == o2.sort) {
                    // equal sort: internal materials come first
                    if (!o1.isInternal || !o2.isInternal) {
                        if (o1.isInternal) {
                            result = -1;
                        } else if (o2.isInternal) {
                            result = 1;
                        }
                    }
                } else {
                    result = o1.sort.compareTo(o2.sort);
                }
                ANRTrace.a(23345)
                return result
            }
            ANRTrace.a(23345)
            return 0;
        }
    }

    fun findById(mid: String): TextureMaterial? {
        ANRTrace.e(4883)
        // Returns null before the first load or for expired materials; if ids repeat, the first in
        // sorted order wins.
        val matches = textureLiveData.value?.filter {
            it.id == mid
        }
        val material = if (!matches.isNullOrEmpty()) matches[0] else null
        ANRTrace.a(4883)
        return material;
    }
}
