/*
 * Reacts to scale changes reported by the CircleTextMarker base by running the optional title-bar
 * callback, but only while FocusBoxHandler.isShowExtras is true for the held focus box.
 */
package com.elrovio.studio.text

import com.elrovio.studio.CircleTextMarker

class TextGestureHandler(
        private val focusBox: FocusBoxHandler,
        private val showTitleBar: (() -> Unit)?,
        sizeLength: Int,
        fullscreenHeight: String
) :
        CircleTextMarker(sizeLength, fullscreenHeight) {

    override fun onScaleChanged(fillScale: Float, actualScale: Float) {

        if (FocusBoxHandler.isShowExtras(focusBox)) {
            showTitleBar?.invoke()
        }
    }

}
