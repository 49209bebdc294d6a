/*
 * Forms an abstract base for image layers that adds a style config, a texture path and tint
 * settings on top of FocusLayerInfo. It implements GestureListener by forwarding every callback to
 * one private SimpleGestureListener and returning that listener's result. Subclasses change
 * gesture handling by overriding single callbacks, and the ones they leave alone keep the
 * delegate's behaviour. copy extends the base copy only by replacing the style config.
 */
package com.elrovio.studio.bean

import android.graphics.PointF
import android.view.MotionEvent
import com.elrovio.studio.GestureDetectorPro
import com.elrovio.studio.GestureDetectorPro.GestureListener
import com.elrovio.studio.GestureDetectorPro.SimpleGestureListener
import com.elrovio.studio.mixlayer.ImageStyleConfig

abstract class ImageLayerInfo : FocusLayerInfo(), GestureListener {

    var imageStyleConfig: ImageStyleConfig = ImageStyleConfig()


    /**
     * A private listener that receives every callback below. The enable flag and the detector live
     * in it, so each layer instance keeps its own gesture state.
     */
    private val delegate = SimpleGestureListener()

    override fun copy(deep: Boolean): FocusLayerInfo {
        return super.copy(deep).apply {
//इस क्लास की प्रॉपर्टीज को ऐड कराएं
            this as ImageLayerInfo
            // The copy gets the result of imageStyleConfig.copy() instead of the object it
            // received from the base copy.
            imageStyleConfig = imageStyleConfig.copy()
        }
    }

    var tintFormPick = false

    var texturePath: String = ""

    /**
     * Null until a tint color is assigned.
     */
    var tintColor: Int? = null


    /**
     * The enable state is stored only in the delegate, so isEnable reports what was last set
     * through this layer.
     */
    override fun setEnable(isEnable: Boolean) {
        return delegate.setEnable(isEnable)
    }

    override fun isEnable(): Boolean {
        return delegate.isEnable()
    }

    /**
     * The detector is handed to the delegate and is not kept in this class.
     */
    override fun setGestureDetector(gestureDetector: GestureDetectorPro) {
        return delegate.setGestureDetector(gestureDetector)
    }

    override fun onLongPressUp(upEvent: MotionEvent): Boolean {
        return delegate.onLongPressUp(upEvent)
    }

    override fun onLongPress(downEvent: MotionEvent): Boolean {
        return delegate.onLongPress(downEvent)
    }

    override fun onTap(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
        return delegate.onTap(downEvent, upEvent)
    }

    override fun onSingleTap(downEvent: MotionEvent, upEvent: MotionEvent): Boolean {
        return delegate.onSingleTap(downEvent, upEvent)
    }

    /**
     * Each handler from here on returns the delegate's result unchanged.
     */
    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return delegate.onScroll(event1, event2, distanceX, distanceY)
    }

    override fun onMajorScroll(
        downEvent: MotionEvent,
        moveEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return delegate.onMajorScroll(downEvent, moveEvent, distanceX, distanceY)
    }

    override fun onMinorFingerUp(event: MotionEvent?): Boolean {
        return delegate.onMinorFingerUp(event)
    }

    override fun onMajorFingerUp(event: MotionEvent?): Boolean {
        return delegate.onMajorFingerUp(event)
    }

    override fun onMinorFingerDown(downEvent: MotionEvent?): Boolean {
        return delegate.onMinorFingerDown(downEvent)
    }

    override fun onMajorFingerDown(downEvent: MotionEvent): Boolean {
        return delegate.onMajorFingerDown(downEvent)
    }

    override fun onGestureEnd(touchEvent: MotionEvent): Boolean {
        return delegate.onGestureEnd(touchEvent)
    }

    /**
     * All three events pass through as given, nulls included.
     */
    override fun onDoubleTap(firstDownEvent: MotionEvent?, secondTapEvent: MotionEvent?, secondDownEvent: MotionEvent?): Boolean {
        return delegate.onDoubleTap(firstDownEvent, secondTapEvent, secondDownEvent)
    }

    override fun onDoubleGestureStart(firstDownEvent: PointF, secondDownEvent: PointF, focus: PointF): Boolean {
        return delegate.onDoubleGestureStart(firstDownEvent, secondDownEvent, focus)
    }

    override fun onDoubleGestureMove(distanceX1: Float, distanceY1: Float, focus: PointF): Boolean {
        return delegate.onDoubleGestureMove(distanceX1, distanceY1, focus)
    }

    /**
     * Has no result, so it only forwards the event.
     */
    override fun onShowPress(event: MotionEvent?) {
        return delegate.onShowPress(event)
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return delegate.onFling(event1, event2, velocityX, velocityY)
    }

    /**
     * Each direction-specific fling is forwarded separately from onFling, and which of them gets
     * called is decided by the caller.
     */
    override fun onFlingFromLeftToRight(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return delegate.onFlingFromLeftToRight(event1, event2, velocityX, velocityY)
    }


    override fun onFlingFromRightToLeft(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return delegate.onFlingFromRightToLeft(event1, event2, velocityX, velocityY)
    }


    override fun onFlingFromBottomToTop(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return delegate.onFlingFromBottomToTop(event1, event2, velocityX, velocityY)
    }


    /**
     * This is the last forwarded callback, and like the others it adds no handling of its own.
     */
    override fun onFlingFromTopToBottom(event1: MotionEvent?, event2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return delegate.onFlingFromTopToBottom(event1, event2, velocityX, velocityY)
    }
}
