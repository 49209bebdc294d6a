/*
 * Lets the user pick a mask shape for the current picture layer and commit it as a crop.
 * onViewCreated seeds the mcv view from the picture layer's alpha, flips, matrices and crop rect,
 * then wires a horizontal list of shapes whose taps feed MaskViewModel.selection, whose observer
 * applies the shape to mcv. Confirm writes mcv's crop back to the layer, updates the engine node
 * after a delay and pushes a history step on the main thread. Cancel re-applies the layer's saved
 * shape before animating out. The layer's isMaskEdit flag is set when the fade-in ends and cleared
 * in fadeOutViews.
 */
package com.elrovio.studio.function

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentMaskBinding
import com.elrovio.beautyplus.databinding.ItemCameraFilterBinding
import com.elrovio.camera.xcamera.cover.FlagLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.editengine.node.PasterLayerNode as ImageLayerNode
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.SvgMaterials
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.SimpleEffect
import com.elrovio.studio.layer.ViewModelLayer
import com.elrovio.util.GlideProxy
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT

class MaskFragment : BaseSubFragment() {

    /**
     * Returned through effectResult; restoreEffect swaps it out.
     */
    var maskEffect: SimpleEffect = SimpleEffect()
    /**
     * Backs topOffset and starts at the studio item height in pixels.
     */
    private var effectValue = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()
    /**
     * Backs canAnimate and starts false.
     */
    private var maskEditing = false

    init {
        readOnly = true
    }

    override val effectResult: BaseEffect get() = maskEffect

    /**
     * The cast throws ClassCastException for any BaseEffect that is not a SimpleEffect.
     */
    override fun restoreEffect(effect: BaseEffect) {
        maskEffect = effect as SimpleEffect
    }

    /**
     * Inflated from the fragment's layoutInflater on first access of viewBinding; later accesses
     * return that same binding.
     */
    private val viewBindingLazy: Lazy<FragmentMaskBinding> = lazy {
        FragmentMaskBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so the shape list and selection live as long as the fragment's
     * ViewModel store.
     */
    private val viewModelLazy: Lazy<MaskViewModel> = lazy {
        ViewModelProvider(this).get(MaskViewModel::class.java)
    }
    private val adapterLazy: Lazy<MultiTypeAdapter> = lazy {
        MultiTypeAdapter(context)
    }
    override var canAnimate: Boolean
        get() = maskEditing
        set(value) {
            maskEditing = value
        }

    override var topOffset: Float
        get() = effectValue
        set(value) {
            effectValue = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sub layer's own view is blank; it exists so every canvas matrix change is copied
        // into mcv and the mask overlay follows pan and zoom.
        addSubLayer(object : ViewModelLayer(context!!) {
            override fun createLayerView(): View = View(context)
            override fun applyMatrixToView(matrixBox: MatrixBox) {
                super.applyMatrixToView(matrixBox)
                viewBinding.mcv.canvasChangeMatrixBox.set(matrixBox)
                viewBinding.mcv.updateMaskMatrix()
            }
        })
        // When there is no picture layer, both flips fall back to false and the other arguments
        // are null.
        viewBinding.mcv.initLayerInfo(
            studioViewModel.pictureLayer?.alpha,
            studioViewModel.pictureLayer?.realFlipX ?: false,
            studioViewModel.pictureLayer?.realFlipY ?: false,
            studioViewModel.layerManager.findLayerData(studioViewModel.pictureLayer),
            studioViewModel.pictureLayer?.bitmapMatrixBox,
            studioViewModel.pictureLayer?.maskCropRectF
        )
        studioViewModel.pictureLayer?.let {
            viewBinding.mcv.drawMatrixBox.set(it.drawMatrixConsiderFlip)
        }
        // Both canvas matrices are set before the updateMaskMatrix and refreshContent calls that
        // follow.
        viewBinding.mcv.canvasInitMatrixBox.set(studioBinding.canvasContainer.canvasInitMatrix)
        viewBinding.mcv.canvasChangeMatrixBox.set(studioBinding.canvasContainer.totalMatrix)
        viewBinding.mcv.updateMaskMatrix()
        viewBinding.mcv.refreshContent()

        // Hidden here and faded to 1 over 300 ms by animateIn.
        viewBinding.mcv.alpha = 0f
        viewBinding.rv.layoutManager =
            FastCenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rv.addItemDecoration(
            FirstItemDecoration()
        )
        viewBinding.rv.adapter = adapter
        // A tap sets isFlag to true before setting the value, so the selection observer passes
        // true to applyMaterial for user picks.
        adapter.registerInterceptor(SvgMaterials::class.java,
            MultiTypeAdapter.TypeInterceptor<Any> { _, data ->
                viewModel.selection.isFlag = true
                viewModel.selection.value = data as SvgMaterials
                adapter.selectByData(data)
                false
            })
        // Each posted list rebuilds the adapter items, then preselects the entry whose drawableId
        // matches the layer's saved shapeId, with isFlag false to mark it as a restore, not a tap.
        // If no entry matches, or the layer has no shapeId, nothing is selected.
        viewModel.items.observe(viewLifecycleOwner) {
            it?.let {
                adapter.items = ItemListBuilder.create()
                    .addTyped(it, MaskItemViewHolder::class.java)
                    .getItems()

                studioViewModel.pictureLayer?.shapeId?.let { shapeId ->
                    val drawableId = SvgMaterials.mapper.toIconDrawable(shapeId)
                    viewModel.items.value?.firstOrNull { it.drawableId == drawableId }
                        ?.let { sm ->
                            viewModel.selection.isFlag = false
                            viewModel.selection.value = sm
                        }
                }
            }
        }
        // Passes the flag set by whichever path changed the selection, then highlights the same
        // item in the list.
        viewModel.selection.observe(viewLifecycleOwner) {
            viewBinding.mcv.applyMaterial(it, viewModel.selection.isFlag)
            adapter.selectByData(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gives the layout a reference to this fragment before returning the binding's root.
        return viewBinding.also {
            it.fragment = this
        }.root
    }

    /**
     * Nothing is committed when mcv reports that it cannot restore the bitmap. With no material,
     * drawableId -1 is passed to toIconIndex.
     */
    override fun onClickConfirm() {
        if (!viewBinding.mcv.canRestoreBitmap()) return
        studioViewModel.pictureLayer?.updateMaskCropInfo(
            viewBinding.mcv.originRect,
            viewBinding.mcv.maskCropRectF,
            viewBinding.mcv.bitmapChangeMatrixBox,
            SvgMaterials.mapper.toIconIndex(
                viewBinding.mcv.material?.drawableId ?: -1
            ),
            studioBinding.canvasContainer.canvasWidth,
            studioBinding.canvasContainer.canvasHeight
        )
        // Runs after the crop info is written, so the group is measured with the layer's new size
        // and position.
        studioViewModel.pictureLayer?.groupLayerInfo?.refreshGroupSizeAndPosition()
        // 通知更新画布信息
        studioBinding.canvasContainer.gestureLayer.reattachCurrentLayer()
        // The node update and layer refresh run in runAfterDelay, then the history push and the
        // base confirm run on the main thread after them. If the engine has no ImageLayerNode for
        // the picture layer, neither the history step nor the base confirm runs.
        runAfterDelay {
            (studioViewModel.engine.findNode(studioViewModel.pictureLayer) as? ImageLayerNode)?.let {
                it.onUpdateParameter(true)
                studioViewModel.refreshLayers()
                MainThread2.runOnMainThread {
                    studioViewModel.pushHistoryStep()
                    super.onClickConfirm()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The base animation always targets frameLayout, whatever view is passed. The mcv fade is
     * posted so that it starts after mcv is laid out. isMaskEdit becomes true only in
     * onAnimationEnd.
     */
    override fun animateIn(view: View?, action: () -> Unit) {
        super.animateIn(viewBinding.frameLayout, action)
        viewBinding.mcv.post {
            viewBinding.mcv.animate().alpha(1f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        studioViewModel.pictureLayer?.run {
                            isMaskEdit = true
                            studioViewModel.refreshLayers()
                            studioViewModel.renderer.requestRender()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
                .setDuration(300)
                .start()
        }
    }

    /**
     * The shape saved on the layer is re-applied with the flag false, so the preview shows the
     * committed mask while mcv plays its exit. The base cancel runs only in the animateExit
     * callback.
     */
    override fun onCancel2() {
        if (!viewBinding.mcv.canRestoreBitmap()) return
        studioViewModel.pictureLayer?.shapeId?.let { shapeId ->
            val drawableId = SvgMaterials.mapper.toIconDrawable(shapeId)
            viewModel.items.value?.firstOrNull { it.drawableId == drawableId }
                ?.let {
                    viewBinding.mcv.applyMaterial(
                        it,
                        false
                    )
                }
        }
        viewBinding.mcv.animateExit {
            super.onCancel2()
        }
    }

    /**
     * setListener(null) drops the listener that animateIn attached, so this fade-out cannot set
     * isMaskEdit back to true when it ends.
     */
    override fun animateOut(view: View?, action: () -> Unit) {
        super.animateOut(viewBinding.frameLayout, action)
        viewBinding.mcv.animate().alpha(0f).setListener(null).setDuration(300)
            .start()
    }

    override fun fadeOutViews() {
        super.fadeOutViews()
        // Mask editing mode ends as the views fade, and the layers are refreshed to show that.
        studioViewModel.pictureLayer?.run {
            isMaskEdit = false
            studioViewModel.refreshLayers()
        }
    }

    /**
     * The map is created on first use, and null is returned while the fragment has no view. A
     * lookup that finds nothing stores null, which the next call treats as absent and looks up
     * again.
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache40 == null) {
            viewCache40 = HashMap()
        }
        var view = viewCache40!![id]
        if (view == null) {
            if (this.view == null) return null
            view = this.view!!.findViewById(id)
            viewCache40!![id] = view
        }
        return view
    }

    override fun clearViewCache() {
        // Called from onDestroyView, so views from a destroyed hierarchy are not handed out later.
        viewCache40?.clear()
    }

    val viewBinding: FragmentMaskBinding by viewBindingLazy
    val viewModel: MaskViewModel by viewModelLazy
    val adapter: MultiTypeAdapter by adapterLazy

    private var viewCache40: HashMap<Int, View?>? = null

    /**
     * Binds one shape tile, reusing the camera filter item layout.
     */
    class MaskItemViewHolder(context: Context?, parent: ViewGroup?) :
        BaseViewHolder<SvgMaterials>(
            context,
            parent,
            ResLAYOUT.item_camera_filter_normal
        ) {

        private val bindingLazy: Lazy<ItemCameraFilterBinding> = lazy {
            ItemCameraFilterBinding.bind(itemView)
        }

        val viewBinding: ItemCameraFilterBinding by bindingLazy

        override fun onBind(
            position: Int,
            item: ItemWrapper<SvgMaterials>?,
            payloads: MutableList<Any>?
        ) {
            super.onBind(position, item, payloads)

            // Pinned items get a 1 dp gray border. Others only get a transparent color, and their
            // border width is left as it was.
            if (item?.isPinned == true) {
                viewBinding.vIvThumb.borderColor = ViewUtils.getColor(ResCOLOR.Gray_A)
                viewBinding.vIvThumb.borderWidth = ViewUtils.dpToPx(1)
            } else {
                viewBinding.vIvThumb.borderColor = ViewUtils.getColor(ResCOLOR.transparent)
            }
            // The cover, download and progress parts of the shared layout are always hidden for
            // shapes.
            ViewUtils.gone(viewBinding.vIvCoverMask)
            ViewUtils.gone(viewBinding.vIfvDownload)
            ViewUtils.gone(viewBinding.vPvProgress)
            item?.run {
                GlideProxy.createBuilder(context)
                    .load(data.icon)
                    .scaleType(ImageView.ScaleType.FIT_CENTER)
                    .into(viewBinding.vIvThumb)
            }
            // The tag is "mask_" plus the adapter position, for example mask_2 for the third tile.
            viewBinding.root.tag = "mask_$position"
        }
    }

    /**
     * Pads the first item with 12 dp at the start and 18 dp at the end, and draws a small bar in
     * the gap after it.
     */
    class FirstItemDecoration : RecyclerView.ItemDecoration() {

        private val startPadding = DeviceUtils.dpToPxInt(12f)
        private val endPadding = DeviceUtils.dpToPxInt(18f)

        val indicatorRect = RectF().apply {
            set(0f, 0f, DeviceUtils.dpToPx(2f), DeviceUtils.dpToPx(14f))
        }

        val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Translucent black, with alpha 0x33.
            color = 0x33000000
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Only position 0 gets offsets; every other item keeps zero insets.
            if (position == 0) {
                outRect.set(startPadding, 0, endPadding, 0)
            }
        }

        /**
         * The bar is 2 dp wide, centred 12 dp past the first child's right edge, 14 dp tall and
         * centred 9 dp above the child's vertical middle. For example, with 3 px per dp, top 0 and
         * bottom 180, margin is 90 and the bar spans y 42 to 84. It is drawn only while the first
         * child on screen is adapter position 0.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val firstView = parent.getChildAt(0)
            if (firstView != null && parent.getChildAdapterPosition(firstView) == 0) {
                val right = firstView.right
                val padding = DeviceUtils.dpToPxInt(12f)
                val margin = (firstView.bottom - firstView.top) / 2
                indicatorRect.set(
                    right + padding - DeviceUtils.dpToPx(1f),
                    firstView.top + margin - DeviceUtils.dpToPxInt(9f) - DeviceUtils.dpToPx(7f),
                    right + padding + DeviceUtils.dpToPx(1f),
                    firstView.top + margin - DeviceUtils.dpToPxInt(9f) + DeviceUtils.dpToPx(7f)
                )
                c.drawRoundRect(indicatorRect, DeviceUtils.dpToPx(2f), DeviceUtils.dpToPx(2f), indicatorPaint)
            }
        }
    }

    /**
     * Holds a fixed list of four shapes. postValue delivers the list to observers later, on the
     * main thread.
     */
    class MaskViewModel(application: Application) : AndroidViewModel(application) {
        val items: MutableLiveData<List<SvgMaterials>> = MutableLiveData()
        /**
         * Its isFlag tells observers whether the latest value came from a tap (true) or a restore
         * (false).
         */
        val selection: FlagLiveData<SvgMaterials> = FlagLiveData()

        init {
            items.postValue(
                listOf(
                    SvgMaterials(
                        ResDRAWABLE.edit_img_trim_shape_rectangle,
                        ResDRAWABLE.ic_rect,
                        null
                    ),
                    SvgMaterials(
                        ResDRAWABLE.edit_img_trim_shape_triangle,
                        ResDRAWABLE.ic_triangle,
                        "3.1:2.68"
                    ),
                    SvgMaterials(
                        ResDRAWABLE.edit_img_trim_shape_heart,
                        ResDRAWABLE.ic_heart,
                        "2.89:2.7"
                    ),
                    SvgMaterials(
                        ResDRAWABLE.edit_img_trim_shape_oval,
                        ResDRAWABLE.ic_oval,
                        "1:1"
                    )
                )
            )
        }
    }

}
