/*
 * Handles the outcome of restoring purchases. A non-empty purchase list is matched and restored on
 * a background task, and the result is posted back on the main thread. It goes to the given
 * callback, or to the manager's listener hub when no callback was supplied. A restore failure is
 * logged to analytics with the time elapsed since startTime, mapped to a hub error code and
 * reported asynchronously.
 */
package com.elrovio.billing.pro

import android.content.Context
import app.purchase.listener.PurchaseRestoreCallback
import com.elrovio.billing.matcher.PurchaseMatcher
import com.elrovio.billing.pro.config.RestoreHelper
import com.elrovio.billing.report.RecoveryReporter
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.MainThread2
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ViewUtils
import com.elrovio.util.NamedTask
import com.renvozo.global.billing.purchase.data.MTGPurchase

/**
 * 恢复订阅
 */
class RestoreListener internal constructor(
    private val manager: GmsManager,
    private val context: Context,
    private val callback: ResultCallback<Int>?,
    private val startTime: Long
) : PurchaseRestoreCallback {

    override fun onPurchasesLoaded(purchases: List<MTGPurchase>?) {
        // A null or empty list skips the background task. With a callback it reports 0; otherwise
        // the hub gets 4, the same codes RestoreTask uses when restoring fails.
        if (purchases != null && purchases.size > 0) {
            TaskExecutor.execute(RestoreTask(this, purchases, "doRestore"))
        } else {
            // 没有恢复到订阅
            if (callback == null) {
                GmsManager.getListenerHub(manager).onError2(4)
            } else {
                callback.onSuccess(0)
            }
        }
    }

    override fun onRestoreError(error: Int) {
        try {
            val params = HashMap<String, String>(4)
            // Milliseconds since the restore began; for example, startTime 1000 and a current time
            // of 3500 give a load_time of 2500.
            params["load_time"] = (System.currentTimeMillis() - startTime).toString()
            params["error_code"] = error.toString()
            AnalyticsAgent2.logEvent("appstore_restore_request_fail", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ViewUtils.log("restore purchase error : $error", "GmsProCore")
        // Codes 6, 5, 100 and 101 reach the hub as 0; every other code reaches it as 6.
        when (error) {
            6, 5, 100, 101 -> {
                GmsManager.getListenerHub(manager).onError2(0)
            }
            else -> {
                GmsManager.getListenerHub(manager).onError2(6)
            }
        }
        // 上报恢复订阅失败
        RecoveryReporter.reportRecoveryErrorAsync(
            1,
            error,
            ""
        )
    }

    class RestoreTask internal constructor(
        owner: RestoreListener,
        private val purchases: List<MTGPurchase>,
        name: String
    ) : NamedTask(name) {

        private val owner: RestoreListener = owner

        override fun execute() {
            ViewUtils.log("restore purchase : success", "GmsProCore")
            // Both helper calls finish on this worker thread before the main-thread post, so the
            // posted result is computed after both return.
            val success = RestoreHelper.restorePurchases(owner.context, PurchaseMatcher(purchases))
            RestoreHelper.updateSubscriptionExpiry(owner.context, purchases)
            MainThread2.postToMain(Runnable {
                // 主线程回调
                val callback = owner.callback
                // The elvis branch runs only when callback is null, because onSuccess returns Unit
                // rather than null.
                callback?.onSuccess(if (success) 1 else 0)
                    ?: run {
                        GmsManager.getListenerHub(owner.manager)
                            .onError2(if (success) 1 else 4)
                    }
            })
        }
    }

}
