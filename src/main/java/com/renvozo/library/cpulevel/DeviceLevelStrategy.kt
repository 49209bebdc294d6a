/*
 * Computes a device tier once per SDK level and app versionCode and keeps it in
 * CachedSharedPreferences, with subclasses supplying computeDeviceLevel. A deviceLevel of 4 means
 * unresolved: init fills it on a background thread, deviceLevelSync fills it on the calling
 * thread, and deviceLevel only reads it, falling back to an optional CpuLevelStrategy or 4.
 * loadCachedLevel restores tier, source and CPU-mapping code, and recomputes and stores all three
 * when the tier is 4 or the source is -1.
 */
package com.renvozo.library.cpulevel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.WorkerThread
import com.renvozo.library.devicelevellib.utils.CachedSharedPreferences

/**
 * 设备级别计算基类，计算结果按系统版本与 versionCode 缓存
 */
abstract class DeviceLevelStrategy {
    /**
     * 0-匹配全名；1-只匹配前缀；2-模糊匹配；3-GPU；4-CPU Freq
     */
    protected var levelSource = -1

    /**
     * 0-cpu 映射命中；1-无法解析 cpu 型号；2-cpu 映射未命中
     */
    protected var cpuMappingFailedCode = -1

    /**
     * 4 means both not yet loaded and unresolved, so each check against 4 leads to loading or to
     * the helper.
     */
    private var deviceLevel = 4

    fun cpuMappingFailedCode(): Int = cpuMappingFailedCode

    @Deprecated(message = "", replaceWith = ReplaceWith("levelSourceCode()"))
    fun getLevelSourceName(): String = when (levelSourceCode()) {
        0 -> "fullCpuModelMapping"
        1 -> "mainCpuModelMapping"
        2 -> "cpuProductCompare"
        3 -> "gpuMapping"
        4 -> "cpuFreq"
        else -> "fallback"
    }

    /**
     * 返回 -1 为 fallback，和 getLevelSourceName() 一一对应
     *
     * 0->"fullCpuModelMapping"
     * 1->"mainCpuModelMapping"
     * 2->"cpuProductCompare"
     * 3->"gpuMapping"
     * 4->"cpuFreq"
     * -1-> "fallback"
     */
    fun levelSourceCode(): Int = if (deviceLevel == 4) -1 else levelSource

    /**
     * 获取设备级别信息，尚未计算出结果时返回 deviceLevelHelper 的结果或默认级别
     */
    @JvmOverloads
    fun deviceLevel(context: Context, deviceLevelHelper: CpuLevelStrategy? = null): Int {
        // Never computes: until init or deviceLevelSync has stored a tier, the helper's value or 4
        // is returned.
        if (deviceLevel != 4) {
            return deviceLevel
        }
        return deviceLevelHelper?.computeLevel(context) ?: 4
    }

    /**
     * 获取设备级别信息，该接口会做缓存处理，如果当前异步请求没有计算结束，则会触发同步计算，会阻塞当前调用线程
     */
    @WorkerThread
    @JvmOverloads
    fun deviceLevelSync(context: Context, deviceLevelHelper: CpuLevelStrategy? = null): Int {
        // May run computeDeviceLevel, asset reads included, on this thread when no usable tier is
        // cached.
        if (deviceLevel == 4) {
            loadCachedLevel(context)
        }
        return if (deviceLevel != 4) {
            deviceLevel
        } else {
            deviceLevelHelper?.computeLevel(context) ?: 4
        }
    }

    /**
     * 预取一下 cpu 级别，避免 [deviceLevelSync] 同步阻塞；[deviceLevel] 依赖该结果
     */
    @SuppressLint("WildThread")
    @JvmOverloads
    fun init(context: Context, delayTime: Long = 0L) {
        // Skipped once a tier is loaded; the application context is passed so the thread holds no
        // Activity.
        if (deviceLevel == 4) {
            Thread(DelayedLevelRunnable(this, delayTime, context.applicationContext), "LevelStrategy").start()
        }
    }

    protected abstract fun computeDeviceLevel(context: Context): Int

    private class DelayedLevelRunnable(
        private val strategy: DeviceLevelStrategy,
        private val delayTime: Long,
        private val appContext: Context
    ) : Runnable {
        override fun run() {
            // The optional delay is slept before loading, postponing the preference reads and any
            // computation.
            if (delayTime > 0) {
                Thread.sleep(delayTime)
            }
            strategy.loadCachedLevel(appContext)
        }
    }

    private fun loadCachedLevel(context: Context) {
        // 通过反射读取 versionCode，失败时使用默认值
        val versionCode: Int = try {
            // Any failure to find, instantiate or invoke this class, or a non-Int result, falls
            // back to 17.
            val clazz = Class.forName("com.renvozo.library.h.o.a")
            val method = clazz.getMethod("versionCode")
            method.invoke(clazz.newInstance()) as Int
        } catch (e: Exception) {
            17
        }

        val sdkInt = Build.VERSION.SDK_INT

        // Keys embed SDK level and versionCode, so an OS update or new app version misses the
        // cache and recomputes, e.g. device_level_33_17.
        val key = "device_level_${sdkInt}_${versionCode}"
        val sourceKey = "device_level_source_code_${sdkInt}_${versionCode}"
        val failCodeKey = "cpu_mapping_failed_code_${sdkInt}_${versionCode}"
        deviceLevel = CachedSharedPreferences.getInstance(context).getInt(key, 4)
        levelSource = CachedSharedPreferences.getInstance(context).getInt(sourceKey, -1)
        cpuMappingFailedCode = CachedSharedPreferences.getInstance(context).getInt(failCodeKey, -1)
        // A computed tier of 4 is written too, yet still forces a fresh compute on each later
        // load; a source of -1 likewise triggers recomputation.
        if (deviceLevel == 4 || levelSource == -1) {
            deviceLevel = computeDeviceLevel(context)
            CachedSharedPreferences.getInstance(context).putInt(key, deviceLevel)
            CachedSharedPreferences.getInstance(context).putInt(sourceKey, levelSource)
            CachedSharedPreferences.getInstance(context).putInt(failCodeKey, cpuMappingFailedCode)
        }
    }
}
