package com.elrovio.studio.sticker

import com.elrovio.studio.text.TextFontMaterial
import com.elrovio.util.MainThread2

/**
 * Runs once the first-entry text layer is added: the font of its template that still has to be
 * downloaded is selected on the main thread, which starts its download.
 */
class FirstEnterCallback(private val runnable: FirstEnterRunnable) : () -> Unit {
    override fun invoke() {
        // Does nothing when no template font needs downloading. Otherwise selectFont is posted to
        // the main thread.
        val action = runnable.outer
        (action.tempFontNeedDownload.element as TextFontMaterial?)?.let { font ->
            MainThread2.postToMain(Runnable { action.fragment.textViewModel.selectFont(font) })
        }
    }
}
