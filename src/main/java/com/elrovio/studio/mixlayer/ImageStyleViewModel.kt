/*
 * Holds the editing state for a layer-style panel that applies shadow, stroke and color-overlay
 * settings to a focused image layer, or to every image sub-layer of a group, and logs user choices
 * to analytics. initStyle must run first: it stores the focused layer and the effect, and
 * snapshots each layer's style config, opacity and blend type into the effect; hasStyleChanged
 * compares against that snapshot and restoreStyle writes it back. Edits flow through
 * setStyleValue, resetLayersStyle and clearColorOf into applyStyleValue or direct writes on each
 * ImageLayerInfo's imageStyleConfig, and LiveData events tell the UI when a color is applied or
 * the shadow is reset. Shadow placement converts between a dragged screen point and a stored
 * angle, distance factor and normalized center offset. It uses shared scratch arrays and one
 * shared Matrix, so these methods are not reentrant, and since they set LiveData values they
 * belong on the main thread.
 */
package com.elrovio.studio.mixlayer

import android.app.Application
import android.graphics.Matrix
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioViewModel
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.ImageLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.studio.effect.ImageStyleEffect
import com.elrovio.util.ResourceUtil
import com.elrovio.util.common.GeometryUtils
import com.elrovio.widget.XSeekBar
import com.extesion.ExtUtil
import com.renvozo.mtpasterrender.MTPasterRenderFilter.MtPsBlendType
import com.res.provider.ResSTRING
import java.util.HashMap
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ImageStyleViewModel(application: Application) : StudioViewModel(application)   {

    companion object {
        val mixColors: ArrayList<Int>
            get()= MIX_COLORS

        val defaultValue: SparseArray<Int?>
            get()= DEFAULT_VALUES


        /**
         * The constants share one key space. SHADOW_GROUP, MIX_GROUP and STROKE_GROUP name a whole
         * style group in resetLayerStyle, clearColorOf and isStyleSetOn, yet the same numbers are
         * single parameter keys in applyStyleValue and getStyleValue, where SHADOW_GROUP is the
         * shadow blur and STROKE_GROUP the stroke alpha. SHADOW_ALPHA also selects the
         * layer-opacity check in isStyleSetOn and an always-true case in hasStyleColor.
         */
        const val SHADOW_ALPHA = 0
        const val SHADOW_GROUP = 1
        const val MIX_GROUP = 2
        const val STROKE_GROUP = 3

        const val STROKE_THICKNESS = 4
        const val STROKE_DISTANCE = 5
        const val STROKE_COLOR = 6
        const val SHADOW_COLOR = 7
        const val STROKE_LINE_STYLE = 8
        const val MIX_COLOR = 9
        const val MIX_COLOR_ALPHA = 10
        const val PICK_SHADOW_COLOR = 11
        const val PICK_MIX_COLOR = 12
        /**
         * Fixed palette returned by the mixColors getter, which hands out this same list instance
         * on every call.
         */
        private val MIX_COLORS = arrayListOf(0x000000, 0xCCCCCC, 0xFFFFFF, 0xFFA691, 0xF6CB79,
                0xFBF195, 0xB6CE90, 0x90CE9B, 0xC5E0E7, 0xD3CEEE, 0xF2D6E7, 0xEC706B, 0xECB36D,
                0xFCEE77, 0xBEDF60, 0x7ED997, 0x8CC2FF, 0x9471CE, 0xF9ABC6, 0xD94639, 0xF09E38,
                0xF9DA49, 0x99BF47, 0x6FB58F, 0x6DC1F4, 0x8761D9, 0xE888C1, 0xB82E2A, 0xB05B2F,
                0xB38F34, 0x718635, 0x489390, 0x538BBD, 0x685175, 0xA46E84)

        /**
         * Fallbacks used when applyStyleValue gets no argument and when getCommonStyleValue finds
         * mixed values. The color and line-style keys map to null, so applying them without an
         * argument clears the setting. SparseArray.get returns null both for those entries and for
         * any key outside 0..12, which is why the non-nullable branches of applyStyleValue end in
         * !!.
         */
        private val DEFAULT_VALUES = SparseArray<Int?>().apply { put(SHADOW_ALPHA, 60)
            put(STROKE_GROUP, 100)
            put(MIX_COLOR_ALPHA, 100)
            put(SHADOW_GROUP, 30)
            put(STROKE_THICKNESS, 15)
            put(STROKE_DISTANCE, 10)
            put(STROKE_LINE_STYLE, null)
            put(MIX_COLOR, null)
            put(STROKE_COLOR, null)
            put(SHADOW_COLOR, null)
            put(PICK_MIX_COLOR, 0)
            put(PICK_SHADOW_COLOR, 0)
            put(MIX_GROUP, 0) }
    }


    val pickColorStateEvent by lazy { NoStickLiveData<Boolean>() }

    val pickColorChangeEvent by lazy { MutableLiveData<Int>() }

    val pickConfirmColorEvent by lazy { MutableLiveData<Int>() }

    /**
     * Posted by applyStyleValue with the edited layer and the color key whenever a stroke, shadow
     * or mix color is set to a non-null value; with a group focus it fires once per image
     * sub-layer.
     */
    val applyColorEvent by lazy { MutableLiveData<Pair<ImageLayerInfo, Int>>() }

    /**
     * Set to false by resetLayerStyle each time a layer's shadow group is reset.
     */
    val enableShadowEvent by lazy { MutableLiveData<Boolean>() }

    val disableFuncEvent by lazy { MutableLiveData<Boolean>() }

    val shadowChangeEvent by lazy { MutableLiveData<Boolean>() }

    /**
     * Set to true when a shadow color is applied while anglesDiffer is set, that is, while the
     * group's image sub-layers hold differing shadow angles or distances.
     */
    val synShadowPosEvent by lazy { MutableLiveData<Boolean>() }

    /**
     * Receives the shared bubblePos array, or null; see updateBubblePos.
     */
    val bubblePosEvent by lazy { MutableLiveData<FloatArray>() }

    /** Raised when the panel switches between its style tabs. */
    val tabSwitchEvent by lazy { MutableLiveData<Boolean>() }
    /**
     * Bubble x, y and seek-bar progress. The array is reused for every post, so observers hold the
     * same instance that later calls overwrite.
     */
    val bubblePos = FloatArray(3)
    val bubbleShowData = MutableLiveData<Boolean>()
    val disableFuncData = MutableLiveData<Boolean>()


    /**
     * Both fields are set only by initStyle; until then every method that reads them returns
     * early, returns null or false, or falls back to defaults.
     */
    private var styleEffect: ImageStyleEffect? = null
    private var focusInfo: FocusLayerInfo? = null

    /**
     * Set true by computeShadowPosition when image sub-layers disagree on shadow angle or
     * distance, cleared when updateShadowAngles rewrites them all, and read by applyStyleValue for
     * SHADOW_COLOR.
     */
    private var anglesDiffer: Boolean = false
    /**
     * Scratch buffers shared by the shadow geometry methods. groupCenter and layerCenter hold x, y
     * and radius as written by computeCenter, so nested calls overwrite each other's values.
     */
    private val tmpPoint = FloatArray(2)
    private val boxPoints = FloatArray(6)
    private val tmpMatrix = Matrix()
    private val groupCenter = FloatArray(3)
    private val layerCenter = FloatArray(3)

    /**
     * Turns a dragged shadow point into the layer's stored shadow angle, distance factor and
     * normalized center offset. With a group, the geometry is measured from the group's center and
     * radius. With a null group, computeCenter zeroes groupCenter and the layer's own center and
     * radius are used instead.
     */
    private fun updateShadowTransform(imageLayerInfo: ImageLayerInfo, tmpMatrix: Matrix, startX: Float, startY: Float, width: Int, height: Int, groupInfo: GroupLayerInfo? = null) {
        computeCenter(groupInfo, groupCenter)
        val (groupCenterX, groupCenterY, groupRadius) = groupCenter
        computeCenter(imageLayerInfo, layerCenter)
        val (centerX, centerY, radius) = layerCenter
        tmpMatrix.reset()

        // sg is the sign of the group radius; a zero radius, which a null groupInfo always
        // produces, selects the single-layer branches below.
        val sg = if (groupRadius < 0f) -1 else if (groupRadius == 0f) 0 else 1
        val shadowGroupScale: Float
        // The scale relates a tenth of half the shorter frame side to the radius. Example: a
        // 1000x800 frame and radius 200 give 400 * 0.1 / 200 = 0.2.
        if(sg != 0){
             shadowGroupScale = (min(width, height) / 2f) * 0.1f / groupRadius
        }else {
            shadowGroupScale = (min(width, height) / 2f) * 0.1f / radius
        }

       // The negative scale mirrors the drag through the center, so the mapped point is the center
       // minus scale times the drag offset. In the group case the translate moves that result from
       // the group center to this layer's center. Example for a single layer: center (200,200),
       // scale 0.2 and a drag to (300,100) map to (180,220).
       if(sg != 0){
             tmpMatrix.postScale(-shadowGroupScale, -shadowGroupScale, groupCenterX, groupCenterY)
             tmpMatrix.postTranslate(centerX - groupCenterX, centerY - groupCenterY)
        }else{
            tmpMatrix.postScale(-shadowGroupScale, -shadowGroupScale, centerX, centerY)
        }
        tmpPoint[0] = startX
        tmpPoint[1] = startY
        tmpMatrix.mapPoints(tmpPoint)

       val toX: Float
       val toY: Float
        if(sg != 0){
                toX = groupCenterX
                toY = groupCenterY
            }else{
                toX = centerX
                toY = centerY
            }
        // The distance factor is the drag length over the radius, and the angle is atan2 in
        // degrees, truncated toward zero by toInt. Continuing the example with radius 200: a
        // distance of 141.4 gives a factor of 0.707, and atan2(-100, 100) gives -45.
        imageLayerInfo.imageStyleConfig.shadowDistanceFactor = ExtUtil.calDistance(startX, startY, toX, toY) / if(sg != 0) groupRadius else radius
        imageLayerInfo.imageStyleConfig.shadowAngle = (atan2((startY - toY).toDouble(), (startX - toX).toDouble()) * 180 / PI).toInt()
        // The mapped point is stored as a fraction of the frame size minus the layer's own center
        // offset, for example 180 / 1000 - centerOffset.x.
        imageLayerInfo.imageStyleConfig.offsetCenterX = tmpPoint[0] / width - imageLayerInfo.position.centerOffset.x
        imageLayerInfo.imageStyleConfig.offsetCenterY = tmpPoint[1] / height - imageLayerInfo.position.centerOffset.y
    }

    /**
     * Restores one style group's keys to DEFAULT_VALUES by calling applyStyleValue without
     * arguments, so the colors become null. Any group other than SHADOW_GROUP and MIX_GROUP is
     * treated as stroke, whose distance is left untouched, as are the pick flags of every group.
     */
    private fun resetLayerStyle(styleGroup: Int, layer: ImageLayerInfo) {
        when (styleGroup) {
            SHADOW_GROUP -> {
                applyStyleValue(layer, SHADOW_COLOR)
                applyStyleValue(layer, SHADOW_ALPHA)
                applyStyleValue(layer, SHADOW_GROUP)
                enableShadowEvent.value = false
            }
            MIX_GROUP -> {
                applyStyleValue(layer, MIX_COLOR)
                applyStyleValue(layer, MIX_COLOR_ALPHA)
            }
            else -> {
                applyStyleValue(layer, STROKE_LINE_STYLE)
                applyStyleValue(layer, STROKE_GROUP)
                applyStyleValue(layer, STROKE_COLOR)
                applyStyleValue(layer, STROKE_THICKNESS)
            }
        }
    }

    /**
     * Maps each key to the config field that applyStyleValue writes for it, MIX_GROUP included;
     * any key not listed, MIX_COLOR_ALPHA among them, reads mixColorAlpha.
     */
    private fun getStyleValue(styleGroup: Int, layer: ImageLayerInfo): Int? {

        return when (styleGroup) {
            SHADOW_GROUP -> {
                layer.imageStyleConfig.shadowBlur
            }
            MIX_GROUP -> {
                layer.imageStyleConfig.isPickStrokeColor
            }
            STROKE_GROUP -> {
                layer.imageStyleConfig.strokeAlpha
            }
            STROKE_THICKNESS -> {
                layer.imageStyleConfig.strokeThickness
            }
            SHADOW_ALPHA -> {
                layer.imageStyleConfig.shadowAlpha
            }
            STROKE_DISTANCE -> {
                layer.imageStyleConfig.strokeDistance
            }
            STROKE_COLOR -> {
                layer.imageStyleConfig.strokeColor
            }
            SHADOW_COLOR -> {
                layer.imageStyleConfig.shadowColor

            }
            PICK_MIX_COLOR ->{
                layer.imageStyleConfig.isPickMixColor
            }
            PICK_SHADOW_COLOR ->{
                layer.imageStyleConfig.isPickShadowColor
            }
            STROKE_LINE_STYLE -> {
                layer.imageStyleConfig.strokeLineStyle
            }
            MIX_COLOR -> {
                layer.imageStyleConfig.mixColor
            }
            else -> {
                layer.imageStyleConfig.mixColorAlpha
            }
        }
    }


    /**
     * Maps the layer's local corners (0,0) and (width,height) through its draw matrix. The center
     * is their midpoint, and the radius is the distance from the mapped origin to that midpoint,
     * half the mapped diagonal. Example: a 400x300 layer with an identity matrix gives center
     * (200,150) and radius 250. A null layer yields zeros.
     */
    private fun computeCenter(layer: FocusLayerInfo?, outCenter: FloatArray) {
        if (layer == null) {
           outCenter.fill(0f)
            return
        }
        boxPoints[0] = 0f
        boxPoints[1] = 0f
        boxPoints[2] = layer.width.toFloat()
        boxPoints[3] = layer.height.toFloat()
        layer.drawMatrixBox.matrix.mapPoints(boxPoints)
        outCenter[0] = (boxPoints[0] + boxPoints[2]) / 2f
        outCenter[1] = (boxPoints[1] + boxPoints[3]) / 2f
        outCenter[2] = GeometryUtils.getDistance(boxPoints[0], boxPoints[1], outCenter[0], outCenter[1])
    }

    /**
     * 当前页面图层是否有应用某个特效
     *
     * @param styleGroup 样式组
     */
    private fun hasStyleInLayers(styleGroup: Int): Boolean {
        // Needs both values from initStyle. In a group, non-image sub-layers are skipped and the
        // loop stops at the first image sub-layer that has the style.
        val groupOrLayer = focusInfo
        val effect = styleEffect
        if (groupOrLayer == null || effect == null) {
            return false
        }
        var result = false
        if (groupOrLayer is GroupLayerInfo) {
            for ((index, pair) in groupOrLayer.subLayerInfos.withIndex()) {
                if (pair.first is ImageLayerInfo) {
                    result = isStyleSetOn(styleGroup, pair.first as ImageLayerInfo)
                    if (result) {

                        break
                    }
                }
            }

        } else if (groupOrLayer is ImageLayerInfo) {
            result = isStyleSetOn(styleGroup, groupOrLayer)
        }
        return result
    }

    /**
     * A style counts as on when its color is non-null and its alpha is non-zero. Any other key,
     * such as SHADOW_ALPHA as passed by reportStyleYes, only checks that the layer's opacity is
     * non-zero.
     */
    private fun isStyleSetOn(styleGroup: Int, layer: ImageLayerInfo): Boolean {
        return when (styleGroup) {
            SHADOW_GROUP -> {
                (layer.imageStyleConfig.shadowColor != null && layer.imageStyleConfig.shadowAlpha != 0)
            }
            MIX_GROUP -> {
                (layer.imageStyleConfig.mixColor != null && layer.imageStyleConfig.mixColorAlpha != 0)
            }
            STROKE_GROUP -> {
                (layer.imageStyleConfig.strokeColor != null && layer.imageStyleConfig.strokeAlpha != 0)
            }
            else -> {
                layer.alpha != 0f
            }
        }
    }



    /**
     * @param focusLayer 图层（图层组）
     * @param maxWidth 最大宽
     * @param maxHeight 最大高
     */
    private fun computeShadowPoint(focusLayer: FocusLayerInfo, maxWidth: Int, maxHeight: Int, distanceFactor: Float = 0.5f, shadowAngle: Int = -135, isOffset: Boolean = true): FloatArray {
        // computeCenter fills the shared groupCenter buffer, which updateShadowAngles later
        // overwrites, so the center and radius are read into locals first. The defaults put the
        // point half a radius out at -135 degrees, up and to the left in screen coordinates:
        // center (200,150) with radius 250 gives about (111.6, 61.6).
        computeCenter(focusLayer, groupCenter)
        val (centerX, centerY, radius) = groupCenter
        val angle = shadowAngle * PI / 180
        val newX = centerX + radius * distanceFactor * cos(angle).toFloat()
        val newY = centerY + radius * distanceFactor * sin(angle).toFloat()
        // When isOffset is set, the computed point is fed back through updateShadowAngles so that
        // the stored angle, distance factor and center offsets match it.
        if (isOffset) {
            updateShadowAngles(focusLayer, newX, newY, maxWidth, maxHeight)
        }
        return floatArrayOf(newX, newY)
    }


    /**
     * Writes one style key on a layer. The first vararg wins; with no argument the DEFAULT_VALUES
     * entry is used, so the nullable color and line-style keys take null while the other keys rely
     * on non-null defaults for the !!. Keys without a branch here, such as STROKE_DISTANCE, leave
     * the layer unchanged.
     */
    private fun applyStyleValue(layer: ImageLayerInfo, key: Int, vararg args: Int) {
        when (key) {
            SHADOW_GROUP -> {
                layer.imageStyleConfig.shadowBlur = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            MIX_GROUP -> {
                layer.imageStyleConfig.isPickStrokeColor = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            STROKE_GROUP -> {
                layer.imageStyleConfig.strokeAlpha = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            SHADOW_ALPHA -> {
                layer.imageStyleConfig.shadowAlpha = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            STROKE_THICKNESS -> {
                layer.imageStyleConfig.strokeThickness = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            STROKE_COLOR -> {
                // For an IntArray, getOrNull(0) is non-null exactly when an argument was passed.
                // The color event fires only for a non-null result, so clearing a color posts
                // nothing.
                layer.imageStyleConfig.strokeColor = if (args.getOrNull(0) != null) args[0] else defaultValue.get(key)
                if (layer.imageStyleConfig.strokeColor != null) {
                    applyColorEvent.value = Pair(layer, key)
                }
            }
            SHADOW_COLOR -> {
                layer.imageStyleConfig.shadowColor = if (args.getOrNull(0) != null) args[0] else defaultValue.get(key)
                if (layer.imageStyleConfig.shadowColor != null) {
                    // When the sub-layers' shadow positions differ, the sync event is posted
                    // before the color event.
                    if (anglesDiffer)
                        synShadowPosEvent.value = true
                    applyColorEvent.value = Pair(layer, key)
                }
            }
            PICK_MIX_COLOR ->{
                layer.imageStyleConfig.isPickMixColor = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            PICK_SHADOW_COLOR ->{
                layer.imageStyleConfig.isPickShadowColor = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
            STROKE_LINE_STYLE -> {
                layer.imageStyleConfig.strokeLineStyle = if (args.getOrNull(0) != null) args[0] else defaultValue.get(key)
            }
            MIX_COLOR -> {
                layer.imageStyleConfig.mixColor = if (args.getOrNull(0) != null) args[0] else defaultValue.get(key)
                if (layer.imageStyleConfig.mixColor != null) {
                    applyColorEvent.value = Pair(layer, key)
                }
            }
            MIX_COLOR_ALPHA -> {
                layer.imageStyleConfig.mixColorAlpha = if (args.isNotEmpty()) args[0] else defaultValue.get(key)!!
            }
        }
    }

    /**
     * Nulls one style group's color on the focused image layer or on each image sub-layer.
     * MIX_GROUP and STROKE_GROUP pick their own colors, and any other value clears the shadow
     * color. Unlike applyStyleValue, no event is posted.
     */
    fun clearColorOf(styleGroup: Int) {
        val focusLayer = focusInfo
        if (focusLayer != null) {
            if (focusLayer is GroupLayerInfo) {
                for (value in focusLayer.subLayerInfos) {
                    val layer = value.first as? ImageLayerInfo
                    if(layer != null)
                      when(styleGroup){
                          ImageStyleViewModel.MIX_GROUP ->{
                              layer.imageStyleConfig.mixColor = null
                          }
                          ImageStyleViewModel.STROKE_GROUP ->{
                              layer.imageStyleConfig.strokeColor = null
                          }
                          else ->{
                              layer.imageStyleConfig.shadowColor = null
                          }
                      }

                }
            } else if (focusLayer is ImageLayerInfo) {
                when(styleGroup){
                    ImageStyleViewModel.MIX_GROUP ->{
                        focusLayer.imageStyleConfig.mixColor = null
                    }
                    ImageStyleViewModel.STROKE_GROUP ->{
                        focusLayer.imageStyleConfig.strokeColor = null
                    }
                    else ->{
                        focusLayer.imageStyleConfig.shadowColor = null
                    }
                }
            }
        }
    }

    /**
     * Applies resetLayerStyle to the focused image layer or to each image sub-layer, so resetting
     * the shadow of a group posts enableShadowEvent once per image layer.
     */
    fun resetLayersStyle(styleGroup: Int) {
        val focusLayer = focusInfo
        if (focusLayer != null) {
            if (focusLayer is GroupLayerInfo) {
                for (value in focusLayer.subLayerInfos) {
                    val layer = value.first as? ImageLayerInfo
                    if(layer != null)
                      resetLayerStyle(styleGroup, layer)

                }
            } else if (focusLayer is ImageLayerInfo) {
                resetLayerStyle(styleGroup, focusLayer)
            }
        }
    }

    /**
     * 更新拖动特效进度的气泡view坐标，外部获取后进行实时显示
     *
     * @param seekBar 拖动条
     * @param offsetX 横坐标偏移
     * @param offsetY 纵坐标偏移
     */
    fun updateBubblePos(seekBar: XSeekBar?, offsetX: Float = 0f, offsetY: Float = 0f) {

        // A null seek bar posts null. Otherwise x is the bar's left plus offsetX, y sits offsetY
        // above its top, and the progress goes in the third slot.
        if (seekBar == null) {
            bubblePosEvent.value = null
        } else {
            bubblePos[0] = seekBar.left + offsetX
            bubblePos[1] = seekBar.top - offsetY
            bubblePos[2] = seekBar.progress.toFloat()
            bubblePosEvent.value = bubblePos
        }
    }



    /**
     * 获取默认或当前所选特效的阴影中心点坐标
     *
     * @param width 显示框宽
     * @param height 显示框高
     */
    fun computeShadowPosition(width: Int, height: Int, isFirstInit: Boolean = false): FloatArray? {
        // Picks the shadow handle position for the focus. On first init the defaults of -135
        // degrees and 0.5 are used and, through isOffset, stored on the layers. A single image
        // layer uses its stored angle and factor and rewrites its offsets from them.
        val groupOrLayer = focusInfo
        if (groupOrLayer != null) {
            var groupDistance = 0.5f
            var groupAngle = -135
            var confirmed = false
            if (!isFirstInit) {
                // For a group, the first image sub-layer's angle and factor become the common
                // value. If a later one differs, anglesDiffer is set and the default point is
                // returned without writing anything back.
                if (groupOrLayer is GroupLayerInfo) {
                    for (pair in groupOrLayer.subLayerInfos) {
                        val layer = pair.first as? ImageLayerInfo
                        if (layer != null) {
                            if (!confirmed) {
                                groupAngle = layer.imageStyleConfig.shadowAngle
                                groupDistance = layer.imageStyleConfig.shadowDistanceFactor
                                confirmed = true
                            } else {
                                if (groupAngle != layer.imageStyleConfig.shadowAngle || groupDistance != layer.imageStyleConfig.shadowDistanceFactor) {
                                    anglesDiffer = true
                                    return computeShadowPoint(groupOrLayer, width, height, isOffset = false)
                                }
                            }
                        }
                    }
                } else if (groupOrLayer is ImageLayerInfo) {
                    return computeShadowPoint(groupOrLayer, width, height, groupOrLayer.imageStyleConfig.shadowDistanceFactor, groupOrLayer.imageStyleConfig.shadowAngle)
                }
            }
            // A group whose image sub-layers agree gets its shared point, but that point is
            // written back only when it equals the defaults. A group with no image sub-layers, and
            // a focus of any other type, also lands here with the defaults.
            return computeShadowPoint(groupOrLayer, width, height, groupDistance, groupAngle, groupAngle == -135 && groupDistance == 0.5f)
        }
        return null
    }
    /**
     * Maps a blend type to its display string; null and any type not listed, screen included, give
     * the screen string.
     */
    fun getBlendTypeName(type: MtPsBlendType?): String {

        return if (type != null)
            when (type) {
                MtPsBlendType.MTPSBlend_Normal -> ResourceUtil.getString(ResSTRING.t_normal)
                MtPsBlendType.MTPSBlend_ColorDeep -> ResourceUtil.getString(ResSTRING.t_burn)
                MtPsBlendType.MTPSBlend_Overlay -> ResourceUtil.getString(ResSTRING.t_overlay)
                MtPsBlendType.MTPSBlend_Multiply -> ResourceUtil.getString(ResSTRING.t_multiply)
                MtPsBlendType.MTPSBlend_SoftLight -> ResourceUtil.getString(ResSTRING.t_soft)
                MtPsBlendType.MTPSBlend_HardLight -> ResourceUtil.getString(ResSTRING.t_hardLight)
                MtPsBlendType.MTPSBlend_Different -> ResourceUtil.getString(ResSTRING.t_different)
                MtPsBlendType.MTPSBlend_Divide -> ResourceUtil.getString(ResSTRING.t_divide)
                else -> ResourceUtil.getString(ResSTRING.t_screen)
            }
        else
            ResourceUtil.getString(ResSTRING.t_screen)
    }

    /**
     * Compares the focus against the snapshot that initStyle stored in the effect. In a group,
     * configIndex counts only image sub-layers because groupStyleConfig holds configs for those
     * alone, while blendTypes and groupOriAlpha hold one entry per sub-layer and use the plain
     * index. Configs compare with !=, which calls equals.
     */
    fun hasStyleChanged(): Boolean {
        val groupOrLayer = focusInfo
        val effect = styleEffect
        if (groupOrLayer == null || effect == null) {
            return false
        }
        var result = false
        var configIndex = 0
        if (groupOrLayer is GroupLayerInfo) {
            for ((index, pair) in groupOrLayer.subLayerInfos.withIndex()) {
                if (pair.first is ImageLayerInfo) {
                    if ((pair.first as ImageLayerInfo).imageStyleConfig != effect.groupStyleConfig[configIndex]) {
                        result = true
                        break
                    } else
                        configIndex++
                }
                // Every sub-layer, image or not, is also checked for a changed blend mode or
                // opacity.
                if ((pair.first as FocusLayerInfo).mixMode != effect.blendTypes[index] || (pair.first as FocusLayerInfo).alpha != effect.groupOriAlpha[index].toFloat() ) {
                    result = true
                    break
                }
            }
        } else if (groupOrLayer is ImageLayerInfo) {
            result = groupOrLayer.imageStyleConfig != effect.styleConfig || groupOrLayer.mixMode != effect.blendType ||
                    groupOrLayer.alpha != effect.opacity
        } else {
            // For a focus that is neither a group nor an image layer, only blend type and opacity
            // are compared.
            result = groupOrLayer.mixMode != effect.blendType || groupOrLayer.alpha != effect.opacity
        }
        return result
    }

    /**
     * A group counts as text-only when every sub-layer is a TextLayerInfo, which an empty group
     * also satisfies; a null focus gives false.
     */
    fun isTextOnly(): Boolean {
        val groupOrLayer = focusInfo
        var textOnly = false

        if (groupOrLayer != null) {
            if (groupOrLayer is GroupLayerInfo) {
                textOnly = true
                for (value in groupOrLayer.subLayerInfos) {
                    if (value.first !is TextLayerInfo) {
                        textOnly = false
                        break
                    }
                }
            } else
                textOnly = groupOrLayer is TextLayerInfo
        }
        return textOnly
    }

    /**
     * True when the focused image layer, or any image sub-layer, has a non-null color for the
     * given group. SHADOW_ALPHA gives true as soon as one image layer exists, and a group with no
     * image sub-layers gives false.
     */
    fun hasStyleColor(styleGroup: Int): Boolean {

        val groupOrLayer = focusInfo
        if (groupOrLayer != null) {
            if (groupOrLayer is GroupLayerInfo) {
                for (pair in groupOrLayer.subLayerInfos) {
                    val layer = pair.first as? ImageLayerInfo
                    if (layer != null) {
                        if (styleGroup == MIX_GROUP && layer.imageStyleConfig.mixColor != null ||
                                styleGroup == SHADOW_GROUP && layer.imageStyleConfig.shadowColor != null ||
                                styleGroup == STROKE_GROUP && layer.imageStyleConfig.strokeColor != null ||
                                styleGroup == SHADOW_ALPHA) {
                            return true
                        }
                    }
                }
            } else if (groupOrLayer is ImageLayerInfo) {
                if (styleGroup == MIX_GROUP && groupOrLayer.imageStyleConfig.mixColor != null ||
                        styleGroup == SHADOW_GROUP && groupOrLayer.imageStyleConfig.shadowColor != null ||
                        styleGroup == STROKE_GROUP && groupOrLayer.imageStyleConfig.strokeColor != null ||
                        styleGroup == SHADOW_ALPHA) {
                    return true
                }
            }

        }
        return false
    }

    /**
     * Logs a color tap; a null color logs nothing. Integer.toHexString drops leading zeros, so
     * 0x00FF00 becomes "#ff00" and 0 would become "#0", which is then replaced with "#000000". Any
     * colorGroup other than STROKE_COLOR and SHADOW_COLOR gets the else branch's subfunction
     * label.
     */
    fun reportColorClick(integer: Int?, colorGroup: Int) {
        if(integer != null){
            val tmpColor = integer

            val map = HashMap<String, String>().apply {
                when (colorGroup) {
                    STROKE_COLOR -> {
                        put("color", "#" + Integer.toHexString(tmpColor))
                        put("subfunction", "描边")
                    }
                    SHADOW_COLOR -> {
                        put("color", "#" + Integer.toHexString(tmpColor))
                        put("subfunction", "阴影")
                    }
                    else -> {
                        put("color", "#" + Integer.toHexString(tmpColor))
                        put("subfunction", "颜色叠加")
                    }
                }
                if(tmpColor == 0){
                    put("color","#000000")
                }
            }
            AnalyticsAgent2.logEventInternal("beauty_layer_style_clk", map)
        }

    }

    /**
     * Logs, on confirm, three flags for the focus: whether it has a mix color, a shadow, or
     * non-zero layer opacity. The last uses SHADOW_ALPHA, which isStyleSetOn treats as the opacity
     * check.
     */
    fun reportStyleYes() {
        val map = HashMap<String, String>().apply {
            put("color", if (hasStyleInLayers(MIX_GROUP)) "1" else "0")
            put("shadow", if (hasStyleInLayers(SHADOW_GROUP)) "1" else "0")
            put("mixed_mode", if (hasStyleInLayers(SHADOW_ALPHA)) "1" else "0")
        }
        AnalyticsAgent2.logEventInternal("beauty_layer_style_yes", map)
    }

    /**
     * Null and unlisted blend types log nothing; only the nine named types produce an event.
     */
    fun reportMixMode(type: MtPsBlendType?) {
        val blendName = when (type) {
            MtPsBlendType.MTPSBlend_Normal -> "正常"
            MtPsBlendType.MTPSBlend_ColorDeep -> "颜色加深"
            MtPsBlendType.MTPSBlend_Overlay -> "叠加"
            MtPsBlendType.MTPSBlend_Multiply -> "正片叠底"
            MtPsBlendType.MTPSBlend_SoftLight -> "柔光"
            MtPsBlendType.MTPSBlend_HardLight -> "强光"
            MtPsBlendType.MTPSBlend_Different -> "差值"
            MtPsBlendType.MTPSBlend_Divide -> "划分"
            MtPsBlendType.MTPSBlend_Screen -> "滤色"
            else -> null
        }
        if(blendName != null) {
            val map = HashMap<String, String>().apply {
                put("mixed_mode", blendName)
                put("subfunction", "混合模式")
            }
            AnalyticsAgent2.logEventInternal("beauty_layer_style_clk", map)
        }

    }

    /**
     * Logs the slider value under the same subfunction label that reportMixMode uses.
     */
    fun reportMixTransparency(progress: Int) {
        val map = HashMap<String, String>().apply {
            put("transparency", progress.toString())
            put("subfunction", "混合模式")
        }
        AnalyticsAgent2.logEventInternal("beauty_layer_style_clk", map)
    }

    /**
     * Logs a slider value for one style key. Keys without a branch, STROKE_DISTANCE among them,
     * are logged as a distance under the same label as STROKE_THICKNESS.
     */
    fun reportStyleParam(styleGroup: Int, progress: Int) {

        val map = HashMap<String, String>().apply {
            when (styleGroup) {
                SHADOW_GROUP -> {
                    put("vague", progress.toString())
                    put("subfunction", "阴影")
                }
                SHADOW_ALPHA -> {
                    put("transparency", progress.toString())
                    put("subfunction", "阴影")
                }
                STROKE_THICKNESS -> {
                    put("size", progress.toString())
                    put("subfunction", "描边")
                }
                STROKE_GROUP -> {
                    put("transparency", progress.toString())
                    put("subfunction", "描边")
                }
                MIX_COLOR_ALPHA -> {
                    put("transparency", progress.toString())
                    put("subfunction", "颜色叠加")
                }
                else -> {
                    put("distance", progress.toString())
                    put("subfunction", "描边")
                }
            }
        }
        AnalyticsAgent2.logEventInternal("beauty_layer_style_clk", map)
    }

    /**
     * 更新图层特效阴影角度
     *
     * @param focusLayer 待处理图层（组）
     * @param shadowEndX 当前拖到的阴影点横坐标
     * @param shadowEndY 当前拖到的阴影点纵坐标
     * @param maxWidth 拖动框最大宽
     * @param maxHeight 拖动框最大高
     */
    fun updateShadowAngles(focusLayer: FocusLayerInfo?, shadowEndX: Float, shadowEndY: Float, maxWidth: Int, maxHeight: Int) {
        // anglesDiffer is cleared because every image sub-layer is rewritten from the same drag
        // point. Each layer gets center offsets computed from its own center, while its angle and
        // distance factor are then copied from the first image sub-layer, so all of them end up
        // with the same values.
        if (focusLayer != null) {
            anglesDiffer = false
            if(focusLayer is GroupLayerInfo){
                var max: ImageLayerInfo? = null
                for (pair in focusLayer.subLayerInfos) {
                    val layer = pair.first as? ImageLayerInfo
                    if (layer != null) {
                        if (max == null) {
                            max = layer
                            updateShadowTransform(max, tmpMatrix, shadowEndX, shadowEndY, maxWidth, maxHeight, focusLayer)
                        } else {
                            updateShadowTransform(layer, tmpMatrix, shadowEndX, shadowEndY, maxWidth, maxHeight, focusLayer)
                            layer.imageStyleConfig.shadowAngle = max.imageStyleConfig.shadowAngle
                            layer.imageStyleConfig.shadowDistanceFactor = max.imageStyleConfig.shadowDistanceFactor
                        }
                    }
                }
            }else if(focusLayer is ImageLayerInfo){
                // A single image layer is measured from its own center and radius, since the null
                // group makes computeCenter report a zero radius.
                updateShadowTransform(focusLayer, tmpMatrix, shadowEndX, shadowEndY, maxWidth, maxHeight, null)
            }
        }
    }

    /**
     * Writes the initStyle snapshot back into the layers, using the same index alignment as
     * hasStyleChanged: count walks groupStyleConfig over image sub-layers only, while index walks
     * blendTypes and groupOriAlpha over all sub-layers.
     */
    fun restoreStyle() {
        val groupOrLayer = focusInfo
        val styleResult = styleEffect
        if (groupOrLayer == null || styleResult == null) {
            return
        }
        if (groupOrLayer is GroupLayerInfo) {
            var count = 0
            for ((index, pair) in groupOrLayer.subLayerInfos.withIndex()) {
                if (pair.first is ImageLayerInfo) {
                    (pair.first as ImageLayerInfo).imageStyleConfig = styleResult.groupStyleConfig[count]
                    count++
                }
                (pair.first as FocusLayerInfo).mixMode = styleResult.blendTypes[index]
                (pair.first as FocusLayerInfo).alpha = styleResult.groupOriAlpha[index].toFloat()
            }
        } else {
            // For a non-group focus, only an image layer gets its config back, while blend type
            // and opacity are restored for any type.
            if (groupOrLayer is ImageLayerInfo)
                groupOrLayer.imageStyleConfig = styleResult.styleConfig
            groupOrLayer.mixMode = styleResult.blendType
            groupOrLayer.alpha = styleResult.opacity
        }
    }


    /**
     * 设置特定风格组的参数值
     *
     * @param groupStyle 风格组
     * @param value 可变参数值
     */
    fun setStyleValue(groupStyle: Int, vararg value: Int) {
        // Applies one key to the focused image layer or to each image sub-layer, so events from
        // applyStyleValue fire once per layer; other layer types are skipped.
        val groupOrLayer = focusInfo
        if (groupOrLayer != null) {
            if (groupOrLayer is GroupLayerInfo) {
                for (pair in groupOrLayer.subLayerInfos) {
                    val layer = pair.first as? ImageLayerInfo
                    if(layer != null)
                      applyStyleValue(layer, groupStyle, *value)
                }
            } else if (groupOrLayer is ImageLayerInfo) {
                applyStyleValue(groupOrLayer, groupStyle, *value)
            }
        }
    }

    /**
     * Null arguments return without touching the current focus or effect. The effect's lists are
     * appended to, so the index alignment used by hasStyleChanged and restoreStyle assumes they
     * start empty.
     */
    fun initStyle(effect: ImageStyleEffect?, groupOrLayer: FocusLayerInfo?) {
        if (groupOrLayer == null || effect == null) {
            return
        }
        this.focusInfo = groupOrLayer
        this.styleEffect = effect
        if (groupOrLayer is GroupLayerInfo) {
            for (pair in groupOrLayer.subLayerInfos) {
                // Only the config add is guarded by the image check; opacity and blend type are
                // recorded for every sub-layer, which gives the two index spaces described in
                // hasStyleChanged.
                if(pair.first is ImageLayerInfo)
                effect.groupStyleConfig.add((pair.first as ImageLayerInfo).imageStyleConfig.copy())
                effect.groupOriAlpha.add((pair.first as FocusLayerInfo).alpha)
                effect.blendTypes.add((pair.first as FocusLayerInfo).mixMode)
            }

        } else {
            if (groupOrLayer is ImageLayerInfo)
                // The single-layer snapshot takes the config through copy(), and a null blend type
                // is recorded as Normal.
                effect.styleConfig = groupOrLayer.imageStyleConfig.copy()
            effect.opacity = groupOrLayer.alpha
            effect.blendType = groupOrLayer.mixMode ?: MtPsBlendType.MTPSBlend_Normal
        }
    }

    /**
     * 获取当前图层（组）中特定组别效果的值（若不同参数值共存则返回默认值，此处仅限通用组别，特殊组别请单独处理）
     *
     * @param styleGroup 样式组
     */
    fun getCommonStyleValue(styleGroup: Int): Int? {
        // For a group, the first image sub-layer's value is the candidate, and nullConfirmed keeps
        // a null first value from being re-read; any later difference returns the DEFAULT_VALUES
        // entry. Example for STROKE_THICKNESS: 20 and 20 give 20, while 20 and 25 give the default
        // 15. A group with no image sub-layers gives null, and a focus that is null or of any
        // other type gives the default.
        val groupOrLayer = focusInfo
        var result: Int? = null
        var nullConfirmed = false
        if (groupOrLayer is GroupLayerInfo) {
            for (value in groupOrLayer.subLayerInfos) {
                val layer = value.first as? ImageLayerInfo
                if (layer != null) {
                    if (result == null && !nullConfirmed) {
                        result = getStyleValue(styleGroup, layer)
                        nullConfirmed = true
                        continue
                    }
                    if (result != getStyleValue(styleGroup, layer)) {
                        return defaultValue.get(styleGroup)
                    }
                }
            }
            return result
        } else if (groupOrLayer is ImageLayerInfo) {
            return getStyleValue(styleGroup, groupOrLayer)
        }
        return defaultValue.get(styleGroup)
    }
}
