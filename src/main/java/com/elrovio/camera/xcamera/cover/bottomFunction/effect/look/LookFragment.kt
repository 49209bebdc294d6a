/*
 * Shows the horizontal list of Look materials in the camera's bottom panel. Adapter position 0
 * holds a reset item built from the customization string, and the materials follow it.
 * LookListObserver turns each new materials list from LookViewModel into adapter items, then picks
 * on the main thread which item to scroll to. Taps go through the adapter interceptors into
 * onStringIntercept or onMaterialIntercept, which ask LookViewModel to apply a look;
 * currentMaterial then flows back to mark and scroll the selection. Activity-scoped view models
 * and LookMaterialRepository download events also update the list, and scrolling reports item
 * exposure to analytics.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentLookBinding
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunctionViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.common.ExposureListener
import com.elrovio.util.gone as hide
import com.elrovio.util.isVisible
import com.elrovio.util.traverseShowViewHolder as setExposureListener
import com.elrovio.util.ViewUtils2
import com.elrovio.util.visible as show
import androidx.fragment.app.DialogFragment as DialogWindow
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.DialogActionListener
import com.elrovio.widget.dialog.common.DialogClickListener
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.LookMaterial
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import framework.dialog.BaseDialog
import app.core.context.AppContext
import java.util.HashMap
import com.elrovio.util.AppTools
import com.elrovio.widget.recycler.ItemListBuilder
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

class LookFragment : ViewCacheFragment() {

    /**
     * Each view model here comes from the host activity's ViewModelProvider, so it is the instance
     * that other fragments of that activity share. hostActivity must be a FragmentActivity, or the
     * cast throws on first access.
     */
    val lookViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(LookViewModel::class.java)
    }

    val effectFunctionViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(EffectFunctionViewModel::class.java)
    }


    val bottomFunctionViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(BottomFunctionViewModel::class.java)
    }


    val tipsViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(TipsViewModel::class.java)
    }

    val bpCameraViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }


    val cameraCaptureViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(CameraCaptureViewModel::class.java)
    }


    val cameraConfigViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(CameraConfigViewModel::class.java)
    }


    val arViewModel by lazy {
        ViewModelProviders.of(this.hostActivity as FragmentActivity).get(ArGroupViewModel::class.java)
    }


    /**
     * Data of the reset item at position 0. Selecting it in the adapter stands for the default
     * look.
     */
    val customization: String = ResourceUtil.getString(ResSTRING.customization)

    lateinit var mAdapter: MultiTypeAdapter

    lateinit var lookLayoutManager: FastCenterScrollLayoutManager

    lateinit var mViewBinding: FragmentLookBinding

    /**
     * Makes the first onShow return before the scroll and exposure checks. Every later call does
     * both.
     */
    private var skipNextShow = true

    /**
     *
     * 获取当前滑动可见的Look
     *
     */
    private fun checkVisibleItems() {
        // The mask covers the list while an AR material is selected, so no exposure is reported
        // then.
        if (mViewBinding.flMask.isVisible()) {
            return
        }
        mViewBinding.rvLook.setExposureListener(false, visibleCallback)
    }

    /**
     * Acts only on the value 2 for a LookViewHolder that holds a LookMaterial. tryMarkUsed decides
     * by onlineId whether this exposure is logged, and the log itself runs through TaskExecutor.
     */
    private val visibleCallback = object : ExposureListener<Int?, RecyclerView.ViewHolder> {
        override fun onExposure(integer: Int?, holder: RecyclerView.ViewHolder?) {
            if (holder !is LookViewHolder) return
            if (integer == 2) {
                val wrapper = holder.getItemWrapper() ?: return
                val material = wrapper.getData() as LookMaterial? ?: return
                if (lookViewModel.tryMarkUsed(material.onlineId)) {
                    TaskExecutor.execute("look visibleCallback", LookListObserver.LookExposureTask(material))
                }
            }
        }
    }

    /**
     * Must run from onViewCreated: it needs the binding made in onCreateView and uses
     * viewLifecycleOwner for every observer.
     */
    private fun initViews() {
        mAdapter = MultiTypeAdapter(context)
        lookLayoutManager = FastCenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvLook.layoutManager = lookLayoutManager
        mViewBinding.rvLook.adapter = mAdapter
        mAdapter.putExtra("Style", true)
        mViewBinding.rvLook.addItemDecoration(LookItemDecoration())
        mViewBinding.rvLook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // Each scroll step rechecks which items are visible, for exposure logging.
                checkVisibleItems()
            }
        })
        bottomFunctionViewModel.layoutLiveData.observe(viewLifecycleOwner, Observer { layout ->
            if (layout != null) {
                // Both views take the height fragmentOffset from the shared layout. A null layout
                // leaves them unchanged.
                ViewUtils2.setViewHeight(mViewBinding.rvLook, layout.fragmentOffset)
                ViewUtils2.setViewHeight(mViewBinding.bottomBar, layout.fragmentOffset)
            }
        })

        mViewBinding.emptyText.setText(ResSTRING.look_ar_use_tips)

        // Asks for confirmation before clearing the AR material. The same event name is logged for
        // showing, confirming and cancelling; the state value tells them apart.
        mViewBinding.titleText.setOnClickListener {
            //增加点击图标统计: 妆容-点击点叉 使用状态：展示
            val showMap = HashMap<String, String>(4)
            showMap["模式"] = cameraCaptureViewModel.getModeLabel()
            showMap["状态"] = "展示"
            showMap["时机"] = "Look"
            AnalyticsAgent2.logEventInternal("selfie_cancel_ar", showMap)

            CommonDialog.Builder()
                    .setMessage(ResourceUtil.getString(ResSTRING.sure_to_cancel_ar))
                    .setPositiveText(ResourceUtil.getString(ResSTRING.dialog_confirm))
                    .setNegativeText(ResourceUtil.getString(ResSTRING.cancel))
                    .setCancelOnTouch(true)
                    .setPositiveListener(object : DialogClickListener {
                        override fun onClick(dialog: BaseDialog<*>) {
                            // After the AR material is cleared, the suspend slot goes back to Look
                            // only when the look differs from the default.
                            arViewModel.applyMaterial(null)
                            (dialog as DialogWindow).dismissAllowingStateLoss()

                            //点击确认，根据Look是否变更设置悬浮功能
                            if (lookViewModel.isChangedFromDefault) {
                                effectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Look)
                            } else {
                                effectFunctionViewModel.setSuspendFunction(null)
                            }

                            checkVisibleItems()

                            //增加点击图标统计: 妆容-点击点叉 使用状态：点击确认
                            val confirmMap = HashMap<String, String>(4)
                            confirmMap["模式"] = cameraCaptureViewModel.getModeLabel()
                            confirmMap["状态"] = "点击确认"
                            confirmMap["时机"] = "Look"
                            AnalyticsAgent2.logEventInternal("selfie_cancel_ar", confirmMap)
                        }
                    }).setNegativeListener(object : DialogActionListener {
                        override fun onAction(dialog: BaseDialog<*>) {
                            (dialog as DialogWindow).dismissAllowingStateLoss()

                            //增加点击图标统计: 妆容-点击点叉 使用状态：点击取消
                            val cancelMap = HashMap<String, String>(4)
                            cancelMap["模式"] = cameraCaptureViewModel.getModeLabel()
                            cancelMap["状态"] = "点击取消"
                            cancelMap["时机"] = "Look"
                            AnalyticsAgent2.logEventInternal("selfie_cancel_ar", cancelMap)


                        }
                    })
                    .build()
                    .show()
        }
        // LookListObserver rebuilds the adapter each time the materials list changes.
        lookViewModel.materials.observe(viewLifecycleOwner, LookListObserver(this))

        // Start and success events refresh the material's row and log an event whose prefix
        // follows the capture mode: video, movie, otherwise selfie. Failure and progress events
        // below only refresh the row.
        LookMaterialRepository.INSTANCE.downloadCache.startEvent().observe(viewLifecycleOwner, Observer { material ->
            refreshMaterialItem(material)
            if (cameraCaptureViewModel.isVideoMode()) {
                AnalyticsAgent2.logSingleParamEvent(
                        "videolook_material_download_req",
                        "Look素材ID",
                        material.statisticId)
            } else if (cameraCaptureViewModel.isMovieMode()) {
                AnalyticsAgent2.logSingleParamEvent(
                        "movielook_material_download_req",
                        "Look素材ID",
                        material.statisticId)
            } else {
                AnalyticsAgent2.logSingleParamEvent(
                        "selfielook_material_download_req",
                        "Look素材ID",
                        material.statisticId)
            }
        })
        LookMaterialRepository.INSTANCE.downloadCache.successEvent().observe(viewLifecycleOwner, Observer { material ->
            refreshMaterialItem(material)
            if (cameraCaptureViewModel.isVideoMode()) {
                AnalyticsAgent2.logSingleParamEvent(
                        "videolook_material_download_suc",
                        "Look素材ID",
                        material.statisticId)
            } else if (cameraCaptureViewModel.isMovieMode()) {
                AnalyticsAgent2.logSingleParamEvent(
                        "movielook_material_download_suc",
                        "Look素材ID",
                        material.statisticId)
            } else {
                AnalyticsAgent2.logSingleParamEvent(
                        "selfielook_material_download_suc",
                        "Look素材ID",
                        material.statisticId)
            }
        })
        LookMaterialRepository.INSTANCE.downloadCache.failedEvent().observe(viewLifecycleOwner, Observer { material ->
            refreshMaterialItem(material)
        })
        LookMaterialRepository.INSTANCE.downloadCache.progressEvent().observe(viewLifecycleOwner, Observer { material ->
            refreshMaterialItem(material)
        })

        // Only type 3 sets Style to true and uses the second pair of mask and text colors. Any
        // other type, or null, sets Style to false with the first pair. notifyDataSetChanged makes
        // every holder rebind with the new extra.
        cameraConfigViewModel.screenRatioChangeEvent.observe(viewLifecycleOwner, Observer { type ->
            if (type == null || type != 3) {
                mAdapter.putExtra("Style", false)
                mAdapter.notifyDataSetChanged()
                mViewBinding.flMask.setBackgroundColor(0xccffffff.toInt())
                mViewBinding.emptyText.setTextColor(0xff333333.toInt())
            } else {
                mAdapter.putExtra("Style", true)
                mAdapter.notifyDataSetChanged()
                mViewBinding.flMask.setBackgroundColor(0xd9333333.toInt())
                mViewBinding.emptyText.setTextColor(-1)
            }
        })


        // An AR material takes priority over looks: the mask is shown and the suspend function is
        // cleared. With no AR material selected, the mask hides.
        arViewModel.selectedMaterialLiveData.observe(viewLifecycleOwner, Observer { material ->
            if (material == null) {
                mViewBinding.flMask.hide()
            } else {
                mViewBinding.flMask.show()
                effectFunctionViewModel.setSuspendFunction(null)
            }
        })

        lookViewModel.currentMaterial.observe(viewLifecycleOwner, Observer { material ->
            if (material != null) {
                // A default look is marked through the reset item, because the adapter holds the
                // customization string rather than the default material.
                if (material.isDefaultLook) {
                    mAdapter.selectByData(customization)
                } else {
                    mAdapter.selectByData(material)
                }
            }
            // The suspend function is only changed when the Look tab is selected and no AR
            // material is active. It follows the same rule as the dialog's confirm handler.
            if (effectFunctionViewModel.isLookSelected) {
                if (!arViewModel.hasSelectedMaterialValue()) {
                    if (lookViewModel.isChangedFromDefault) {
                        effectFunctionViewModel.setSuspendFunction(EffectSuspendFunction.Look)
                    } else {
                        effectFunctionViewModel.setSuspendFunction(null)
                    }
                }
            }

            //在主线程上滚动到选中位置
            MainThread2.runOnMain {
                mViewBinding.rvLook.stopScroll()
                val scrollPosition = mAdapter.indexOfData(material)
                if (scrollPosition >= 0) {
                    lookLayoutManager.scrollMode = 2
                    mViewBinding.rvLook.smoothScrollToPosition(scrollPosition)
                }
            }
            //选中统计
            trackMaterialSelect(material)
        })

        // Tap routing: LookMaterial rows go to onMaterialIntercept, and String rows (the reset
        // item) go to onStringIntercept.
        mAdapter.registerInterceptor(LookMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<LookMaterial?> {
            override fun intercept(position: Int, data: LookMaterial?): Boolean {
                return this@LookFragment.onMaterialIntercept(position, data as LookMaterial)
            }

        })

        mAdapter.registerInterceptorLegacy(object : MultiTypeAdapter.TypeInterceptor<String?> {
            override fun intercept(position: Int, data: String?): Boolean {
                return this@LookFragment.onStringIntercept(position, data as String)
            }

        }, String::class.java)



    }

    /**
     * Tapping the reset item switches back to the default look only when a non-default look is
     * current. With no current material, or the default already on, nothing happens. The click is
     * logged for the default material, which trackMaterialClick reports as a none event. Always
     * returns false, unlike onMaterialIntercept.
     */
    private fun onStringIntercept(position: Int, data: String): Boolean {
        lookViewModel.currentMaterial.value?.apply {
            this.takeIf { !it.isDefaultLook }?.let {
                tipsViewModel.showTipData(customization, true)
                lookViewModel.reapplyDefaultMaterial()
                trackMaterialClick(lookViewModel.defaultMaterial.value)
            }
        }
        return false
    }

    /**
     * Checks run in order, and each early return ends the tap. The click is always logged first. A
     * not-downloaded material with no network shows the network dialog, and isAvailable() == 0
     * shows the update dialog. The current material, or one with isDownloading() == 1, is ignored.
     * A not-downloaded material goes to selectLook(false, data). Only a downloaded material
     * reaches applyLook. Always returns true.
     */
    private fun onMaterialIntercept(position: Int, data: LookMaterial): Boolean {
        //增加点击素材统计: Look素材ID  + Look素材性别
        trackMaterialClick(data)

        if (!data.isDownload && !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            CommonDialog.showNetworkErrorDialog(hostActivity)
            return true
        }
        if (data.isAvailable() == 0) {
            CommonDialog.showUpdateDialog(hostActivity)
            return true
        }
        if (lookViewModel.isCurrentMaterial(data)) {
            return true
        }

        if (data.isDownloading() == 1) {
            return true
        }
        if (!data.isDownload) {
            lookViewModel.selectLook(false, data)
            return true
        }
        // The tip for a titled, non-default look is passed position < selectedPosition, which is
        // true when the tapped item comes before the current selection. Limited-time looks add a
        // second line.
        if (!data.isDefaultLook && !TextUtils.isEmpty(data.title)) {
            if (data.isNeedShowTime) {
                tipsViewModel.showMultiTip(data.title, "- ${ResourceUtil.getString(ResSTRING.time_limit)} -", position < mAdapter.selectedPosition)
            } else {
                tipsViewModel.showTipData(data.title!!, position < mAdapter.selectedPosition)
            }
        }
        lookViewModel.applyLook(data)
        return true
    }


    /**
     *
     * Look选中埋点
     *
     */
    private fun trackMaterialSelect(data: LookMaterial?) {
        // Logs the selection with onlineId and a label chosen from sex: one label for 1, one for
        // 2, one for anything else. A null or default look logs nothing. The event name prefix
        // follows the capture mode.
        data?.apply {
            if (this.isDefaultLook) {
                return
            }
            val eventMap = HashMap<String, String>()
            eventMap["Look素材ID"] = onlineId.toString()
            eventMap["Look素材性别"] = when (sex) {
                1 -> "男"
                2 -> "女"
                else -> "无"
            }

            if (cameraCaptureViewModel.isVideoMode()) {
                AnalyticsAgent2.logEventInternal("videolook_material_clk_yes", eventMap)
            } else if (cameraCaptureViewModel.isMovieMode()) {
                AnalyticsAgent2.logEventInternal("movielook_material_clk_yes", eventMap)
            } else {
                AnalyticsAgent2.logEventInternal("selfielook_material_clk_yes", eventMap)
            }
        }
    }

    /**
     *
     * 妆容点击埋点
     *
     */
    private fun trackMaterialClick(material: LookMaterial?) {
        material?.apply {
            // Unlike trackMaterialSelect, a default look is logged too, as a mode-specific none
            // event with no parameters; return@apply then skips the detailed event.
            if (this.isDefaultLook) {
                if (cameraCaptureViewModel.isVideoMode()) {
                    AnalyticsAgent2.logSimpleEvent("videolook_material_clk_none")
                } else if (cameraCaptureViewModel.isMovieMode()) {
                    AnalyticsAgent2.logSimpleEvent("movielook_material_clk_none")
                } else {
                    AnalyticsAgent2.logSimpleEvent("selfielook_material_clk_none")
                }
                return@apply
            }
            val eventMap = HashMap<String, String>()
            eventMap["Look素材ID"] = onlineId.toString()
            eventMap["Look素材性别"] = when (sex) {
                1 -> "男"
                2 -> "女"
                else -> "无"
            }

            if (cameraCaptureViewModel.isVideoMode()) {
                AnalyticsAgent2.logEventInternal("videolook_material_clk", eventMap)
            } else if (cameraCaptureViewModel.isMovieMode()) {
                AnalyticsAgent2.logEventInternal("movielook_material_clk", eventMap)
            } else {
                AnalyticsAgent2.logEventInternal("selfielook_material_clk", eventMap)
            }

        }
    }

    private fun refreshMaterialItem(material: LookMaterial?) {
        // Skipped until the first materials list has been set, so download events that arrive
        // earlier don't touch the adapter.
        if (lookViewModel.materials.getValue() != null) {
            mAdapter.refreshByData(material)
        }
    }


    override fun onHide() {
        super.onHide()
        // Stops any look loading in LookViewModel while the panel is hidden.
        lookViewModel.cancelLoading()
    }

    override fun onShow() {
        super.onShow()
        (LookConfig.getInstanceHolder().value as LookConfig).isShowLookRedDot = false
        if (skipNextShow) {
            skipNextShow = false
            return
        }
        // Position 0 is the reset item, so only a selected material inside the list is scrolled
        // to.
        if (mAdapter.selectedPosition > 0 && mAdapter.selectedPosition < mAdapter.itemCount) {
            lookLayoutManager.scrollMode = 2
            mViewBinding.rvLook.smoothScrollToPosition(mAdapter.selectedPosition)
        }
        checkVisibleItems()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        // Inflated without attaching to parent. The binding is kept in mViewBinding for initViews
        // and the observers.
        mViewBinding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_look, parent, false)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}

/**
 * Observer of the materials list: it fills the fragment's adapter, then schedules
 * SelectPositionTask to position the list.
 */
internal class LookListObserver(private val fragment: LookFragment) :
    Observer<List<LookMaterial>> {
    
    /**
     * Logs one impression carrying the material's onlineId. It is run through TaskExecutor from
     * the exposure callback.
     */
    class LookExposureTask(private val material: LookMaterial) : Runnable {
        override fun run() {
            ANRTrace.e(9054)
            HashMap<String, String>()
                    .apply {
                        put("Look\u7d20\u6750ID", material.onlineId.toString())
                    }
                    .also {
                        AnalyticsAgent2.logEventInternal("selfie_look_imp", it)
                    }
            ANRTrace.a(9054)
        }
    }
    
    /**
     * selectedIndex holds an adapter position, so every match adds 1 to skip the reset item at 0.
     */
    private class SelectPositionTask(
            private val items: List<LookMaterial>,
            private val selectedIndex: Ref.IntRef,
            private val outer: LookListObserver
    ) : Runnable {
        override fun run() {
            ANRTrace.e(28785)
            // Returns early if the activity is already destroyed, since this task runs after being
            // posted.
            if (AppTools.isActivityDestroyed(outer.fragment.activity)) {
                ANRTrace.a(28785)
                return
            }
            when {
                // If eglEngine is set, a paid look is current, or the look differs from the
                // default, the list is not scrolled. Only in the last case is selectedIndex moved
                // to the current material.
                outer.fragment.arViewModel.eglEngine
                        || outer.fragment.lookViewModel.isCurrentPayLook()
                        || outer.fragment.lookViewModel.isChangedFromDefault()
                -> {
                    if (outer.fragment.lookViewModel.isChangedFromDefault()) {
                        val materialIndex = items.indexOf(outer.fragment.lookViewModel.currentMaterial.value)
                        if (materialIndex != -1) {
                            selectedIndex.element = materialIndex + 1
                        }
                    }
                }
                else -> {
                    // Otherwise, when the camera gender setting is 1, the first material with sex
                    // 1 is chosen. For sexes [2, 1, 1] the list index is 1, so the target position
                    // is 2. With no match the target stays 0, the reset item.
                    if (outer.fragment.bpCameraViewModel.cameraSettings.getGender() == 1) {
                        val size = items.size
                        for (index in 0 until size) {
                            if (items[index].sex == 1) {
                                selectedIndex.element = index + 1
                                break
                            }
                        }
                    }
                    outer.fragment.lookLayoutManager.setScrollOffset(0)
                    outer.fragment.mViewBinding.rvLook.smoothScrollToPosition(selectedIndex.element)
                }
            }
            ANRTrace.a(28785)
        }
    }
    
    fun applyLooks(items: List<LookMaterial>?) {
        ANRTrace.e(796)
        // A null list leaves the adapter unchanged.
        items ?: ANRTrace.a(796).let {
            return
        }
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = 0
        
        // Adapter order: the customization reset item first, then every material in list order.
        fragment
                .mAdapter
                .setItems(
                        ItemListBuilder
                                .create()
                                .addTyped(
                                        listOf(fragment.customization),
                                        ResetLookViewHolder::class.java)
                                .addTyped(items, LookViewHolder::class.java)
                                .items)
        
        // Marks the current look; a null or default look is mapped to the reset item.
        fragment
                .mAdapter
                .selectByData(
                        fragment
                                .lookViewModel
                                .currentMaterial
                                .value
                                .let {
                                    return@let if (it == null || it.isDefaultLook()) {
                                        fragment.customization
                                    } else {
                                        it
                                    }
                                })
        // 列表刷新后在主线程定位选中项
        MainThread2.runOnMainSafely(fragment.mActivity, SelectPositionTask(items, selectedIndex, this))
        ANRTrace.a(796)
    }
    
    override fun onChanged(t: List<LookMaterial>?) {
        ANRTrace.e(795)
        applyLooks(t)
        ANRTrace.a(795)
    }
}
