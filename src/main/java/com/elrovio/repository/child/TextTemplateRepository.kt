/*
 * Keeps the text template materials in a local database in step with a remote list, publishes the
 * valid and sorted ones through live data, and downloads their zip packages. refreshData schedules
 * ReloadTask once per isFirstLoad flag and starts an HTTP comparison. The comparator writes
 * inserts, updates and deletes to the DAO, then calls refreshData again, which reloads only on
 * first load or after a change. ReloadTask filters and sorts the DAO rows, stores them in
 * sortedMaterials and the live data, then flushes taskQueue, where enqueueReload has put
 * AutoDownloadTask. Download listeners update the material and report through downloadStore.
 */
package com.elrovio.repository.child

import androidx.lifecycle.MutableLiveData
import app.database.dao.TextTemplateMaterialDao
import app.net.ApiResponse
import app.core.context.AppContext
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
import com.elrovio.studio.text.TextConfig
import com.elrovio.studio.text.TextTemplate
import com.elrovio.studio.text.TextTemplateConfig
import com.elrovio.studio.text.TextTemplateMaterial
import com.elrovio.util.TaskExecutor
import com.google.gson.reflect.TypeToken
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.library.storage.FileUtils
import com.renvozo.webview.utils.GsonUtils
import java.io.File

object TextTemplateRepository : MaterialRepository(
    1,
    "TextTemplateRepository"
) {
    private const val TEMPLATE_TYPE_KEY = "beautyplus_text_template"
    private const val INNER_TEMPLATE_PATH =
        "artext/text_template/inner_text_template.json"

    /**
     * Ends in "/" so an id is appended directly, e.g. id "X" gives templateDir + "X" for the
     * folder and templateDir + "X.zip" for the download.
     */
    private val templateDir: String = StoragePaths.getSubDir(
        AppContext.getContext(),
        "text_template_material"
    ) + "/"

    /**
     * The DAO is created on the first getDao call, not when the object loads.
     */
    private val templateDao: Lazy<TextTemplateMaterialDao> = lazy { textTemplateDao() }

    // When set, the next refresh reloads the local materials into materialsLiveData.
    @Volatile
    private var isFirstLoad = true

    /**
     * Read by findTemplate and findMaterial through its current value, which stays null until
     * ReloadTask posts the first list.
     */
    val materialsLiveData = MutableLiveData<List<TextTemplateMaterial>>()

    /**
     * Set by ReloadTask together with the live data post; AutoDownloadTask skips everything while
     * this is still null.
     */
    @Volatile
    private var sortedMaterials: List<TextTemplateMaterial>? = null

    private val downloadStore = DownloadStateHolder<TextTemplateMaterial>()

    private fun textTemplateDao(): TextTemplateMaterialDao {
        return TextTemplateDaoInitializer()
    }

    private val taskQueue = RunnableQueue()

    private val comparatorHolder = lazy {
        // Compares the remote list under TEMPLATE_TYPE_KEY with the rows from localData and
        // reports the differences to storeChanges.
        object : OnlineLocalMaterialCompator<ApiResponse<List<TextTemplateMaterial>>, TextTemplateMaterial, TextTemplateMaterial>(TEMPLATE_TYPE_KEY) {
            override fun localData(): MutableList<TextTemplateMaterial>? {
                return getDao().all
            }

            override fun remoteToDatabase(list: List<TextTemplateMaterial>):
                    List<TextTemplateMaterial>? {
                // Remote order becomes the sort value, so the first item gets 0, the second 1, and
                // so on.
                list.forEachIndexed { index, t ->
                    t.sort = index
                }
                return list
            }

            override fun storeChanges(
                toInsert: List<TextTemplateMaterial>?, toUpdate: List<TextTemplateMaterial>?,
                toDelete: List<TextTemplateMaterial>?
            ) {
                if (toInsert != null) {
                    getDao().insertTemplates(toInsert.toTypedArray())
                }
                if (toUpdate != null) {
                    getDao().updateTemplates(toUpdate.toTypedArray())
                }
                if (toDelete != null) {
                    getDao().deleteTemplates(toDelete.toTypedArray())
                }
                // For example, with isFirstLoad false, an empty toInsert and null toUpdate and
                // toDelete, reload is false and no reload is scheduled.
                val reload = when {
                    isFirstLoad -> true
                    !toInsert.isNullOrEmpty() -> true
                    !toUpdate.isNullOrEmpty() -> true
                    !toDelete.isNullOrEmpty() -> true
                    else -> false
                }
                // A true flag makes the following refreshData schedule ReloadTask and clear the
                // flag again.
                isFirstLoad = reload
                refreshData()
                complete()
            }

            /**
             * On failure the comparison is cancelled and nothing is written to the DAO.
             */
            override fun onCompareError(t: Throwable?) {
                cancel()
            }
        }
    }

    private val comparator by comparatorHolder

    private fun getDao(): TextTemplateMaterialDao {
        return templateDao.value
    }

    /**
     * Reads the bundled template list from assets, marks each one with internal and download state
     * 1, parses its config from BP_TEX.json under its asset folder, then inserts them all.
     */
    private fun loadInnerTemplates() {
        val templateList = GsonUtils.fromJson6<List<TextTemplateMaterial>>(
            FileUtils.readAssetText(
                AppContext.getContext(), INNER_TEMPLATE_PATH
            ),
            object : TypeToken<ArrayList<TextTemplateMaterial?>?>() {}.type
        )
        templateList.forEach {
            it.internalState = 1
            it.downloadState = 1
            it.config = GsonUtils.fromJson6<TextTemplateConfig>(
                FileUtils.readAssetText(
                    AppContext.getContext(),
                    getMaterialDir(it) + File.separator + "BP_TEX.json"
                ), TextTemplateConfig::class.java
            )
        }
        getDao().insertTemplates(templateList.toTypedArray())
    }

    /**
     * Registered with version 1 by collectTasks; apply hands the asset import to TaskExecutor.
     */
    private class InsertTemplateJob constructor(version: Int) : VersionTask(version) {
        object InsertTemplateRunnable : Runnable {
            override fun run() {
                TextTemplateRepository.loadInnerTemplates()
            }
        }

        override fun apply() {
            TaskExecutor.execute("InsertTextTemplateData", InsertTemplateRunnable)
        }
    }

    /**
     * Keeps the DAO's sort order and drops expired rows: endedAt 0 means no end, while endedAt
     * 1000 against a current time of 2000 is dropped.
     */
    private fun queryValidMaterials(): List<TextTemplateMaterial> {
        val list = getDao().allSortedBySort
        val time = System.currentTimeMillis()
        val validMaterials = mutableListOf<TextTemplateMaterial>()
        list.forEach {
            val endedAt = it.endedAt
            if (endedAt == 0L || endedAt > time) {
                validMaterials.add(it)
            }
        }
        return validMaterials
    }

    /**
     * sortedWith is stable, so items the comparator rates equal keep the DAO order.
     */
    private fun sortMaterials(list: List<TextTemplateMaterial>): List<TextTemplateMaterial> {
        return list.sortedWith(TemplateSortComparator())
    }

    // Orders by sort; on equal sort, internal materials come first.
    private class TemplateSortComparator : Comparator<TextTemplateMaterial?> {
        override fun compare(o1: TextTemplateMaterial?, o2: TextTemplateMaterial?): Int {
            // A null on either side counts as equal.
            if (o1 == null || o2 == null) {
                return 0
            }
            if (o1.sort == o2.sort) {
                return when {
                    o1.isInternal && o2.isInternal -> {
                        0
                    }
                    o1.isInternal -> {
                        -1
                    }
                    o2.isInternal -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            }
            // Different sort values order ascending, e.g. 2 before 5.
            return o1.sort.compareTo(o2.sort)
        }
    }

    fun createDownloadListener(
        material: TextTemplateMaterial
    ): DownloadCallback {
        return TemplateDownloadListener(material)
    }

    /**
     * Each callback changes the material's download fields first and then posts the same material
     * through downloadStore.
     */
    private class TemplateDownloadListener constructor(
        private val material: TextTemplateMaterial
    ) : DownloadCallback {
        override fun onProgress(progress: Int) {
            material.downloadProgress = progress
            downloadStore.postResult(material)
        }

        /**
         * A failure resets the material to state 0 with progress 0 and passes the exception along.
         */
        override fun onError(e: Exception) {
            material.downloadState = 0
            material.downloadProgress = 0
            downloadStore.postState(material, e)
        }

        /**
         * Progress starts at 1, not 0, once the download begins.
         */
        override fun onStart() {
            material.downloadProgress = 1
            downloadStore.postContent(material)
        }

        /**
         * On success the config is parsed from the extracted BP_TEX.json and the material is
         * saved, so toTemplate can build a template from it.
         */
        override fun onSuccess() {
            material.downloadState = 1
            material.downloadProgress = 0
            val json = FileUtils.readFileText(
                getMaterialDir(material) + File.separator + "BP_TEX.json"
            )
            material.config = GsonUtils.fromJson6<TextTemplateConfig>(
                json, TextTemplateConfig::class.java
            )
            getDao().updateTemplate(material)
            downloadStore.result.postValue(material)
            downloadStore.postProgress(material)
        }
    }

    fun getDownloadStore() = downloadStore

    /**
     * The same fixed id is matched in findTemplate, which returns this template without a lookup.
     */
    fun createEmptyTemplate(): TextTemplate {
        val template = TextTemplate()
        template.templateId = "BP_TEX_00000000"
        template.isEmptyTemplate = true
        template.fontId = TextConfig.getDefaultFontId()
        template.templatePath = "artext/text_template/${template.templateId}/"
        return template
    }

    /**
     * Internal materials resolve to an asset-relative path; downloaded ones resolve to a folder
     * under templateDir.
     */
    fun getMaterialDir(material: TextTemplateMaterial): String {
        return if (material.isInternal) {
            "artext/text_template/${material.id}"
        } else {
            "$templateDir${material.id}"
        }
    }

    /**
     * The zip goes to templateDir plus id plus ".zip", and getMaterialDir is passed as the target
     * folder together with a true flag.
     */
    fun createDownloadRequest(
        material: TextTemplateMaterial
    ): ZipDownloadTask {
        val filePath = "$templateDir${material.id}.zip"
        return ZipDownloadTask(
            material.url,
            filePath,
            true,
            getMaterialDir(material)
        )
    }

    private object ReloadTask : Runnable {
        override fun run() {
            val materials = TextTemplateRepository.queryValidMaterials()
            val sorted = TextTemplateRepository.sortMaterials(materials)
            sortedMaterials = sorted
            TextTemplateRepository.materialsLiveData.postValue(sorted)
            // postValue delivers later, so queued work such as AutoDownloadTask reads the sorted
            // list from sortedMaterials rather than an empty live data value.
            TextTemplateRepository.taskQueue.flush()
        }
    }

    /**
     * Returns null when the list has not been posted yet, when the material still needs a
     * download, or when toTemplate finds no config.
     */
    fun findTemplate(materialId: String?): TextTemplate? {
        if ("BP_TEX_00000000" == materialId) {
            return createEmptyTemplate()
        }

        return materialsLiveData.value?.find {
            it.id == materialId && !it.needDownload()
        }?.let { toTemplate(it) }
    }

    fun findMaterial(materialId: String?): TextTemplateMaterial? {
        val list = materialsLiveData.value
        return list?.find { it.id == materialId }
    }

    /**
     * Does nothing offline; downloadType 3 downloads on any connection, 2 only on Wi-Fi, and other
     * types are skipped.
     */
    private object AutoDownloadTask : Runnable {
        override fun run() {
            if (!NetworkUtils.isConnected(AppContext.getContext())) {
                return
            }
            val isWifi = NetworkUtils.isWifi(AppContext.getContext())
            sortedMaterials?.forEach {
                if (it.needDownload()) {
                    if (it.downloadType == 3 ||
                        it.downloadType == 2 && isWifi
                    ) {
                        TextTemplateRepository.downloadMaterial(it)
                    }
                }
            }
        }
    }

    /**
     * Clearing the flag before scheduling keeps repeated calls from starting more than one reload;
     * the HTTP comparison runs on every call.
     */
    fun refreshData() {
        if (isFirstLoad) {
            isFirstLoad = false
            TaskExecutor.execute("LoadTexTemplateData", ReloadTask)
        }
        comparator.executeHttpCompare()
    }

    /**
     * Returns null for a null material or a missing config; the font is always the default one,
     * not taken from the material.
     */
    fun toTemplate(material: TextTemplateMaterial?): TextTemplate? {
        val config = material?.config ?: return null
        return TextTemplate().also {
            it.canEditSpacing = config.canEditSpacing
            it.canEditStroke = config.canEditStroke
            it.canEditText = config.canEditText
            it.canEditFont = config.canEditFont
            it.canEditShadow = config.canEditShadow
            it.canEditBg = config.canEditBg
            it.appendStoke = config.appendStoke
            it.appendGlow = config.appendGlow
            it.fontId = TextConfig.getDefaultFontId()
            it.templateId = material.id
            it.paidState = material.paidType
            it.isEmptyTemplate = false
            it.templatePath = getMaterialDir(material) + File.separator
        }
    }

    /**
     * Only versions 4 and 5 trigger a refresh; other values are ignored.
     */
    override fun onVersionChanged(version: Int) {
        if (version == 4 || version ==5) {
            refreshData()
        }
    }

    /**
     * Each check also starts a refresh, and completion follows the comparator's loaded flag.
     */
    override fun isComplete(): Boolean {
        refreshData()
        return comparator.isLoaded
    }

    override fun collectTasks(list: MutableList<VersionTask>) {
        list.add(InsertTemplateJob(1))
    }

    /**
     * The auto download runs only when ReloadTask flushes the queue, after sortedMaterials has
     * been set.
     */
    fun enqueueReload() {
        taskQueue.enqueue(AutoDownloadTask)
    }

    /**
     * Returns early while the material is already downloading; last set to false turns queue mode
     * on, and the listener from createDownloadListener receives all progress.
     */
    fun downloadMaterial(
        material: TextTemplateMaterial,
        last: Boolean = false
    ) {
        if (material.isDownloading) {
            return
        }
        val request = createDownloadRequest(material)
        BatchDownloader.TaskBatchBuilder()
            .withQueueMode(!last)
            .addTask(request, DownloadLimiters.INSTANCE.coreLimiter)
            .withDialog(false)
            .build(createDownloadListener(material))
    }
}
