/*
 * Singleton repository that loads makeup materials from the database, groups them by makeup type
 * and publishes the groups through LiveData. LocalDataLoader builds the groups, records default
 * materials in the two SparseArrays and stores them in makeupGroups, guarded by the
 * localDataLoading flag. Version callbacks from the base class submit the compators to the shared
 * task queue, retry missing downloads or force a reload. The lookup methods and
 * downloadMissingMaterials read makeupGroups, so they find nothing until a load has finished.
 */
package com.elrovio.repository.child.makeup

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.database.dao.MakeupMaterialDao
import app.net.ApiResponse
import app.settings.AppSettings
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.camera.makeup.MakeupSuitHelper
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.BatchDownloader
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.repository.MaterialRepository
import com.elrovio.repository.OnlineLocalMaterialCompator
import com.elrovio.repository.VersionTask
import com.elrovio.repository.child.makeup.OnlineMaterial as FileMakeup
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import com.elrovio.util.taskqueue.TaskQueue
import com.renvozo.library.util.net.NetworkUtils
import java.io.File
import java.util.ArrayList

/**
 * 美妆 - 分类数据仓库。
 * 1. 负责 [MakeupMaterial] 的获取及更新以及筛选
 * 2. 负责返回分类数据
 */
object MakeupMaterialRepository : MaterialRepository(2, "MakeupMaterialRepository") {

    /**
     * Stays null until LocalDataLoader completes; until then every lookup returns null and
     * downloadMissingMaterials does nothing.
     */
    private var makeupGroups: MutableList<MakeupGroup>? = null
    /**
     * Keyed by makeup type and filled from a group's selectedItems whose safeOnlineId equals
     * MakeupConfig's default makeup id; a reload only overwrites types where a match is found and
     * never removes entries.
     */
    val defaultMaterialsMap: SparseArray<MakeupMaterial> = SparseArray()
    /**
     * Same as defaultMaterialsMap but matched against the group's preset items using
     * MakeupConfig's default color id.
     */
    val defaultSubMaterialsMap: SparseArray<MakeupMaterial> = SparseArray()

    /**
     * True from the moment loadLocalDataIfNeeded starts a load until LocalDataLoader finishes, so
     * overlapping load requests are dropped instead of queued.
     */
    private var localDataLoading: Boolean = false

    /**
     * Shared queue that registerCompators submits every compator to; setCache can swap it for
     * another queue.
     */
    private var cache = TaskQueue(3)


    //特效妆容
    val lipstickCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        LipstickMaterialCompatorProvider()
    }

    val lipstickColorCompator: OnlineLocalMaterialCompator<ApiResponse<List<LipstickMakeup>>, LipstickMakeup, MakeupMaterial> by lazy {
        LipstickColorMaterialCompatorProvider()
    }
    val blushCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        BlushCompatorProvider()
    }
    val blushColorCompator: OnlineLocalMaterialCompator<ApiResponse<List<BlushMakeup>>, BlushMakeup, MakeupMaterial> by lazy {
        BlushColorCompatorFactory()
    }
    val trimmingCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        TrimmingMaterialCompatorProvider()
    }
    val eyebrowCompator: OnlineLocalMaterialCompator<ApiResponse<List<EyebrowMakeup>>, EyebrowMakeup, MakeupMaterial> by lazy {
        EyebrowCompatorProvider()
    }
    val eyebrowColorCompator: OnlineLocalMaterialCompator<ApiResponse<List<ColorMakeup>>, ColorMakeup, MakeupMaterial> by lazy {
        EyebrowColorCompatorProvider()
    }
    val eyelashCompator: OnlineLocalMaterialCompator<ApiResponse<List<EyelashMakeup>>, EyelashMakeup, MakeupMaterial> by lazy {
        EyelashCompatorProvider()
    }
    val eyelashColorCompator: OnlineLocalMaterialCompator<ApiResponse<List<ColorMakeup>>, ColorMakeup, MakeupMaterial> by lazy {
        EyelashColorCompatorProvider()
    }
    val eyeshadowCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        EyeshadowCompatorProvider()
    }
    //瞳孔美瞳
    val beautyPupilCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        BeautyPupilCompatorFactory()
    }

    //染发
    val hairDyeCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        HairDyeMaterialCompatorProvider()
    }

    //眼睑笑纹
    val eyesmileCompator: OnlineLocalMaterialCompator<ApiResponse<List<FileMakeup>>, FileMakeup, MakeupMaterial> by lazy {
        EyesmileMaterialCompatorProvider()
    }


    /**
     * Lazily created on first access, like the compators above.
     */
    val downloadObserver: DownloadStateHolder<MakeupMaterial> by lazy {
        DownloadObserverFactory()
    }

    val makeupMaterialDao: MakeupMaterialDao by lazy {
        MakeupMaterialDaoProvider()
    }

    /**
     * Besides notifying observers, its non-null value tells loadLocalDataIfNeeded that a
     * non-forced load can be skipped.
     */
    private val dataEvent: MutableLiveData<MutableList<MakeupGroup>> by lazy {
        MutableLiveData<MutableList<MakeupGroup>>()
    }

    /**
     * Reading each lazy compator here is what instantiates it; all thirteen are submitted to the
     * current cache in a fixed order, on version 1 and on version 3.
     */
    private fun registerCompators() {
        lipstickCompator.submitTo(cache)
        lipstickColorCompator.submitTo(cache)
        blushCompator.submitTo(cache)
        blushColorCompator.submitTo(cache)
        trimmingCompator.submitTo(cache)
        eyebrowCompator.submitTo(cache)
        eyebrowColorCompator.submitTo(cache)
        eyelashCompator.submitTo(cache)
        eyelashColorCompator.submitTo(cache)
        eyeshadowCompator.submitTo(cache)
        beautyPupilCompator.submitTo(cache)
        hairDyeCompator.submitTo(cache)
        eyesmileCompator.submitTo(cache)
    }




    /**
     * LocalDataLoader clears the loading flag through this setter when it finishes.
     */
    var isLocalDataLoading: Boolean
        get() = localDataLoading
        set(value) {
            localDataLoading = value
        }

    fun getCache(): TaskQueue {
        return cache
    }

    /**
     * Only compators submitted after the swap go to the new queue; earlier submissions stay on the
     * old one.
     */
    fun setCache(value: TaskQueue) {
        cache = value
    }

    fun getMakeupGroupsLiveData(): MutableLiveData<MutableList<MakeupGroup>> = dataEvent


    /**
     * 从数据库获取美妆的本地数据
     */
    private object LocalDataLoader : Runnable {

        override fun run() {

            // Devices with GL3 support get every stored material, other devices get the
            // nonGl3Makeups set; a null result makes both filters return empty lists.
            val datas: MutableList<MakeupMaterial>? = if (AppSettings.isGl3Supported(AppContext.get(), true)) {
                MakeupMaterialRepository.makeupMaterialDao.findAll()
            } else {
                MakeupMaterialRepository.makeupMaterialDao.nonGl3Makeups
            }
            val makeupTypes = MakeupSuitHelper.MAKEUP_TYPES
            val groups = ArrayList<MakeupGroup>(makeupTypes.size)
            // One group per entry of MAKEUP_TYPES, in that order: selectedItems receives
            // non-preset, unexpired materials sorted by rank, and items receives preset ones
            // sorted by position.
            for (type in makeupTypes) {
                val group = MakeupGroup(type)
                group.secondaryPosition = MakeupMaterialHelper.getNewTypeResId(type)
                group.position = MakeupMaterialHelper.getTypeResId(type)
                val selectionItems: MutableList<MakeupMaterial> = group.selectedItems
                selectionItems.addAll(MakeupMaterialRepository.filterDownloadableMaterials(type, datas))
                group.items.addAll(MakeupMaterialRepository.filterBuiltinMaterials(type, datas))
                groups.add(group)
            }
            // Default id "-1" means no default for that type; because the loop keeps overwriting,
            // the last match wins, e.g. two selectedItems with safeOnlineId "12" and default "12"
            // store the later one in rank order.
            groups.forEach { group ->
                val id: String? = MakeupConfig.INSTANCE.defaultMakeupId(group.type)
                var defaultMaterial: MakeupMaterial? = null
                val items = group.selectedItems
                items.forEach { material: MakeupMaterial ->
                    if (id != "-1" && material.safeOnlineId == id) {
                        defaultMaterial = material
                    }
                }
                defaultMaterial?.apply {
                    defaultMaterialsMap.put(group.type, this)
                }

                val subId: String? = MakeupConfig.INSTANCE.defaultColorId(group.type)
                val subItems = group.items
                var subDefaultMaterial: MakeupMaterial? = null
                subItems.forEach { material: MakeupMaterial ->
                    if (subId != "-1" && material.safeOnlineId == subId) {
                        subDefaultMaterial = material
                    }
                }
                subDefaultMaterial?.apply {
                    defaultSubMaterialsMap.put(group.type, this)
                }
            }

            // LiveData.setValue may only be called on the main thread, so background runs use
            // postValue; the loading flag is cleared only after makeupGroups and the LiveData are
            // set.
            MakeupMaterialRepository.let {
                it.makeupGroups = groups
                if (MainThread2.isMainThread()) {
                    it.getMakeupGroupsLiveData().setValue(it.makeupGroups)
                } else {
                    it.getMakeupGroupsLiveData().postValue(it.makeupGroups)
                }
                it.isLocalDataLoading = false
            }

        }
    }

    /**
     * 加载本地素材数据，已有数据时不重复加载
     */
    fun loadLocalData() {
        loadLocalDataIfNeeded(false)
    }

    /**
     * 加载本地素材数据
     *
     * @param force 已有数据时是否仍重新加载
     * @see [loadLocalData]
     */
    fun loadLocalDataIfNeeded(force: Boolean) {
        System.nanoTime()
        // A load already in progress wins even over force = true, so a forced request made during
        // a load is discarded.
        if (localDataLoading) {
            return
        }
        // Without force, any published value, even an empty list, counts as loaded.
        if (!force && dataEvent.value != null) {
            return
        }
        localDataLoading = true
        // From the main thread the load is moved to the executor; from a worker thread it runs
        // inline, so makeupGroups is already set when this call returns.
        if (MainThread2.isMainThread()) {
            TaskExecutor.execute("makeupMaterial loadLocalData", LocalDataLoader)
        } else {
            LocalDataLoader.run()
        }
    }

    /**
     * 下载美妆素材
     * @param notifyFailure 失败是否通知
     */
    fun downloadMaterial(material: MakeupMaterial?, notifyFailure: Boolean = true) {
        // Null, already downloaded, isCheckedValue and preset materials are skipped, so callers
        // may pass any material.
        material ?: return
        if (material.isDownloaded || material.isCheckedValue || material.isPresetType) {
            return
        }
        // A one-task batch downloads the zip at material.url into the makeup style directory under
        // the URL's file name, extracting to the path derived from onlineId, throttled by the core
        // limiter.
        BatchDownloader.TaskBatchBuilder()
                .addTask(ZipDownloadTask(material.url
                        ?: "", StoragePaths.getMakeupStyleMaterialDir() + File(material.url ?: "").name, true, StoragePaths.getMakeupStyleMaterialPath(
                        material.onlineId)), DownloadLimiters.INSTANCE.coreLimiter)
                .build(DownloadStateListener(material, material, notifyFailure))
    }

    /**
     * 过滤可下载的美妆素材
     */
    fun filterDownloadableMaterials(type: Int, datas: MutableList<MakeupMaterial>?): MutableList<MakeupMaterial> {
        // Keeps materials of the given makeupKind that are not preset and whose endedAt is 0 or
        // still in the future, e.g. endedAt = now - 1 ms is dropped; the result is sorted with
        // MaterialRankComparator.
        val materials: MutableList<MakeupMaterial> = mutableListOf()
        datas?.forEach {
            if (it.makeupKind == type && !it.isPresetType && (it.endedAt == 0L || it.endedAt > System.currentTimeMillis())) {
                materials.add(it)
            }
        }
        materials.sortWith(MaterialRankComparator)
        return materials
    }

    /**
     * 过滤内嵌美妆素材
     */
    private fun filterBuiltinMaterials(type: Int, datas: MutableList<MakeupMaterial>?): MutableList<MakeupMaterial> {
        // Mirror of filterDownloadableMaterials for preset materials only, sorted with
        // MaterialPositionComparator instead of by rank.
        val materials: MutableList<MakeupMaterial> = mutableListOf()
        datas?.forEach {
            if (it.makeupKind == type && it.isPresetType && (it.endedAt == 0L || it.endedAt > System.currentTimeMillis())) {
                materials.add(it)
            }
        }
        materials.sortWith(MaterialPositionComparator)
        return materials
    }

    /**
     * 数据发生变化
     */
    override fun onVersionChanged(version: Int) {
        // Versions 1 and 3 register the compators, 3 and 4 retry missing downloads, 5 forces a
        // reload of local data, and any other version, including 2, does nothing here.
        when (version) {
            1 -> {
                registerCompators()
            }
            3 -> {
                registerCompators()
                //重试下载
                downloadMissingMaterials()
            }
            4 -> {
                //重试下载
                downloadMissingMaterials()
            }
            5 -> {
                loadLocalDataIfNeeded(true)
            }
            else -> {
            }
        }
    }

    /**
     * Contributes two version tasks, InsertMakeupDataJob at version 1 and InsertPupilColorJob at
     * version 2.
     */
    override fun collectTasks(versions: MutableList<VersionTask>) {
        versions.add(InsertMakeupDataJob(1))
        versions.add(InsertPupilColorJob(2))
    }

    /**
     * 检查美妆素材是否下载成功，未成功则重新下载
     *
     * @see [BatchDownloader]
     */
    fun downloadMissingMaterials() {
        // Only selectedItems are checked, since preset items are never downloaded; nothing happens
        // offline or before the first load, and failures are not reported.
        val ctx = AppContext.get()
        val connected = NetworkUtils.isNetworkConnected(ctx)
        val wifiConnected = NetworkUtils.isWifiConnected(ctx)
        makeupGroups?.apply {
            if (connected) {
                forEach {
                    it.selectedItems.forEach { material ->
                        if (material.isSelectable && !material.isDownloaded) {
                            // A download-only material needs Wi-Fi; any other selectable,
                            // undownloaded material downloads on any connection, e.g. a
                            // non-download-only item on mobile data still starts.
                            if (material.isDownloadOnly && wifiConnected) {
                                downloadMaterial(material, false)
                            } else if (!material.isDownloadOnly) {
                                downloadMaterial(material, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches only the preset items list of the first group of that type, not its selectedItems.
     */
    fun findSubMaterial(type: Int, onlineId: String?): MakeupMaterial? {
        makeupGroups?.find {
            it.type == type
        }?.items?.find {
            it.safeOnlineId == onlineId
        }?.apply {
            return this
        }
        return null
    }

    /** Same as [findMaterialByOnlineIdIgnoreGroup]. */
    fun findMaterialById(onlineId: String?): MakeupMaterial? = findMaterialByOnlineIdIgnoreGroup(onlineId)

    /** Same as [findMaterialByOnlineId]. */
    fun findMaterialInGroup(type: Int, onlineId: String): MakeupMaterial? = findMaterialByOnlineId(type, onlineId)

    /**
     * Returns the first group whose type matches, or null when none does or nothing has been
     * loaded.
     */
    fun findGroupByType(type: Int): MakeupGroup? {
        makeupGroups?.find { className ->
            className.type == type
        }?.apply {
            return this
        }
        return null
    }

    /**
     * 查找指定分组id、素材id的素材
     */
    fun findMaterialByOnlineId(type: Int, onlineId: String): MakeupMaterial? {
        // Within the matching type, selectedItems are searched before items and the first
        // safeOnlineId match is returned.
        makeupGroups?.forEach { group ->
            if (group.type == type) {
                group.selectedItems.forEach { material ->
                    if (material.safeOnlineId == onlineId){
                        return material
                    }
                }
                group.items.forEach { material ->
                    if (material.safeOnlineId == onlineId){
                        return material
                    }
                }
            }
        }
        return null
    }

    /**
     * 根据onlineId 查找美妆素材，忽略groupId
     */
    fun findMaterialByOnlineIdIgnoreGroup(onlineId: String?): MakeupMaterial? {
        // Groups are scanned in MAKEUP_TYPES order, so an id present under two types resolves to
        // the earlier group's material.
        makeupGroups?.forEach { group ->
            group.selectedItems.forEach { material ->
                if (material.safeOnlineId == onlineId){
                    return material
                }
            }
            group.items.forEach { material ->
                if (material.safeOnlineId == onlineId){
                    return material
                }
            }
        }
        return null
    }
}
