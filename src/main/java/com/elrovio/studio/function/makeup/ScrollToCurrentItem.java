/*
 * Scrolls the fragment's child RecyclerView smoothly to where one material sits among the selected
 * category's selected items. The material is read from the shared reference only when run
 * executes.
 */
package com.elrovio.studio.function.makeup;

import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class ScrollToCurrentItem implements Runnable {
    final Ref.ObjectRef materialRef;
    final int position;
    final StudioMakeupChildFragment fragment;

    ScrollToCurrentItem(Ref.ObjectRef objectRef, int position, StudioMakeupChildFragment studioMakeupChildFragment) {
        this.materialRef = objectRef;
        this.position = position;
        this.fragment = studioMakeupChildFragment;
    }

    @Override
    public final void run() {
        ANRTrace.e(34758);
        MakeupGroup it = this.fragment.getSelectedCategory();
        if (it == null) {
            // A missing selected category throws a NullPointerException instead of skipping the
            // scroll.
            Intrinsics.throwNpe();
        }
        Number it2 = Integer.valueOf(CollectionsKt.indexOf(it.getSelectedItems(), (MakeupMaterial) this.materialRef.element));
        // indexOf gives -1 for a material not in the list, and then no scroll happens.
        if (it2.intValue() >= 0) {
            this.fragment.getViewBinding().rvChild.smoothScrollToPosition(it2.intValue());
        }
        ANRTrace.a(34758);
    }
}
