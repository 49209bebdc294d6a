/*
 * Detects main-thread stalls by chaining Choreographer frame callbacks and measuring the gap
 * between consecutive frame timestamps. When a gap exceeds the configured threshold, a sampled
 * upload launches a coroutine that passes the application and the stall's start time to
 * ANRTrace.b. In debug mode, the result is sent as an analytics event. init must run before any
 * upload, since it stores the application, and stop detaches the callback until start is called
 * again.
 */
package com.renvozo.library.appcia.trace.block

import android.app.Application
import android.view.Choreographer
import androidx.annotation.NonNull
import com.renvozo.library.analytics.AnalyticsSdk
import com.renvozo.library.analytics.intent.IntentFilterRule
import com.renvozo.library.appcia.common.config.CiaConfig
import com.renvozo.library.appcia.coroutine.CoroutineScopes
import com.res.ANRTrace
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class BlockMonitor {
    private val tag = "BlockMonitor"
    private var application: Application? = null
    private var lastFrameTime: Long = 0
    private var blockCount = 0
    // Configured block threshold converted from seconds to nanoseconds
    private val thresholdNanos = CiaConfig.batchSize * 1000 * 1000 * 1000

    private val started = AtomicBoolean(false)
    private var monitoring = false

    /**
     * While true, the next frame only records a timestamp, so a stale lastFrameTime left over from
     * before stop cannot be reported as a stall after restart.
     */
    private var frameArmed = true

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!monitoring) {
                return
            }

            if (lastFrameTime == 0L) {
                lastFrameTime = frameTimeNanos
            }

            // With a 2-second threshold, frames at 0 ns and 2.5e9 ns give a 2.5e9 ns gap, so the
            // upload runs with a start time 2500 ms before now.
            if (frameTimeNanos - lastFrameTime > thresholdNanos && !frameArmed) {
                // Wall-clock time at which the stalled frame interval began
                uploadMethodData(System.currentTimeMillis() - (frameTimeNanos - lastFrameTime) / 1000 / 1000)
            }
            lastFrameTime = frameTimeNanos
            frameArmed = false

            // Choreographer runs a posted callback once, so it has to be re-posted every frame to
            // keep monitoring.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    fun init(@NonNull application: Application) {
        this.application = application
        if (!CiaConfig.uploadEnabled) {
            return
        }

        // Only the first init with uploads enabled starts monitoring, and later calls only replace
        // the application.
        if (started.getAndSet(true)) {
            return
        }
        start()
    }

    fun start() {
        frameArmed = true
        monitoring = true
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun stop() {
        monitoring = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    private fun shouldUpload(): Boolean {
        // With a sampleLimit of 30, about 30% of stalls pass, until blockCount reaches maxRetry.
        return CiaConfig.sampleLimit > Math.random() * 100 && blockCount < CiaConfig.maxRetry
    }

    private fun uploadMethodData(lastTime: Long) {
        if (!shouldUpload()) {
            return
        }

        CoroutineScopes.getApplicationScope().launch {
            val result = ANRTrace.b(application, lastTime)

            if (CiaConfig.debugEnabled) {
                AnalyticsSdk.trackEvent(
                    "appcia_trace_anr_info",
                    IntentFilterRule.RuleEntry(
                        "trace_anr_info",
                        result.toString()
                    )
                )

                // The count that caps uploads only grows here, inside the debug branch.
                blockCount++
            }
        }
    }
}
