/*
 * A framebuffer reuse contract: obtain one by two ints, recycle it back, or clear all.
 */
package com.renvozo.library.fbo.cache;

import com.renvozo.library.fbo.Framebuffer;

public interface FboCache {

    void recycle(Framebuffer framebuffer);

    void clear();

    Framebuffer obtain(int value, int value2);
}
