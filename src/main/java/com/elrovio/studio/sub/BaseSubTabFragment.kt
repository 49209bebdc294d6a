package com.elrovio.studio.sub

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.UiThread
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.ActivityImageStudioBinding
import com.elrovio.studio.ImageStudioActivity
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.layer.ViewModelLayer
import java.util.LinkedList

open class BaseSubTabFragment : BaseFragment() {

    /**
     * Starts at the bottom panel height; the enter and exit animations offset the view by this
     * value minus the sheet height.
     */
    private var slideDistance = StudioLayoutSizes.INSTANCE.bottomPanelHeight

    open fun getSlideDistance(): Int = slideDistance

    open fun setSlideDistance(distance: Int) {
        slideDistance = distance
    }

    /** The height of the panel this tab shows in: the distance it slides by. */
    fun getPanelHeight(): Int = slideDistance

    /** Whether the tab is shown to the user now. */
    fun isSupportVisible(): Boolean = isUserVisible()

    // 读取时总是返回当前的 slideDistance
    open fun getDefaultSlideDistance(): Int = getSlideDistance()

    /** The panel slides by the height of the sheet it sits in. */
    open fun setSheetHeight(height: Int) {
        setSlideDistance(height)
    }


    /**
     * Shared with the host activity, so every sub tab reads and writes the same studio state; the
     * host must be a BaseActivity or the cast throws.
     */
    val studioViewModel: ImageStudioViewModel by lazy {
        ViewModelProvider(hostActivity as BaseActivity).get(ImageStudioViewModel::class.java)
    }

    /**
     * The host must be an ImageStudioActivity, otherwise the first access throws
     * ClassCastException.
     */
    val studioBinding: ActivityImageStudioBinding by lazy {
        (hostActivity as ImageStudioActivity).binding
    }

    fun getBinding(): ActivityImageStudioBinding = studioBinding

    /**
     * Layers owned by this tab, kept so they can be removed on exit and re-added on later entries.
     */
    private val subLayers = LinkedList<ViewModelLayer>()

    /**
     * 是否为首次进入
     */
    private var isFirstEnter = true

    /**
     * Adds the layer to the canvas at once and remembers it for later entries.
     */
    @UiThread
    fun addSubLayer(subLayer: ViewModelLayer) {
        studioBinding.canvasContainer.addLayer(subLayer)
        subLayer.bindFragment(this)
        subLayers.add(subLayer)
    }

    open fun onFirstEnter() {
    }

    /**
     * First entry calls onFirstEnter, where subclasses are expected to call addSubLayer, so layers
     * are not added twice; later entries re-add the remembered layers.
     */
    open fun attachSubLayers() {
        if (isFirstEnter) {
            onFirstEnter()
            isFirstEnter = false
        } else {
            subLayers.forEach {
                studioBinding.canvasContainer.addLayer(it)
            }
        }
    }

    open fun prepareEnter() {
    }

    open fun animateIn(
        sheetHeight: Int,
        view: View? = getView(),
    ) {
        prepareEnter()
        view?.alpha = 0f
        // Example: slideDistance 600 with sheetHeight 400 starts the view 200px lower.
        view?.translationY = getSlideDistance().toFloat() - sheetHeight
        view?.animate()?.apply {
            // Clearing the listener before cancel stops a pending exit callback from firing when a
            // running animation is interrupted.
            setListener(null)
            cancel()

            translationY(0f)
            alpha(1f)
            duration = 300
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Layers are attached only after the slide-in completes; a cancelled animation
                    // still reaches onAnimationEnd. The listener is taken off the view's animator,
                    // so a later animation of the panel (a pen's first use) does not attach them again.
                    this@apply.setListener(null)
                    attachSubLayers()
                    onPanelOpened()
                }
            })
            start()
        }
    }

    open fun animateOut(sheetHeight: Int, view: View? = getView(), onEnd: (() -> Unit)? = null) {
        // Layers leave the canvas at once, before the slide-out starts.
        removeSubLayers()

        view?.alpha = 1f
        view?.translationY = 0f
        view?.animate()?.apply {
            setListener(null)
            cancel()

            translationY(getSlideDistance().toFloat() - sheetHeight)
            alpha(0f)
            duration = 300
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    /**
     * 将所有子图层从画布容器中移除
     */
    open fun removeSubLayers() {
        subLayers.forEach {
            studioBinding.canvasContainer.removeLayer(it)
        }
    }

    open fun shouldInterceptBack(): Boolean {
        return false
    }

    /** A back press the tab handles itself (true) does not close the tab. */
    open fun onBackPressed(): Boolean {
        return shouldInterceptBack()
    }

    /** The tab's slide-in has finished (its layers are attached by then); tabs add their own work. */
    open fun onShowComplete() {
    }

    /** The tab is hidden (another tab took its place): its layers leave the canvas. */
    open fun onHide() {
        removeSubLayers()
    }

    /** The studio page is left with this tab open. */
    open fun onExit() {
        removeSubLayers()
    }

    /** The panel has opened (its slide-in ended, layers attached); tabs start their observers here. */
    open fun onPanelOpened() {
    }

    /** The tab became visible to the user. */
    open fun onFragmentVisible() {
    }

    override fun onUserVisible() {
        super.onUserVisible()
        onFragmentVisible()
    }

    /** Drops views a tab keeps looked up; the base tab keeps none. */
    open fun clearViewCache() {
    }

    /** A view of this tab by id (null before the view exists or when absent). */
    open fun getCachedView(id: Int): View? = view?.findViewById(id)

}
