/*
 * Shows a one-time, two-step tutorial overlay over a layer list: a dimmed frame holding a Lottie
 * animation and a caption, both anchored to the right edge. Observers on the activity-scoped
 * ImageStudioViewModel trigger the first step, a drag-to-sort hint, at most once per
 * BeautySettings flag. That step fades the overlay in and sets redoLiveData to true. The first tap
 * then swaps in a drag-to-delete hint, and the next tap fades the overlay out, clears redoLiveData
 * and notifies onHideListener. Both hints measure the visible layer rows and anchor to a middle
 * one, so contentBinding must be assigned before any hint runs.
 */
package com.elrovio.studio

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.settings.BeautySettings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.elrovio.beautyplus.databinding.ViewLayerSelectBinding
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.alphaDismiss
import com.elrovio.util.alphaShow
import com.elrovio.util.common.ClickDebouncer
import com.elrovio.util.visible
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResSTRING
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Needs a FragmentActivity context, because init casts it to get the view model and uses the
 * activity as the lifecycle owner for both observers.
 */
class LayerSelectGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewModel: ImageStudioViewModel

    /*绑定的图层列表*/
    lateinit var contentBinding: ViewLayerSelectBinding

    /*动画*/
    private val animationView: LottieAnimationView = LottieAnimationView(context)

    /**
     * Caption beside or below the animation; each hint rewrites its margins, height and gravity.
     */
    private val guideText: AppCompatTextView = AppCompatTextView(context)

    /**
     * Invoked only after the fade-out that follows the second tap has completed.
     */
    var onHideListener: OnHideListener? = null

    /**
     * 比较器，按从小到大的顺序排列图层的位置
     */
    private object ItemTopOrderComparator : Comparator<Int?> {

        /**
         * Returns 1 when o1 is greater and -1 otherwise, never 0, which gives ascending order; a
         * null argument throws. The keys come from a map, so they are already distinct.
         */
        override fun compare(o1: Int?, o2: Int?): Int = o1!!.compareTo(o2!!).compareIntegers()

        private fun Int.compareIntegers(): Int = if (this > 0) {
            1
        } else {
            -1
        }
    }

    /**
     * Same ascending ordering as ItemTopOrderComparator; this one is used by the delete hint.
     */
    private object ItemTopComparator : Comparator<Int?> {

        override fun compare(o1: Int?, o2: Int?): Int = o1!!.compareTo(o2!!).compareIntegers()

        private fun Int.compareIntegers(): Int = if (this > 0) {
            1
        } else {
            -1
        }
    }

    /*是否已经显示过图层删除引导*/
    private var deleteGuideShown: Boolean = false

    init {
        viewModel = ViewModelProvider(context as FragmentActivity).get(ImageStudioViewModel::class.java)
        setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_80000000))
        addView(animationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.RIGHT
        })
        animationView.setImageAssetsFolder("lottie")

        addView(guideText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.RIGHT
        })
        guideText.setTextColor(ResourceUtil.getColor(ResCOLOR.white))
        guideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // A tap anywhere on the overlay advances the tutorial: the first accepted tap shows the
        // delete hint, and the next one dismisses the overlay.
        setOnClickListener {

            // Taps that the debouncer flags as repeats are ignored, so a quick double tap cannot
            // skip the delete step.
            if (ClickDebouncer.isRepeatClick()) {
                return@setOnClickListener
            }

            if (!deleteGuideShown) {
                showLayerDeleteGuide()
            } else {
                // Stops the infinitely repeating animation before the fade-out starts.
                if (animationView.isAnimating) {
                    animationView.cancelAnimation()
                }

                // Fades out over 300 ms; redoLiveData is cleared and the listener called only when
                // the fade completes.
                this@LayerSelectGuideView.alphaDismiss(true, 300L) {
                    viewModel.redoLiveData.value = false
                    onHideListener?.onHide()
                }

            }
        }
        // 观察者1：根据当前界面类型，决定是否调用图片图层引导
        val context = this.context as FragmentActivity
        // A path change shows the sort hint at once, but only when displayLiveData is false, the
        // path is not the filter-adjust page string, and the layer manager is active.
        viewModel.pathLiveData.observe(context) {
            if (viewModel.displayLiveData.value == false && it != "调整滤镜页面" && viewModel.getLayerManager().isActive()) {
                showSortLayerGuide(false)
            }
        }

        // 观察者2：调用图片图层引导
        viewModel.displayLiveData.observe(context) {

            // Reads the current value rather than the emitted one; when it is false and the layer
            // manager is active, the hint is shown after a delay.
            if (viewModel.displayLiveData.value == false && viewModel.getLayerManager().isActive()) {
                showSortLayerGuide(true)
            }
        }
    }

    /*排序图层引导*/
    private fun showSortLayerGuide(delay: Boolean) {

        // The setting stays true while the guide is still pending; once it is false, every later
        // call returns here.
        if (!BeautySettings.isSortLayerGuideShown()) {
            // 如果已经不需要提示，则停止执行
            return
        }

        // Cleared before anything is shown, so if both observers fire, the guide still appears
        // only once.
        BeautySettings.setSortLayerGuide(false)

        // Stays true until the second tap dismisses the overlay.
        viewModel.redoLiveData.value = true

        val runnable = Runnable {

            // Starts transparent but visible so alphaShow can fade it from 0 to 1 over 300 ms.
            // Playback restarts from frame 0 only after the fade-in, because
            // showImageLayerDragGuide only loads the animation.
            alpha = 0F
            visible()
            showImageLayerDragGuide()
            this@LayerSelectGuideView.alphaShow(1F, true, 300L) {
                animationView.frame = 0
                animationView.playAnimation()
            }

        }
        if (delay) {
            // The displayLiveData path waits 350 ms before running; the path observer runs it
            // immediately.
            MainThread2.postToMainDelayed(runnable, 350)
        } else {
            runnable.run()
        }

    }

    private fun showLayerDeleteGuide() {

        // Posting to the list defers the measurement to a later main-thread turn, after work the
        // list already has queued.
        contentBinding.layerList.post {
            val parent = contentBinding.layerList

            val pHeight = parent.height

            val indexFrames = LinkedHashMap<Int, LayerItemFrame>()

            //只统计可视范围内的图层
            val margin60 = DeviceUtils.dpToPx(60F)
            // Keeps frames whose top window Y lies between 60 dp and the list height plus 60 dp,
            // inclusive. The Y is the map key, so of two frames at the same Y only the later one
            // is kept.
            for (entry in contentBinding.layerList.containerItemFrames) {
                val itemFrame = entry.value
                val location1 = IntArray(2)
                itemFrame.getContainer().getLocationInWindow(location1)
                if (location1[1] < margin60 || location1[1] > pHeight + margin60) {//不在可视区的实例不需要显示
                } else {
                    indexFrames[location1[1]] = itemFrame
                }
            }

            val treeMap = TreeMap<Int, LayerItemFrame>(
                ItemTopComparator
            )
            treeMap.putAll(indexFrames)
            val keys: MutableList<Int> = ArrayList(treeMap.keys)
            // With no visible rows the step still counts as done, so the next tap dismisses the
            // overlay.
            if (keys.isEmpty()) {
                deleteGuideShown = true
                return@post
            }
            // Picks the middle row at index ceil(n/2) - 1: 5 rows give 2, 4 rows give 1, 1 row
            // gives 0. The key found there is that row's window Y, which becomes the top margin.
            val caculateItemIndex = keys[(Math.ceil((keys.size / 2f).toDouble()) - 1).toInt()]

            val layoutParams = animationView.layoutParams as LayoutParams
            // The animation box is maxPanelHeight wide and bottomMargin tall, and its top edge is
            // at the chosen row.
            layoutParams.width = StudioLayoutSizes.INSTANCE.maxPanelHeight.toInt()
            layoutParams.height = StudioLayoutSizes.INSTANCE.bottomMargin.toInt()
            layoutParams.topMargin = caculateItemIndex
            animationView.layoutParams = layoutParams

            animationView.setAnimation("lottie/drag_to_delete.json")
            animationView.repeatCount = LottieDrawable.INFINITE
            animationView.playAnimation()

            val textlp = guideText.layoutParams as LayoutParams
            textlp.rightMargin = DeviceUtils.dpToPx(15F).toInt()
            textlp.leftMargin = DeviceUtils.dpToPx(15F).toInt()
            textlp.height = LayoutParams.WRAP_CONTENT
            // The caption starts just below the animation box, is inset 15 dp on each side and is
            // right-aligned.
            textlp.topMargin = caculateItemIndex + StudioLayoutSizes.INSTANCE.bottomMargin.toInt()
            guideText.gravity = Gravity.END
            guideText.setText(ResSTRING.t_guide_layer_delete)

            // Marks the delete step as done so the next tap dismisses the overlay.
            deleteGuideShown = true

        }

    }

    private fun showImageLayerDragGuide() {

        contentBinding.layerList.post {
            // Any exception here is printed and swallowed, and the overlay keeps its earlier
            // layout. With no visible rows the index computes to -1 and the lookup ends up here.
            try {
                val parent = contentBinding.layerList

                val pHeight = parent.height

                val indexFrames = LinkedHashMap<Int, LayerItemFrame>()

                //只统计可视范围内的图层
                val margin60 = DeviceUtils.dpToPx(60F)
                for (entry in contentBinding.layerList.containerItemFrames) {
                    val itemFrame = entry.value
                    val location1 = IntArray(2)
                    itemFrame.getContainer().getLocationInWindow(location1)
                    if (location1[1] < margin60 || location1[1] > pHeight + margin60) {//不在可视区的实例不需要显示
                    } else {
                        indexFrames[location1[1]] = itemFrame
                    }
                }

                val treeMap = TreeMap<Int, LayerItemFrame>(
                    ItemTopOrderComparator
                )
                treeMap.putAll(indexFrames)
                val keys: MutableList<Int> = ArrayList(treeMap.keys)
                var r = 0
                // With exactly three rows the hint anchors to the top one (index 0). Otherwise
                // ceil(n/2) - 1 is used, so 4 rows give 1 and 2 rows give 0.
                if (keys.size == 3) {
                    r = 0
                } else {
                    r = (Math.ceil((keys.size / 2f).toDouble()) - 1).toInt()
                }
                val caculateItemIndex = keys[r]

                val layoutParams = animationView.layoutParams as LayoutParams
                layoutParams.width = StudioLayoutSizes.INSTANCE.sideMargin.toInt()
                layoutParams.height = StudioLayoutSizes.INSTANCE.sliderWidth.toInt()
                layoutParams.topMargin = caculateItemIndex
                animationView.layoutParams = layoutParams

                // This only loads and loops the animation; playback starts in the fade-in callback
                // of showSortLayerGuide.
                animationView.setAnimation("lottie/sort_layers.json")
                animationView.repeatCount = LottieDrawable.INFINITE

                val textlp = guideText.layoutParams as LayoutParams
                // The right margin clears the sideMargin-wide animation plus 15 dp, so the caption
                // sits to its left. Its sliderWidth height and vertical centering line it up with
                // the animation.
                textlp.rightMargin = (StudioLayoutSizes.INSTANCE.sideMargin + DeviceUtils.dpToPx(15F)).toInt()
                textlp.height = StudioLayoutSizes.INSTANCE.sliderWidth.toInt()
                textlp.topMargin = caculateItemIndex
                guideText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                guideText.setText(ResSTRING.t_guide_imagelayer_drag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    interface OnHideListener {
        fun onHide()
    }

}
