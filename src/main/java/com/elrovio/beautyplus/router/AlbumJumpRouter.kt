/*
 * Router that ignores the entity's contents, opens the album home through BpAlbumJumpRouter, and
 * always returns true to mark the route handled.
 */
package com.elrovio.beautyplus.router

import android.app.Activity
import com.elrovio.mypage.album.BpAlbumJumpRouter
import com.res.ANRTrace

class AlbumJumpRouter : RouterExec {

    override fun execute(activity: Activity, entity: RouterEntity): Boolean {
        ANRTrace.e(23547)
        BpAlbumJumpRouter.openAlbumHome(activity)
        ANRTrace.a(23547)
        return true
    }
}
