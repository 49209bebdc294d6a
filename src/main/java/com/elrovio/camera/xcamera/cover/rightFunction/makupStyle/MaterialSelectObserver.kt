/*
 * Handles selection changes for slider-type makeup, the case MaterialChangeObserver skips. It
 * clears the pending wrapper, records the selected material's adapter index in scrollPosition and
 * posts a ScrollToSelectedRunnable to rvRight.
 */
package com.elrovio.camera.xcamera.cover.rightFunction.makupStyle

import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper
import com.elrovio.repository.child.makeup.MakeupMaterial
import com.res.ANRTrace

/**
 * 监听选中素材列表发生变化
 */
internal class MaterialSelectObserver(
    internal val fragment: MakeupVerticalFragment
) : Observer<SparseArray<MakeupMaterial>> {

    override fun onChanged(t: SparseArray<MakeupMaterial>?) {
        ANRTrace.e(1974)
        if (t != null && MakeupMaterialHelper.isSliderType(fragment.makeupType)) {
            // For slider types the pending wrapper is cleared on every change, even when no
            // material is selected for this makeupType.
            fragment.makeupViewModel.clearPendingWrapper()

            val material = t.get(fragment.makeupType)
            if (material != null) {
                fragment.scrollPosition = (fragment.adapter.indexOfData(material))
                (fragment.binding.rvRight as ViewGroup).post(
                        ScrollToSelectedRunnable(
                                material,
                                this
                        )
                )
            }
        }
        ANRTrace.a(1974)
    }
}
