/*
 * Keeps the app's text-font catalogue in a singleton repository. A version task seeds built-in
 * fonts from an asset JSON into the database, and a comparator merges server data with the stored
 * rows, writing inserts, updates and deletes back. refreshFonts loads the still-valid rows on a
 * background task, orders them by device language, puts a system-font entry first and publishes
 * the result to liveFonts. It then flushes taskQueue, the queue that autoDownloadFonts enqueues
 * into. Downloads report through downloadStore and write only successful results back to the DAO,
 * while id lookups read a map built together with the list.
 */
package com.elrovio.repository.child

import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.database.dao.TextFontMaterialDao
import app.net.ApiResponse
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.beautyplus.util.TypefaceLoader
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.BatchDownloader
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.RunnableQueue
import com.elrovio.repository.VersionTask
import com.elrovio.studio.text.TextFontMaterial
import com.elrovio.studio.text.TextFontMaterialJsonBean
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TaskExecutor
import com.google.gson.reflect.TypeToken
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.webview.utils.GsonUtils

object TextFontRepository : MaterialRepository(1, "TextFontRepository") {

    /**
     * Fixed entry that applyFontList puts at index 0 of every list and into the id map. It is
     * flagged as a system font, internal and already downloaded.
     */
    private val SysFont by lazy {
        TextFontMaterial().apply {
            id = "BP_FON_00000000"
            internalState = 1
            isSystemFont = true
            downloadState = 1
        }
    }
    /**
     * Compares the server response with the DAO rows under fontTag. It is created lazily, on the
     * first refreshFonts or isComplete call.
     */
    private val textFontComparator by lazy {
        object : OnlineLocalMaterialCompator<ApiResponse<List<TextFontMaterialJsonBean>>, TextFontMaterialJsonBean, TextFontMaterial>(fontTag) {

            override fun localData(): List<TextFontMaterial>? {
                return textFontDao.getAll()
            }

            override fun remoteToDatabase(
                onlineData: List<TextFontMaterialJsonBean>
            ): List<TextFontMaterial>? {
                val result = ArrayList<TextFontMaterial>()
                // Flattens the categories into one list. Each font gets its index within its own
                // category as sort, plus the category name. For example, categories holding 3 and
                // 2 fonts give sorts 0,1,2,0,1. Categories with null textFonts add nothing.
                for (online in onlineData) {
                    online.textFonts?.forEachIndexed { index, material ->
                        material.sort = index
                        material.category = online.name
                    }
                    online.textFonts?.apply { result.addAll(this) }
                }
                return result
            }

            override fun storeChanges(
                add: List<TextFontMaterial>?,
                update: List<TextFontMaterial>?,
                del: List<TextFontMaterial>?
            ) {
                add?.apply {
                    textFontDao.insertAll(this.toTypedArray())
                }
                update?.apply {
                    textFontDao.updateAll(this.toTypedArray())
                }
                del?.apply {
                    textFontDao.deleteAll(this.toTypedArray())
                }
                // The flag stays true if a load is already pending, and turns true when any of the
                // three lists is non-empty. The refreshFonts call below therefore reloads from the
                // database only when something changed or a load is still pending.
                needsInitialLoad = this@TextFontRepository.needsInitialLoad || !(add.isNullOrEmpty() && update.isNullOrEmpty() && del.isNullOrEmpty())
                this@TextFontRepository.refreshFonts()
                this@TextFontRepository.complete()
            }

            override fun onCompareError(e: Throwable?) {
                super.onCompareError(e)
                // A failed comparison cancels the repository instead of completing it.
                this@TextFontRepository.cancel()
            }
        }
    }
    private val textFontDao: TextFontMaterialDao by lazy {
        TextFontDaoFactory()
    }

    override fun collectTasks(tasks: MutableList<VersionTask>) {
        tasks.add(object : VersionTask(1) {
            override fun apply() {
                // 把内置字体配置写入数据库
                TaskExecutor.execute("InsertTextFontData", Runnable {
                    // Runs on the executor, so apply() returns before the built-in rows are
                    // inserted. Unlike server rows, these are marked downloaded and internal.
                    val json = FileUtils.readAssetString(AppContext.getContext(), innerFontJsonPath)
                    val dataList: ArrayList<TextFontMaterialJsonBean> =
                        GsonUtils.fromJson6(json, object : TypeToken<ArrayList<TextFontMaterialJsonBean>>() {}.type)
                    val allFonts = ArrayList<TextFontMaterial>()
                    dataList.forEach {
                        it.textFonts?.forEach { font ->
                            font.category = it.name
                            font.downloadState = 1
                            font.internalState = 1
                        }
                        it.textFonts?.apply { allFonts.addAll(this) }
                    }
                    textFontDao.insertAll(allFonts.toTypedArray())
                })
            }
        })
    }

    /**
     * 取出有效的字体
     */
    private fun getValidFonts(): List<TextFontMaterial> {
        val all = textFontDao.getAll()
        val currentTime = System.currentTimeMillis()
        // An endedAt of 0 means no offline time. Otherwise the font is kept only while endedAt is
        // still in the future, so a past timestamp drops it.
        return all.filter {
            //未设置下线时间 || 未到下线时间
            it.endedAt == 0L || it.endedAt > currentTime
        }
    }

    override fun onVersionChanged(version: Int) {
        // Only versions 4 and 5 trigger a refresh; any other version does nothing.
        when (version) {
            4,
            5 -> refreshFonts()
        }
    }

    override fun isComplete(): Boolean {
        // Has a side effect: each call may schedule a database load and always starts an HTTP
        // compare.
        refreshFonts()
        return textFontComparator.isLoaded
    }

    /**
     * 把第一个内置字体移到最前
     */
    private fun moveInternalToFront(list: ArrayList<TextFontMaterial>): ArrayList<TextFontMaterial> {
        // Only the first internal font moves; the rest keep their sort order. For example, [A,
        // B(internal), C(internal)] becomes [B, A, C].
        list.find { it.isInternal }?.apply {
            list.remove(this)
            list.add(0, this)
        }
        return list
    }

    fun refreshFonts() {
        if (needsInitialLoad) {
            // The flag is cleared before scheduling, so repeated calls do not reload until
            // storeChanges sets it again.
            needsInitialLoad = false
            TaskExecutor.execute("LoadTextFontData", Runnable {
                applyFontList(getValidFonts())
                liveFonts.postValue(fontList)
                taskQueue.flush()
            })
        }
        // Runs on every call, whatever the flag says.
        textFontComparator.executeHttpCompare()
    }

    private fun applyFontList(fonts: List<TextFontMaterial>) {
        val tempFontList = ArrayList<TextFontMaterial>()
        val tempMap = HashMap<String, TextFontMaterial>()
        // sortedBy is stable, so fonts with equal sort keep their database order.
        val validFonts = fonts.sortedBy { it.sort }
        val englishAreaFonts = ArrayList<TextFontMaterial>()
        val koreanAreaFonts=ArrayList<TextFontMaterial>()
        val japaneseAreaFonts=ArrayList<TextFontMaterial>()
        val thailandAreaFonts=ArrayList<TextFontMaterial>()

        validFonts.forEach {
            // Any category other than the three named ones, including null, lands in the Thai
            // bucket.
            when {
                //英文
                it.category == "English" -> englishAreaFonts
                //韩文
                it.category == "Korean" -> koreanAreaFonts
                //日文
                it.category == "Japanese" -> japaneseAreaFonts
                //泰语
                else -> thailandAreaFonts
            }.add(it)
        }

        // The device language picks the leading bucket, and only that bucket gets
        // moveInternalToFront. For example, on a "ko" device the order is Korean (internal font
        // first), English, Japanese, Thai.
        when (ResourceUtil.getLanguage()){
            //泰语设备
            "th"->{
                //泰文>英文>日文>韩文
                tempFontList.addAll(moveInternalToFront(thailandAreaFonts))
                tempFontList.addAll(englishAreaFonts)
                tempFontList.addAll(japaneseAreaFonts)
                tempFontList.addAll(koreanAreaFonts)
            }
            //韩国设备
            "ko"->{
                //韩文>英文>日文>泰文
                tempFontList.addAll(moveInternalToFront(koreanAreaFonts))
                tempFontList.addAll(englishAreaFonts)
                tempFontList.addAll(japaneseAreaFonts)
                tempFontList.addAll(thailandAreaFonts)
            }
            //日本设备
            "ja"->{
                //日文>英文>韩文>泰文
                tempFontList.addAll(moveInternalToFront(japaneseAreaFonts))
                tempFontList.addAll(englishAreaFonts)
                tempFontList.addAll(koreanAreaFonts)
                tempFontList.addAll(thailandAreaFonts)
            }
            //其他设备
            else->{
                //英文>日文>韩文>泰文
                tempFontList.addAll(moveInternalToFront(englishAreaFonts))
                tempFontList.addAll(japaneseAreaFonts)
                tempFontList.addAll(koreanAreaFonts)
                tempFontList.addAll(thailandAreaFonts)
            }
        }

        // If ids repeat, the later entry wins in the map, while both stay in the list.
        tempFontList.forEach {
            tempMap[it.id] = it
        }
        // Added after the others, so the system font is always at index 0, ahead of every language
        // bucket.
        tempFontList.add(0, SysFont)
        tempMap[SysFont.id] = SysFont
        // Replaces both collections with new ones instead of changing the current ones in place.
        fontList = tempFontList
        fontsById = tempMap
    }

    fun autoDownloadFonts() {
        // The body runs from taskQueue. With no network it does nothing. Type 3 always downloads,
        // type 2 downloads only on Wi-Fi, and any other type never auto-downloads.
        taskQueue.enqueue(Runnable {
            val context = AppContext.getContext()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return@Runnable
            }
            val wifiAutoDownload = NetworkUtils.isWifi(context)
            fontList.forEach {
                if (it.needDownload()) {
                    when (it.downloadType) {
                        3 -> downloadFont(it)
                        2 -> {
                            if (wifiAutoDownload) {
                                downloadFont(it)
                            }
                        }
                    }
                }
            }
        })
    }

    fun downloadFont(font: TextFontMaterial, front: Boolean = false) {
        // Skips fonts whose download is already in progress, so the same font is not queued twice.
        if (font.isDownloading) {
            return
        }
        // front picks the queue mode. The task runs under the core limiter with no dialog, and
        // progress goes to a callback bound to this font.
        BatchDownloader.TaskBatchBuilder()
            .withQueueMode(front)
            .addTask(createDownloadRequest(font), DownloadLimiters.INSTANCE.coreLimiter)
            .withDialog(false)
            .build(createDownloadCallback(font))
    }

    /**
     * Pairs the font's url with its textFontPath as the download target.
     */
    fun createDownloadRequest(font: TextFontMaterial): ZipDownloadTask {
        return ZipDownloadTask(
            font.url,
            font.textFontPath
        )
    }

    fun createDownloadCallback(font: TextFontMaterial) = object : DownloadCallback {
        override fun onStart() {
            // Progress starts at 1 rather than 0; success and error both reset it to 0.
            font.downloadProgress = 1
            downloadStore.postContent(font)
        }
        override fun onProgress(progress: Int) {
            font.downloadProgress = progress
            downloadStore.postResult(font)
        }
        override fun onSuccess() {
            // Only success is written to the DAO. An error resets state in memory and posts the
            // exception, but leaves the stored row unchanged.
            font.downloadState = 1
            font.downloadProgress = 0
            textFontDao.update(font)
            downloadStore.postProgress(font)
        }
        override fun onError(e: Exception) {
            font.downloadState = 0
            font.downloadProgress = 0
            downloadStore.postState(font, e)
        }
    }

    /** Same as [createDownloadCallback]. */
    fun createDownloadListener(font: TextFontMaterial): DownloadCallback = createDownloadCallback(font)

    /**
     * Returns null for a null or unknown id. The map stays empty until the first load finishes.
     */
    fun getFontById(fontId: String?): TextFontMaterial? = fontsById[fontId]

    fun getTypeface(fontId: String?): Typeface? {
        return getFontById(fontId)?.let {
            // Null when the id is unknown; otherwise the path and the internal flag go to
            // TypefaceLoader.
            TypefaceLoader.load(it.textFontPath, it.isInternal)
        }
    }

    /**
     * Posted from the background load task, hence postValue.
     */
    val liveFonts = MutableLiveData<List<TextFontMaterial>>()
    val downloadStore = DownloadStateHolder<TextFontMaterial>()

    /**
     * Computed once when the object initialises, ending with a slash.
     */
    val fontDir = StoragePaths.getSubDir(AppContext.getContext(), "text_font_material") + "/"
    private const val innerFontJsonPath = "artext/text_font/inner_text_font.json"
    private val taskQueue = RunnableQueue()
    /**
     * Starts true so the first refreshFonts loads from the database; storeChanges sets it again
     * after changes.
     */
    @Volatile
    private var needsInitialLoad = true

    /**
     * Empty until the first load, so autoDownloadFonts finds nothing to download before then.
     */
    private var fontList = ArrayList<TextFontMaterial>()
    private var fontsById = HashMap<String, TextFontMaterial>()

    private const val fontTag = "beautyplus_font_tag"
}
