/*
 * Wraps a skin filter as a render proxy that blurs the incoming texture by a set degree.
 * initRender builds the filter and enables the texture-holder component. Each renderToTexture2
 * call hands that component's texture to the filter as its body texture, then renders. A degree of
 * 0 passes the input through untouched.
 */
package com.elrovio.easyeditor.blur;

import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.renvozo.core.MTFilterType;
import com.renvozo.parse.FilterDataHelper;

/**
 * Blur render proxy driven by the drawArrayBlur filter; skipped while the degree is 0.
 */
public class ArrayBlurFilter extends RenderProxyBase {
    private com.renvozo.render.SkinFilterRender filter;
    private float degree;

    @Override
    public void initRender() {
        filter = new com.renvozo.render.SkinFilterRender();
        filter.setSmoothAlpha(0.0F);
        filter.setFilterData(FilterDataHelper.parserFilterData("", "baseadjust/blur/drawArrayBlur.plist", 0, 0));
        setComponentEnabled(true, GlTextureHolder.class);
    }

    @Override
    public void releaseRender() {
        if (filter != null) {
            filter.releaseGL();
        }
    }

    @Override
    public int renderToTexture2(int width, int height, int textureId, int frameBufferId, int output_texture_id, int blendMode, boolean createTexture2dPair) {
        // Before initRender, or at degree 0, no pass runs and the caller gets back its own input
        // texture id.
        if (filter == null || degree == 0) {
            return textureId;
        }

        GlTextureHolder glTexture = getComponent(GlTextureHolder.class);
        applyBodyTexture(glTexture);
        return filter.renderToTexture(width, textureId, height, frameBufferId, output_texture_id, blendMode);
    }

    private void applyBodyTexture(GlTextureHolder glTextureHolder) {
        if (glTextureHolder == null || filter == null) {
            return;
        }

        // With no holder, the body texture set on an earlier frame stays on the filter.
        filter.setBodyTexture(glTextureHolder.getTextureId());
    }

    public void setDegree(float degree) {
        this.degree = degree;
        // If this runs before initRender, only the field changes, and the uniform is not sent when
        // the filter is later created.
        if (filter == null) return;
        filter.changeUniformValue(1097, "degree", degree, MTFilterType.uvt_FLOAT);
    }
}
