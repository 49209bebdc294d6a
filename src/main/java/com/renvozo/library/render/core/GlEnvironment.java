/*
 * Holds the TextureDrawer that getDrawer returns; the field starts out null.
 */
package com.renvozo.library.render.core;

import com.renvozo.library.camera.engine.TextureDrawer;

public class GlEnvironment {
    private TextureDrawer drawer;

    public TextureDrawer getDrawer() {
        return drawer;
    }
}
