/*
 * Handles an image picked from the album by reading the edit mode from the jump info's extra
 * bundle, logging the pick under that mode's function key, and opening the AI editor activity with
 * the mode and the image path.
 */
package com.elrovio.mypage.album

import android.app.Activity
import android.content.Intent
import com.elrovio.aieditor.AiEditorConfig
import com.elrovio.aieditor.AiEditorProcessActivity
import com.elrovio.statistics.AnalyticsAgent2
import com.res.ANRTrace

internal class AiEditorImageSelectCallback : OnImageSelectCallback {

    override fun onImageSelect(activity: Activity, albumJumpInfo: AlbumJumpInfo) {
        ANRTrace.e(34334)
        // The fallback of 2 covers both a missing bundle and a bundle without the key, so the
        // logged key and the mode passed on always match.
        val editMode = albumJumpInfo.extraBundle?.getInt("EXTRA_AI_EDIT_MODE", 2) ?: 2
        AnalyticsAgent2.logSingleParamEvent("ai_editor_photo_sel", "miniapp_feature", AiEditorConfig.getFunctionKey(editMode))
        val intent = Intent(activity, AiEditorProcessActivity::class.java)
        intent.putExtra("EXTRA_AI_EDIT_MODE", editMode)
        intent.putExtra("EXTRA_AI_EDIT_IMAGE_PATH", albumJumpInfo.imageInfo.imagePath)
        activity.startActivity(intent)
        ANRTrace.a(34334)
    }
}
