/*
 * Forwards the result of a purchase dialog to the fragment, pairing the yes/no answer with the
 * material captured at construction in a call to handleMaterialSelection.
 */
package com.elrovio.camera.montage;

import com.elrovio.widget.dialog.MaterialPurchaseDialog;

public final class ToggleCallback implements MaterialPurchaseDialog.ResultListener {
    public final MontageMaterialFragment fragment;
    public final MontageMaterialEntity material;

    public ToggleCallback(MontageMaterialFragment fragment, MontageMaterialEntity material) {
        this.fragment = fragment;
        this.material = material;
    }

    @Override
    public final void onResult(boolean agree) {
        this.fragment.handleMaterialSelection(this.material, agree);
    }
}
