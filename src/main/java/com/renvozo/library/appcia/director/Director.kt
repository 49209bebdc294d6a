/*
 * Coordinates the library's performance modules. Construction builds the stats store from the
 * builder's settings, registers a lifecycle monitor that reports back through VisibilityListener,
 * sets up logging and attaches the launch-record and disk-space modules. Going to the foreground
 * starts every module and the block monitor, and going to the background stops them. Modules
 * signal through DirectorCallback, which calls uploadReport, and uploadReport sends each ready
 * module's JSON through the stats store under a mutex.
 */
package com.renvozo.library.appcia.director

import android.app.Application
import android.util.Log
import androidx.annotation.RestrictTo
import com.renvozo.library.appcia.CiaManager
import com.renvozo.library.appcia.apm.ApmHolder
import com.renvozo.library.appcia.coroutine.CoroutineScopes
import com.renvozo.library.appcia.diskspace.DiskSpaceOfficer
import com.renvozo.library.appcia.diskspace.storage.AppPackageInspector
import com.renvozo.library.appcia.launch.LaunchRecordGuard
import com.renvozo.library.appcia.lifecycle.ActivityLifecycleMonitor
import com.renvozo.library.appcia.log.LogcatPrinter
import com.renvozo.library.appcia.log.Logger
import com.renvozo.library.appcia.metric.Metric
import com.renvozo.library.appcia.metric.MetricObserver
import com.renvozo.library.appcia.trace.block.BlockMonitor
import com.res.ANRTrace
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class Director(
    private val application: Application,
    private val builder: CiaManager.CiaBuilder
) : ActivityLifecycleMonitor.VisibilityListener {

    private val mutex = Mutex()
    private val statsStore = ApmHolder(
        application,
        builder.isEnabled,
        builder.token,
        builder.key,
        builder.secret
    )
    private val activityTracker = ActivityLifecycleMonitor(this)
    /**
     * Declared before diskSpaceOfficer because property initializers run in order and the officer
     * takes this callback when it is built.
     */
    private val callback = DirectorCallback(this)
    /**
     * Insertion order is the order in which modules are attached, started, stopped and uploaded.
     */
    private val modules = LinkedList<Metric>()
    private var blockMonitor = BlockMonitor()
    private val diskSpaceOfficer = DiskSpaceOfficer(application, callback)

    companion object {
        @JvmStatic
        private val DIRECTOR_TAG = "director"

        @JvmStatic
        private val PERFORMANCE_TAG = "app_performance"
    }

    init {
        blockMonitor.init(application)
        val layoutLaunchMativaion = LaunchRecordGuard(builder.sink, callback)
        modules.add(layoutLaunchMativaion)
        modules.add(diskSpaceOfficer)

        application.registerActivityLifecycleCallbacks(activityTracker)
        val logWriter = builder.logWriter
        // The printer and level are set before initModules, so both are in place when the modules
        // attach.
        if (logWriter != null) Logger.setPrinter(logWriter)
        else Logger.setPrinter(LogcatPrinter(Log.VERBOSE))
        Logger.setLogLevel(builder.level)
        initModules(application)
    }

    private fun initModules(application: Application) {
        ANRTrace.e(51935)
        modules.forEach {
            it.attach(application)
        }
        ANRTrace.a(51935)
    }

    override fun onForeground() {
        ANRTrace.e(51942)
        modules.forEach {
            it.start()
        }
        blockMonitor.start()
        ANRTrace.a(51942)
    }

    override fun onBackground() {
        ANRTrace.e(51943)
        modules.forEach {
            it.stop()
        }
        blockMonitor.stop()
        ANRTrace.a(51943)
    }

    /**
     * An activity pause maps to resume() on every module, while pause() is called only by
     * uploadReport after a module's report is sent.
     */
    override fun onActivityPaused() {
        ANRTrace.e(51944)
        modules.forEach {
            it.resume()
        }
        ANRTrace.a(51944)
    }

    fun registerDiskSpaceCallback(statsCallback: AppPackageInspector.StatsCallback) {
        ANRTrace.e(51941)
        diskSpaceOfficer.queryAppSize(statsCallback)
        ANRTrace.a(51941)
    }

    fun collectReports(): Map<String, JSONObject> {
        ANRTrace.e(51946)
        // Capacity is twice the module count, so the map does not resize. Modules that share a
        // name overwrite each other, and toJson is taken whether or not a module is ready.
        val map = HashMap<String, JSONObject>(modules.size * 2)
        modules.forEach {
            map[it.name] = it.toJson()
        }
        ANRTrace.a(51946)
        return map
    }

    fun unregisterCallbacks() {
        ANRTrace.e(51936)
        application.unregisterActivityLifecycleCallbacks(activityTracker)
        ANRTrace.a(51936)
    }

    fun recordStart(value: String?) {
        ANRTrace.e(51939)
        // The value goes into the builder as the token and into the stats store as the user id.
        // recordPause and recordStop do the same with key/channel and secret/extra.
        builder.setToken(value)
        statsStore.setUserId(value)
        ANRTrace.a(51939)
    }

    fun recordPause(value: String?) {
        ANRTrace.e(51937)
        builder.setKey(value)
        statsStore.setChannel(value)
        ANRTrace.a(51937)
    }

    fun recordStop(value: String?) {
        ANRTrace.e(51938)
        builder.setSecret(value)
        statsStore.setExtra(value)
        ANRTrace.a(51938)
    }

    fun checkDiskSpace() {
        ANRTrace.e(51940)
        diskSpaceOfficer.refreshAppSize()
        ANRTrace.a(51940)
    }

    /**
     * Uploads the report of every ready module, one upload at a time.
     */
    fun uploadReport() {
        ANRTrace.e(51945)
        // The work runs in the application coroutine scope, so this method returns before any
        // upload starts.
        CoroutineScopes.getApplicationScope().launch {
            // The mutex makes overlapping calls wait, such as onStart and onStop arriving
            // together, so their uploads do not interleave.
            mutex.withLock {
                val apm = statsStore.apm
                modules.forEach {
                    if (it.isReady) {
                        val json = it.toJson()
                        // JSON is logged only when the builder is enabled and the log level is
                        // DEBUG or lower, for example VERBOSE.
                        if (builder.isEnabled && Logger.getLogLevel() <= Log.DEBUG) {
                            Logger.debug(DIRECTOR_TAG, null, "json:$json")
                        }
                        apm.uploadJsonSync(PERFORMANCE_TAG, json, null, null)
                        // pause comes after the synchronous upload call, so a module is paused
                        // only once its report call has returned.
                        it.pause()
                    }
                }
            }
        }
        ANRTrace.a(51945)
    }

    private class DirectorCallback(private val director: Director) : MetricObserver {
        /**
         * Modules notify through this observer, and both start and stop lead to an upload attempt.
         */
        override fun onStart() {
            ANRTrace.e(51920)
            director.uploadReport()
            ANRTrace.a(51920)
        }

        override fun onStop() {
            ANRTrace.e(51919)
            director.uploadReport()
            ANRTrace.a(51919)
        }

        fun getDirector(): Director {
            ANRTrace.e(51921)
            val director = director
            ANRTrace.a(51921)
            return director
        }

    }
}
