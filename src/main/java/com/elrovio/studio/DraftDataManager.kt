/*
 * Stores an editor draft, made of a current step plus lists of back and forward steps, as one JSON
 * entry in a DiskLruCache and rebuilds it on load. Callers hand drafts to enqueueSave, which keeps
 * only the newest pending draft and signals a background HandlerThread. That thread fills derived
 * fields on each layer, serializes the draft with Gson and writes it under a single key. Loading
 * reads that key and turns each layer back into a concrete layer class by its layerType, restoring
 * its matrices. initialize must run first: until the cache is open, loadDraft returns null and
 * saves are only queued.
 */
package com.elrovio.studio

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.annotation.Keep
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.studio.bean.BaseLayerInfo
import com.elrovio.studio.bean.BgLayerInfo
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.FilterLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.Step
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.CenterStrengthEffect
import com.elrovio.studio.effect.DefaultEffect
import com.elrovio.studio.effect.FunctionEffect
import com.elrovio.studio.effect.MakeupEffect
import com.elrovio.studio.effect.BeautyEffect as MosaicEffect
import com.elrovio.studio.effect.SoftFocusEffect
import com.elrovio.studio.effect.StyleEffect
import com.elrovio.studio.effect.CountEffect as TeethCorrectEffect
import com.elrovio.studio.effect.bodyshape.BodyShapeEffect
import com.elrovio.studio.effect.remold.RemoldEffect
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.GsonHolder
import com.elrovio.util.TaskExecutor
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renvozo.library.storage.FileUtils
import app.core.context.AppContext
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList

/**
 * Holds the cache, the save thread and the pending queue; lock guards pendingDrafts, which both
 * callers of enqueueSave and the handler thread touch.
 */
class DraftDataManager {

    // ========================================================================
    // Layer parsing and draft record preparation
    // ========================================================================

    private fun buildPictureRecord(layerInfo: PictureLayerInfo): HashMap<String, String> {
        // Keys are set per effect found, so a later effect of the same kind overwrites an earlier
        // one's values, and a layer with no matching effects yields an empty map.
        val record = HashMap<String, String>()
        for (result in layerInfo.imageResults) {
            when (result) {
                is BodyShapeEffect -> record["\u662f\u5426\u5851\u5f62"] = "\u662f"
                is SoftFocusEffect -> record[SubModuleEnum.DeFocus.statisticName] = "1"
                is MosaicEffect -> record["\u9a6c\u8d5b\u514b"] = "1"
                is FunctionEffect -> {
                    // The record is written only when the effect carries a function; its position
                    // is stored as text.
                    val function = result.function
                    if (function != null) {
                        record["\u80a4\u8272\u6837\u5f0f"] = function.id
                        record["\u80a4\u8272\u6ed1\u7aff\u503c"] = function.position.toString()
                    }
                }
                is RemoldEffect -> record["\u662f\u5426\u5e94\u7528\u9762\u90e8\u91cd\u5851"] = "\u662f"
                is MakeupEffect -> record.putAll(MakeupEffect.HELPER.toMap(result))
                is TeethCorrectEffect -> record["\u7259\u9f7f\u77eb\u6b63\u6548\u679c"] =
                    if (result.firstNonZero != 2) "\u52a0\u5f3a" else "\u81ea\u7136"
                is AutoManualEffect -> {
                    // Sub-module ordinals are mapped to case numbers by the enum lookup table
                    when (SubModuleOrdinalMap.subModuleOrdinals[result.subFunctionEnum.ordinal]) {
                        // Each case writes the first non-zero alpha as the slider value, and
                        // several also add the describeState text; ordinals with no entry in the
                        // lookup table reach else and add nothing.
                        1 -> record["\u4e00\u952e\u7f8e\u989c\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        2 -> {
                            record["\u78e8\u76ae\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u78e8\u76ae\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        3 -> record["\u5300\u80a4\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        4 -> {
                            record["\u53bb\u6cb9\u5149\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u53bb\u6cb9\u5149\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        5 -> {
                            record["\u795b\u75d8\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u795b\u75d8\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        6 -> {
                            record["\u7626\u8138\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u7626\u8138\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        7 -> record["\u4e94\u5b98\u786e\u8ba4\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        8 -> {
                            record["\u773c\u775b\u653e\u5927\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u773c\u775b\u653e\u5927\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        9 -> {
                            record["\u4eae\u773c\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u4eae\u773c\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        10 -> {
                            record["\u9ed1\u773c\u5708\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u9ed1\u773c\u5708\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        11 -> {
                            record["\u7f8e\u767d\u7259\u9f7f\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                            record["\u7f8e\u767d\u7259\u9f7f\u6a21\u5f0f"] = AutoManualEffect.Companion.describeState(result)
                        }
                        12 -> record["\u7f29\u5c0f\u9f3b\u7ffc\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        13 -> {
                            record["\u662f\u5426\u5e94\u7528\u795b\u76b1"] = "\u662f"
                            record["firm_mode"] = AutoManualEffect.Companion.describeState(result)
                            record["\u795b\u76b1\u6ed1\u6746\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        }
                        14 -> record["\u662f\u5426\u5e94\u7528\u6253\u5149"] = "\u662f"
                        15 -> record["AI\u7f8e\u989c\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        16 -> record["\u589e\u5f3a"] = "1"
                        17 -> record["\u6d88\u9664\u7b14"] = "1"
                        18 -> record["\u7f29\u5934\u6ed1\u7aff\u503c"] = AutoManualEffect.Companion.firstNonZeroAlpha(result)
                        else -> {}
                    }
                }
                is CenterStrengthEffect -> record["\u8272\u6563"] = "1"
                is DefaultEffect -> record["is_cutout"] = "1"
                is StyleEffect -> {
                    // A style result adds style_id only when both the selected bean and its id are
                    // non-null.
                    val styleBean = result.selectedBean
                    if (styleBean != null) {
                        val id = styleBean.mId
                        if (id != null) {
                            record["style_id"] = id
                        }
                    }
                }
            }
        }
        return record
    }

    /**
     * Turns one serialized layer object into its concrete class by the integer layerType; it
     * throws if layerType is absent or not a number.
     */
    private fun parseLayerInfo(element: JsonElement): BaseLayerInfo {
        val layerType = element.asJsonObject["layerType"].asInt
        return when (layerType) {
            1 -> GsonHolder.getGson().fromJson(element.toString(), BgLayerInfo::class.java)
            2 -> {
                val info = GsonHolder.getGson().fromJson(element.toString(), StickerLayerInfo::class.java)
                // Gson restores the saved float values, and copying them into the matrix object
                // makes it carry the saved transform again; layer types 3, 4, 7 and the default
                // branch do the same.
                info.drawMatrixBox.matrix.setValues(info.drawMatrixBox.matrixFloat)
                info
            }
            3 -> {
                val info = GsonHolder.getGson().fromJson(element.toString(), DoodleLayerInfo::class.java)
                info.drawMatrixBox.matrix.setValues(info.drawMatrixBox.matrixFloat)
                info
            }
            5 -> {
                val info = GsonHolder.getGson().fromJson(element.toString(), FilterLayerInfo::class.java)
                // The deserialized filter is swapped for the live instance with the same id,
                // carrying over the saved user alpha and beauty alpha; when no filter matches, the
                // deserialized one is kept.
                val filter = NewBeautyFilterManager.getInstance().getFilter(info.filter.filterId)
                if (filter != null) {
                    filter.userAlpha = info.filter.userAlpha
                    filter.alphaInBeauty = info.filter.alphaInBeauty
                    info.filter = filter
                }
                info
            }
            4 -> {
                val info = GsonHolder.getGson().fromJson(element.toString(), TextLayerInfo::class.java)
                info.drawMatrixBox.matrix.setValues(info.drawMatrixBox.matrixFloat)
                info
            }
            // A group's sub-layers are stored as a JSON string of first/second pairs, matching
            // what fillGroupSerializes writes, and are parsed recursively here.
            7 -> {
                val info = GsonHolder.getGson().fromJson(element.toString(), GroupLayerInfo::class.java)
                info.drawMatrixBox.matrix.setValues(info.drawMatrixBox.matrixFloat)
                info.subLayerInfos = ArrayList()
                val serialArray = JsonParser().parse(info.serializeString).asJsonArray
                for (entry in serialArray) {
                    val layerPart = entry.asJsonObject["first"]
                    val layer = parseLayerInfo(layerPart)
                    val matrixJson = entry.asJsonObject["second"].toString()
                    val matrixBox = GsonHolder.getGson().fromJson(matrixJson, MatrixBox::class.java)
                    // Only FocusLayerInfo sub-layers are kept, so an entry of any other layer type
                    // is parsed and then dropped; each kept sub-layer gets a back-reference to its
                    // group and both of its matrices restored.
                    if (layer is FocusLayerInfo) {
                        layer.groupLayerInfo = info
                        layer.drawMatrixBox.matrix.setValues(layer.drawMatrixBox.matrixFloat)
                        matrixBox.matrix.setValues(matrixBox.matrixFloat)
                        info.subLayerInfos.add(Pair(layer, matrixBox))
                    }
                }
                info
            }
            else -> {
                // Every layerType not handled above, including 6, is read as a picture layer with
                // both its draw matrix and its bitmap matrix restored.
                val info = GsonHolder.getGson().fromJson(element.toString(), PictureLayerInfo::class.java)
                info.drawMatrixBox.matrix.setValues(info.drawMatrixBox.matrixFloat)
                info.bitmapMatrixBox.matrix.setValues(info.bitmapMatrixBox.matrixFloat)
                info
            }
        }
    }

    /**
     * Rebuilds one step from its layerInfos array and its extraInfo map; both fields must be
     * present, and extraInfo must be a JSON object whose values can be read as strings.
     */
    private fun parseStep(obj: JsonObject): Step {
        val layerInfos = ArrayList<BaseLayerInfo>()
        val layerInfosArray = obj["layerInfos"].asJsonArray
        val extraInfoMap = HashMap<String, String>()
        val extraInfoObj = obj["extraInfo"] as JsonObject
        for (entry in extraInfoObj.entrySet()) {
            extraInfoMap[entry.key] = entry.value.asString
        }
        for (li in layerInfosArray) {
            val layer = parseLayerInfo(li)
            layerInfos.add(layer)
        }
        val step = Step(layerInfos)
        step.setExtraInfo(extraInfoMap)
        return step
    }

    /**
     * Each picture layer's record map is computed once, before saving; a layer that already has a
     * map keeps it, so later effect changes on that same object are not recomputed.
     */
    private fun fillPictureRecords(draft: DraftData) {
        for (layerInfo in draft.curStep.layerInfos) {
            if (layerInfo is PictureLayerInfo && layerInfo.draftRecordMap == null) {
                layerInfo.draftRecordMap = buildPictureRecord(layerInfo)
            }
        }
        for (step in draft.fwSteps) {
            for (layerInfo in step.layerInfos) {
                if (layerInfo is PictureLayerInfo && layerInfo.draftRecordMap == null) {
                    layerInfo.draftRecordMap = buildPictureRecord(layerInfo)
                }
            }
        }
        for (step in draft.bkSteps) {
            for (layerInfo in step.layerInfos) {
                if (layerInfo is PictureLayerInfo && layerInfo.draftRecordMap == null) {
                    layerInfo.draftRecordMap = buildPictureRecord(layerInfo)
                }
            }
        }
    }

    /**
     * A group's sub-layer pairs are flattened into serializeString before Gson writes the draft; a
     * string that is already set is reused as is, so it must be cleared to reflect new sub-layers.
     */
    private fun fillGroupSerializes(draft: DraftData) {
        for (layerInfo in draft.curStep.layerInfos) {
            if (layerInfo is GroupLayerInfo && layerInfo.serializeString == null) {
                layerInfo.serializeString = GsonHolder.getGson().toJson(layerInfo.subLayerInfos)
            }
        }
        for (step in draft.fwSteps) {
            for (layerInfo in step.layerInfos) {
                if (layerInfo is GroupLayerInfo && layerInfo.serializeString == null) {
                    layerInfo.serializeString = GsonHolder.getGson().toJson(layerInfo.subLayerInfos)
                }
            }
        }
        for (step in draft.bkSteps) {
            for (layerInfo in step.layerInfos) {
                if (layerInfo is GroupLayerInfo && layerInfo.serializeString == null) {
                    layerInfo.serializeString = GsonHolder.getGson().toJson(layerInfo.subLayerInfos)
                }
            }
        }
    }

    // ========================================================================
    // Disk I/O
    // ========================================================================

    private val lock = Any()
    /**
     * Thread and handler exist only if the cache opened in initialize, and handler is then bound
     * to that thread's looper.
     */
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    @Volatile
    private var saving = false
    /**
     * Null until initialize succeeds; every read and write goes through it, and with it null,
     * loadDraft returns null.
     */
    private var diskCache: DiskLruCache? = null
    /**
     * Holds at most one draft, since enqueueSave drops the older entry before adding a new one.
     */
    private val pendingDrafts = LinkedList<DraftData>()
    /**
     * Set before the cache is opened, so a failed open is not retried by calling initialize again.
     */
    private var initialized = false

    /**
     * Passed to DiskLruCache as the app version; a cache written under a different version is
     * discarded on open, so drafts do not survive a version change.
     */
    private val appVersionCode: Int
        get() {
            return try {
                val context = AppContext.getContext()
                val pInfo = context.packageManager.getPackageInfo(AppContext.getContext().packageName, 0)
                pInfo.versionCode
            } catch (e: Exception) {
                // Any failure to read package info falls back to version 1.
                1
            }
        }

    /**
     * The directory is created on each access if it does not yet exist.
     */
    private val draftDir: String
        get() {
            val dirPath = StoragePaths.getSubDir(AppContext.getContext(), "draft_cache")
            if (!FileUtils.exists(dirPath)) {
                FileUtils.mkdirs(dirPath)
            }
            return dirPath
        }

    /**
     * The exact shape Gson writes and loadDraft reads back: curStep, bkSteps and fwSteps.
     */
    @Keep
    data class DraftData(
        val curStep: Step,
        val bkSteps: List<Step>,
        val fwSteps: List<Step>
    )

    /**
     * Returns null when no draft is stored or the cache is not open; a stored draft missing
     * curStep, bkSteps or fwSteps throws instead.
     */
    fun loadDraft(): DraftData? {
        val jsonStr = readDraftJson()
        if (jsonStr != null) {
            val draftObj = JsonParser().parse(jsonStr).asJsonObject
            val curStepObj = draftObj["curStep"].asJsonObject
            val curStep = parseStep(curStepObj)

            val bkSteps = ArrayList<Step>()
            // Steps are appended in stored order, so both lists come back in the order they were
            // saved.
            val bkStepsObj = draftObj["bkSteps"].asJsonArray
            for (stepElement in bkStepsObj) {
                val stepObj = stepElement.asJsonObject
                val step = parseStep(stepObj)
                bkSteps.add(step)
            }

            val fwSteps = ArrayList<Step>()
            val fwStepsObj = draftObj["fwSteps"].asJsonArray
            for (stepElement in fwStepsObj) {
                val stepObj = stepElement.asJsonObject
                val step = parseStep(stepObj)
                fwSteps.add(step)
            }

            return DraftData(curStep, bkSteps, fwSteps)
        }
        return null
    }

    /**
     * Reads value index 0 of the draft entry as UTF-8 text.
     */
    private fun readDraftJson(): String? {
        // A missing cache or a missing entry both give null.
        val snapshot = diskCache?.get(DRAFT_DATA_KEY) ?: return null
        var input: InputStream? = null
        var jsonStr: String? = null
        try {
            // On a read error the entry is removed, so the next load finds no draft rather than
            // failing again.
            input = snapshot.getInputStream(0)
            jsonStr = input?.readBytes()?.let { String(it, Charsets.UTF_8) }
        } catch (e: Exception) {
            jsonStr = null
            // Unreadable draft data is dropped from the cache
            diskCache?.remove(DRAFT_DATA_KEY)
        } finally {
            input?.close()
        }
        return jsonStr
    }

    /**
     * Opens a 2 MB cache in the draft directory and starts the save thread; a failed open is
     * swallowed and leaves saving disabled.
     */
    fun initialize() {
        if (!initialized) {
            initialized = true
            try {
                // 2 MB cache, one value per entry
                diskCache = DiskLruCache.open(File(draftDir), appVersionCode, 1, 2097152L)
            } catch (e: Exception) {
            }
            // No thread or handler is created without a cache, so enqueueSave then queues drafts
            // that are never written.
            if (diskCache != null) {
                thread = HandlerThread("DraftData-Save")
                thread!!.start()
                handler = DraftHandler(thread!!.looper)
            }
        }
    }

    /**
     * HandlerThread.quit drops messages still queued, so a pending save may be lost; after the
     * cache closes, writeDraftJson returns early.
     */
    fun close() {
        if (thread != null) {
            thread!!.quit()
        }
        if (diskCache != null) {
            diskCache!!.close()
        }
    }

    /**
     * May be called from any thread; only the newest draft is kept, so quick repeated saves
     * collapse into one write.
     */
    fun enqueueSave(draftData: DraftData) {
        synchronized(lock) {
            if (pendingDrafts.size > 0) {
                pendingDrafts.removeFirst()
            }
            pendingDrafts.addLast(draftData)
            // Message 1 only wakes the handler, which takes whatever is queued; several messages
            // can arrive while just one draft waits, and the extra ones find the queue empty.
            handler?.sendEmptyMessage(1)
        }
    }

    /**
     * Runs on the save thread, so field filling, serialization and disk writes stay off the
     * caller's thread.
     */
    inner class DraftHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            var draftData: DraftData? = null
            // The lock is held only to take the draft, so enqueueSave is not blocked during
            // serialization or disk I/O.
            synchronized(lock) {
                draftData = pendingDrafts.pollFirst()
            }
            // Derived fields must be filled before toJson, or group sub-layers and picture records
            // would be missing from the saved JSON.
            if (draftData != null) {
                fillGroupSerializes(draftData!!)
                fillPictureRecords(draftData!!)
            }
            if (draftData != null) {
                val draftJsonStr = GsonHolder.getGson().toJson(draftData)
                writeDraftJson(draftJsonStr)
            }
        }
    }

    /**
     * Writes the whole draft as the single value of DRAFT_DATA_KEY, replacing the previous draft
     * on commit.
     */
    private fun writeDraftJson(jsonStr: String) {
        // Returns early once close has shut the cache; with no cache at all, the null-safe calls
        // below do nothing.
        if (diskCache != null && diskCache!!.isClosed) return
        var os: OutputStream? = null
        var edit: DiskLruCache.Editor? = null
        try {
            // DiskLruCache returns null while another edit of this key is open, and the null-safe
            // calls then skip the write.
            edit = diskCache?.edit(DRAFT_DATA_KEY)
            os = edit?.newOutputStream(0)
            os?.write(jsonStr.toByteArray(Charsets.UTF_8))
            // Commit makes the new value visible to readers; until then, the previous draft stays
            // readable.
            edit?.commit()
        } catch (e: Exception) {
            // Aborting releases the edit so a later save can open the key again, and the previous
            // committed draft remains.
            if (edit != null) {
                edit.abort()
            }
        } finally {
            os?.close()
        }
        saving = false
    }

    companion object {
        /**
         * The single cache key that holds every saved draft; DiskLruCache keys allow only
         * lowercase letters, digits, underscores and hyphens.
         */
        const val DRAFT_DATA_KEY = "studio_draft_data"

        /**
         * Runs the clearing task on the shared task executor, so it returns before the cache is
         * cleared.
         */
        fun clearDrafts() {
            TaskExecutor.execute(ClearDraftCacheTask("CLEAR_DRAFT_DATA"))
        }
    }
}
