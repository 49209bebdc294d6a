/*
 * Works out where on-device model files live, decides whether each SegmentModel is ready, and
 * queues downloads for the models that are not. Readiness is checked in two stages. First,
 * isModelReady compares the model's md5 with the hash stored in SegmentCache under its spKey. Only
 * on a match does verifyModelFiles check that the expected files exist at paths built by the
 * getters below. A failed file check writes an empty string over the stored hash. downloadModel
 * consults the shared downloader queue before building a task and reports progress through the
 * lazily created downloadObserver.
 */
package com.elrovio.material

import android.text.TextUtils
import app.core.context.AppContext
import app.settings.AppSettings
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.material.download.SegmentCache
import com.elrovio.material.download.SegmentModel
import com.elrovio.material.download.callback.BatchDownloader
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback2.SegmentDownloadTask
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.BaseBean

/**
 * 文件描述：抠图模型文件的路径、校验与下载
 */
object ImageSegmentExecutor {

    private const val TAG = "ImageSegmentExecutor"

    const val UV_MAP_FILE = "LibMT3DFace_new.bundle/UVmap_3DObj.bin"    //uv map

    const val CONTOUR_VERTEX_FILE = "LibMT3DFace_new.bundle/ContourVertex.bin"  //标定点

    const val LANDMARK_FILE = "LibMT3DFace_new.bundle/Lanmark.bin"

    const val EXPRESS_PARAM_FILE = "LibMT3DFace_new.bundle/ExpressMat_InitParam.bin"

    const val MODEL_CORE_FILE = "LibMT3DFace_new.bundle/ModelCore.bin"

    private const val SKIN_MODEL_FILE = "psl1.0.7..16_998a.manis"

    private const val RH_MODEL_FILE = "rh1.0.5..16_ca6f.manis"

    private const val FACE_FEATURE_MODEL_FILE = "pfc1.0.0..16_75df.manis"

    private const val NECK_MODEL_FILE = "MTNeck_ptr_model.manis"

    private const val NECKLACE_ZIP = "necklace.zip"

    private const val KERNEL_FILE_NAME = "1103.bin"

    private const val SOFT_FOCUS_KERNEL_PATH = "softFocusZip/" + KERNEL_FILE_NAME

    private const val GESTURE_MODEL_FILE = "hg_gesture.manis"

    private const val DETECTION_A_FILE = "hg_detectionA.manis"

    private const val DETECTION_B_FILE = "hg_detectionB.manis"

    private const val KEYPOINT_MODEL_FILE = "hg_kpt.manis"

    private const val HAND_POSE_ZIP = "hand_pose.zip"

    private const val IRON_MAN_MARK1_FILE = "IronMan_mark1_v1.4.2.manis"

    private const val IRON_MAN_MARK2_FILE = "IronMan_mark2_v1.4.2.manis"

    private const val SPIDER_MAN_MARK1_FILE = "SpiderMan_mark1_v1.3.3.manis"

    private const val SPIDER_MAN_MARK2_FILE = "SpiderMan_mark2_v1.3.3.manis"

    /**
     * One queue instance is shared by the queued and running checks, the cancellation code and
     * downloadModel, so all of them see the same set of URLs.
     */
    private val downloader: DownloadQueue = DownloadLimiters.INSTANCE.unlimitedLimiter

    const val HASH_ONE = "242d1663553f6f95359093a537ab6b7b"
    const val HASH_TWO = "bb9099c3be36880d386ae7e1b83caa14"
    const val HASH_THREE = "26a082a35cc8795c472bfc59f9bd4bda"

    private var ready: Boolean = true

    var loaded = false
    var active = false

    @JvmStatic
    fun isHumanReady(): Boolean {
        return isModelReady(SegmentModel.Human)
    }

    @JvmStatic
    fun isAnimalModelReady(): Boolean {
        return isModelReady(SegmentModel.Animal)
    }

    @JvmStatic
    fun isFace3DReady(): Boolean {
        return isModelReady(SegmentModel.Face3D)
    }

    @JvmStatic
    fun isHandPoseReady(): Boolean {
        return isModelReady(SegmentModel.HandPose)
    }

    @JvmStatic
    fun isNecklaceReady(): Boolean {
        return isModelReady(SegmentModel.Necklace)
    }

    @JvmStatic
    fun isSegmentSupported(): Boolean {
        return true
    }

    @JvmStatic
    fun clearAnimalModels() {
    }

    @JvmStatic
    fun clearHumanModels() {
    }

    @JvmStatic
    fun clearNecklaceModels() {
    }

    @JvmStatic
    fun clearSoftFocusModels() {
    }

    /**
     * Returns false for null. The && order matters: when the stored hash differs from model.md5,
     * verifyModelFiles is never called, so a mismatch neither touches the disk nor rewrites the
     * cache.
     */
    @JvmStatic
    fun isModelReady(model: SegmentModel?): Boolean {
        if (model == null) return false
        val cachedHash = SegmentCache.getSegmentString(model.spKey)
        return model.md5 == cachedHash && verifyModelFiles(model)
    }

    /**
     * A model that matches none of the branches leaves result false. Models with several files
     * require every one of them, and && stops at the first missing file.
     */
    private fun verifyModelFiles(model: SegmentModel?): Boolean {
        if (model == null)
            return false
        var result = false
        if (model == SegmentModel.Face3D) {
            // Face3D files sit inside the bundle folder under the root, e.g.
            // <root>LibMT3DFace_new.bundle/ModelCore.bin. The constants carry the bundle prefix,
            // so no separator is added here.
            val modeDir = getModelRootDir()
            result = FileUtils.isFileExist("${modeDir}${UV_MAP_FILE}")
                    && FileUtils.isFileExist("${modeDir}${CONTOUR_VERTEX_FILE}")
                    && FileUtils.isFileExist("${modeDir}${LANDMARK_FILE}")
                    && FileUtils.isFileExist("${modeDir}${EXPRESS_PARAM_FILE}")
                    && FileUtils.isFileExist("${modeDir}${MODEL_CORE_FILE}")
        } else if (model == SegmentModel.Human) {
            // Human is checked against the three files under HandModel/, not against the
            // same-named files returned by the getRoot* getters.
            result = FileUtils.isFileExist(getGestureModelPath())
                    && FileUtils.isFileExist(getDetectionAPath())
                    && FileUtils.isFileExist(getDetectionBPath())
        } else if (model == SegmentModel.Animal) {
            result = FileUtils.isFileExist(getIronManMark1Path())
                    && FileUtils.isFileExist(getIronManMark2Path())
                    && FileUtils.isFileExist(getSpiderManMark1Path())
                    && FileUtils.isFileExist(getSpiderManMark2Path())
        } else if (model == SegmentModel.Necklace) {
            // Necklace is the only model with a second hash check. Its realMd5 must equal the text
            // stored under realSpKey, which is read through getSegmentText rather than
            // getSegmentString, and its file path comes from model.path instead of a getter.
            result = FileUtils.isFileExist(model.path)
                    && model.realMd5 == SegmentCache.getSegmentText(model.realSpKey)
            // On failure the necklace's second stored value is overwritten as well, in addition to
            // the spKey value cleared below.
            if (!result) SegmentCache.putSegmentText(model.realSpKey, "")
        } else if (model == SegmentModel.HandPose) {
            result = FileUtils.isFileExist(getKeypointModelPath())
        } else if (model == SegmentModel.SoftFocus) {
            result = FileUtils.isFileExist(getDefocusKernelPath())
        }
        // Clearing the stored hash makes the next isModelReady stop at the hash comparison, so a
        // model whose files have gone is reported not ready until its hash is stored again.
        if (!result) SegmentCache.putSegmentString(model.spKey, "")
        return result
    }

    @JvmStatic
    fun clearFace3DModels() {
    }

    @JvmStatic
    fun clearHandPoseModels() {
    }

    @JvmStatic
    fun clearSkinModels() {
    }

    @JvmStatic
    fun clearGestureModels() {
    }

    @JvmStatic
    fun clearAllCaches() {
    }

    @JvmStatic
    fun clearDownloadCache() {
    }

    @JvmStatic
    fun clearTempFiles() {
    }

    @JvmStatic
    fun clearKernelCache() {
    }

    @JvmStatic
    fun readEnabledFlag(): Boolean {
        // Reads the flag through AppSettings with the application context, passing true as the
        // second argument, and returns the result unchanged.
        val result = AppSettings.readFlag(AppContext.getContext(), true)
        return result
    }

    @JvmStatic
    fun clearModelRecords() {
    }

    @JvmStatic
    fun clearHandModelFiles() {
    }

    @JvmStatic
    fun getIronManMark1Path(): String {
        // Animal files share the AnimalModel/ folder under the root, e.g.
        // <root>AnimalModel/IronMan_mark1_v1.4.2.manis. All four must exist for Animal to count as
        // ready.
        return "${getModelRootDir()}AnimalModel/${IRON_MAN_MARK1_FILE}"
    }

    @JvmStatic
    fun getIronManMark2Path(): String {
        return "${getModelRootDir()}AnimalModel/${IRON_MAN_MARK2_FILE}"
    }

    @JvmStatic
    fun getSpiderManMark1Path(): String {
        return "${getModelRootDir()}AnimalModel/${SPIDER_MAN_MARK1_FILE}"
    }

    @JvmStatic
    fun getSpiderManMark2Path(): String {
        return "${getModelRootDir()}AnimalModel/${SPIDER_MAN_MARK2_FILE}"
    }

    @JvmStatic
    fun getRhModelPath(): String {
        // Returns a relative path without the model root prefix, unlike the getters whose files
        // verifyModelFiles checks.
        return "segment/$RH_MODEL_FILE"
    }

    @JvmStatic
    fun getGestureModelPath(): String {
        return getHandModelDir() + GESTURE_MODEL_FILE
    }

    @JvmStatic
    fun getDetectionAPath(): String {
        return getHandModelDir() + DETECTION_A_FILE
    }

    @JvmStatic
    fun getDetectionBPath(): String {
        return getHandModelDir() + DETECTION_B_FILE
    }

    @JvmStatic
    fun getHandModelDir(): String {
        // Ends with a slash so callers can append a file name directly, e.g.
        // <root>HandModel/hg_kpt.manis.
        return "${getModelRootDir()}HandModel/"
    }

    @JvmStatic
    fun getModelRootDir(): String {
        // Every path checked by verifyModelFiles starts here. The result always ends with
        // /mode_file/, so getters append names without another separator, and it is recomputed
        // from the application context on each call.
        return StoragePaths.getSubDir(AppContext.getContext(), "filter_material") + "/mode_file/"
    }

    @JvmStatic
    fun getRootGesturePath(): String {
        // Points at the root folder itself rather than HandModel/, so these three paths differ
        // from getGestureModelPath and its siblings and are not checked by verifyModelFiles.
        return getModelRootDir() + GESTURE_MODEL_FILE
    }

    @JvmStatic
    fun getRootDetectionAPath(): String {
        return getModelRootDir() + DETECTION_A_FILE
    }

    @JvmStatic
    fun getRootDetectionBPath(): String {
        return getModelRootDir() + DETECTION_B_FILE
    }

    @JvmStatic
    fun getDefocusStyleDir(): String {
        // Has no trailing slash. getDefocusKernelPath builds its own string, giving
        // <root>style/defocus/Kernel/1103.bin, which is the only file SoftFocus readiness checks.
        return "${getModelRootDir()}style/defocus"
    }

    fun getDefocusKernelPath(): String {
        return "${getModelRootDir() + "style/defocus/Kernel/"}${KERNEL_FILE_NAME}"
    }

    fun isFace3DReadyAlias(): Boolean {
        return isFace3DReady()
    }

    fun isSoftFocusReady(): Boolean {
        return isModelReady(SegmentModel.SoftFocus)
    }

    /**
     * True when the shared queue holds this model's URL as queued; downloadModel uses this as its
     * last guard.
     */
    fun isModelDownloaded(model: SegmentModel): Boolean = downloader.isUrlQueued(model.url)

    /**
     * True while the shared queue reports this model's URL as running.
     */
    fun isModelDownloading(model: SegmentModel): Boolean = downloader.isUrlRunning(model.url)

    fun setReady(isReady: Boolean) {
        ready = isReady
    }

    fun downloadMissingModels() {
        val softFocus = SegmentModel.SoftFocus
        if (isModelDownloaded(softFocus)) {
            downloader.cancelByUrl(softFocus.url)
        }
        val necklace = SegmentModel.Necklace
        if (isModelDownloaded(necklace)) {
            downloader.cancelByUrl(necklace.url)
        }
    }

    fun downloadModel(model: SegmentModel, callback: DownloadCallback? = null) {
        // Returns early in three cases, checked in order: the model is already ready, its URL is
        // running, or its URL is queued. Otherwise one SegmentDownloadTask is added to a batch on
        // the shared queue, with the caller's callback attached to that task.
        val modelExist = isModelReady(model)
        if (modelExist) return
        val isDownloading = isModelDownloading(model)
        if (isDownloading) return
        val isQueued = isModelDownloaded(model)
        if (isQueued) return
        // One ProgressEntity is created per call and changed in place by each callback, so
        // observers receive the same object with its progress field updated.
        ProgressEntity(model).run {
            BatchDownloader.TaskBatchBuilder()
                    .addTask(SegmentDownloadTask(model), downloader, callback)
                    .build(object : DownloadCallback {
                        // Each event maps to a different post method on downloadObserver: start to
                        // postContent, progress to postResult, success to postProgress and error
                        // to postState.
                        override fun onStart() {
                            downloadObserver.postContent(this@run)
                        }

                        override fun onProgress(progress: Int) {
                            downloadObserver.postResult(this@run.apply { this.progress = progress })
                        }

                        override fun onSuccess() {
                            // Success sets progress to 100 whatever value was last reported.
                            downloadObserver.postProgress(this@run.apply { progress = 100 })
                        }

                        override fun onError(e: Exception) {
                            // An error resets progress to 0 and passes the exception along with
                            // the entity.
                            downloadObserver.postState(this@run.apply { progress = 0 }, e)
                        }
                    })
        }
    }

    /**
     * Created on first access, which may be inside a download callback. Kotlin's default lazy is
     * synchronized, so concurrent callbacks share one holder.
     */
    val downloadObserver: DownloadStateHolder<ProgressEntity> by lazy {
        DownloadStateHolder<ProgressEntity>()
    }

    /**
     * As a data class, equality compares both model and progress, and progress changes while a
     * download advances.
     */
    data class ProgressEntity(
            var model: SegmentModel,
            var progress: Int = 0
    ) : BaseBean()

    fun getFaceFeatureModelPath(): String {
        if (TextUtils.isEmpty(FACE_FEATURE_MODEL_FILE)) {
            Debug.log(TAG, " face feature model is null")
        }
        /**
         * Returns a relative segment/ path, not one under the model root.
         */
        return "segment/$FACE_FEATURE_MODEL_FILE"
    }

    fun getKeypointModelPath(): String {
        // HandPose readiness depends only on this one file under HandModel/.
        return getHandModelDir() + KEYPOINT_MODEL_FILE
    }

    fun getNeckModelPath(): String {
        // This file sits directly under the root, not in a subfolder.
        return getModelRootDir() + NECK_MODEL_FILE
    }

    /** The segment detector's second model (mode 1), the skin one: same as [getSkinModelPath]. */
    @JvmStatic
    fun getSegmentModelPath(): String = getSkinModelPath()

    fun getSkinModelPath(): String {
        if (TextUtils.isEmpty(SKIN_MODEL_FILE)) {
            Debug.log(TAG, " skin model is null")
        }
        // Like the face feature path, this one is relative to segment/ and is not resolved against
        // the model root.
        return "segment/$SKIN_MODEL_FILE"
    }
}
