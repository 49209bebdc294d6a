package com.elrovio.studio.function

import com.elrovio.studio.processor.StyleProcessor
import com.res.ANRTrace

internal class StyleReadyCallback(private val processor: StyleProcessor, private val fragment: StyleFragment) :
    Function0<Unit> {
    override fun invoke() {
        ANRTrace.e(25417)
        // Forwards the style effect's picture to the view model once the style is ready.
        fragment.mViewModel.bitmap = fragment.effectState.bitmap
        ANRTrace.a(25417)
    }
}
