/*
 * Runnable that, when run, subscribes to the repository's makeup group LiveData and handles only
 * the first value delivered. It copies that list and drops type-14 groups unless filterUnsupported
 * is set. Unless prefetchMaterials is set, it clears every material's alpha map. It then publishes
 * the copy to the owning view model's group list. observeForever and setValue must both be called
 * on the main thread, so run() has to execute there.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MakeupGroupsLoader implements Runnable {
    /**
     * When false, groups of type 14 are removed before publishing.
     */
    final boolean filterUnsupported;
    final MakeupViewModel owner;
    /**
     * When false, the alpha maps of all selected and listed materials are cleared before
     * publishing.
     */
    final boolean prefetchMaterials;

    MakeupGroupsLoader(MakeupViewModel makeupViewModel, boolean filterUnsupported, boolean prefetchMaterials) {
        this.owner = makeupViewModel;
        this.filterUnsupported = filterUnsupported;
        this.prefetchMaterials = prefetchMaterials;
    }

    @Override
    public final void run() {
        ANRTrace.e(13789);
        ((LiveData) MakeupMaterialRepository.INSTANCE.getMakeupGroupsLiveData()).observeForever(new Observer<List<? extends MakeupGroup>>() {
            public void onGroupsLoaded(@Nullable List<? extends MakeupGroup> list) {
                ANRTrace.e(42027);
                ((LiveData) MakeupMaterialRepository.INSTANCE.getMakeupGroupsLiveData()).removeObserver(this);
                if (list != null) {
                    // Removal happens on a copy so the repository's own list is left untouched.
                    ArrayList groupList = new ArrayList(list);
                    Iterator it = groupList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "_group.iterator()");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                        if (!MakeupGroupsLoader.this.filterUnsupported && ((MakeupGroup) next).getType() == 14) {
                            it.remove();
                        }
                    }
                    if (!MakeupGroupsLoader.this.prefetchMaterials) {
                        Iterator groupIterator = groupList.iterator();
                        while (groupIterator.hasNext()) {
                            MakeupGroup group = (MakeupGroup) groupIterator.next();
                            // Selected items and the full item list are cleared separately, so a
                            // material held in both is cleared twice, which is harmless.
                            List<MakeupMaterial> selectedItems = group.getSelectedItems();
                            Iterator selectedIterator = selectedItems.iterator();
                            while (selectedIterator.hasNext()) {
                                ((MakeupMaterial) selectedIterator.next()).clearAlphaMap();
                            }
                            List<MakeupMaterial> items = group.getItems();
                            Iterator itemIterator = items.iterator();
                            while (itemIterator.hasNext()) {
                                ((MakeupMaterial) itemIterator.next()).clearAlphaMap();
                            }
                        }
                    }
                    // Publishes the copy even if filtering removed every group.
                    MakeupGroupsLoader.this.owner.getGroupListLive().setValue(groupList);
                }
                ANRTrace.a(42027);
            }

            @Override
            public void onChanged(@Nullable List<? extends MakeupGroup> list) {
                ANRTrace.e(42028);
                onGroupsLoaded(list);
                ANRTrace.a(42028);
            }
        });
        ANRTrace.a(13789);
    }
}
