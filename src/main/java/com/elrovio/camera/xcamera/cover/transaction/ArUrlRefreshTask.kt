/*
 * A stateless Runnable that starts the AR URL manager with the application context and an argument
 * of -1.
 */
package com.elrovio.camera.xcamera.cover.transaction

import app.core.context.AppContext
import com.elrovio.beautyplus.advert.ArUrlManager

internal object ArUrlRefreshTask : Runnable {

    override fun run() {
        ArUrlManager.getInstance().start(AppContext.getContext(), -1)
    }
}
