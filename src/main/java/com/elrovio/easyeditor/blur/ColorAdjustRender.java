/*
 * Wraps a colour-adjust renderer as a render proxy. initRender builds it and registers four
 * filters keyed by the KEY_ constants. setParameter pushes uniform values by key, and
 * renderToTexture2 runs a texture through the renderer. Before initRender, setParameter does
 * nothing and rendering returns the input texture.
 */
package com.elrovio.easyeditor.blur;

import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.renvozo.render.MTBPColorRender;
import com.res.ANRTrace;

public class ColorAdjustRender extends RenderProxyBase {

    public static final String KEY_BRIGHTNESS = "brightness";
    public static final String KEY_SATURATION = "saturation";
    public static final String KEY_COMPARISON = "comparison";
    public static final String KEY_TEMPERATURE = "temperature";
    public static final String KEY_DETAIL = "detail";

    // Marks the parameter keys accepted by setParameter
    @interface ColorParamName{}

    private MTBPColorRender renderer;

    @Override
    public void initRender() {
        ANRTrace.e(27936);
        renderer = new MTBPColorRender();
        renderer.create(0);
        // Each filter is registered under the same key string that setParameter later hands to
        // changeUniformValue.
        renderer.addFilter(KEY_BRIGHTNESS, "baseadjust/brightness/drawArray.plist");
        renderer.addFilter(KEY_SATURATION, "baseadjust/saturation/drawArray.plist");
        renderer.addFilter(KEY_COMPARISON, "baseadjust/comparison/drawArray.plist");
        renderer.addFilter(KEY_TEMPERATURE, "baseadjust/temperature/drawArray.plist");
        ANRTrace.a(27936);
    }

    @Override
    public void releaseRender() {
        ANRTrace.e(27938);
        ANRTrace.a(27938);
    }

    @Override
    public int renderToTexture2(int index, int textureType, int texture, int width, int height, int scaleType, boolean needOes) {
        ANRTrace.e(27937);
        if (renderer == null) {
            ANRTrace.a(27937);
            return texture;
        }
        // needOes isn't passed on; the index, texture type, size and scale type go to the
        // renderer, and its output texture id is returned.
        int returnTexture = renderer.renderToTexture(index, texture, textureType, width, height, scaleType);
        ANRTrace.a(27937);
        return returnTexture;
    }

    public void setParameter(@ColorParamName String key, float value) {
        ANRTrace.e(27939);
        if (renderer != null) {
            // Values set before initRender are dropped, not queued, so they must be set again once
            // the renderer exists.
            renderer.changeUniformValue(key, value);
        }
        ANRTrace.a(27939);
    }
}
