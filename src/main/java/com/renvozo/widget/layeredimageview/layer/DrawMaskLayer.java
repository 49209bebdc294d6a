package com.renvozo.widget.layeredimageview.layer;

/**
 * How the mask-drawing layer draws a touch; {@link DrawModeMap} maps these to its cases.
 */
public class DrawMaskLayer {

    public enum DrawMode {
        DRAW_PATH,
        DRAW_POINT
    }
}
