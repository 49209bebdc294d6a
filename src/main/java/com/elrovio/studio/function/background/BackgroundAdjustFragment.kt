/*
 * Drives a background-adjust panel with three horizontal lists (aspect ratios, solid colors and
 * downloadable gradients) plus a swatch for a picked color. Each tap is forwarded to
 * BackgroundViewModel, and observers on that view model and on GradientRepository move the list
 * selections to match the studio's background layer. selectedGradient links a tapped gradient that
 * still needs downloading to the download-progress observer, which applies it later. The expanded
 * flag and three FloatValuers feed one animator that shifts the color list and the swatch. All
 * observers are registered in onViewCreated before the repository's download and insert scheduling
 * runs at its end.
 */
package com.elrovio.studio.function.background

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.context.AppContext
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentStudioBackgroundAdjustBinding
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.easyeditor.entity.CropEnum
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager
import com.elrovio.repository.child.GradientRepository
import com.elrovio.repository.child.TextureRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.function.composition.CropEnumHolder
import com.elrovio.util.VisibleItemScrollListener
import com.elrovio.util.dpf
import com.elrovio.util.pt
import com.elrovio.util.setLeftMargin as toLeftMargin
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import com.res.provider.ResLAYOUT

/**
 * 功能：背景调节选择
 */
class BackgroundAdjustFragment : BaseFragment() {

    /**
     * Inflated once with no parent and kept for the fragment's lifetime, so onCreateView returns
     * this same root every time and a later onViewCreated reconfigures views that already carry
     * adapters and listeners.
     */
    val mViewBinding by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, ResLAYOUT.fragment_studio_background_adjust, null, false
        ) as FragmentStudioBackgroundAdjustBinding
    }

    /**
     * Scoped to the host activity, so sibling screens of the same activity share this view model
     * and its events.
     */
    val backgroundViewModel: BackgroundViewModel by lazy {
        ViewModelProvider(hostActivity as BaseActivity)[BackgroundViewModel::class.java]
    }

    val studioViewModel: ImageStudioViewModel by lazy {
        ViewModelProvider(fragmentActivity)[ImageStudioViewModel::class.java]
    }

    /**
     * Gradient list adapter: a tap scrolls the tapped item toward view, records it as
     * selectedGradient so a finishing download can apply it, and then applies it, which may only
     * start a download.
     */
    val gradientAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(fragmentActivity).apply {
            registerInterceptor(GradientMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
                override fun intercept(position: Int, data: Any): Boolean {
                    return selectGradient(position, data as GradientMaterial)
                }

                private fun selectGradient(position: Int, gradient: GradientMaterial): Boolean {
                    mViewBinding.rvGradient.smoothScrollToPosition(position)
                    selectedGradient = gradient
                    applyGradientMaterial(gradient)
                    return false
                }

            })
        }
    }

    /**
     * Solid-color list adapter: a tap selects that BackgroundType on the view model and clears
     * picker mode by setting pickColorStateEvent to false.
     */
    val colorAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(fragmentActivity).apply {
            registerInterceptor(BackgroundType::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
                override fun intercept(position: Int, data: Any): Boolean {
                    return selectColor(position, data as BackgroundType)
                }

                private fun selectColor(position: Int, data: BackgroundType): Boolean {
                    mViewBinding.secondRecyclerView.smoothScrollToPosition(position)
                    backgroundViewModel.selectBackgroundType(data)
                    backgroundViewModel.pickColorStateEvent.value = false
                    return false
                }

            })
        }
    }
    /**
     * Aspect-ratio list adapter: a tap pushes the chosen CropEnum to the view model and, like the
     * color list, leaves picker mode.
     */
    val aspectRatioAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(fragmentActivity).apply {
            registerInterceptor(CropEnum::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
                override fun intercept(position: Int, data: Any): Boolean {
                    return selectRatio(position, data as CropEnum)
                }

                private fun selectRatio(position: Int, data: CropEnum): Boolean {
                    mViewBinding.recyclerView.smoothScrollToPosition(position)
                    backgroundViewModel.selectAspectRatio(data)
                    backgroundViewModel.pickColorStateEvent.value = false
                    return false
                }

            })
        }
    }

    val tracker: VisibleItemScrollListener<String> by lazy {
        GradientTrackerProvider(this)()
    }

    /**
     * Tracks the requested expand state. setExpandedAnimated changes it, and the animator
     * callbacks read it to choose their targets.
     */
    var expanded = false

    /**
     * 58dp is the collapsed left inset and 96dp the expanded one, as set in the animator's start
     * and end callbacks.
     */
    val paddingValue = FloatValuer(58.dpf())

    /**
     * Read as the swatch's left margin in onAnimationUpdate. It is targeted to 53dp when expanded
     * and to 15f.pt() when collapsed.
     */
    val cornerValue = FloatValuer(15.dpf())

    /**
     * Swatch alpha. It is targeted to 1 when expanded and to 0 once a collapse ends, which also
     * clears the swatch highlight.
     */
    val alphaValue = FloatValuer(1f)

    /**
     * Last gradient tapped in the list. The progress observer compares incoming materials against
     * it by equality.
     */
    private var selectedGradient: GradientMaterial? = null

    /**
     * Runs a fraction from 0 to 1 with setDuration(300). Targets are set in the start and end
     * callbacks, and each update pushes the interpolated values into view margins and alpha.
     */
    private val expandAnimator = FloatAnimator.create(0f, 1f)
        .setDuration(300)
        .setListener(object : FloatAnimator.AnimationListener {

            override fun onAnimationStart(animator: FloatAnimator?) {
                if (expanded) {
                    alphaValue.setTarget(1f)
                    cornerValue.setTarget(53.dpf())
                    paddingValue.setTarget(96.dpf())
                }
            }

            override fun onAnimationEnd(animator: FloatAnimator?) {
                if (expanded) {
                    alphaValue.setTarget(1f)
                    cornerValue.setTarget(53.dpf())
                    paddingValue.setTarget(96.dpf())
                } else {
                    mViewBinding.biv.gradientDrawer.highlighted = false
                    alphaValue.setTarget(0f)
                    cornerValue.setTarget(15f.pt())
                    paddingValue.setTarget(58.dpf())
                }
            }

            override fun onAnimationCancel(animator: FloatAnimator?) {

            }

            // Recomputes the padding and corner values for this fraction. The padding value sets
            // the left margin of both the view and the color list, the corner value sets the
            // swatch's left margin, and the swatch's alpha comes straight from the alpha value.
            override fun onAnimationUpdate(fraction: Float, value: Float) {
                paddingValue.computeValue(fraction)
                mViewBinding.view.toLeftMargin(paddingValue.current.toInt())
                mViewBinding.secondRecyclerView.toLeftMargin(paddingValue.current.toInt())
                cornerValue.computeValue(fraction)
                mViewBinding.biv.alpha = alphaValue.computeValue(fraction)
                mViewBinding.biv.toLeftMargin(cornerValue.current.toInt())
            }

        })

    /**
     * Returns early when the state is unchanged. Only a change to true cancels and restarts the
     * animator; a change to false only updates the flag.
     */
    fun setExpandedAnimated(isExpand: Boolean) {
        if (expanded == isExpand) return
        expanded = isExpand
        if (isExpand) {
            expandAnimator.cancel()
            expandAnimator.start()
        }
    }

    /**
     * A gradient that still needs downloading is never applied here: with no network an error
     * dialog is shown, otherwise a download is queued and the method returns. A downloaded
     * gradient with a config is converted into a BackgroundColor, with an empty icon when none is
     * set, and then into a BackgroundType through BackgroundShaderHelper.
     */
    private fun applyGradientMaterial(data: GradientMaterial) {
        if (data.needDownload()) {
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                CommonDialog.showNetworkErrorDialog(context)
            } else {
                GradientRepository.download(data)
            }
            return
        }
        val gradientConfig = data.config
        if (gradientConfig != null) {
            val gradient = BackgroundColor(
                data.id,
                data.icon ?: "",
                gradientConfig.type,
                data.needPaid(),
                gradientConfig.startPoint,
                gradientConfig.endPoint,
                gradientConfig.colors,
                gradientConfig.locations
            )
            val backgroundType = BackgroundShaderHelper.createBackgroundType(gradient)
            if (backgroundType != null) {
                // Selection and the analytics event happen only when the type differs from the
                // current typeEvent value, so tapping the already applied gradient logs nothing
                // and fires no new selection.
                if (backgroundViewModel.typeEvent.value != backgroundType) {
                    backgroundType.backgroundColor?.let {
                        AnalyticsAgent2.logSingleParamEvent(
                            "beauty_background_gradient_use",
                            "background_gradient",
                            it.id
                        )
                    }
                    backgroundViewModel.selectBackgroundType(backgroundType)
                    backgroundViewModel.pickColorStateEvent.value = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBinding.root
    }

    /**
     * On each visible pass, reports the visible gradients and copies the background layer's crop
     * ratio into aspectRatioEvent so the ratio list reflects the layer.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        tracker.reportVisible(mViewBinding.rvGradient)
        val layer = studioViewModel.layerManager.findBackgroundLayer()
        if (layer != null) {
            backgroundViewModel.aspectRatioEvent.value = layer.cropEnum
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.apply {
            adapter = aspectRatioAdapter
            layoutManager = CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
            // The count check keeps a repeated onViewCreated on the reused binding from stacking
            // decorations. The decoration reads paddingValue.current only when items are laid out,
            // not on every animation frame.
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Leading gap before the first ratio item
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = paddingValue.current.toInt()
                    }
                }
            })
        }
        mViewBinding.secondRecyclerView.apply {
            adapter = colorAdapter
            layoutManager = CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
        }
        mViewBinding.rvGradient.apply {
            adapter = gradientAdapter
            layoutManager = CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
            // Removing before adding keeps exactly one tracker registered, even though the lazily
            // kept binding may pass through here more than once.
            removeOnScrollListener(tracker)
            addOnScrollListener(tracker)
        }
        // Entering picker mode happens only if it is not already on. Doing so shows the swatch
        // fully opaque and clears the color and gradient selections by selecting null.
        mViewBinding.iconFrontView.setOnClickListener {
            val pickColorStateEvent = backgroundViewModel.pickColorStateEvent
            if (pickColorStateEvent.value != true) {
                pickColorStateEvent.value = true
                mViewBinding.biv.alpha = 1f
                colorAdapter.selectByData(null)
                gradientAdapter.selectByData(null)
            }
        }
        mViewBinding.biv.gradientDrawer.setStroke(true)
        // Reapplies whatever type the swatch drawer currently holds and leaves picker mode; with
        // no stored type the click does nothing.
        mViewBinding.biv.setOnClickListener {
            val type = mViewBinding.biv.gradientDrawer.backgroundType ?: return@setOnClickListener
            backgroundViewModel.selectBackgroundType(type)
            backgroundViewModel.pickColorStateEvent.value = false
        }
        backgroundViewModel.pickColorChangeEvent.observe(viewLifecycleOwner) { color ->
            color?.let {
                mViewBinding.colorItemView.setFillColor(color)
                // Text turns black only when all three channels exceed 240. For example,
                // 0xFFF5F5F5 (245 each) gets black text, while 0xFFF0F0F0 (240 each) gets white.
                if (Color.red(color) > 240 && Color.green(color) > 240 && Color.blue(color) > 240) {
                    mViewBinding.iconFrontView.setTextColor(Color.BLACK)
                } else {
                    mViewBinding.iconFrontView.setTextColor(Color.WHITE)
                }
            }
        }
        // A null value is ignored. Leaving picker mode resets the color item to white with black
        // text, and entering it changes nothing here.
        backgroundViewModel.pickColorStateEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (!it) {
                mViewBinding.colorItemView.setFillColor(Color.WHITE)
                mViewBinding.iconFrontView.setTextColor(Color.BLACK)
            }
        }
        backgroundViewModel.aspectRatioEvent.observe(viewLifecycleOwner) {
            aspectRatioAdapter.selectByData(it)
        }
        // The color list selects by data equality. The gradient list selects the last item whose
        // id matches the type's backgroundColor id, and passes -1 when nothing matches, the items
        // are null or the type has no backgroundColor. The swatch is highlighted only for
        // picker-sourced types.
        backgroundViewModel.typeEvent.observe(viewLifecycleOwner) { data ->
            colorAdapter.selectByData(data)
            val index = gradientAdapter.items?.indexOfLast {
                val payload = it.data
                if (payload is GradientMaterial) {
                    payload.id == data?.backgroundColor?.id
                } else {
                    false
                }
            } ?: -1
            gradientAdapter.selectByPosition(index)
            mViewBinding.biv.gradientDrawer.highlighted = data?.isFromPicker == true
        }
        // A confirmed picker color is stored in the swatch drawer, highlighted and revealed by
        // expanding. This is the path that makes the animator run.
        backgroundViewModel.pickConfirmColorEvent.observe(viewLifecycleOwner) { backgroundType ->
            if (backgroundType != null) {
                mViewBinding.colorItemView.setFillColor(Color.WHITE)
                mViewBinding.iconFrontView.setTextColor(Color.BLACK)
                mViewBinding.biv.gradientDrawer.highlighted = true
                mViewBinding.biv.gradientDrawer.updateBackground(backgroundType)
                setExpandedAnimated(true)
            }
        }
        // A default picker color is shown only when the background layer has no type yet and the
        // default comes from the picker, which avoids overriding a background the user already
        // chose.
        backgroundViewModel.defaultPickColorEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                val layer = backgroundViewModel.studioViewModel.layerManager.findBackgroundLayer()
                if (layer?.backgroundType == null) {
                    val pickColor = if (it.isFromPicker) it else null
                    if (pickColor != null) {
                        mViewBinding.colorItemView.setFillColor(Color.WHITE)
                        mViewBinding.iconFrontView.setTextColor(Color.BLACK)
                        mViewBinding.biv.gradientDrawer.updateBackground(pickColor)
                        setExpandedAnimated(true)
                    }
                }
            }
        }
        // After replacing the gradient items, the post waits a message-loop turn before restoring
        // selection from the layer's current type by matching the backgroundColor id.
        GradientRepository.gradientLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                gradientAdapter.setItems(ItemListBuilder.create().addTyped(it, GradientViewHolder::class.java).items)
                mViewBinding.rvGradient.post {
                    val layer = backgroundViewModel.studioViewModel.layerManager.findBackgroundLayer() ?: return@post
                    val data = layer.backgroundType ?: return@post
                    gradientAdapter.items?.forEachIndexed { index, item ->
                        val payload = item.data
                        if (payload is GradientMaterial && payload.id == data.backgroundColor?.id) {
                            gradientAdapter.selectByPosition(index)
                            mViewBinding.rvGradient.smoothScrollToPosition(gradientAdapter.selectedPosition)
                        }
                    }
                }
            }
        }
        val downloadManager = GradientRepository.materialDownloadHolder
        // The result, progress and state streams all redraw the matching gradient item. Only
        // progress may also apply it, and only when it equals the gradient last tapped.
        downloadManager.result.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<GradientMaterial?>() {
            override fun onValue(material: GradientMaterial?) {
                material?.let {
                    gradientAdapter.refreshByData(it)
                }
            }
        })
        downloadManager.progress.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<GradientMaterial?>() {
            override fun onValue(material: GradientMaterial?) {
                super.onValue(material)
                material ?: return
                gradientAdapter.refreshByData(material)
                if (material == selectedGradient) {
                    applyGradientMaterial(material)
                }
            }
        })
        downloadManager.state.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<GradientMaterial?>() {
            override fun onValue(material: GradientMaterial?) {
                material ?: return
                gradientAdapter.refreshByData(material)
            }
        })
        // Items are tagged with the NEED_STROKE payload. Selection is restored only for a
        // non-picker background, by comparing pureColor values, since picker colors live in the
        // swatch and not in this list.
        backgroundViewModel.colorsDataEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                colorAdapter.setItems(ItemListBuilder.create().addTyped(it, ColorViewHolder::class.java).items)
                colorAdapter.setPayload("NEED_STROKE")
                mViewBinding.secondRecyclerView.post {
                    val layer = backgroundViewModel.studioViewModel.layerManager.findBackgroundLayer() ?: return@post
                    val pureColorType = layer.backgroundType?.takeIf { bg -> !bg.isFromPicker } ?: return@post
                    colorAdapter.items?.forEachIndexed { index, item ->
                        if (item.data is BackgroundType && (item.data as BackgroundType).pureColor == pureColorType.pureColor) {
                            colorAdapter.selectByPosition(index)
                            mViewBinding.secondRecyclerView.smoothScrollToPosition(colorAdapter.selectedPosition)
                        }
                    }
                }
            }
        }
        backgroundViewModel.cropEnumsData.observe(viewLifecycleOwner) {
            // Ratios come from the view model, and the selection is set from the background
            // layer's crop value, which may be null when no background layer exists.
            aspectRatioAdapter.setItems(ItemListBuilder.create().addSticky(it, CropEnumHolder::class.java).drainItems(), false)
            val ratio = backgroundViewModel.studioViewModel.layerManager.findBackgroundLayer()?.cropEnum
            aspectRatioAdapter.selectByData(ratio)
        }
        // Runs after every observer above is attached, so repository updates produced by these
        // calls reach this fragment's lists.
        GradientRepository.scheduleDownloads()
        TextureRepository.scheduleInsert()
    }
}
