/*
 * A Runnable that HairRenderProxy.setStrengthRatio posts to the render thread; it sets the
 * captured filter's smooth alpha to the ratio fixed at posting time, so a later ratio needs a new
 * post.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.res.ANRTrace;

final class RatioUpdate implements Runnable {
    final com.renvozo.render.SkinFilterRender filterRender;
    final HairRenderProxy owner;
    final float ratio;
    
    RatioUpdate(com.renvozo.render.SkinFilterRender filterRender, HairRenderProxy owner, float ratio) {
        this.filterRender = filterRender;
        this.owner = owner;
        this.ratio = ratio;
    }
    
    @Override
    public final void run() {
        ANRTrace.e(7968);
        filterRender.setSmoothAlpha(ratio);
        ANRTrace.a(7968);
    }
    
}
