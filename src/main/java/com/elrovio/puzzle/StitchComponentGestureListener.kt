/*
 * Turns touch gestures into edits of the stitch container by keeping a numeric mode in the shared
 * StitchComponent. A main finger going down picks the mode from where it lands relative to the
 * focused item and its handle rects. Scroll events then scroll the container (1), move a lifted
 * item (2), stretch the focused item's top or bottom (3, 4) or scale it (5). A second finger on
 * the focused item turns 5 into 6, where drag events clip it. Long press lifts an item into mode
 * 2, taps toggle focus, and the main finger going up finishes the current mode's edit.
 */
package com.elrovio.puzzle

import android.view.MotionEvent
import com.elrovio.beautymain.widget.gesturewidget.GestureWidget
import com.elrovio.beautymain.widget.gesturewidget.OnTapListener

class StitchComponentGestureListener(private val stitchComponent: StitchComponent) :
    OnTapListener() {

    /**
     * Only in mode 6 does a drag pass the gesture's scale factor and focus point to setItemClip
     * for the focused item, and only then is the event reported as handled.
     */
    override fun onDragMove(e: GestureWidget?): Boolean {
        var result = false
        if (e != null && stitchComponent.curMode == 6) {
            stitchComponent.stitchContainer.setItemClip(
                stitchComponent.curFocusIndex,
                e.scaleFactor,
                e.focusX,
                e.focusY
            )
            result = true
        }
        return result
    }

    override fun canDrag(e: GestureWidget?): Boolean {
        return stitchComponent.curMode == 6
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Fling scrolls the container only in mode 1; in any other mode it returns false.
        if (stitchComponent.curMode == 1) {
            stitchComponent.stitchContainer.flingOnY(velocityY)
            return true
        }

        return false
    }

    override fun onLongPress(e: MotionEvent?) {
        if (e == null) return

        // A negative index means no item lies under the press, so the long press is ignored.
        val idx = stitchComponent.stitchContainer.findItemAt(e.x, e.y)
        if (idx < 0) return
        // Focus is cleared and mode 2 set before lifting, so the later scroll and up events drive
        // the move.
        stitchComponent.curFocusIndex = -1
        stitchComponent.curMode = 2
        stitchComponent.invalidate()
        // Below scale 1 the container is first animated toward the press and the item is lifted
        // only in the completion lambda; at scale 1 or more it is lifted at once.
        if (stitchComponent.stitchContainer.scaleRatio < 1) {
            stitchComponent.scaleStitchContainerToCenter(idx, e.x, e.y, {
                stitchComponent.movingIndex = idx
                stitchComponent.stitchContainer.liftItem(idx)
            })
        } else {
            stitchComponent.movingIndex = idx
            stitchComponent.stitchContainer.liftItem(idx)
            stitchComponent.invalidate()
        }
    }

    override fun onMajorFingerDown(e: MotionEvent?): Boolean {
        e?.let {
            // Any running fling is stopped so the new touch does not fight an ongoing scroll.
            stitchComponent.stitchContainer.cancelFling()
            val idx = stitchComponent.curFocusIndex
            // The order of checks matters: touching the top or bottom handle rect gives mode 0
            // when that edge has no overflow, otherwise 3 or 4, then mode 5 inside the focused
            // item, then mode 1 if the container scrolls.
            stitchComponent.curMode =
                if (idx >= 0 &&
                    (stitchComponent.topButtonRect.contains(e.x, e.y) &&
                            !stitchComponent.stitchContainer.hasOverflowTop(idx) ||
                            stitchComponent.bottomButtonRect.contains(e.x, e.y) &&
                            !stitchComponent.stitchContainer.hasOverflowBottom(idx))
                ) {
                    0
                } else if (idx >= 0 && stitchComponent.topButtonRect.contains(e.x, e.y)) {
                    // Reached only when the top rect is hit and the item overflows at the top,
                    // since a hit without overflow already gave 0.
                    3
                } else if (idx >= 0 && stitchComponent.bottomButtonRect.contains(e.x, e.y)) {
                    4
                } else if (idx >= 0 && stitchComponent.stitchContainer.findItemAt(
                        e.x,
                        e.y
                    ) == idx
                ) {
                    5
                } else if (stitchComponent.stitchContainer.isScrollable()) {
                    // Touches outside the focused item, or with no focus (idx -1), start scrolling
                    // only if the container is scrollable.
                    1
                } else {
                    0
                }
        }
        // Every path returns true, so down events are reported as handled even when e is null.
        return true
    }

    override fun onMajorFingerUp(e: MotionEvent?): Boolean {
        e?.let {
            if (stitchComponent.curMode != 0) {
                // The user-operation callback fires on each finger up in a non-zero mode, before
                // that mode's finish step.
                stitchComponent.userOptCallBack?.invoke()
            }
            when (stitchComponent.curMode) {
                2 -> {
                    // A negative movingIndex here means nothing was lifted yet, as when the
                    // scale-to-center animation from onLongPress has not completed, so that
                    // animation is canceled instead of ending a move.
                    if (stitchComponent.movingIndex < 0) {
                        stitchComponent.scaleAnimator?.cancel()
                    } else {
                        stitchComponent.stitchContainer.moveEnd(
                            stitchComponent.movingIndex,
                            it.y
                        ) { idx ->
                            if (stitchComponent.stitchContainer.scaleRatio < 1) {
                                // The dropped item's index is kept as liftedIndex only while the
                                // container is scaled below 1.
                                stitchComponent.liftedIndex = idx
                            }
                            stitchComponent.stitchContainer.resetElevation()
                        }
                    }
                    // Only mode 2 resets the mode here; modes 3 to 6 keep theirs until the next
                    // down event.
                    stitchComponent.curMode = 0
                    stitchComponent.invalidate()
                }
                3, 4 -> {
                    stitchComponent.stitchContainer.snapToBounds()
                }
                5, 6 -> {
                    val idx = stitchComponent.curFocusIndex
                    if (idx != -1) {
                        // For modes 5 and 6 the focused item's position is fixed, unless focus was
                        // cleared to -1.
                        stitchComponent.stitchContainer.fixItemPosition(idx)
                    }
                }
            }
        }
        return true
    }

    override fun onMajorScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Each branch passes the negated distances, so distanceY -10 becomes a move of +10.
        when (stitchComponent.curMode) {
            5 -> {
                stitchComponent.stitchContainer.setItemScale(
                    stitchComponent.curFocusIndex,
                    -distanceX,
                    -distanceY
                )
            }
            1 -> {
                stitchComponent.stitchContainer.scrollBy(-distanceY)
            }
            2 -> {
                if (e2 != null && stitchComponent.movingIndex >= 0) {
                    stitchComponent.stitchContainer.moveItem(
                        stitchComponent.movingIndex,
                        -distanceY,
                        e2.y
                    )
                    stitchComponent.invalidate()
                }

            }
            3, 4 -> {
                // Without a focused item there is nothing to stretch, so the event is consumed and
                // ignored.
                if (stitchComponent.curFocusIndex < 0) return true
                val view =
                    stitchComponent.stitchContainer.getChildAt(stitchComponent.curFocusIndex)
                val viewInfo = stitchComponent.getViewInfo(view)
                // Each handle type blocks one direction: mode 3 ignores positive distanceY for
                // topHandleType 2 and negative for 1, and mode 4 ignores negative distanceY for
                // bottomHandleType 1 and positive for 2; for example, mode 3 with distanceY 5 and
                // type 2 does nothing.
                if ((stitchComponent.curMode == 3 && distanceY > 0 && viewInfo.topHandleType == 2)
                    ||
                    (stitchComponent.curMode == 3 && distanceY < 0 && viewInfo.topHandleType == 1)
                    ||
                    (stitchComponent.curMode == 4 && distanceY < 0 && viewInfo.bottomHandleType == 1)
                    ||
                    (stitchComponent.curMode == 4 && distanceY > 0 && viewInfo.bottomHandleType == 2)
                ) {
                } else {
                    // isTop tells stretchItem which edge to move, and the negated distanceY is the
                    // amount.
                    stitchComponent.stitchContainer.stretchItem(
                        stitchComponent.curFocusIndex,
                        -distanceY,
                        isTop = stitchComponent.curMode == 3
                    )
                }
            }
        }

        return true
    }

    override fun onMinorFingerDown(e: MotionEvent?): Boolean {
        // A second finger enters mode 6 only if the first finger set mode 5 on the focused item
        // and the new finger lands on that same item.
        if (e != null &&
            stitchComponent.curMode == 5 &&
            stitchComponent.curFocusIndex >= 0 &&
            stitchComponent.stitchContainer.findItemAt(e.x, e.y) == stitchComponent.curFocusIndex
        ) {
            stitchComponent.curMode = 6
            return true
        }

        return false
    }

    override fun onTap(e1: MotionEvent?, e2: MotionEvent?): Boolean {
        var result = false

        if (e2 != null) {
            // Tapping an unfocused item focuses it, tapping the focused item clears focus, and
            // tapping empty space leaves focus as it was; invalidate runs whenever e2 is non-null.
            val idx = stitchComponent.stitchContainer.findItemAt(e2.x, e2.y)
            if (idx >= 0 && idx != stitchComponent.curFocusIndex) {
                stitchComponent.curFocusIndex = idx
                result = true
            } else if (stitchComponent.curFocusIndex >= 0 && stitchComponent.curFocusIndex == idx) {
                stitchComponent.curFocusIndex = -1
                result = true
            }
            stitchComponent.invalidate()
        }

        // True only when the tap changed the focus.
        return result
    }
}
