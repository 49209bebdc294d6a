/*
 * Drives a studio screen for choosing a skin-tone preset for a photo and tuning it with two
 * sliders. onGlReady builds a RenderProxyProcessor around a BeautyEffect, gives it a face-blurred
 * texture and a mask, and only then stores it in processor. Until that happens, selection and
 * slider callbacks update only the UI. Tapping a preset goes through SkinColorItemListener to
 * applySkinEntity, which stores the item in the FunctionEffect, makes it the renderer's selected
 * config, syncs both sliders and slides the controls in. Tapping the "none" entry calls
 * resetEffect, which clears both and slides the controls out.
 */
package com.elrovio.studio.function

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.beautyplus.databinding.NewSkinColorBinding as FragmentNewSkinColorBinding
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.data.FaceBlurTexture
import com.elrovio.camera.data.FrameProcessor
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioConfig
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.FunctionEffect
import com.elrovio.studio.effectrender.BeautyEffect
import com.elrovio.studio.function.skincolor.NoneSkinColorViewHolder
import com.elrovio.studio.function.skincolor.SkinColorItem
import com.elrovio.studio.function.skincolor.SkinColorViewHolder
import com.elrovio.studio.processor.RenderProxyProcessor
import com.elrovio.util.MainThread2 as MainThread
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.elrovio.widget.recycler.ItemListBuilder
import com.res.ANRTrace
import com.res.provider.ResSTRING
import app.core.context.AppContext
import java.util.HashMap

class NewSkinColorFragment : BaseSubFragment(){

    /**
     * The selected preset lives in this effect's function property; effectResult returns this
     * effect and onClickConfirm logs from it.
     */
    @NonNull
    private var effect = FunctionEffect()

    lateinit var mViewBinding: FragmentNewSkinColorBinding

    /**
     * Assigned only as the last step of onGlReady, and every render-side call in this class reads
     * it with a null-safe access.
     */
    private var processor: RenderProxyProcessor<BeautyEffect>? = null

    @NonNull
    fun getEffect() = effect

    fun setEffect(@NonNull effect: FunctionEffect) {
        this.effect = effect
    }


    override val effectResult: BaseEffect get() {
        return getEffect()
    }

    /**
     * The cast throws ClassCastException if any other BaseEffect subtype is passed in.
     */
    override fun restoreEffect(functionEffect: BaseEffect) {
        setEffect(functionEffect as FunctionEffect)
    }

    /**
     * Creates and registers the processor before filling its inputs, so the texture and mask are
     * attached to the instance that will render.
     */
    override fun onGlReady() {
        ANRTrace.enter(14573)
        val processor = RenderProxyProcessor(BeautyEffect())
        addEffectProcessor(processor)
        // The blurred texture is built only when the detect data has none; an existing one is
        // reused rather than rebuilt.
        if (processor.detectData.imageTexture == null) {
            val hlcTexture = FaceBlurTexture()
            hlcTexture.blurFaceRegions(studioViewModel.imageHolder.bitmap, processor.detectData.faceDataBox.faceResult)
            hlcTexture.uploadBitmap()
            processor.detectData.imageTexture = hlcTexture
        }
        // Components are keyed by class, so the texture and the mask occupy separate slots on the
        // render proxy.
        processor.renderProxy.setComponent(processor.detectData.imageTexture,FaceBlurTexture::class.java)

        if (processor.detectData.hairMask == null) {
            val mask = FrameProcessor()
            mask.processFrameWithFaces(studioViewModel.imageHolder.bitmap, studioViewModel.detectData.faceDataBox.faceResult)
            mask.uploadBitmapToTexture()
            processor.detectData.hairMask = mask
        }
        processor.renderProxy.setComponent(processor.detectData.hairMask,FrameProcessor::class.java)


        // Publishing the processor last means the slider and selection code never sees one whose
        // texture or mask is still unset.
        this.processor = processor
        ANRTrace.exit(14573)
    }

    override fun releaseGlResources() {
        ANRTrace.enter(14574)
        super.releaseGlResources()
        processor?.onGlResourceRelease()
        ANRTrace.exit(14574)
    }

    override fun onClickConfirm() {
        ANRTrace.enter(14575)
        // Nothing is logged while the "none" entry is active, because resetEffect sets function to
        // null. The values logged are the item's current ones: the sliders change this same object
        // through selectedConfig.
        val entity = getEffect().function
        if (entity != null) {
            // Sized for the three entries added below.
            val params = HashMap<String, String>(4)
            params["\u80a4\u8272\u6837\u5f0f"] = entity.id
            params["\u7a0b\u5ea6\u6ed1\u7aff\u503c"] = "" + entity.position
            params["\u8272\u8c03\u6ed1\u7aff\u503c"] = "" + entity.sortKey
            AnalyticsAgent2.logEventInternal("beautonesyes", params)
        }
        super.onClickConfirm()
        ANRTrace.exit(14575)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ANRTrace.enter(14571)
        // Inflated without a parent container, so the binding's root is not attached here.
        mViewBinding = FragmentNewSkinColorBinding.inflate(inflater)
        mViewBinding.fragment = this
        ANRTrace.exit(14571)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.enter(14572)
        super.onViewCreated(view, savedInstanceState)
        StudioConfig.setShownToneGuide(true)
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        val recyclerView = mViewBinding.recyclerView
        val data = buildSkinColorList()
        val adapter = BaseRecyclerViewAdapter(mActivity)
        // Preset rows are routed to SkinColorItemListener, which applies and selects the tapped
        // preset.
        adapter.registerInterceptor(SkinColorItem::class.java, SkinColorItemListener<SkinColorItem>(recyclerView,data,this))
        // The only Integer in the list is the "none" row built from listOf(1), so this branch
        // clears the effect and marks that row as selected.
        adapter.registerInterceptor(Integer::class.java) { _, entity ->
            resetEffect()
            (recyclerView.adapter as BaseRecyclerViewAdapter).selectByData(entity)
            false
        }
        // The "none" row comes first at adapter position 0, followed by the six presets in the
        // order buildSkinColorList returns them.
        adapter.setItems(
            ItemListBuilder.create()
                .addTyped(listOf(1), NoneSkinColorViewHolder::class.java)
                .addTyped(data, SkinColorViewHolder::class.java)
                .getItems()
        )
        recyclerView.adapter = adapter
        recyclerView.layoutManager = FastCenterScrollLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        // Deferred until the list is ready, so that selectByData(1) can find the "none" row.
        runWhenReady {
            // Start with the "none" entry selected
            (recyclerView.adapter as BaseRecyclerViewAdapter).selectByData(1)
        }
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener{
            override fun onProgressChanging(i: Int, v: Float, b: Boolean) {
                ANRTrace.enter(4815)
                // The config is changed only when the third flag is true. Other progress changes
                // fall through without touching the render.
                if (b){
                    processor?.let {
                        (it.renderProxy.selectedConfig)?.run {
                            // Because selectedConfig is the object also held in the effect, this
                            // changes the value onClickConfirm logs. When no preset is selected,
                            // run is skipped.
                            position = i
                        }
                        it.requestRender(false)
                    }
                }
                ANRTrace.exit(4815)
            }

            override fun onTouchDown(i: Int, v: Float) {
                ANRTrace.enter(4816)

                ANRTrace.exit(4816)
            }

            // Requests a render with default arguments once the slider is released, after the
            // requestRender(false) calls made while it moved.
            override fun onTouchRelease(i: Int, v: Float, isEnd: Boolean) {
                ANRTrace.enter(4817)
                processor?.let {
                    it.requestRender()
                }
                ANRTrace.exit(4817)
            }

            override fun onProgressChanged(i: Int, v: Float, isEnd: Boolean) {
                ANRTrace.enter(4818)

                ANRTrace.exit(4818)
            }

        })
        // The colour slider's track is set to two colours, placed at positions 0.0 and 1.0.
        mViewBinding.colorSeekBar.setTempColors(intArrayOf(0xFFFFC0A7.toInt(),0xFFFFD798.toInt()))
        mViewBinding.colorSeekBar.setTempPositions(floatArrayOf(0.0f,1.0f))
        mViewBinding.colorSeekBar.addSeekBarListener(object : XSeekBar.ProgressListener{
            override fun onProgressChanging(i: Int, v: Float, b: Boolean) {
                ANRTrace.enter(5996)
                if (b){
                    processor?.let {
                        (it.renderProxy.selectedConfig)?.run {
                            // Mirrors the strength slider but writes sortKey instead of position,
                            // with the same flag check.
                            sortKey = i
                        }
                        it.requestRender(false)
                    }
                }
                ANRTrace.exit(5996)
            }

            override fun onTouchDown(i: Int, v: Float) {
                ANRTrace.enter(5997)
                ANRTrace.exit(5997)
            }

            override fun onTouchRelease(i: Int, v: Float, isEnd: Boolean) {
                ANRTrace.enter(5998)
                processor?.let {
                    it.requestRender()
                }
                ANRTrace.exit(5998)
            }

            override fun onProgressChanged(i: Int, v: Float, isEnd: Boolean) {
                ANRTrace.enter(5999)

                ANRTrace.exit(5999)
            }

        })
        ANRTrace.exit(14572)
    }

    /**
     * If processor is still null, only the effect, the sliders and the pro state change; the
     * render, and the slide-in that depends on it, do not happen.
     */
    fun applySkinEntity(entity : SkinColorItem){
        ANRTrace.enter(14577)
        val curEntity = processor?.renderProxy?.selectedConfig
        // Tapping the preset that is already selected returns here, so no extra render, animation
        // or pro prompt is triggered.
        if (entity == curEntity){
            ANRTrace.exit(14577)
            return
        }
        getEffect().function = entity
        processor?.run {
            (renderProxy as? BeautyEffect)?.run {
                selectedConfig = entity
            }
        }
        // Moves both sliders to the preset's stored values, for example 70 and 50 for a preset
        // built with those numbers.
        mViewBinding.seekBar.setProgress(entity.position)
        mViewBinding.colorSeekBar.setProgress(entity.sortKey)
        processor?.let {
            // The slide-in waits for the render callback and is posted to the main thread, because
            // it changes views.
            it.requestRender {
                ANRTrace.enter(13973)
                MainThread.runOnMainThread {
                    ANRTrace.enter(15648)
                    // A translationY of 0 means the controls are already shown, for example when
                    // switching between presets, so they are not animated again.
                    if (mViewBinding.contrast.translationY == 0f) {
                        ANRTrace.exit(15648)
                        return@runOnMainThread
                    }
                    // Animates from 94 dp down to 0, the reverse of resetEffect's slide-out, and
                    // applies each update to the contrast and preview views.
                    FloatAnimator.ofFloat(ViewUtils.dpToPx(94).toFloat(), 0f).setListener(object : FloatAnimator.AnimationListener{
                        override fun onAnimationCancel(FloatAnimator: FloatAnimator?) {
                            ANRTrace.enter(24650)

                            ANRTrace.exit(24650)
                        }

                        override fun onAnimationStart(FloatAnimator: FloatAnimator?) {
                            ANRTrace.enter(24648)

                            ANRTrace.exit(24648)
                        }

                        override fun onAnimationEnd(FloatAnimator: FloatAnimator?) {
                            ANRTrace.enter(24649)

                            ANRTrace.exit(24649)
                        }

                        override fun onAnimationUpdate(float: Float, float1: Float) {
                            ANRTrace.enter(24647)
                            mViewBinding.contrast.translationY = float1
                            mViewBinding.preview.translationY = float1
                            ANRTrace.exit(24647)
                        }

                    }).start()
                    ViewUtils.animateTranslationY(mViewBinding.flSeekContainer, 0f)
                    // With topOffset 600 px, a bottom bar height of 150 px and 94 dp = 188 px at
                    // density 2, the padding becomes 638 px.
                    studioBinding.canvasContainer.applyContainerPaddingDefaults(paddingBottom = topOffset - StudioLayoutSizes.INSTANCE.bottomBarHeight + ViewUtils.dpToPx(94))
                    ANRTrace.exit(15648)
                }
                ANRTrace.exit(13973)
            }
        }
        // Presets with isEnabled set post the join-and-unlock tip and call showPro(3). All other
        // presets call showPro(0).
        if (entity.isEnabled){
            studioViewModel.proTipsEvent.value = listOf(AppContext.getContext().getString(ResSTRING.t_join_unlock))
            showPro(3)
        }else {
            showPro(0)
        }
        ANRTrace.exit(14577)
    }

    /**
     * Clearing function comes first, so the effect is emptied even when the early return below is
     * taken.
     */
    fun resetEffect() {
        ANRTrace.enter(14578)
        getEffect().function = null
        processor?.run {
            (renderProxy as? BeautyEffect)?.run {
                // This return leaves resetEffect itself, because run is inline. When nothing was
                // selected, the animations, padding change and render are all skipped.
                if (selectedConfig == null) {
                    ANRTrace.exit(14578)
                    return
                }
                selectedConfig = null
            }
        }
        showPro(0)
        // Slides the contrast and preview views from 0 down to 94 dp, hiding them. Their
        // translationY is then non-zero, so the next applySkinEntity slides them back in.
        FloatAnimator.ofFloat(0f, ViewUtils.dpToPx(94).toFloat()).setListener(object :
            FloatAnimator.AnimationListener {
            override fun onAnimationCancel(FloatAnimator: FloatAnimator?) {
                ANRTrace.enter(31868)

                ANRTrace.exit(31868)
            }

            override fun onAnimationStart(FloatAnimator: FloatAnimator?) {
                ANRTrace.enter(31866)

                ANRTrace.exit(31866)
            }

            override fun onAnimationEnd(FloatAnimator: FloatAnimator?) {
                ANRTrace.enter(31867)

                ANRTrace.exit(31867)
            }

            override fun onAnimationUpdate(float: Float, float1: Float) {
                ANRTrace.enter(31865)
                mViewBinding.contrast.translationY = float1
                mViewBinding.preview.translationY = float1
                ANRTrace.exit(31865)
            }

        }).start()
        ViewUtils.animateTranslationY(mViewBinding.flSeekContainer, ViewUtils.dpToPx(104).toFloat())
        // Uses 15 dp in place of the 94 dp applied when a preset is shown, so the canvas reclaims
        // most of the space the controls had used.
        studioBinding.canvasContainer.applyContainerPaddingDefaults(paddingBottom = topOffset - StudioLayoutSizes.INSTANCE.bottomBarHeight + ViewUtils.dpToPx(15))
        processor?.let {
            it.requestRender()
        }
        ANRTrace.exit(14578)
    }

    private fun buildSkinColorList(): List<SkinColorItem> {
        ANRTrace.enter(14579)
        // On API 28 or newer the full asset is used; below that the "_low" variant is loaded, for
        // example skincolor_natural_low.plist on API 27.
        val fileSuffix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ".plist" else "_low.plist"
        val r = mutableListOf<SkinColorItem>()
        r.add(SkinColorItem("BP_TON_00000001","FR01",70,50,true,"studio/skincolor/skincolor_porcelain_wihte${fileSuffix}"))
        r.add(SkinColorItem("BP_TON_00000002","NT01",50,50,false,"studio/skincolor/skincolor_yellow_wihte${fileSuffix}"))
        r.add(SkinColorItem("BP_TON_00000003","NT02",50,50,false,"studio/skincolor/skincolor_natural${fileSuffix}"))
        r.add(SkinColorItem("BP_TON_00000004","NT03",50,50,false,"studio/skincolor/skincolor_cinnamon${fileSuffix}"))
        r.add(SkinColorItem("BP_TON_00000005","BR01",50,50,true,"studio/skincolor/skincolor_wheat${fileSuffix}"))
        r.add(SkinColorItem("BP_TON_00000006","BR02",65,50,true,"studio/skincolor/skincolor_bronze${fileSuffix}"))
        ANRTrace.exit(14579)
        return r
    }

    override fun onSubExit() {
        ANRTrace.enter(14576)
        super.onSubExit()
        ANRTrace.exit(14576)
    }

    /**
     * Wraps the preset list and the fragment so that a tap can apply the preset, select its row
     * and scroll to it.
     */
    private class SkinColorItemListener<T>(
        private val recyclerView: RecyclerView,
        private val items: List<SkinColorItem>,
        private val fragment: NewSkinColorFragment
    ) : BaseRecyclerViewAdapter.TypeInterceptor<Any> {
        override fun intercept(position: Int, data: Any?): Boolean {
            ANRTrace.enter(6467)
            // Registered only for SkinColorItem, so this cast matches the data the adapter passes
            // in.
            val r = onItemSelected(position, data as SkinColorItem)
            ANRTrace.exit(6467)
            return r
        }
        fun onItemSelected(position: Int, data: SkinColorItem): Boolean {
            ANRTrace.enter(6468)
            // The preset is applied before the row is selected, so the render and slider state are
            // already updated when the list scrolls to the new selection.
            fragment.applySkinEntity(data)
            (recyclerView.adapter as? BaseRecyclerViewAdapter)?.run {
                selectByData(data)
                fragment.mViewBinding.recyclerView.smoothScrollToPosition((recyclerView.adapter as BaseRecyclerViewAdapter).selectedPosition)
            } ?: let {
                ANRTrace.exit(6468)
                // The trace is closed before throwing, to keep enter and exit paired when the
                // adapter is missing or of another type.
                throw TypeCastException("null cannot be cast to non-null type com.elrovio.widget.recyclerview.BaseRecyclerViewAdapter")
            }
            ANRTrace.exit(6468)
            // Returns false, the same value the "none" interceptor returns.
            return false
        }
    }

}
