/*
 * Turns a look material's effect plist into the parameter objects the camera uses, and maps user
 * adjustments back into effect degrees. loadLookMaterial resolves the material directory, parses a
 * StyleEffectDegree and derives a filter, AR param, face-lift param, whole-makeup map and per-part
 * makeup items from it. It stores them in a MakeupFilterState attached to the material.
 * createDefaultLook builds a fixed look the same way but keeps only the face-lift param.
 * collectMakeupParams flattens a state into one map keyed by makeup type, equalMakeupMaps compares
 * two such maps, and applyLookEffect copies slider progress and item alphas into a clone of a
 * degree.
 */
package com.elrovio.camera.xcamera.util

import android.os.Environment
import android.text.TextUtils
import android.util.SparseArray
import androidx.annotation.WorkerThread
import app.core.context.AppContext
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.util.StoragePaths
import com.elrovio.camera.lookwheel.StyleEffectDegree
import com.elrovio.camera.makeup.MakeupSuitHelper
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.LookMaterial
import com.renvozo.template.bean.MakeupFilterState
import java.io.File
import java.util.HashMap

/**
 * Look 素材效果数据helper
 */
object LookMaterialEffectHelper {
    /**
     * Computed once, when the object is first used, from the external storage root;
     * loadLookMaterial passes it to every MakeupFilterState it creates.
     */
    val debugPlistPath = Environment.getExternalStorageDirectory().absolutePath + "/DebugPlist"


    /**
     * The trailing slash lets an onlineId be appended directly. It serves both as an
     * asset-relative prefix and as the storage subdirectory name.
     */
    private const val materialDirName = "look_material/"

    /**
     * Packs look and makeup type into one int by offsetting the type in millions, e.g. onlineId
     * 20002 and type 3 give 3020002. Pairs stay distinct only while onlineId is below 1,000,000.
     */
    private fun makeId(look: LookMaterial, type: Int): Int {
        return look.onlineId.toInt() + type * 1000000
    }


    /**
     * 初始化Look效果，读取素材目录下的效果数据plist文件
     */
    @WorkerThread
    fun loadLookMaterial(material: LookMaterial) {
        val filterState = MakeupFilterState(debugPlistPath, false)
        val materialFilePath = getMaterialPath(material)
        val isInside = material.isInside() == 1
        // When a downloaded material's plist is missing, the method returns here and the material
        // gets no new effect bean.
        val baseEffectDegree = loadEffectDegree(materialFilePath, isInside) ?: return

        filterState.styleEffectDegree = baseEffectDegree
        // mainFilter is then set to the same Filter instance, so both fields may be null when the
        // filter directory is absent.
        filterState.filter = parseFilterParam(isInside, baseEffectDegree, material.title, material.isPayLook)
        filterState.mainFilter = filterState.filter
        filterState.makeupParam = parseArParam(isInside, baseEffectDegree)

        // The !! cannot fail because styleEffectDegree was just assigned a non-null value.
        filterState.filterTag = filterState.styleEffectDegree!!.beautyPath

        // The face-lift param only needs a non-empty path. Unlike the filter, AR and makeup
        // params, no file existence is checked.
        filterState.secondMakeupParam = parseFaceLiftParam(isInside, baseEffectDegree.faceliftPath)

        filterState.makeupParamMap = parseMakeupParams(baseEffectDegree, isInside)

        // Gives one MakeupMaterial per makeup part whose plist value is not -1, keyed by makeup
        // type. The result is never null, even when empty.
        filterState.makeupItems = buildMakeupItems(material, filterState.styleEffectDegree)

        // 合并sparseMakeupParam和makeupItems到makeupParamMap中
        if (filterState.makeupItems != null && filterState.makeupParamMap != null) {
            // Merging is skipped when parseMakeupParams returned null, so the sparse params are
            // then dropped. An entry from createParamMap with the same key replaces the one
            // already in the map.
            val sparseMakeupParamMap = MakeupSuitHelper.createParamMap(filterState.makeupItems, null)
            filterState.makeupParamMap!!.putAll(sparseMakeupParamMap)
        }

        // Stored as a truncated percent, e.g. 0.75 gives 75. applyLookEffect divides it by 100
        // again.
        filterState.offset = (baseEffectDegree.makeupWholeValue * 100).toInt()

        material.setEffectBean(filterState)

    }

    /**
     * 创建默认效果对象
     *
     * 注意：该接口返回不得为空！！
     */
    fun createDefaultLook(): LookMaterial {
        // The look is built before parsing so it can be returned even if the default plist fails,
        // which keeps the non-null contract.
        val look = LookMaterial(0, 0, "blink", 1,
                "dlgjlsdf",
                2,
                StoragePaths.getAssetUrl("look_material/20002/icon/blink.jpg"),
                "#B69D71",
                1,
                0,
                "-",
                1,0,0)

        // The path is treated as inside, so parsing runs without an existence check. A null result
        // returns the look without an effect bean.
        val baseEffectDegree = loadEffectDegree("look_material/look_default", true) ?: return look

        val filterState = MakeupFilterState("", true).apply {
            this.styleEffectDegree = baseEffectDegree
        }

        // The default look carries no AR param, makeup map or makeup items, so collectMakeupParams
        // yields at most key 146 for it.
        filterState.makeupParam = null

        // Built like parseFaceLiftParam but inline. resourcePath is the plist's directory plus
        // "res", e.g. "a/b/face.plist" gives "a/b/res". A path with no separator gives plain
        // "res", and a null path leaves only the type set.
        val secondMakeupParam = MakeupParam().apply {
            makeupType = 146
            baseEffectDegree.faceliftPath?.let {
                plistPath = it
                val separatorIndex = it.lastIndexOf(File.separator)
                resourcePath = it.substring(0, separatorIndex + 1) + "res"
            }

        }
        filterState.secondMakeupParam = secondMakeupParam


        filterState.filterTag = baseEffectDegree.beautyPath

        filterState.makeupParamMap = null

        filterState.makeupItems = null

        look.setEffectBean(filterState)

        return look
    }

    /**
     * 构造sparse美妆item项列表
     */
    fun buildMakeupItems(material: LookMaterial, styleEffectDegree: StyleEffectDegree?): SparseArray<MakeupMaterial> {
        // sparse makeup param
        val makeupParamArray: SparseArray<MakeupMaterial> = SparseArray()
        // A null degree yields an empty array rather than null, so callers can always iterate it.
        if (styleEffectDegree == null) {
            return makeupParamArray
        }

        val isInside = material.isInside() == 1

        styleEffectDegree.run {
            // -1.0f marks a part the plist leaves out. Each present part becomes an item keyed by
            // its makeup type with the value as a percent. Its icon is an asset URL for inside
            // looks, or the matching single-makeup icon for downloaded ones, which is null if
            // there is no entry.
            if (makeupMouthValue != -1.0f) {
                val color = createMakeupItem(material, toPercent(makeupMouthValue), 3)
                color.icon = if (isInside) { StoragePaths.getAssetUrl(makeupMouthIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(3))?.icon }
                color.isNeedReset = true
                makeupParamArray.put(3, color)
            }

            if (makeupCheekValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupCheekValue), 10)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupCheekIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(10))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(10, makeupItem)
            }

            if (makeupEyeLashValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupEyeLashValue), 9)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupEyeLashIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(9))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(9, makeupItem)
            }

            if (makeupEyePupilValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupEyePupilValue), 5)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupEyePupilIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(5))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(5, makeupItem)
            }

            if (makeupEyeShadowValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupEyeShadowValue), 7)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupEyeShadowIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(7))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(7, makeupItem)
            }

            if (makeupEyeBrowValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupEyeBrowValue), 4)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupEyeBrowIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(4))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(4, makeupItem)
            }

            if (makeupHighLightValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupHighLightValue), 11)
                makeupItem.icon = if (isInside) { StoragePaths.getAssetUrl(makeupHighLightIconPath) } else { material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(11))?.icon }
                makeupItem.isNeedReset = true
                makeupParamArray.put(11, makeupItem)
            }

            // Unlike the other parts, this one always takes its icon from singleMakeup, whether or
            // not the look is inside.
            if (makeupWoCanValue != -1.0f) {
                val makeupItem = createMakeupItem(material, toPercent(makeupWoCanValue), 23)
                makeupItem.icon = material.singleMakeup?.get(MakeupMaterialHelper.getOnlineIdForType(23))?.icon
                makeupItem.isNeedReset = true
                makeupParamArray.put(23, makeupItem)
            }
        }

        return makeupParamArray
    }

    /**
     * Truncates toward zero, e.g. 0.456 gives 45. The -1 sentinel is filtered out by the callers
     * before this runs.
     */
    private fun toPercent(value: Float): Int {
        return (value * 100).toInt()
    }

    /**
     * 加载素材效果数据
     */
    private fun loadEffectDegree(materialFilePath: String, isInside: Boolean): StyleEffectDegree? {
        // Inside materials are parsed without a check, because their path is asset-relative. Any
        // other path must exist as a file, or the result is null.
        val baseEffectDegree = if (isInside || File(materialFilePath).exists())
            StyleEffectDegree.parseEffectDegreePlist(materialFilePath)
        else
            null

        return baseEffectDegree
    }

    /**
     * 构造美妆统一参数对象(滤镜)
     */
    private fun parseFilterParam(isInside: Boolean, styleEffectDegree: StyleEffectDegree, lookName: String?, lookNeedPay: Boolean): Filter? {
        var filter: Filter? = null

        try {

            var filterPlistPath = styleEffectDegree.filterPath
            // The root is the plist's directory without a trailing separator, e.g.
            // "x/y/filter.plist" gives "x/y". With no separator, substring(0, -1) throws, the
            // catch below logs it, and null is returned.
            val indexOfDir = filterPlistPath.lastIndexOf(File.separator)
            val filterRootPath = filterPlistPath.substring(0, indexOfDir)
            Debug.e("yyj", "filterRootPath = $filterRootPath")

            if (isInside || FileUtils.isFileExist(filterRootPath)) {
                val lookFilter: Filter = Filter(-17111, filterRootPath)
                lookFilter.internalState = 1
                // The plist alpha becomes a truncated percent, and the default alpha starts equal
                // to it.
                lookFilter.userAlpha = (styleEffectDegree.filterAlphaValue * 100).toInt()
                lookFilter.filterDefaultAlpha = lookFilter.userAlpha
                // Inside icons get the Android asset URL prefix; downloaded icons are used as
                // plain paths.
                lookFilter.filterThumbnail = if (isInside) "file:///android_asset/" + styleEffectDegree.filterIconPath else styleEffectDegree.filterIconPath
                lookFilter.lookName = lookName
                lookFilter.isLookNeedPay = lookNeedPay

                filter = lookFilter
            }
        } catch (e: Exception) {
            Debug.debug("yyj", "parseFilterEffect error: $e")
        }
        return filter
    }


    /**
     * 构造美妆统一参数对象(美妆)
     */
    private fun parseMakeupParams(styleEffectDegree: StyleEffectDegree, isInside: Boolean): HashMap<Int, MakeupParam>? {
        var map: HashMap<Int, MakeupParam>? = null
        try {
            var makeupPlistPath = styleEffectDegree.makeupPath
            // A null path or a missing file leaves the map null, which makes loadLookMaterial skip
            // its merge step.
            if ((makeupPlistPath != null) && (isInside || FileUtils.isFileExist(makeupPlistPath))) {
                map = HashMap(8)
                var makeupParam1 = MakeupParam().apply {
                    alpha = styleEffectDegree.makeupWholeValue //整体妆容v
                    makeupType = 2
                    plistPath = makeupPlistPath
                    // The resources are expected in a "res" directory next to the makeup plist,
                    // found the same way as for the face-lift param.
                    resourcePath = makeupPlistPath.substring(0, makeupPlistPath.lastIndexOf(File.separator) + 1) + "res"
                }
                map[2] = makeupParam1


            }
        } catch (e: Exception) {
            Debug.debug("yyj", "parseMakeupEffect error: $e")
        }
        return map
    }

    /**
     * 构造美妆统一参数对象(美型)
     */
    private fun parseFaceLiftParam(isInside: Boolean, faceLiftPlistPath: String?): MakeupParam? {
        var makeupParam1: MakeupParam? = null
        try {
            Debug.e("yyj", "faceLiftPlistPath = $faceLiftPlistPath")
            // An empty or null path returns null. A path with no separator would give a
            // resourcePath of just "res".
            if (!TextUtils.isEmpty(faceLiftPlistPath)) {
                makeupParam1 = MakeupParam().apply {
                    makeupType = 146
                    plistPath = faceLiftPlistPath
                    resourcePath = faceLiftPlistPath?.substring(0, faceLiftPlistPath.lastIndexOf(File.separator) + 1) + "res" //美型
                }
            }
        } catch (e: java.lang.Exception) {
            Debug.debug("yyj", "parseFaceLiftEffect error: $e")
        }
        return makeupParam1
    }


    private fun parseArParam(isInside: Boolean, styleEffectDegree: StyleEffectDegree): MakeupParam? {
        var makeupParam1: MakeupParam? = null
        try {
            val arPlistPath = styleEffectDegree.arPath
            Debug.e("yyj", "arPlistPath = $arPlistPath")

            // The AR param gets only a plist path and type 149, with no resourcePath. 149 is the
            // key collectMakeupParams stores it under.
            if (arPlistPath != null && (isInside || FileUtils.isFileExist(arPlistPath))) {
                makeupParam1 = MakeupParam().apply {
                    plistPath = arPlistPath
                    makeupType = 149
                }
            }

        } catch (e: Exception) {
            Debug.debug("yyj", "parseArEffect error: $e")
        }
        return makeupParam1
    }


    /**
     *  获取素材目录
     */
    fun getMaterialParentDir(): String {
        // This is the same storage subdirectory that getMaterialPath uses for downloaded
        // materials.
        return StoragePaths.getSubDir(AppContext.getContext(), materialDirName)
    }


    /**
     *  获取素材目录
     */
    fun getMaterialPath(material: LookMaterial): String {
        // Inside looks give an asset-relative path such as "look_material/20002". Others give the
        // storage subdirectory followed by the onlineId.
        val filterFilePath = if (material.isInside() == 1)
            materialDirName + material.onlineId
        else
            StoragePaths.getSubDir(AppContext.getContext(), materialDirName) + material.onlineId
        return filterFilePath
    }

    /**
     * 收集look素材的特效
     */
    fun collectMakeupParams(lookEffectBean: MakeupFilterState): HashMap<Int, MakeupParam> {
        // The insertion order decides conflicts. A 146 entry in makeupParamMap replaces
        // secondMakeupParam, while makeupParam always wins key 149.
        val makeupEffect: HashMap<Int, MakeupParam> = HashMap(8)
        val secondMakeupParam = lookEffectBean.secondMakeupParam
        if (secondMakeupParam != null) {
            makeupEffect[146] = secondMakeupParam
        }
        if (lookEffectBean.makeupParamMap != null) {
            makeupEffect.putAll(lookEffectBean.makeupParamMap!!)
        }
        if (lookEffectBean.makeupParam != null) {
            makeupEffect[149] = lookEffectBean.makeupParam!!
        }
        return makeupEffect
    }

    /**
     * 对比两组makeup map内容是否一致
     */
    fun equalMakeupMaps(leftMap: Map<Int, MakeupParam>?, rightMap: Map<Int, MakeupParam>?): Boolean {

        // Two nulls are equal, and one null is not. Otherwise the sizes must match and every right
        // key must be present on the left with an equal resourcePath. Alpha and plist paths are
        // not compared, so maps that differ only in alpha count as equal.
        if (leftMap == null && rightMap == null) {
            return true
        }

        if (leftMap == null || rightMap == null) {
            return false
        }

        if (leftMap.size != rightMap.size) {
            return false
        }

        var isEqual = true
        rightMap.forEach {
            val type = it.key
            val makeupParam = it.value
            val item = leftMap[type]
            if (item == null || item.resourcePath != makeupParam.resourcePath) {
                isEqual = false
                // This ends only the current lambda call, so iteration continues, but isEqual can
                // no longer become true.
                return@forEach
            }
        }
        return isEqual
    }

    /**
     * 应用美妆效果参数到美妆效果效果对象中
     */
    fun applyLookEffect(lookEffectBean: MakeupFilterState, styleEffectDegree: StyleEffectDegree, indicators: List<BeautyFaceBodyEntity>?): StyleEffectDegree {
        // Works on a clone, so the caller's degree is never changed. Only the returned copy
        // carries the adjustments.
        var effectDegree = styleEffectDegree.clone()

        // look
        effectDegree.makeupWholeValue = lookEffectBean.offset / 100.0f

        // face
        val beautyManager = styleEffectDegree.beautyDefaults.clone()

        // A null list skips the face section, so the beauty-default clone is not assigned and the
        // result keeps the cloned degree's own beauty defaults.
        indicators?.forEach {
            // Progress is a percent mapped to 0..1, e.g. 40 gives 0.4. Type 15 is a switch that
            // turns on only at exactly 100, and unlisted beauty types are ignored.
            when (it.beautyType) {
                0 -> {
                    effectDegree.faceliftSlimValue = it.progress / 100.0f
                }
                2 -> {
                    effectDegree.faceliftEyeValue = it.progress / 100.0f
                }
                3 ->
                    effectDegree.faceliftNoseValue = it.progress / 100.0f
                4 ->
                    beautyManager.blurAlpha = it.progress / 100.0f
                12 ->
                    beautyManager.faceColorAlpha = it.progress / 100.0f
                13 -> {
                    effectDegree.faceliftHeadScaleValue = it.progress / 100.0f
                }
                14 -> {
                    effectDegree.faceliftWholeValue = it.progress / 100.0f
                }
                15 -> {
                    beautyManager.acneCleanSwitch = it.progress == 100
                }
                16 -> {
                    beautyManager.laughLineAlpha = it.progress / 100.0f
                }
                17 -> {
                    beautyManager.removePouchAlpha = it.progress / 100.0f
                }
                18 -> {
                    beautyManager.brightEyeAlpha = it.progress / 100.0f
                }
                19 -> {
                    beautyManager.whiteTeethAlpha = it.progress / 100.0f
                }
                8 -> {
                    effectDegree.softHairBlurAlpha = it.progress / 100.0f
                }
            }
        }
        if (indicators != null) {
            effectDegree.beautyDefaults = beautyManager
        }

        // makeup
        if (lookEffectBean.makeupItems != null) {
            // Items are read in SparseArray key order, and each item's makeupType picks the field
            // it writes. A type 2 item overrides the value derived from offset above. Type 7
            // writes the same value to the eye whole, shadow and line fields.
            for (i in 0 until lookEffectBean.makeupItems!!.size()) {
                val material = lookEffectBean.makeupItems!!.valueAt(i)
                material.run {
                    when (makeupType) {
                        2 -> {
                            effectDegree.makeupWholeValue = originalAlphaCopy / 100.0f
                        }
                        4 -> {
                            effectDegree.makeupEyeBrowValue = originalAlphaCopy / 100.0f
                        }
                        5 -> {
                            effectDegree.makeupEyePupilValue = originalAlphaCopy / 100.0f
                        }
                        9 -> {
                            effectDegree.makeupEyeLashValue = originalAlphaCopy / 100.0f
                        }
                        7 -> {
                            effectDegree.makeupEyeWholeValue = originalAlphaCopy / 100.0f
                            effectDegree.makeupEyeShadowValue = originalAlphaCopy / 100.0f
                            effectDegree.makeupEyeLineValue = originalAlphaCopy / 100.0f
                        }
                        3 -> {
                            effectDegree.makeupMouthValue = originalAlphaCopy / 100.0f
                        }
                        10 -> {
                            effectDegree.makeupCheekValue = originalAlphaCopy / 100.0f
                        }
                        11 -> {
                            effectDegree.makeupHighLightValue = originalAlphaCopy / 100.0f
                        }
                        14 -> {
                            effectDegree.makeupHairValue = originalAlphaCopy / 100.0f
                        }
                        23 -> {
                            effectDegree.makeupWoCanValue = originalAlphaCopy / 100.0f
                        }
                    }
                }
            }
        }
        return effectDegree
    }


    /**
     * 构造默认美妆item
     */
    private fun createMakeupItem(look: LookMaterial, percentValue: Int, makeupType: Int): MakeupMaterial {
        // Both the default and the original alpha start at the given percent. The icon starts
        // empty for the caller to set, the paid flag follows the look, and the id comes from
        // makeId.
        val item = MakeupMaterial().apply {
            onlineId = makeId(look, makeupType).toString()
            defaultAlpha = percentValue
            setOriginalAlphaAgain(percentValue)
            materialName = "Preset"
            icon = ""
            downloaded = 1
            isChecked = true
            paidType = if (look.isPayLook) 1 else 0
            isEnabledState = true
            inside = look.isInside()
            this.makeupType = makeupType
        }
        return item
    }

}
