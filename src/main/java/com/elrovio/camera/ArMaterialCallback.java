/*
 * Adapts ResultCallback to the confirm activity: each result is cast to ArMaterial and passed to
 * its onSaveReport, so any other result type throws ClassCastException.
 */
package com.elrovio.camera;

import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.ArMaterial;

public final class ArMaterialCallback implements ResultCallback {
    public final ArVideoConfirmActivity activity;

    public ArMaterialCallback(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object requestData) {
        activity.onSaveReport((ArMaterial) requestData);
    }
}
