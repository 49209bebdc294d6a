/*
 * Packages the deletion of a dragged layer as a Kotlin Function0 that holds the DragLayerInfoItem
 * it works on. invoke runs deleteLayers, which strips the containers of the layer and its grouped
 * children from the owning LayerManageListLayout and then hands one layer info to the layout's
 * delete listener. Which info is reported depends on whether the drag was a multi-select drag.
 */
package com.elrovio.studio;

import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.GroupLayerInfo;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LayerManageListLayoutDeleteLayersCallback extends Lambda implements Function0 {
    /**
     * Source of everything the deletion touches: its layout field gives the containers and the
     * listener, and its helpers give the dragged info, the grouped layers and the multi-select
     * flag.
     */
    final LayerManageListLayout.DragLayerInfoItem dragItem;

    LayerManageListLayoutDeleteLayersCallback(LayerManageListLayout.DragLayerInfoItem dragLayerInfoItem) {
        super(0);
        this.dragItem = dragLayerInfoItem;
    }

    @Override // Function0
    public Object invoke() {
        ANRTrace.e(12466);
        deleteLayers();
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(12466);
        return unit;
    }

    /**
     * Removes the view containers of the dragged layer and all its grouped children, then reports
     * the deletion once.
     */
    public final void deleteLayers() {
        ANRTrace.e(12467);
        // Removes the containers before the listener is told, so the listener never sees views for
        // deleted layers.
        LayerManageListLayout.removeContainerOf(this.dragItem.layout, this.dragItem.getDragLayerInfoOf(this.dragItem));
        // An empty group list skips the loop, so a single layer only loses its own container.
        for (BaseLayerInfo child : this.dragItem.getGroupedLayersOf(this.dragItem)) {
            LayerManageListLayout.removeContainerOf(this.dragItem.layout, child);
        }
        // A multi-drag is reported as the multi-select group rather than the single dragged layer.
        if (this.dragItem.isMultiSelectOf(this.dragItem)) {
            // The listener is read in each branch; when it is null, the containers are still
            // removed but nothing is reported.
            Function1 layerInfoDeleteListener = this.dragItem.layout.getLayerInfoDeleteListener();
            if (layerInfoDeleteListener != null) {
                GroupLayerInfo multiSelectGroupLayerInfo = this.dragItem.layout.getMultiSelectGroupLayerInfo();
                // Throws if there is no multi-select group while multi-dragging, instead of
                // passing null to the listener.
                if (multiSelectGroupLayerInfo == null) {
                    Intrinsics.throwNpe();
                }
                layerInfoDeleteListener.invoke(multiSelectGroupLayerInfo);
            }
        } else {
            Function1 layerInfoDeleteListener2 = this.dragItem.layout.getLayerInfoDeleteListener();
            if (layerInfoDeleteListener2 != null) {
                layerInfoDeleteListener2.invoke(this.dragItem.getDragLayerInfoOf(this.dragItem));
            }
        }
        ANRTrace.a(12467);
    }
}
