/*
 * Scrolls a makeup fragment's child list to the material currently chosen for a group's type. For
 * slider types the choice comes from the view model's overlay wrapper, for other types from its
 * beauty wrapper. Its index in the group's selected items is then passed to smoothScrollToPosition
 * on rvChild.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;

import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;

//  复位选中项定位
final class ScrollToPositionRunnable implements Runnable {

    /**
     * Both captured at construction and read only in run.
     */
    final MakeupGroup item;
    final MakeupChildFragment fragment;

    ScrollToPositionRunnable(MakeupGroup item, MakeupChildFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ANRTrace.e(20598);
        if (MakeupMaterialHelper.Companion.isSliderType(item.getType())) {
            MakeupMaterial selectedItem = fragment.getMakeupViewModel().getOverlayWrapper(item.getType());
            // Kotlin indexOf gives -1 when the material is not in the list, and then the null
            // integer below means no scroll happens.
            Integer index = CollectionsKt.indexOf(item.getSelectedItems(), selectedItem);
            int intIndex = index >= 0 ? index : -1;
            Integer integer = null;
            if (intIndex >= 0) {
                integer = index;
            }
            if (null != integer) {
                fragment.getViewBinding().rvChild.smoothScrollToPosition(integer);
            }
        } else {
            // Same lookup as the slider branch, but the chosen material comes from the beauty
            // wrapper.
            MakeupMaterial selectedItem = fragment.getMakeupViewModel().getBeautyWrapper(item.getType());
            Integer index = CollectionsKt.indexOf(item.getSelectedItems(), selectedItem);
            int intIndex = index >= 0 ? index : -1;
            Integer integer = null;
            if (intIndex >= 0) {
                integer = index;
            }
            if (null != integer) {
                fragment.getViewBinding().rvChild.smoothScrollToPosition(integer);
            }
        }
        ANRTrace.a(20598);
    }
}
