/*
 * Determines a device tier from 0 to 3, with 4 as the unresolved default, by trying a chain of
 * sources until one gives a value other than 4. A CPU model string from CpuInfo, the board or
 * Build.HARDWARE is split by parseSocModel into brand, number and suffix, then looked up in the
 * bundled CPU mapping, first exactly or by prefix and then by nearest number per brand. If that
 * fails, the GL renderer name is looked up in the GPU mapping, and last the upper CPU frequency
 * value is thresholded. Each step records in levelSource and cpuMappingFailedCode which path
 * produced the result, for the base class to cache.
 */
package com.renvozo.library.cpulevel

import android.content.Context
import android.os.Build
import androidx.annotation.WorkerThread
import com.renvozo.library.cpulevel.model.CpuInfo as CpuMappingItem
import com.renvozo.library.device.CpuInfo
import com.renvozo.library.device.DeviceInfo
import com.renvozo.library.device.GpuInfo
import com.renvozo.library.devicelevellib.utils.AssetFileReader
import com.renvozo.library.devicelevellib.utils.DeviceLevelParser
import java.util.regex.Pattern
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

/**
 * 设备等级计算方式：
 *
 * 1、通过 cpu_level_mapping.json 匹配 cpu 型号，获取对应等级；
 * 2、cpu 型号无法匹配时，通过 gpu_level_mapping.json 匹配 gpu 名称；
 * 3、仍无法获取对应等级时，根据 cpu 频率计算
 */
object DeviceLevelMapper : DeviceLevelStrategy() {
    /**
     * 通过系统库获取gpu名称，获取对应等级
     */
    private fun getGpuLevel(context: Context): Int {
        // Any failure lands in the catch and yields 4, including a null gl_renderer entry failing
        // the String cast, an unreadable asset, or malformed JSON thrown from matchLevelMapping.
        return try {
            // Spaces are stripped before lookup, so "A B 1" is matched as "AB1".
            val gpuName = GpuInfo(context).getGlInfo()["gl_renderer"] as String
            val jsonMappingInfo = AssetFileReader.readAssetFile(context, GPU_MAPPING_FILE)
            // 移除多余空格
            matchLevelMapping(gpuName.replace(" ", ""), jsonMappingInfo)
        } catch (e: Exception) {
            4
        }
    }

    /**
     * 解析soc model
     * brand, numbers, region
     */
    private fun parseSocModel(id: String): Array<String> {
        // Each part stays empty when its regex does not match; getCpuLevel treats an empty second
        // element as a failed parse.
        var brand = ""
        var productName = ""
        var modelSubName = ""
        // Uppercasing lets the uppercase regex alternatives match any casing, e.g. " sdm845 "
        // becomes "SDM845".
        val model = id.uppercase(java.util.Locale.ROOT).trim()
        // Any string containing MTK uses only the MTK pattern, e.g. "MTK P60" gives brand "MTK"
        // and product "P60"; a string such as "MT6765" without MTK goes to the general pattern
        // with brand "MT".
        if (model.contains("MTK")) {
            val matcher = Pattern.compile(MTK_MODEL_REGEX).matcher(model)
            if (matcher.find() && matcher.groupCount() >= 1) {
                brand = "MTK"
                productName = matcher.group(1) ?: ""
            }
        } else {
            val matcher = Pattern.compile(CPU_MODEL_REGEX).matcher(model)
            // groupCount() counts the groups in the pattern, not those that matched, so for this
            // three-group regex both groupCount checks pass and an unmatched suffix reads as null,
            // turned into "". E.g. "SDM845" yields "SDM", "845", "".
            if (matcher.find() && matcher.groupCount() >= 2) {
                // 查一下全名
                brand = matcher.group(1) ?: ""
                productName = matcher.group(2) ?: ""
                // UNIVERSAL is folded into EXYNOS so both names share mapping entries.
                if (brand == "UNIVERSAL") {
                    brand = "EXYNOS"
                }

                if (matcher.groupCount() >= 3) {
                    modelSubName = matcher.group(3) ?: ""
                }
            }
        }
        // Lowercased to line up with mapping entries, e.g. ["sdm", "845", ""].
        return arrayOf(brand.lowercase(java.util.Locale.ROOT), productName.lowercase(java.util.Locale.ROOT), modelSubName.lowercase(java.util.Locale.ROOT))
    }

    /**
     * Drops the first character and parses the rest, e.g. "p60" gives 60; a one-character input or
     * a non-numeric rest gives null.
     */
    private fun parseModelNumber(modelNumberString: String): Int? {
        return if (modelNumberString.isNotEmpty()) {
            modelNumberString.substring(1, modelNumberString.length).toIntOrNull()
        } else {
            null
        }
    }

    /**
     * Divides by 10 while above 10 to get the leading digit, e.g. 845 becomes 84 then 8; 10 itself
     * stays 10.
     */
    private fun reduceModelNumber(number: Int): Int {
        var modelNumber = number
        while (modelNumber > 10) {
            modelNumber /= 10
        }
        return modelNumber
    }

    /**
     * 通过查表，获取设备等级
     */
    private fun matchLevelMapping(device: String, levels: String): Int {
        // A blank table gives 4; otherwise all four tier arrays must be present, as a missing key
        // or non-array value throws to the caller.
        if (levels.isNotBlank()) {
            val jsonLevel = JSONObject(levels)
            val lowList = DeviceLevelParser.parseStringArray(jsonLevel.get(LOW_TIER) as JSONArray)
            val midList = DeviceLevelParser.parseStringArray(jsonLevel.get(MID_TIER) as JSONArray)
            val highList = DeviceLevelParser.parseStringArray(jsonLevel.get(HIGH_TIER) as JSONArray)
            val vHighList = DeviceLevelParser.parseStringArray(jsonLevel.get(VHIGH_TIER) as JSONArray)
            // Tiers are checked from low upward, so a name listed in several tiers gets the
            // lowest; a name in none gives 4.
            return when {
                lowList.contains(device) -> 0
                midList.contains(device) -> 1
                highList.contains(device) -> 2
                vHighList.contains(device) -> 3
                else -> 4
            }
        }
        return 4
    }

    /**
     * 通过匹配 soc model string
     */
    private fun getCpuLevel(context: Context): Int {
        // The three sources are tried in this order, each only when the previous one produced no
        // product number.
        val desc = CpuInfo().hardware
        // 注意：board 值可能以 universal 开头，解析时会按 exynos 处理
        val board = DeviceInfo(context).getBoard()
        val hardware = Build.HARDWARE
        var modelInfo = if (desc.isBlank()) null else parseSocModel(desc)
        if (modelInfo == null || modelInfo[1].isEmpty()) {
            modelInfo = if (board.isNullOrEmpty()) null else parseSocModel(board)
        }
        if (modelInfo == null || modelInfo[1].isEmpty()) {
            modelInfo = if (hardware.isNullOrEmpty()) null else parseSocModel(hardware)
        }
        // With no parsable model, failure code 1 is recorded and the GPU path is left to
        // computeDeviceLevel.
        if (modelInfo == null || modelInfo[1].isEmpty()) {
            cpuMappingFailedCode = 1
            return 4
        }
        // 获取配置文件
        val jsonMapping = AssetFileReader.readAssetFile(context, CPU_MAPPING_FILE)
        // An empty CPU mapping returns 4 without setting cpuMappingFailedCode.
        if (jsonMapping.isBlank()) {
            return 4
        }
        val deviceList = DeviceLevelParser.parseDeviceList(jsonMapping)
        val level = matchCpuEntry(modelInfo[0], modelInfo[1], modelInfo[2], deviceList)
        // Only an exact and prefix miss sets code 2 and runs the nearest-number search;
        // levelSource becomes 2 only when that search finds a tier, and its result is returned
        // either way.
        return if (level == 4) {
            cpuMappingFailedCode = 2
            val fallbackLevel = matchCpuFallback(modelInfo[0], modelInfo[1], modelInfo[2], deviceList)
            if (fallbackLevel != 4) {
                levelSource = 2
                fallbackLevel
            } else {
                fallbackLevel
            }
        } else {
            cpuMappingFailedCode = 0
            level
        }
    }

    /**
     * Anything above 2.5 gives tier 2 and everything else 4, so this step never yields 0, 1 or 3.
     */
    private fun levelFromGpuScore(score: Float): Int {
        return if (score > 2.5) 2 else 4
    }

    /**
     * An entry whose brand, major and minor names concatenate to the full parsed string ends the
     * scan with levelSource 0; otherwise the highest level among entries sharing brand plus major
     * wins with levelSource 1. E.g. parsed "sdm","845","ac" against sdm845 at 2 and sdm845ab at 3
     * gives 3.
     */
    private fun matchCpuEntry(brand: String, productName: String, modelSubName: String, deviceList: List<CpuMappingItem>): Int {
        val brandWithProduct = brand + productName
        val brandWithNumberAndRegion = brandWithProduct + modelSubName
        // -1 marks no hit, since tiers start at 0.
        var targetLevel = -1
        var prefixLevel = -1
        for (device in deviceList) {
            val key_brand = device.brandName + device.majorName
            val key_number = key_brand + device.minorName
            if (key_number == brandWithNumberAndRegion) {
                targetLevel = device.levelValue
                break
            } else {
                if (key_brand == brandWithProduct) {
                    if (device.levelValue > prefixLevel) {
                        prefixLevel = device.levelValue
                    }
                }
            }
        }
        var level = 4
        if (targetLevel != -1) {
            level = targetLevel
            levelSource = 0
        } else if (prefixLevel != -1) {
            level = prefixLevel
            levelSource = 1
        }
        return level
    }

    private fun matchCpuFallback(brand: String, productName: String, modelSubName: String, deviceList: List<CpuMappingItem>): Int {
        // Distance starts at Int.MAX_VALUE so the first qualifying entry is taken; later ones
        // replace it only when strictly closer, so ties keep the earliest, and 4 remains when none
        // qualifies.
        var targetLevel = 4
        var distance = Int.MAX_VALUE
        when (brand) {
            "sdm" -> {
                val productNumber = productName.toIntOrNull()
                if (productNumber == null) {
                    return targetLevel
                }
                // Entries above the parsed number or with another leading digit are skipped; e.g.
                // 730 picks 720 over 710 (distance 10 vs 20), while 835 and 670 are ignored.
                val reducedNumber = reduceModelNumber(productNumber)
                for (device in deviceList) {
                    val tmpProNumber = device.productName.toIntOrNull()
                    if (device.brandName == brand && tmpProNumber != null) {
                        if (productNumber < tmpProNumber) {
                            continue
                        }
                        // 骁龙(sdm)机型: 如果最高位相同，取最接近的那一个，否则就算很接近，均采用默认等级
                        if (reducedNumber != reduceModelNumber(tmpProNumber)) {
                            continue
                        }
                        val tmpDistance = abs(productNumber - tmpProNumber)
                        if (tmpDistance < distance) {
                            distance = tmpDistance
                            targetLevel = device.levelValue
                        }
                    }
                }
            }
            "hi" -> {
                // The whole parsed name is compared with each entry's productName, stopping at the
                // first equal one.
                val fullName = brand + productName + modelSubName
                for (device in deviceList) {
                    if (device.productName == fullName) {
                        // 如果找到就直接返回
                        targetLevel = device.levelValue
                        break
                    }
                }
            }
            "mtk" -> {
                if (productName.isEmpty()) {
                    return targetLevel
                }
                // Only entries of brand "mt" whose productName starts with the same character are
                // compared, by distance in either direction; e.g. "p60" against "p35" and "p70"
                // picks "p70" (10 vs 25).
                val prefix = productName[0]
                val productNumber = parseModelNumber(productName)
                if (productNumber == null) {
                    return targetLevel
                }
                for (device in deviceList) {
                    if (device.brandName == "mt") {
                        if (device.productName.isEmpty() || prefix != device.productName[0]) {
                            continue
                        }
                        val tmpProNumber = parseModelNumber(device.productName)
                        if (tmpProNumber == null) {
                            continue
                        }

                        val tmpDistance = abs(tmpProNumber - productNumber)
                        if (tmpDistance < distance) {
                            distance = tmpDistance
                            targetLevel = device.levelValue
                        }
                    }
                }
            }
        }
        return targetLevel
    }

    /**
     * Each fallback runs only while the level is still 4. levelSource is set to 3 after the GPU
     * lookup even when it also returns 4, and the frequency step overwrites it only on a hit, so a
     * total miss leaves 3, which levelSourceCode hides by reporting -1.
     */
    @WorkerThread
    override fun computeDeviceLevel(context: Context): Int {
        // 先通过cpu信息判断设备等级
        var level = getCpuLevel(context)
        // 如果cpu型号无法识别，则通过gpu_level_mapping.json进行匹配
        if (level == 4) {
            level = getGpuLevel(context)
            levelSource = 3
        }

        // 如果仍无法匹配，采用cpuFreq算法
        if (level == 4) {
            // The second element of freqRange is the value compared with 2.5.
            val freq = CpuInfo().freqRange
            val minmax = freq[1]
            level = levelFromGpuScore(minmax)
            if (level != 4) {
                levelSource = 4
            }
        }
        return level
    }

    private const val LOW_TIER = "low"
    private const val MID_TIER = "mid"
    private const val HIGH_TIER = "high"
    private const val VHIGH_TIER = "vhigh"

    private const val GPU_MAPPING_FILE = "gpu_level_mapping.json"
    private const val CPU_MAPPING_FILE = "cpu_level_mapping.json"
    /**
     * Group 1 is the vendor prefix, group 2 the digits after an optional space, group 3 an
     * optional word suffix after an optional underscore.
     */
    private const val CPU_MODEL_REGEX = "(MSM|SDM|APQ|MT|EXYNOS|UNIVERSAL|KIRIN|HI|SC)\\s?(\\d+)[_]?(\\w+)?"
    /**
     * Captures an optional letter plus digits after MTK, e.g. "MTK P60" gives "P60".
     */
    private const val MTK_MODEL_REGEX = "MTK\\s?([A-Z]?\\d+)"
}
