/*
 * Loads the studio image as a named task. It first tries to restore a draft; if that fails, it
 * clears drafts and loads the intent's data. The remaining work is queued on the render thread,
 * which runs the UI action and, if route setup fails, shows the popup controller on the main
 * thread.
 */
package com.elrovio.studio

import com.elrovio.util.MainThread2
import com.elrovio.util.SimpleTask
import com.elrovio.util.NamedTask

class InitImageTask(private val parent: InitDataCallback,
                    name: String) : NamedTask(name) {

    override fun execute() {

        if (!parent.activity.viewModel.restoreFromDraft(parent.activity.intent)) {

            DraftDataManager.clearDrafts()
            // A failed load reports through flagLiveData and stops here
            if (parent.activity.viewModel.loadIntentData(parent.activity.intent)?.let { loaded ->
                        if (!loaded) {
                            parent.activity.viewModel.flagLiveData.postValue(true)
                            true
                        } else  null } != null) {
                return
            }
        }

        parent.activity.viewModel.runOnRenderThread {
            parent.activity.runUiAction()
            if (!parent.activity.viewModel.initFromRoute()) {
                MainThread2.runOnMainSafely(parent.activity) {
                    parent.activity.popupControllerStatic.show()
                }
            }
        }
    }
}
