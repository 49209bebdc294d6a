/*
 * Manages popup dialogs sent by the server. It fetches the list, merges it with rows in the local
 * database, filters it by device, user and subscription state, and sorts what passes into one
 * queue per trigger point. The first takeDialog call only starts the request. Later calls poll a
 * queue, lower the dialog's remaining number, raise its bout and write the change back on a task.
 * Media is downloaded ahead into a local folder, and the queues and the dialogs list share the
 * same entity objects.
 */
package com.elrovio.home

import app.settings.AppSettings
import app.settings.SubscribeManager
import app.core.context.AppContext
import app.database.dao.DialogDataDao
import app.core.network.callback.XHttpUtils.api
import app.core.network.callback.response
import com.elrovio.home.entity.DialogDataEntity
import com.elrovio.home.entity.PopupConfig
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.util.DeviceLevel
import com.elrovio.util.ImageSizeReader
import com.elrovio.util.ListDiffer
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ViewUtils
import com.elrovio.util.NamedTask
import com.renvozo.http.api.HomeApi
import app.util2.Md5Utils
import com.renvozo.library.storage.FileUtils
import com.renvozo.room.database.DBHelper
import java.io.File
import java.util.LinkedList

object OnlineDialogRepo {

    private val dataDao: DialogDataDao by lazy { DBHelper.getInstance().dialogDataDao() }
    /**
     * The SD card directory is used when available, otherwise the app cache directory, each with a
     * media/dialog subfolder; being lazy, the choice is made once.
     */
    private val localFilePath: String by lazy {
        if (FileUtils.isSDCardAvailable()) {
            File(FileUtils.getSDCardDir(), "media/dialog").absolutePath
        } else {
            File(AppContext.getContext().cacheDir, "media/dialog").absolutePath
        }
    }

    /**
     * Reading localFilePath here forces its lazy value, so the folder exists before any download
     * writes into it.
     */
    init {
        if (!FileUtils.fileExists(localFilePath)) {
            FileUtils.ensureDirectory(localFilePath)
        }
    }

    // 四个投放触发时机
    const val TRIGGER_TYPE_1 = 1 // 入口点1
    const val TRIGGER_TYPE_2 = 2 // 入口点2
    const val TRIGGER_TYPE_3 = 3 // 入口点3
    const val TRIGGER_TYPE_4 = 4 // 入口点4


    // 每一个触发时机的弹窗队列
    private val triggerQueue1 = LinkedList<DialogDataEntity>()
    private val triggerQueue2 = LinkedList<DialogDataEntity>()
    private val triggerQueue3 = LinkedList<DialogDataEntity>()
    private val triggerQueue4 = LinkedList<DialogDataEntity>()

    /**
     * Filtered dialogs from the last load; takeDialog takes same-trigger entries from here for the
     * database update.
     */
    private val dialogs = mutableListOf<DialogDataEntity>()
    /**
     * Set when a request starts, not when it ends, so takeDialog starts no second request while
     * one is pending; until loadDialogs fills the queues, polls return null.
     */
    private var requested = false

    /** Key of the dialog list last received from the server, in [setCache]'s store. */
    const val cacheKey = "online_dialog_data"
    private val cache = HashMap<String, List<DialogDataEntity>?>()

    /** Keeps (or with null, drops) the dialog list received under a key. */
    fun setCache(key: String, data: List<DialogDataEntity>?) {
        cache[key] = data
    }

    /**
     * Level 1 needs device level 0, 2 needs 1, 3 needs at most 1, 4 needs at least 2, 6 needs at
     * least 1. Level 5 passes device level 0 and levels of 2 or more: 0 gives !(false) = true, 1
     * gives !(true) = false. Any other value passes.
     */
    private fun isDeviceLevelAllowed(entityLevel: Int): Boolean {
        val deviceLevel = DeviceLevel.getDeviceLevel()
        return when (entityLevel) {
            1 -> {
                deviceLevel == 0
            }
            2 -> {
                deviceLevel == 1
            }
            3 -> {
                deviceLevel <= 1

            }
            4 -> {
                deviceLevel >= 2

            }
            5 -> {
                !(deviceLevel != 0 && deviceLevel < 2)

            }
            6 -> {
                deviceLevel >= 1

            }
            else -> {
                // 0 或者其它都是全量推送
                true
            }
        }
    }

    /**
     * Every status other than 2 or 3 passes all users.
     */
    private fun isUserStatusAllowed(entityStatus: Int): Boolean {
        return when (entityStatus) {
            2 -> {
                /** 新用户 */
                AppSettings.isNewUser(AppContext.getContext())
            }
            3 -> {
                /** 老用户 */
                !AppSettings.isNewUser(AppContext.getContext())
            }
            else -> {
                true
            }
        }
    }

    /**
     * Status 2 passes only when the subscribe state is 1, status 3 only when it is 0; other values
     * pass in any state.
     */
    private fun isSubStatusAllowed(entityStatus: Int): Boolean {
        return when (entityStatus) {
            2 -> {
                SubscribeManager.getSubscribeState() == 1
            }
            3 -> {
                SubscribeManager.getSubscribeState() == 0
            }
            else -> {
                true
            }
        }
    }

    /**
     * The result becomes the media ratio, which pollNextDialog needs to be non-empty before it
     * shows a type 2 or 3 dialog.
     */
    private fun computeRatio(path: String): String? {
        return if (FileUtils.isVideoUrl(path)) {
            ImageSizeReader.INSTANCE.getVideoSize(path)
        } else {
            ImageSizeReader.INSTANCE.getImageSize(path)
        }
    }

    fun takeDialog(trigger: Int): DialogDataEntity? {
        var data: DialogDataEntity? = null
        if (requested) {
            data = when (trigger) {
                TRIGGER_TYPE_1 -> pollNextDialog(triggerQueue1)
                TRIGGER_TYPE_2 -> null
                TRIGGER_TYPE_3 -> null
                TRIGGER_TYPE_4 -> null
                else -> null
            }
        } else {
            // This call returns null; dialogs are only offered after the response has been loaded.
            requestDialogData()
        }
        if (data != null) {
            // 每投放一次，剩余次数减一
            data.number--
            data.bout++
            // 更新数据库,可能触发回滚
            val dialogsCopy = dialogs.filter {
                it.triggerType == trigger
            }
            // The entity changes in memory right away, while the database write runs as a task
            // that also gets the same-trigger dialogs so it can reset the round.
            TaskExecutor.executeFast(UpdateDialogEntityTask(dialogsCopy, data, "Update-Dialog-Entity"))
        }
        ViewUtils.log(">>>>>>>执行 fetchOnlineData>>>>>$data", "yyp")
        return data
    }

    /**
     * Example: A(bout 0, weight 5) precedes B(bout 1, weight 9); with equal bouts weight 9
     * precedes weight 5; with equal weights the later createdAt comes first.
     */
    private object DialogOrderComparator : Comparator<DialogDataEntity> {
        override fun compare(left: DialogDataEntity, right: DialogDataEntity): Int {
            return when {
                left.bout != right.bout -> {
                    left.bout.compareTo(right.bout) // bout 低的优先
                }
                left.weight != right.weight -> {
                    right.weight.compareTo(left.weight) // bout 相同则 weight 大的优先
                }
                else -> {
                    right.createdAt.compareTo(left.createdAt) // weight 相同则创建时间靠后的优先
                }
            }
        }
    }

    /**
     * Peeks rather than polls, so a dialog whose media is not ready stays at the head and is tried
     * again on the next call.
     */
    private fun pollNextDialog(deque: LinkedList<DialogDataEntity>): DialogDataEntity? {
        val data = deque.peekFirst() ?: return null
        if (data.popupType == 2 || data.popupType == 3) {
            val url = data.popupConfig?.media?.url
            val ratio = data.popupConfig?.media?.ratio
            val dataOk =
                if (url.isNullOrEmpty() || ratio.isNullOrEmpty()) false else File(buildLocalPath(url)).exists()
            if (!dataOk) { // 如果弹窗数据没有就绪就下载，并且不展示放在队列前面
                downloadMedia(data)
                return null
            }
        }
        // 下载接下来一个待投放的
        deque.getOrNull(1)?.also(::downloadMedia)

        return deque.pollFirst()
    }

    /**
     * The response is handled by loadDialogs.
     */
    fun requestDialogData() {
        requested = true
        val result = AppSettings.getOnlineDialogUpdate()
        val cate = api(HomeApi::class.java).fetchDialogContent(result)
        cate.response { loadDialogs(it) }
    }

    /**
     * Steps run in order: replace dialogs, fill the queues, mark unused files, prefetch. A null
     * merge result returns early and changes nothing in memory.
     */
    private fun loadDialogs(newDialogs: List<DialogDataEntity>?) {
        val locals = dataDao.allDialogs
        val allDialogs = mergeDialogs(locals, newDialogs) ?: return

        // 按设备等级、用户状态和订阅状态过滤
        val filterResult = mutableListOf<DialogDataEntity>()

        allDialogs.forEach {
            if (!isDeviceLevelAllowed(it.deviceLevel) || !isUserStatusAllowed(it.userStatus) || !isSubStatusAllowed(it.subStatus)) {
                return@forEach
            }
            filterResult.add(it)
        }
        dialogs.clear()
        dialogs.addAll(filterResult)
        enqueueByTriggerType(filterResult)
        // 重新删除不匹配的内容
        deleteStaleFiles(filterResult)
        // 将每个队列的前 FETCH_RANGE 项提前下载
        prefetchQueueHeads()
        ViewUtils.log(">>>>>>>弹窗数据准备完成>>>>>>${filterResult.size}个>>>>>", "yyp")
    }

    /**
     * 从每一个弹窗队列的队头向后下载一段素材
     */
    private fun prefetchQueueHeads() {
        // With FETCH_RANGE at 1, only index 0 of each queue is downloaded.
        for (i in 0 until FETCH_RANGE) {
            triggerQueue1.getOrNull(i)?.also(::downloadMedia)
            triggerQueue2.getOrNull(i)?.also(::downloadMedia)
            triggerQueue3.getOrNull(i)?.also(::downloadMedia)
            triggerQueue4.getOrNull(i)?.also(::downloadMedia)
        }
    }

    /**
     * localPath is set even when the file already exists, and a URL the unlimited limiter is
     * already running is not queued again.
     */
    private fun downloadMedia(entity: DialogDataEntity) {
        val media = entity.popupConfig?.media?.takeIf {
            !it.type.isNullOrEmpty() && !it.url.isNullOrEmpty()
        } ?: return
        val file = File(buildLocalPath(media.url))
        media.localPath = file.path
        if (file.exists()) return
        DownloadLimiters.INSTANCE.run {
            if (unlimitedLimiter.isUrlRunning(media.url)) return
            TaskBatchBuilder()
                .addTask(ZipDownloadTask(media.url, file.path), unlimitedLimiter, null)
                .build(MediaDownloadCallback(file, media, entity))
        }
    }

    // 根据四个投放触发时机重新构建队列
    private fun enqueueByTriggerType(filterResult: List<DialogDataEntity>) {
        // Dialogs with number 0 or less are left out, and a triggerType outside 1 to 4 matches no
        // branch. Sorting first keeps each queue in comparator order.
        filterResult.sortedWith(DialogOrderComparator).filter {
            it.number > 0
        }.let {
            ViewUtils.log(it.map { dialog -> dialog.weight }.toTypedArray().contentToString(), "yyp")
            it
        }.forEach {
            when (it.triggerType) {
                TRIGGER_TYPE_1 -> {
                    triggerQueue1.offerLast(it)
                }
                TRIGGER_TYPE_2 -> {
                    triggerQueue2.offerLast(it)
                }
                TRIGGER_TYPE_3 -> {
                    triggerQueue3.offerLast(it)
                }
                TRIGGER_TYPE_4 -> {
                    triggerQueue4.offerLast(it)
                }
            }
        }
    }

    // 本地文件名由 url 的哈希值加上 url 中第一个 "." 起的后缀组成
    private fun buildLocalPath(url: String?): String {
        return try {
            if (url.isNullOrEmpty()) return ""
            val start = url.indexOf(".")
            val key = Md5Utils.md5(url)
            val suffix = url.substring(start)
            "${localFilePath}${File.separator}${key}${suffix}"
        } catch (e: Throwable) {
            ""
        }
    }

    private fun deleteStaleFiles(filterResult: MutableList<DialogDataEntity>) {
        val noNeedFiles = mutableSetOf<String>()
        filterResult.forEach {
            val url = it.popupConfig?.media?.url
            if (url != null) {
                // The suffix from the url's first "." may hold "/", so the entry under
                // localFilePath is the path's first part.
                noNeedFiles.add(buildLocalPath(url).removePrefix(localFilePath + File.separator).substringBefore(File.separatorChar))
            }
        }
        // listFiles gives null when the folder is missing or unreadable, and the ?. then skips the
        // loop.
        val allFiles = File(localFilePath).listFiles()
        allFiles?.forEach {
            if (!noNeedFiles.contains(it.name)) {
                it.deleteOnExit()
            }
        }
    }


    // 合并新旧数据
    private fun mergeDialogs(
        locals: List<DialogDataEntity>,
        news: List<DialogDataEntity>?,
    ): List<DialogDataEntity>? {
        // DialogDataCallback writes the diff's inserts, updates and removals to the database.
        return ListDiffer.diff(news, locals, DialogDataCallback())
    }

    /**
     * Each of the three lists is written only when it is non-null.
     */
    class DialogDataCallback : ListDiffer.DiffListener<List<DialogDataEntity>> {
        override fun applyChanges(
            inserted: List<DialogDataEntity>?,
            updated: List<DialogDataEntity>?,
            removed: List<DialogDataEntity>?,
        ) {
            inserted?.let { dataDao.insertDialogArray(it.toTypedArray()) }
            updated?.let { dataDao.updateDialogArray(it.toTypedArray()) }
            removed?.let { dataDao.deleteDialogArray(it.toTypedArray()) }
        }
    }


    private class UpdateDialogEntityTask(
        private val entities: List<DialogDataEntity>,
        private val entity: DialogDataEntity,
        name: String,
    ) : NamedTask(name) {
        /**
         * If any same-trigger dialog still has bout 0, only the shown entity is saved. Otherwise
         * all of them, the shown one included, are reset to bout 0 and saved. Example: bouts 1 and
         * 0; showing the second makes both 1, so both return to 0.
         */
        override fun execute() {
            if (entities.isNotEmpty()) {
                val noZeroBout = entities.firstOrNull {
                    it.bout == 0
                }
                if (noZeroBout != null) {
                    // 更新
                    dataDao.updateDialog(entity)
                } else {
                    // 回滚
                    entities.forEach {
                        it.bout = 0
                    }
                    dataDao.updateDialogArray(entities.toTypedArray())
                }
            } else {
                // 更新
                dataDao.updateDialog(entity)
            }
        }
    }

    private class MediaDownloadCallback(
        private val file: File,
        private val media: PopupConfig.Media,
        private val entity: DialogDataEntity,
    ) : DownloadCallback {
        override fun onStart() {}

        override fun onError(e: Exception) {}

        override fun onProgress(progress: Int) {}

        /**
         * The ratio is computed from the saved file, so the next poll can treat the dialog as
         * ready.
         */
        override fun onSuccess() {
            entity.popupConfig?.media?.ratio = computeRatio(file.path)
            dataDao.updateDialog(entity)
        }
    }

    /**
     * Number of entries from the head of each queue that prefetchQueueHeads downloads.
     */
    private const val FETCH_RANGE = 1
}
