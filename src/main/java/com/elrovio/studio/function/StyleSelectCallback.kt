/*
 * Handles a style item selection on the main thread. It rebuilds the seek controls for the item.
 * For one specific item id it enables gestures and adds a scale-and-rotate layer that drives the
 * processor; otherwise it removes any such layer and hides the animation.
 */
package com.elrovio.studio.function

import com.elrovio.studio.bean.StylizeItem
import com.elrovio.studio.layer.ScaleRotateLayer
import com.elrovio.util.MainThread2
import com.res.ANRTrace

internal class StyleSelectCallback(private val fragment: StyleFragment) :
    Function1<StylizeItem?, Unit> {
    override fun invoke(t: StylizeItem?) {
        ANRTrace.e(11959)
        MainThread2.runOnMainThread(Runnable {
            ANRTrace.e(31959)
            fragment.mViewBinding.seekComponent.setItems(t?.let { fragment.createSeekWrappers(it) })
            // A null item passes null to setItems and always takes the non-prism branch.
            val isPrismMode = t != null && t.mId == "1STY00000021"
            if (isPrismMode) {
                (fragment as BaseSubFragment).studioBinding.canvasContainer.gestureLayer.isLayerEnabled = true
                val layer = ScaleRotateLayer(fragment.activity!!)
                (fragment as BaseSubFragment).addSubLayer(layer)
                // Seeds the new layer from the processor's current values, with rotation read from
                // shadowStrength.
                fragment.processor?.let {
                    layer.setScale(it.textureScale)
                    layer.setRotation(it.shadowStrength)
                    layer.setTranslation(it.touchPoint)
                }
                // Each gesture writes centre, scale and rotation back to the processor and
                // reprocesses the selected style, so the picture follows the layer.
                layer.setChangeListener { centerPoint, scale, rotation ->
                    ANRTrace.e(16395)
                    fragment.processor?.apply {
                        this.textureScale = scale
                        this.shadowStrength = rotation
                        this.touchPoint = centerPoint
                        this.processStyle(t)
                    }
                    ANRTrace.a(16395)
                }
                fragment.studioLayer = layer
                fragment.showPrismAnimation()
            } else {
                // A layer is removed only if one was added; clearing studioLayer means later
                // non-prism selections skip this step.
                fragment.studioLayer?.let {
                    (fragment as BaseSubFragment).studioBinding.canvasContainer.removeLayer(it)
                    fragment.studioLayer = null
                }
                fragment.hideAnimationLayer()
            }
            ANRTrace.a(31959)
        })
        ANRTrace.a(11959)
    }
}
