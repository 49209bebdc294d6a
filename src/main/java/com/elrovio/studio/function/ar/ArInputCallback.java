/*
 * Handles the outcome of the AR text edit dialog for a studio AR fragment. Confirmed text closes
 * the dialog, is queued on the render chain's input module when one exists, and triggers a render
 * request on the fragment's AR processor. Cancelling only closes the dialog.
 */
package com.elrovio.studio.function.ar;

import androidx.annotation.NonNull;

import com.elrovio.camera.ArTextEditDialog;
import com.elrovio.camera.newrender.renderproxy.ar.RenderParamBinder;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class ArInputCallback implements ArTextEditDialog.TextEditListener {
    final ArTextEditDialog dialog;
    final StudioArFragment fragment;

    ArInputCallback(ArTextEditDialog arTextEditDialog, StudioArFragment studioArFragment) {
        this.dialog = arTextEditDialog;
        this.fragment = studioArFragment;
    }

    @Override
    public void onTextConfirmed(@NonNull String str) {
        ANRTrace.begin(15895);
        Intrinsics.checkNotNullParameter(str, "text");
        dialog.dismiss();
        RenderParamBinder paramBinder = fragment.getArProcessor().getRenderChain().getInputModule();
        // The chain may have no input module. The text is then dropped, but a render is still
        // requested.
        if (paramBinder != null) {
            paramBinder.queueInputTextUpdate(str);
        }
        BaseEffectProcessor.requestRender(fragment.getArProcessor(), false, null, 3, null);
        ANRTrace.end(15895);
    }

    @Override
    public void onCancelled() {
        ANRTrace.begin(15896);
        dialog.dismiss();
        ANRTrace.end(15896);
    }
}
