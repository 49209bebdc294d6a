/*
 * Starts downloads for each cached material that needDownload() reports and whose downloadType
 * allows the current network. It does nothing when no network is available.
 */
package com.elrovio.studio.doodle

import app.core.context.AppContext
import com.renvozo.library.util.net.NetworkUtils
import com.res.ANRTrace

object PendingDownloadTask : Runnable {
    override fun run() {
        ANRTrace.begin(39290)
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ANRTrace.end(39290)
            return
        }
        val wifiOnly = NetworkUtils.isWifi(AppContext.getContext())

        // download type 3 starts on any network, type 2 only on Wi-Fi
        NewDoodleRepository.materialsById
            .filter { it.value.needDownload() && (it.value.downloadType == 3 || it.value.downloadType == 2 && wifiOnly) }
            .forEach { NewDoodleRepository.downloadMaterial(it.value) }
        ANRTrace.end(39290)
    }
}
