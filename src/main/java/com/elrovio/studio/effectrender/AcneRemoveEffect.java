/*
 * Wraps a beauty renderer for acne and blemish cleanup that starts disabled. setCleanEnabled
 * writes its flag into the renderer's shared Anatta parameters and flushes them. initRender turns
 * on the face-data component once the base renderer is set up.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class AcneRemoveEffect extends BeautyRenderProxy {

    private boolean cleanEnabled;

    public AcneRemoveEffect(@NonNull String configPath) {
        super(configPath);
        Intrinsics.checkNotNullParameter(configPath, "configPath");
        setEnabled(false);
    }

    public final boolean isCleanEnabled() {
        ANRTrace.enter(22914);
        boolean z = this.cleanEnabled;
        ANRTrace.exit(22914);
        return z;
    }

    public final void setCleanEnabled(boolean z) {
        ANRTrace.enter(22915);
        this.cleanEnabled = z;
        MTRtEffectRender.AnattaParameter anattaParameter = getRender().getAnattaParameter();
        // Both the fleck and acne switches follow the one flag. The alpha is set to full strength
        // on every call, even when turning off. The flush call that follows pushes the edited
        // parameter object to the renderer.
        anattaParameter.fleckFlawSwitch = this.cleanEnabled;
        anattaParameter.acneCleanSwitch = this.cleanEnabled;
        anattaParameter.acneCleanAlpha = 1.0f;
        getRender().flushAnattaParameter();
        ANRTrace.exit(22915);
    }

    @Override // com.elrovio.studio.effectrender.BeautyRenderProxy
    public void initRender() {
        ANRTrace.enter(22916);
        super.initRender();
        // Runs after super.initRender, so the face-data component is enabled on a renderer that is
        // already set up.
        setComponentEnabled(true, FaceDataHolder.class);
        ANRTrace.exit(22916);
    }
}
