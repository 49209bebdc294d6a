/*
 * Handles an image picked from the album by opening the easy editor with the image path and the
 * album setting's source as a string.
 */
package com.elrovio.mypage.album

import android.app.Activity
import com.elrovio.easyeditor.EasyEditorActivity
import com.res.ANRTrace

internal class EasyEditorImageSelectCallback : OnImageSelectCallback {

    override fun onImageSelect(activity: Activity, albumJumpInfo: AlbumJumpInfo) {
        ANRTrace.e(18701)
        EasyEditorActivity.start(activity, albumJumpInfo.imageInfo.imagePath, (albumJumpInfo.albumSetting.getSource().toString()))
        ANRTrace.a(18701)
    }

}
