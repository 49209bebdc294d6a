/*
 * Collects the app's storage usage (package, data, cache and per-document sizes) through
 * AppPackageInspector and reports it as a "disk_occupy" JSON metric. start registers this object
 * as a main-thread idle handler once. On the first idle moment a coroutine queries the sizes,
 * stores them in the volatile fields and notifies the listener with onStop. refreshAppSize runs a
 * manual query instead, which clears the pause and notifies with onStart. toJson reads whatever
 * the last successful query stored.
 */
package com.renvozo.library.appcia.diskspace

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import com.renvozo.library.appcia.coroutine.CoroutineScopes
import com.renvozo.library.appcia.log.Logger
import com.renvozo.library.appcia.metric.Metric
import com.renvozo.library.appcia.metric.MetricObserver
import com.renvozo.library.appcia.storage.PreferenceStore
import com.renvozo.library.appcia.diskspace.storage.AppPackageInspector
import com.res.ANRTrace
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 应用存储监控
 */
internal class DiskSpaceOfficer(
    private val context: Context,
    private val listener: MetricObserver?
) : Metric, MessageQueue.IdleHandler {
    companion object {
        /**
         * Bytes per megabyte, 1048576, used to turn every byte count into a fractional MB value.
         */
        private const val MEGABYTE = 1024 * 1024
        private const val MODE_IDLE = 1
        private const val MODE_MANUAL = 2
    }

    @Volatile
    private var appSize: Long = 0

    @Volatile
    private var dataSize: Long = 0

    @Volatile
    private var cacheSize: Long = 0

    @Volatile
    private var documentSizes: HashMap<String, Long> = hashMapOf()

    @Volatile
    private var mode: Int = MODE_IDLE
    /**
     * Set by start and cleared only when an idle query fails, so start adds the idle handler at
     * most once per successful run.
     */
    private var scheduled = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)

    override fun getName(): String {
        return "Disk"
    }

    override fun isReady(): Boolean {
        // A report needs an unpaused, started officer with at least one nonzero size; for example,
        // all three sizes at 0 after a fresh start gives false.
        return !paused.get() && scheduled.get() && (appSize > 0 || dataSize > 0 || cacheSize > 0)
    }

    override fun start() {
        if (scheduled.get()) {
            return
        }
        scheduled.set(true)
        // Looper.getQueue only exists from API 23; older devices post to the main looper so that
        // Looper.myQueue() runs on the main thread and returns its queue.
        if (Build.VERSION.SDK_INT >= 23)
            Looper.getMainLooper().queue.addIdleHandler(this)
        else Handler(Looper.getMainLooper()).post { Looper.myQueue().addIdleHandler(this) }
    }

    override fun stop() {
    }

    override fun pause() {
        paused.set(true)
    }

    override fun resume() {
    }

    override fun attach(context: Context) {
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(Metric.keys.name, "disk_occupy")
        json.put(Metric.keys.category, "metric")
        val actions = JSONArray()
        val action = JSONObject()
        val label = JSONObject()
        label.put("event_source", 1)
        label.put("sdk_version", "1002020")
        label.put("function", mode)
        val metric = JSONObject()
        // For example, appSize 5242880 gives 5.0; the total in ts adds only app and data sizes and
        // leaves cache out.
        val ps = appSize * 1.0 / MEGABYTE
        val ds = dataSize * 1.0 / MEGABYTE
        val cs = cacheSize * 1.0 / MEGABYTE
        val ts = (appSize + dataSize) * 1.0 / MEGABYTE
        metric.put("packaing_size", ps)
        metric.put("file_size", ds)
        metric.put("cache_size", cs)
        metric.put("disk_occupy_size", ts)
        val list = JSONObject()
        documentSizes.forEach {
            list.put(it.key, it.value * 1.0 / MEGABYTE)
        }
        metric.put("document_list", list)
        // The action is added before it is filled; the array keeps the same object, so the label
        // and metric put afterwards still appear in the output.
        actions.put(action)
        action.put(Metric.keys.label, label)
        action.put(Metric.keys.metric, metric)
        json.put(Metric.keys.actions, actions)
        Logger.debug("DSO", null, "report over")
        // Only reports from an idle-triggered query record the current time under this preference
        // key; manual refreshes leave it unchanged.
        if (mode == MODE_IDLE) {
            // 内部触发
            PreferenceStore.getInstance(context).put("ssdlt", System.currentTimeMillis())
        }
        return json
    }

    /**
     * Returning false makes the queue drop this handler after one call, so each start yields a
     * single automatic query.
     */
    override fun queueIdle(): Boolean {
        CoroutineScopes.getApplicationScope().launch {
            AppPackageInspector.queryAppSize(context, object : AppPackageInspector.StatsCallback {
                override fun onError(e: Exception?) {
                    Logger.warn("DSO", e, "can't get the app size now!")
                    scheduled.set(false)
                }

                override fun onSuccess(app: Long, data: Long, cache: Long, dList: HashMap<String, Long>?) {
                    appSize = app
                    dataSize = data
                    cacheSize = cache
                    documentSizes = dList!!
                    mode = MODE_IDLE

                    Logger.debug("DSO", null, "app:$appSize, data:$dataSize, cache:$cacheSize")
                    listener?.onStop()
                }
            }, true)
        }
        return false
    }

    /**
     * 将查询结果直接交给调用方，不更新本对象的统计
     */
    fun queryAppSize(callback: AppPackageInspector.StatsCallback) {
        AppPackageInspector.queryAppSize(context, callback, false)
    }

    /**
     * Unlike queryAppSize, this stores the results, switches the report mode to manual and lifts
     * any pause, so isReady can become true again after pause.
     */
    fun refreshAppSize() {
        AppPackageInspector.queryAppSize(context, object : AppPackageInspector.StatsCallback {
            override fun onError(e: Exception?) {
                Logger.warn("DSO", e, "can't get the app size now!")
            }

            override fun onSuccess(app: Long, data: Long, cache: Long, dList: HashMap<String, Long>?) {
                appSize = app
                dataSize = data
                cacheSize = cache
                documentSizes = dList!!
                mode = MODE_MANUAL
                paused.set(false)
                listener?.onStart()
            }
        }, false)
    }

}
