package com.elrovio.studio.mixlayer;

import com.res.provider.ResSTRING;

/**
 * The line styles a layer's stroke can take, each with the icon-font glyph (a string resource)
 * its item shows and the value kept as the style config's stroke line style.
 */
public enum LineStyleBeanEnum {
    /**
     * The style numbers are the values kept in the style config. They must not change, but the
     * constants can be reordered freely.
     */
    SOLID(0, ResSTRING.if_line_style_solid),
    DASHED(1, ResSTRING.if_line_style_dashed),
    DOTTED(2, ResSTRING.if_line_style_dotted);

    private final int style;
    private final int icon;

    LineStyleBeanEnum(int style, int icon) {
        this.style = style;
        this.icon = icon;
    }

    public final int getStyle() {
        return style;
    }

    public final int getIcon() {
        return icon;
    }
}
