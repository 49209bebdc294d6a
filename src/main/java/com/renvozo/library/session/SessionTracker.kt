/*
 * Tracks app sessions from activity lifecycle callbacks. A session id is created at construction
 * and again when an activity starts after more than 30 minutes with no started activities.
 * startedActivities counts started activities, and lastStopTime records when that count reached
 * zero. Stops caused by configuration changes are counted separately, so a rotation does not look
 * like leaving the app.
 */
package com.renvozo.library.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renvozo.library.device.util.Md5Util
import java.util.Random

class SessionTracker(private val gid: String) : Application.ActivityLifecycleCallbacks {

    lateinit var sessionId: String
        private set

    var sessionCount: Int = 0
        private set

    private var startedActivities: Int =0
    private var configChangeCount: Int =0
    private var lastStopTime: Long = 0


    init {
        startNewSession()
    }


    /**
     * Joins ten random digits, the current time and gid, then keeps characters 8 to 23 of the MD5
     * string from Md5Util.
     */
    private fun generateSessionId(gid: String): String {
        var _id = ""
        val random = Random()
        for (i in 0..9) {
            _id += (random.nextInt(10))
        }
        val time = System.currentTimeMillis();
        _id += "-$time"
        _id += "-$gid"
        return Md5Util.md5String(_id)!!.substring(8,24)
    }

    private fun startNewSession() {
        sessionId = generateSessionId(gid)
        sessionCount = 1
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // A lastStopTime of 0 means nothing has stopped yet, so the first start never opens a new
        // session; SESSION_TIMEOUT is 1,800,000 ms.
        if (startedActivities <= 0 && lastStopTime != 0L) {
            if (System.currentTimeMillis() - lastStopTime > SESSION_TIMEOUT) {
                startNewSession()
                lastStopTime = System.currentTimeMillis()
            }
        }
        // a restart caused by a configuration change is not counted as a new start
        if (configChangeCount < 0) ++configChangeCount else ++startedActivities
    }

    override fun onActivityResumed(activity: Activity) {
    }

    /**
     * For a rotation with one activity, this stop lowers configChangeCount to -1 and leaves
     * startedActivities at 1; the next start raises configChangeCount back to 0 instead of
     * counting a new activity.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            configChangeCount--
        } else {
            --startedActivities
            if (startedActivities <= 0) {
                lastStopTime = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


    fun incrementSessionCount() {
        sessionCount++
    }

    companion object {
        private const val SESSION_TIMEOUT = 30 * 60 * 1000
    }
}
