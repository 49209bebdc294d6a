/*
 * Extends the shared multi-type recycler adapter with two nullable, mutable references, the
 * selected material group and an ArGroupViewModel, each read and written through a getter or
 * setter wrapped in paired ANRTrace calls; it adds no item binding of its own.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;

public final class MaterialGroupAdapter extends MultiTypeAdapter {
    /**
     * Stays null until a caller sets it, and nothing in this class clears it when the item list
     * changes.
     */
    @Nullable private ArMaterialGroup selectedGroup;
    @Nullable private ArGroupViewModel styleDelegate;

    public MaterialGroupAdapter(@NonNull Context context) {
        super(context);
    }

    @Nullable
    public final ArMaterialGroup getSelectedGroup() {
        ANRTrace.enter(36466);
        ArMaterialGroup material = selectedGroup;
        ANRTrace.exit(36466);
        return material;
    }

    public final void setSelectedGroup(@Nullable ArMaterialGroup value) {
        ANRTrace.enter(36467);
        selectedGroup = value;
        ANRTrace.exit(36467);
    }

    @Nullable
    public final ArGroupViewModel getStyleDelegate() {
        ANRTrace.enter(36468);
        ArGroupViewModel viewModel = styleDelegate;
        ANRTrace.exit(36468);
        return viewModel;
    }

    public final void setStyleDelegate(@Nullable ArGroupViewModel value) {
        ANRTrace.enter(36469);
        styleDelegate = value;
        ANRTrace.exit(36469);
    }
}
