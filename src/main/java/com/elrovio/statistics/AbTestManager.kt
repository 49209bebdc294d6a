/*
 * Decides whether this device is in a given AB test and reports each first counted hit.
 * isTestEnabled is the entry point: when AppTools says the test feature is disabled and local
 * config is chosen, it checks a cached local channel string; otherwise resolveEnabled checks two
 * caches, then asks ABTestingManager under a lock. A first counted positive records the code,
 * reloads the list of codes from ABTestingManager's JSON, and logs a Firebase event. init builds
 * ABTestingManager; the setters below then change its context, and only some of them refresh it.
 */
package com.elrovio.statistics

import android.text.TextUtils
import androidx.annotation.WorkerThread
import app.core.context.AppContext
import app.settings.AbTestConfig as AbTestLocalConfig
import app.settings.AppSettings
import com.elrovio.beautyplus.data.AbConfig as ABCodes
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum
import com.elrovio.util.AppTools
import com.renvozo.library.abtest.ABTestingManager
import com.renvozo.library.abtest.callback.ABTestingCallback
import com.renvozo.library.hwanalytics.spm.MeepoCode
import com.renvozo.library.util.Debug.Debug
import com.renvozo.webview.utils.GsonUtils
import com.res.ANRTrace
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object AbTestManager {
    /**
     * Codes already counted in this process. An entry is written, with count 1, only after a
     * counted lookup that returns true.
     */
    private val codeItemCache = ConcurrentHashMap<Int, ABCodes.AbCode>(16)
    /**
     * Last answer for each code, from counted and uncounted lookups alike, false results included.
     */
    private val enabledCache = ConcurrentHashMap<Int, Boolean>(16)

    /**
     * Read lazily by getChannel and overwritten by refreshChannel, with no locking.
     */
    private var cachedChannel: String? = null
    /**
     * Each test gets a counted lookup. The results are discarded, but the caches fill and first
     * hits are reported.
     */
    fun prefetch(vararg data: ABTestDataEnum) {
        ANRTrace.begin(16245)
        for (test in data) {
            isTestEnabled(test.code, true)
        }
        ANRTrace.end(16245)
    }

    /**
     * A null result is not kept, so the next call reads the local config again.
     */
    private fun getChannel(): String? {
        ANRTrace.begin(16250)
        if (cachedChannel == null) {
            cachedChannel = AbTestLocalConfig.getLocalConfig(AppContext.getContext())
        }
        return cachedChannel.apply {
            ANRTrace.end(16250)
        }
    }

    /**
     * Example: the first counted call for enabled code 301 stores AbCode(301, 1), reports the code
     * and caches true, and the next counted call returns true from codeItemCache. If an uncounted
     * call came first, only enabledCache holds true, so the first counted call still queries the
     * manager and reports.
     */
    private fun resolveEnabled(abCode: Int, recordUsage: Boolean): Boolean {
        ANRTrace.begin(16246)
        val cached = enabledCache[abCode]
        if (!recordUsage && cached != null) {
            ANRTrace.end(16246)
            return cached
        }
        // 已统计过且调用方也要求统计时，直接信任缓存，不再访问 ABTestingManager
        if (recordUsage) {
            if (cached == false) {
                ANRTrace.end(16246)
                return false
            }
            val code = codeItemCache[abCode]
            if (code != null && code.count > 0) {
                ANRTrace.end(16246)
                return true
            }
        }
        val isEnable: Boolean = try {
            // The class-object lock serializes manager queries. A Throwable ends the trace and is
            // rethrown; isTestEnabled catches only Exception.
            synchronized(AbTestManager.javaClass) {
                val context = AppContext.getContext()
                ABTestingManager.isInABTesting(context, abCode, !recordUsage)
            }
        } catch (e: Throwable) {
            ANRTrace.end(16246)
            throw e
        }
        if (isEnable && recordUsage) {
            //一次性缓存，并统计
            codeItemCache[abCode] = ABCodes.AbCode().apply {
                code = abCode
                count = 1
            }
            loadAbCodes()
            reportAbCode(abCode.toString())
        }
        // False answers are cached as well, and they later short-circuit both counted and
        // uncounted lookups.
        enabledCache[abCode] = isEnable
        return isEnable.apply {
            ANRTrace.end(16246)
        }
    }

    /**
     * The AppSettings flag limits the Firebase event to once per code for as long as that flag
     * stays set.
     */
    private fun reportAbCode(currentAbCode: String) {
        ANRTrace.begin(16247)
        if (!AppSettings.hasHwEnterTest(currentAbCode)) {
            AppSettings.setHwEnterTestFlag(currentAbCode)
            val params = HashMap<String, String>(8)
            params["current_abcode"] = currentAbCode
            FirebaseAgent.logEventWithParams(AppContext.getContext(), "abcode_enter_test", params)
        }
        ANRTrace.end(16247)
    }

    fun getAbTestData(): String {
        ANRTrace.begin(16252)
        return ABTestingManager.getABTestCodes(AppContext.getContext()).apply {
            ANRTrace.end(16252)
        }
    }

    /**
     * Empty JSON leaves spmCodes as it was, possibly null. Otherwise the list is replaced whole,
     * and a null abCodes yields an empty list.
     */
    private fun loadAbCodes() {
        ANRTrace.begin(16248)
        val abTestResult = ABTestingManager.getABTestCodesJson(AppContext.getContext(), true, false)
        if (!TextUtils.isEmpty(abTestResult)) {
            val config = GsonUtils.fromJson6<ABCodes>(abTestResult, ABCodes::class.java)
            val abCodes = config.abCodes
            val list = CopyOnWriteArrayList<MeepoCode>()
            if (abCodes != null) {
                for (codeItem in abCodes) {
                    list.add(MeepoCode(codeItem.code, codeItem.count))
                }
            }
            spmCodes = list
        }

        ANRTrace.end(16248)
    }

    /**
     * Null until a load finds non-empty JSON, so getAbCodes keeps retrying the load until then.
     */
    private var spmCodes : CopyOnWriteArrayList<MeepoCode>? = null

    fun getAbCodes(): List<MeepoCode>? {
        ANRTrace.begin(16249)
        if (spmCodes == null) {
            loadAbCodes()
        }
        return spmCodes.apply {
            ANRTrace.end(16249)
        }
    }

    @JvmStatic
    fun joinAbCodes(): String {
        ANRTrace.begin(16253)
        val sb = StringBuilder()
        getAbCodes()?.forEach {
            sb.append(it.code).append(",")
        }
        var abCodeIds = sb.toString()
        abCodeIds = abCodeIds.removeSuffix(",")
        return abCodeIds.apply {
            ANRTrace.end(16253)
        }
    }

    /**
     * Must run before anything that reads ABTestingManager.getABContext(). It builds the manager
     * in blocking main-thread init mode, passes the experiment modules (null when there are none),
     * then sets the device id to the Firebase id.
     */
    fun init() {
        ANRTrace.begin(16237)
        val autoTests = AbTestConfig.INSTANCE.getExperiments()
        //是否是新版本
        val appVersionCode = AppSettings.getVersionCode(AppContext.getContext())
        // True for any positive version code except that one value; zero or below gives false.
        val isNewVersion = appVersionCode > 0 && appVersionCode != 75020
        Debug.e("abtest", "Meepo AB Test isNewVersion = $isNewVersion")

        ABTestingManager.newBuilder()
                .setTestMode(false)
                .setDebug(isNewVersion)
                .setApplication(AppContext.getApplication())
                .setAutoInit(true)
                .setVersionRange(3, 7)
                .setInitMode(ABTestingManager.INIT_MODES.BLOCK_IN_MAIN)
                .setClientId(AppSettings.getFirebaseId(AppContext.getContext()))
                .setServerId(AppSettings.getOverseaGid())
                .setAdvertisingId(AppSettings.getAdId(AppContext.getContext()))
                .setModules(if (autoTests.isNotEmpty())
                    autoTests.toTypedArray() else
                    null)
                .build()
        if (AppTools.isTestFeatureDisabled()) {
            ABTestingManager.setCallback(AbTestCallback())
        }

        val randomUid = AppSettings.getFirebaseId(AppContext.getContext())
        setUserId(randomUid)
        ANRTrace.end(16237)
    }

    /**
     * Both methods only open and close a trace and ignore their arguments.
     */
    class AbTestCallback : ABTestingCallback {
        override fun onFailure(message: String?) {
            ANRTrace.begin(37347)
            ANRTrace.end(37347)
        }

        override fun onResult(success: Boolean, data: String?) {
            ANRTrace.begin(37346)
            ANRTrace.end(37346)
        }
    }

    /**
     * reportStat defaults to false, so plain queries never count a hit. Any Exception yields
     * false.
     */
    fun isTestEnabled(code: Int, reportStat: Boolean = false): Boolean {
        ANRTrace.begin(16243)
        return try {
            if (AppTools.isTestFeatureDisabled() && AbTestLocalConfig.isUseLocal(AppContext.getContext())) {
                val channel = getChannel()
                // The local path skips both caches and reporting. Example: with channel "101,205",
                // code 205 gives true.
                return if (TextUtils.isEmpty(channel) || channel == null) false // 默认关闭方案
                else channel.contains(code.toString())
            }
            resolveEnabled(code, reportStat)
        } catch (e: Exception) {
            Debug.printStackTrace(e)
            return false// 默认关闭方案
        } finally {
            ANRTrace.end(16243)
        }
    }

    /**
     * This is an uncounted lookup, so it never reports a hit.
     */
    fun isSubscribePriceTest(): Boolean {
        ANRTrace.begin(16254)
        val test = isTestEnabled(ABTestDataEnum.SUBSCRIBE_PRICE_TEST.code)
        return test.apply {
            ANRTrace.end(16254)
        }
    }

    fun isSubscribeTipTest(): Boolean {
        ANRTrace.begin(16255)
        val test = isTestEnabled(ABTestDataEnum.SUBSCRIBE_TIP_TEST.code)
        return test.apply {
            ANRTrace.end(16255)
        }
    }

    /**
     * The value is applied and the manager refreshed only when it is non-empty and differs from
     * the current clientId. Neither cache is cleared, so answers cached earlier still hold.
     */
    fun setAbCode(abCode: String?) {
        ANRTrace.begin(16241)
        if (!TextUtils.isEmpty(abCode) && abCode != ABTestingManager.getABContext().clientId) {
            ABTestingManager.getABContext().setClientId(abCode)
            ABTestingManager.refreshABTesting(AppContext.getContext())
        }
        ANRTrace.end(16241)
    }

    /**
     * This uses the same non-empty and changed check as setAbCode, but on serverId.
     */
    fun setAbChannel(abChannel: String?) {
        ANRTrace.begin(16240)
        if (!TextUtils.isEmpty(abChannel) && abChannel != ABTestingManager.getABContext().serverId) {
            ABTestingManager.getABContext().serverId = abChannel
            ABTestingManager.refreshABTesting(AppContext.getContext())
        }
        ANRTrace.end(16240)
    }

    /**
     * The config is re-read every time, even when the result is null.
     */
    fun refreshChannel() {
        ANRTrace.begin(16251)
        cachedChannel = AbTestLocalConfig.getLocalConfig(AppContext.getContext())
        ANRTrace.end(16251)
    }

    @WorkerThread
    fun setAdvertisingId(advertisingId: String) {
        ANRTrace.begin(16238)
        // The value is written into the context with no refresh.
        ABTestingManager.getABContext().advertisingId = advertisingId
        ANRTrace.end(16238)
    }

    fun setAbVariant(variant: String?) {
        ANRTrace.begin(16239)
        // Unlike setAbChannel, this writes serverId with no check and no refresh, and it accepts
        // null.
        ABTestingManager.getABContext().serverId = variant
        ANRTrace.end(16239)
    }

    fun setUserId(userId: String) {
        ANRTrace.begin(16242)
        // init passes the Firebase id here as the device id.
        ABTestingManager.getABContext().deviceId = userId
        ANRTrace.end(16242)
    }

    /** What the Java screens ask of the AB tests: the GID, the start-up subscribe page test, group hits. */
    object ABTestReporter {
        /** The GID is the AB server's variant id, as the analytics start sets it. */
        @JvmStatic
        fun setGid(gid: String?) {
            AbTestManager.setAbVariant(gid)
        }

        /** The start-up subscribe page test (V2_SUB_STARTUP_TEST); asking counts the hit. */
        @JvmStatic
        fun isUpgradeSubPageEnabled(): Boolean {
            return AbTestManager.isTestEnabled(ABTestDataEnum.V2_SUB_STARTUP_TEST.code, true)
        }

        /** Counts the user's hit in whichever of these groups they are in. */
        @JvmStatic
        fun report(vararg groups: ABTestDataEnum) {
            AbTestManager.prefetch(*groups)
        }
    }
}
