/*
 * Listens for connectivity changes only when the device is offline at the moment the owning
 * lifecycle is created. Once a network becomes available and sticker data is not loaded yet, it
 * pulls the online data. It must be added as an observer to a lifecycle so that onActivityCreate
 * registers it with ctx and onActivityDes unregisters it. isRegistered records whether that
 * registration happened.
 */
package com.elrovio.studio.sticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renvozo.library.util.net.NetworkUtils
import app.core.context.AppContext
import org.aspectj.lang.JoinPoint

class NetWorkStateReceiver(private val ctx: Context) : BroadcastReceiver(), LifecycleObserver {

    private var isRegistered = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onActivityCreate() {
        // If the device is already connected at creation, no receiver is registered, so later
        // connectivity changes are never seen for this lifecycle.
        if (!NetworkUtils.isConnected(AppContext.getContext())) {
            isRegistered = true
            ctx.registerReceiver(this, IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDes() {
        if (isRegistered) {
            ctx.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            val connectivityManager = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A missing active network counts as disconnected.
            val isConnected: Boolean = activeNetwork?.isAvailable ?: false
            // Checking isDataLoaded stops later broadcasts from pulling again once the data is
            // loaded.
            if (isConnected && !StickerManager.INSTANCE.isDataLoaded()) {
                StickerManager.INSTANCE.pullOnlineData()
            }
        }
    }

    companion object {
        /** The plain active-network lookup that the network aspect's closure (NetworkInfoCall) runs. */
        @JvmStatic
        fun getActiveNetworkInfoAroundBody(receiver: NetWorkStateReceiver, manager: ConnectivityManager, joinPoint: JoinPoint?): NetworkInfo? =
            manager.activeNetworkInfo
    }
}
