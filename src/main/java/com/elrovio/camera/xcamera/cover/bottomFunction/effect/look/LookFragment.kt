package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import androidx.lifecycle.Observer
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.widget.recycler.ItemListBuilder
import com.renvozo.template.bean.LookMaterial
import com.res.ANRTrace
import kotlin.jvm.internal.Ref

internal class LookListObserver(private val fragment: LookFragment) :
    Observer<List<LookMaterial>> {
    
    /**
     * Logs one impression event carrying the material's online id.
     */
    private class LookExposureTask(private val material: LookMaterial) : Runnable {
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
    
    private class SelectPositionTask(
            private val items: List<LookMaterial>,
            private val selectedIndex: Ref.IntRef,
            private val outer: LookListObserver
    ) : Runnable {
        override fun run() {
            ANRTrace.e(28785)
            // This task runs later on the main thread, so the activity may have been destroyed by
            // then.
            if (AppTools.isActivityDestroyed(outer.fragment.activity)) {
                ANRTrace.a(28785)
                return
            }
            when {
                // When a look is already fixed (eglEngine, a locked look or an existing
                // selection), keep the user's choice and only record its position; nothing is
                // scrolled in this branch.
                outer.fragment.arViewModel.eglEngine
                        || outer.fragment.lookViewModel.isLookLocked()
                        || outer.fragment.lookViewModel.hasSelectedLook()
                -> {
                    if (outer.fragment.lookViewModel.hasSelectedLook()) {
                        val materialIndex = items.indexOf(outer.fragment.lookViewModel.getSelectedLook().value)
                        if (materialIndex != -1) {
                            // Plus one because the adapter puts the reset item at position 0,
                            // before the materials.
                            selectedIndex.element = materialIndex + 1
                        }
                    }
                }
                else -> {
                    // With gender setting 1, pick the first material whose sex is 1. If none
                    // matches, the index stays 0, which is the reset item.
                    if (outer.fragment.bpCameraViewModel.cameraSettings.getGender() == 1) {
                        val size = items.size
                        for (index in 0 until size) {
                            if (items[index].sex == 1) {
                                selectedIndex.element = index + 1
                                break
                            }
                        }
                    }
                    // Clear the layout manager's offset first so the smooth scroll lands on the
                    // computed position.
                    outer.fragment.lookLayoutManager.setScrollOffset(0)
                    outer.fragment.viewBinding.recyclerView.smoothScrollToPosition(selectedIndex.element)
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
        // IntRef lets the posted task write the index it computes. It starts at 0, the reset item.
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = 0
        
        // The reset item always comes first, so material i ends up at adapter position i + 1.
        fragment
                .adapter
                .setItems(
                        ItemListBuilder
                                .create()
                                .addTyped(
                                        listOf(fragment.customization),
                                        ResetLookViewHolder::class.java)
                                .addTyped(items, LookViewHolder::class.java)
                                .items)
        
        fragment
                .adapter
                .selectByData(
                        fragment
                                .lookViewModel
                                .getSelectedLook()
                                .value
                                .let {
                                    // With no selection, or when the default look is selected, the
                                    // reset item is highlighted instead of a material.
                                    return@let if (it == null || it.isDefaultLook()) {
                                        fragment.customization
                                    } else {
                                        it
                                    }
                                })
        // 列表刷新后在主线程定位选中项
        MainThread2.runOnMainSafely(fragment.getHostActivity(), SelectPositionTask(items, selectedIndex, this))
        ANRTrace.a(796)
    }
    
    override fun onChanged(t: List<LookMaterial>?) {
        ANRTrace.e(795)
        applyLooks(t)
        ANRTrace.a(795)
    }
}
