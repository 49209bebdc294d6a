/*
 * Decides whether a log type should be dropped, using a sampling strategy cached on the ApmEngine
 * or, when none is cached yet, fetched over HTTP. The strategy JSON and its filter map are stored
 * on the engine, so the first call on a worker thread fetches and stores both, and later calls
 * only read them. A type is filtered only when the strategy's "switch" flag is true and the type
 * is a key of the map built from the "extra" object. Every failure path returns false, so the log
 * is kept.
 */
package com.renvozo.library.optimus.apm

import android.os.Looper
import app.http.HttpClientManager
import app.http.HttpRequest
import com.renvozo.library.optimus.apm.util.ApmLogger
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class StrategyFilter {
    companion object {
        private const val PRE_STRATEGY_URL = "http://pre-config.example/switcher/apm"
        private const val STRATEGY_URL = "https://config.example/switcher/apm"

        /**
         * 按照服务端配置的采样策略检查该类型日志是否需要过滤，返回 true 表示过滤
         */
        @JvmStatic
        fun checkStrategyFilter(engine: ApmEngine?, logType: String?): Boolean {
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("checkStrategyFilter() call: logType= $logType")
            }
            if (engine == null || android.text.TextUtils.isEmpty(logType)) {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("checkStrategyFilter(): have null params")
                }
                return false
            }
            try {
                // 尝试从本地取缓存策略
                var strategyObj: JSONObject? = engine.getStrategyObj()
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("checkStrategyFilter(): strategyObj=$strategyObj")
                }
                // With a cached strategy no request is made, even when the filter map is still
                // null; in that case the log is kept.
                if (strategyObj != null) {
                    val switchValue = strategyObj.optBoolean("switch", false)
                    val map: Map<String, String>? = engine.getFilterMap()
                    if (map != null && switchValue && map.containsKey(logType)) {
                        if (ApmLogger.isEnabled()) {
                            ApmLogger.debug("checkStrategyFilter(): apm in filter strategy, canceled 2.")
                        }
                        return true
                    }
                } else {
                    // The fetch below is a blocking network call; on the main thread the thrown
                    // exception is caught at the end of this method, so the call returns false
                    // without fetching.
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        if (ApmLogger.isEnabled()) {
                            ApmLogger.error("Don't execute it on the main-thread")
                        }
                        throw Exception("Don't execute it on the main-thread")
                    }
                    val request = HttpRequest("GET")
                    if (engine.isPreEnv()) {
                        request.setUrl(PRE_STRATEGY_URL)
                    } else {
                        request.setUrl(STRATEGY_URL)
                    }
                    if (!android.text.TextUtils.isEmpty(engine.getAppName())) {
                        request.putQueryString("app", engine.getAppName())
                    }
                    if (!android.text.TextUtils.isEmpty(engine.getInfo())) {
                        request.putQueryString("info", engine.getInfo())
                    }
                    // This runs synchronously on the calling thread; a body that is not valid JSON
                    // makes the JSONObject constructor throw, which also ends in false.
                    val response = HttpClientManager.getInstance().execute(request).response
                    if (response.body() != null) {
                        val body = response.body()!!.string()
                        strategyObj = JSONObject(body)
                    }
                    if (strategyObj != null) {
                        if (ApmLogger.isEnabled()) {
                            ApmLogger.debug("Strategy Result$strategyObj")
                        }
                        val strategyStr = strategyObj.toString()
                        if (!android.text.TextUtils.isEmpty(strategyStr) && strategyStr.startsWith("{") && strategyStr.endsWith(
                                "}"
                            )
                        ) {
                            // The strategy is cached before err_code and extra are checked, so an
                            // error response is still stored and later calls take the cached
                            // branch instead of fetching again.
                            engine.setStrategyObj(strategyObj)
                            val switchValue = strategyObj.optBoolean("switch")
                            val extra = strategyObj.optJSONObject("extra")
                            val errCode = strategyObj.optInt("err_code")
                            val errMsg = strategyObj.optString("err_msg")
                            if (ApmLogger.isEnabled()) {
                                ApmLogger.debug("checkStrategyFilter():  errCode= $errCode , switchValue= $switchValue , errorMsg= $errMsg")
                            }
                            if (extra == null || errCode != 0) {
                                if (ApmLogger.isEnabled()) {
                                    ApmLogger.warn("采样策略获取失败, errCode: $errCode  , errorMsg: $errMsg")
                                }
                            } else {
                                if (ApmLogger.isEnabled()) {
                                    ApmLogger.debug("采样策略获取成功, extra: $extra")
                                }
                                // Values are stored in the string form returned by getString; only
                                // the keys are checked when filtering.
                                val map = ConcurrentHashMap<String, String>()
                                val keys = extra.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next() as String
                                    val value = extra.getString(key)
                                    map[key] = value
                                }
                                // Storing the map on the engine lets the cached branch answer
                                // later calls without rebuilding it.
                                engine.setFilterMap(map)
                                if (switchValue && map.containsKey(logType)) {
                                    if (ApmLogger.isEnabled()) {
                                        ApmLogger.debug("checkStrategyFilter(): apm in filter strategy, canceled 3.")
                                    }
                                    return true
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including the main-thread guard, is only printed, and control
                // falls through to return false.
                e.printStackTrace()
            }
            return false
        }
    }
}
