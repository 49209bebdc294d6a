/*
 * Holds a routing URI in serializable form. The constructors parse a string or Uri and copy its
 * host, path, last segment, scheme and query parameters into plain fields; parameters and extra
 * values can then be added, removed and read through typed getters. Parse errors are caught and
 * printed, so an entity can come out partly filled. uri is transient, so after deserialization
 * only the copied fields remain and parse() does nothing until uri is set again.
 */
package com.elrovio.beautyplus.router

import android.net.Uri
import android.text.TextUtils
import com.renvozo.library.util.Debug.Debug
import com.res.ANRTrace
import java.io.Serializable

class RouterEntity : Serializable {
    var uriString: String? = null
    var parameterMap: HashMap<String, String> = HashMap(8)
    var extraInfo: HashMap<String, Serializable> = HashMap(8)
    var host: String? = null
    var path: String? = null
    var lastPathSegment: String? = null
    var scheme: String? = null

    @Transient
    var uri: Uri? = null

    constructor() {
    }

    constructor(uriString: String?) {
        try {
            this.uriString = uriString
            uri = Uri.parse(uriString)
            parse()
        } catch (e: Exception) {
            Debug.printThrowable(e)
        }
    }

    constructor(uri: Uri) {
        try {
            this.uri = uri
            uriString = uri.toString()
            parse()
        } catch (e: Exception) {
            Debug.printThrowable(e)
        }
    }

    /**
     * Null or empty values are ignored, so they never overwrite an existing entry.
     */
    fun addParameter(key: String, value: String?) {
        ANRTrace.e(38278)
        if (!TextUtils.isEmpty(value)) {
            parameterMap[key] = value!!
        }
        ANRTrace.a(38278)
    }

    fun removeParameter(key: String) {
        ANRTrace.e(38279)
        parameterMap.remove(key)
        ANRTrace.a(38279)
    }

    fun getParameter(key: String): String? {
        ANRTrace.e(38277)
        val str = parameterMap[key]
        ANRTrace.a(38277)
        return str
    }

    /**
     * A missing key gives false; otherwise only "true" in any letter case gives true.
     */
    fun getParameterBoolean(key: String): Boolean {
        ANRTrace.e(38284)
        val result = getParameter(key)?.let {
            try {
                it.toBoolean()
            } catch (e: Exception) {
                false
            }
        } ?: false
        ANRTrace.a(38284)
        return result
    }

    /**
     * "12" gives 12, while "abc" or a missing key gives def, which is -1 unless passed.
     */
    fun getParameterInt(key: String, def: Int = -1): Int {
        ANRTrace.e(38282)
        val result = getParameter(key)?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                def
            }
        } ?: def
        ANRTrace.a(38282)
        return result
    }

    fun addExtraInfo(key: String, value: Serializable) {
        ANRTrace.e(38281)
        extraInfo[key] = value
        ANRTrace.a(38281)
    }

    /**
     * T is erased, so the cast is not checked here; a value of the wrong type reaches the caller,
     * and null comes back only for a missing key.
     */
    fun <T> getExtraInfo(key: String): T? {
        ANRTrace.e(38280)
        val o = extraInfo[key] as? T
        ANRTrace.a(38280)
        return o
    }

    fun parse() {
        ANRTrace.e(38276)
        uri?.let {
            host = it.host
            path = it.path
            lastPathSegment = it.lastPathSegment
            scheme = it.scheme
            // Query values are merged into parameterMap, replacing entries with the same key; a
            // repeated key contributes its first value.
            it.queryParameterNames?.forEach { key ->
                it.getQueryParameter(key)?.let { value ->
                    parameterMap[key] = value
                }
            }
        }
        ANRTrace.a(38276)
    }

    companion object {
        const val DEEP_LINK = "DEEP_LINK"
    }

}
