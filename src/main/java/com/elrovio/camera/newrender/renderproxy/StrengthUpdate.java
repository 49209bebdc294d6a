/*
 * A Runnable that HairRenderProxy.applyStrength posts; unlike RatioUpdate, it reads the owner's
 * strength when it runs and divides it by 100, so strength 40 gives smooth alpha 0.4.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.res.ANRTrace;

final class StrengthUpdate implements Runnable {
    final com.renvozo.render.SkinFilterRender filterRender;
    final HairRenderProxy owner;
    
    StrengthUpdate(com.renvozo.render.SkinFilterRender filterRender, HairRenderProxy owner) {
        this.filterRender = filterRender;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        ANRTrace.e(2966);
        filterRender.setSmoothAlpha(HairRenderProxy.getStrength(owner) / 100.0f);
        ANRTrace.a(2966);
    }
    
}
