/*
 * When a long press was not cancelled as a drag, this focuses the item at index, lifts it in the
 * container and redraws the component.
 */
package com.elrovio.puzzle

internal class LongPressCallback(
        private val index: Int,
        private val stitchComponent: StitchComponent) : (Boolean) -> Unit {

    override fun invoke(isDragCancel: Boolean) {
        if (!isDragCancel) {
            stitchComponent.curFocusIndex = index
            stitchComponent.stitchContainer.liftItem(index)
            stitchComponent.invalidate()
        }

    }
}
