/*
 * Scrolls the fragment's child RecyclerView smoothly to one group's current material. Slider-type
 * groups search the full item list for the view model's overlay wrapper. Other groups search only
 * the selected items for the beauty wrapper.
 */
package com.elrovio.studio.function.makeup;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;

final class ScrollToSelectedItem implements Runnable {
    final MakeupGroup item;
    final StudioMakeupChildFragment fragment;

    ScrollToSelectedItem(MakeupGroup makeupGroup, StudioMakeupChildFragment studioMakeupChildFragment) {
        this.item = makeupGroup;
        this.fragment = studioMakeupChildFragment;
    }

    @Override
    public final void run() {
        ANRTrace.e(5995);
        // The type picks both the wrapper and the list searched, so the two branches can give
        // different positions for the same group.
        if (MakeupMaterialHelper.Companion.isSliderType(this.item.getType())) {
            MakeupMaterial wrapper = this.fragment.getMakeupViewModel().getOverlayWrapper(this.item.getType());
            Number it = Integer.valueOf(CollectionsKt.indexOf(this.item.getItems(), wrapper));
            int pos = it.intValue();
            // A result of -1 means the wrapper is not in the list, so the scroll is skipped.
            if (pos >= 0) {
                this.fragment.getViewBinding().rvChild.smoothScrollToPosition(pos);
            }
        } else {
            MakeupMaterial wrapper2 = this.fragment.getMakeupViewModel().getBeautyWrapper(this.item.getType());
            Number it2 = Integer.valueOf(CollectionsKt.indexOf(this.item.getSelectedItems(), wrapper2));
            int pos2 = it2.intValue();
            if (pos2 >= 0) {
                this.fragment.getViewBinding().rvChild.smoothScrollToPosition(pos2);
            }
        }
        ANRTrace.a(5995);
    }
}
