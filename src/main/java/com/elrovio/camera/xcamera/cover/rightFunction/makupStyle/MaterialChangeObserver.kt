/*
 * Keeps the single-selection list scrolled to the material chosen for this fragment's makeupType.
 * When the selected-materials array changes, it records that material's adapter index in
 * scrollPosition and posts a ScrollToItemRunnable to rvRight.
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
internal class MaterialChangeObserver(
    internal val fragment: MakeupVerticalFragment
) : Observer<SparseArray<MakeupMaterial>> {

    override fun onChanged(t: SparseArray<MakeupMaterial>?) {
        ANRTrace.e(8541)
        if (t != null) {
            // This is skipped while the overlay wrappers carry their flag, and for multi-colour
            // types, which MaterialSelectObserver handles.
            if (!fragment.makeupViewModel.overlayWrappersLive.isFlag()
                    && !MakeupMaterialHelper.isSliderType(fragment.makeupType)) {

                // The array is keyed by makeupType; when there is no entry for it, get returns
                // null and neither scrollPosition nor the list changes.
                val material = t.get(fragment.makeupType)
                if (material != null) {
                    // scrollPosition is set now, while the posted runnable looks the index up
                    // again when it runs, so the two agree only if the adapter data is unchanged
                    // in between.
                    fragment.scrollPosition = (fragment.adapter.indexOfData(material))
                    (fragment.binding.rvRight as ViewGroup).post(
                            ScrollToItemRunnable(
                                    material,
                                    this
                            )
                    )
                }
            }
        }
        ANRTrace.a(8541)
    }
}
