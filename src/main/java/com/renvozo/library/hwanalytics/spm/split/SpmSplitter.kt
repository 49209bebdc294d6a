/*
 * Normalizes SPM tracking parameters. filterParams drops blank entries and all -1 mids values, and
 * passes short values through. It hands long mids values to splitMids and long prf_ values to
 * splitFixedChunks. splitMids groups comma-separated items by their middle source field and
 * encodes each item's last field with PathState.encode. putSegments then joins each group padded
 * to its longest code and stores it under one midc_ key or several sp_ chunks. fillSpmEntries,
 * isSamePrefix, isSameSource and readAssetText are standalone helpers.
 */
package com.renvozo.library.hwanalytics.spm.split

import android.content.Context
import android.text.TextUtils
import com.renvozo.library.device.util.helper.PathState
import com.renvozo.library.device.util.SpmLogger
import com.renvozo.library.hwanalytics.spm.model.PositionModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

/**
 * SPM 参数拆分工具：处理超长 mids、超长 prf 参数，以及 SPM 参数归一化。
 *
 * <ul>
 *   <li>超长 mids（> 100 位）按同源拼接，拼接结果过长时拆分为多段 {@code sp_midc_xxx_source_N}；</li>
 *   <li>超长 prf 参数（{@code prf_xxx}）按 100 位切块为多段 {@code sp_prf_xxx_N}；</li>
 *   <li>短参数保持原样透传。</li>
 * </ul>
 */
object SpmSplitter {

    /**
     * Matches only whole values made of -1 entries joined by commas, such as "-1" or "-1,-1,-1";
     * because matches() needs the full string, "5,-1" does not match.
     */
    private val TRAILING_SENTINEL_PATTERN = Pattern.compile("(-1,)*-1$")

    /**
     * 把 model 的 spm 与 content 填入 map，model 为空时填默认值
     */
    fun fillSpmEntries(
        map: MutableMap<String, String>,
        spmKey: String,
        contentKey: String,
        model: PositionModel?
    ) {
        // A missing model still writes both keys with placeholder values, so spmKey and contentKey
        // are always present in the map after this call.
        if (model == null) {
            map[spmKey] = "0.0.0.0"
            map[contentKey] = "0"
            return
        }

        // 在这里统一调用 toSpmKey() 生成 SPM 格式的 spm 参数
        val spmBase = model.toSpmKey()
        val extra = if (model.extra == null) "" else model.extra!!
        // Example: toSpmKey() "a.b.c" with extra null and index 3 gives "a.b.c._3"; with extra "x"
        // it gives "a.b.c.x_3".
        val spm = "$spmBase.${extra}_${model.index}"
        val finalContent = model.content

        // 设置 spm 数据
        if (!spm.isNullOrEmpty()) {
            map[spmKey] = spm
        } else {
            map[spmKey] = "0.0.0.0"
        }

        // 设置 content 数据
        if (!finalContent.isNullOrEmpty()) {
            map[contentKey] = finalContent
        } else {
            map[contentKey] = "0"
        }
    }

    /**
     * 对参数进行统一归一化：
     * 1) 全为 -1 的 mids 丢弃，超长的 mids 按同源拼接后重新拆分；
     * 2) 超长的 prf 参数按 100 字符切分为多段。
     * 其余参数直接透传；拆分出错的参数被丢弃。
     */
    fun filterParams(paramMap: Map<String, String>): Map<String, String> {
        val result = HashMap<String, String>(16)
        for (entry in paramMap.entries) {
            val key = entry.key
            val value = entry.value
            // Entries with an empty key or value are dropped rather than copied.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue

            if (key.startsWith("mids_")) {
                // Any exception while splitting, such as an item with no underscore, is swallowed
                // and the key is left out of result. A split result replaces the original mids_
                // key with midc_ or sp_midc_ keys.
                runCatching {
                    if (!isTrailingSentinel(value)) {
                        if (value.length > 100) {
                            splitMids(key, entry.value)?.let { split -> result.putAll(split) }
                        } else result[key] = value
                    }
                }
            } else if (key.startsWith("prf_") && value.length > 100) {
                // Only prf_ values longer than 100 reach here; shorter ones take the pass-through
                // branch below, and a failed split drops the key.
                runCatching {
                    result.putAll(splitFixedChunks(key, entry.value))
                }
            } else {
                result[key] = value
            }
        }
        return result
    }

    /**
     * 按同源分组并拼接 mids；当拼接后长度超过 99 时拆分为多段。
     *
     * key 形态：mids_xxx
     */
    private fun splitMids(key: String, originMidsParam: String): Map<String, String>? {
        val splits: List<String> = originMidsParam.split(",")
        if (splits.isEmpty()) {
            SpmLogger.INSTANCE.logDebugWithTag("splitString", "empty")
            return null
        }

        val map: MutableMap<String, String> = HashMap(8)
        val spmKey = key.substring("mids_".length) // 去掉前缀 mids_
        val tempArray: MutableList<String> = ArrayList()
        var tempMax = 0
        var currentSource = ""
        var currentKey = ""

        // Items are stably ordered by source (the part between the first and last "_") so each
        // source forms one group, even when it appears again after items of another source.
        for (item in splits.sortedBy { it.substringAfter('_').substringBeforeLast('_') }) {
            if ("-1" == item) continue
            // Item "x_src_42" gives sameKey "x" and splitKey "42", and sourceKey is substring(2,
            // 5) = "src". A middle part that holds underscores, as in "x_a_b_42", stays whole as
            // "a_b".
            val ids = item.split("_")
            val sameKey = ids[0]
            val splitKey = ids[ids.size - 1]

            // 首段与末段之间的部分为源
            val sourceKey = item.substring(sameKey.length + 1, item.length - splitKey.length - 1)

            if (currentSource == sourceKey) {
                // 同源继续追加
                val key1 = PathState.encode(splitKey, 7)
                tempArray.add(key1)
                val c = key1.length
                // tempMax is the longest encoded id in the current group and later becomes the pad
                // width.
                if (tempMax < c) tempMax = c
                continue
            }

            // 源变更：先落盘上一组
            if (!tempArray.isEmpty() && currentKey.isNotEmpty() && tempMax > 0) {
                putSegments(map, tempArray, tempMax, currentKey)
            }
            tempArray.clear()

            // 新源开始
            currentKey = "midc_${spmKey}_${sourceKey}"
            val key1 = PathState.encode(splitKey, 7)
            tempArray.add(key1)
            tempMax = key1.length
            currentSource = sourceKey
        }

        // 收尾
        if (!tempArray.isEmpty() && currentKey.isNotEmpty() && tempMax > 0) {
            putSegments(map, tempArray, tempMax, currentKey)
        }

        return map
    }

    /** 固定参数切分：按 100 字符分割为多段。 */
    private fun splitFixedChunks(key: String, value: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap(4)
        val splitParam = value
        val total = splitParam.length
        var segment = 1
        // Example: a 250-character value under "prf_x" gives sp_prf_x_1 = chars 0-99, sp_prf_x_2 =
        // 100-199 and sp_prf_x_3 = 200-249.
        for (k in 0..<total step 100) {
            val end = k + 100
            var key1 = "sp_" + key
            key1 += "_$segment"
            segment++
            val v = if (end < total) {
                splitParam.substring(k, end)
            } else {
                splitParam.substring(k)
            }
            map[key1] = v
        }
        return map
    }

    /**
     * [withMax] 为 [segments] 中各项的最大长度，写在结果开头。
     * 拼接后不超过 99 位时整体存于 [keyBase]；否则首段 99 位、其余每段 100 位，存于 sp_[keyBase]_序号。
     */
    private fun putSegments(
        map: MutableMap<String, String>,
        segments: List<String>,
        withMax: Int,
        keyBase: String
    ) {
        val joined = joinEncoded(segments, withMax)
        val max = 100
        val total = joined.length
        // Up to 99 joined characters go under keyBase with withMax in front. For longer output,
        // take total 250: chunk 1 is withMax plus joined[0, 99), chunk 2 is joined[99, 199) and
        // chunk 3 is joined.substring(199). The loop then stops because end 299 is not below 250.
        if (total > max - 1) {
            var segment = 0
            var start: Int
            var end: Int
            do {
                if (segment == 0) {
                    start = 0
                    end = max - 1
                } else {
                    // Chunk n (n ≥ 2) starts at 99 + (n - 2) * 100, right after the shorter first
                    // chunk.
                    start = (segment - 1) * max + max - 1
                    end = start + max
                }
                segment += 1
                // 使用约定 sp_xxx_索引
                val key = "sp_" + keyBase + "_" + segment
                // Only chunk 1 carries the withMax prefix; the final chunk takes whatever remains
                // of joined.
                val value = if (end < total) {
                    if (segment == 1) {
                        "$withMax${joined.substring(start, end)}"
                    } else {
                        joined.substring(start, end)
                    }
                } else {
                    joined.substring(start)
                }
                map[key] = value
            } while (end < total)
        } else {
            map[keyBase] = "$withMax$joined"
        }
    }

    /**
     * Concatenates the codes in group order, passing each through PathState.pad with the group's
     * maximum length.
     */
    private fun joinEncoded(data: List<String>, withMax: Int): String {
        var s = ""
        for (str in data) {
            s += PathState.pad(str, withMax)
        }
        return s
    }

    private fun isTrailingSentinel(value: String): Boolean {
        return TRAILING_SENTINEL_PATTERN.matcher(value).matches()
    }

    /**
     * 比较两个PositionModel的page前缀是否一致
     */
    fun isSamePrefix(oldModel: PositionModel?, newModel: PositionModel): Boolean {
        if (oldModel == null) {
            return false
        }
        if (TextUtils.isEmpty(oldModel.page) || TextUtils.isEmpty(newModel.page)) {
            return false
        }
        val oldGroup = oldModel.page?.split("_")?.toTypedArray() ?: return false
        val newGroup = newModel.page?.split("_")?.toTypedArray() ?: return false
        // Pages with different field counts, or with a single field and therefore no prefix, never
        // count as the same prefix.
        if (oldGroup.size != newGroup.size || oldGroup.size == 1) {
            return false
        }
        // 前缀（到倒数第二个字段）一致即认为同源
        var oldCompare = ""
        var newCompare = ""
        // Joins every field except the last, with no separator: "a_b_1" and "a_b_2" both give
        // "ab", so they match.
        for (i in 0..<oldGroup.size - 1) {
            oldCompare += oldGroup[i]
            newCompare += newGroup[i]
        }
        return oldCompare == newCompare
    }

    /**
     * 判断两个 PositionModel 是否为同一事件源：pageObject 为同一对象且 page 相等。
     */
    fun isSameSource(first: PositionModel?, second: PositionModel?): Boolean {
        if (first == null || second == null) return false
        val pa = first.pageObject
        val pb = second.pageObject
        // pageObject is compared by identity (===), not equals, and both must be non-null.
        return pa != null && pb != null && pa === pb && first.page == second.page
    }

    /**
     * 读取 assets 中的文本文件，读取出错时返回 null。
     */
    fun readAssetText(context: Context, filePath: String): String? {
        val ctx = context.applicationContext
        val inputStream = ctx.assets.open(filePath)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        try {
            val stringBuilder = StringBuilder()
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                // readLine drops line terminators, so lines are joined with nothing between them.
                stringBuilder.append(line)
            }
            return stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing the BufferedReader also closes the asset stream, whether reading succeeded
            // or threw.
            try {
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }
}
