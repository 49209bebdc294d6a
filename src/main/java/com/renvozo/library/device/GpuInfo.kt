/*
 * Collects GPU and OpenGL ES details for the device. The GL ES version comes from ActivityManager.
 * The GPU clock range comes from one of several kernel sysfs or procfs files. The kgsl devfreq
 * governor is read from its own file. Renderer, vendor and extension strings come from a temporary
 * offscreen EGL context. Each frequency reader returns an empty string when its file is absent,
 * unreadable or unparseable, and getGpuFrequency tries them in a fixed order. getGlInfo must make
 * its own surface current before querying GL, then release it.
 */
package com.renvozo.library.device

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.renvozo.library.device.egl.EglCore
import com.renvozo.library.device.egl.OffscreenSurface
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

/**
 * Desc: 采集 gl/gpu info
 */
class GpuInfo(private val mContext: Context) {

    /**
     * Map keys under which getGlInfo stores its three results.
     */
    companion object {
        const val RENDERER_KEY = "gl_renderer"
        const val VENDOR_KEY = "vendor"
        const val EXTENSIONS_KEY = "extensions"
    }

    /**
     * Returns the GL of whichever EGL context is current on the calling thread, so it only reaches
     * the offscreen context after getGlInfo has called makeCurrent on this same thread.
     */
    private fun getCurrentGl(): GL10? {
        val egl = EGLContext.getEGL() as EGL10
        val currentContext = egl.eglGetCurrentContext() ?: return null
        return currentContext.gl as GL10
    }

    /**
     * Joins the trimmed first lines of two files as "min-max", e.g. "257000000" and "600000000"
     * give "257000000-600000000". If the min file's first line is missing, only the max value is
     * appended, with no dash.
     */
    private fun readClockRange(minPath: String, maxPath: String): String {
        val minFile = File(minPath)
        val maxFile = File(maxPath)
        return StringBuilder().apply {
            // Both files must exist and be readable, otherwise the result is an empty string.
            if (minFile.exists() && minFile.canRead() && maxFile.exists() && maxFile.canRead()) {
                try {
                    // both files are opened before either one is read
                    minFile.bufferedReader().use { minReader ->
                        maxFile.bufferedReader().use { maxReader ->
                            minReader.readLine()?.let { line ->
                                append(line.trim { it <= ' ' })
                                append("-")
                            }
                            maxReader.readLine()?.let { line -> append(line.trim { it <= ' ' }) }
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        }.toString()
    }

    private fun readKgslFreqRange(): String {
        return readClockRange(
            "/sys/class/kgsl/kgsl-3d0/devfreq/min_freq",
            "/sys/class/kgsl/kgsl-3d0/devfreq/max_freq"
        )
    }

    private fun readGpuFreqRange(): String {
        return readClockRange(
            "/sys/class/devfreq/gpufreq/min_freq",
            "/sys/class/devfreq/gpufreq/max_freq"
        )
    }

    private fun readGpuSysfsClockRange(): String {
        return readClockRange(
            "/sys/devices/platform/gpusysfs/gpu_min_clock",
            "/sys/devices/platform/gpusysfs/gpu_max_clock"
        )
    }

    /**
     * Scans every line for "freq = N", collects each N, and reports the smallest and largest
     * through appendMinMax.
     */
    private fun readOppDumpFrequencies(): String {
        val fileName = "/proc/gpufreq/gpufreq_opp_dump"
        val result = StringBuilder()
        val file = File(fileName)
        if (file.exists() && file.canRead()) {
            try {
                val frequencies = mutableListOf<Int>()
                val pattern = Regex("(freq)\\s+=\\s+(\\d+)")
                file.bufferedReader().use { reader ->
                    reader.forEachLine { line ->
                        val matcher = pattern.find(line)
                        if (matcher != null) {
                            // A number too large for Int throws here, the catch swallows it,
                            // appendMinMax is skipped, and the result stays empty.
                            frequencies.add(matcher.groupValues[2].toInt())
                        }
                    }
                }
                appendMinMax(frequencies, result)
            } catch (ignore: Exception) {
            }
        }
        return result.toString()
    }

    /**
     * Concatenates all lines of the file and treats the text as comma-separated integers.
     */
    private fun readMaliDvfsFrequencies(): String {
        val fileName = "/sys/module/mali/parameters/mali_dvfs"
        val result = StringBuilder()
        val file = File(fileName)
        if (file.exists() && file.canRead()) {
            try {
                val frequencies = mutableListOf<Int>()
                file.bufferedReader().use { reader ->
                    val freqStr = StringBuffer()
                    reader.forEachLine { freqStr.append(it) }
                    if (!TextUtils.isEmpty(freqStr)) {
                        val clockSpeedStr = freqStr.toString().trim { it <= ' ' }
                        // dropLastWhile removes empty pieces left by a trailing comma, so
                        // "100,350,200," gives [100,350,200] and then "100-350". Any non-numeric
                        // piece throws and leaves the result empty.
                        clockSpeedStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .forEach { frequencies.add(it.toInt()) }
                    }
                }
                appendMinMax(frequencies, result)
            } catch (ignore: Exception) {
            }
        }
        return result.toString()
    }

    /**
     * Unlike the other readers, this one does not sort: it reports the first and last
     * comma-separated pieces in file order, e.g. "a,b,c" gives "a-c".
     */
    private fun readAvailableFrequencies(): String {
        val fileName = "/sys/class/kgsl/kgsl-3d0/gpu_available_frequencies"
        val result = StringBuilder()
        val file = File(fileName)
        if (file.exists() && file.canRead()) {
            try {
                file.bufferedReader().use { reader ->
                    val freqStr = StringBuilder()
                    reader.forEachLine { freqStr.append(it) }
                    if (freqStr.isNotBlank()) {
                        val clockSpeedStr = freqStr.toString().trim()
                        clockSpeedStr.split(",").run {
                            // A single piece, meaning no comma, produces nothing.
                            if (size > 1) {
                                result.append(first())
                                result.append("-")
                                result.append(last())
                            }
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
        }
        return result.toString()
    }

    /**
     * Sorts the caller's list in place, then writes its first and last entries, e.g. [400, 100,
     * 250] gives "100-400". With zero or one entry the builder is left untouched.
     */
    private fun appendMinMax(list: MutableList<Int>, builder: StringBuilder) {
        if (list.size > 1) {
            list.sort()
            builder.append(list[0])
            builder.append("-")
            builder.append(list[list.size - 1])
        }
    }

    /**
     * Returns the device's GL ES version string, or "" when the activity service is unavailable.
     */
    fun getGlEsVersion(): String {
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return if (activityManager != null) {
            val info: ConfigurationInfo = activityManager.deviceConfigurationInfo
            info.glEsVersion
        } else {
            ""
        }
    }

    @WorkerThread
    fun getGpuFrequency(): String {
        // Returns the first non-empty range in this order. The last reader's result is returned
        // as-is, so the value can still be "".
        return readKgslFreqRange().takeIf { it.isNotEmpty() }
            ?: readGpuFreqRange().takeIf { it.isNotEmpty() }
            ?: readGpuSysfsClockRange().takeIf { it.isNotEmpty() }
            ?: readOppDumpFrequencies().takeIf { it.isNotEmpty() }
            ?: readMaliDvfsFrequencies().takeIf { it.isNotEmpty() }
            ?: readAvailableFrequencies()
    }

    @WorkerThread
    fun readGovernor(): String {
        // Returns the governor file's first line, or "" when the file is missing or empty, or the
        // read fails.
        val fileName = "/sys/class/kgsl/kgsl-3d0/devfreq/governor"
        var result = ""
        var reader: BufferedReader? = null
        val file = File(fileName)
        if (file.exists() && file.canRead()) {
            try {
                reader = file.bufferedReader()
                result = reader.readLine() ?: ""
            } catch (ignore: Exception) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (ignore: IOException) {
                    }
                }
            }
        }
        return result
    }

    @WorkerThread
    fun getGlInfo(): Map<String, Any> {
        var renderer = ""
        var vendor = ""
        var extensions: List<String> = emptyList()
        // A 1x1 offscreen surface exists only to give this thread a current context so the
        // glGetString calls have something to query.
        val eglCore = EglCore.Builder().build()
        val offscreenSurface = OffscreenSurface(eglCore, 1, 1)
        offscreenSurface.makeCurrent()
        // Without a current GL, the map holds empty strings and an empty extension list.
        getCurrentGl()?.let { gl ->
            renderer = gl.glGetString(GL10.GL_RENDERER)
            vendor = gl.glGetString(GL10.GL_VENDOR)
            // The extension string is split on runs of whitespace.
            extensions = gl.glGetString(GL10.GL_EXTENSIONS).split("\\s+".toRegex())
        }
        // The surface is released before the EglCore it was created from.
        offscreenSurface.release()
        eglCore.release()
        return HashMap<String, Any>().apply {
            put(RENDERER_KEY, renderer)
            put(VENDOR_KEY, vendor)
            put(EXTENSIONS_KEY, extensions)
        }
    }
}
