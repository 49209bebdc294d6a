/*
 * Teeth whitening on the shared beauty renderer: the setter stores the strength, writes it scaled
 * by WHITE_TEETH_SCALE into the parameter block along with an on/off switch and flushes, while the
 * getter returns the unscaled stored value.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.renvozo.core.MTRtEffectRender;
import com.res.ANRTrace;

/**
 * <p>
 * 美白牙齿美容效果
 */

public final class WhiteTeethFilter extends BeautyRenderProxy {
    private float whiteTeethStrength;

    public static final Companion COMPANION;

    public static final float WHITE_TEETH_SCALE = 1.5f;

    /**
     * Has no members beyond a private constructor; its one instance is created in the static
     * block.
     */
    public static final class Companion {

        private Companion() {
        }

    }

    public WhiteTeethFilter(@NonNull String configPath) {
        super(configPath);
    }

    public final float getWhiteTeethStrength() {
        ANRTrace.e(31221);
        float rm = whiteTeethStrength;
        ANRTrace.a(31221);
        return rm;
    }

    public final void setWhiteTeethStrength(float whiteTeethStrength) {
        ANRTrace.e(31222);
        this.whiteTeethStrength = whiteTeethStrength;
        MTRtEffectRender.AnattaParameter anattaParameter = getRender().getAnattaParameter();
        // E.g. strength 0.4 becomes alpha 0.6; the switch is off only for exactly 0.
        anattaParameter.whiteTeethAlpha = whiteTeethStrength * WHITE_TEETH_SCALE;
        anattaParameter.whiteTeethSwitch = (whiteTeethStrength != 0);
        getRender().flushAnattaParameter();
        ANRTrace.a(31222);
    }

    static {
        ANRTrace.e(31223);
        COMPANION = new Companion();
        ANRTrace.a(31223);
    }
}
