/*
 * Opens the doodle store for a result through the process fragment with a push-up transition, then
 * hands the returned doodle id to the subclass; attach must run first, since handleActivityResult
 * only acts on a success result carrying REQUEST_CODE.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import com.elrovio.store.doodle.DoodleStoreActivity
import com.elrovio.util.TransitionUtils
import com.elrovio.util.delegate.DelegateProcess
import com.elrovio.util.delegate.ProcessFragment

abstract class DoodleSelectDelegate : DelegateProcess() {

    companion object {

        const val REQUEST_CODE = 1

        const val RESULT_OK = Activity.RESULT_OK
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The id extra may be absent, so onDoodleSelected can receive null.
            onDoodleSelected(data.getStringExtra("TARGET_DOODLE_ID"))
        }
        return true
    }

    override fun attach(delegateFragment: ProcessFragment) {
        DoodleStoreActivity.startForResult(delegateFragment, REQUEST_CODE)
        TransitionUtils.pushUpTransition(delegateFragment.context as Activity)
    }

    abstract fun onDoodleSelected(doodleId: String? = null)
}
