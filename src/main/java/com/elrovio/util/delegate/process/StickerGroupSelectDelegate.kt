/*
 * Opens the sticker store for a result, passing groupId to it, with a push-up transition, and
 * hands the group id the store returns to the subclass.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import com.elrovio.store.sticker.StickerStoreActivity
import com.elrovio.util.TransitionUtils
import com.elrovio.util.delegate.DelegateProcess
import com.elrovio.util.delegate.ProcessFragment

abstract class StickerGroupSelectDelegate(val groupId: Int = -1) : DelegateProcess() {

    companion object {

        const val REQUEST_CODE = 1

        const val RESULT_OK = Activity.RESULT_OK
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // When the extra is missing, -1 is passed on, the same value as the groupId default.
            onGroupSelected(data.getIntExtra("TARGET_GROUP_ID", -1))
        }
        // The result counts as handled even when it came from another request.
        return true
    }

    override fun attach(delegateFragment: ProcessFragment) {
        StickerStoreActivity.startForResult(delegateFragment, REQUEST_CODE, groupId)
        TransitionUtils.pushUpTransition(delegateFragment.context as Activity)
    }

    abstract fun onGroupSelected(groupId: Int)
}
