/*
 * Gathers device facts from Build, system properties, system services, /proc/meminfo and StatFs,
 * each through its own getter. toMap collects them under the KEY_ constants into one map of mixed
 * value types. Most getters read fresh on every call. The exceptions are the default display,
 * captured in init and used only by getRefreshRate, and the data directory, resolved once in the
 * companion and used for both storage figures. Byte counts pass through bytesToMb or bytesToGb
 * before they reach the map.
 */
package com.renvozo.library.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.annotation.NonNull
import androidx.annotation.RequiresPermission
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Reads hardware, build and storage facts for the device. The default display is fetched once at
 * construction, so the context must provide a window service.
 */
class DeviceInfo(@NonNull private val context: Context) {
    /**
     * Queries the window service on every call rather than using the display captured in init.
     */
    fun getScreenSize(): Array<Int> {
        val displayMetrics = DisplayMetrics()
        // The nullable cast lets a missing window service fall through to the zero-filled metrics
        // instead of throwing.
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (wm != null) {
                // Real metrics include system bars. If the window manager or display is missing,
                // width and height stay 0.
                wm.defaultDisplay?.getRealMetrics(displayMetrics)
            }
        } else {
            if (wm != null) {
                // Before API 17, getMetrics gives the area apps draw in, which can leave out
                // system decorations such as the navigation bar.
                wm.defaultDisplay?.getMetrics(displayMetrics)
            }
        }
        // Index 0 is the width and index 1 the height, both in pixels for the display's current
        // orientation.
        return arrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    val basebandVersion: String
        get() {
            var bbversion = ""
            try {
                // Hidden SystemProperties API, reached through reflection
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                if (systemPropertiesClass != null) {
                    // The call passes "no message" as the default value, so that string comes back
                    // when the property is unset. Any reflection failure gives "".
                    val instance: Any? = null
                    // Invoked with a null receiver, which works because the reflected get is a
                    // static method; it takes a key and a default.
                    val method = systemPropertiesClass.getMethod(
                        "get",
                        String::class.java,
                        String::class.java
                    )
                    val params = arrayOf<Any>(
                        "gsm.version.baseband", "no message"
                    )
                    bbversion = method.invoke(instance, *params).toString()
                }
            } catch (e: Exception) {
                bbversion = ""
            }
            return bbversion
        }

    private val display: Display
    /**
     * From Lollipop this is every supported ABI in the platform's preference order. Before that,
     * it is only the primary ABI as a one-element array.
     */
    val abis: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Build.SUPPORTED_ABIS
        } else {
            arrayOf(Build.CPU_ABI)
        }

    fun getAvailableInternalStorageGb(): Float {
        // Available space of the data partition in 1024-based gigabytes.
        return bytesToGb(getAvailableStorageBytes())
    }

    fun getCpuCores(): Int {
        // Counts the processors available to the runtime at call time, which can be fewer than the
        // physical cores.
        return Runtime.getRuntime().availableProcessors()
    }

    fun getTotalRamMb(): Float {
        // Example: 4_294_967_296 bytes of total RAM gives 4096.0. The result is 0 when memory info
        // could not be read.
        return bytesToMb(getTotalMemoryBytes())
    }

    val internalStorageGb: Float
        get() {
            return bytesToGb(getTotalStorageBytes())
        }

    /**
     * Builds a fresh map on every call. Resolution is a width/height array and ABI a string array.
     * The IMEI key is never filled here, since reading it needs READ_PHONE_STATE.
     */
    fun toMap(): Map<String, Any?> {
        // Every getter runs again on each toMap call, including the reflection behind
        // basebandVersion and the feature query.
        val map: MutableMap<String, Any?> =
            HashMap()
        map[KEY_DEVICE] = getDevice()
        map[KEY_RESOLUTION] = getScreenSize()
        map[KEY_RAM] = getTotalRamMb()
        map[KEY_KERNEL] = kernelVersion
        map[KEY_CPU_CORES] = getCpuCores()
        map[KEY_ABI] = abis
        map[KEY_MANUFACTURER] = getManufacturer()
        map[KEY_MODEL] = model
        map[KEY_SDK_INT] = sdkInt
        map[KEY_DENSITY] = getDensityDpi()
        map[KEY_REFRESH_RATE] = getRefreshRate()
        map[KEY_PRODUCT] = getProduct()
        map[KEY_BOARD] = getBoard()
        map[KEY_JAVA_VM_VERSION] = javaVmVersion
        map[KEY_INCREMENTAL] = getIncremental()
        map[KEY_SERIAL] = serial
        map[KEY_FINGERPRINT] = getFingerprint()
        map[KEY_BASEBAND] = basebandVersion
        map[KEY_DEVICE_FEATURES] = deviceFeatures
        map[KEY_INTERNAL_STORAGE] = internalStorageGb
        map[KEY_AVAILABLE_INTERNAL_STORAGE] = getAvailableInternalStorageGb()
        return map
    }

    @NonNull
    fun getContext(): Context {
        return context
    }

    val deviceFeatures: Array<String?>
        get() {
            val pm = context.packageManager
            val features = pm.systemAvailableFeatures
            // Same size and order as the feature list. An entry's name can be null, as for the
            // OpenGL ES version entry.
            val featureNames = arrayOfNulls<String>(features.size)
            for (i in features.indices) {
                featureNames[i] = features[i].name
            }
            return featureNames
        }

    val serial: String?
        get() = Build.SERIAL

    val imei: String
        @RequiresPermission("android.permission.READ_PHONE_STATE")
        get() {
            // The non-null cast fails with an exception if the context has no telephony service.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val imei = tm.deviceId
            // deviceId can be null, for example on devices without telephony, so an empty string
            // is returned instead.
            return imei ?: ""
        }

    /**
     * This property and kernelVersion read system properties on each call and are null when the
     * property is absent. os.version holds the kernel version string.
     */
    val javaVmVersion: String?
        get() = System.getProperty("java.vm.version")

    val kernelVersion: String?
        get() = System.getProperty("os.version")

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    val model: String?
        get() = Build.MODEL

    fun getProduct(): String? {
        return Build.PRODUCT
    }

    fun getBoard(): String? {
        return Build.BOARD
    }

    fun getTotalMemoryBytes(): Long {
        var totalMemoryBytes: Long = 0
        // From API 16 the figure comes from ActivityManager, and a missing activity service leaves
        // it at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val memoryInfo = ActivityManager.MemoryInfo()
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (am != null) {
                am.getMemoryInfo(memoryInfo)
                // totalMem is already in bytes.
                totalMemoryBytes = memoryInfo.totalMem
            }
        } else {
            // Older releases: take the digits of the first line of /proc/meminfo
            var reader: RandomAccessFile? = null
            try {
                reader = RandomAccessFile("/proc/meminfo", "r")
                val load = reader.readLine()
                // Strips every non-digit from the first line. "MemTotal:  3912345 kB" gives
                // 3912345. An IOException yields 0.
                totalMemoryBytes =
                    Integer.parseInt(load.replace("\\D+".toRegex(), "")).toLong() * BYTES_PER_KB
            } catch (ex: IOException) {
                totalMemoryBytes = 0
            } finally {
                // Closing is attempted in every case and its own IOException is ignored, so it
                // never replaces the result.
                try {
                    reader?.close()
                } catch (ex: IOException) {
                }
            }
        }
        // Both paths return 0 when memory could not be read, so 0 means unknown rather than no
        // RAM.
        return totalMemoryBytes
    }

    fun getTotalStorageBytes(): Long {
        // Measures the partition holding the data directory, not the app's own files.
        val stat = StatFs(getDataDir().path)
        val blockSizeBytes: Long
        val blockCount: Long
        // The Long getters arrived in API 18. The older Int getters are widened before
        // multiplying, so the product stays in Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeBytes = stat.blockSizeLong
            blockCount = stat.blockCountLong
        } else {
            blockSizeBytes = stat.blockSize.toLong()
            blockCount = stat.blockCount.toLong()
        }
        // Multiplied as Long, so 4096-byte blocks × 1_000_000 blocks gives 4_096_000_000 bytes
        // without wrapping.
        return blockCount * blockSizeBytes
    }

    fun getAvailableStorageBytes(): Long {
        // Uses the same data partition as getTotalStorageBytes, so the available and total figures
        // describe one filesystem.
        val stat = StatFs(getDataDir().path)
        val blockSizeBytes: Long
        val availableBlocks: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSizeBytes = stat.blockSizeLong
            availableBlocks = stat.availableBlocksLong
        } else {
            blockSizeBytes = stat.blockSize.toLong()
            availableBlocks = stat.availableBlocks.toLong()
        }
        // Available blocks count only what apps may use, which can be fewer than the free blocks.
        return availableBlocks * blockSizeBytes
    }

    @NonNull
    fun getDataDir(): File {
        // Returns the companion's shared File, so every instance measures the same directory.
        return androidDataDir
    }

    fun getDensityDpi(): Int {
        val res = context.resources
        // Density comes from the context's resources, not from the display captured in init.
        return res.displayMetrics.densityDpi
    }

    fun getDevice(): String? {
        return Build.DEVICE
    }

    @NonNull
    fun getRefreshRate(): Any {
        // Returned as Any, so callers receive a boxed Float frames-per-second value.
        return display.refreshRate
    }

    fun getIncremental(): String? {
        return Build.VERSION.INCREMENTAL
    }

    fun getFingerprint(): String? {
        return Build.FINGERPRINT
    }

    fun bytesToMb(bytes: Long): Float {
        // Uses 1024-based units: 1_073_741_824 bytes gives 1024.0 here and 1.0 from bytesToGb.
        return bytes.toFloat() / (BYTES_PER_KB * BYTES_PER_KB)
    }

    fun bytesToGb(bytes: Long): Float {
        // 1024 × 1024 × 1024 is 1_073_741_824, which still fits in an Int, and the division is
        // done in Float. A Float keeps about seven significant digits, so large byte counts are
        // rounded.
        return bytes.toFloat() / (BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB)
    }

    companion object {
        private const val ANDROID_DATA_ENV_KEY = "ANDROID_DATA"
        /**
         * Resolved once per process from the ANDROID_DATA environment variable, falling back to
         * "/data" when it is unset.
         */
        private val androidDataDir: File = resolveEnvOrDefault(ANDROID_DATA_ENV_KEY, "/data")

        @NonNull
        const val KEY_DEVICE = "Device"

        @NonNull
        const val KEY_RESOLUTION = "Resolution"
        const val KEY_KERNEL = "Kernel"
        const val KEY_RAM = "Ram"
        const val KEY_CPU_CORES = "CPUCores"
        const val KEY_ABI = "ABI"
        const val KEY_MANUFACTURER = "Manufacturer"
        const val KEY_MODEL = "Model"
        const val KEY_SDK_INT = "SDKInt"
        const val KEY_DENSITY = "Density"
        const val KEY_REFRESH_RATE = "RefreshRate"
        const val KEY_PRODUCT = "Product"
        const val KEY_BOARD = "Board"
        const val KEY_JAVA_VM_VERSION = "JavaVMVersion"
        const val KEY_BASEBAND = "Baseband"
        const val KEY_SERIAL = "Serial"
        const val KEY_INCREMENTAL = "Incremental"
        const val KEY_FINGERPRINT = "Fingerprint"
        const val KEY_IMEI = "IMEI"
        const val KEY_DEVICE_FEATURES = "DeviceFeatures"

        @NonNull
        const val KEY_INTERNAL_STORAGE = "InternalStorage"

        @NonNull
        const val KEY_AVAILABLE_INTERNAL_STORAGE = "AvailableInternalStorage"
        /**
         * Used for both the /proc/meminfo kB conversion and the 1024-based MB and GB scaling.
         */
        private const val BYTES_PER_KB = 1024

        @NonNull
        private fun resolveEnvOrDefault(
            @NonNull key: String,
            @NonNull defaultPath: String
        ): File {
            val path = System.getenv(key)
            // Only a null variable falls back to the default, and a set variable is used as given.
            return if (path == null) File(defaultPath) else File(path)
        }

        /**
         * The body of a reflective call that the aspect closure (AspectCallRunnable) runs around:
         * the plain Method.invoke on the receiver with the arguments.
         */
        @JvmStatic
        fun invokeReflective(
            target: DeviceInfo?,
            method: java.lang.reflect.Method,
            receiver: Any?,
            args: Array<Any?>?,
            joinPoint: org.aspectj.lang.JoinPoint?
        ): Any? = method.invoke(receiver, *(args ?: emptyArray()))
    }

    /**
     * Runs during construction, so display is set before any method of the instance can read it.
     */
    init {
        
        // The display captured here is reused by getRefreshRate. A later change of default display
        // is not picked up.
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = wm.defaultDisplay
    }

}
