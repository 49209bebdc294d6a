/*
 * Holds the ordered layers of one picture being edited, plus what is kept alongside them: a cache
 * of decoded bitmaps and face detection results keyed by each layer's parentKey, the selected
 * layer, a group being assembled from several layers, and whether any layer needs pro. Editing
 * methods change the top-level list and then tell the registered LayerCallback listeners. In that
 * list a background is kept at index 0, and an applied GroupLayerInfo stands in for its members.
 * Selection changes reach the listeners through runnables passed to MainThread2.runOnMainThread.
 * resetDataSource swaps in a whole new list and rebuilds the cache, reusing decoded bitmaps and
 * face results where the texture path and data version still match, while buildStatistics walks
 * the same list, groups included, to fill a map of statistic keys.
 */
package com.elrovio.studio.bean

import android.graphics.Bitmap
import android.text.TextUtils
import com.elrovio.easyeditor.entity.CropEnum
import com.elrovio.studio.BitmapFrameHolder
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.doodle.DoodleSelection
import com.elrovio.studio.effect.ArEffect
import com.elrovio.studio.effect.AutoManualEffect
import com.elrovio.studio.effect.BeautyEffect
import com.elrovio.studio.effect.CenterStrengthEffect
import com.elrovio.studio.effect.CountEffect
import com.elrovio.studio.effect.DefaultEffect
import com.elrovio.studio.effect.FunctionEffect
import com.elrovio.studio.effect.MakeupEffect
import com.elrovio.studio.effect.SoftFocusEffect
import com.elrovio.studio.effect.StyleEffect
import com.elrovio.studio.effect.bodyshape.BodyShapeEffect
import com.elrovio.studio.effect.remold.RemoldEffect
import com.elrovio.studio.formula.JsFormula
import com.elrovio.studio.layer.BaseLayer
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.util.MainThread2
import com.elrovio.util.BitmapUtils
import com.elrovio.util.safeGet
import com.elrovio.util.swap
import com.renvozo.library.device2.DeviceUtils
import app.settings.PictureQualityPrefs
import app.core.context.AppContext
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

class LayerManager {

    companion object {
        /**
         * Upper bound checked by isLayerLimitReached against countLayers, which counts each group
         * member separately and never counts the background.
         */
        const val MAX_LAYERS = 24
    }

    /**
     * Told the pro state by addLayer (only when it turns on), by removeLayer and resetDataSource
     * (only on a change), and by updateProState.
     */
    var proListener: ((hasPro: Boolean) -> Unit)? = null

    /**
     * Iterated without a lock. addLayer, removeLayer, toggleGroupMember, setGroup, clearGroup and
     * copyLayer notify on the caller's thread, while selection changes notify from inside the
     * runnable handed to MainThread2.runOnMainThread.
     */
    private val listeners = LinkedList<LayerCallback>()

    fun addLayerCallback(listener: LayerCallback) {
        listeners.add(listener)
    }

    /**
     * Read only by adjustDrawMatrix, for its scales, canvas size and viewport, so it must be set
     * before copyLayer is called; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layer: BaseLayer

    /**
     * Canvas width, filled once by addLayer from the first picture layer and not reset afterwards,
     * even if that layer is removed.
     */
    var width = 0

    var height = 0

    /**
     * Top-level layers in stacking order; an applied group appears here once and its members live
     * in its subLayerInfos. The copy-on-write list lets a loop keep its snapshot while another
     * method changes the list.
     */
    var layerInfos = CopyOnWriteArrayList<BaseLayerInfo>()

    /**
     * Decoded picture and face data per picture layer, keyed by parentKey. resetDataSource
     * replaces the whole map, so a reference to the old map stops seeing changes after that call.
     */
    var cacheMap = ConcurrentHashMap<String, FaceDetectState>()

    /**
     * The group being assembled by toggleGroupMember or produced by copyLayer, not yet applied.
     * applyGroup moves it into layerInfos and clearGroup drops it.
     */
    var groupLayerInfo: GroupLayerInfo? = null

    /**
     * addLayer can only set this to true; removeLayer, resetDataSource and updateProState
     * recompute it from the top-level list.
     */
    var hasPro = false

    /**
     * Strokes not held in any DoodleLayerInfo; buildStatistics counts them together with the
     * doodle layers' strokes.
     */
    var doodles: List<DoodleSelection>? = null

    /**
     * Assigned only inside updateFocusLayer's runnable, so it changes when that runnable runs,
     * together with the onLayerSelected calls.
     */
    var focusLayerInfo: BaseLayerInfo? = null

    /**
     * Called with no argument, it sends the current selection to the listeners again.
     */
    fun updateFocusLayer(layerInfo: BaseLayerInfo? = focusLayerInfo) {
        MainThread2.runOnMainThread(Runnable {
            focusLayerInfo = layerInfo
            listeners.forEach {
                it.onLayerSelected(layerInfo)
            }
        })
    }

    /** The layer list was replaced or changed as a whole: the listeners rebuild from it, on the main thread. */
    fun notifyLayersChanged() {
        MainThread2.runOnMainThread(Runnable {
            listeners.forEach {
                it.onReset()
            }
        })
    }

    /**
     * Searches top-level layers and the members of applied groups without stopping at a match, so
     * the last match in list order wins; a member beats its own group when both share the key.
     */
    fun focusByParentKey(parentKey: String?) {
        MainThread2.runOnMainThread(Runnable {
            var target: BaseLayerInfo? = null
            // A null or empty key finds nothing, which clears the selection.
            if (!TextUtils.isEmpty(parentKey)) {
                layerInfos.forEach {
                    if (it.parentKey == parentKey) {
                        target = it
                    }

                    if (it is GroupLayerInfo) {
                        it.subLayerInfos.forEach { pair ->
                            if (pair.first.parentKey == parentKey) {
                                target = pair.first
                            }
                        }
                    }
                }
            }

            // Focus goes through updateFocusLayer so that focusLayerInfo and the listeners change
            // together.
            updateFocusLayer(target)
        })
    }

    /**
     * Replaces the order wholesale, without touching the cache or the pro flag and without telling
     * any listener. The list passed in must hold every layer, since anything left out is dropped.
     */
    fun sortLayers(list: List<BaseLayerInfo>) {
        layerInfos.clear()
        layerInfos.addAll(list)
    }

    fun toggleGroupMember(info: FocusLayerInfo) {
        // Works only while a group is being assembled; with no pending group the call does
        // nothing.
        val group = groupLayerInfo ?: return
        if (group.contains(info)) {
            group.remove(info)
            listeners.forEach {
                it.onFocusLayerUngrouped(info, group)
            }
            // Taking out the last member abandons the pending group, and clearGroup then resets
            // the listeners and clears the selection.
            if (group.subLayerInfos.isEmpty()) {
                clearGroup()
            }
        } else {
            group.insert(info)
            group.sortByLayerChain(layerInfos)
            listeners.forEach {
                it.onFocusLayerGrouped(info, group)
            }
        }

        // Selection follows the group's size: one member selects that member and several select
        // the group. An empty group was already cleared above.
        if (group.subLayerInfos.size == 1) {
            val pair = group.subLayerInfos.first()
            updateFocusLayer(pair.first)
        } else if (group.subLayerInfos.size > 1) {
            updateFocusLayer(group)
        }
    }

    /**
     * Index -1, or any index at or past the end, appends; a background ignores the index entirely.
     */
    fun addLayer(info: BaseLayerInfo, index: Int = -1, needUpdatePro: Boolean = true) {
        // Only one background sits at slot 0, and one already there is replaced, e.g. adding one
        // to [Bg, Picture] gives [newBg, Picture].
        if (info is BgLayerInfo) {
            if (layerInfos.isNotEmpty() && layerInfos[0] is BgLayerInfo) {
                layerInfos.removeAt(0)
            }
            layerInfos.add(0, info)
        } else if (index != -1 && index < layerInfos.size) {
            layerInfos.add(index, info)
        } else {
            layerInfos.add(info)
        }
        // Canvas size is taken once from the first picture layer found, which may sit inside a
        // group. The size stays zero until a picture layer exists.
        if (width == 0 || height == 0) {
            findFirstPictureLayer()?.let {
                width = it.width
                height = it.height
            }
        }
        // With needUpdatePro false the flag and listener are left alone. Otherwise the flag can
        // only turn on here; turning it off is left to removeLayer and updateProState.
        if (needUpdatePro && info.isNeedPro()) {
            hasPro = true
            proListener?.invoke(true)
        }
        // Listeners hear of the addition only after the list, canvas size and pro flag are
        // updated.
        listeners.forEach {
            it.onLayerAdded(info)
        }
    }

    fun removeLayer(info: BaseLayerInfo) {
        // When info is the pending group, all its members leave the top-level list and the pending
        // group is dropped.
        val isGroup = groupLayerInfo == info
        if (isGroup) {
            (info as GroupLayerInfo).subLayerInfos.forEach {
                layerInfos.remove(it.first)
            }
            clearGroup()
        } else {
            // A member of an applied group is taken out of that group only, because layerInfos
            // holds the group, not the member.
            if (info is FocusLayerInfo && info.groupLayerInfo != null) {
                (info.groupLayerInfo)?.let {
                    val index = it.indexOf(info)
                    it.remove(info)
                    if (focusLayerInfo == info) {
                        // Focus moves to the member just below the removed one, or to the new
                        // first member if it was at index 0; e.g. removing index 2 focuses index
                        // 1.
                        val layerInfoPair = it.subLayerInfos.safeGet(Math.max(index - 1, 0))
                        updateFocusLayer(layerInfoPair?.first)
                    }
                    // A group left with one member is dissolved: that member returns to the top
                    // level in the group's place and gets the focus.
                    if (it.subLayerInfos.size < 2) {
                        ungroup(it)
                        updateFocusLayer(it.subLayerInfos.first().first)
                    }
                }
            } else {
                // A top-level layer that belongs to the pending group ends that group first.
                if (groupLayerInfo?.contains(info) == true) {
                    clearGroup()
                }
                layerInfos.remove(info)
                // Focus is dropped when it was on this layer or on a member of this removed group.
                if (focusLayerInfo == info) {
                    updateFocusLayer(null)
                } else if ((focusLayerInfo as? FocusLayerInfo)?.groupLayerInfo == info) {
                    updateFocusLayer(null)
                }
            }
        }
        // Every removal path ends with onLayerUpdated, passing the removed layer.
        listeners.forEach {
            it.onLayerUpdated(info)
        }
        // The pro flag is recomputed only when the removed layer needed pro, scanning the
        // top-level entries.
        if (hasPro && info.isNeedPro()) {
            hasPro = layerInfos.any {
                it.isNeedPro()
            }
            proListener?.invoke(hasPro)
        }
    }

    /**
     * Reads slot 0 only, which holds the background when there is one; any other kind of layer
     * there gives 0.
     */
    fun getFirstLayerWidth(): Int {
        if (layerInfos.size == 0) {
            return 0
        }
        val baseLayerInfo = layerInfos[0]
        return when (baseLayerInfo) {
            is PictureLayerInfo -> baseLayerInfo.width
            is BgLayerInfo -> baseLayerInfo.width
            else -> 0
        }
    }

    fun getFirstLayerHeight(): Int {
        if (layerInfos.size == 0) {
            return 0
        }
        val baseLayerInfo = layerInfos[0]
        return when (baseLayerInfo) {
            is PictureLayerInfo -> baseLayerInfo.height
            is BgLayerInfo -> baseLayerInfo.height
            else -> 0
        }
    }

    fun getDefaultSize(): Int {
        // 默认尺寸
        var defaultSize = maxOf(getFirstLayerWidth(), getFirstLayerHeight())
        // A zero means there is no usable first layer, so the picture size from
        // PictureQualityPrefs is used; e.g. a first layer of 1080x1920 gives 1920.
        if (defaultSize == 0) {
            defaultSize = PictureQualityPrefs.getPictureSize(AppContext.getContext())
        }
        return defaultSize
    }

    /** The decoded bitmap and face state kept for the layer (by its parent key), if any. */
    fun findLayerData(layerInfo: BaseLayerInfo?): FaceDetectState? {
        return layerInfo?.let { cacheMap[it.parentKey] }
    }

    /**
     * Installs a whole new layer list and rebuilds the cache for every picture layer in it, group
     * members included, dropping entries for layers not in the list. Listeners are not told here;
     * notifyLayersChanged does that.
     */
    fun resetDataSource(list: List<BaseLayerInfo>) {
        // A plain copy, so entries can be taken out of it while the new map is filled.
        val oldCacheMap = HashMap(cacheMap)
        val newCacheMap = ConcurrentHashMap<String, FaceDetectState>()
        val flat = flattenLayers(list)
        flat.filterIsInstance<PictureLayerInfo>().forEach {
            val oldCache = oldCacheMap.remove(it.parentKey)
            // An entry decoded from the same texture path is reused as it is; otherwise the
            // texture is decoded again.
            if (oldCache?.sourceKey != it.texturePath) {
                val cacheKey = it.parentKey
                val cacheModel = FaceDetectState()
                val bitmap = BitmapUtils.INSTANCE.decodeBitmap(it.texturePath)
                // If decoding fails, the layer still gets an entry, with nothing in it.
                if (bitmap != null) {
                    cacheModel.sourceKey = it.texturePath
                    cacheModel.snapshot = BitmapFrameHolder(bitmap)
                    // The chosen face index carries over to the new bitmap.
                    cacheModel.faceIndex = oldCache?.faceIndex ?: 0
                    val dataMode = it.dataVersion
                    // Faces are detected again only for a new layer or when its dataVersion
                    // differs from the version stored with the old entry; e.g. an old mode of 3
                    // with dataVersion 3 reuses the old result, while dataVersion 4 runs
                    // detectFace.
                    cacheModel.detectResult = if (oldCache == null || dataMode != oldCache.mode) {
                        cacheModel.detectFace(bitmap)
                    } else {
                        oldCache.detectResult
                    }
                    cacheModel.mode = it.dataVersion
                }
                newCacheMap[cacheKey] = cacheModel
            } else {
                newCacheMap[it.parentKey] = oldCache
            }
        }
        // The map is swapped as one reference after all decoding is done, so readers see either
        // the old entries or the full new set.
        cacheMap = newCacheMap
        layerInfos.clear()
        layerInfos.addAll(list)
        val lastPro = hasPro
        hasPro = layerInfos.any {
            it.isNeedPro()
        }
        // The listener hears only a change of state.
        if (lastPro != hasPro) {
            proListener?.invoke(hasPro)
        }
    }

    /**
     * Flattens one level: each group is replaced by its members in group order, e.g. [Bg, Group(A,
     * B), T] gives [Bg, A, B, T].
     */
    fun flattenLayers(list: List<BaseLayerInfo> = layerInfos): List<BaseLayerInfo> {
        val cache = arrayListOf<BaseLayerInfo>()
        list.forEach {
            if (it is GroupLayerInfo) {
                it.subLayerInfos.forEach { pair ->
                    cache.add(pair.first)
                }
            } else {
                cache.add(it)
            }
        }
        return cache
    }

    /**
     * Sets the copied layer's draw matrix to the source's, shifted on both axes by 10dp turned
     * into layer units. For example, with 10dp at 30px, totalScale 2 and an initial canvas scale
     * of 1.5, the shift is 10 units.
     */
    private fun adjustDrawMatrix(box: MatrixBox, info: FocusLayerInfo) {
        val offset = DeviceUtils.dpToPx(10.0f)
        val copy = MatrixBox(box)
        val point = floatArrayOf(info.width / 2.0f, info.height / 2.0f)
        var x = offset / layer.totalScale
        x /= layer.canvasInitMatrix.scale
        info.drawMatrixBox.set(copy.matrix)
        info.drawMatrixBox.postTranslate(x, x)
        info.drawMatrixBox.matrix.mapPoints(point)
        layer.canvasInitMatrix.matrix.mapPoints(point)
        if (layer.viewPortRectF.contains(point[0], point[1])) {
            copy.postTranslate(offset, offset)
        } else if (point[1] - layer.viewPortBottom > point[0] - layer.viewPortRight) {
            copy.postTranslate(offset, -offset)
        } else {
            copy.postTranslate(-offset, offset)
        }
        info.onUpdateMatrix(layer.canvasWidth.roundToInt(), layer.canvasHeight.roundToInt())
    }

    /**
     * Counts what the user sees as layers: each group member counts and the background never does;
     * e.g. [Bg, Picture, Group(3), Text] gives 5.
     */
    fun countLayers(): Int {
        return layerInfos.sumOf {
            when (it) {
                is GroupLayerInfo -> {
                    it.subLayerInfos.size
                }
                is BgLayerInfo -> {
                    0
                }
                else -> {
                    1
                }
            }
        }
    }

    fun isLayerLimitReached(): Boolean {
        return countLayers() >= MAX_LAYERS
    }

    /**
     * Puts the group's members back into the top-level list at the group's index, in group order,
     * and clears their group link. No listener is told.
     */
    fun ungroup(info: GroupLayerInfo) {
        var insertIndex = layerInfos.indexOf(info)
        layerInfos.remove(info)
        info.subLayerInfos.forEach {
            layerInfos.add(insertIndex, it.first)
            (it.first as FocusLayerInfo).groupLayerInfo = null
            insertIndex++
        }
        info.isGroup = false
    }

    /**
     * Turns the pending group into an applied one. The members leave the list and the group goes
     * where the last member stood, counted after the earlier members were removed; e.g. [Bg, A, B,
     * C] with members A and C gives [Bg, B, Group].
     */
    fun applyGroup(info: GroupLayerInfo? = groupLayerInfo) {
        info ?: return
        var insertPosition = 0
        info.subLayerInfos.mapIndexed { index, pair ->
            if (index == info.subLayerInfos.size - 1) {
                insertPosition = layerInfos.indexOf(pair.first)
            }
            (pair.first as FocusLayerInfo).groupLayerInfo = info
            layerInfos.remove(pair.first)
        }
        info.isGroup = true
        layerInfos.add(insertPosition, info)
        // The pending slot is emptied after applying, which also resets the listeners and clears
        // the selection.
        clearGroup()
    }

    /**
     * Returns a copy placed just above the original in whichever list holds it. Its draw matrix is
     * offset by adjustDrawMatrix, and its picture cache is shared from the original.
     */
    fun copyLayer(info: FocusLayerInfo): FocusLayerInfo {
        val copy = info.copy(false)
        adjustDrawMatrix(info.drawMatrixBox, copy)
        // Copying the pending group puts a copy of each member into the top-level list right above
        // the original's last member, e.g. originals at 2 and 4 give copies at 5 and 6. The copy
        // then becomes the new pending group.
        if (groupLayerInfo == info) {
            val group = info as GroupLayerInfo
            var insertPosition = layerInfos.indexOf(group.subLayerInfos.last().first)
            (copy as GroupLayerInfo).subLayerInfos.forEachIndexed { index, layerInfo ->
                val old = layerInfo.first as FocusLayerInfo
                // Members are paired by position: the copy's member at index i came from the
                // original's member at index i.
                val source = group.subLayerInfos[index].first as FocusLayerInfo
                addLayer(old, ++insertPosition)
                if (old is PictureLayerInfo && source is PictureLayerInfo) {
                    copyPictureCache(old, source)
                }
            }
            // setGroup also sends onGroupChanged for the copied group.
            groupLayerInfo = copy
            setGroup(copy)
        } else if (info.groupLayerInfo != null) {
            info.groupLayerInfo?.apply {
                val index = subLayerInfos.indexOf(getLayerInfoPair(info))
                insert(copy, index + 1)
                listeners.forEach {
                    it.onLayerAdded(copy)
                }
                updateFocusLayer(copy)
            }
        } else {
            // A top-level layer gets its copy at the next index; for an applied group, the
            // members' caches are copied by position.
            addLayer(copy, layerInfos.indexOf(info) + 1)
            if (info is GroupLayerInfo) {
                info.subLayerInfos.forEachIndexed { index, layerInfo ->
                    if (layerInfo.first is PictureLayerInfo) {
                        copyPictureCache(
                            (copy as GroupLayerInfo).subLayerInfos[index].first as PictureLayerInfo,
                            layerInfo.first as PictureLayerInfo
                        )
                    }
                }
            }
        }
        if (copy is PictureLayerInfo && info is PictureLayerInfo) {
            copyPictureCache(copy, info)
        }
        return copy
    }

    /**
     * The new entry, keyed by the target's parentKey, reuses the source's decoded snapshot and
     * face result instead of decoding again; mode is not carried over. Nothing is stored when the
     * source has no entry.
     */
    private fun copyPictureCache(target: PictureLayerInfo, source: PictureLayerInfo) {
        val cacheModel = getCacheByInfo(source) ?: return
        val cacheKey = target.parentKey
        val newCache = FaceDetectState()
        newCache.sourceKey = target.texturePath
        newCache.snapshot = cacheModel.snapshot
        newCache.detectResult = cacheModel.detectResult
        newCache.faceIndex = cacheModel.faceIndex
        cacheMap[cacheKey] = newCache
    }

    /**
     * With no argument a fresh empty group is made, sized from the first layer; listeners hear
     * onGroupChanged in either case.
     */
    fun setGroup(info: GroupLayerInfo? = null) {
        this.groupLayerInfo = info
        if (this.groupLayerInfo == null) {
            this.groupLayerInfo =
                GroupLayerInfo(getFirstLayerWidth(), getFirstLayerHeight())
        }
        listeners.forEach {
            it.onGroupChanged(groupLayerInfo!!)
        }
    }

    /**
     * Drops the pending group only; applied groups in layerInfos stay.
     */
    fun clearGroup() {
        this.groupLayerInfo = null
        listeners.forEach {
            it.onReset()
        }
        updateFocusLayer(null)
    }

    /**
     * Replaces the layer's entry and returns the previous one, or null if there was none. A null
     * bitmap stores an empty entry.
     */
    fun updateCache(info: PictureLayerInfo, bitmap: Bitmap? = null, updateFace: Boolean): FaceDetectState? {
        val oldCache = cacheMap[info.parentKey]
        val cacheKey = info.parentKey
        val cacheModel = FaceDetectState()
        if (bitmap != null) {
            cacheModel.sourceKey = info.texturePath
            cacheModel.snapshot = BitmapFrameHolder(bitmap)
            cacheModel.mode = oldCache?.mode ?: 0
            cacheModel.faceIndex = oldCache?.faceIndex ?: 0
            // Fresh detection bumps the stored version and writes it to dataVersion, so a later
            // resetDataSource sees matching versions and keeps this result; e.g. an old mode of 2
            // becomes 3 on both.
            if (updateFace) {
                cacheModel.detectResult = cacheModel.detectFace(bitmap)
                info.dataVersion = ++cacheModel.mode
            } else {
                // Otherwise the old result and version are kept for the new bitmap.
                cacheModel.detectResult = oldCache?.detectResult
            }
        }
        cacheMap[cacheKey] = cacheModel
        return oldCache
    }

    /**
     * Non-groups match on exact class only, so a subclass of targetLayerCls counts 0.
     */
    fun countLayerInfo(info: BaseLayerInfo, targetLayerCls: Class<out BaseLayerInfo>): Int {
        return if (info is GroupLayerInfo) {
            info.getLayerInfoCount(targetLayerCls)
        } else {
            if (info.javaClass == targetLayerCls) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Exact-class count over top-level layers and group members. A group itself is never counted,
     * only its members.
     */
    fun countLayersOfClass(cls: Class<out BaseLayerInfo>): Int {
        return layerInfos.sumOf {
            when (it) {
                is GroupLayerInfo -> {
                    var count = 0
                    it.subLayerInfos.forEach { pair ->
                        if (pair.first::class.java == cls) {
                            count++
                        }
                    }
                    count
                }
                else -> {
                    if (it::class.java == cls) 1 else 0
                }
            }
        }
    }

    fun countPictureLayers(): Int = countLayersOfClass(PictureLayerInfo::class.java)

    fun getCacheByInfo(info: PictureLayerInfo?): FaceDetectState? {
        return info?.let {
            cacheMap[info.parentKey]
        }
    }

    /**
     * Counts top-level entries: with a background, everything else; without one, everything but
     * pictures. A count above one gives true, e.g. [Bg, Picture, Text] counts 2.
     */
    fun hasMultipleExtraLayers(): Boolean {
        return findBackgroundLayer()?.let {
            layerInfos.count { layer ->
                layer !is BgLayerInfo
            }
        } ?: layerInfos.count { layer ->
            layer !is PictureLayerInfo
        } > 1
    }

    /**
     * Counts top-level focus layers that are not groups, so an applied group and its members add
     * nothing. The bar is more than 1 with a background and more than 2 without.
     */
    fun hasMultipleFocusLayers(): Boolean {
        return findBackgroundLayer()?.let {
            layerInfos.filterIsInstance<FocusLayerInfo>()
                .count { layer ->
                    layer !is GroupLayerInfo
                } > 1
        } ?: (layerInfos.filterIsInstance<FocusLayerInfo>()
            .count { layer ->
                layer !is GroupLayerInfo
            } > 2)
    }

    /**
     * Returns the first layer of exact class PictureLayerInfo with fromUser set, in list order,
     * checking a group's members where the group stands.
     */
    fun findUserPicture(): PictureLayerInfo? {
        layerInfos.forEach {
            if (it is GroupLayerInfo) {
                it.subLayerInfos.forEach { pair ->
                    if (pair.first.javaClass == PictureLayerInfo::class.java && (pair.first as PictureLayerInfo).fromUser) {
                        return pair.first as PictureLayerInfo
                    }
                }
            } else {
                if (it.javaClass == PictureLayerInfo::class.java && (it as PictureLayerInfo).fromUser) {
                    return it as PictureLayerInfo
                }
            }
        }
        return null
    }

    /**
     * Uses the same exact-class and fromUser rule as findUserPicture, counting every match.
     */
    fun countUserPictures(): Int {
        var count = 0
        layerInfos.forEach {
            if (it is GroupLayerInfo) {
                it.subLayerInfos.forEach { pair ->
                    if (pair.first.javaClass == PictureLayerInfo::class.java && (pair.first as PictureLayerInfo).fromUser) {
                        count++
                    }
                }
            } else {
                if (it.javaClass == PictureLayerInfo::class.java && (it as PictureLayerInfo).fromUser) {
                    count++
                }
            }
        }
        return count
    }

    fun hasAnyProLayer(): Boolean {
        return layerInfos.any {
            it.isNeedPro()
        }
    }

    /**
     * An explicit state is stored and always sent, even if unchanged; with null the state is
     * recomputed and sent only on a change.
     */
    fun updateProState(state: Boolean? = null) {
        if (state != null) {
            hasPro = state
            proListener?.invoke(state)
        } else {
            val lastState = hasAnyProLayer()
            if (hasPro != lastState) {
                hasPro = lastState
                proListener?.invoke(lastState)
            }
        }
    }

    /**
     * Finds the first background anywhere in the top-level list, not only at slot 0.
     */
    fun findBackgroundLayer(): BgLayerInfo? {
        return layerInfos.firstOrNull {
            it is BgLayerInfo
        } as? BgLayerInfo
    }

    /**
     * Text layers in groups are placed too, and their group's size and position are refreshed
     * after each one.
     */
    fun updateTextLocations(layerWidth: Int, layerHeight: Int) {
        layerInfos.forEach {
            if (it is TextLayerInfo) {
                it.updateLocationWithLayerNode(layerWidth, layerHeight)
            } else if (it is GroupLayerInfo) {
                it.subLayerInfos.forEach { layerInfo ->
                    val textLayerInfo = layerInfo.first as? TextLayerInfo
                    textLayerInfo?.apply {
                        textLayerInfo.updateLocationWithLayerNode(layerWidth, layerHeight)
                        it.refreshGroupSizeAndPosition()
                    }
                }
            }
        }
    }

    /**
     * Top-level filter layers only; group members are not searched.
     */
    fun getFilterLayers(): List<FilterLayerInfo> {
        return layerInfos.filterIsInstance<FilterLayerInfo>()
    }

    /**
     * Checks in list order, looking at a group's members in place of the group; addLayer takes its
     * canvas size from this.
     */
    fun findFirstPictureLayer(): PictureLayerInfo? {
        layerInfos.forEach {
            if (it is PictureLayerInfo) {
                return it
            } else if (it is GroupLayerInfo) {
                it.subLayerInfos.forEach { pair ->
                    if (pair.first is PictureLayerInfo) {
                        return pair.first as PictureLayerInfo
                    }
                }
            }
        }
        return null
    }

    /**
     * Within a group, the member swaps with the one before it. At top level the target index is
     * floored at 1, so nothing is swapped into slot 0 (e.g. index 1 swaps with itself).
     */
    fun moveDown(info: BaseLayerInfo) {
        if (info is FocusLayerInfo && info.groupLayerInfo != null) {
            info.groupLayerInfo?.apply {
                val pair = getLayerInfoPair(info) ?: return@apply
                val indexOf = subLayerInfos.indexOf(pair)
                subLayerInfos.swap(indexOf, indexOf - 1)
            }
        } else {
            val indexOf = layerInfos.indexOf(info)
            layerInfos.swap(indexOf, maxOf(indexOf - 1, 1))
        }
    }

    /**
     * Moves the layer to the end of whichever list holds it; a layer not in layerInfos is left
     * alone.
     */
    fun moveToTop(info: BaseLayerInfo) {
        if (info is FocusLayerInfo && info.groupLayerInfo != null) {
            info.groupLayerInfo?.apply {
                val pair = getLayerInfoPair(info) ?: return@apply
                subLayerInfos.remove(pair)
                subLayerInfos.add(pair)
            }
        } else {
            val layerInfo = layerInfos.firstOrNull {
                it == info
            }
            layerInfo?.apply {
                layerInfos.remove(this)
                layerInfos.add(this)
            }
        }
    }

    /**
     * Swaps with the next entry, in the group or in the top-level list.
     */
    fun moveUp(info: BaseLayerInfo) {
        if (info is FocusLayerInfo && info.groupLayerInfo != null) {
            info.groupLayerInfo?.apply {
                val pair = getLayerInfoPair(info) ?: return@apply
                var indexOf = subLayerInfos.indexOf(pair)
                subLayerInfos.swap(indexOf, indexOf + 1)
            }
        } else {
            val indexOf = layerInfos.indexOf(info)
            layerInfos.swap(indexOf, indexOf + 1)
        }
    }

    /**
     * Within a group the member goes to index 0; at top level it goes to index 1, keeping slot 0
     * for the background.
     */
    fun moveToBottom(info: BaseLayerInfo) {
        if (info is FocusLayerInfo && info.groupLayerInfo != null) {
            info.groupLayerInfo?.apply {
                val pair = getLayerInfoPair(info) ?: return@apply
                subLayerInfos.remove(pair)
                subLayerInfos.add(0, pair)
            }
        } else {
            val layerInfo = layerInfos.firstOrNull {
                it == info
            }
            layerInfo?.apply {
                layerInfos.remove(this)
                layerInfos.add(1, this)
            }
        }
    }

    /**
     * Unlike countLayers, the background counts here; e.g. [Bg, Picture] gives true.
     */
    fun hasMultipleLayers(): Boolean {
        return layerInfos.sumOf {
            when (it) {
                is GroupLayerInfo -> {
                    it.subLayerInfos.size
                }
                else -> {
                    1
                }
            }
        } > 1
    }

    /**
     * Builds a map of statistic keys from the current layers, mostly leaving out what came from
     * the given formula. Keys set by one picture are overwritten by later pictures.
     */
    fun buildStatistics(formula: JsFormula? = null, step: Step? = null) = HashMap<String, String>(64).apply {
        findBackgroundLayer()?.let { bg ->
            bg.backgroundTexture?.let {
                // A background texture from a formula still counts when the formula's products
                // list its id.
                if (!bg.isFromFormula || formula?.productsInfo?.find { product ->
                        product.m_id == it.id
                    } != null
                ) {
                    it
                } else {
                    null
                }
            }?.let {
                this@apply["background_texture"] = it.id
            }
            bg.cropEnum.let {
                // A formula crop is left out only when it matches the crop name stored in the
                // step's extra info.
                val cropETarget = step?.getExtraInfo("FormulaBgCropEnum")
                if (!bg.isFromFormula || it.statisticName != cropETarget) {
                    it
                } else {
                    null
                }
            }?.let {
                // Origin is reported with a fixed label instead of its statisticName.
                if (it == CropEnum.Origin) {
                    this@apply["background_proportion"] = "原比例"
                } else {
                    this@apply["background_proportion"] = it.statisticName
                }
            }
            // The gradient follows the same formula rule as the texture.
            bg.backgroundType?.backgroundColor?.takeIf {
                !bg.isFromFormula || formula?.productsInfo?.firstOrNull { p ->
                    p.m_id == it.id
                } != null
            }?.let {
                this@apply["background_gradient"] = it.id
            }
        }
        val filterValues = getFilterLayers()
            .filter {
                !it.isFromFormula
            }
        if (filterValues.isNotEmpty()) {
            val records = HashSet<Int>()
            // Duplicates by filterId are dropped from the id list, keeping the first, while the
            // count uses every non-formula filter; e.g. ids 5, 5, 7 give two ids and a count of 3.
            val filterLayers = filterValues.filter {
                records.add(it.filter.filterId)
            }
            val filterId = StringBuilder()
            filterLayers.forEach {
                filterId.apply {
                    append(it.filter.getFilterStatisticId()).append(",")
                }
            }
            // Removes the trailing comma; at least one id was appended, so the builder is never
            // empty here.
            filterId.replace(filterId.length - 1, filterId.length, "")
            this@apply["特效ID"] = filterId.toString()
            this@apply["滤镜个数"] = filterValues.size.toString()
        }
        // --------------AR---------------------
        val arKeys = StringBuilder()
        val arCache = HashMap<String?, String>(4)
        layerInfos.forEach {
            when (it) {
                is GroupLayerInfo -> {
                    it.subLayerInfos.forEach { info ->
                        if (info.first is PictureLayerInfo) {
                            (info.first as PictureLayerInfo).imageResults.forEach {
                                if (it is ArEffect) {
                                    // Group members are keyed by AR plus the material number and
                                    // top-level pictures by statisticId, all with the value 1, so
                                    // repeats collapse into one key.
                                    arCache["AR${it.material?.number}"] = "1"
                                }
                            }
                        }
                    }
                }
                is PictureLayerInfo -> {
                    it.imageResults.forEach {
                        if (it is ArEffect) {
                            arCache[it.material?.statisticId.toString()] = "1"
                        }
                    }
                }
            }
        }
        arCache.keys.forEach {
            arKeys.apply {
                append(it).append(",")
            }
        }
        if (arKeys.isNotEmpty()) {
            // Keys are joined with commas and the trailing comma is dropped.
            this@apply["ar_id"] = arKeys.removeSuffix(",").toString()
        }

        // --------is cutout-----------------
        var hasCutoutEffect = false
        // Any DefaultEffect on a top-level or grouped picture marks cutout; the per-picture loop
        // below sets the same key.
        layerInfos.forEach {
            when (it) {
                is GroupLayerInfo -> {
                    it.subLayerInfos.forEach { info ->
                        if (info.first is PictureLayerInfo) {
                            (info.first as PictureLayerInfo).imageResults.forEach { effect ->
                                if (effect is DefaultEffect) {
                                    hasCutoutEffect = true
                                }
                            }
                        }
                    }
                }
                is PictureLayerInfo -> {
                    it.imageResults.forEach { effect ->
                        if (effect is DefaultEffect) {
                            hasCutoutEffect = true
                        }
                    }
                }
            }
        }
        if (hasCutoutEffect) {
            this@apply["is_cutout"] = "1"
        }
        val flatten = flattenLayers()
        // Every picture, group members included, adds its own keys. Keys shared between pictures
        // end up with the last picture's values, the face count included.
        flatten.filterIsInstance<PictureLayerInfo>().forEach { info ->
            getCacheByInfo(info)?.let { cache ->
                this@apply["人脸识别"] = "${cache.detectResult?.faceDataBox?.faceCount}"
            }
            // The draft record is merged as is and can overwrite keys set earlier.
            info.draftRecordMap?.let {
                this@apply.putAll(it)
            }

            info.imageResults.forEach {
                it ?: return@forEach
                if (it is BodyShapeEffect) {
                    this@apply["是否塑形"] = "是"
                }
                if (it is SoftFocusEffect) {
                    this@apply[SubModuleEnum.DeFocus.statisticName] = "1"
                }
                if (it is BeautyEffect) {
                    this@apply["马赛克"] = "1"
                }
                if (it is FunctionEffect) {
                    it.function?.let { function ->
                        this@apply["肤色样式"] = function.id.toString()
                        this@apply["程度滑竿值"] = "${function.position}"
                        this@apply["色调滑竿值"] = "${function.sortKey}"
                    }
                }
                if (it is RemoldEffect) {
                    this@apply["是否应用面部重塑"] = "是"
                }
                if (it is MakeupEffect) {
                    this@apply.putAll(MakeupEffect.HELPER.toMap(it))
                }
                if (it is CountEffect) {
                    // A first non-zero value of 2 gets one label, and any other value gets the
                    // other.
                    val first = it.getFirstNonZero()
                    this@apply["牙齿矫正效果"] = if (first == 2) "自然" else "加强"
                }
                if (it is AutoManualEffect) {
                    // Each listed beauty sub-module writes its own slider key, mostly from
                    // firstNonZeroAlpha, and some also write a mode from describeState.
                    // Sub-modules not listed add nothing.
                    when (it.subFunctionEnum) {
                        SubModuleEnum.OneKeyBeauty -> {
                            this@apply["一键美颜滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.Smooth -> {
                            this@apply["磨皮滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["磨皮模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.Evenly -> {
                            this@apply["匀肤滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.CleanOil -> {
                            this@apply["去油光滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["去油光模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.Acne -> {
                            this@apply["祛痘滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["祛痘模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.Slim -> {
                            this@apply["瘦脸滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["瘦脸模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.Countouring -> {
                            this@apply["五官确认滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.EyeEnlarge -> {
                            this@apply["眼睛放大滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["眼睛放大模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.EyeBrightness -> {
                            this@apply["亮眼滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["亮眼模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.DarkCircles -> {
                            this@apply["黑眼圈滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["黑眼圈模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.TeethWhiten -> {
                            this@apply["美白牙齿滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                            this@apply["美白牙齿模式"] = AutoManualEffect.Companion.describeState(it)
                        }
                        SubModuleEnum.NoseSwing -> {
                            this@apply["缩小鼻翼滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.RemoveWrinkle -> {
                            this@apply["是否应用祛皱"] = "是"
                            this@apply["firm_mode"] = AutoManualEffect.Companion.describeState(it)
                            this@apply["祛皱滑杆值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.Relight -> {
                            this@apply["是否应用打光"] = "是"
                        }
                        SubModuleEnum.GaldaRix -> {
                            this@apply["AI美颜滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        SubModuleEnum.AiEnhance -> {
                            this@apply["增强"] = "1"
                        }
                        SubModuleEnum.EliminationPen -> {
                            this@apply["消除笔"] = "1"
                        }
                        SubModuleEnum.Shrink -> {
                            this@apply["缩头滑竿值"] = AutoManualEffect.Companion.firstNonZeroAlpha(it)
                        }
                        else -> {}
                    }
                }
                if (it is CenterStrengthEffect) {
                    this@apply["色散"] = "1"
                }
                if (it is DefaultEffect) {
                    this@apply["is_cutout"] = "1"
                }
                if (it is StyleEffect) {
                    it.selectedBean?.mId?.also { s ->
                        this@apply["style_id"] = s
                    }
                }
            }
        }
        // Stickers and texts count only when not from the formula, and each key is added only for
        // a count above zero.
        flatten.filterIsInstance<StickerLayerInfo>()
            .filter {
                !it.isFromFormula
            }.size.also { size ->
                if (size > 0) {
                    this@apply["贴纸个数"] = size.toString()
                }
            }

        flatten.filterIsInstance<TextLayerInfo>()
            .filter {
                !it.isFromFormula
            }.size.also { size ->
                if (size > 0) {
                    this@apply["text_num"] = size.toString()
                }
            }

        // Collects strokes from non-formula doodle layers plus the manager's own doodles, counted
        // after distinct(), so a stroke held in both places counts once.
        val strokes = arrayListOf<DoodleSelection>()
        flatten.filterIsInstance<DoodleLayerInfo>()
            .filter {
                !it.isFromFormula
            }.forEach {
                strokes.addAll(it.doodle)
            }
        doodles?.also {
            strokes.addAll(it)
        }
        strokes.distinct().size.also { size ->
            if (size > 0) {
                this@apply["涂鸦笔个数"] = size.toString()
            }
        }
    }

    // Members the studio page and its layer panel read (studiocore).

    /** The layer selected on the canvas or in the layer panel. */
    val selectedLayer: BaseLayerInfo?
        get() = focusLayerInfo

    /** The key of the selected layer (null: none). */
    val selectedLayerId: String?
        get() = focusLayerInfo?.parentKey

    /** Places the text layers again on a canvas of [canvasWidth] x [canvasHeight] (a formula changed the canvas). */
    fun fitTextLayers(canvasWidth: Int, canvasHeight: Int) {
        // Top-level text layers only; members of applied groups are left as they are, unlike in
        // updateTextLocations.
        layerInfos.filterIsInstance<TextLayerInfo>().forEach { it.onUpdateMatrix(canvasWidth, canvasHeight) }
    }

    /** Takes the edits off [info]'s picture: it shows its original again. */
    fun restoreImage(info: PictureLayerInfo) {
        // Only the effect list is cleared; the cached bitmap and face data stay.
        info.imageResults.clear()
    }

    /** A new picture layer: its size from [bitmap], its picture (and faces, with [detectFace]) kept in the cache. */
    fun setupPictureLayer(info: PictureLayerInfo, bitmap: Bitmap, detectFace: Boolean) {
        info.width = bitmap.width
        info.height = bitmap.height
        // The size is set before the cache entry is replaced. With detectFace true, updateCache
        // also bumps the layer's dataVersion.
        updateCache(info, bitmap, detectFace)
    }

    /** More than one layer to order: the layer sort guide can show. */
    fun isActive(): Boolean = hasMultipleFocusLayers()

    /** True when the picture holds any layer (the preview compares against the original only then). */
    fun hasLayers(): Boolean = layerInfos.isNotEmpty()

    /** Widest picture or background layer, the stable size a background ratio is fitted to. */
    fun getMaxWidth(): Int = layerInfos.maxOfOrNull {
        // Takes the widest picture or background at top level. An empty list, or one holding only
        // other kinds, falls back to getDefaultSize; e.g. [Bg 1080 wide, Text] gives 1080.
        when (it) { is PictureLayerInfo -> it.width; is BgLayerInfo -> it.width; else -> 0 }
    }?.takeIf { it > 0 } ?: getDefaultSize()

    /**
     * Computed separately from getMaxWidth, so the two values can come from different layers.
     */
    fun getMaxHeight(): Int = layerInfos.maxOfOrNull {
        when (it) { is PictureLayerInfo -> it.height; is BgLayerInfo -> it.height; else -> 0 }
    }?.takeIf { it > 0 } ?: getDefaultSize()
}
