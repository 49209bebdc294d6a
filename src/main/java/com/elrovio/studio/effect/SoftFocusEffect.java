/*
 * Holds soft-focus settings as a bitmap effect: a float intensity, an enabled flag that starts
 * true, and a nullable SoftFocusEntity. isEnabled is true when an entity is set and its
 * mEffectIntensity is above zero.
 */
package com.elrovio.studio.effect;

import androidx.annotation.Nullable;

import com.elrovio.beautymain.data.SoftFocusEntity;
import com.res.ANRTrace;

public final class SoftFocusEffect extends BitmapEffect {

    private float intensity;

    @Override
    public boolean isEnabled() {
        ANRTrace.e(42038);
        SoftFocusEntity softFocusEntity = this.entity;
        // The intensity field and the enabled flag play no part in this result, and a null entity
        // gives false.
        boolean result = softFocusEntity != null && softFocusEntity.mEffectIntensity > 0;
        ANRTrace.a(42038);
        return result;
    }

    public final float getIntensity() {
        ANRTrace.e(42032);
        float intensity = this.intensity;
        ANRTrace.a(42032);
        return intensity;
    }

    public final void setIntensity(float intensity) {
        ANRTrace.e(42033);
        this.intensity = intensity;
        ANRTrace.a(42033);
    }


    /**
     * getEnabled returns this flag and setEnabled changes it, while isEnabled stays unaffected.
     */
    private boolean enabled = true;

    public final boolean getEnabled() {
        ANRTrace.e(42036);
        boolean enabled = this.enabled;
        ANRTrace.a(42036);
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.e(42037);
        this.enabled = enabled;
        ANRTrace.a(42037);
    }

    @Nullable
    private SoftFocusEntity entity;

    @Nullable
    public final SoftFocusEntity getEntity() {
        ANRTrace.e(42034);
        SoftFocusEntity entity = this.entity;
        ANRTrace.a(42034);
        return entity;
    }

    public final void setEntity(@Nullable SoftFocusEntity entity) {
        ANRTrace.e(42035);
        this.entity = entity;
        ANRTrace.a(42035);
    }
}
