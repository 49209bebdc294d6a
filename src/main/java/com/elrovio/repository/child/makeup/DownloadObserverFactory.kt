/*
 * Each invoke builds a new DownloadStateHolder typed to MakeupMaterial; nothing is cached here.
 */
package com.elrovio.repository.child.makeup

import com.elrovio.material.download.callback.DownloadStateHolder

object DownloadObserverFactory : () -> DownloadStateHolder<MakeupMaterial> {
    override fun invoke(): DownloadStateHolder<MakeupMaterial> {
        return DownloadStateHolder()
    }
}
