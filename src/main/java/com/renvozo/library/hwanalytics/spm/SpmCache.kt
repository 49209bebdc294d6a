/*
 * Keeps spm parameters in one process-wide HashMap; map returns the live backing map itself, so it
 * reflects later put, remove and clear calls.
 */
package com.renvozo.library.hwanalytics.spm

object SpmCache {
    /*
    spm 参数的键值缓存
     */
    private val cache = HashMap<String, String>(16)

    fun put(key: String, value: String) {
        cache[key] = value
    }

    operator fun get(pageId: String?): String? {
        return cache[pageId]
    }

    fun remove(pageId: String?): String? {
        return cache.remove(pageId)
    }

    val map: Map<String, String>
        get() = cache

    fun clear() {
        cache.clear()
    }
}
