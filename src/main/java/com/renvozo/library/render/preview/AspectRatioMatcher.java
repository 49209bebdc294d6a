/*
 * Tests an AspectRatio for a match; matches returns false for every input, including null.
 */
package com.renvozo.library.render.preview;

import com.renvozo.library.camera.config.AspectRatio;

public class AspectRatioMatcher<T> {

    public boolean matches(AspectRatio item) {
        return false;
    }
}
