/*
 * Runs the face-reshape editing screen. Each body part gets its own list of reshape items, and the
 * tab strip switches which list is visible. The item lists are filled from remoldEffect for the
 * currently selected face. Picking an item sets up the seek bar. Dragging the seek bar writes the
 * item's value and pushes that face's entities straight to the render proxy.
 * ReshapeEffectProcessor reads the same remoldEffect whenever it renders a face. effectProcessor
 * is null until onGlReady, so every render call made through it before then does nothing.
 */
package com.elrovio.studio.function.remold

import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import app.settings.SubscribeManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioRemoldBinding
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase
import com.elrovio.easyeditor.faceedit.EditorConfig
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.BitmapEffect
import com.elrovio.studio.effect.remold.RemoldEffect
import com.elrovio.studio.effect.remold.RemoldEntity
import com.elrovio.studio.effect.remold.RemoldEnum
import com.elrovio.studio.effect.remold.RemoldPartEnum
import com.elrovio.studio.effectrender.RemoldFilterGroup
import com.elrovio.studio.function.BaseSubFragment
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import com.elrovio.util.ViewUtils
import com.elrovio.widget.TableLayoutManager
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.elrovio.widget.recycler.ItemListBuilder
import com.renvozo.library.device2.DeviceUtils
import kotlin.Pair
import app.core.context.AppContext

class RemoldFragment : BaseSubFragment() {

    private lateinit var mViewBinding: FragmentStudioRemoldBinding

    /**
     * Keyed by RemoldPartEnum.id. Each pair is the item list for that part and its adapter. All
     * pairs are built once in onCreateView, and showPart makes exactly one of them visible.
     */
    private val tabViews = SparseArray<Pair<RecyclerView, BaseRecyclerViewAdapter>>()

    private var effectProcessor: MultiFaceEffectProcessor<RemoldFilterGroup>? = null

    /**
     * This property is public because ReshapeEffectProcessor reads it during rendering.
     * restoreEffect swaps in a whole new instance, so code should not keep its own reference to
     * it.
     */
    var remoldEffect = RemoldEffect()

    /**
     * The item currently driving the seek bar. It is set by showEntity, and by onPostEnter from a
     * deep link.
     */
    private var selectedEntity: RemoldEntity? = null

    /**
     * showPart, the face-change observer and onPostEnter all force-unwrap this, so it must be set
     * before they run.
     */
    private var selectedPart: RemoldPartEnum? = null

    private var multiFaceLayer: MultiFaceSelectLayer? = null

    /**
     * The visible part list, remembered so that showEntity can scroll it to the chosen item.
     */
    private var tabRecyclerView: RecyclerView? = null

    override val effectResult: BaseEffect
        get() = remoldEffect

    /**
     * An unchecked cast, so a non-RemoldEffect argument throws ClassCastException.
     */
    override fun restoreEffect(effect: BaseEffect) {
        remoldEffect = effect as RemoldEffect
    }

    /**
     * The offset is the small frame width plus 50dp. The setter discards any value assigned to it.
     */
    override var topOffset: Float
        get() {
        return StudioLayoutSizes.getFrameWidthSmall2() + ViewUtils.dpToPx(50)
    }

        set(topOffset) {}

    /**
     * The face-picking layer exists only when more than one face was detected. It starts fully
     * transparent, and showViews later makes it visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (studioViewModel.detectData.faceDataBox.faceCount > 1) {
            multiFaceLayer = MultiFaceSelectLayer(mActivity).also {
                addSubLayer(it)
                it.layerView.alpha= 0f
            }
        }
        mViewBinding = FragmentStudioRemoldBinding.inflate(inflater)
        mViewBinding.setFragment(this)

        //添加RecyclerView
        for (entity in RemoldPartEnum.values()) {
            // One list per part, each added to llContainer at match-parent width and 60dp height.
            // Every list shares the same click listener class.
            val pair = Pair(RecyclerView(mActivity), BaseRecyclerViewAdapter(mActivity))
            pair.first.layoutManager = TableLayoutManager(ViewUtils.dpToPxF(3))
            pair.first.adapter = pair.second
            pair.second.registerInterceptor(RemoldEntity::class.java, ReshapeItemClickListener<Any>(tabViews, this@RemoldFragment))
            tabViews.put(entity.id, pair)
            mViewBinding.llContainer.addView(pair.first, -1, DeviceUtils.dpToPxInt(60F))
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addAnimatedView(mViewBinding.contrast)
        addAnimatedView(mViewBinding.preview)
        // Slider positions map to item values by dividing by 100. For example, 35 becomes 0.35,
        // and -50 on a two-way item becomes -0.5.
        mViewBinding.xsbProgress.addListener(object : XSeekBar.ProgressListener{
            override fun onProgressChanging(progress: Int, percent: Float, fromUser: Boolean) {
                if (fromUser) {
                    selectedEntity?.value = progress / 100.0f

                    // Only the selected face's entities are pushed. Other faces keep the
                    // parameters they were last given.
                    val faceEntities = remoldEffect.getFaceEntities(studioViewModel.selectFaceIndex)
                    if (faceEntities != null) {
                        effectProcessor?.renderProxy?.applyRemoldParams(faceEntities)
                    }

                    effectProcessor?.requestRender(false)
                }
                // The selected item in the current part's list is refreshed even when the change
                // did not come from the user, so programmatic setProgress calls also update the
                // item's display.
                var selectedPart = selectedPart
                if (selectedPart != null) {
                    var selectedEntity = this@RemoldFragment.selectedEntity
                    tabViews.get(selectedPart!!.id).second.refreshByData(selectedEntity)
                }
            }

            // The face-picking layer is hidden while the user drags, and shown again on release.
            override fun onTouchDown(progress: Int, percent: Float) {
                multiFaceLayer?.isViewVisible = false
            }

            override fun onTouchRelease(progress: Int, percent: Float, fromUser: Boolean) {
                multiFaceLayer?.isViewVisible = true
            }
        })
        val tabAdapter = BaseRecyclerViewAdapter(mActivity)
        mViewBinding.rvTab.layoutManager = TableLayoutManager()
        tabAdapter.addItemsWithType(RemoldPartEnum.values().toList(), RemoldPartHolder::class.java, true)
        tabAdapter.registerInterceptor(RemoldPartEnum::class.java, object :BaseRecyclerViewAdapter.TypeInterceptor<Any> {

            override fun intercept(position: Int, data: Any?): Boolean {
                // Tab items are the RemoldPartEnum values added just above, so this cast matches
                // the data that was registered.
                val enum = data as RemoldPartEnum
                showPart(enum)
                return false
            }
        })
        mViewBinding.rvTab.adapter = tabAdapter
        //监听选中脸部变化
        studioViewModel.selectFaceEvent.observeWithVersion(viewLifecycleOwner,object : NoStickLiveData.VersionedObserver<Int>(){
            // When the user picks another face, the current part is rebuilt so its list shows that
            // face's values. The processor is then told which face to target.
            override fun onValue(t: Int?) {
                if (t != null) {
                    showPart(selectedPart!!)
                    effectProcessor?.selectFaceIndex(t)
                }
            }

        })
    }

    /**
     * For the given face index, this pulls that face's entities from the fragment's remoldEffect
     * and applies them to the render proxy. If the face has no entities, the proxy is left
     * unchanged.
     */
    class ReshapeEffectProcessor(val fragment: RemoldFragment, renderProxy: RemoldFilterGroup): MultiFaceEffectProcessor<RemoldFilterGroup>(renderProxy){

        override fun applyFaceToRender(r: RemoldFilterGroup, faceIndex: Int, lastEffectFBOEntity: FboEntity) {
             processEntity(r,faceIndex,lastEffectFBOEntity)
        }

        fun processEntity(renderProxy: RemoldFilterGroup, faceIndex: Int, lastEffectFBOEntity: FboEntity) {
            var faceEntities=fragment.remoldEffect.getFaceEntities(faceIndex)
           if (faceEntities!=null){
               renderProxy.applyRemoldParams(faceEntities)
           }
        }
    }

    /**
     * 监听某个小项被点击事件
     */
    class ReshapeItemClickListener<T>(val tabViews: SparseArray<Pair<RecyclerView, BaseRecyclerViewAdapter>>, val fragment: RemoldFragment)
        : BaseRecyclerViewAdapter.TypeInterceptor<Any> {

        override fun intercept(position: Int, data: Any?): Boolean {
            onEntityClicked(position,data as RemoldEntity) //调用修改方法
            return false
        }

        /**
         * The analytics event fires only when the clicked item's type differs from the current
         * selection. Clicking the same item again is therefore not logged twice.
         */
        fun onEntityClicked(position: Int, entity: RemoldEntity) {
            //监听子功能
            if (fragment.selectedEntity?.remoldType != entity.remoldType) {
                AnalyticsAgent2.logSingleParamEvent("beauty_appr_reshape_clk", "子功能", entity.remoldType.statisticName)
            }
            fragment.showEntity(position,entity)
        }
    }

    /**
     * Two-way items use the range -100..100 with the center point at 50%. All other items use
     * 0..100. For example, a value of 0.2 becomes progress 20, and toInt truncates any fraction.
     */
    private fun showEntity(i: Int, entity: RemoldEntity) {
        this.selectedEntity = entity

        mViewBinding.xsbProgress.run {
            if (entity.remoldType.bothWay) {
                minProgress = -100
                maxProgress = 100
                isEnableCenterPoint = true
                centerPointPercent = 0.5f
            } else {
                minProgress = 0
                maxProgress = 100
                isEnableCenterPoint = false
                centerPointPercent = 0f
            }
            setProgress((entity.value * 100).toInt())
        }

        tabRecyclerView?.smoothScrollToPosition(i)
    }

    /**
     * Order matters here. selectedPart and tabRecyclerView must be set before showEntity scrolls
     * the list. If remoldEffect has no entities for this face and part, the list is left unchanged
     * and no item is selected.
     */
    private fun showPart(part: RemoldPartEnum) {
        (mViewBinding.rvTab.adapter as BaseRecyclerViewAdapter).selectByData(part)
        mViewBinding.lineSelectView.scrollToItem(part.id)

        selectedPart = part

        // Every part list is hidden first, so only the chosen part's list ends up visible.
        mViewBinding.llContainer.forEach {
            ViewUtils.gone(it)
        }

        (tabViews.get(part.id).first)
            .also { tabRecyclerView = it }
            .also { ViewUtils.visible(it) }
        tabViews.get(part.id).second.let { adapter ->
            remoldEffect.getPartEntities(studioViewModel.selectFaceIndex, part)?.let { entities ->
                adapter.updateItemEntities(ItemListBuilder.create()
                    .addSticky(entities, RemoldEffectHolder::class.java).drainItems(), false)

                // indexOf returns -1 when selectedEntity is null or comes from another part or
                // face. In that case the adapter's own selected position is kept and its item
                // becomes the selection.
                entities.indexOf(selectedEntity).let {
                    if (it >= 0) {
                        adapter.selectByPosition(it)
                        showEntity(it, selectedEntity!!)
                    } else {
                        adapter.selectByPosition(adapter.selectedPosition)
                        showEntity(adapter.selectedPosition, entities.get(adapter.selectedPosition))
                    }
                }
            }
        }
    }

    override fun onPostEnter() {
        // The deep link's last path segment is matched against each type's dictValue. The Smile
        // type is skipped when smile editing is unsupported. If several entities match, the last
        // one wins.
        deepLinkEntity?.let { deepLink ->
            val segment = deepLink.lastPathSegment
            if (RemoldEnum.Smile.dictValue != segment || EditorConfig.isSmileEffectSupported()) {
                remoldEffect.getFaceEntities(studioViewModel.selectFaceIndex)?.let {
                    var size = it.size()
                    for (i in 0 until size) {
                        val entity = it.valueAt(i) as RemoldEntity
                        if (entity.remoldType.dictValue == segment) {
                            selectedEntity = entity
                        }
                    }


                }
                // The part shown first is the one whose remoldEnums contains the linked type.
                selectedEntity?.run {
                    RemoldPartEnum.values().forEach {
                        if (it.remoldEnums.contains(remoldType)) {
                            selectedPart = it
                        }
                    }
                }
            }

        }

        // With no deep-linked item, the screen opens on the FaceLift part.
        if (selectedEntity == null) {
            selectedPart = RemoldPartEnum.FaceLift
        }

        showPart(selectedPart!!)
    }

    /**
     * The processor is registered first, and remoldEffect is then initialized from the detected
     * face data. Only after that is the processor stored, which enables the seek-bar and
     * face-change render calls.
     */
    override fun onGlReady() {
        ReshapeEffectProcessor(this, RemoldFilterGroup()).also {
            addEffectProcessor(it)
            remoldEffect.initFromFaceData(studioViewModel.detectData.faceDataBox)
            effectProcessor = it
        }
    }


    /**
     * The incoming result is ignored. This fragment's remoldEffect is what gets confirmed.
     */
    override fun confirmEffect(result: BitmapEffect, bitmap: Bitmap?, isChanged: Boolean) {
        super.confirmEffect(remoldEffect, bitmap, isChanged)
    }

    override fun onClickConfirm() {
        super.onClickConfirm()
        // The analytics map gets one intensity entry per RemoldEnum plus a single purchase-status
        // entry. That status entry is rewritten with the same value on every loop pass.
        val params = HashMap<String, String>(32);
        for (value in RemoldEnum.values()) {
            params["${value.statisticName}滑竿值"] = remoldEffect.getIntensityPercent(value).toString()
            val subscribeStatus = if (SubscribeManager.isSubscribed()) "已购买" else "未购买不可试用";
            params["是否购买"] = subscribeStatus
        }
        AnalyticsAgent2.logEventInternal("beaureshapeyes", params)
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty")
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showViews() {
        super.showViews()
        // This is where the face-picking layer created in onCreateView becomes visible.
        multiFaceLayer?.layerView?.apply { alpha=1f }

    }

}
