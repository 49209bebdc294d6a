/*
 * Drives the horizontal list of beauty entities in the camera's bottom panel and keeps it in step
 * with AR, filter, look and screen-ratio state. The entity list comes from BeautyFaceViewModel and
 * is shown by a BeautyTabView adapter. Taps go through a type interceptor that either blocks them
 * with a toast or dialog, or calls selectEntity. The view model then answers through
 * applyBeautyEvent, selectedLiveData and progressEvent, which redraw rows and set the effect
 * panel's suspend function. AR, filter and look events change the isEnable flag on the shared
 * entity objects before redrawing, and the reset button's enabled state follows
 * hasChangesLiveData.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.AutoFitTextView
import com.elrovio.widget.IconFrontView
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResID
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import app.toast.ToastUtils
import java.util.HashMap

/**
 * Every view model below is fetched from the activity's store, so this fragment shares each
 * instance with the activity's other panels, and a change made here reaches them.
 */
class BeautyFragment : ViewCacheFragment() {
    /**
     * Each holder is lazy, so mActivity is cast and the store is read on first use, not at
     * construction. That first use must come after the fragment has an activity, or the cast
     * fails.
     */
    private val beautyViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BeautyFaceViewModel::class.java)
    }

    private val beautyViewModel: BeautyFaceViewModel
        get() = beautyViewModelHolder

    private val cameraConfigViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraConfigViewModel::class.java)
    }

    private val cameraConfigViewModel: CameraConfigViewModel
        get() = cameraConfigViewModelHolder

    private val bpCameraViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }
    private val bpCameraViewModel: BpCameraViewModel
        get() = bpCameraViewModelHolder

    private val bottomFuncViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BottomFunctionViewModel::class.java)
    }

    private val bottomFuncViewModel:BottomFunctionViewModel
        get() = bottomFuncViewModelHolder

    private val effectFunctionViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }

    private val effectFunctionViewModel: EffectFunctionViewModel
        get() = effectFunctionViewModelHolder

    private val arViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(ArGroupViewModel::class.java)
    }
    private val arViewModel: ArGroupViewModel
        get() = arViewModelHolder

    private val lookViewModelHolder by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(LookViewModel::class.java)
    }
    private val lookViewModel: LookViewModel
        get() = lookViewModelHolder

    /**
     * ViewModelProvider(activity).get returns the same activity-scoped instance as
     * ViewModelProviders.of(activity).get, so the two styles here do not create separate copies.
     */
    private val cameraCaptureViewModelHolder by lazy {
        ViewModelProvider(mActivity as FragmentActivity).get(CameraCaptureViewModel::class.java)
    }
    private val cameraCaptureViewModel: CameraCaptureViewModel
        get() = cameraCaptureViewModelHolder


    private val tipsViewModelHolder by lazy {
        ViewModelProvider(mActivity as FragmentActivity).get(TipsViewModel::class.java)
    }
    private val tipsViewModel: TipsViewModel
        get() = tipsViewModelHolder

    private val filterViewModelHolder by lazy {
        ViewModelProvider(mActivity as FragmentActivity).get(BeautyFilterViewModel::class.java)
    }
    private val filterViewModel: BeautyFilterViewModel
        get() = filterViewModelHolder

    /**
     * Assigned in onViewCreated, before any observer, listener or interceptor that uses it is
     * registered. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BeautyTabView
    private var resetDialog: CommonDialog? = null
    /**
     * Kept as a field so the screen-ratio observer can change the highlight on the same decoration
     * instance that was added to the RecyclerView.
     */
    private val itemDecoration = FirstItemDotDecoration()


    companion object {
        // Lists the types that stay usable while an AR material is selected. The applyBeautyEvent
        // observer, the applyArEvent observer and the click interceptor all check it. For example,
        // type 4 returns true and type 0 returns false.
        fun isSpecialBeautyType(beautyType: Int): Boolean {
            return when (beautyType) {
                4, 12, 15, 16, 17, 18, 19 -> true
                else -> false
            }
        }
    }


    /**
     * Picks an analytics label from the entity's type, falling back to the else label for any
     * unlisted type. It then logs one of three event names, checked in order: video mode, then
     * movie mode, then selfie for anything else.
     */
    private fun reportBeautyCategory(entity: BeautyFaceBodyEntity) {
        val beautyType = when(entity.beautyType) {
            0 -> "\u7626\u8138"
            8 -> "\u67d4\u53d1"
            2 -> "\u5927\u773c"
            3 -> "\u7626\u9f3b"
            4 -> "\u78e8\u76ae"
            12 -> "\u80a4\u8272"
            13 -> "\u7f29\u5934"
            15 -> "\u795b\u6591\u795b\u75d8"
            16 -> "\u795b\u6cd5\u4ee4\u7eb9"
            17 -> "\u795b\u9ed1\u773c\u5708"
            18 -> "\u4eae\u773c"
            19 -> "\u7f8e\u767d\u7259\u9f7f"
            else -> "\u4e00\u952e\u7f8e\u578b"
        }
        if (cameraCaptureViewModel.isVideoMode()) {
            AnalyticsAgent2.logSingleParamEvent(
                "selfievideo_clk_beauty_category",
                "\u5206\u7c7b\u540d\u79f0", beautyType)
        } else if (cameraCaptureViewModel.isMovieMode()){
            AnalyticsAgent2.logSingleParamEvent(
                "movie_clk_beauty_category",
                "\u5206\u7c7b\u540d\u79f0", beautyType)
        } else {
            AnalyticsAgent2.logSingleParamEvent(
                "selfie_clk_beauty_category",
                "\u5206\u7c7b\u540d\u79f0", beautyType)
        }
    }

    /**
     * Only types 1, 10, 11 and 12 are shifted down by 50; every other type returns the strength
     * unchanged. For example, type 10 with 80 gives 30.
     */
    private fun decreaseBeautyValue(beautyType: Int, defStrength: Int): Int {
        return when(beautyType) {
            1, 10, 11, 12 -> defStrength - 50
            else -> defStrength
        }
    }

    /**
     * Inverse of decreaseBeautyValue for the same four types, so type 10 with 30 gives back 80.
     * Other types are returned as passed.
     */
    private fun increaseBeautyValue(beautyType: Int, strength: Int): Int {
        return when(beautyType) {
            1, 10, 11, 12 -> strength + 50
            else -> strength
        }
    }


    /**
     * Returns without effect while the fragment has no view, before onCreateView or after the view
     * is destroyed. setOnClickListener makes a view clickable, so the click listener is attached
     * in onViewCreated before hasChangesLiveData can switch clickability off.
     */
    fun setResetButtonEnabled(enabled: Boolean) {
        val llReset = view?.findViewById<LinearLayout>(ResID.llReset) ?: return
        if (enabled) {
            llReset.alpha = 1f
            llReset.isClickable = true
        } else {
            llReset.alpha = 0.3f
            llReset.isClickable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // fragment manager adds the view itself.
        val view = inflater.inflate(ResLAYOUT.fragment_beauty, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(ResID.llReset).setOnClickListener {
            // Only capture modes 0, 2 and 3 log a reset event; any other mode skips logging but
            // still opens the dialog.
            when (cameraCaptureViewModel.captureMode) {
                0 -> { AnalyticsAgent2.logSimpleEvent("selfie_beauty_reset_clk") }
                2 -> { AnalyticsAgent2.logSimpleEvent("selfievidio_beauty_reset_clk") }
                3 -> { AnalyticsAgent2.logSimpleEvent("movie_beauty_reset_clk") }
            }
            CommonDialog.Builder()
                    .setMessage(ResourceUtil.getString(ResSTRING.sure_to_reset_beauty))
                    .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                    .setPositiveText(ResourceUtil.getString(ResSTRING.dialog_confirm))
                    .setCancelable(true)
                    .setPositiveListener{
                        // The view model is reset first so that refreshAll redraws the reset
                        // values. The button is then disabled at once, without waiting for
                        // hasChangesLiveData.
                        beautyViewModel.resetAll()
                        mAdapter.refreshAll()
                        setResetButtonEnabled(false)
                        it.dismissAllowingStateLoss()
                    }
                    .build()
                    .show()
        }
        mAdapter = BeautyTabView(mActivity)
        with(requireView().findViewById<RecyclerView>(ResID.beautyRecycleView)) {
            // Horizontal, not reversed, so adapter index 0 is the leftmost item.
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            addItemDecoration(itemDecoration)
        }

        // Each new list replaces the adapter's items. refreshHasChanges then recomputes whether
        // anything differs from defaults, which drives the reset button through
        // hasChangesLiveData.
        beautyViewModel.entitiesLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter.addItemsWithType(it, BeautyItemViewHolder::class.java, true)
            beautyViewModel.refreshHasChanges()
        })
        // The list height and the reset button's bottom margin both follow the offsets published
        // by the bottom function layout, so all panels line up.
        bottomFuncViewModel.layoutLiveData.observe(viewLifecycleOwner, Observer {
            ViewUtils2.setViewHeight(requireView().findViewById<RecyclerView>(ResID.beautyRecycleView), it.fragmentOffset)
            ViewUtils2.setBottomMargin(view.findViewById<LinearLayout>(ResID.llReset), it.buttonOffset)
        })

        // Only the value 3 selects the active style: white reset text, adapter active and
        // decoration highlighted. Null or any other value selects the dark 0xFF333333 style with
        // both flags off.
        cameraConfigViewModel.screenRatioChangeEvent.observe(viewLifecycleOwner, Observer {
            if (it == null || it != 3) {
                mAdapter.setActive(false)
                mAdapter.refreshAll()
                requireView().findViewById<IconFrontView>(ResID.ifvReset)
                        .setTextColor(0xFF333333.toInt())
                requireView().findViewById<AutoFitTextView>(ResID.tvReset)
                        .setTextColor(0xFF333333.toInt())
                itemDecoration.setHighlighted(false)
            } else {
                mAdapter.setActive(true)
                mAdapter.refreshAll()
                requireView().findViewById<IconFrontView>(ResID.ifvReset)
                        .setTextColor(Color.WHITE)
                requireView().findViewById<AutoFitTextView>(ResID.tvReset)
                        .setTextColor(Color.WHITE)
                itemDecoration.setHighlighted(true)
            }
        })

        // With no current selection, the whole adapter is first drawn disabled. For a non-null
        // entity, the suspend function is null when AR is selected and the type is not special.
        // Otherwise it is BeautyAcne for type 15 and Beauty for all others. For example, with AR
        // on, type 4 gets Beauty and type 0 gets null.
        beautyViewModel.applyBeautyEvent.observe(viewLifecycleOwner, Observer {
            if (!beautyViewModel.isCurrentSelected()) {
                mAdapter.setEnabledState(false)
                mAdapter.refreshAll()
            }
            if (it != null) {
                if (arViewModel.hasSelectedMaterialValue() && !isSpecialBeautyType(it.beautyType)) {
                    effectFunctionViewModel.setSuspendFunction(null)
                } else {
                    if (it.beautyType == 15) { // 祛斑祛痘单独处理
                        effectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.BeautyAcne)
                    } else { // 默认美型功能
                        effectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Beauty)
                    }
                }
                mAdapter.selectByData(it)
            } else {
                // A null event clears both the adapter selection and the suspend function.
                mAdapter.selectByData(null)
                effectFunctionViewModel.setSuspendFunction(null)
            }
        })

        // Only a true value pushes the current entity list to the camera view model, so the
        // renderer picks up the reset values; null or false is ignored.
        beautyViewModel.resetLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                beautyViewModel.entitiesLiveData.value?.let { entitys -> bpCameraViewModel.applyBeautyEntities(entitys) }
            }
        })
        beautyViewModel.selectedLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter.refreshByData(it)
        })
        // With an AR material selected, the entity carried by the event is marked disabled before
        // its row is redrawn.
        beautyViewModel.progressEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && arViewModel.hasSelectedMaterialValue()) {
                it.isEnable = false
            }
            // The adapter is re-enabled only when all four hold: something is selected, the
            // adapter is currently disabled, the fragment is visible, and the event's flag is not
            // set.
            if (beautyViewModel.isCurrentSelected() && !mAdapter.isEnabledState() && isUserVisible && !beautyViewModel.progressEvent.isFlag()) {
                mAdapter.setEnabledState(true)
                mAdapter.refreshAll()
            }
            mAdapter.refreshByData(it)
        })

        // A null value is treated as "no changes" and disables the reset button.
        beautyViewModel.hasChangesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                setResetButtonEnabled(true)
            } else {
                setResetButtonEnabled(false)
            }
        })

        lookViewModel.currentMaterial.observe(viewLifecycleOwner, Observer { })
        lookViewModel.currentIndex.observe(viewLifecycleOwner, Observer { // 美妆色号选择状态更改
            // A look colour change re-enables only the current entity, then redraws every row so
            // its state shows.
            beautyViewModel.currentEntity?.isEnable = true
            mAdapter?.refreshAll()
        })

        arViewModel.applyArEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) { // 使用ar素材时仅部分美型可用
                // Selection is cleared first, so no effect stays applied on a type that is about
                // to be disabled. Then only special types keep isEnable; for example, type 12
                // stays enabled and type 0 becomes disabled.
                beautyViewModel.selectEntity(null, false) // 取消当前选中的美型
                beautyViewModel.entitiesLiveData.value?.forEach { entity ->
                    entity.isEnable = isSpecialBeautyType(entity.beautyType)
                }
                mAdapter.refreshAll()
            } else { // 能够使用美型功能
                // Clearing AR re-enables every entity, then refreshCurrentEntity restores the
                // current one. If the entity list has no value yet, nothing happens.
                beautyViewModel.entitiesLiveData.value?.let { entities ->
                    entities.forEach { entity ->
                        entity.isEnable = true
                    }
                    mAdapter.refreshAll()
                    beautyViewModel.refreshCurrentEntity(false)
                }
            }
        })

        filterViewModel.selectedFilter.observe(viewLifecycleOwner, Observer {
            // hasValue is true when a makeup filter is selected or an AR event is held. For
            // example, a makeup filter with no AR gives true, which disables every type 8 row.
            var hasValue = it?.let { FilterUtils.isMakeupFilter(it) } == true || arViewModel.applyArEvent.value != null
            beautyViewModel.entitiesLiveData.value?.let { data ->
                if (data.isNotEmpty()) {
                    for (index in (data.size - 1)downTo 0) { // 从后至前遍历
                        var entity = data[index].takeIf {
                            it.beautyType == 8
                        } ?: continue
                        // If the type 8 entity being disabled is the one applied, it is deselected
                        // first, so it is not left in effect.
                        if (beautyViewModel.applyBeautyEvent.value == entity) {
                            beautyViewModel.selectEntity(null, false)
                        }
                        entity.isEnable = !hasValue
                        // Rows are refreshed one at a time by their index in the view model's
                        // list, rather than redrawing the whole adapter.
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        })

        // Checks run in order and the first match wins, so tapping the entity that is already
        // applied returns false before any AR or filter check. Every branch that shows a toast or
        // dialog returns true; only the applied entity and a normal selection return false.
        mAdapter.registerInterceptor(BeautyFaceBodyEntity::class.java, object: MultiTypeAdapter.TypeInterceptor<BeautyFaceBodyEntity?> {
            override fun intercept(position: Int, data: BeautyFaceBodyEntity?): Boolean {
                var result: Boolean
                // A null item fails this cast and throws, so the adapter must only pass real
                // entities.
                val entity = data as BeautyFaceBodyEntity
                if (beautyViewModel.applyBeautyEvent.value == entity) {
                    result = false
                } else if (arViewModel.hasSelectedMaterialValue() && !isSpecialBeautyType(entity.beautyType)) {
                    ToastUtils.showShortRes(ResSTRING.beauty_ar_tips)
                    result = true
                } else if (filterViewModel.selectedFilter.value?.let { FilterUtils.isMakeupFilter(it) } == true
                    && entity.beautyType == 8) {
                    ToastUtils.showShortRes(ResSTRING.cur_filter_no_support_makeup)
                    result = true
                } else if (!entity.isEnable && entity.beautyType == 14) {
                    val param = HashMap<String,String>(8)
                    param.put("\u6a21\u5f0f",cameraCaptureViewModel.modeLabel)
                    param.put("\u65f6\u673a","\u8c03\u8282\u4e00\u952e\u7f8e\u578b")
                    param.put("\u72b6\u6001","\u5c55\u793a")
                    AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty",param)

                    CommonDialog.Builder()
                            .setMessage(ResourceUtil.getString(ResSTRING.reset_to_auto_beauty))
                            .setPositiveText(ResourceUtil.getString(ResSTRING.ok))
                            .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                            .setCancelable(true)
                            .setPositiveListener {
                                // On confirm, the entity is enabled and its stored progress is
                                // pushed to the view model before it is selected, then the
                                // category is reported.
                                entity.isEnable = true
                                beautyViewModel.updateSelectedProgress(entity.progress)
                                beautyViewModel.selectEntity(entity, false)

                                it.dismissAllowingStateLoss()

                                val param = HashMap<String,String>(8)
                                param.put("\u6a21\u5f0f",cameraCaptureViewModel.modeLabel)
                                param.put("\u65f6\u673a","\u8c03\u8282\u4e00\u952e\u7f8e\u578b")
                                param.put("\u72b6\u6001","\u70b9\u51fb\u786e\u8ba4")
                                AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty",param)
                                reportBeautyCategory(entity)
                            }
                            .setNegativeListener {
                                it.dismissAllowingStateLoss()
                                val param = HashMap<String,String>(8)
                                param.put("\u6a21\u5f0f",cameraCaptureViewModel.modeLabel)
                                param.put("\u65f6\u673a","\u8c03\u8282\u4e00\u952e\u7f8e\u578b")
                                param.put("\u72b6\u6001","\u70b9\u51fb\u53d6\u6d88")
                                AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty",param)
                            }
                            .setDismissListener {
                                val param = HashMap<String,String>(8)
                                param.put("\u6a21\u5f0f",cameraCaptureViewModel.modeLabel)
                                param.put("\u65f6\u673a","\u8c03\u8282\u4e00\u952e\u7f8e\u578b")
                                param.put("\u72b6\u6001","\u70b9\u51fb\u53d6\u6d88")
                                AnalyticsAgent2.logEventInternal("selfielook_restore_auto_beauty",param)
                            }
                            .build()
                            .show()
                    // Returns true at once; the dialog's buttons act later, outside this call.
                    result = true
                } else {
                    // The tip receives the name and whether the tapped position lies before the
                    // current selection. selectEntity with true then starts the applyBeautyEvent
                    // chain handled above.
                    tipsViewModel.showTipData(entity.beautyName, position < mAdapter.selectedPosition)
                    beautyViewModel.selectEntity(entity, true)
                    reportBeautyCategory(entity)
                    result = false
                }
                return result
            }
        })

        // Any confirm event redraws the whole list, whatever value it carries.
        beautyViewModel.confirmLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter?.notifyDataSetChanged()
        })
    }
}
